package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Every method here is a raw native binding; callers pass the C++ object address as a long
 * together with the Java proxy that owns it, so the proxy stays reachable for the length of the
 * call and the native memory is not freed mid-call.
 */
public class CalvitiaCpp_WrapperJNI {

  /**
   * Each get/set pair reads or writes one boolean field on the native Visualizations struct
   * addressed by jarg1; the Java proxy argument carries no data of its own.
   */
  public final static native boolean DeveloperOptionParams_Visualizations_plot_inertials_delta_gyro_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_inertials_delta_gyro_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_inertials_eskf_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_inertials_eskf_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_inertials_traj_graph_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_inertials_traj_graph_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_mag_field_heatmap_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_mag_field_heatmap_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_mixed_hex_grid_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_mixed_hex_grid_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_particles_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_particles_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_predicted_path_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_predicted_path_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_wifi_connectivity_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_wifi_connectivity_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_wifi_rss_ellipse_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_wifi_rss_ellipse_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  public final static native boolean DeveloperOptionParams_Visualizations_plot_wifi_rss_heatmap_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);
  public final static native void DeveloperOptionParams_Visualizations_plot_wifi_rss_heatmap_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);
  /**
   * Takes no object argument, so this returns a value fixed on the native side rather than a
   * per-instance field.
   */
  public final static native int DeveloperOptionParams_WNN_get();
  /**
   * Returns the address of a nested native struct, not a copy; a proxy built on it depends on the
   * parent DeveloperOptionParams staying alive.
   */
  public final static native long DeveloperOptionParams_ble_adhoc_get(long jarg1, DeveloperOptionParams jarg1_);
  /**
   * The second long is the address of the source struct whose contents are written into the field
   * of the object at jarg1.
   */
  public final static native void DeveloperOptionParams_ble_adhoc_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  public final static native long DeveloperOptionParams_config_get(long jarg1, DeveloperOptionParams jarg1_);
  public final static native void DeveloperOptionParams_config_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  public final static native long DeveloperOptionParams_fusion_get(long jarg1, DeveloperOptionParams jarg1_);
  public final static native void DeveloperOptionParams_fusion_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  public final static native long DeveloperOptionParams_processing_get(long jarg1, DeveloperOptionParams jarg1_);
  public final static native void DeveloperOptionParams_processing_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  public final static native long DeveloperOptionParams_sources_get(long jarg1, DeveloperOptionParams jarg1_);
  public final static native void DeveloperOptionParams_sources_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  public final static native long DeveloperOptionParams_toasts_get(long jarg1, DeveloperOptionParams jarg1_);
  public final static native void DeveloperOptionParams_toasts_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  public final static native long DeveloperOptionParams_visualizations_get(long jarg1, DeveloperOptionParams jarg1_);
  public final static native void DeveloperOptionParams_visualizations_set(long jarg1, DeveloperOptionParams jarg1_, long jarg2);
  /**
   * Map iterators follow hasNext, then getKey or getValue, then next; reading the key or value
   * after hasNext returns false is outside that sequence.
   */
  public final static native int DistanceTimeMapIterator_getKey(long jarg1, DistanceTimeMapIterator jarg1_);
  /**
   * The returned long is the address of the value held inside the native map, so it stays valid
   * only while the map lives and is not modified.
   */
  public final static native long DistanceTimeMapIterator_getValue(long jarg1, DistanceTimeMapIterator jarg1_);
  public final static native boolean DistanceTimeMapIterator_hasNext(long jarg1, DistanceTimeMapIterator jarg1_);
  public final static native void DistanceTimeMapIterator_next(long jarg1, DistanceTimeMapIterator jarg1_);
  /**
   * reset rewinds to the first entry, so the same iterator can walk the map again without asking
   * for a new one.
   */
  public final static native void DistanceTimeMapIterator_reset(long jarg1, DistanceTimeMapIterator jarg1_);
  /**
   * Keys are Java ints; a key that is absent should be checked with containsKey before calling
   * get.
   */
  public final static native boolean DistanceTimeMap_containsKey(long jarg1, DistanceTimeMap jarg1_, int jarg2);
  public final static native boolean DistanceTimeMap_empty(long jarg1, DistanceTimeMap jarg1_);
  /**
   * Returns the address of the stored value; the wrapper on the Java side decides whether to own
   * it or only reference it.
   */
  public final static native long DistanceTimeMap_get(long jarg1, DistanceTimeMap jarg1_, int jarg2);
  public final static native long DistanceTimeMap_getIterator(long jarg1, DistanceTimeMap jarg1_);
  /**
   * Size comes back as a long because the native size type may not fit in a Java int.
   */
  public final static native long DistanceTimeMap_size(long jarg1, DistanceTimeMap jarg1_);
  public final static native float DistanceTime_distanceMeters_get(long jarg1, DistanceTime jarg1_);
  public final static native void DistanceTime_distanceMeters_set(long jarg1, DistanceTime jarg1_, float jarg2);
  /**
   * Time is stored as a double and distance as a float, so the two fields differ in precision.
   */
  public final static native double DistanceTime_timeMinutes_get(long jarg1, DistanceTime jarg1_);
  public final static native void DistanceTime_timeMinutes_set(long jarg1, DistanceTime jarg1_, double jarg2);
  /**
   * Capacity is how many elements fit before the native storage grows; it can exceed doSize.
   */
  public final static native long DoubleVector_capacity(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_clear(long jarg1, DoubleVector jarg1_);
  /**
   * The SWIG_0 form appends at the end; the SWIG_1 form inserts at the index given in the int
   * argument.
   */
  public final static native void DoubleVector_doAdd__SWIG_0(long jarg1, DoubleVector jarg1_, double jarg2);
  public final static native void DoubleVector_doAdd__SWIG_1(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  public final static native double DoubleVector_doGet(long jarg1, DoubleVector jarg1_, int jarg2);
  /**
   * Returns the removed element so the Java list remove contract can hand back the old value.
   */
  public final static native double DoubleVector_doRemove(long jarg1, DoubleVector jarg1_, int jarg2);
  /**
   * Removes the range from the first int up to but not including the second, as in
   * AbstractList.removeRange.
   */
  public final static native void DoubleVector_doRemoveRange(long jarg1, DoubleVector jarg1_, int jarg2, int jarg3);
  /**
   * Returns the element that was replaced, matching List.set.
   */
  public final static native double DoubleVector_doSet(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  /**
   * Size is an int here so it can back List.size directly, unlike capacity, which is a long.
   */
  public final static native int DoubleVector_doSize(long jarg1, DoubleVector jarg1_);
  public final static native boolean DoubleVector_isEmpty(long jarg1, DoubleVector jarg1_);
  /**
   * reserve only grows capacity ahead of many adds; it does not change the size.
   */
  public final static native void DoubleVector_reserve(long jarg1, DoubleVector jarg1_, long jarg2);
  public final static native int EntityMapIterator_getKey(long jarg1, EntityMapIterator jarg1_);
  public final static native long EntityMapIterator_getValue(long jarg1, EntityMapIterator jarg1_);
  public final static native boolean EntityMapIterator_hasNext(long jarg1, EntityMapIterator jarg1_);
  public final static native void EntityMapIterator_next(long jarg1, EntityMapIterator jarg1_);
  public final static native void EntityMapIterator_reset(long jarg1, EntityMapIterator jarg1_);
  public final static native boolean EntityMap_containsKey(long jarg1, EntityMap jarg1_, int jarg2);
  public final static native boolean EntityMap_empty(long jarg1, EntityMap jarg1_);
  public final static native long EntityMap_get(long jarg1, EntityMap jarg1_, int jarg2);
  public final static native long EntityMap_getIterator(long jarg1, EntityMap jarg1_);
  public final static native long EntityMap_size(long jarg1, EntityMap jarg1_);
  public final static native long EntityZoneDistanceVector_capacity(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native void EntityZoneDistanceVector_clear(long jarg1, EntityZoneDistanceVector jarg1_);
  /**
   * Elements are passed by address together with their proxy; the vector stores its own element
   * built from that address, so the proxy can be released after the call.
   */
  public final static native void EntityZoneDistanceVector_doAdd__SWIG_0(long jarg1, EntityZoneDistanceVector jarg1_, long jarg2, CppEntityZoneDistance jarg2_);
  public final static native void EntityZoneDistanceVector_doAdd__SWIG_1(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2, long jarg3, CppEntityZoneDistance jarg3_);
  /**
   * Returns the address of the element in place; a later add, remove or reserve may move storage
   * and leave that address stale.
   */
  public final static native long EntityZoneDistanceVector_doGet(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2);
  public final static native long EntityZoneDistanceVector_doRemove(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2);
  public final static native void EntityZoneDistanceVector_doRemoveRange(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2, int jarg3);
  public final static native long EntityZoneDistanceVector_doSet(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2, long jarg3, CppEntityZoneDistance jarg3_);
  public final static native int EntityZoneDistanceVector_doSize(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native boolean EntityZoneDistanceVector_isEmpty(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native void EntityZoneDistanceVector_reserve(long jarg1, EntityZoneDistanceVector jarg1_, long jarg2);
  public final static native long EntityZoneVector_capacity(long jarg1, EntityZoneVector jarg1_);
  public final static native void EntityZoneVector_clear(long jarg1, EntityZoneVector jarg1_);
  public final static native void EntityZoneVector_doAdd__SWIG_0(long jarg1, EntityZoneVector jarg1_, long jarg2, CppEntityZone jarg2_);
  public final static native void EntityZoneVector_doAdd__SWIG_1(long jarg1, EntityZoneVector jarg1_, int jarg2, long jarg3, CppEntityZone jarg3_);
  public final static native long EntityZoneVector_doGet(long jarg1, EntityZoneVector jarg1_, int jarg2);
  public final static native long EntityZoneVector_doRemove(long jarg1, EntityZoneVector jarg1_, int jarg2);
  public final static native void EntityZoneVector_doRemoveRange(long jarg1, EntityZoneVector jarg1_, int jarg2, int jarg3);
  public final static native long EntityZoneVector_doSet(long jarg1, EntityZoneVector jarg1_, int jarg2, long jarg3, CppEntityZone jarg3_);
  public final static native int EntityZoneVector_doSize(long jarg1, EntityZoneVector jarg1_);
  public final static native boolean EntityZoneVector_isEmpty(long jarg1, EntityZoneVector jarg1_);
  public final static native void EntityZoneVector_reserve(long jarg1, EntityZoneVector jarg1_, long jarg2);
  /**
   * Enum values are fetched from native code rather than hard-coded, so Java constants keep
   * matching the native numbering.
   */
  public final static native int EntranceExitType_EMERGENCY_EXIT_get();
  public final static native int EntranceExitType_PRIMARY_ENTRANCE_get();
  public final static native int EntranceExitType_RESTRICTED_ENTRANCE_get();
  public final static native int EntranceExitType_SECONDARY_ENTRANCE_get();
  public final static native int EntranceExitType_UNKNOWN_ENTRANCE_TYPE_get();
  public final static native long FloatVector_capacity(long jarg1, FloatVector jarg1_);
  public final static native void FloatVector_clear(long jarg1, FloatVector jarg1_);
  public final static native void FloatVector_doAdd__SWIG_0(long jarg1, FloatVector jarg1_, float jarg2);
  public final static native void FloatVector_doAdd__SWIG_1(long jarg1, FloatVector jarg1_, int jarg2, float jarg3);
  public final static native float FloatVector_doGet(long jarg1, FloatVector jarg1_, int jarg2);
  public final static native float FloatVector_doRemove(long jarg1, FloatVector jarg1_, int jarg2);
  public final static native void FloatVector_doRemoveRange(long jarg1, FloatVector jarg1_, int jarg2, int jarg3);
  public final static native float FloatVector_doSet(long jarg1, FloatVector jarg1_, int jarg2, float jarg3);
  public final static native int FloatVector_doSize(long jarg1, FloatVector jarg1_);
  public final static native boolean FloatVector_isEmpty(long jarg1, FloatVector jarg1_);
  public final static native void FloatVector_reserve(long jarg1, FloatVector jarg1_, long jarg2);
  public final static native int FloorHeatMapMapIterator_getKey(long jarg1, FloorHeatMapMapIterator jarg1_);
  public final static native long FloorHeatMapMapIterator_getValue(long jarg1, FloorHeatMapMapIterator jarg1_);
  public final static native boolean FloorHeatMapMapIterator_hasNext(long jarg1, FloorHeatMapMapIterator jarg1_);
  public final static native void FloorHeatMapMapIterator_next(long jarg1, FloorHeatMapMapIterator jarg1_);
  public final static native void FloorHeatMapMapIterator_reset(long jarg1, FloorHeatMapMapIterator jarg1_);
  public final static native boolean FloorHeatMapMap_containsKey(long jarg1, FloorHeatMapMap jarg1_, int jarg2);
  public final static native boolean FloorHeatMapMap_empty(long jarg1, FloorHeatMapMap jarg1_);
  public final static native long FloorHeatMapMap_get(long jarg1, FloorHeatMapMap jarg1_, int jarg2);
  public final static native long FloorHeatMapMap_getIterator(long jarg1, FloorHeatMapMap jarg1_);
  public final static native long FloorHeatMapMap_size(long jarg1, FloorHeatMapMap jarg1_);
  /**
   * Adds one item to the floor heat map; the item is passed by address with its proxy kept alive
   * during the call.
   */
  public final static native void FloorHeatMap_addHeatMapItem(long jarg1, FloorHeatMap jarg1_, long jarg2, HeatMapItem jarg2_);
  public final static native int FloorHeatMap_getBuildingId(long jarg1, FloorHeatMap jarg1_);
  public final static native int FloorHeatMap_getFloorId(long jarg1, FloorHeatMap jarg1_);
  /**
   * Returns the address of the item vector held by the floor map, not a detached copy.
   */
  public final static native long FloorHeatMap_getHeatMapItems(long jarg1, FloorHeatMap jarg1_);
  public final static native int FloorHeatMap_getPropertyId(long jarg1, FloorHeatMap jarg1_);
  public final static native int FloorInfoMapIterator_getKey(long jarg1, FloorInfoMapIterator jarg1_);
  public final static native long FloorInfoMapIterator_getValue(long jarg1, FloorInfoMapIterator jarg1_);
  public final static native boolean FloorInfoMapIterator_hasNext(long jarg1, FloorInfoMapIterator jarg1_);
  public final static native void FloorInfoMapIterator_next(long jarg1, FloorInfoMapIterator jarg1_);
  public final static native void FloorInfoMapIterator_reset(long jarg1, FloorInfoMapIterator jarg1_);
  public final static native boolean FloorInfoMap_containsKey(long jarg1, FloorInfoMap jarg1_, int jarg2);
  public final static native boolean FloorInfoMap_empty(long jarg1, FloorInfoMap jarg1_);
  public final static native long FloorInfoMap_get(long jarg1, FloorInfoMap jarg1_, int jarg2);
  public final static native long FloorInfoMap_getIterator(long jarg1, FloorInfoMap jarg1_);
  public final static native long FloorInfoMap_size(long jarg1, FloorInfoMap jarg1_);
  public final static native int FloorPointsMapIterator_getKey(long jarg1, FloorPointsMapIterator jarg1_);
  public final static native long FloorPointsMapIterator_getValue(long jarg1, FloorPointsMapIterator jarg1_);
  public final static native boolean FloorPointsMapIterator_hasNext(long jarg1, FloorPointsMapIterator jarg1_);
  public final static native void FloorPointsMapIterator_next(long jarg1, FloorPointsMapIterator jarg1_);
  public final static native void FloorPointsMapIterator_reset(long jarg1, FloorPointsMapIterator jarg1_);
  public final static native boolean FloorPointsMap_containsKey(long jarg1, FloorPointsMap jarg1_, int jarg2);
  public final static native boolean FloorPointsMap_empty(long jarg1, FloorPointsMap jarg1_);
  public final static native long FloorPointsMap_get(long jarg1, FloorPointsMap jarg1_, int jarg2);
  public final static native long FloorPointsMap_getIterator(long jarg1, FloorPointsMap jarg1_);
  public final static native long FloorPointsMap_size(long jarg1, FloorPointsMap jarg1_);
  /**
   * Converts a FloorPoints address into the address of its IZone interface part; the result can
   * differ from the input, so the input address must not be reused as an IZone address.
   */
  public final static native long FloorPoints_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int FloorPoints_getBuildingId(long jarg1, FloorPoints jarg1_);
  public final static native int FloorPoints_getFloorId(long jarg1, FloorPoints jarg1_);
  public final static native long FloorPoints_getPoints(long jarg1, FloorPoints jarg1_);
  public final static native int FloorPoints_getPropertyId(long jarg1, FloorPoints jarg1_);
  /**
   * The X and Y offsets are separate doubles; points read from this object are to be combined with
   * them as the native side defines.
   */
  public final static native double FloorPoints_getXOffset(long jarg1, FloorPoints jarg1_);
  public final static native double FloorPoints_getYOffset(long jarg1, FloorPoints jarg1_);
  public final static native int FloorPolygonsMapIterator_getKey(long jarg1, FloorPolygonsMapIterator jarg1_);
  public final static native long FloorPolygonsMapIterator_getValue(long jarg1, FloorPolygonsMapIterator jarg1_);
  public final static native boolean FloorPolygonsMapIterator_hasNext(long jarg1, FloorPolygonsMapIterator jarg1_);
  public final static native void FloorPolygonsMapIterator_next(long jarg1, FloorPolygonsMapIterator jarg1_);
  public final static native void FloorPolygonsMapIterator_reset(long jarg1, FloorPolygonsMapIterator jarg1_);
  public final static native boolean FloorPolygonsMap_containsKey(long jarg1, FloorPolygonsMap jarg1_, int jarg2);
  public final static native boolean FloorPolygonsMap_empty(long jarg1, FloorPolygonsMap jarg1_);
  public final static native long FloorPolygonsMap_get(long jarg1, FloorPolygonsMap jarg1_, int jarg2);
  public final static native long FloorPolygonsMap_getIterator(long jarg1, FloorPolygonsMap jarg1_);
  public final static native long FloorPolygonsMap_size(long jarg1, FloorPolygonsMap jarg1_);
  public final static native long FloorPolygons_IZone_GetInterfaceCPtr(long jarg1);
  /**
   * The boundary map and the polygon map are two separate native collections owned by the
   * FloorPolygons object.
   */
  public final static native long FloorPolygons_getBoundaryMap(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolygons_getBuildingId(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolygons_getFloorId(long jarg1, FloorPolygons jarg1_);
  public final static native long FloorPolygons_getPolygonMap(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolygons_getPropertyId(long jarg1, FloorPolygons jarg1_);
  public final static native double FloorPolygons_getXOffset(long jarg1, FloorPolygons jarg1_);
  public final static native double FloorPolygons_getYOffset(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolylinesMapIterator_getKey(long jarg1, FloorPolylinesMapIterator jarg1_);
  public final static native long FloorPolylinesMapIterator_getValue(long jarg1, FloorPolylinesMapIterator jarg1_);
  public final static native boolean FloorPolylinesMapIterator_hasNext(long jarg1, FloorPolylinesMapIterator jarg1_);
  public final static native void FloorPolylinesMapIterator_next(long jarg1, FloorPolylinesMapIterator jarg1_);
  public final static native void FloorPolylinesMapIterator_reset(long jarg1, FloorPolylinesMapIterator jarg1_);
  public final static native boolean FloorPolylinesMap_containsKey(long jarg1, FloorPolylinesMap jarg1_, int jarg2);
  public final static native boolean FloorPolylinesMap_empty(long jarg1, FloorPolylinesMap jarg1_);
  public final static native long FloorPolylinesMap_get(long jarg1, FloorPolylinesMap jarg1_, int jarg2);
  public final static native long FloorPolylinesMap_getIterator(long jarg1, FloorPolylinesMap jarg1_);
  public final static native long FloorPolylinesMap_size(long jarg1, FloorPolylinesMap jarg1_);
  public final static native long FloorPolylines_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int FloorPolylines_getBuildingId(long jarg1, FloorPolylines jarg1_);
  public final static native int FloorPolylines_getFloorId(long jarg1, FloorPolylines jarg1_);
  public final static native long FloorPolylines_getPolylines(long jarg1, FloorPolylines jarg1_);
  public final static native int FloorPolylines_getPropertyId(long jarg1, FloorPolylines jarg1_);
  public final static native double FloorPolylines_getXOffset(long jarg1, FloorPolylines jarg1_);
  public final static native double FloorPolylines_getYOffset(long jarg1, FloorPolylines jarg1_);
  public final static native long HeatMapItemVector_capacity(long jarg1, HeatMapItemVector jarg1_);
  public final static native void HeatMapItemVector_clear(long jarg1, HeatMapItemVector jarg1_);
  public final static native void HeatMapItemVector_doAdd__SWIG_0(long jarg1, HeatMapItemVector jarg1_, long jarg2, HeatMapItem jarg2_);
  public final static native void HeatMapItemVector_doAdd__SWIG_1(long jarg1, HeatMapItemVector jarg1_, int jarg2, long jarg3, HeatMapItem jarg3_);
  public final static native long HeatMapItemVector_doGet(long jarg1, HeatMapItemVector jarg1_, int jarg2);
  public final static native long HeatMapItemVector_doRemove(long jarg1, HeatMapItemVector jarg1_, int jarg2);
  public final static native void HeatMapItemVector_doRemoveRange(long jarg1, HeatMapItemVector jarg1_, int jarg2, int jarg3);
  public final static native long HeatMapItemVector_doSet(long jarg1, HeatMapItemVector jarg1_, int jarg2, long jarg3, HeatMapItem jarg3_);
  public final static native int HeatMapItemVector_doSize(long jarg1, HeatMapItemVector jarg1_);
  public final static native boolean HeatMapItemVector_isEmpty(long jarg1, HeatMapItemVector jarg1_);
  public final static native void HeatMapItemVector_reserve(long jarg1, HeatMapItemVector jarg1_, long jarg2);
  /**
   * Converts a HeatMapItem smart pointer address into the base class smart pointer address; taking
   * a plain cast of the long instead would skip any pointer adjustment.
   */
  public final static native long HeatMapItem_SWIGSmartPtrUpcast(long jarg1);
  public final static native float HeatMapItem_getArea(long jarg1, HeatMapItem jarg1_);
  /**
   * The boundary, centroid and colour getters return addresses of native objects tied to this
   * item's lifetime.
   */
  public final static native long HeatMapItem_getBoundary(long jarg1, HeatMapItem jarg1_);
  public final static native int HeatMapItem_getBuildingId(long jarg1, HeatMapItem jarg1_);
  public final static native long HeatMapItem_getCentroid(long jarg1, HeatMapItem jarg1_);
  public final static native long HeatMapItem_getColour(long jarg1, HeatMapItem jarg1_);
  public final static native int HeatMapItem_getEntityId(long jarg1, HeatMapItem jarg1_);
  public final static native int HeatMapItem_getFloorId(long jarg1, HeatMapItem jarg1_);
}
