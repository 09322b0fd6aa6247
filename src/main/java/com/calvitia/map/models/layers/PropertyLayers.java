/*
 * Builds and manages the map layers for one property: an entity layer, overlay, icon, routing, pin
 * and plotting layers, plus per-building layer sets and per-building icon layers. The constructor
 * loads an asset package, then creates the property layers, the building layers and the top
 * layers, in that order. Later calls route selection, highlights, icons, style and perspective to
 * the property layers or to one building's floor layers, depending on the entity's map data type.
 * Zoom, position, routing and selection events decide which buildings are drawn.
 * curVisibleBuildingIds records the buildings that have been drawn successfully, and building
 * opacity is set to 1 or 0 as buildings are shown or hidden.
 */
package com.calvitia.map.models.layers;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;
import android.util.SparseArray;

import com.carto.core.MapPos;
import com.carto.core.MapRange;
import com.carto.core.Variant;
import com.carto.layers.VectorElementEventListener;
import com.carto.styles.BillboardOrientation;
import com.carto.styles.BillboardScaling;
import com.carto.styles.MarkerStyle;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.models.events.UpdateMapViewEvent;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.plotting.SmallIcon;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.utils.GlideUtils;
import com.calvitia.map.views.MapViewAndBaseProjectionProvider;
import com.calvitia.map.views.CalvitiaMapViewStatus;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RoutingResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Holds every layer tied to one property id and decides, from zoom, selection, position and
 * routes, which buildings are drawn over the property map.
 */
public class PropertyLayers {
  private final MapViewAndBaseProjectionProvider mapViewAndBaseProjectionProvider;
  private final CalvitiaMapApi mapApi;
  private final CoreApi coreApi;
  private final int mPropertyId;
  private final VectorElementEventListener mVectorElementEventListener;
  private final ICalvitiaVectorTileClicked mVectorTileClickedListener;
  /**
   * Created once in setupMainPropertyLayers; highlight methods reach it through the instanceof
   * CartoCssMapLayer checks over mLayers.
   */
  private CartoCssMapLayer mEntityLayer;
  private VectorElementMapLayer mIconLayer;
  private VectorElementMapLayer mOverlayLayer;
  private VectorElementMapLayer mRoutingLayer;
  private VectorElementMapLayer mPlottingLayer;
  private VectorElementMapLayer mPinLayer;
  /**
   * BuildingLayers keyed by building id, filled only for buildings whose data max version is above
   * zero and whose data could be loaded; guarded by synchronizing on the array itself.
   */
  private final SparseArray<BuildingLayers> mBuildingLayers = new SparseArray<>();
  /**
   * Property-level layers in creation order: entities, overlay, icons, routing, pins, plotting.
   * Every loop over property layers visits them in this order, and the list is emptied only by
   * onDestroy.
   */
  private final List<MapLayer> mLayers = new ArrayList<>();
  /**
   * One icon layer per building id, visible from zoom 10 up to that building's opacity threshold;
   * these layers are not in mLayers, so bulk visibility, clear and listener calls do not reach
   * them.
   */
  private final SparseArray<VectorElementMapLayer> mIconPerBuildingLayer = new SparseArray<>();

  private ZippedAssetPackageHelper.AssetPackageHolder assetPackageHolder;
  /**
   * Lower zoom bound for all property layers and per-building icon layers.
   */
  private static final short DEFAULT_MIN_MAP_RANGE = 10;
  /**
   * Upper zoom bound for property layers, also used as the per-building icon cutoff when a
   * building has no opacity threshold.
   */
  private static final short DEFAULT_MAX_MAP_RANGE = 25;

  /**
   * Runs the delayed selection work from processBuildingSelection on its own background thread;
   * onDestroy drops pending posts and quits the thread.
   */
  private final Handler zoomHandler;
  private HandlerThread zoomHandlerThread;


  /**
   * Used as a concurrent set of building ids whose data has been plotted and made opaque; the
   * value stored is always true, and an id is added only from a successful plot callback.
   */
  private final ConcurrentHashMap<Integer, Boolean> curVisibleBuildingIds = new ConcurrentHashMap<>();
  /**
   * Last routing response; its segment building ids are forced visible by
   * getForcedVisibleBuildings.
   */
  private RoutingResponse routingResponse;
  /**
   * Copy of the last on-screen building ids passed to handleZoom, reused by
   * refreshVisibleBuildings when no new set is available.
   */
  private final HashSet<Integer> prevOnScreenBuildingIds = new HashSet<>();
  /**
   * Last rounded zoom that handleZoom acted on; starts at 0 so the first call with skipIfSameZoom
   * never matches it.
   */
  private float prevHandleZoom = 0f;


  /**
   * Wires the layers for one property and starts a dedicated handler thread named after the
   * property id; the addForPreview argument is not read.
   */
  public PropertyLayers(
      int propertyId,
      final VectorElementEventListener vectorElementEventListener,
      ICalvitiaVectorTileClicked vectorTileClickedListener,
      boolean addForPreview,
      MapViewAndBaseProjectionProvider mapViewAndBaseProjectionProvider,
      CalvitiaMapApi mapApi
  ) {
    this.mPropertyId = propertyId;
    this.mapApi = mapApi;
    this.coreApi = mapApi.getCoreApi();
    // The thread must be started before getLooper is read, since the Handler needs a live looper
    // to post to.
    this.zoomHandlerThread = new HandlerThread("zoomHandler_" + propertyId);
    this.zoomHandlerThread.start();
    this.zoomHandler = new Handler(this.zoomHandlerThread.getLooper());

    this.mapViewAndBaseProjectionProvider = mapViewAndBaseProjectionProvider;
    this.mVectorElementEventListener = vectorElementEventListener;
    this.mVectorTileClickedListener = vectorTileClickedListener;

    final Context context = mapViewAndBaseProjectionProvider.getMapView().getContext();
    // For these two property ids a dedicated zipped asset package is tried first; if loading
    // throws or gives null, the finally block loads the default package instead.
    if (propertyId == 668 || propertyId == 688) {
      try {
        assetPackageHolder = ZippedAssetPackageHelper.loadAssetPackageHolder(context, "calvitia-uniqlo.zip");
      } catch (Exception ignored) {
        // falls back to the default asset package below
      } finally {
        if (assetPackageHolder == null) {
          assetPackageHolder = ZippedAssetPackageHelper.loadAssetPackageHolder(context);
        }
      }
    } else {
      if (assetPackageHolder == null) {
        assetPackageHolder = ZippedAssetPackageHelper.loadAssetPackageHolder(context);
      }
    }

    // The asset package must be loaded before these calls, because the entity layer and every
    // BuildingLayers receive it. Listeners are attached last so that all six property layers
    // already exist in mLayers.
    setupMainPropertyLayers();
    setupBuildingLayers();
    setupTopPropertyLayers();
    setClickListeners(vectorElementEventListener, vectorTileClickedListener);
  }

