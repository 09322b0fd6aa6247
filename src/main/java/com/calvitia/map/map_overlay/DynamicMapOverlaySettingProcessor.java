/*
 * Adjusts the visibility and opacity of overlay polygons and labels as the map zoom changes, using
 * the dynamic zoom settings stored as JSON in each element's metadata. The caller's thread decides
 * visibility from the old and new zoom. It then queues one task per element on a single-thread
 * executor, which rebuilds styles with alphas interpolated across the start and end zoom and
 * toggles visibility. A final queued task logs the elapsed time. onDestroy drops the executor, and
 * the next call creates a fresh one.
 */
package com.calvitia.map.map_overlay;

import com.carto.core.StringVariantMap;
import com.carto.graphics.Color;
import com.carto.styles.LineStyle;
import com.carto.styles.LineStyleBuilder;
import com.carto.styles.PolygonStyle;
import com.carto.styles.PolygonStyleBuilder;
import com.carto.styles.TextStyle;
import com.carto.styles.TextStyleBuilder;
import com.carto.vectorelements.Polygon;
import com.carto.vectorelements.Text;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;
import com.calvitia.map.map_overlay.datasource.MapOverlayResponseItem;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.utils.Colours;
import com.calvitia.positioning.core.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles processing of dynamic overlay settings on multiple [VectorElement]
 */
public class DynamicMapOverlaySettingProcessor {

    /**
     * Created lazily by getExecutor and shared by every call; null after onDestroy.
     */
    private ExecutorService executor = null;

