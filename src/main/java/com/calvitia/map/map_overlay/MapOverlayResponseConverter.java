/*
 * Converts a MapOverlayResponseItem into Carto vector elements. A polygon shape has its GeoJSON
 * rings projected from latitude and longitude to Mercator map positions, becomes a styled Polygon
 * with optional holes, and gets a Text label at the polygon's centre. Both elements carry metadata
 * with the property, building and floor ids plus the dynamic zoom settings as JSON, which
 * DynamicMapOverlaySettingProcessor later reads to change visibility and opacity by zoom. Colours
 * are built from hex strings combined with 0 to 1 opacities.
 */
package com.calvitia.map.map_overlay;

import android.util.Pair;

import androidx.core.graphics.ColorUtils;

import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;
import com.carto.core.StringVariantMap;
import com.carto.core.Variant;
import com.carto.geometry.PolygonGeometry;
import com.carto.graphics.Color;
import com.carto.styles.PolygonStyle;
import com.carto.styles.TextStyleBuilder;
import com.carto.vectorelements.Polygon;
import com.carto.vectorelements.Text;
import com.carto.vectorelements.VectorElement;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.map.map_overlay.datasource.GeoJsonGeometryParser;
import com.calvitia.map.map_overlay.datasource.MapOverlayResponseItem;
import com.calvitia.map.utils.Colours;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.calcs.MapCalc;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to convert [MapOverlayResponseItem] data into map vector elements.
 */
public class MapOverlayResponseConverter {

    static {
        Logger.disableVerboseLogFromThisClass(MapOverlayResponseConverter.class.getName());
    }

    /**
     * Returns the polygon and its label as a pair, or null for shapes that are not polygons or
     * cannot be parsed. A null shape type makes the string switch throw a NullPointerException.
     */
    static Pair<VectorElement, Text> createElements(MapOverlayResponseItem response) {
        // Create the polygon element and its tooltip text element
        String shapeType = response.shape.type;
        switch (shapeType) {
            case "Polygon":
            case "polygon":
                Logger.vv("convert: case Polygon ");
                ArrayList<ArrayList<ArrayList<Double>>> polygonCoordinates;
                try {
                    polygonCoordinates = response.shape.getAsPolygon();
                } catch (GeoJsonGeometryParser.GeoJsonGeometryParserException ignore) {
                    // A parse failure and a null result are both reported as null, the same as an
                    // unsupported shape.
                    return null;
                }
                if (polygonCoordinates == null) {
                    return null;
                }

                // Opacities are fractions from 0 to 1; the polygon border width is fixed at 2.
                Color borderColor = createColorFromHexColor(response.lineColor, response.defaultBorderFillOpacity);
                Color fillColor = createColorFromHexColor(response.fillColor, response.defaultFillOpacity);
                float borderWidth = 2f;
                PolygonStyle style = PlotHelper.getPolygonStyle(fillColor, borderColor, borderWidth);

                // Ring 0 is the outer boundary and any further rings become holes, as in GeoJSON;
                // an empty coordinate list throws here.
                MapPosVector outerRing = toMapPosVector(polygonCoordinates.get(0));
                MapPosVectorVector holes = new MapPosVectorVector();
                if (polygonCoordinates.size() > 1) {
                    List<ArrayList<ArrayList<Double>>> subList = polygonCoordinates.subList(1, polygonCoordinates.size());
                    for (ArrayList<ArrayList<Double>> hole : subList) {
                        holes.add(toMapPosVector(hole));
                    }
                }

                PolygonGeometry polygonGeometry;
                if (holes.isEmpty()) {
                    polygonGeometry = new PolygonGeometry(outerRing);
                } else {
                    polygonGeometry = new PolygonGeometry(outerRing, holes);
                }

                Polygon polygon = new Polygon(polygonGeometry, style);
                // Each element gets its own metadata map, whose class_name names that element's
                // class.
                StringVariantMap metaData = createMetaData(response, polygon.getClass().getName());
                polygon.setMetaData(metaData);

                String tooltipText = response.getLocalizedToolTipText();
                // The label uses the overlay text hex colour at the item's default text opacity,
                // on fill, stroke and border alike, and sits at the polygon's centre.
                Color textColor = createColorFromHexColor(Colours.defaultOverlayTextColorHex(),
                        response.defaultTextOpacity);

                MapPos polygonCenter = polygon.getGeometry().getCenterPos();
                TextStyleBuilder textStyleBuilder = Defaults.defaultTextStyleBuilder();
                textStyleBuilder.setColor(textColor);
                textStyleBuilder.setStrokeColor(textColor);
                textStyleBuilder.setBorderColor(textColor);

                Text text = new Text(polygonCenter, textStyleBuilder.buildStyle(), tooltipText);
                metaData = createMetaData(response, text.getClass().getName());
                text.setMetaData(metaData);
                return new Pair<>(polygon, text);

        }
        return null;
    }