  /**
   * Creates a BuildingLayers and a per-building icon layer for each building of the property that
   * has published data. It stops quietly if the property info, its building map or the iterator is
   * null.
   */
  private void setupBuildingLayers() {
    PropertyInfo propertyInfo = mapApi.getCoreApi().propertyManager().getInfo(mPropertyId);
    if (propertyInfo == null) return;

    BuildingInfoMap buildingInfoMap = propertyInfo.getBuildingInfoMap();
    if (buildingInfoMap == null) return;

    BuildingInfoMapIterator iterator = buildingInfoMap.getIterator();
    if (iterator == null) return;

    while (iterator.hasNext()) {
      // The iterator is advanced first, and getKey and getValue then read the entry it now points
      // at.
      iterator.next();

      int key = iterator.getKey();
      long buildingDataMaxVersion = iterator.getValue().getBuildingDataMaxVersion();
      // Buildings with a max version of zero or less are skipped, so they get no layers;
      // getIconLayer falls back to the base icon layer for them and zoom handling leaves them
      // unchanged.
      if (buildingDataMaxVersion > 0) {
        // Uses cached data or starts a download; a null result skips the building without creating
        // either of its layers.
        CppBuildingData cppBuildingData = MapDataManager.getInstance().getOrDownloadBuildingDataUi(key);
        if (cppBuildingData == null) continue;

        BuildingLayers buildingLayers = new BuildingLayers(
            cppBuildingData, mVectorElementEventListener, mVectorTileClickedListener, mapViewAndBaseProjectionProvider, mapApi, assetPackageHolder
        );
        synchronized (mBuildingLayers) {
          mBuildingLayers.put(key, buildingLayers);
        }

        Number zoomOpacityTh = buildingLayers.getZoomOpacityTh();
        // The icon layer shows until the building's opacity threshold: a threshold of 18 gives
        // range 10 to 18, and no threshold gives 10 to 25.
        float buildingMaxZoom = zoomOpacityTh != null ? zoomOpacityTh.floatValue() : DEFAULT_MAX_MAP_RANGE;
        MapRange perBuildingRange = new MapRange(DEFAULT_MIN_MAP_RANGE, buildingMaxZoom);
        String layerName = "icons_" + key;

        VectorElementMapLayer newPerBuildingIconLayer = new VectorElementMapLayer.Builder(mapApi.getCoreApi(), mapViewAndBaseProjectionProvider)
            .setPropertyId(mPropertyId)
            .setMapRange(perBuildingRange)
            .useSpatialIndex(false)
            .useGeometrySimplifier(false)
            .setVisible(true)
            .setLayerName(layerName)
            .build();

        synchronized (mIconPerBuildingLayer) {
          mIconPerBuildingLayer.put(key, newPerBuildingIconLayer);
        }
      }
    }
  }


  /**
   * Creates the bottom property layers; the entity layer is added first so that it is the first
   * layer in every loop over mLayers.
   */
  private void setupMainPropertyLayers() {
    mLayers.clear();
    MapRange propertyRange = new MapRange(DEFAULT_MIN_MAP_RANGE, DEFAULT_MAX_MAP_RANGE);

    String entityLayerName = String.format("p:%s_entities", mPropertyId);
    mEntityLayer = new CartoCssMapLayer.Builder(
        mapApi.getCoreApi(),
        mapViewAndBaseProjectionProvider,
        assetPackageHolder,
        propertyRange
    )
        .setPropertyId(mPropertyId)
        .setLayerName(entityLayerName)
        .useSpatialIndex(true)
        .build(true);
    mLayers.add(mEntityLayer);

    // One builder is reused for both layers, so they share range, visibility and spatial index and
    // differ only in the name set just before each build.
    VectorElementMapLayer.Builder propertyBasedLayerBuilder = new VectorElementMapLayer.Builder(mapApi.getCoreApi(), mapViewAndBaseProjectionProvider)
        .setMapRange(propertyRange)
        .setVisible(true)
        .useSpatialIndex(true);

    String overlayLayerName = String.format("p:%s_overlay", mPropertyId);
    mOverlayLayer = propertyBasedLayerBuilder
        .setLayerName(overlayLayerName)
        .build();
    mLayers.add(mOverlayLayer);

    String iconLayerName = String.format("p:%s_icons", mPropertyId);
    mIconLayer = propertyBasedLayerBuilder
        .setLayerName(iconLayerName)
        .build();
    mLayers.add(mIconLayer);

  }

