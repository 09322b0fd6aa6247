/*
 * Abstract base for map layers that holds the property, building and floor ids a layer belongs to,
 * along with the core API, view and projection; drawing, visibility, styling and selection are
 * left to subclasses. The id constructor classifies the layer with getMapDataType and caches the
 * matching property or building data from the core API's managers, and getEntity later searches
 * that data. The name-only constructor sets no ids or data, so such a layer reports
 * UNKNOWN_DATA_TYPE and finds no entities. onDestroy drops the cached data, view and projection
 * references.
 */
package com.calvitia.map.models.layers;

import com.carto.layers.VectorElementEventListener;
import com.carto.projections.Projection;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.views.CalvitiaMapView;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.PropertyData;

import java.util.List;

public abstract class MapLayer {

    /**
     * Lock object offered to subclasses; nothing in this class synchronizes on it.
     */
    protected final Object mMapLayerLock = new Object();
    protected Projection projection;
    protected CoreApi coreApi;
    protected CalvitiaMapView mMapView = null;
    protected String layerName;
    /**
     * -1 marks an unset id; getMapDataType treats any id at or below zero as absent.
     */
    protected int propertyId = -1;
    protected int buildingId = -1;
    protected int floorId = -1;
    private BuildingData buildingData = null;
    private PropertyData propertyData = null;

    public MapLayer(CoreApi coreApi, int propertyId, int buildingId, int floorId) {
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.coreApi = coreApi;
        // Only one of buildingData and propertyData gets filled, chosen by the ids: property 5,
        // building 12, floor 3 caches building 12's data and not property 5's.
        Common.MapDataType dataType = getMapDataType();
        if (dataType == Common.MapDataType.PROPERTY) {
            this.propertyData = coreApi.propertyManager().getCached(propertyId);
        } else if (dataType == Common.MapDataType.BUILDING) {
            this.buildingData = coreApi.buildingManager().getCachedBuildingData(buildingId);
        }
    }

    public MapLayer(String layerName) {
        this.layerName = layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    abstract void setClickEventListener(VectorElementEventListener vectorElementEventListener, ICalvitiaVectorTileClicked clickListener);

    public abstract void setVisible(boolean visible);
    public abstract void setEntityVisibility(int entityId, boolean visibility);
    public abstract void setEntityVisibility(List<Integer> entityIds, boolean visibility);
    public abstract void setEntityTextVisibility(int entityId, boolean visibility);
    public abstract void clear();
    public abstract void refreshAllText();
    public abstract void moveLayerToTop();
    public abstract void removeFromMap();
    protected abstract void applyStyle(int style);
    protected abstract void applyMapPerspective(int perspective);
    public abstract boolean handleEntitySelection(Entity selectedEntity, boolean selected);

    public abstract Boolean isNull();
    public abstract void setOpacity(float opacity);
    public abstract float getOpacity();

    /**
     * Building data is tried first; returns null when neither was cached, as for layers made with
     * the name-only constructor.
     */
    protected Entity getEntity(int entityId) {
        if (buildingData != null) {
            return buildingData.getEntity(entityId);
        }
        if (propertyData != null) {
            return propertyData.getEntity(entityId);
        }
        return null;
    }

    protected Common.MapDataType getMapDataType() {
        // A building layer needs a floor as well: property 5, building 12, floor -1 yields
        // PROPERTY, and all three at or below zero yield UNKNOWN_DATA_TYPE.
        if (buildingId > 0 && floorId > 0) {
            return Common.MapDataType.BUILDING;
        } else if (propertyId > 0) {
            return Common.MapDataType.PROPERTY;
        } else {
            return Common.MapDataType.UNKNOWN_DATA_TYPE;
        }
    }

    public String getLayerName() {
        return layerName;
    }

    @Override
    public String toString() {
        return "MapLayer{" +
                "layerName='" + layerName + '\'' +
                '}';
    }

    /**
     * Plain int constants 1, 2 and 3, passed to the layer builder's setLayerPlacement.
     */
    public static class LayerPlacement {
        public static final int DEFAULT = 1;
        public static final int ON_TOP = DEFAULT + 1;
        public static final int ON_BOTTOM = ON_TOP + 1;
    }

    /**
     * Keeps the name, ids and core API and releases only the data, view and projection references.
     */
    public void onDestroy() {
        buildingData = null;
        propertyData = null;
        mMapView = null;
        projection = null;
    }
}
