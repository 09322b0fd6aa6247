package com.calvitia.map.models.layers;

import android.os.Handler;
import android.os.HandlerThread;

import com.carto.core.MapRange;
import com.carto.datasources.GeoJSONVectorTileDataSource;
import com.carto.geometry.Feature;
import com.carto.geometry.FeatureCollection;
import com.carto.geometry.FeatureVector;
import com.carto.layers.VectorElementEventListener;
import com.carto.layers.VectorTileEventListener;
import com.carto.layers.VectorTileLayer;
import com.carto.layers.VectorTileRenderOrder;
import com.carto.projections.Projection;
import com.carto.styles.CompiledStyleSet;
import com.carto.ui.VectorTileClickInfo;
import com.carto.utils.ZippedAssetPackage;
import com.carto.vectortiles.MBVectorTileDecoder;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.utils.CartoCssMapBuilder;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.map.views.MapViewAndBaseProjectionProvider;
import com.calvitia.map.views.CalvitiaMapView;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.core.utils.helpers.StringHelper;
import com.calvitia.positioning.coreObjects.Entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cartoCss map layer
 */
public class CartoCssMapLayer extends MapLayer {

    /**
     * The layers handlerThread
     */
    private final HandlerThread handlerThread;
    /**
     * The layers decoder
     */
    private final MBVectorTileDecoder decoder;
    /**
     * The layers data source
     */
    private final GeoJSONVectorTileDataSource dataSource;
    /**
     * The layers tile layer
     */
    private final VectorTileLayer tileLayer;
    /**
     * The layers style asset
     */
    private final ZippedAssetPackage styleAsset;
    /**
     * The layers click listener
     */
    private ICalvitiaVectorTileClicked clickListener = null;
    /**
     * The layers feature holders
     */
    private final HashMap<String, LayerHolder> layerHolders = new HashMap<>();
    /**
     * The entity ids on the layer
     */
    private final TreeSet<Integer> entityIds = new TreeSet<>();
    /**
     * The hidden entity ids
     */
    private final HashSet<Integer> hiddenEntityIds = new HashSet<>();
    /**
     * The hidden text entity ids
     */
    private final HashSet<Integer> hiddenTextEntityIds = new HashSet<>();
    /**
     * The selected entity ids
     */
    private final HashSet<Integer> selectedEntityIds = new HashSet<>();
    /**
     * The highlighted ids and colors
     */
    private final ConcurrentHashMap<String, HashSet<Integer>> highlights = new ConcurrentHashMap<>();

