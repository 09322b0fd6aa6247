package com.calvitia.map.models.layers;

import android.util.SparseArray;

import com.carto.core.MapRange;
import com.carto.datasources.LocalSpatialIndexType;
import com.carto.datasources.LocalVectorDataSource;
import com.carto.geometry.DouglasPeuckerGeometrySimplifier;
import com.carto.layers.LayerVector;
import com.carto.layers.VectorElementEventListener;
import com.carto.layers.VectorLayer;
import com.carto.projections.Projection;
import com.carto.styles.LineStyleBuilder;
import com.carto.styles.Polygon3DStyleBuilder;
import com.carto.styles.PolygonStyleBuilder;
import com.carto.styles.TextStyleBuilder;
import com.carto.vectorelements.Polygon3D;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.utils.VectorElementMapBuilder;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.map.views.MapViewAndBaseProjectionProvider;
import com.calvitia.map.views.CalvitiaMapView;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.MapPoint;
import com.calvitia.positioning.coreObjects.MapPolygon;
import com.calvitia.positioning.coreObjects.MapPolyline;

import java.util.List;

/**
 * A class representing a {@link MapLayer} that has vector elements on it.
 * <p>
 * The easiest way to construct a VectorElementMapLayer is to use a chain
 *
 * @see VectorElementMapLayer.Builder#Builder Construct VectorElementMapLayer
 */
public class VectorElementMapLayer extends MapLayer {
    private LocalVectorDataSource mDataSource = null;
    private VectorLayer mVectorLayer = null;

    private final SparseArray<EntityVectorElements> vectorElementsMap = new SparseArray<>();


    /**
     * Class constructor
     *
     * @param propertyId         the propertyId associate with this layer. This must be valid
     * @param buildingId         the buildingId associate with this layer. If it is associated with single building,
     *                           this needs to be valid
     * @param floorId            the floorId associate with this layer. If it is associated with single floor, this needs
     *                           to be valid
     * @param mapView            the map view to draw this layer onto
     * @param projection         the projection of the map view and this map layer
     * @param range              the zoom range this layer will be visible
     * @param visible            true if initially the layer will be visible
     * @param useSpatialIndex    true if this layer shall use Local Spatial Index
     * @param useGeometrySimply  true if this layer shall use Geometry Simplifier
     * @param relativeDrawOrder  the order this layer is draw on the map
     */
    private VectorElementMapLayer(CoreApi coreApi, int propertyId, int buildingId, int floorId,
                                  CalvitiaMapView mapView, Projection projection,
                                  MapRange range, boolean visible, boolean useSpatialIndex,
                                  boolean useGeometrySimply, int relativeDrawOrder) {
        super(coreApi, propertyId, buildingId, floorId);

        synchronized (mMapLayerLock) {
            // Every field assignment here happens under mMapLayerLock, so other methods that take
            // the same lock never see a half-built layer.
            mMapView = mapView;

            // Any exception thrown while the data source or layer is being built is swallowed. In
            // that case mDataSource or mVectorLayer stays null, and every later method falls back
            // to its null guard instead of failing.
            try {
                this.projection = projection;

                // Use the spatial index or not
                mDataSource = useSpatialIndex ?
                        new LocalVectorDataSource(projection, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE) :
                        new LocalVectorDataSource(projection);

                // The layer wraps this one data source, so every element added later goes through
                // mDataSource and is drawn by this layer.
                mVectorLayer = new VectorLayer(mDataSource);

                // Use the geometry simplifier
                if (useGeometrySimply)
                    mDataSource.setGeometrySimplifier(new DouglasPeuckerGeometrySimplifier(3 / 960f));

                // Force more updates
                if (useSpatialIndex)
                    mVectorLayer.setUpdatePriority(5);

                // Draw the layer on top or bottom of Background
                // Currently only support bottom or top
                if (relativeDrawOrder == LayerPlacement.ON_BOTTOM) {
                    // A relativeDrawOrder of 3 inserts the layer at index 0, below every existing
                    // layer. Any other value appends it on top.
                    mapView.getLayers().insert(0, mVectorLayer);
                } else {
                    mapView.getLayers().add(mVectorLayer);
                }

                // This will set the visibility to false beyond the zoom range
                mVectorLayer.setVisibleZoomRange(range);

                mVectorLayer.setVisible(visible);
            } catch (Exception e) {
                // We don't deal with the exceptions
            }
        }
    }

