/*
 * Builds and owns the six map layers that draw one floor of one building, and passes style,
 * perspective, visibility, opacity, click, selection and highlight calls on to them. The
 * constructor looks up the building's property id, creates the layers in a fixed order, and then
 * attaches click listeners to each one. The mLayers list is the shared state, and most methods
 * lock on it while iterating. Typed fields keep direct references to single layers for the
 * per-layer clear, add and visibility helpers, and onDestroy releases the layers and empties both
 * the list and those fields.
 */
package com.calvitia.map.models.layers;

import com.carto.core.MapRange;
import com.carto.layers.VectorElementEventListener;
import com.carto.vectorelements.VectorElement;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.views.MapViewAndBaseProjectionProvider;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;

import java.util.ArrayList;
import java.util.List;

public class FloorLayer {

  /**
   * Zoom bounds shared by every layer of the floor; setLayers builds one MapRange from them.
   */
  public static final short DEFAULT_MIN_MAP_RANGE = 14;
  public static final short DEFAULT_MAX_MAP_RANGE = 25;

  private final CalvitiaMapApi mapApi;
  private final CoreApi coreApi;
  private final FloorVars mFloorVars;

  /**
   * Holds the layers in creation order: entity, overlay, icons, routing, pins, plotting. It also
   * serves as the lock object for the synchronized iterations below.
   */
  private final List<MapLayer> mLayers = new ArrayList<>();

  private VectorElementMapLayer mOverlayLayer;
  private VectorElementMapLayer mIconLayer;
  private VectorElementMapLayer mRoutingLayer;
  private VectorElementMapLayer mPlottingLayer;
  private VectorElementMapLayer mPinLayer;
  private CartoCssMapLayer mEntityLayer;

  private int mPropertyId = -1;
  private int mBuildingId = -1;

  /**
   * Set only by finishDrawing and never reset here, so isDrawn reports whether drawing has
   * finished at least once.
   */
  private boolean mIsDrawn = false;

  FloorLayer(int buildingId, FloorVars floorVars, VectorElementEventListener vectorElementEventListener,
      ICalvitiaVectorTileClicked indoorElementClick, boolean visible,
      MapViewAndBaseProjectionProvider mapViewProvider, CalvitiaMapApi mapApi,
      ZippedAssetPackageHelper.AssetPackageHolder assetPackageProvider) {
    // The property id is resolved before setLayers runs, because every layer builder is given it.
    this.mPropertyId = MapDataManager.getInstance().getPropertyIdByBuildingId(buildingId);
    this.mBuildingId = buildingId;
    this.mFloorVars = floorVars;
    floorVars.getFloorId();
    this.mapApi = mapApi;
    this.coreApi = mapApi.getCoreApi();
    // Layers must exist before listeners are attached, because setIndoorClickListeners iterates
    // mLayers; with the calls swapped it would find an empty list.
    setLayers(mapViewProvider, visible, assetPackageProvider);
    setIndoorClickListeners(vectorElementEventListener, indoorElementClick);
  }