    /**
     * A Constructor
     *
     * @param coreApi            the base api
     * @param propertyId         the property id
     * @param buildingId         the building id
     * @param floorId            the floor id
     * @param styleSource        the style source
     * @param mapView            the map view
     * @param projection         the projection
     * @param visibleZoomRange   the zoom range
     * @param visible            weather it should be visible
     * @param useSpatialIndex    when true, the layer gets a higher update priority
     * @param placement          the layers placement, controls which layers render under this layer.
     */
    private CartoCssMapLayer(CoreApi coreApi, int propertyId, int buildingId, int floorId,
                             ZippedAssetPackageHelper.AssetPackageHolder styleSource, CalvitiaMapView mapView,
                             Projection projection, MapRange visibleZoomRange, boolean visible,
                             boolean useSpatialIndex, int placement) {
        // The background thread is started before any feature can be added, because
        // addAllGeometries posts all feature work to its looper.
        super(coreApi, propertyId, buildingId, floorId);
        styleAsset = styleSource.assetPackage;
        handlerThread = new HandlerThread("populateData");
        handlerThread.start();
        synchronized (mMapLayerLock) {
            mMapView = mapView;
            try {
                this.projection = projection;

                // The data source needs whole zoom levels, so the range is widened outward; a
                // visible range of 16.5 to 20.2 gives tiles for levels 16 through 21.
                dataSource = new GeoJSONVectorTileDataSource((int) Math.floor(visibleZoomRange.getMin()), (int) Math.ceil(visibleZoomRange.getMax()));

                // Style 2 selects the dark style and every other value the default one; applyStyle
                // uses the same mapping.
                CompiledStyleSet compiledStyleSet = new CompiledStyleSet(styleAsset, MapParams.baseMapStyle == BaseMapStyle.DARK_MATTER ? "darkstyle" : "defaultstyle");
                decoder = new MBVectorTileDecoder(compiledStyleSet);

                tileLayer = new VectorTileLayer(dataSource, decoder);
                // Labels are drawn after all tile geometry and buildings are drawn in layer order,
                // so text is not covered by shapes from this layer.
                tileLayer.setLabelRenderOrder(VectorTileRenderOrder.VECTOR_TILE_RENDER_ORDER_LAST);
                tileLayer.setBuildingRenderOrder(VectorTileRenderOrder.VECTOR_TILE_RENDER_ORDER_LAYER);
                // Any layer built with the default builder setting gets update priority 5.
                if (useSpatialIndex) {
                    tileLayer.setUpdatePriority(5);
                }

                // Placement 3 puts the layer beneath all others
                if (placement != LayerPlacement.ON_BOTTOM) {
                    mapView.getLayers().add(tileLayer);
                } else {
                    // Inserting at index 0 puts the layer below every layer already on the map;
                    // any other placement appends it on top.
                    mapView.getLayers().insert(0, tileLayer);
                }
                // The zoom range and visibility are set after the layer is attached, and
                // moveLayerToTop sets them again after re-adding it.
                tileLayer.setVisibleZoomRange(visibleZoomRange);
                tileLayer.setVisible(visible);
                // The style and perspective are applied from the current global map parameters, so
                // a new layer matches layers created earlier.
                applyStyle(MapParams.baseMapStyle);
                applyMapPerspective(MapParams.mapPerspective);
            } catch (Exception e) {
                ErrorHelper.getError(e);
                // The error is logged and then rethrown, so a failed build never returns a
                // half-made layer.
                throw e;
            }
        }
    }

    /**
     * Apply a map style
     *
     * @param style the map style
     */
    @Override
    protected void applyStyle(int style) {
        // Any style other than 2 falls back to the default style, including unknown values.
        String styleName = (style == BaseMapStyle.DARK_MATTER ? "darkstyle" : "defaultstyle");
        if (decoder != null) {
            CompiledStyleSet compiledStyleSet = new CompiledStyleSet(styleAsset, styleName);
            decoder.setCompiledStyleSet(compiledStyleSet);
            decoder.notifyDecoderChanged();
        }
    }

    /**
     * Update map perspective
     *
     * @param perspective the new perspective
     */
    @Override
    protected void applyMapPerspective(int perspective) {
        if (decoder != null) {
            // Only a perspective of exactly 30 turns on the "use_3d" style parameter; every other
            // value sends "false".
            boolean is3D = perspective == MapPerspective.MAP_3D;
            if (decoder != null) {
                decoder.setStyleParameter("use_3d", String.valueOf(is3D));
                decoder.notifyDecoderChanged();
            }

        }
    }

    /**
     * Move this layer to the top
     */
    @Override
    public void moveLayerToTop() {
        synchronized (mMapLayerLock) {
            if (mMapView != null && tileLayer != null && dataSource != null) {
                // Zoom range and visibility are read before removal and set again after the layer
                // is re-added.
                MapRange lastZoomRange = tileLayer.getVisibleZoomRange();
                boolean lastVisible = tileLayer.isVisible();
                // The layer is re-added only when removal succeeded, so a layer that is not on the
                // map is never added here.
                if (mMapView.getLayers().remove(tileLayer)) {
                    mMapView.getLayers().add(tileLayer);
                    tileLayer.setVisibleZoomRange(lastZoomRange);
                    tileLayer.setVisible(lastVisible);
                }
            }
        }
    }

    /**
     * Add features for a given source named layer
     *
     * @param layerName    the feature type
     * @param dataPoints   the list of feature objects
     *
     * @hidden
     */
    public synchronized void addAllGeometries(String layerName, FeatureVector dataPoints) {
        if (layerName == null || layerName.isEmpty()) {
            return;
        }
        // Feature work runs on the layer's own thread, so this returns before the features reach
        // the data source; a null or empty layer name is dropped without posting.
        new Handler(handlerThread.getLooper()).post(() -> addFeatures(layerName, dataPoints));
    }

