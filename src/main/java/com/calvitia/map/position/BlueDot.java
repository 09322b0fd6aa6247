/*
 * Draws the device position on the map as three vector elements: a heading marker, a no-heading
 * marker and an error-boundary polygon. All three are built hidden in the constructor and added to
 * the layer manager's top layer on the first update that finds that layer. updateBlueDotPosition
 * only moves the three elements. updateBlueDotVisibility picks which marker shows, switches
 * between blue and gray style sets depending on whether the position's floor or property is
 * currently shown, and stores the position as lastPosition. The floor-selection listener, enable
 * and disable re-run that visibility step with lastPosition. onDestroy sets a flag that makes the
 * update, rotation, enable and disable methods return early, then removes the elements and drops
 * the styles.
 */
package com.calvitia.map.position;

import android.content.Context;

import com.carto.core.MapPosVector;
import com.carto.core.StringVariantMap;
import com.carto.core.Variant;
import com.carto.graphics.Color;
import com.carto.styles.BillboardOrientation;
import com.carto.styles.BillboardScaling;
import com.carto.styles.LineStyleBuilder;
import com.carto.styles.PolygonStyle;
import com.carto.styles.PolygonStyleBuilder;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.Polygon;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.MapSelectionChangeListener;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.R;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.map.utils.VectorElementMapBuilder;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.CalvitiaMapViewStatus;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlueDot {
    /**
     * Starting value of lastPosition, and the point at which both markers and the error boundary
     * are first built.
     */
    private static final Position DEFAULT_POSITION = new Position(
            -1,
            -1,
            -1,
            0.0,
            0.0,
            0.0,
            0.0f,
            0.0
    );
    /**
     * Starts true, so visibility updates show the dot until disable() is called; while false,
     * updateBlueDotVisibility hides all three elements.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);

    private final Context context;

    private final MainMapFragment fragment;
    private final CalvitiaMapApi mapApi;

    private com.carto.vectorelements.Marker headingMarker;
    private com.carto.vectorelements.Marker noHeadingMarker;
    private com.carto.vectorelements.Polygon errorBoundary;

    private com.carto.styles.MarkerStyle blueHeadingStyle;
    private com.carto.styles.MarkerStyle blueNoHeadingStyle;
    private PolygonStyle blueStyle;
    private com.carto.styles.MarkerStyle grayHeadingStyle;
    private com.carto.styles.MarkerStyle grayNoHeadingStyle;
    private PolygonStyle grayStyle;

    /**
     * Replaced only at the end of updateBlueDotVisibility, not by updateBlueDotPosition, so the
     * listener, enable, disable and isOnScreen all work from the last position passed to the
     * visibility step.
     */
    private Position lastPosition = DEFAULT_POSITION;

    /**
     * Starts at 0 because the elements are built with the blue styles, so the first blue decision
     * changes no style.
     */
    private int displayState = 0; // 1= gray, 0 = blue.

    /**
     * Set once the three elements are in the top layer. Both update methods retry the add until it
     * succeeds; while it fails they return without touching the elements.
     */
    private final AtomicBoolean markersAdded = new AtomicBoolean(false);

    /**
     * Set only by onDestroy and never cleared, so a destroyed BlueDot can't be re-enabled.
     */
    private final AtomicBoolean beingDestroyed = new AtomicBoolean(false);
    /**
     * Only floor changes matter here: re-running visibility turns the dot gray when another floor
     * than the position's is shown, and blue again when the user returns to it.
     */
    private final MapSelectionChangeListener selectionChangeListener = new MapSelectionChangeListener() {
        @Override public void onFloorSelectionChange(int previousIndex, int previousFloorId, int newFloorId) {
            Logger.vStacktrace("onFloorSelectionChange: Stack trace");
            BlueDot.this.updateBlueDotVisibility(lastPosition);
        }
        @Override public void onBuildingSelectionChange(int previousIndex, int previousFloorId, int newFloorId) {}
        @Override public void onPropertySelectionChange(int previousPropertyId, int newPropertyId) {}
        @Override public void onEntitySelectionChange(Entity entity) {}
    };

    /**
     * Builds four marker styles and two polygon styles, then creates hidden elements using the
     * blue styles, and registers the floor listener; nothing is added to a map layer yet.
     */
    public BlueDot(Context appContext, CalvitiaMapApi calvitiaMapApi, MainMapFragment fragment) {
        Logger.vv("BlueDot: appContext=%s, mapApi=%s,  ", appContext, calvitiaMapApi);
        this.fragment = fragment;
        CalvitiaMapApi mapApi = this.mapApi = calvitiaMapApi;
        context = appContext.getApplicationContext();

        grayHeadingStyle = PlotHelper.getMarkerStyleFromBitmap(
                PlotHelper.getBitmapFromVectorDrawable(context, R.drawable.ic_marker_gray_heading_1),
                100,
                BillboardScaling.BILLBOARD_SCALING_SCREEN_SIZE,
                BillboardOrientation.BILLBOARD_ORIENTATION_GROUND
        );

        blueHeadingStyle = PlotHelper.getMarkerStyleFromBitmap(
                PlotHelper.getBitmapFromVectorDrawable(context, R.drawable.ic_marker_blue_heading_1),
                100,
                BillboardScaling.BILLBOARD_SCALING_SCREEN_SIZE,
                BillboardOrientation.BILLBOARD_ORIENTATION_GROUND

        );

        blueNoHeadingStyle = PlotHelper.getMarkerStyleFromBitmap(
                PlotHelper.getBitmapFromVectorDrawable(context, R.drawable.ic_marker_blue_no_heading),
                100,
                BillboardScaling.BILLBOARD_SCALING_SCREEN_SIZE,
                BillboardOrientation.BILLBOARD_ORIENTATION_GROUND
        );

        grayNoHeadingStyle = PlotHelper.getMarkerStyleFromBitmap(
                PlotHelper.getBitmapFromVectorDrawable(context, R.drawable.ic_marker_gray_no_heading),
                100,
                BillboardScaling.BILLBOARD_SCALING_SCREEN_SIZE,
                BillboardOrientation.BILLBOARD_ORIENTATION_GROUND
        );


        // errorBoundary is still null here, so this call only creates blueStyle and grayStyle,
        // which the polygon below needs.
        applyPolygonStyle();

        PolygonStyle polygonStyle = this.blueStyle;
        Logger.vv("createPolygonFromPolygonStyle: polygonStyle=%s,  ", polygonStyle);
        // The boundary is generated around DEFAULT_POSITION, because lastPosition has not been set
        // yet.
        MapPosVector boundaries = VectorElementMapBuilder.GenerateErrorBoundary(lastPosition);
        com.carto.vectorelements.Polygon polygon = new Polygon(boundaries, polygonStyle);
        polygon.setVisible(false);
        errorBoundary = polygon;

        headingMarker = createMarker(blueHeadingStyle);
        noHeadingMarker = createMarker(blueNoHeadingStyle);

        // Removed again in onDestroy; without that the listener would keep calling into this
        // object.
        mapApi.addMapSelectionChangeListener(selectionChangeListener);

    }

    /**
     * Creates each polygon style on first use from a fixed colour value, then puts the style
     * matching displayState (0 blue, 1 gray) on the boundary. It notifies the element so the map
     * redraws it.
     */
    private void applyPolygonStyle() {
        if (blueStyle == null) blueStyle = createPolygonStyle(686847);
        if (grayStyle == null) grayStyle = createPolygonStyle(6710886);
        if (errorBoundary != null) {
            if (displayState == 0) {
                errorBoundary.setStyle(blueStyle);
                errorBoundary.notifyElementChanged();
            } else if (displayState == 1) {
                errorBoundary.setStyle(grayStyle);
                errorBoundary.notifyElementChanged();
            }
        }
    }

    /**
     * False while disabled or when the map has no status; otherwise tests lastPosition against the
     * visible map bounds. This is the only public method that does not check the destroyed flag.
     */
    public boolean isOnScreen() {
        boolean onMap = false;
        if (enabled.get()) {
            CalvitiaMapViewStatus calvitiaMapViewStatus = mapApi.getMapStatus();
            if (calvitiaMapViewStatus != null) {
                onMap = calvitiaMapViewStatus.getMapBounds().contains(lastPosition);
            }
        }
        return onMap;
    }


    /**
     * Every marker starts at DEFAULT_POSITION and hidden; updateBlueDotPosition moves it and the
     * visibility or rotation updates show it.
     */
    private static Marker createMarker(com.carto.styles.MarkerStyle markerStyle) {
        Logger.vv("createMarkerFromDrawable: markerStyle=%s,  ", markerStyle);
        com.carto.core.MapPos pos = PlotHelper.convert(DEFAULT_POSITION);
        Marker marker = new Marker(pos, markerStyle);
        marker.setVisible(false); // turned on by Position update
        return marker;
    }

    /**
     * Outline and fill come from the same colour value, with different factors passed to
     * Colours.GetColor (0.59 for the outline, 0.1711 for the fill).
     */
    private static PolygonStyle createPolygonStyle(int argb) {
        PolygonStyleBuilder pBuilder = new PolygonStyleBuilder();
        LineStyleBuilder lBuilder = new LineStyleBuilder();

        Color lineColour = com.calvitia.map.utils.Colours.GetColor(argb, 0.59f);
        Color fillColour = com.calvitia.map.utils.Colours.GetColor(argb, 0.1711f);
        pBuilder.setColor(fillColour);
        lBuilder.setColor(lineColour);
        lBuilder.setWidth(1.87f);
        pBuilder.setLineStyle(lBuilder.buildStyle());
        return pBuilder.buildStyle();
    }

    /**
     * Re-runs the visibility step at once, so the dot reappears at lastPosition without waiting
     * for a new position.
     */
    public void enable() {
        if (beingDestroyed.get()) return; // prevent enable after destroyed.
        enabled.set(true);
        updateBlueDotVisibility(lastPosition);
    }

    public void disable() {
        if (beingDestroyed.get()) return; // prevent disable after destroyed.
        enabled.set(false);
        updateBlueDotVisibility(lastPosition);
    }

    /**
     * Skips null fields. The order is boundary, heading marker, then no-heading marker, and the
     * same vector is used both to add the elements to the top layer and to remove them.
     */
    private com.carto.vectorelements.VectorElementVector getAllVectorElements() {
        com.carto.vectorelements.VectorElementVector vectorElementVector = new com.carto.vectorelements.VectorElementVector();

        if (errorBoundary != null) vectorElementVector.add(errorBoundary);
        if (headingMarker != null) vectorElementVector.add(headingMarker);
        if (noHeadingMarker != null) vectorElementVector.add(noHeadingMarker);

        Logger.vv("getAllAsVectorElements: " + " Size: %d", vectorElementVector.size());

        return vectorElementVector;
    }

    /**
     * The heading marker is rotated by the negated angle even while disabled, so it points the
     * right way once it is enabled again. Showing it requires a positive floor id on lastPosition;
     * the boundary is shown in either case.
     */
    public void updateRotation(float rotation) {
        if (beingDestroyed.get()) return; // prevent rotating after destroyed.
        headingMarker.setRotation(-rotation);
        if (!enabled.get()) return;

        if (lastPosition.getFloorId() > 0 && !headingMarker.isVisible()) headingMarker.setVisible(true);
        if (!errorBoundary.isVisible()) errorBoundary.setVisible(true);

    }

    public void updateBlueDotVisibility(Position position) {
        Logger.vv("updateBlueDotVisibility: position=%s,  beingDestroyed=%s",
                StringsHelper.asString(position),
                beingDestroyed
        );

        if (beingDestroyed.get()) return; // prevent updating after destroyed.

        // Returns before the lazy layer add, so a null position never adds the elements or changes
        // lastPosition.
        if (position == null) return;

        // The top layer may not exist yet: requireNonNull then throws, and the update is dropped
        // until a later call succeeds.
        if (!markersAdded.get()) {
            try {
                VectorElementMapLayer mapLayer = Objects.requireNonNull(mapApi.getLayerManager().getTopLayer());
                Logger.vv("addMarkersToLayer: layer=%s,  ", mapLayer);
                mapLayer.addAll(getAllVectorElements());
                mapLayer.notifyDataChanged();
                markersAdded.set(true);
            } catch (Exception e) {
                // ignore.
                return;
            }
        }

        // lastPosition is not updated on this path.
        if (!enabled.get()) {
            headingMarker.setVisible(false);
            noHeadingMarker.setVisible(false);
            errorBoundary.setVisible(false);
            Logger.vv("updateBlueDotPosition: (DISABLED). returning. ");
            return;
        }

        // A positive floor id shows the heading marker; a floor id of zero or less shows the
        // no-heading marker instead.
        if (position.getFloorId() > 0) {
            headingMarker.setVisible(true);
            noHeadingMarker.setVisible(false);
        } else {
            headingMarker.setVisible(false);
            noHeadingMarker.setVisible(true);
        }

        errorBoundary.setVisible(true);

        boolean displayStateIsBlue;
        // Blue means the position's floor or property is what the map currently shows; otherwise
        // the dot is drawn gray.
        if (position.getFloorId() > 0) {
            Integer currentFloorId = null;
            BuildingLayers layerSelection = mapApi.getBuildingLayers(position.getBuildingId());
            if (layerSelection != null) currentFloorId = layerSelection.getCurrentFloorId();
            // For example, with position floor 3 and the building's current floor 3 the dot is
            // blue; with current floor 2, or no layers for that building, it is gray.
            displayStateIsBlue = currentFloorId != null && currentFloorId == position.getFloorId();
        } else {
            // With no floor, the dot is blue only when a layer exists for the position's property
            // id.
            displayStateIsBlue = mapApi.getPropertyLayer(position.getPropertyId()) != null;
        }

        if (displayStateIsBlue) {
            // Styles are swapped only when the state changes, so repeated updates in the same
            // state set no styles.
            if (displayState != 0) {
                headingMarker.setStyle(blueHeadingStyle);
                noHeadingMarker.setStyle(blueNoHeadingStyle);
                errorBoundary.setStyle(blueStyle);
                displayState = 0;
            }
        } else {
            if (displayState != 1) {
                headingMarker.setStyle(grayHeadingStyle);
                noHeadingMarker.setStyle(grayNoHeadingStyle);
                errorBoundary.setStyle(grayStyle);
                displayState = 1;
            }
            // Called on every gray update, not only when the state changes.
            fragment.updateMyLocationButtonVisibility(true);
        }
        // Puts the boundary style matching displayState on it again and notifies the element so
        // the map redraws it.
        applyPolygonStyle();
        // A tap on the blue dot switches the map to the position's floor
        // (CalvitiaMapEventManager.onVectorElementClicked reads these).
        StringVariantMap metaData = new StringVariantMap();
        metaData.set("class_name", new Variant(BlueDot.class.getName()));
        metaData.set("BUILDING_ID", new Variant(position.getBuildingId()));
        metaData.set("FLOOR_ID", new Variant(position.getFloorId()));
        headingMarker.setMetaData(metaData);
        noHeadingMarker.setMetaData(metaData);
        errorBoundary.setMetaData(metaData);
        // Stored only after the method has passed every early return, so positions that were never
        // applied don't become lastPosition.
        lastPosition = position;
    }

    /**
     * Moves the markers and regenerates the boundary around the new position; visibility, style,
     * metadata and lastPosition are left to updateBlueDotVisibility.
     */
    public void updateBlueDotPosition(Position position) {
        if (beingDestroyed.get()) return; // prevent updating after destroyed.

        if (position == null) return;
        // Same lazy add as in updateBlueDotVisibility, so whichever update runs first puts the
        // elements in the layer.
        if (!markersAdded.get()) {
            try {
                VectorElementMapLayer mapLayer = Objects.requireNonNull(mapApi.getLayerManager().getTopLayer());
                Logger.vv("addMarkersToLayer: layer=%s,  ", mapLayer);
                mapLayer.addAll(getAllVectorElements());
                mapLayer.notifyDataChanged();
                markersAdded.set(true);
            } catch (Exception e) {
                // ignore.
                return;
            }
        }

        com.carto.core.MapPos pos = PlotHelper.convert(position);
        headingMarker.setPos(pos);
        noHeadingMarker.setPos(pos);
        errorBoundary.setPoses(VectorElementMapBuilder.GenerateErrorBoundary(position));
    }

    /**
     * The flag is set first, so update, rotation, enable and disable calls made after this point
     * return before touching the fields nulled below.
     */
    public void onDestroy() {
        beingDestroyed.set(true);
        if (mapApi != null) {
            mapApi.removeMapSelectionChangeListener(selectionChangeListener);
        }

        VectorElementMapLayer mapLayer = mapApi.getLayerManager().getTopLayer();

        if (mapLayer != null) {
            Logger.vv("removeMarkersFromLayer: layer=%s,  ", mapLayer);
            // The layer is notified only when removeAll reports that every element was removed.
            boolean removedAll = (mapLayer == null) || mapLayer.removeAll(getAllVectorElements());
            if (removedAll) mapLayer.notifyDataChanged();
        }

        // getAllVectorElements has already run above, so the elements are removed from the layer
        // before these references are dropped.
        headingMarker = null;
        noHeadingMarker = null;
        errorBoundary = null;
        blueHeadingStyle = null;
        blueNoHeadingStyle = null;
        grayHeadingStyle = null;
        grayNoHeadingStyle = null;
        blueStyle = null;
        grayStyle = null;
    }
}