  void applyStyle(int mapStyle) {
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        layer.applyStyle(mapStyle);
      }
    }
  }

  void applyMapPerspective(int mapPerspective){
    synchronized (mLayers) {
      for (MapLayer layer : this.mLayers) {
        layer.applyMapPerspective(mapPerspective);
      }
    }
  }

  private void setLayers(MapViewAndBaseProjectionProvider mapViewProvider,
      boolean visible, ZippedAssetPackageHelper.AssetPackageHolder assetPackageProvider) {
    synchronized (mLayers) {
      // Clearing first means the list is rebuilt rather than appended to, and the typed fields are
      // reassigned below.
      mLayers.clear();
      MapRange mapRange = new MapRange(DEFAULT_MIN_MAP_RANGE, DEFAULT_MAX_MAP_RANGE);
      // Names follow b:<building>_f:<floor>_<kind>. For example, building 12 on floor 3 gives
      // b:12_f:3_entities.
      String entityLayerName = String.format("b:%s_f:%s_entities", mBuildingId, getFloorId());
      // The only CartoCssMapLayer in the list, so it is the one layer the highlight methods below
      // reach. Its visibility is passed to build rather than set on the builder.
      mEntityLayer = new CartoCssMapLayer.Builder(coreApi, mapViewProvider, assetPackageProvider, mapRange)
          .setPropertyId(mPropertyId)
              .setBuildingId(mBuildingId)
              .setFloorId(mFloorVars.getFloorId())
              .setLayerName(entityLayerName)
              .build(visible);
      mLayers.add(mEntityLayer);
      // Builds the overlay and icon layers with a spatial index; routing, pins and plotting come
      // from the second builder, which never calls useSpatialIndex.
      VectorElementMapLayer.Builder builderWithSpatialIndex = new VectorElementMapLayer.Builder(coreApi, mapViewProvider)
              .setPropertyId(mPropertyId)
              .setBuildingId(mBuildingId)
              .setFloorId(mFloorVars.getFloorId())
              .setMapRange(mapRange)
              .useSpatialIndex(true)
              .setVisible(visible);

      VectorElementMapLayer.Builder builderNoSpatialIndex = new VectorElementMapLayer.Builder(coreApi, mapViewProvider)
              .setPropertyId(mPropertyId)
              .setBuildingId(mBuildingId)
              .setFloorId(mFloorVars.getFloorId())
              .setMapRange(mapRange)
              .setVisible(visible);

      // overlay layer
      String layerName = String.format("b:%s_f:%s_overlay", mBuildingId, getFloorId());
      // The same builder serves both layers: the simplifier is switched on for the overlay build
      // and off again before the icon build, so reordering these calls changes which layer gets
      // it.
      builderWithSpatialIndex.useGeometrySimplifier(true);
      mOverlayLayer = builderWithSpatialIndex.setLayerName(layerName).build();
      mLayers.add(mOverlayLayer);

      // icon layer
      layerName = String.format("b:%s_f:%s_icons", mBuildingId, getFloorId());
      builderWithSpatialIndex.useGeometrySimplifier(false);
      mIconLayer = builderWithSpatialIndex.setLayerName(layerName).build();
      mLayers.add(mIconLayer);

      // Routing
      layerName = String.format("b:%s_f:%s_routing", mBuildingId, getFloorId());
      // The three builds from this builder differ only in layer name.
      mRoutingLayer =  builderNoSpatialIndex.setLayerName(layerName).build();
      mLayers.add(mRoutingLayer);

      // Pins
      layerName = String.format("b:%s_f:%s_pins", mBuildingId, getFloorId());
      mPinLayer = builderNoSpatialIndex.setLayerName(layerName).build();
      mLayers.add(mPinLayer);

      // Plotting
      layerName = String.format("b:%s_f:%s_plotting", mBuildingId, getFloorId());
      mPlottingLayer = builderNoSpatialIndex.setLayerName(layerName).build();
      mLayers.add(mPlottingLayer);
    }
  }

  private void setIndoorClickListeners(VectorElementEventListener vectorElementEventListener,
      ICalvitiaVectorTileClicked indoorElementClick) {
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        layer.setClickEventListener(vectorElementEventListener, indoorElementClick);
      }
    }
  }

  /**
   * Returns true as soon as any layer reports null, and false for an empty list such as the one
   * left by onDestroy.
   */
  public boolean isNull() {
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        if (layer.isNull()) {
          return true;
        }
      }
    }
    return false;
  }

  public void setVisible(boolean visible) {
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        // Layers that report null are skipped rather than called.
        if (!layer.isNull()) {
          layer.setVisible(visible);
        }
      }
    }
  }

  public void setOpacity(float opacity) {
    synchronized (this.mLayers) {
      for (int i = 0; i < this.mLayers.size(); i++) {
        this.mLayers.get(i).setOpacity(opacity);
      }
    }
  }

  public FloorVars getFloorVars(){
    if(mFloorVars == null){
      Logger.wtf("getFloorVars: Getting floor vars, but it is null. Not possible.");
    }

    return this.mFloorVars;
  }

  public int getFloorId(){
    return (mFloorVars != null)?mFloorVars.getFloorId():-1;
  }

  /**
   * Returns the same list that the synchronized methods here lock on.
   */
  public List<MapLayer> getLayers() {
    return this.mLayers;
  }

  /**
   * Returns null for an index outside 0 to size-1. With all six layers built, getLayer(2) is the
   * icon layer and getLayer(6) is null.
   */
  public MapLayer getLayer(int index) {
    if (index < 0 || index >= this.mLayers.size()) {
      return null;
    }
    return this.mLayers.get(index);
  }

  public void removeFromMap() {
    for (MapLayer layer : this.mLayers) {
      layer.removeFromMap();
    }
  }

  public void clearAllLayers(){
    for (MapLayer layer : this.mLayers) {
      layer.clear();
    }
  }

  public void clearOverlayLayer(){
    if (mOverlayLayer != null) mOverlayLayer.clear();
  }

  public void finishDrawing(){
    this.mIsDrawn = true;
  }

  public boolean isDrawn(){
    return this.mIsDrawn;
  }

  public boolean clearEntityLayer(){
    if (mEntityLayer != null) {
      mEntityLayer.clear();
      return true;
    }
    return false;
  }

  public boolean setEntityLayerVisibility(boolean visible) {
    if (mEntityLayer != null) mEntityLayer.setVisible(visible);
    return true;
  }

  public CartoCssMapLayer getEntityLayer(){
    return mEntityLayer;
  }

  public boolean clearIconLayer(){
    if (mIconLayer != null) {
      mIconLayer.clear();
      return false;
    }
    return true;
  }

  public void setIconLayerVisibility(boolean visible) {
    if (mIconLayer != null) mIconLayer.setVisible(visible);
  }

  public VectorElementMapLayer getIconLayer(){
    return mIconLayer;
  }
  public void clearRoutingLayer(){
    if (mRoutingLayer != null) mRoutingLayer.clear();
  }

  public void setRoutingLayerVisibility(boolean visible) {
    if (mRoutingLayer != null) mRoutingLayer.setVisible(visible);
  }

  public VectorElementMapLayer getRoutingLayer(){
    return mRoutingLayer;
  }

  public boolean removeFromPlottingLayer(VectorElement element){
    // With no plotting layer this returns false; otherwise it returns whatever the layer's remove
    // reports.
    if (mPlottingLayer != null) {
      return mPlottingLayer.remove(element);
    }
    return false;
  }

  public void addToPlottingLayer(VectorElement element){
    if (mPlottingLayer != null) {
      mPlottingLayer.add(element);
    }
  }

  public VectorElementMapLayer getPlottingLayer(){
    return mPlottingLayer;
  }

  public void clearPlottingLayer(){
    if (mPlottingLayer != null) mPlottingLayer.clear();
  }

  public void setPlottingLayerVisibility(boolean visible) {
    if (mPlottingLayer != null) mPlottingLayer.setVisible(visible);
  }

  public VectorElementMapLayer getPinLayer(){
    return mPinLayer;
  }

  public boolean addToPinLayer(VectorElement element){
    if (mPinLayer != null) {
      return mPinLayer.add(element);
    }
    return false;
  }

  public void clearPinLayer(){
    if (mPinLayer != null) mPinLayer.clear();
  }

  public VectorElementMapLayer getOverlayLayer(){
    return mOverlayLayer;
  }

  public float getZ() {
    // Elevation of the floor, or 0 when no floor vars are set.
    return mFloorVars != null ? mFloorVars.getZ() : 0.0f;
  }

  public void handleEntitySelection(Entity entity, boolean isSelected){
    // Only entities whose map data type is BUILDING are passed on; others return without touching
    // any layer.
    if (entity.getMapDataType() != Common.MapDataType.BUILDING) return;
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        layer.handleEntitySelection(entity, isSelected);
      }
    }
  }

  public void highlightEntity(Entity entity, String color){
    if (entity.getMapDataType() != Common.MapDataType.BUILDING) return;
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        // Only CartoCssMapLayer instances receive highlights, which from setLayers is just the
        // entity layer; the vector element layers are skipped.
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).highlightEntity(entity, color);
        }
      }
    }
  }

  public void removeAllEntityHighlights(){
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeAllEntityHighlights();
        }
      }
    }
  }

  public void removeEntityHighlightsByColor(String color){
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeEntityHighlightsByColor(color);
        }
      }
    }
  }

  public void removeEntitiesHighlight(List<Entity> entities){
    // If any entity in the list is not of type BUILDING, nothing is removed, not even the building
    // entities. An empty list passes this check and is forwarded.
    if (entities.stream().anyMatch((Entity entity) -> entity.getMapDataType() != Common.MapDataType.BUILDING)) return;

    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeEntitiesHighlight(entities);
        }
      }
    }
  }

  public void removeEntityHighlight(Entity entity){
    if (entity.getMapDataType() != Common.MapDataType.BUILDING) return;
    synchronized (this.mLayers) {
      for (MapLayer layer : this.mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeEntityHighlight(entity);
        }
      }
    }
  }

  /**
   * Refresh all the text/labels for map layers which support them
   */
  void refreshAllText() {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.refreshAllText();
      }
    }
  }

  /**
   * Destroys all layers, clears the layer list and drops the layer references
   */
  public void onDestroy() {
    // After this the typed getters return null, and the per-layer helpers do nothing because each
    // one checks its field for null.
    mLayers.forEach(MapLayer::onDestroy);
    mLayers.clear();
    mEntityLayer = null;
    mOverlayLayer = null;
    mIconLayer = null;
    mRoutingLayer = null;
    mPlottingLayer = null;
    mPinLayer = null;
  }
}