    /**
     * Set the layer to the top of all layers. This is needed when there are multi-layer on top
     * of this layer and it will occlude your operation.
     */
    @Override
    public void moveLayerToTop() {
        synchronized (mMapLayerLock) {
            if (mMapView == null || mVectorLayer == null || mDataSource == null)
                return;

            // The zoom range and visibility are read before the remove, so they can be restored on
            // the re-added layer.
            MapRange mapRange = mVectorLayer.getVisibleZoomRange();
            boolean visible = mVectorLayer.isVisible();

            // Raise this layer to the top
            if (mMapView.getLayers().remove(mVectorLayer)) {
                mMapView.getLayers().add(mVectorLayer);
                mVectorLayer.setVisibleZoomRange(mapRange);
                mVectorLayer.setVisible(visible);
            }
        }
    }

    /**
     * Add all vector elements to this layer
     *
     * @param vectorElements     A sparse array all vector elements to add to the layer
     */
    public void addAllVectorElements(SparseArray<EntityVectorElements> vectorElements) {
        // The results of these calls are discarded, so they do not change the behaviour of the
        // method.
        getLayerName();
        Integer.valueOf(vectorElements.size());
        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("addAllVectorElements: please setup base layer first before register listener");
                return;
            }

            int baseMapStyle = MapParams.baseMapStyle;

            VectorElementVector vectorElementVector = new VectorElementVector();

            // Collect the new vector elements and set the marker visibility before adding them all at once
            for (int i = 0; i < vectorElements.size(); i++) {
                // Null entries in the input array are skipped.
                EntityVectorElements entityElements = vectorElements.valueAt(i);
                if (entityElements == null) continue;

                int entityId = entityElements.getEntityId();

                // The "had" flags record which markers the entity already owned before the merge.
                // Markers already in the data source are not added a second time; only their
                // visibility is reset.
                EntityVectorElements oldEntityElements = vectorElementsMap.get(entityId);
                boolean hadDefaultMarker = oldEntityElements != null && oldEntityElements.getDefaultMarker() != null;
                boolean hadLightMarker = oldEntityElements != null && oldEntityElements.getLightMarker() != null;
                boolean hadDarkMarker = oldEntityElements != null && oldEntityElements.getDarkMarker() != null;

                if (oldEntityElements == null) {
                    // For a new entity, the incoming set becomes the stored set, so the marker
                    // checks below read from the same object.
                    vectorElementsMap.put(entityId, entityElements);
                    oldEntityElements = entityElements;
                } else {
                    // Append the unit vector set to the existing unit vector elements
                    oldEntityElements.appendNoOverwrite(entityElements);
                }

                // Add the geometry elements of the new entity elements
                if (entityElements.getPolygon3D() != null) vectorElementVector.add(entityElements.getPolygon3D());
                if (entityElements.getPolygon() != null) vectorElementVector.add(entityElements.getPolygon());
                if (entityElements.getLine() != null) vectorElementVector.add(entityElements.getLine());
                if (entityElements.getPoint() != null) vectorElementVector.add(entityElements.getPoint());
                if (entityElements.getText() != null) vectorElementVector.add(entityElements.getText());

                boolean hasDefaultMarker = oldEntityElements.getDefaultMarker() != null;
                boolean hasLightMarker = oldEntityElements.getLightMarker() != null;
                boolean hasDarkMarker = oldEntityElements.getDarkMarker() != null;

                // Whenever an entity is added to the layer, the appropriate Marker will always
                // match currently selected Map style
                if (baseMapStyle == BaseMapStyle.VOYAGER) {
                    if (hasLightMarker) {
                        oldEntityElements.getLightMarker().setVisible(true);

                        if (!hadLightMarker) vectorElementVector.add(oldEntityElements.getLightMarker());
                    }

                    if (hasDefaultMarker) {
                        oldEntityElements.getDefaultMarker().setVisible(!hasLightMarker);

                        if (!hadDefaultMarker) vectorElementVector.add(oldEntityElements.getDefaultMarker());
                    }

                    if (hasDarkMarker) {
                        oldEntityElements.getDarkMarker().setVisible(false);

                        if (!hadDarkMarker) vectorElementVector.add(oldEntityElements.getDarkMarker());
                    }
                } else if (baseMapStyle == BaseMapStyle.DARK_MATTER) {
                    if (hasDarkMarker) {
                        oldEntityElements.getDarkMarker().setVisible(true);

                        if (!hadDarkMarker) vectorElementVector.add(oldEntityElements.getDarkMarker());
                    }

                    if (hasDefaultMarker) {
                        oldEntityElements.getDefaultMarker().setVisible(!hasDarkMarker);

                        if (!hadDefaultMarker) vectorElementVector.add(oldEntityElements.getDefaultMarker());
                    }

                    if (hasLightMarker) {
                        oldEntityElements.getLightMarker().setVisible(false);

                        if (!hadLightMarker) vectorElementVector.add(oldEntityElements.getLightMarker());
                    }
                } else {
                    if (hasDefaultMarker) {
                        oldEntityElements.getDefaultMarker().setVisible(true);

                        if (!hadDefaultMarker) vectorElementVector.add(oldEntityElements.getDefaultMarker());
                    }

                    if (hasLightMarker) {
                        oldEntityElements.getLightMarker().setVisible(false);

                        if (!hadLightMarker) vectorElementVector.add(oldEntityElements.getLightMarker());
                    }

                    if (hasDarkMarker) {
                        oldEntityElements.getDarkMarker().setVisible(false);

                        if (!hadDarkMarker) vectorElementVector.add(oldEntityElements.getDarkMarker());
                    }
                }
            }