    /**
     * Add features for a given source named layer
     *
     * @param layerName    the feature type
     * @param dataPoints   the list of feature objects
     *
     * @hidden
     */
    private void addFeatures(String layerName, FeatureVector dataPoints) {
        synchronized (mMapLayerLock) {
            // The language parameter is refreshed on every batch so text features added later use
            // the current language code.
            decoder.setStyleParameter("lang", coreApi.config().getLanguageCode());
            decoder.notifyDecoderChanged();

            // One holder per source layer name; the first batch for a name creates the data source
            // layer and remembers its id.
            LayerHolder holder = layerHolders.get(layerName);
            if (holder == null) {
                holder = new LayerHolder();
                layerHolders.put(layerName, holder);
                try {
                    holder.layerId = dataSource.createLayer(layerName);
                } catch (Exception e) {
                    ErrorHelper.getError(e);
                }
            }
            for (int i = 0; i < dataPoints.size(); i++) {
                Feature feature = dataPoints.get(i);
                // Every feature must carry an ENTITY_ID property; the long value is narrowed to
                // int when tracked.
                long entityId = feature.getProperties().getObjectElement("ENTITY_ID").getLong();
                entityIds.add((int) entityId);
                // Features accumulate in the holder and are never replaced here, so a repeated
                // batch adds its features a second time.
                holder.features.add(feature);
            }

            try {
                // The whole accumulated collection is sent again each time, not just the new
                // batch, so the data source always holds every feature for this name.
                dataSource.setLayerFeatureCollection(holder.layerId, projection, new FeatureCollection(holder.features));
            } catch (Exception e) {
                ErrorHelper.getError(e);
            }
            // The tile listener is installed again on every batch; the last one replaces earlier
            // ones.
            tileLayer.setVectorTileEventListener(new VectorTileEventListener() {
                @Override
                public boolean onVectorTileClicked(VectorTileClickInfo clickInfo) {
                    boolean clickHandled = false;
                    boolean isSelectable;
                    try {
                        if (clickListener != null) {
                            // The user listener is called before the selectable check, so it still
                            // runs for features that are not selectable.
                            clickHandled = clickListener.onVectorTileClicked(clickInfo);
                        }
                        isSelectable = clickInfo.getFeature().getProperties()
                                .getObjectElement("IS_SELECTABLE").getBool();
                    } catch (Exception e) {
                        ErrorHelper.getError(e);
                        // A missing IS_SELECTABLE property or a listener error counts as an
                        // unhandled click.
                        return false;
                    }
                    // A click is consumed when the feature is selectable or the user listener
                    // handled it.
                    return isSelectable || clickHandled;
                }

            });
        }
    }

    /**
     * Set the click event listener
     *
     * @param eventListener  the vector element event listener (unused)
     * @param clickListener  the vector tile click listener
     */
    @Override
    void setClickEventListener(VectorElementEventListener eventListener, ICalvitiaVectorTileClicked clickListener) {
        synchronized (mMapLayerLock) {
            if (tileLayer == null) {
                return;
            }
            // The listener is stored only after the tile layer exists; the element listener
            // argument is not used.
            this.clickListener = clickListener;
        }
    }