  /**
   * Creates the routing, pin and plotting layers and appends them after the entity, overlay and
   * icon layers.
   */
  private void setupTopPropertyLayers() {
    MapRange propertyRange = new MapRange(DEFAULT_MIN_MAP_RANGE, DEFAULT_MAX_MAP_RANGE);

    VectorElementMapLayer.Builder propertyBasedLayerBuilder = new VectorElementMapLayer.Builder(mapApi.getCoreApi(), mapViewAndBaseProjectionProvider)
        .setMapRange(propertyRange)
        .setVisible(true)
    ;

    String routing = String.format("p:%s_routing", mPropertyId);
    // Turning the spatial index off on the shared builder also applies to the pin and plotting
    // layers built from it afterwards.
    propertyBasedLayerBuilder.useSpatialIndex(false);
    mRoutingLayer = propertyBasedLayerBuilder.setLayerName(routing).build();
    mLayers.add(mRoutingLayer);

    String pins = String.format("p:%s_pins", mPropertyId);
    mPinLayer = propertyBasedLayerBuilder.setLayerName(pins).build();
    mLayers.add(mPinLayer);

    String plotting = String.format("p:%s_plotting", mPropertyId);
    mPlottingLayer = propertyBasedLayerBuilder.setLayerName(plotting).build();
    mLayers.add(mPlottingLayer);
  }