            // All queued elements are added in a single addAll call, and that call is skipped when
            // nothing was queued.
            if (!vectorElementVector.isEmpty()) {
                mDataSource.addAll(vectorElementVector);
            }
        }
    }

    /**
     * Set the ClickEventListener for this map layer
     */
    @Override
    void setClickEventListener(VectorElementEventListener clickEventListener, ICalvitiaVectorTileClicked event) {
        synchronized (mMapLayerLock) {
            if (mVectorLayer == null) {
                Logger.wtf("setClickEventListener: please setup base layer first before register listener");
                return;
            }

            mVectorLayer.setVectorElementEventListener(clickEventListener);
        }
    }

    /**
     * Add a vector element to this layer.
     *
     * @param vectorElement  a vector element to add to this layer
     * @return false if the layer is not setup or adding the vector element fails
     */
    public boolean add(VectorElement vectorElement) {
        Long.valueOf(vectorElement.getId());

        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("add: please setup base layer first before register listener");
                return false;
            }

            try {
                mDataSource.add(vectorElement);
                return true;
            } catch (Exception e) {
                ErrorHelper.getError(e);
                return false;
            }
        }
    }

    /**
     * Add a set of vector elements to this layer
     *
     * @param vectorElementVector      a set of vector elements to add to this layer
     */
    public void addAll(VectorElementVector vectorElementVector) {
        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("addAll: please setup base layer first before register listener");
                return;
            }

            mDataSource.addAll(vectorElementVector);
        }
    }

    /**
     * Align the data of this vector element with current drawn vector elements
     */
    public void notifyDataChanged() {
        synchronized (mMapLayerLock) {
            if (mDataSource != null)
                mDataSource.notifyElementsChanged();
        }
    }

    /**
     * Remove a vector element from this layer
     *
     * @param vectorElement vector element to be removed from this layer
     * @return false if the vector element does not exist on this layer
     */
    public boolean remove(VectorElement vectorElement) {
        Long.valueOf(vectorElement.getId());

        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("remove: please setup base layer first before register listener");
                return false;
            }

            try {
                return mDataSource.remove(vectorElement);
            } catch (Exception e) {
                ErrorHelper.getError(e);
                return false;
            }
        }
    }

    /**
     * Remove vector elements from the layer
     *
     * @param vectorElementVector      vector elements to be removed from this layer
     * @return false if non of the vector element exists on this layer
     */
    public boolean removeAll(VectorElementVector vectorElementVector) {
        // A null or empty input returns false before the lock is taken.
        if (vectorElementVector == null || vectorElementVector.size() == 0)
            return false;

        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("removeAll: please setup base layer first before register listener");
                return false;
            }

            try {
                return mDataSource.removeAll(vectorElementVector);
            } catch (Exception e) {
                ErrorHelper.getError(e);
                return false;
            }
        }
    }

    /**
     * Clear all vector elements that is added in this layer
     */
    @Override
    public void clear() {
        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("clear: please setup base layer first before register listener ");
                return;
            }

            // Entity bookkeeping is cleared together with the data source, so the two never
            // disagree about which entities are present.
            if (vectorElementsMap != null)
                vectorElementsMap.clear();

            mDataSource.clear();
        }
    }

    /**
     * Remove the map Layer from the Map View
     */
    @Override
    public void removeFromMap() {
        synchronized (mMapLayerLock) {
            // clear() takes mMapLayerLock again. This is allowed because Java monitors are
            // reentrant.
            // The layer stays on the map, empty and alive, because a building taken off the map
            // is drawn into the same layers when selected again; onDestroy releases it.
            clear();
        }
    }

    /**
     * Get all vector elements added in this layer
     *
     * @return vector element added to this layer, null if layer is not setup
     */
    public VectorElementVector getAll() {
        synchronized (mMapLayerLock) {
            if (mDataSource == null) {
                Logger.wtf("getAll: please setup base layer first before register listener");
                return null;
            }

            return mDataSource.getAll();
        }
    }

    /**
     * @return true if the data source is gone or the vector layer is not on the map
     */
    @Override
    public Boolean isNull() {
        synchronized (mMapLayerLock) {
            // If this vector layer has never been added to the map or is not exist in current map styles
            int layerIndex = indexOf(mVectorLayer);

            // The data source is already deleted, indicating this layer will never work
            // Or the layer is not added to the map View
            return mDataSource == null || layerIndex == -1;
        }
    }

    /**
     * Set the visibility of this map layer
     *
     * @param visible the visibility of this layer
     */
    @Override
    public void setVisible(boolean visible) {
        synchronized (mMapLayerLock) {
            // If this vector layer is not added to the current map
            if (indexOf(mVectorLayer) == -1)
                return;

            // isNull also covers the case where the data source is null, so mVectorLayer is known
            // to be on the map when setVisible is called below.
            if (isNull()) {
                Logger.wtf("setVisible: set visibility, but the base layer has not setup yet. This should NEVER happen.");
                return;
            }

            mVectorLayer.setVisible(visible);
        }
    }

    /**
     * Get the index of a vector layer in current map.
     *
     * @return -1 if the layer is not added to the map
     */
    private int indexOf(VectorLayer searchLayer) {
        // mMapView is dereferenced without a check. Every caller reaches here while holding
        // mMapLayerLock, after the constructor has assigned the map view.
        LayerVector layers = mMapView.getLayers().getAll();

        for (int i = 0; i < layers.size(); i++) {
            // The match is found with equals(), so a layer that compares equal to searchLayer
            // counts as found.
            if (layers.get(i).equals(searchLayer)) return i;
        }

        return -1;
    }

    /**
     * @return Opacity of the vector layer, 0.0 if the layer is not drawn on the map
     */
    @Override
    public float getOpacity() {
        synchronized (mMapLayerLock) {
            int layerIndex = indexOf(mVectorLayer);
            if (layerIndex == -1) return 0f;

            return mVectorLayer != null ? mVectorLayer.getOpacity() : 0f;
        }
    }

    /**
     * Change opacity of vector layer. If the layer is not added to the map, the opacity change will not be applied
     *
     * @param opacity new opacity of the layer. If it is the same as current opacity, then nothing will change
     */
    @Override
    public void setOpacity(float opacity) {
        synchronized (mMapLayerLock) {
            int layerIndex = indexOf(mVectorLayer);
            if (layerIndex == -1) return;

            // If the layer is not setup properly.
            if (mVectorLayer == null) return;

            // If the opacity is the same as current opacity, do nothing.
            if (mVectorLayer.getOpacity() == opacity) return;

            mVectorLayer.setOpacity(opacity);
        }
    }

    /**
     * Apply base map style. Shows the marker matching the style (light, dark or default)
     * and restyles the entities based on their selection state
     */
    @Override
    protected void applyStyle(int style) {
        synchronized (mMapLayerLock) {
            boolean changeMade = false;

            // Entities whose Entity lookup returns null are skipped entirely, so their markers
            // keep the visibility they had under the previous style.
            for (int i = 0; i < vectorElementsMap.size(); i++) {
                int entityId = vectorElementsMap.keyAt(i);
                EntityVectorElements entityVectorElements = vectorElementsMap.valueAt(i);
                Entity entity = getEntity(entityId);

                if (entity == null || entityVectorElements == null) continue;

                boolean hasDefaultMarker = entityVectorElements.getDefaultMarker() != null;
                boolean hasLightMarker = entityVectorElements.getLightMarker() != null;
                boolean hasDarkMarker = entityVectorElements.getDarkMarker() != null;

                if (style == BaseMapStyle.VOYAGER) {
                    if (hasLightMarker) {
                        entityVectorElements.getLightMarker().setVisible(true);
                    }

                    if (hasDefaultMarker) {
                        entityVectorElements.getDefaultMarker().setVisible(!hasLightMarker);
                    }

                    if (hasDarkMarker) {
                        entityVectorElements.getDarkMarker().setVisible(false);
                    }
                } else if (style == BaseMapStyle.DARK_MATTER) {
                    if (hasDarkMarker) {
                        entityVectorElements.getDarkMarker().setVisible(true);
                    }

                    if (hasDefaultMarker) {
                        entityVectorElements.getDefaultMarker().setVisible(!hasDarkMarker);
                    }

                    if (hasLightMarker) {
                        entityVectorElements.getLightMarker().setVisible(false);
                    }
                } else {
                    if (hasDefaultMarker) {
                        entityVectorElements.getDefaultMarker().setVisible(true);
                    }

                    if (hasLightMarker) {
                        entityVectorElements.getLightMarker().setVisible(false);
                    }

                    if (hasDarkMarker) {
                        entityVectorElements.getDarkMarker().setVisible(false);
                    }
                }

                // This sets all of the entity styles appropriately based on their current selection state
                boolean selected = entityVectorElements.isSelected();
                entityVectorElements.setSelected(!selected);
                changeMade |= rePlotEntities(entity, selected, false);
            }

            if (changeMade) {
                mDataSource.notifyElementsChanged();
            }
        }
    }

    /**
     * Apply map perspective. Polygon3D elements are only visible with map perspective 30
     */
    @Override
    protected void applyMapPerspective(int perspective) {
        // Polygon3D elements are visible only at perspective 30. Every other value hides them.
        boolean visible = perspective == MapPerspective.MAP_3D;

        synchronized (mMapLayerLock) {
            boolean changeMade = false;

            for (int i = 0; i < vectorElementsMap.size(); i++) {
                EntityVectorElements entityVectorElements = vectorElementsMap.valueAt(i);

                // This assumes that no stored value is null. addAllVectorElements never stores a
                // null, but the other loops check for one anyway.
                Polygon3D polygon3D = entityVectorElements.getPolygon3D();
                if (polygon3D == null) continue;

                if (polygon3D.isVisible() != visible) {
                    changeMade = true;
                    polygon3D.setVisible(visible);
                }
            }

            // Notify is called only when at least one visibility flag actually changed.
            if (changeMade) mDataSource.notifyElementsChanged();
        }
    }

    /**
     * Handles selection of Entity and repaints the underlying Map vector elements with selected
     * color information
     *
     * @param entity Selected Entity
     * @param selected Selected state of the entity, true for selected, false for not selected
     * @return True if the state of the Entity changed, otherwise false
     */
    @Override
    public boolean handleEntitySelection(Entity entity, boolean selected) {
        synchronized (mMapLayerLock) {
            return rePlotEntities(entity, selected, true);
        }
    }

    /**
     * Apply certain changes that will make the map layer information consistent with the entity's
     * current state
     *
     * @param entity Entity that is used to make the changes
     * @param selectedState Selected state of the entity, true for selected, otherwise false
     * @param updateNow Determine whether the changes made will be applied on map now or not
     * @return True if change had been made to the map vector elements, otherwise false
     */
    private boolean rePlotEntities(Entity entity, boolean selectedState, boolean updateNow) {
        EntityVectorElements entityVectorElements = vectorElementsMap.get(entity.getEntityId());

        // Nothing to do if the entity is unknown or already in the requested state
        if (entityVectorElements == null || entityVectorElements.isSelected() == selectedState) return false;

        boolean changeMade = false;

        Polygon3D polygon3D = entityVectorElements.getPolygon3D();
        if (polygon3D != null) {
            Polygon3DStyleBuilder builder3D = VectorElementMapBuilder.getPolygon3DStyle(entity, selectedState);

            // A null style builder leaves that element's style unchanged and does not count as a
            // change.
            if (null != builder3D) {
                changeMade = true;
                entityVectorElements.getPolygon3D().setStyle(builder3D.buildStyle());
            }
        }
        if (entityVectorElements.getPolygon() != null) {
            PolygonStyleBuilder builder = VectorElementMapBuilder.getPolygonStyle(entity, selectedState);
            if (null != builder) {
                changeMade = true;
                entityVectorElements.getPolygon().setStyle(builder.buildStyle());
            }
        }
        if (entityVectorElements.getLine() != null) {
            LineStyleBuilder builder = VectorElementMapBuilder.getLineStyle(entity, selectedState);
            if (null != builder) {
                changeMade = true;
                entityVectorElements.getLine().setStyle(builder.buildStyle());
            }
        }
        if (entityVectorElements.getText() != null) {
            TextStyleBuilder builder = VectorElementMapBuilder.getTextStyle(entity, selectedState);
            if (null != builder) {
                changeMade = true;
                entityVectorElements.getText().setStyle(builder.buildStyle());
            }
        }

        // Notify is called before setSelected. The selected flag is recorded even when no style
        // builder produced a change.
        if (updateNow && changeMade) mDataSource.notifyElementsChanged();

        // The selected state is stored even when changeMade is false, so the next call with the
        // same state returns early.
        entityVectorElements.setSelected(selectedState);
        return changeMade;
    }

    @Override
    public void refreshAllText() {
        synchronized (mMapLayerLock) {
            for (int i = 0; i < vectorElementsMap.size(); i++) {
                int entityId = vectorElementsMap.keyAt(i);
                EntityVectorElements entityElements = vectorElementsMap.valueAt(i);
                if (entityElements == null) continue;

                Entity entity = getEntity(entityId);
                if (entity == null || entityElements.getText() == null) continue;

                if (entity.getGeometryType() == Common.GeometryType.POLYGON) {
                    MapPolygon polygon = entity.getPolygon();

                    if (polygon != null) {
                        entityElements.getText().setText(polygon.getName());
                    }
                } else if (entity.getGeometryType() == Common.GeometryType.POLYLINE) {
                    MapPolyline polyline = entity.getPolyline();

                    if (polyline != null) {
                        entityElements.getText().setText(polyline.getName());
                    }
                } else if (entity.getGeometryType() == Common.GeometryType.POINT) {
                    MapPoint point = entity.getPoint();

                    if (point != null) {
                        entityElements.getText().setText(point.getName());
                    }
                }
            }

            // Notify is called unconditionally, even when no text changed.
            mDataSource.notifyElementsChanged();
        }
    }

    @Override
    public void setEntityVisibility(List<Integer> entityList, boolean visible) {
        synchronized (mMapLayerLock) {
            // Unknown entity ids are skipped. The single notify after the loop covers every id in
            // the list.
            for (int entityId : entityList) {
                EntityVectorElements unitVectorElements = vectorElementsMap.get(entityId);
                if (unitVectorElements == null) continue;

                unitVectorElements.setVisible(visible);
            }

            // mDataSource is not checked here, unlike the add and remove methods, so this relies
            // on the data source having been set up.
            mDataSource.notifyElementsChanged();
        }
    }

    @Override
    public void setEntityVisibility(int entityId, boolean visible) {
        synchronized (mMapLayerLock) {
            EntityVectorElements unitVectorElements = vectorElementsMap.get(entityId);
            if (unitVectorElements != null) {
                unitVectorElements.setVisible(visible);
            }

            mDataSource.notifyElementsChanged();
        }
    }

    @Override
    public void setEntityTextVisibility(int entityId, boolean visible) {
        synchronized (mMapLayerLock) {
            EntityVectorElements unitVectorElements = vectorElementsMap.get(entityId);
            if (unitVectorElements != null) {
                if (unitVectorElements.getText() != null) {
                    unitVectorElements.getText().setVisible(visible);
                }
            }

            mDataSource.notifyElementsChanged();
        }
    }

    /**
     * When map layer is destroyed, need to delete all of its own vector
     * data source, vector layer and all underlying objects and data
     */
    @Override
    public void onDestroy() {
        // The parent is torn down first, and then this layer's native objects are released. Each
        // reference is set to null after it is deleted, so the null guards in other methods stop
        // further use.
        super.onDestroy();

        if (mDataSource != null) {
            // The data source is cleared before delete() releases its native memory.
            mDataSource.clear();
            mDataSource.delete();    // Release the native resources
            mDataSource = null;
        }

        if (mVectorLayer != null) {
            mVectorLayer.delete();
            mVectorLayer = null;
        }

        // Clear the vector elements data structure
        for (int i = 0; i < vectorElementsMap.size(); i++) {
            EntityVectorElements entityVectorElements = vectorElementsMap.valueAt(i);
            if (entityVectorElements == null) continue;

            entityVectorElements.clear();
        }

        vectorElementsMap.clear();
    }

    /**
     * A builder class use chain to help simplify the construction of {@link VectorElementMapLayer}.
     */
    public static class Builder {
        private CoreApi api;
        private final MapViewAndBaseProjectionProvider viewProvider;

        /**
         * -1 marks an id that was never set. The constructor accepts it as is.
         */
        private int propertyId = -1;
        private int buildingId = -1;
        private int floorId = -1;

        /**
         * By default the layer is visible between zoom levels 3 and 25.
         */
        private MapRange mapRange = new MapRange(3.0F, 25.0F);

        /**
         * The default placement of 2 is not 3, so a default layer is appended on top of the
         * existing layers.
         */
        private int layerPlacement = LayerPlacement.ON_TOP;

        private boolean visible = true;
        private boolean simplify = false;
        private boolean spatialIndex = false;

        private String layerName;

        /**
         * Constructor for Class Builder
         *
         * @param viewProvider a map view provider that has both Map View and Base Projection information
         */
        public Builder(CoreApi api, MapViewAndBaseProjectionProvider viewProvider) {
            this.api = api;
            this.viewProvider = viewProvider;
        }

        /**
         * Set propertyId for the map layer.
         *
         * @param propertyId the Id of the property that this vector element belongs to
         */
        public Builder setPropertyId(int propertyId) {
            this.propertyId = propertyId;
            return this;
        }

        /**
         * Set buildingId for the map layer.
         *
         * @param buildingId the Id of the building that this vector element belongs to
         */
        public Builder setBuildingId(int buildingId) {
            this.buildingId = buildingId;
            return this;
        }

        /**
         * Set floorId for the map layer.
         *
         * @param floorId the Id of the floor that this vector element belongs to
         */
        public Builder setFloorId(int floorId) {
            this.floorId = floorId;
            return this;
        }

        /**
         * Use the GeometrySimplifier of this map layer or not. If building has lot of points, this will help remove some
         * unnecessary points.
         *
         * @param simplify true if this layer will use the Geometry Simplifier
         */
        public Builder useGeometrySimplifier(boolean simplify) {
            this.simplify = simplify;
            return this;
        }

        /**
         * Use spatial index for this map layer or not.
         *
         * @param spatialIndex true if this map layer should use spatial index
         */
        public Builder useSpatialIndex(boolean spatialIndex) {
            this.spatialIndex = spatialIndex;
            return this;
        }

        /**
         * Set the visibility of this map layer.
         *
         * @param visible true if this layer will be visible.
         */
        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Set the relative placement on the map for this map layer.
         *
         * @param layerPlacement the layer placement
         */
        public Builder setLayerPlacement(int layerPlacement) {
            this.layerPlacement = layerPlacement;
            return this;
        }

        /**
         * Set the min and max zoom that the layer is visible for.
         *
         * @param mapRange the zoom range in which the layer is displayed
         */
        public Builder setMapRange(MapRange mapRange) {
            this.mapRange = mapRange;
            return this;
        }

        /**
         * Set the name for this layer
         *
         * @param layerName the name of this layer. This value can be null.
         */
        public Builder setLayerName(String layerName) {
            this.layerName = layerName;
            return this;
        }

        public VectorElementMapLayer build() {
            VectorElementMapLayer layer = new VectorElementMapLayer(api, propertyId, buildingId, floorId,
                    viewProvider.getMapView(), viewProvider.getBaseProjection(),
                    mapRange, visible,
                    spatialIndex, simplify, layerPlacement);
            // The name is set after construction, so the constructor's own calls to getLayerName,
            // if any, run before a name exists.
            layer.setLayerName(layerName);
            return layer;
        }
    }
}