    /**
     * Sets the state of this layer to cleared
     */
    @Override
    public void clear() {

        synchronized (mMapLayerLock) {
            if (entityIds != null) {
                // Clearing the tracked ids means later visibility and selection calls ignore ids
                // until features are added again.
                entityIds.clear();
                hiddenEntityIds.clear();
                hiddenTextEntityIds.clear();
                updateHiddenIdsStyle();
                updateHiddenTextStyle();
            }
            layerHolders.clear();
            if (dataSource == null) {
                return;
            }
            try {
                // Data source layers 0 through 99 are deleted; the first failing delete ends the
                // loop and the error is dropped.
                for (int i = 0; i < 100; i++) {
                    dataSource.deleteLayer(i);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears the map layer safely
     */
    @Override
    public void removeFromMap() {

        synchronized (mMapLayerLock) {
            try {
                // Errors from clearing are dropped, so removal never throws.
                clear();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Check if this layer is null or not
     *
     * @return  true if dataSource or tileLayer is null
     */
    @Override
    public Boolean isNull() {

        synchronized (mMapLayerLock) {
            return dataSource == null
                    || tileLayer == null;
        }
    }

    /**
     * Toggles the visibility of this layer on the map
     *
     * @param visible  the visibility state
     */
    @Override
    public void setVisible(boolean visible) {

        synchronized (mMapLayerLock) {
            if (isNull()) {
                return;
            }
            tileLayer.setVisible(visible);
        }
    }

    /**
     * Get the layer opacity
     *
     * @return the opacity
     */
    @Override
    public float getOpacity() {

        synchronized (mMapLayerLock) {
            return tileLayer != null ? tileLayer.getOpacity() : 0F;
        }
    }

    /**
     * Set opacity
     *
     * @param opacity  the opacity ( 0 - 1)
     */
    @Override
    public void setOpacity(float opacity) {

        synchronized (mMapLayerLock) {
            if (tileLayer == null) {
                return;
            }
            // The call is skipped when the opacity is unchanged, so an equal value does not touch
            // the tile layer.
            if (tileLayer.getOpacity() != opacity) {
                tileLayer.setOpacity(opacity);
            }
        }
    }

    /**
     * Handle the entity selection on this layer
     *
     * @param entity  the entity tp select
     * @param select  the selection
     *
     * @return whether or not the entity exists on the layer
     */
    @Override
    public boolean handleEntitySelection(Entity entity, boolean select) {

        synchronized (mMapLayerLock) {
            // Earlier selections are always dropped, so at most one entity is selected at a time.
            selectedEntityIds.clear();
            boolean success = false;
            if (entityIds.contains(entity.getEntityId())) {
                // Deselecting maps to -1, and only ids above zero are stored, so deselecting, or
                // an id of zero or below, leaves nothing selected.
                int selectedEntityId = select ? entity.getEntityId() : -1;
                if (selectedEntityId > 0) {
                    selectedEntityIds.add(selectedEntityId);
                }
                success = true;
            }
            // The ids become an anchored regex for the style; ids 12 and 40 give "(^12$)|(^40$)",
            // and an empty set gives "".
            StringBuilder idsStyle = new StringBuilder();
            Iterator<Integer> iterator = selectedEntityIds.iterator();
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                idsStyle.append("(^").append(id).append("$)");
                if (iterator.hasNext()) {
                    idsStyle.append("|");
                }
            }
            String selectedEntityIdsStyle = idsStyle.toString();

            synchronized (mMapLayerLock) {
                decoder.setStyleParameter("selected_entity_id_regex", selectedEntityIdsStyle);
                decoder.notifyDecoderChanged();
            }
            // The result reports whether the entity is on this layer, even when the style ends up
            // empty.
            return success;
        }
    }

    /**
     * Refresh the text on this layer
     */
    @Override
    public void refreshAllText() {

        synchronized (mMapLayerLock) {
            String lang = coreApi.config().getLanguageCode();
            decoder.setStyleParameter("lang", lang);
            decoder.notifyDecoderChanged();

            Map<String, FeatureVector> keyedFeatures = new HashMap<>();
            // Text is rebuilt only for ids tracked on this layer; ids with no entity found are
            // skipped.
            for (int entityId : entityIds) {
                Entity entity = getEntity(entityId);
                if (entity != null) {
                    CartoCssMapBuilder.populateText(coreApi, entity, keyedFeatures);
                }
            }

            for (Map.Entry<String, FeatureVector> entry : keyedFeatures.entrySet()) {
                String layerName = entry.getKey();
                FeatureVector features = entry.getValue();
                if (features != null) {
                    // The rebuilt text is added asynchronously through the layer thread, so it
                    // appears after this method returns.
                    addAllGeometries(layerName, features);
                }
            }
        }
    }

    /**
     * Set the given list of entities visibility ( visible or invisible )
     *
     * @param entitiesIds  the list of entities
     * @param visible      the visibility state
     */
    @Override
    public void setEntityVisibility(List<Integer> entitiesIds, boolean visible) {

        boolean updated = false;
        for (Integer entityId : entitiesIds) {
            updated |= entitiesIds.contains(entityId) &&
                    (visible ? (hiddenEntityIds.remove(entityId) | hiddenTextEntityIds.remove(entityId)) :
                            (hiddenEntityIds.add(entityId) | hiddenTextEntityIds.add(entityId)));
        }

        if (updated) {
            updateHiddenIdsStyle();
            updateHiddenTextStyle();
        }
    }

    /**
     * Set single entity visibility ( visible or invisible )
     *
     * @param entityId   the entity id
     * @param visible    the state
     */
    @Override
    public void setEntityVisibility(int entityId, boolean visible) {

        if (!entityIds.contains(entityId)) {
            return;
        }

        // With the | both the main hidden set and the text set are always changed together.
        boolean updated = visible ? (hiddenEntityIds.remove(entityId) | hiddenTextEntityIds.remove(entityId)) :
                (hiddenEntityIds.add(entityId) | hiddenTextEntityIds.add(entityId));
        // Both style parameters are rebuilt only when some set changed, so repeated calls with the
        // same state do no decoder work.
        if (updated) {
            updateHiddenIdsStyle();
            updateHiddenTextStyle();
        }
    }

    /**
     * Set single entity text visibility ( visible or invisible )
     *
     * @param entityId   the entity id
     * @param visible    the state
     */
    @Override
    public void setEntityTextVisibility(int entityId, boolean visible) {

        // Ids not added through features are ignored, so hiding text for an unknown id has no
        // effect.
        if (!entityIds.contains(entityId)) {
            return;
        }

        boolean updated = visible ? hiddenTextEntityIds.remove(entityId) : hiddenTextEntityIds.add(entityId);
        if (updated) {
            updateHiddenTextStyle();
        }
    }

    /**
     * Highlight entity
     *
     * @param entity        the entity
     * @param highlightColor color for the highlight
     */
    public void highlightEntity(Entity entity, String highlightColor) {

        // Highlights are grouped by color string; each color gets one id set.
        HashSet<Integer> ids = highlights.get(highlightColor);
        if (ids == null) {
            ids = new HashSet<>();
            highlights.put(highlightColor, ids);
        }
        ids.add(entity.getEntityId());
        updateHighlightStyle();
    }

    /**
     * Remove all highlights
     */
    public void removeAllEntityHighlights() {

        // The decoder is updated only when there was something to clear.
        boolean cleared = !highlights.isEmpty();
        highlights.clear();
        if (cleared) {
            updateHighlightStyle();
        }
    }

    /**
     * Remove entity highlights by color
     *
     * @param highlightColor  the color to remove highlights based on
     */
    public void removeEntityHighlightsByColor(String highlightColor) {

        if (highlights.remove(highlightColor) != null) {
            updateHighlightStyle();
        }
    }

    /**
     * Remove highlights in bulk
     *
     * @param entities   the entities highlights to remove
     */
    public void removeEntitiesHighlight(List<Entity> entities) {

        boolean updated = false;
        for (Map.Entry<String, HashSet<Integer>> entry : highlights.entrySet()) {
            HashSet<Integer> ids = entry.getValue();
            for (Entity entity : entities) {
                updated |= ids.remove(entity.getEntityId());
            }
        }
        if (updated) {
            updateHighlightStyle();
        }
        // Colors left with no ids are dropped afterwards so they do not keep a highlight slot.
        removeEmptyHighlights();
    }

    /**
     * Remove empty highlights
     */
    private void removeEmptyHighlights() {

        for (Map.Entry<String, HashSet<Integer>> entry : highlights.entrySet()) {
            if (entry.getValue().isEmpty()) {
                String key = entry.getKey();
                // Removing during iteration is allowed here because the map is a
                // ConcurrentHashMap.
                highlights.remove(key);
            }
        }
    }

    /**
     * Remove entities highlight
     *
     * @param entity the entity to remove the highlight from
     */
    public void removeEntityHighlight(Entity entity) {

        boolean updated = false;
        for (Map.Entry<String, HashSet<Integer>> entry : highlights.entrySet()) {
            HashSet<Integer> ids = entry.getValue();
            updated |= ids.remove(entity.getEntityId());
        }

        if (updated) {
            updateHighlightStyle();
        }
        removeEmptyHighlights();
    }

    /**
     * Update hidden entity ids style
     */
    private void updateHiddenIdsStyle() {

        StringBuilder idsStyle = new StringBuilder();
        Iterator<Integer> iterator = hiddenEntityIds.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            idsStyle.append("(^").append(id).append("$)");
            if (iterator.hasNext()) {
                idsStyle.append("|");
            }
        }
        String hiddenEntityIdsStyle = idsStyle.toString();

        synchronized (mMapLayerLock) {
            decoder.setStyleParameter("hidden_id_regex", hiddenEntityIdsStyle);
            decoder.notifyDecoderChanged();
        }
    }

    /**
     * Update hidden text style
     */
    private void updateHiddenTextStyle() {

        StringBuilder idsStyle = new StringBuilder();
        Iterator<Integer> iterator = hiddenTextEntityIds.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            idsStyle.append("(^").append(id).append("$)");
            if (iterator.hasNext()) {
                idsStyle.append("|");
            }
        }
        String hiddenTextEntityIdsStyle = idsStyle.toString();

        synchronized (mMapLayerLock) {
            decoder.setStyleParameter("hidden_text_id_regex", hiddenTextEntityIdsStyle);
            decoder.notifyDecoderChanged();
        }
    }

    /**
     * Update the highlight style
     */
    private void updateHighlightStyle() {

        // With no highlights every color and id parameter is set to "", so no stale highlight
        // stays in the style.
        if (highlights.isEmpty()) {
            synchronized (mMapLayerLock) {
                for (String highlightColorName : StringHelper.MetaDataElements.HIGHLIGHT_COLORS) {
                    decoder.setStyleParameter(highlightColorName, "");
                }

                for (String highlightIdsName : StringHelper.MetaDataElements.HIGHLIGHT_ENTITY_IDS) {
                    decoder.setStyleParameter(highlightIdsName, "");
                }
                decoder.notifyDecoderChanged();
            }
            return;
        }

        // Each color takes the next style slot in map iteration order, so the slot a color lands
        // in can change between calls.
        int offset = 0;
        boolean needsUpdate = false;
        for (Map.Entry<String, HashSet<Integer>> entry : highlights.entrySet()) {
            // Colors past the number of available slots are not applied.
            if (offset >= StringHelper.MetaDataElements.HIGHLIGHT_COLORS.length ||
                    offset >= StringHelper.MetaDataElements.HIGHLIGHT_ENTITY_IDS.length ) {
                break;
            }
            String color = entry.getKey();
            StringBuilder idsStyle = new StringBuilder();
            HashSet<Integer> ids = entry.getValue();
            Iterator<Integer> iterator = ids.iterator();
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                idsStyle.append("(^").append(id).append("$)");
                if (iterator.hasNext()) {
                    idsStyle.append("|");
                }
            }

            // An error for one color is logged and the remaining colors are still applied.
            try {
                String colorStyleName = StringHelper.MetaDataElements.HIGHLIGHT_COLORS[offset];
                String idStyleName = StringHelper.MetaDataElements.HIGHLIGHT_ENTITY_IDS[offset];
                String entityIdsStyle = idsStyle.toString();
                synchronized (mMapLayerLock) {
                    decoder.setStyleParameter(colorStyleName, color);
                    decoder.setStyleParameter(idStyleName, entityIdsStyle);
                }
                needsUpdate = true;
            } catch (Exception e) {
                ErrorHelper.getError(e);
            }
            offset++;
        }

        for (int i = offset; i < StringHelper.MetaDataElements.HIGHLIGHT_COLORS.length
                && i < StringHelper.MetaDataElements.HIGHLIGHT_ENTITY_IDS.length; i++) {
            synchronized (mMapLayerLock) {
                decoder.setStyleParameter(StringHelper.MetaDataElements.HIGHLIGHT_COLORS[i], "");
                decoder.setStyleParameter(StringHelper.MetaDataElements.HIGHLIGHT_ENTITY_IDS[i], "");
            }
            needsUpdate = true;
        }

        // The decoder is notified once after all slots are written, not once per color.
        if (needsUpdate) {
            synchronized (mMapLayerLock) {
                decoder.notifyDecoderChanged();
            }
        }
    }

    /**
     * Destroy the layer
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        // The layer thread is stopped first so no posted batch runs against native objects deleted
        // below.
        if (handlerThread != null && handlerThread.isAlive()) {
            handlerThread.quit();
            try {
                handlerThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        entityIds.clear();
        // Decoder, data source and tile layer are deleted before the holders are emptied; none of
        // them is usable after this.
        if (decoder != null) {
            decoder.delete();
        }
        if (dataSource != null) {
            dataSource.delete();
        }
        if (tileLayer != null) {
            tileLayer.delete();
        }

        for (LayerHolder layerHolder : layerHolders.values()) {
            if (layerHolder.features != null) {
                layerHolder.features.clear();
                layerHolder.features = null;
            }
        }
        layerHolders.clear();

        // The style asset is deleted last, after the decoder built from it.
        if (styleAsset != null) {
            styleAsset.delete();
        }

        hiddenEntityIds.clear();
        hiddenTextEntityIds.clear();
        selectedEntityIds.clear();
        highlights.clear();
    }

    /**
     * The layer holder
     */
    static final class LayerHolder {
        /**
         * The layer id
         */
        public int layerId;
        /**
         * The layers features
         */
        public FeatureVector features = new FeatureVector();
    }

    /**
     * The map layer builder class
     */
    public static class Builder {
        /**
         * The base api
         */
        private final CoreApi coreApi;
        /**
         * The map view
         */
        private final MapViewAndBaseProjectionProvider mapView;
        /**
         * The map style
         */
        private final ZippedAssetPackageHelper.AssetPackageHolder styleSource;
        /**
         * The zoom range
         */
        private final MapRange range;
        /**
         * Whether to use the spatial index or not
         */
        private boolean useSpatialIndex = true;
        /**
         * The placement of the layer
         */
        private int placement;
        /**
         * The property id
         */
        private int propertyId = -1;
        /**
         * The building id
         */
        private int buildingId = -1;
        /**
         * The floor id
         */
        private int floorId = -1;
        /**
         * The name of the layer
         */
        private String layerName;


        /**
         * Constructor for the map layer Builder object
         *
         * @param coreApi     the base api
         * @param mapView     the map view
         * @param styleSource the style source
         * @param range       the zoom range for the layer
         */
        public Builder(CoreApi coreApi, MapViewAndBaseProjectionProvider mapView,
                         ZippedAssetPackageHelper.AssetPackageHolder styleSource,
                         MapRange range) {
            this.coreApi = coreApi;
            this.mapView = mapView;
            this.styleSource = styleSource;
            this.range = range;
        }

        /**
         * @param propertyId The property Id
         */
        public Builder setPropertyId(int propertyId) {
            this.propertyId = propertyId;
            return this;
        }

        /**
         * @param buildingId The buildingId
         */
        public Builder setBuildingId(int buildingId) {
            this.buildingId = buildingId;
            return this;
        }

        /**
         * @param floorId The floorId
         */
        public Builder setFloorId(int floorId) {
            this.floorId = floorId;
            return this;
        }

        /**
         * Whether the layer gets a higher update priority, default is true
         *
         * @param useSpatialIndex   the spatial index usage
         *
         * @return the Builder instance
         */
        public Builder useSpatialIndex(boolean useSpatialIndex) {
            this.useSpatialIndex = useSpatialIndex;
            return this;
        }

        /**
         * Set the layer placement of this layer in the map.
         *
         * @param placement the placement
         *
         * @return the Builder instance
         */
        public Builder setLayerPlacement(int placement) {
            this.placement = placement;
            return this;
        }

        /**
         * Set the layer name for identification purposes.
         *
         * @param layerName  name of the layer
         *
         * @return the Builder instance
         */
        public Builder setLayerName(String layerName) {
            this.layerName = layerName;
            return this;
        }

        /**
         * Build the layer
         *
         * @param visible  weather the layer is visible or not
         *
         * @return the layer
         */
        public CartoCssMapLayer build(boolean visible) {
            // The map view and base projection are read from the provider at build time, not when
            // the builder is created.
            CartoCssMapLayer layer = new CartoCssMapLayer(coreApi,
                    propertyId,
                    buildingId,
                    floorId,
                    styleSource,
                    mapView.getMapView(),
                    mapView.getBaseProjection(),
                    range,
                    visible,
                    useSpatialIndex,
                    placement
            );
            // The name is set after construction, so it is not yet available while the constructor
            // runs.
            layer.setLayerName(this.layerName);
            return layer;
        }
    }
}