  /**
   * Attaches the same pair of listeners to every property layer; per-building icon layers and
   * building layers are not touched here.
   */
  private void setClickListeners(
      final VectorElementEventListener vectorElementEventListener,
      final ICalvitiaVectorTileClicked vectorTileClickedListener
  ) {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.setClickEventListener(vectorElementEventListener, vectorTileClickedListener);
      }
    }
  }

  /**
   * Reports true as soon as any property layer reports itself null, and false when none do or the
   * list is empty.
   */
  public boolean isNull() {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        if (layer.isNull()) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Changes only the property layers; building layers and per-building icon layers keep their own
   * visibility.
   */
  public void setVisible(boolean visible) {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.setVisible(visible);
      }
    }
  }

  public MapLayer getEntityLayer() {
    return mEntityLayer;
  }

  public VectorElementMapLayer getRoutingLayer() {
    return mRoutingLayer;
  }

  public VectorElementMapLayer getOverlayLayer() {
    return mOverlayLayer;
  }

  public VectorElementMapLayer getBaseIconLayer() {
    return mIconLayer;
  }

  /**
   * Returns the building's own icon layer, or the shared property icon layer when that building
   * has none, for example a building skipped during setup.
   */
  public VectorElementMapLayer getIconLayer(int buildingId) {
    synchronized (mIconPerBuildingLayer) {
      VectorElementMapLayer layer = mIconPerBuildingLayer.get(buildingId);
      if (layer == null) {
        layer = mIconLayer;
      }
      return layer;
    }
  }

  public VectorElementMapLayer getPlottingLayer() {
    return mPlottingLayer;
  }

  public VectorElementMapLayer getPinLayer() {
    return mPinLayer;
  }

  /**
   * Runs under the mLayers lock, like the other single-layer changes below.
   */
  public void addToPinLayer(VectorElement vectorElement) {
    synchronized (mLayers) {
      VectorElementMapLayer pinLayer = getPinLayer();
      pinLayer.add(vectorElement);
    }
  }

  public void clear() {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.clear();
      }
    }
  }

  /**
   * True only once onDestroy has cleared the list, since the constructor always adds six layers.
   */
  public boolean isEmpty() {
    return mLayers.isEmpty();
  }

  /**
   * The null checks let these clear calls run safely after onDestroy has nulled the layer fields.
   */
  public void clearRoutingLayer() {
    synchronized (mLayers) {
      if (mRoutingLayer != null) {
        mRoutingLayer.clear();
      }
    }
  }

  public void clearPinLayer() {
    synchronized (mLayers) {
      if (mPinLayer != null) {
        mPinLayer.clear();
      }
    }
  }

  public void clearIconLayer() {
    synchronized (mLayers) {
      if (mIconLayer != null) {
        mIconLayer.clear();
      }
    }
  }

  public void clearOverlayLayer() {
    synchronized (mLayers) {
      if (mOverlayLayer != null) {
        mOverlayLayer.clear();
      }
    }
  }

  /**
   * Building-type entities go to the matching floor layer through the map API's building layers,
   * and property-type entities go to every property layer. In both cases a delayed building
   * selection may follow; other map data types are ignored.
   */
  public void handleEntitySelection(Entity entity, boolean boundaryOnly) {
    int buildingId = entity.getBuildingId();
    if (entity.getMapDataType() == Common.MapDataType.BUILDING) {
      BuildingLayers buildingLayers = mapApi.getBuildingLayers(entity.getBuildingId());
      FloorLayer floorLayer = null;
      if (buildingLayers != null) {
        floorLayer = buildingLayers.getFloorLayer(entity.getFloorId());
      }
      if (floorLayer != null) {
        floorLayer.handleEntitySelection(entity, boundaryOnly);
      }

      // A full selection inside a building schedules the delayed boundary handling (true below),
      // which marks the building visible and adjusts the zoom.
      if (buildingId > 0 && !boundaryOnly) {
        processBuildingSelection(entity.getBuildingId(), true);
      }
    } else if (entity.getMapDataType() == Common.MapDataType.PROPERTY) {
      for (MapLayer layer : mLayers) {
        layer.handleEntitySelection(entity, boundaryOnly);
      }

      // A property-level entity tied to a building passes its own boundaryOnly flag, so a full
      // selection re-evaluates that building's visibility against zoom instead.
      if (buildingId > 0) {
        processBuildingSelection(buildingId, boundaryOnly);
      }
    }
  }

  /**
   * Work runs 500 ms later on the zoom handler thread. With boundaryOnly the building is marked
   * visible and the map receives a zoom event 0.1 lower, for example 17.0 becomes 16.9. Otherwise
   * the building's visibility is recomputed from the current zoom (0 when the status is null),
   * treating forced buildings as always shown.
   */
  private void processBuildingSelection(final int buildingId, boolean boundaryOnly) {
    this.zoomHandler.postDelayed(() -> {
      if (boundaryOnly) {
        updateCurVisibleBuildingIds(buildingId, true);
        CalvitiaMapViewStatus mapStatus = mapApi.getMapStatus();
        if (mapStatus != null) {
          float zoom = mapStatus.getZoom();
          UpdateMapEvent event = new UpdateMapEvent();

          ArrayList<UpdateMapViewEvent> updateMapViewEvents = new ArrayList<>();
          updateMapViewEvents.add(new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM, zoom - 0.1f));

          event.setUpdateMapViewEvents(updateMapViewEvents);
          mapApi.onUpdateMapEvent(event);
        }
      } else {
        CalvitiaMapViewStatus mapStatus = mapApi.getMapStatus();
        float zoom = mapStatus != null ? mapStatus.getZoom() : 0.0f;
        boolean isForcedVisible = getForcedVisibleBuildings().contains(buildingId);
        this.handleShowBuildingAndPropertyEntityByZoomAndSelection(buildingId, zoom, isForcedVisible);

      }
    }, 500);
  }

  /**
   * Building entities are highlighted on every floor layer of their building; any other entity is
   * highlighted only on CartoCSS layers, which here means the entity layer.
   */
  public void highlightEntity(Entity entity, String mapHighlightColor) {
    if (entity.getMapDataType() == Common.MapDataType.BUILDING) {
      synchronized (mBuildingLayers) {
        BuildingLayers buildingLayers = mBuildingLayers.get(entity.getBuildingId());
        if (buildingLayers != null) {
          SparseArray<FloorLayer> floorLayers = buildingLayers.getFloorLayers();
          for (int i = 0; i < floorLayers.size(); i++) {
            FloorLayer floorLayer = floorLayers.valueAt(i);
            if (floorLayer != null) {
              floorLayer.highlightEntity(entity, mapHighlightColor);
            }
          }
        }
      }
    } else {
      synchronized (mLayers) {
        for (MapLayer layer : mLayers) {
          if (layer instanceof CartoCssMapLayer) {
            ((CartoCssMapLayer) layer).highlightEntity(entity, mapHighlightColor);
          }
        }
      }
    }

  }

  /**
   * Clears highlights on every floor of every building first, then on the CartoCSS property
   * layers.
   */
  public void removeAllEntityHighlights() {
    synchronized (mBuildingLayers) {
      for (int i = 0; i < mBuildingLayers.size(); i++) {
        BuildingLayers buildingLayers = mBuildingLayers.valueAt(i);
        if (buildingLayers != null) {
          SparseArray<FloorLayer> floorLayers = buildingLayers.getFloorLayers();
          for (int j = 0; j < floorLayers.size(); j++) {
            FloorLayer floorLayer = floorLayers.valueAt(j);
            if (floorLayer != null) {
              floorLayer.removeAllEntityHighlights();
            }
          }
        }
      }
    }

    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeAllEntityHighlights();
        }
      }
    }
  }

  /**
   * Same traversal as removeAllEntityHighlights, but only highlights drawn with the given color
   * are removed.
   */
  public void removeEntityHighlightsByColor(String mapHighlightColor) {
    synchronized (mBuildingLayers) {
      for (int i = 0; i < mBuildingLayers.size(); i++) {
        BuildingLayers buildingLayers = mBuildingLayers.valueAt(i);
        if (buildingLayers != null) {
          SparseArray<FloorLayer> floorLayers = buildingLayers.getFloorLayers();
          for (int j = 0; j < floorLayers.size(); j++) {
            FloorLayer floorLayer = floorLayers.valueAt(j);
            if (floorLayer != null) {
              floorLayer.removeEntityHighlightsByColor(mapHighlightColor);
            }
          }
        }
      }
    }

    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeEntityHighlightsByColor(mapHighlightColor);
        }
      }
    }
  }

  /**
   * Splits entities into building and non-building groups. Building ones are grouped by building
   * and floor so that each floor layer gets a single batched call; entities whose building or
   * floor has no layer are skipped. Pair compares its two parts by value, so equal ids share one
   * group.
   */
  public void removeEntitiesHighlight(List<Entity> entities) {
    Map<Boolean, List<Entity>> partitionedEntities = entities.stream().collect(Collectors.partitioningBy(e -> e.getMapDataType() == Common.MapDataType.BUILDING));
    List<Entity> buildingEntity = partitionedEntities.get(true);
    List<Entity> otherEntity = partitionedEntities.get(false);

    if (buildingEntity != null) {
      Map<Pair<Integer, Integer>, List<Entity>> e = buildingEntity.stream().collect(
          Collectors.groupingBy(v -> new Pair<>(v.getBuildingId(), v.getFloorId())));

      e.forEach((k, v) -> {
            int buildingId = k.first;
            int floorId = k.second;

            BuildingLayers buildingLayers = mBuildingLayers.get(buildingId);
            if (buildingLayers != null) {
              SparseArray<FloorLayer> floorLayers = buildingLayers.getFloorLayers();
              FloorLayer floorLayer = floorLayers.get(floorId);
              if (floorLayer != null) {
                floorLayer.removeEntitiesHighlight(v);
              }
            }
          }
      );
    }

    if (otherEntity == null) {
      return;
    }

    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        if (layer instanceof CartoCssMapLayer) {
          ((CartoCssMapLayer) layer).removeEntitiesHighlight(otherEntity);
        }
      }
    }
  }

  /**
   * Building entities are cleared from every floor of their building, because the entity's floor
   * id is not used here; others are cleared from CartoCSS layers.
   */
  public void removeEntityHighlight(Entity entity) {
    if (entity.getMapDataType() == Common.MapDataType.BUILDING) {
      synchronized (mBuildingLayers) {
        BuildingLayers buildingLayers = mBuildingLayers.get(entity.getBuildingId());
        if (buildingLayers != null) {
          SparseArray<FloorLayer> floorLayers = buildingLayers.getFloorLayers();
          for (int i = 0; i < floorLayers.size(); i++) {
            FloorLayer floorLayer = floorLayers.valueAt(i);
            if (floorLayer != null) {
              floorLayer.removeEntityHighlight(entity);
            }
          }
        }
      }
    } else {
      synchronized (mLayers) {
        for (MapLayer layer : mLayers) {
          if (layer instanceof CartoCssMapLayer) {
            ((CartoCssMapLayer) layer).removeEntityHighlight(entity);
          }
        }
      }
    }
  }

  /**
   * True when at least one building has layers; zoom handling with skipIfSameZoom does nothing
   * otherwise.
   */
  private boolean showBuildingsOnZoom() {
    return this.mBuildingLayers.size() > 0;
  }

  /**
   * Records the on-screen building set, skips repeat work for the same rounded zoom when asked,
   * and otherwise recomputes building visibility. Synchronized on this object, so it cannot
   * overlap refreshVisibleBuildings.
   */
  public synchronized void handleZoom(HashSet<Integer> buildingIdsOnScreen,
                                      int selectedBuildingId, float mapZoomLevel, boolean skipIfSameZoom) {

    // Rounds to the nearest half level: 16.3 gives 32.6, rounds to 33, then 16.5; 16.2 gives 32.4,
    // rounds to 32, then 16.0.
    float zoomRoundedTo0_5 = (Math.round(mapZoomLevel * 2) / 2f);

    // refreshVisibleBuildings passes this same set back in; without the identity check, clear
    // would also empty the argument before it is copied.
    if (buildingIdsOnScreen != this.prevOnScreenBuildingIds) {
      this.prevOnScreenBuildingIds.clear();
      this.prevOnScreenBuildingIds.addAll(buildingIdsOnScreen);
    }

    if (skipIfSameZoom) {
      if (!this.showBuildingsOnZoom()) return;
      // Rounded values are exact multiples of 0.5, so equality with the stored zoom is reliable.
      if (zoomRoundedTo0_5 == this.prevHandleZoom) return;
    }
    this.prevHandleZoom = zoomRoundedTo0_5;

    PropertyData propertyData = this.coreApi.propertyManager().getCached(this.mPropertyId);
    // Without cached property data, the entity lookups used for visibility cannot run, so nothing
    // changes; the rounded zoom is still recorded.
    if (propertyData == null) return;

    HashSet<Integer> buildingIdsToForceVisibility = getForcedVisibleBuildings();
    this.updateVisibilityBasedOnForcedVisibleBuildings(buildingIdsToForceVisibility, buildingIdsOnScreen, selectedBuildingId, zoomRoundedTo0_5);
  }

  /**
   * When the device is placed in a building of this property that is not yet drawn, asks the map
   * API to draw it and then records its visibility from the plot result. Negative building ids and
   * other properties are ignored.
   */
  public void onPositionChanged(Position position) {
    if (position == null) return;
    if (position.getPropertyId() != this.mPropertyId) return;

    int changedBuildingId = position.getBuildingId();
    if (changedBuildingId < 0) return;

    boolean isBuildingCurrentlyVisible = this.curVisibleBuildingIds.containsKey(changedBuildingId);
    if (isBuildingCurrentlyVisible) return;

    this.mapApi.selectBuildingAndDrawIfNeeded(changedBuildingId, new MapDataSelection.Listener() {
      @Override
      public void onMapDataCached(Common.MapDataType mapDataType, int buildingId, boolean success) {
      }

      @Override
      public void onMapDataPlotted(Common.MapDataType mapDataType, int buildingId, boolean success) {
        PropertyLayers.this.updateCurVisibleBuildingIds(changedBuildingId, success);
      }
    });
  }

  /**
   * A new route changes the forced-visible set, so visibility is recomputed right away from the
   * last known screen state.
   */
  public void onRoutingResponse(RoutingResponse routingResponse) {
    this.setRoutingResponse(routingResponse);
    this.refreshVisibleBuildings();
  }

  /**
   * Re-runs zoom handling without the same-zoom skip, then applies forced visibility again with
   * the unrounded zoom. The lock on this object is reentrant, so the nested synchronized
   * handleZoom call does not block.
   */
  public synchronized void refreshVisibleBuildings() {
    CalvitiaMapViewStatus mapStatus = this.mapApi.getMapStatus();
    float zoom = mapStatus != null ? mapStatus.getZoom() : 0.0f;
    int selectedBuildingId = this.mapApi.getSelectedLocation().getBuildingId();
    this.handleZoom(this.prevOnScreenBuildingIds, selectedBuildingId, zoom, false);
    this.updateVisibilityBasedOnForcedVisibleBuildings(
        this.getForcedVisibleBuildings(), this.prevOnScreenBuildingIds, selectedBuildingId, zoom);
  }

  /**
   * Applies visibility in two passes. Forced buildings are shown whenever zoom allows. Then every
   * building that is on screen or currently visible, minus the forced ones, is re-evaluated:
   * on-screen ones against zoom, with the selected id always shown, and off-screen ones hidden.
   * Example: forced {3}, on screen {3,5}, visible {7} evaluates 3 as forced and 5 by zoom, and
   * hides 7.
   */
  private void updateVisibilityBasedOnForcedVisibleBuildings
      (HashSet<Integer> buildingIdsToForceVisibility,
       HashSet<Integer> buildingIdsOnScreen,
       int selectedBuildingId,
       float mapZoomLevel) {

    Iterator<Integer> it = buildingIdsToForceVisibility.iterator();
    while (it.hasNext()) {
      int buildingId = it.next();
      handleShowBuildingAndPropertyEntityByZoomAndSelection(buildingId, mapZoomLevel, true);
    }

    HashSet<Integer> buildingIdsToUpdate = new HashSet<>();
    buildingIdsToUpdate.addAll(buildingIdsOnScreen);
    buildingIdsToUpdate.addAll(this.curVisibleBuildingIds.keySet());

    it = buildingIdsToUpdate.iterator();
    while (it.hasNext()) {
      int buildingId = it.next();
      if (buildingIdsToForceVisibility.contains(buildingId)) continue;

      boolean onScreen = buildingIdsOnScreen.contains(buildingId);
      if (onScreen) {
        handleShowBuildingAndPropertyEntityByZoomAndSelection(
            buildingId, mapZoomLevel, buildingId == selectedBuildingId
        );
      } else {
        updateCurVisibleBuildingIds(buildingId, false);
      }
    }
  }

  /**
   * Decides if one building should be drawn and passes the result on. It needs cached property
   * data, an entity for the building and a BuildingLayers with an opacity threshold; if any is
   * missing, nothing changes.
   */
  private void handleShowBuildingAndPropertyEntityByZoomAndSelection
      (int buildingId, float mapZoomLevel, boolean showRegardlessOfSelection) {

    PropertyData propertyData = this.coreApi.propertyManager().getCached(this.mPropertyId);
    if (propertyData == null) return;

    Entity buildingEntity = propertyData.getEntityByBuildingId(buildingId);
    if (buildingEntity == null) return;

    Number zoomOpacityTh;
    synchronized (mBuildingLayers) {
      BuildingLayers buildingDataLayers = this.mBuildingLayers.get(buildingId);
      if (buildingDataLayers == null) return;
      zoomOpacityTh = buildingDataLayers.getZoomOpacityTh();
      if (zoomOpacityTh == null) return;
    }

    Entity selectedEntity = this.mapApi.getSelectedEntity();
    int selectedBuildingId = this.mapApi.getSelectedLocation().getBuildingId();
    boolean isEntitySelected = selectedEntity != null && selectedEntity.equals(buildingEntity);
    boolean isBuildingSelected = selectedBuildingId > 0 && selectedBuildingId == buildingId;

    boolean visibility;
    // Below 15 buildings are always hidden. At or above the threshold they are always shown.
    // Between them they show only when forced, selected as an entity or selected by location. With
    // a threshold of 18, zoom 16 and no selection hides the building, and zoom 18 shows it.
    if (mapZoomLevel < 15) {
      visibility = false;
    } else {
      if (!(mapZoomLevel < zoomOpacityTh.floatValue())) {
        visibility = true;
      } else {
        if (showRegardlessOfSelection || isEntitySelected || isBuildingSelected) {
          visibility = true;
        } else {
          visibility = false;
        }
      }
    }

    updateCurVisibleBuildingIds(buildingId, visibility);
  }

  public void setRoutingResponse(RoutingResponse routingResponse) {
    this.routingResponse = routingResponse;
  }

  /**
   * Collects building ids that must be shown whatever the zoom threshold: the last known
   * position's building in this property, a selected building entity of this property, the only
   * building when there is just one, and every building crossed by the current route segments.
   */
  private HashSet<Integer> getForcedVisibleBuildings() {
    HashSet<Integer> forcedVisibleBuildingIds = new HashSet<>();

    Position currentPosition = this.coreApi.locationManager().getLastKnownPosition();
    if (currentPosition != null &&
        currentPosition.getPropertyId() == this.mPropertyId &&
        currentPosition.getBuildingId() > 0) {
      forcedVisibleBuildingIds.add(currentPosition.getBuildingId());
    }

    Entity selectedEntity = this.mapApi.getSelectedEntity();
    if (selectedEntity != null &&
        selectedEntity.getPropertyId() == this.mPropertyId &&
        selectedEntity.getMapDataType() == Common.MapDataType.BUILDING &&
        selectedEntity.getBuildingId() > 0) {
      forcedVisibleBuildingIds.add(selectedEntity.getBuildingId());
    }

    // With a single building, keyAt(0) is that building's id, so it is always forced visible.
    if (this.mBuildingLayers.size() == 1) {
      forcedVisibleBuildingIds.add(mBuildingLayers.keyAt(0));
    }

    if (routingResponse == null) return forcedVisibleBuildingIds;
    List<Route> routes = routingResponse.getRoutes();
    if (routes == null) return forcedVisibleBuildingIds;

    for (Route route : routes) {
      if (route == null) continue;
      if (route.getSegments() == null) continue;
      for (RouteSegment segment : route.getSegments()) {
        if (segment == null) continue;
        if (segment.getBuildingId() > 0) {
          forcedVisibleBuildingIds.add(segment.getBuildingId());
        }
      }
    }

    return forcedVisibleBuildingIds;
  }

  /**
   * Moves a building between drawn and hidden. Showing requests drawing and records the id only in
   * the successful plot callback, so a repeat call before that callback sends another request.
   * Hiding makes the building's property entity visible again, sets the building opacity to 0 and
   * forgets the id. A call that matches the current state does nothing.
   */
  public void updateCurVisibleBuildingIds(int buildingId, boolean newVisibility) {

    BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(buildingId);
    if (buildingInfo != null) {
      String shortName = buildingInfo.getShortName();
    }

    if (newVisibility && !this.curVisibleBuildingIds.containsKey(buildingId)) {
      this.mapApi.selectBuildingAndDrawIfNeeded(buildingId, new MapDataSelection.Listener() {
        @Override
        public void onMapDataCached(Common.MapDataType mapDataType, int propertyId, boolean success) {
        }

        @Override
        public void onMapDataPlotted(Common.MapDataType mapDataType, int propertyId, boolean success) {
          // A failed plot leaves the building out of the visible set, so a later visibility pass
          // will request it again.
          if (!success) {
            return;
          }

          synchronized (mBuildingLayers) {
            BuildingLayers buildingLayers = mBuildingLayers.get(buildingId);
            // The building may have lost its layers before the callback ran, for example after
            // onDestroy; then it is neither made opaque nor recorded.
            if (buildingLayers == null) return;
            buildingLayers.setOpacity(1);
          }

          PropertyData propertyData = coreApi.propertyManager().getCached(mPropertyId);
          Entity entity = propertyData != null ? propertyData.getEntityByBuildingId(buildingId) : null;
          Entity selectedEntity = mapApi.getSelectedEntity();

          // When the selected entity is this building's entity, the map API's select pin is
          // removed once the building itself is drawn.
          if (entity != null && entity.equals(selectedEntity)) {
            mapApi.removeSelectEntityPin();
          }

          curVisibleBuildingIds.put(buildingId, true);

          if (entity != null) {
            // Each property layer gets the building entity's selection handling and has that
            // entity's text label turned off.
            synchronized (mLayers) {
              for (MapLayer layer : mLayers) {
                layer.handleEntitySelection(entity, false);
                layer.setEntityTextVisibility(entity.getEntityId(), false);
              }
            }
          }
        }
      });
    } else if (!newVisibility && this.curVisibleBuildingIds.containsKey(buildingId)) {
      PropertyData propertyData = this.coreApi.propertyManager().getCached(this.mPropertyId);
      Entity entity = propertyData != null ? propertyData.getEntityByBuildingId(buildingId) : null;
      if (entity != null) {
        synchronized (mLayers) {
          for (MapLayer layer : mLayers) {
            layer.setEntityVisibility(entity.getEntityId(), true);
          }
        }
      }

      // The hide path reads the building array without taking its lock, unlike the show path.
      BuildingLayers buildingLayers = this.mBuildingLayers.get(buildingId);
      if (buildingLayers != null) {
        buildingLayers.setOpacity(0);
      }

      this.curVisibleBuildingIds.remove(buildingId);
    }

    for (Integer curBuildingId : this.curVisibleBuildingIds.keySet()) {
      BuildingInfo buildInfo = this.coreApi.buildingManager().getBuildingInfo(curBuildingId);
      if (buildInfo != null) {
        String shortName1 = buildInfo.getShortName();

      }
    }
  }

  /**
   * Returns the shared array itself, not a copy, so later changes here are visible to the caller.
   */
  SparseArray<BuildingLayers> getBuildingLayersSparseArray() {
    synchronized (this.mBuildingLayers) {
      return this.mBuildingLayers;
    }
  }

  BuildingLayers getBuildingLayers(int buildingId) {
    synchronized (this.mBuildingLayers) {
      return this.mBuildingLayers.get(buildingId);
    }
  }

  /**
   * Property-type icons go to the shared property icon layer. All other icons are grouped by
   * building and floor and go to that floor's icon layer; icons whose building or floor has no
   * layer are dropped. partitioningBy always yields both keys, possibly with empty lists, and
   * empty lists are ignored by addMarkersOnLayerAsync.
   */
  public void addIcons(Context context, List<SmallIcon> smallIcons) {
    Map<Boolean, List<SmallIcon>> partionedIcons = smallIcons.stream().collect(Collectors.partitioningBy(e -> e.getEntity().getMapDataType() == Common.MapDataType.PROPERTY));

    List<SmallIcon> propertyIcons = partionedIcons.get(true);
    List<SmallIcon> buildingIcons = partionedIcons.get(false);

    if (propertyIcons != null) {
      addMarkersOnLayerAsync(context, propertyIcons, mIconLayer);
    }

    if (buildingIcons == null) {
      return;
    }

    synchronized (this.mBuildingLayers) {
      Map<Pair<Integer, Integer>, List<SmallIcon>> iconsByBuildingAndFloor = buildingIcons
          .stream()
          .collect(Collectors.groupingBy(v -> {
            int buildingId = v.getEntity().getBuildingId();
            int floorId = v.getEntity().getFloorId();
            return new Pair<>(buildingId, floorId);
          }));

      for (Map.Entry<Pair<Integer, Integer>, List<SmallIcon>> entry : iconsByBuildingAndFloor.entrySet()) {
        Pair<Integer, Integer> buildingAndFloor = entry.getKey();
        int buildingId = buildingAndFloor.first;
        int floorId = buildingAndFloor.second;

        List<SmallIcon> icons = entry.getValue();

        BuildingLayers buildingLayers = this.mBuildingLayers.get(buildingId);
        if (buildingLayers == null) continue;

        FloorLayer floorLayer = buildingLayers.getFloorLayer(floorId);
        if (floorLayer != null) {
          VectorElementMapLayer iconLayer = floorLayer.getIconLayer();
          addMarkersOnLayerAsync(context, icons, iconLayer);
        }
      }
    }
  }

  /**
   * Each icon gets its own style builder, because the bitmap arrives later in the Glide callback.
   * The marker is added inside that callback, so markers can appear after this method returns and
   * in any order.
   */
  private void addMarkersOnLayerAsync(Context context, List<SmallIcon> smallIcons, VectorElementMapLayer layer) {
    if (smallIcons.isEmpty() || layer == null) {
      return;
    }

    for (SmallIcon smallIcon : smallIcons) {
      MercatorZone mercatorZone = smallIcon.getEntity().getLocation();
      // The marker sits at the entity location's x, y and z, captured before the async bitmap
      // load.
      MapPos mapPos = new MapPos(mercatorZone.getX(), mercatorZone.getY(), mercatorZone.getZ());

      final MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
      markerStyleBuilder.setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA);
      markerStyleBuilder.setScalingMode(BillboardScaling.BILLBOARD_SCALING_WORLD_SIZE);

      GlideUtils.getBitmap(context, smallIcon.getSmallIconUrl(), smallIcon.getFallbackDrawableRes(), bitmap -> {
        markerStyleBuilder.setBitmap(bitmap);

        // Icons without a positive preferred size get size 3 in world units, because the style
        // scales with the world.
        long size = smallIcon.getPreferredSize() > 0 ? smallIcon.getPreferredSize() : 3;
        markerStyleBuilder.setSize(size);
        MarkerStyle markerStyle = markerStyleBuilder.buildStyle();

        Marker marker = new Marker(mapPos, markerStyle);
        String id = smallIcon.getId();
        // The smallIconId entry is what removeMarkersOnLayer matches on. The property, building,
        // floor and entity ids and the searchable flag travel with the marker for click handling
        // by listeners.
        marker.setMetaDataElement("smallIconId", new Variant(id));
        marker.setMetaDataElement("PROPERTY_ID", new Variant(smallIcon.getEntity().getPropertyId()));
        marker.setMetaDataElement("BUILDING_ID", new Variant(smallIcon.getEntity().getBuildingId()));
        marker.setMetaDataElement("FLOOR_ID", new Variant(smallIcon.getEntity().getFloorId()));
        marker.setMetaDataElement("ENTITY_ID", new Variant(smallIcon.getEntity().getEntityId()));
        marker.setMetaDataElement("IS_SELECTABLE", new Variant(smallIcon.getEntity().isSearchable()));

        layer.add(marker);
      });
    }
  }


  /**
   * Removes markers whose smallIconId matches one of the given icons, scanning every element on
   * the layer, then notifies the layer once after all removals.
   */
  private void removeMarkersOnLayer(List<SmallIcon> smallIconIds, VectorElementMapLayer layer) {
    if (smallIconIds.isEmpty() || layer == null) {
      return;
    }

    final Set<String> idsToRemove = smallIconIds.stream()
        .map(SmallIcon::getId)
        .collect(Collectors.toSet());
    if (idsToRemove.isEmpty()) {
      return;
    }

    VectorElementVector vectorElements = layer.getAll();
    if (vectorElements == null) {
      return;
    }

    for (int x = 0; x < vectorElements.size(); x++) {
      VectorElement v = vectorElements.get(x);
      Variant variant = v.getMetaDataElement("smallIconId");
      String varId = variant.getString();
      if (idsToRemove.contains(varId)) {
        layer.remove(v);

      }
    }

    layer.notifyDataChanged();
  }

  /**
   * Mirrors addIcons: property icons are removed from the shared icon layer, and others from their
   * building floor's icon layer; unknown buildings or floors are skipped.
   */
  public void removeIcons(List<SmallIcon> smallIcons) {
    Map<Boolean, List<SmallIcon>> partionedIcons = smallIcons.stream().collect(Collectors.partitioningBy(e -> e.getEntity().getMapDataType() == Common.MapDataType.PROPERTY));

    List<SmallIcon> propertyIcons = partionedIcons.get(true);
    List<SmallIcon> buildingIcons = partionedIcons.get(false);

    if (propertyIcons == null || buildingIcons == null) return;

    removeMarkersOnLayer(propertyIcons, mIconLayer);

    synchronized (this.mBuildingLayers) {
      Map<Pair<Integer, Integer>, List<SmallIcon>> iconsByBuildingAndFloor = buildingIcons
          .stream()
          .collect(Collectors.groupingBy(v -> {
            int buildingId = v.getEntity().getBuildingId();
            int floorId = v.getEntity().getFloorId();
            return new Pair<>(buildingId, floorId);
          }));

      for (Map.Entry<Pair<Integer, Integer>, List<SmallIcon>> entry : iconsByBuildingAndFloor.entrySet()) {
        Pair<Integer, Integer> buildingAndFloor = entry.getKey();
        int buildingId = buildingAndFloor.first;
        int floorId = buildingAndFloor.second;

        List<SmallIcon> icons = entry.getValue();
        BuildingLayers buildingLayers = this.mBuildingLayers.get(buildingId);
        if (buildingLayers == null) continue;

        FloorLayer floorLayer = buildingLayers.getFloorLayer(floorId);
        if (floorLayer != null) {
          VectorElementMapLayer iconLayer = floorLayer.getIconLayer();
          removeMarkersOnLayer(icons, iconLayer);
        }
      }
    }
  }

  /**
   * Refreshes text on property layers first and then on every building's layers, holding this
   * object's lock throughout.
   */
  synchronized void refreshAllText() {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.refreshAllText();
      }
    }
    synchronized (this.mBuildingLayers) {
      for (int i = 0; i < mBuildingLayers.size(); i++) {
        BuildingLayers buildingLayers = mBuildingLayers.valueAt(i);
        buildingLayers.refreshAllText();
      }
    }
  }

  /**
   * Pushes a style value to every property layer, then to every building's layers, in the same
   * order as refreshAllText.
   */
  synchronized void applyStyle(int style) {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.applyStyle(style);
      }
    }
    synchronized (this.mBuildingLayers) {
      for (int i = 0; i < mBuildingLayers.size(); i++) {
        BuildingLayers buildingLayers = mBuildingLayers.valueAt(i);
        buildingLayers.applyStyle(style);
      }
    }
  }


  /**
   * Pushes a perspective value to property layers and then to every building's layers, in the same
   * order.
   */
  synchronized void applyMapPerspective(int perspective) {
    synchronized (mLayers) {
      for (MapLayer layer : mLayers) {
        layer.applyMapPerspective(perspective);
      }
    }
    synchronized (this.mBuildingLayers) {
      for (int i = 0; i < mBuildingLayers.size(); i++) {
        BuildingLayers buildingLayers = mBuildingLayers.valueAt(i);
        buildingLayers.applyMapPerspective(perspective);
      }
    }
  }

  /**
   * Destroys building layers, per-building icon layers and property layers, then nulls layer
   * fields and clears visibility and route state. After this, getters return null and isEmpty
   * returns true.
   */
  public void onDestroy() {
    for (int i = 0; i < this.mBuildingLayers.size(); i++) {
      this.mBuildingLayers.valueAt(i).onDestroy();
    }
    this.mBuildingLayers.clear();

    for (int i = 0; i < this.mIconPerBuildingLayer.size(); i++) {
      this.mIconPerBuildingLayer.valueAt(i).onDestroy();
    }
    this.mIconPerBuildingLayer.clear();

    this.mLayers.forEach(MapLayer::onDestroy);
    this.mLayers.clear();

    this.mEntityLayer = null;
    this.mOverlayLayer = null;
    this.mIconLayer = null;
    this.mRoutingLayer = null;
    this.mPlottingLayer = null;
    this.mPinLayer = null;
    this.assetPackageHolder = null;
    this.curVisibleBuildingIds.clear();
    this.routingResponse = null;
    this.prevOnScreenBuildingIds.clear();

    if (this.zoomHandler != null) {
      // Dropping pending posts keeps a delayed processBuildingSelection from running after the
      // layers are gone.
      this.zoomHandler.removeCallbacksAndMessages(null);
    }

    // Quitting stops the zoom thread's looper, so no further posts to zoomHandler will run.
    if (this.zoomHandlerThread != null && this.zoomHandlerThread.isAlive()) {
      this.zoomHandlerThread.quit();
    }
  }
}