    public void onDestroy() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts the running task and discards queued ones, so pending style
            // updates are lost.
            executor.shutdownNow();
        }
        executor = null;
    }

    /**
     * Process dynamic setting on the provided element vector.
     * It calculates if the element should be visible or invisible based on the current [zoom] and its
     * dynamic zoom settings and set the visibility. Also make style changes if updateStyle is set
     * to true.
     */
    public void processDynamicSettingForElements(VectorElementMapLayer overlayLayer, float previousZoom, float newZoom, boolean updateStyle) {
        VectorElementVector vectorElementVector = overlayLayer.getAll();
        // A layer with no element vector is left untouched and nothing is queued, not even the
        // finish log.
        if (vectorElementVector == null) return;
        Logger.vv("processDynamicSettingForElements: " +
                "Started - NewZoom: %.2f PrevZoom: %.2f overlayLayer %s vectorElementVector size=%s,  ",
                newZoom, previousZoom, overlayLayer.getLayerName(), vectorElementVector.size());
        long this_start_time = System.currentTimeMillis();
        for (int c = 0; c < vectorElementVector.size(); c++) {
            VectorElement polygonElement = vectorElementVector.get(c);
            StringVariantMap metaData = polygonElement.getMetaData();
            // Elements without metadata, or whose enabled flag is absent or false, are skipped;
            // the start and end zoom keys are read only once the flag is true.
            if (metaData == null) continue;

            boolean is_dynamic = metaData.has_key("dynamicOverlaySettings.enabled") ?
                    metaData.get("dynamicOverlaySettings.enabled").getBool() : false;
            if (!is_dynamic) continue;

            MapOverlayResponseItem.DynamicOverlaySettings.Zoom startZoom = MapOverlayResponseItem.DynamicOverlaySettings.Zoom.fromJson(
                    metaData.get("dynamicOverlaySettings.startZoom").getString());

            MapOverlayResponseItem.DynamicOverlaySettings.Zoom endZoom = MapOverlayResponseItem.DynamicOverlaySettings.Zoom.fromJson(
                    metaData.get("dynamicOverlaySettings.endZoom").getString());

            // Example with start 15 and end 18: zoom 16 after 14 shows; 19 after 17 still shows
            // because the previous zoom was below the end; 19 after 18.5 hides; 14 after 16 shows;
            // 14 after 13 hides.
            boolean is_visible;
            if (newZoom >= startZoom.value) {
                if (newZoom >= endZoom.value && previousZoom >= endZoom.value) {
                    is_visible = false;
                } else {
                    is_visible = true;
                }
            } else {
                is_visible = previousZoom > startZoom.value;
            }

            // Tasks run one at a time in queue order, so one element's updates from
            // successive zoom changes are applied in sequence.
            getExecutor().execute(() -> {
                // The lambda captures the values computed for this element, so later zoom changes
                // do not alter a task that is already queued.
                applyDynamicSettings(polygonElement, startZoom, endZoom, newZoom, is_visible, updateStyle, overlayLayer);
            });

        }
        // Runs after all element tasks queued above have finished.
        getExecutor().execute(() -> {
            logProcessingFinished(this_start_time, overlayLayer, vectorElementVector);
        });
    }

    /**
     * The elapsed time runs from the start of the caller's loop to the end of the last element
     * task, so it includes time spent waiting in the queue.
     */
    private static void logProcessingFinished(long this_start_time, VectorElementMapLayer overlayLayer, VectorElementVector vectorElementVector) {
        Logger.vv("processDynamicSettingForElements: " +
                "Finished in %.3f seconds overlayLayer %s vectorElementVector size=%s,  ", (System.currentTimeMillis() - this_start_time) / 1000.0,
                overlayLayer.getLayerName(), vectorElementVector.size());
    }

    /**
     * Returns a 0 to 255 alpha for the current zoom by interpolating linearly between the two
     * opacities across the zoom range, clamped at the range ends. Example for opacities 0 to 1
     * over zoom 10 to 20 at zoom 15: factor 0.5, alpha 0.5, result 127.
     */
    private short getAlpha(float startOpacity, float endOpacity, float startZoomValue, float endZoomValue, float currentZoomValue) {
        Logger.vv("getAlpha: startOpacityValue=%s, endOpacityValue=%s, startZoomValue=%s, endZoomValue=%s," +
                " currentZoomValue=%s,  ", startOpacity, endOpacity, startZoomValue, endZoomValue, currentZoomValue);
        // Equal opacities: fade over a part of the zoom range towards the opposite opacity
        if (startOpacity == endOpacity && startZoomValue < currentZoomValue && currentZoomValue < endZoomValue) {
            if (startZoomValue < currentZoomValue && currentZoomValue < endZoomValue && startOpacity == endOpacity) {
                float midZoom = startZoomValue + (endZoomValue - startZoomValue) * 0.5f;
                // Current zoom lies in the first half of the range.
                if (currentZoomValue - startZoomValue < midZoom - startZoomValue) {
                    // Example: both opacities 1 over zoom 10 to 20 at 10.75 gives a ramp from 10
                    // to 11.5 ending at opacity 0, factor 0.5, alpha 127; at 12 the clamped factor
                    // of 1 gives 0.
                    endZoomValue = startZoomValue + ((endZoomValue - startZoomValue) * 0.15f);
                    // Only 0 and 1 flip. Any other shared opacity stays as it is, so the ramp is
                    // flat and the alpha constant.
                    endOpacity = startOpacity != endOpacity ? -1f : (startOpacity == 0f ? 1f :
                            (startOpacity == 1 ? 0f : startOpacity));
                } else {
                    // The second half ramps over the last 15% of the range. Example: both 1 over
                    // 10 to 20 at 19.25 gives a ramp from 18.5 to 20 starting at opacity 0, factor
                    // 0.5, alpha 127.
                    startZoomValue = startZoomValue + ((endZoomValue - startZoomValue) * 0.85f);
                    startOpacity = startOpacity != endOpacity ? -1f : (startOpacity == 0f ? 1f :
                            (startOpacity == 1 ? 0f : startOpacity));
                }
            } else {
                return 0;
            }
        }
        // At the range ends or outside them, and for unequal opacities, the original values are
        // interpolated directly; equal opacities then give a constant alpha.
        float alpha = getPctRange(startOpacity, endOpacity, startZoomValue, endZoomValue, currentZoomValue);
        // The cast truncates toward zero, so 0.5 becomes 127, not 128.
        short alphaText = (short) (alpha * 255);
        Logger.vv("getAlpha: alphaText %s", alphaText);
        return alphaText;
    }

    private float getPctRange(float start, float end, float minZoomValue, float maxZoomValue, float currentZoomValue) {
        float result = start + (end - start) * getCurrentZoomPercent(minZoomValue, maxZoomValue, currentZoomValue);
        Logger.vv("getPctRange: result %s", result);
        return result;
    }

    /**
     * Calculates the percentage of [current zoom] value between [min] and [max] zoom range
     */
    private static float getCurrentZoomPercent(float minZoom, float maxZoom, float currentZoom) {
        Logger.vv("calculateZoomFactor: minZoom=%s, maxZoom=%s, currentZoom=%s,  ", minZoom, maxZoom, currentZoom);
        // Fraction of the way from min to max, clamped to 0..1: min 10, max 20 and current 25 give
        // 1.5, which is clamped to 1.
        float pct = ((currentZoom - minZoom) / (maxZoom - minZoom));
        if (pct > 1) pct = 1;
        if (pct < 0) pct = 0;
        Logger.vv("getCurrentZoomPercent: pct %s ", pct);
        return pct;
    }

    private ExecutorService getExecutor() {
        // Also replaces an executor that was shut down, so calls after onDestroy still run.
        if (executor == null || executor.isShutdown()) {
            // A single thread, so tasks run in the order they were queued.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Runs on the executor thread. Polygons get border and fill alpha from their border-fill and
     * fill opacity settings and keep their colour channels and line width; labels get a fresh
     * default style whose alpha comes from the text opacity. Visibility is synced afterwards.
     */
    void applyDynamicSettings(
            VectorElement polygonElement,
            MapOverlayResponseItem.DynamicOverlaySettings.Zoom startZoom,
            MapOverlayResponseItem.DynamicOverlaySettings.Zoom endZoom,
            float currentZoom,
            boolean is_visible, boolean updateStyle,
            VectorElementMapLayer overlayLayer) {
        if (polygonElement instanceof Polygon) {
            if (updateStyle) {
                Polygon polygon = (Polygon) polygonElement;
                PolygonStyle currentStyle = polygon.getStyle();
                Logger.vv("createNewPolygonStyleWithDynamicSettings: currentPolygonStyle=%s, startZoom=%s," +
                                " endZoom=%s, currentZoom=%s,  ",
                        currentStyle, startZoom, endZoom, currentZoom);
                LineStyle lineStyle = currentStyle.getLineStyle();
                Color borderColor = lineStyle.getColor();

                short alphaBorder = getAlpha(startZoom.borderFillOpacity, endZoom.borderFillOpacity,
                        startZoom.value, endZoom.value, currentZoom);
                Logger.vv("createNewPolygonStyleWithDynamicSettings: alphaBorder %s", alphaBorder);
                Color colorBorder = new Color(borderColor.getR(), borderColor.getG(), borderColor.getB(), alphaBorder);
                LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
                lineStyleBuilder.setWidth(lineStyle.getWidth());
                lineStyleBuilder.setColor(colorBorder);
                PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
                Color backgroundColor = currentStyle.getColor();
                short alphaFill = getAlpha(startZoom.fillOpacity, endZoom.fillOpacity, startZoom.value,
                        endZoom.value, currentZoom);
                Logger.vv("createNewPolygonStyleWithDynamicSettings: alphaFill %s", alphaFill);
                Color colorFill = new Color(backgroundColor.getR(), backgroundColor.getG(), backgroundColor.getB(), alphaFill);
                polygonStyleBuilder.setColor(colorFill);
                polygonStyleBuilder.setLineStyle(lineStyleBuilder.buildStyle());
                PolygonStyle newPolygonStyle = polygonStyleBuilder.buildStyle();
                polygon.setStyle(newPolygonStyle);
            }
            // A polygon is hidden when the zoom rule says so or its fill alpha is zero, and shown
            // again only when both allow it; border alpha plays no part.
            if (polygonElement.isVisible() &&
                    (!is_visible || ((Polygon) polygonElement).getStyle().getColor().getA() == 0)) {
                polygonElement.setVisible(false);
            }
            if (!polygonElement.isVisible() && is_visible
                    && ((Polygon) polygonElement).getStyle().getColor().getA() > 0) {
                polygonElement.setVisible(true);
            }
        } else if (polygonElement instanceof Text) {
            if (updateStyle) {
                Text textElement = (Text) polygonElement;

                Logger.vv("createNewTextStyleWithDynamicSettings: curTextStyle=%s, startZoom=%s," +
                                " endZoom=%s, currentZoom=%s,  ",
                        textElement.getStyle(), startZoom, endZoom, currentZoom);
                short alphaText = getAlpha(startZoom.textOpacity, endZoom.textOpacity, startZoom.value,
                        endZoom.value, currentZoom);
                Logger.vv("createNewTextStyleWithDynamicSettings: alphaText %s", alphaText);
                // The label colour is reset to the default text colour, replacing the overlay text
                // colour set when the label was created.
                TextStyleBuilder builder = Defaults.defaultTextStyleBuilder();

                Color primaryColorForText = Colours.defaultTextColor();
                Color color = new Color(primaryColorForText.getR(), primaryColorForText.getG(),
                        primaryColorForText.getB(), alphaText);
                builder.setColor(color);
                builder.setBorderColor(color);
                builder.setStrokeColor(color);
                // Placement priority follows the alpha, from 0 to 255.
                builder.setPlacementPriority(alphaText);
                TextStyle newStyle = builder.buildStyle();
                textElement.setStyle(newStyle);
            }
            // Labels ignore the zoom-based visibility flag: a zero text alpha hides them and a
            // positive one shows them.
            if (polygonElement.isVisible() && ((Text) polygonElement).getStyle().getColor().getA() == 0) {
                polygonElement.setVisible(false);
            }
            if (!polygonElement.isVisible() && ((Text) polygonElement).getStyle().getColor().getA() > 0) {
                polygonElement.setVisible(true);
            }
        }
    }
}
