package com.calvitia.map.models.layers;

import android.util.SparseArray;

import com.carto.layers.VectorElementEventListener;
import com.carto.vectorelements.VectorElementVector;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppFloorInfo;
import com.calvitia.corepositioning.cppObjects.swig.FloorInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorPolygon;
import com.calvitia.corepositioning.cppObjects.swig.IntVector;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.map_overlay.MapOverlayItems;
import com.calvitia.map.utils.MapHelper;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapViewAndBaseProjectionProvider;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.FloorInfo;

/**
 * Holds one FloorLayer per floor of a building, keyed by floor id, and tracks which floor is
 * shown.
 */
public class BuildingLayers {
    private final int mBuildingId;
    private final int mPropertyId;
    /**
     * Stays -1 until a default floor is built or switchFloor succeeds.
     */
    private int mCurFloorId = -1;
    /**
     * Also used as the lock for the bulk floor operations below.
     */
    private final SparseArray<FloorLayer> mFloorLayers = new SparseArray<>();
    private final CalvitiaMapApi mapApi;
    /** Map zoom based opacity threshold - calculated in {@link #getZoomOpacityTh()} */
    private Float zoomOpacityTh = null;

    /**
     * Constructor
     * @param buildingData - {@link CppBuildingData} object
     * @param elementEventListener - {@link VectorElementEventListener}
     * @param mapClickListener - {@link ICalvitiaVectorTileClicked} object
     * @param mapViewAndProjectionProvider - cached {@link MapViewAndBaseProjectionProvider}
     * @param mapApi - the map api
     * @param assetPackageHolder - the style package passed on to each floor layer
     */
    BuildingLayers(CppBuildingData buildingData
            , VectorElementEventListener elementEventListener
            , ICalvitiaVectorTileClicked mapClickListener
            , MapViewAndBaseProjectionProvider mapViewAndProjectionProvider
            , CalvitiaMapApi mapApi
            , ZippedAssetPackageHelper.AssetPackageHolder assetPackageHolder){
        this.mapApi = mapApi;
        mBuildingId = buildingData.getBuildingId();
        mPropertyId = buildingData.getPropertyId();

        CppBuildingInfo buildingInfo = buildingData.getBuildingInfo();
        // With no building info, the object is left with no floor layers.
        if(buildingInfo == null) {
            Logger.wtf("BuildingLayers: Cannot initialize BuildingLayers: Building Info is null");
            return;
        }

        FloorInfoMap floorInfoMap = buildingInfo.getFloorInfoMap();
        if(floorInfoMap == null) {
            return;
        }

        // Floor order follows this list, and each floor's position in it becomes its layer index.
        IntVector floorIds = buildingInfo.getFloorIds();

        int vectorSize = floorIds.size();
        for(int i = 0; i < vectorSize; ++i){
            int floorId = floorIds.get(i);
            CppFloorInfo floorInfo = floorInfoMap.get(floorId);
            // Floor ids with no info entry are skipped.
            if(floorInfo == null)
                continue;

            FloorInfo calvitiaFloorInfo;
            boolean defaultFloor;

            FloorVars floorVars;
            try {
                MetadataRepository metadataRepository = ((CalvitiaCoreApi)mapApi.getCoreApi()).getMetadataRepository();
                calvitiaFloorInfo = new FloorInfo(floorInfo, metadataRepository);
                floorVars = new FloorVars();
                floorVars.setFloorId(floorId);
                floorVars.setFloorNumber(floorInfo.getFloorNumber());
                floorVars.setLongName(calvitiaFloorInfo.getLongName());
                floorVars.setShortName(calvitiaFloorInfo.getShortName());
                floorVars.setZ(floorInfo.getZ());
                // Index of the floor within the building's floor id list
                floorVars.setLayerIndex(i);
                defaultFloor = floorId == buildingInfo.getDefaultFloorId();
            } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                continue;
            }
            // A later put with the same floor id replaces the earlier layer.
            mFloorLayers.put(floorId, new FloorLayer(mBuildingId, floorVars, elementEventListener, mapClickListener, defaultFloor, mapViewAndProjectionProvider, mapApi, assetPackageHolder));
            // The current floor is set only when the default floor's layer was built;
            // otherwise it stays -1.
            if(defaultFloor)
                mCurFloorId = floorId;
        }
    }

    /**
     * Check if the layer is null.
     * One or more layers may still be valid.
     * @return true if one or more floor layers are null,
     * false if none of the floor layers is null.
     */
    public boolean isNull(){
        // Holds the lock so the count and indexes stay valid while looping.
        synchronized(mFloorLayers) {
            for (int i = 0; i < mFloorLayers.size(); i++) {
                if (mFloorLayers.valueAt(i).isNull()) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Shows only the given floor, hides the others, and resets every layer to full opacity.
     * Returns false and changes nothing if the floor id is unknown.
     */
    public boolean setVisible(int floorId){
        FloorLayer curLayer = mFloorLayers.get(floorId);
        if(curLayer == null){
            return false;
        }

        boolean hasNotified = false;
        for(int i = 0; i < mFloorLayers.size(); ++i){
            FloorLayer layer = mFloorLayers.valueAt(i);
            if(layer == null)
                continue;
            int layerFloorId = mFloorLayers.keyAt(i);
            layer.setVisible(layerFloorId == floorId);
            layer.setOpacity(1);
            // The floor selector is notified at most once, and only when the target floor was
            // found.
            if(!hasNotified && layerFloorId == floorId){
                mapApi.notifyMapFloorSelectorChanged(mPropertyId, mBuildingId, floorId);
                hasNotified = true;
            }
        }

        return hasNotified;
    }

    /**
     * Does nothing if the floor is already current or has no layer.
     */
    public void switchFloor(int floorId){
        Logger.vStacktrace("switchFloor: Stack trace");

        synchronized (mFloorLayers) {

            if (mCurFloorId == floorId) {
                return;
            }

            // The current floor is updated only after visibility succeeds, so an unknown id keeps
            // the old floor.
            boolean setVisibilitySuccess = setVisible(floorId);
            if (!setVisibilitySuccess) {
                return;
            }
            mCurFloorId = floorId;

            if (MapParams.enableMapOverlayFeature.get()) {
                updateMapOverlay(mPropertyId, mBuildingId, floorId);
            }
        }
    }

    /**
     * Update the vector elements for the floor layer map overlay
     * @param propertyId property id
     * @param buildingId building id
     * @param floorId floor id
     */
    public void updateMapOverlay(int propertyId, int buildingId, int floorId) {
        // Assumes a layer exists for floorId; switchFloor only calls this after setVisible
        // confirmed it.
        VectorElementMapLayer overlayLayer = mFloorLayers.get(floorId).getOverlayLayer();
        if (overlayLayer == null) {
            return;
        }

        VectorElementVector existingOverlays = overlayLayer.getAll();
        // Overlays already present are kept, so the repository is queried only once per floor
        // layer.
        if (existingOverlays != null && existingOverlays.size() > 0) {
            return;
        }

        mapApi.mapOverLayRepository().getFloorMapOverlays(propertyId, buildingId, floorId, (floorOverlayDataItems) -> {
            VectorElementVector overlayVector = MapOverlayItems.convert(floorOverlayDataItems, this.mapApi.getZoom());
            // The callback may run later, so the layer is cleared before adding to avoid duplicate
            // overlays.
            overlayLayer.clear();
            if (! overlayVector.isEmpty()) {
                overlayLayer.addAll(overlayVector);
            }
            // Notifies even when the result is empty, so the cleared layer is redrawn.
            overlayLayer.notifyDataChanged();
        });
    }

    public FloorLayer getCurFloorLayer() {
        // Returns null when no current floor is set (-1).
        return mFloorLayers.get(mCurFloorId);
    }
    /**
     * Returns the live array; callers iterating it should hold its lock.
     */
    public SparseArray<FloorLayer> getFloorLayers(){ return mFloorLayers; };

    /**
     * Removes all routing vector elements
     */
    public void clearRoutingLayers(){
        synchronized(mFloorLayers) {
            int layerCount = mFloorLayers.size();
            for (int i = 0; i < layerCount; i++) {
                FloorLayer curLayer = mFloorLayers.valueAt(i);
                curLayer.clearRoutingLayer();
                curLayer.setRoutingLayerVisibility(false);
            }
        }
    }

    /**
     * Removes all overlay vector elements
     */
    public void clearOverlayLayers(){
        synchronized(mFloorLayers) {
            int layerCount = mFloorLayers.size();
            for (int i = 0; i < layerCount; i++) {
                FloorLayer curLayer = mFloorLayers.valueAt(i);
                curLayer.clearOverlayLayer();
            }
        }
    }

    /**
     * Removes all pin vector elements
     */
    public void clearPinLayers(){
        synchronized(mFloorLayers) {
            for (int i = 0; i < mFloorLayers.size(); i++) {
                FloorLayer curLayer = mFloorLayers.valueAt(i);
                curLayer.clearPinLayer();
            }
        }
    }

    /**
     * Return the floor layer for the given floorId
     * @param id - floorId
     * @return {@link FloorLayer}
     */
    public FloorLayer getFloorLayer(int id){
        return mFloorLayers.get(id);
    }

    public void deleteFromMap(){
        // Each layer is cleared before it is removed from the map.
        synchronized(mFloorLayers) {
            for (int i = 0; i < mFloorLayers.size(); i++) {
                FloorLayer curLayer = mFloorLayers.valueAt(i);
                // Clear all layers first
                curLayer.clearAllLayers();
                // Remove layer from map
                curLayer.removeFromMap();
            }
        }
    }
    public Integer getCurrentFloorId(){
        return mCurFloorId;
    }

    public int getBuildingId() {
        return mBuildingId;
    }

    /** Zoom Level that is the opacity threshold of this building.
     * Derived from the bounds of the building boundary and
     * kept once it has been found. */
    public Float getZoomOpacityTh(){
        // A null result is not cached, so the lookup is retried on each call until a boundary is
        // cached.
        if (zoomOpacityTh == null) {
            zoomOpacityTh = findZoomOpacity(mapApi.getCoreApi(), mBuildingId);
        }

        return zoomOpacityTh;
    }

    /**
     * Returns the zoom at which the building boundary fills the view, or null if the building
     * data, boundary or bounds are missing.
     */
    private static Float findZoomOpacity(CoreApi api, int buildingId) {
        Float result;

        // Find building boundary
        IMercatorPolygon buildingBoundary = null;
        BuildingData buildingData = api.buildingManager().getCachedBuildingData(buildingId);
        if (buildingData != null) {
            buildingBoundary = buildingData.getBuildingBoundary();
        }
        if (buildingBoundary == null) {
            return null;
        }

        // Convert boundary to MapBounds, then to zoom
        CalvitiaMapBounds mapBounds = MapHelper.Zooms.toMapBounds(buildingBoundary.getBoundary());
        if (mapBounds == null) {
            return null;
        }
        result = MapHelper.Zooms.getZoomByMapBounds(mapBounds);

        BuildingInfo buildingInfo = buildingData.getBuildingInfo();
        String name = buildingInfo != null ? buildingInfo.getLongName() : String.valueOf(buildingId);

        return result;
    }

    /**
     * Set the opacity in all the floors for this building
     * @param opacity - 0.0 - 1.0
     */
    public void setOpacity(float opacity) {
        synchronized(mFloorLayers) {
            int layerCount = mFloorLayers.size();
            for (int i = 0; i < layerCount; i++) {
                FloorLayer floorLayer = mFloorLayers.valueAt(i);
                floorLayer.setOpacity(opacity);
            }
        }
    }

    /**
     * Apply the latest text styles across all floor layers
     * after updating the default text style
     */
    void refreshAllText() {
        synchronized(mFloorLayers) {
            for (int i = 0; i < mFloorLayers.size(); i++) {
                FloorLayer curLayer = mFloorLayers.valueAt(i);
                curLayer.refreshAllText();
            }
        }
    }

    /**
     * Apply the map style for all floor layers of this building
     * @param styleId - the map style id
     */
    void applyStyle(int styleId) {
        synchronized(mFloorLayers) {
            int layerCount = mFloorLayers.size();
            for (int i = 0; i < layerCount; i++) {
                FloorLayer floorLayer = mFloorLayers.valueAt(i);
                floorLayer.applyStyle(styleId);
            }
        }
    }

    /**
     * Apply the map perspective for all floor layers of this building
     * @param styleId - the map perspective id
     */
    void applyMapPerspective(int mapPerspective) {
        synchronized(mFloorLayers) {
            int layerCount = mFloorLayers.size();
            for (int i = 0; i < layerCount; i++) {
                FloorLayer floorLayer = mFloorLayers.valueAt(i);
                floorLayer.applyMapPerspective(mapPerspective);
            }
        }
    }

    public void onDestroy() {
        // Does not take the lock, unlike the other bulk operations.
        int layerCount = mFloorLayers.size();
        for (int i = 0; i < layerCount; i++) {
            FloorLayer floorLayer = mFloorLayers.valueAt(i);
            floorLayer.onDestroy();
        }
        // Clears the array, so later lookups return null and the loops do nothing.
        mFloorLayers.clear();
    }
}