    private static StringVariantMap createMetaData(MapOverlayResponseItem mapOverlay, String className) {
        String title = mapOverlay.getLocalizedName();
        Logger.vv("createStringVariantMap: mapOverlay=%s, className=%s,  ", mapOverlay, className);
        StringVariantMap metaData = new StringVariantMap();
        metaData.set("IS_SELECTABLE", new Variant(false));
        metaData.set("class_name", new Variant(className));
        metaData.set("PROPERTY_ID", new Variant(mapOverlay.propertyId));
        metaData.set("BUILDING_ID", new Variant(mapOverlay.buildingId));
        metaData.set("FLOOR_ID", new Variant(mapOverlay.floorId));
        // dynamicOverlaySettings must be non-null. The zoom settings are stored as JSON strings
        // only when enabled and present, and DynamicMapOverlaySettingProcessor parses them back
        // with Zoom.fromJson.
        boolean is_dynamic = mapOverlay.dynamicOverlaySettings.isEnabled();
        metaData.set("dynamicOverlaySettings.enabled", new Variant(is_dynamic));
        if (is_dynamic && mapOverlay.dynamicOverlaySettings.startZoom != null) {
            metaData.set("dynamicOverlaySettings.startZoom", new Variant(mapOverlay.dynamicOverlaySettings.startZoom.toJson()));
        }
        if (is_dynamic && mapOverlay.dynamicOverlaySettings.endZoom != null) {
            metaData.set("dynamicOverlaySettings.endZoom", new Variant(mapOverlay.dynamicOverlaySettings.endZoom.toJson()));
        }
        return metaData;
    }

    private static MapPosVector toMapPosVector(ArrayList<ArrayList<Double>> mapOverlayCoordinates) {
        MapPosVector mapPosVector = new MapPosVector();
        for (ArrayList<Double> coordinate : mapOverlayCoordinates) {
            // Each position is [longitude, latitude], so index 1 is latitude; any further values
            // are ignored before the projection to Mercator.
            double latitude = coordinate.get(1);
            double longitude = coordinate.get(0);
            Mercator mercator = MapCalc.toMercator(latitude, longitude);
            MapPos mapPos = new MapPos(mercator.getX(), mercator.getY());
            mapPosVector.add(mapPos);
        }
        return mapPosVector;
    }

    /**
     * Parses a hex string with Android's Color.parseColor, which throws IllegalArgumentException
     * for an unknown format, then replaces its alpha with the given opacity. Example: #FF0000 with
     * 0.5 gives red 255, green 0, blue 0 and alpha 127 after truncation.
     */
    public static Color createColorFromHexColor(String hexColorString, float alpha) {
        Logger.vv("createColorFromHexColor: hexColor=%s, alpha=%s,  ", hexColorString, alpha);
        int colorInt = android.graphics.Color.parseColor(hexColorString);
        int alphaInt = (int) (255 * alpha);
        Logger.vv("createColorFromHexColor: hexColor=%s, alpha=%s, colorInt=%s, alphaInt=%s", hexColorString,
                alpha, colorInt, alphaInt);
        // Any alpha in the hex string is overwritten here. ColorUtils rejects values outside 0 to
        // 255, so the opacity must lie between 0 and 1.
        colorInt = ColorUtils.setAlphaComponent(colorInt, alphaInt);
        int red = android.graphics.Color.red(colorInt);
        int green = android.graphics.Color.green(colorInt);
        int blue = android.graphics.Color.blue(colorInt);
        int alphaLevel = android.graphics.Color.alpha(colorInt);
        return new Color((short) red, (short) green, (short) blue, (short) alphaLevel);
    }
}
