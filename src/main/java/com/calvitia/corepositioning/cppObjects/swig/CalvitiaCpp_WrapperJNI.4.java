package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Declares native JNI bindings, among them those for route segments, route progress,
 * routes, route vectors, routing manager calls, waypoints and developer option parameters.
 */
public class CalvitiaCpp_WrapperJNI {

  /**
   * Each pair is a native object address followed by its Java proxy. The proxy argument keeps the
   * owning Java object reachable until the native call returns, so the garbage collector cannot
   * finalize it and free the memory behind the address mid-call. Always pass both together, and
   * never a zero address with a live proxy or the reverse.
   */
  public final static native long CppRouteSegment_getSegmentDistanceTime(long jarg1, CppRouteSegment jarg1_);

  public final static native int CppRouteSegment_getSegmentType(long jarg1, CppRouteSegment jarg1_);

  public final static native int CppRouteSegment_getPropertyId(long jarg1, CppRouteSegment jarg1_);

  public final static native int CppRouteSegment_getSegmentEndTransitionType(long jarg1, CppRouteSegment jarg1_);

  public final static native long CppRouteSegment_getPath(long jarg1, CppRouteSegment jarg1_);

  public final static native long CppRouteSegment_getRouteNodes(long jarg1, CppRouteSegment jarg1_);

  /**
   * Visited, upcoming and next-key-point queries are taken relative to a progress object, which
   * must describe a position on this same segment or route.
   */
  public final static native long CppRouteSegment_getVisitedPath(long jarg1, CppRouteSegment jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRouteSegment_getUpcomingPath(long jarg1, CppRouteSegment jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRouteSegment_getNextKeyPoint(long jarg1, CppRouteSegment jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRouteUserProgress_getDistanceTimeToNextKeyPoint(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getUserDistanceTimeToRoute(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getDistanceTimeToEndOfRoute(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getVisitedSegments(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getUpcomingSegments(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getNextKeyPoint(long jarg1, CppRouteUserProgress jarg1_);

  public final static native int CppRouteUserProgress_getNextKeyNodeIndex(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getPathOfCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getVisitedPathOfCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRouteUserProgress_getUpcomingPathOfCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  public final static native int CppRouteUserProgress_getRouteSegmentProgressIndex(long jarg1, CppRouteUserProgress jarg1_);

  public final static native int CppRouteUserProgress_getSmoothRouteProgressIndex(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * The returned route address refers to native state held by the progress object. It should not
   * be used after that progress object is freed.
   */
  public final static native long CppRouteUserProgress_getCurrentRoute(long jarg1, CppRouteUserProgress jarg1_);

  public final static native long CppRoute_getSegments(long jarg1, CppRoute jarg1_);

  /**
   * These route queries take the user progress as a second address. Its proxy must stay reachable
   * for the whole call, just like the route's.
   */
  public final static native long CppRoute_getPathOfCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getVisitedPathOfCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getUpcomingPathOfCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getNextKeyPoint(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getVisitedSegments(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getUpcomingSegments(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getDetourDistanceTime(long jarg1, CppRoute jarg1_);

  public final static native long CppRoute_getAlertIds(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_isSuccessful(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_isIntermediateRoute(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_isStartAtUserLocation(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_hasAlertDetour(long jarg1, CppRoute jarg1_);

  public final static native long CppRoute_getDestinationRouteNode(long jarg1, CppRoute jarg1_);

  public final static native long CppRoute_getStartRouteNode(long jarg1, CppRoute jarg1_);

  /**
   * Returns the address of an estimate object, which must be wrapped before use.
   */
  public final static native long CppRoute_requestEstimate(long jarg1, CppRoute jarg1_);

  /**
   * Size comes back as an int, so the Java list view cannot address more than Integer.MAX_VALUE
   * elements.
   */
  public final static native int CppWaypointVector_doSize(long jarg1, CppWaypointVector jarg1_);

  public final static native void CppWaypointVector_clear(long jarg1, CppWaypointVector jarg1_);

  /**
   * The requested capacity travels as a long because it maps a native size type. Negative values
   * have no meaning here.
   */
  public final static native void CppWaypointVector_reserve(long jarg1, CppWaypointVector jarg1_, long jarg2);

  /**
   * Capacity is returned as a long for the same unsigned size type. It can exceed doSize, and it
   * says nothing about how many elements are valid.
   */
  public final static native long CppWaypointVector_capacity(long jarg1, CppWaypointVector jarg1_);

  public final static native boolean CppWaypointVector_isEmpty(long jarg1, CppWaypointVector jarg1_);

  /**
   * The two ints are a start and an end index of the range to remove. They are passed unchecked,
   * so they must lie within zero and the size reported by doSize before this call.
   */
  public final static native void CppWaypointVector_doRemoveRange(long jarg1, CppWaypointVector jarg1_, int jarg2, int jarg3);

  /**
   * The returned long addresses the removed element, which becomes a separate native object. The
   * caller's proxy for it decides who frees that memory, so it must not be wrapped twice as
   * owning.
   */
  public final static native long CppWaypointVector_doRemove(long jarg1, CppWaypointVector jarg1_, int jarg2);

  /**
   * The SWIG_0 and SWIG_1 suffixes separate C++ overloads that Java cannot tell apart by name. The
   * first form appends. The second takes an index first and inserts at that position.
   */
  public final static native void CppWaypointVector_doAdd__SWIG_0(long jarg1, CppWaypointVector jarg1_, long jarg2, CppWaypoint jarg2_);

  public final static native void CppWaypointVector_doAdd__SWIG_1(long jarg1, CppWaypointVector jarg1_, int jarg2, long jarg3, CppWaypoint jarg3_);

  /**
   * The index must be below doSize. The returned address usually points into the vector's own
   * storage, so it is only valid until the vector is cleared, resized or freed.
   */
  public final static native long CppWaypointVector_doGet(long jarg1, CppWaypointVector jarg1_, int jarg2);

  /**
   * Replaces the element at the index and returns an address for the previous value. The ownership
   * rule is the same as for doRemove.
   */
  public final static native long CppWaypointVector_doSet(long jarg1, CppWaypointVector jarg1_, int jarg2, long jarg3, CppWaypoint jarg3_);

  /**
   * Clone yields an independent native copy at a new address, owned by the caller's wrapper.
   */
  public final static native long CppWaypoint_clone(long jarg1, CppWaypoint jarg1_);

  public final static native long CppWaypoint_getEntityZones(long jarg1, CppWaypoint jarg1_);

  public final static native long CppWaypoint_getLocations(long jarg1, CppWaypoint jarg1_);

  public final static native String CppWaypoint_getName(long jarg1, CppWaypoint jarg1_);

  public final static native int CppWaypoint_getBuildingId(long jarg1, CppWaypoint jarg1_);

  public final static native int CppWaypoint_getPropertyId(long jarg1, CppWaypoint jarg1_);

  /**
   * The builder methods return a long address so calls can be chained. The overload with the extra
   * String adds the location with that label, and the one without it adds an unlabelled location.
   */
  public final static native long CppWaypoint_Builder_addLocation__SWIG_0(long jarg1, CppWaypoint.Builder jarg1_, long jarg2, IMercatorZone jarg2_, String jarg3);

  public final static native long CppWaypoint_Builder_addLocation__SWIG_1(long jarg1, CppWaypoint.Builder jarg1_, long jarg2, IMercatorZone jarg2_);

  /**
   * Build returns the address of a new native waypoint. The Java wrapper must take ownership of
   * it, or the native memory is never released.
   */
  public final static native long CppWaypoint_Builder_build(long jarg1, CppWaypoint.Builder jarg1_);

  /**
   * Returns the builder's own address, so adds can be chained before build.
   */
  public final static native long CppWaypoint_VectorBuilder_add(long jarg1, CppWaypoint.VectorBuilder jarg1_, long jarg2, CppWaypoint jarg2_);

  public final static native long CppWaypoint_VectorBuilder_build(long jarg1, CppWaypoint.VectorBuilder jarg1_);

  /**
   * Mirrors the waypoint vector bindings for routes, and follows the same index range and
   * ownership rules.
   */
  public final static native int CppRouteVector_doSize(long jarg1, CppRouteVector jarg1_);

  public final static native void CppRouteVector_clear(long jarg1, CppRouteVector jarg1_);

  public final static native void CppRouteVector_reserve(long jarg1, CppRouteVector jarg1_, long jarg2);

  public final static native long CppRouteVector_capacity(long jarg1, CppRouteVector jarg1_);

  public final static native boolean CppRouteVector_isEmpty(long jarg1, CppRouteVector jarg1_);

  public final static native void CppRouteVector_doRemoveRange(long jarg1, CppRouteVector jarg1_, int jarg2, int jarg3);

  public final static native long CppRouteVector_doRemove(long jarg1, CppRouteVector jarg1_, int jarg2);

  /**
   * SWIG_0 appends a route. SWIG_1 inserts one at the given index.
   */
  public final static native void CppRouteVector_doAdd__SWIG_0(long jarg1, CppRouteVector jarg1_, long jarg2, CppRoute jarg2_);

  public final static native void CppRouteVector_doAdd__SWIG_1(long jarg1, CppRouteVector jarg1_, int jarg2, long jarg3, CppRoute jarg3_);

  /**
   * The index must be below doSize. The returned address belongs to the vector's storage and must
   * not outlive it.
   */
  public final static native long CppRouteVector_doGet(long jarg1, CppRouteVector jarg1_, int jarg2);

  public final static native long CppRouteVector_doSet(long jarg1, CppRouteVector jarg1_, int jarg2, long jarg3, CppRoute jarg3_);

  /**
   * Three overloads take one zone, a start and end zone, or a waypoint, each with route options.
   * All return an estimate address that the caller wraps.
   */
  public final static native long CppRoutingManager_requestEstimate__SWIG_0(long jarg1, CppRoutingManager jarg1_, long jarg2, IMercatorZone jarg2_, long jarg3, CppRouteOptions jarg3_);

  public final static native long CppRoutingManager_requestEstimate__SWIG_1(long jarg1, CppRoutingManager jarg1_, long jarg2, IMercatorZone jarg2_, long jarg3, IMercatorZone jarg3_, long jarg4, CppRouteOptions jarg4_);

  public final static native long CppRoutingManager_requestEstimate__SWIG_2(long jarg1, CppRoutingManager jarg1_, long jarg2, CppWaypoint jarg2_, long jarg3, CppRouteOptions jarg3_);

  /**
   * The request runs with a native callback object passed by address. The Java proxy of that
   * callback must stay strongly referenced for as long as the native side may still call it, not
   * just until this method returns.
   */
  public final static native void CppRoutingManager_requestRoute(long jarg1, CppRoutingManager jarg1_, long jarg2, CppRouteRequest jarg2_, long jarg3, NativeRouteRequestCallback jarg3_);

  /**
   * The status callback passed here has the same lifetime rule as the route request callback. Keep
   * its Java proxy reachable until navigation mode is stopped.
   */
  public final static native void CppRoutingManager_startNavigationMode(long jarg1, CppRoutingManager jarg1_, long jarg2, NativeRouteStatusCallback jarg2_);

  /**
   * Takes no callback. It ends the navigation started by startNavigationMode.
   */
  public final static native void CppRoutingManager_stopNavigationMode(long jarg1, CppRoutingManager jarg1_);

  /**
   * Developer option fields are bound as a native get and set pair per member. Every setter writes
   * straight into the native struct addressed by the first argument, so changes are visible to
   * native code at once.
   */
  public final static native boolean DeveloperOptionParams_Sources_use_wifi_rss_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_wifi_rss_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_wifi_handoff_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_wifi_handoff_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_wifi_connectivity_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_wifi_connectivity_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_mag_field_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_mag_field_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_barometer_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_barometer_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_run_ble_building_detection_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_run_ble_building_detection_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_ble_rss_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_ble_rss_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_ble_proximity_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_ble_proximity_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_inertials_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_inertials_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Sources_use_gps_get(long jarg1, DeveloperOptionParams.Sources jarg1_);

  public final static native void DeveloperOptionParams_Sources_use_gps_set(long jarg1, DeveloperOptionParams.Sources jarg1_, boolean jarg2);

  /**
   * The weighting scheme crosses JNI as a String, and a null value may not be accepted by the
   * native side.
   */
  public final static native String DeveloperOptionParams_Fusion_particle_weighting_scheme_get(long jarg1, DeveloperOptionParams.Fusion jarg1_);

  public final static native void DeveloperOptionParams_Fusion_particle_weighting_scheme_set(long jarg1, DeveloperOptionParams.Fusion jarg1_, String jarg2);

  /**
   * These processing members are nested structs. Get returns the address of the struct inside its
   * parent, valid only while the parent is alive. Set takes a long address whose contents are
   * copied into the field.
   */
  public final static native long DeveloperOptionParams_Processing_wifi_rss_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_wifi_rss_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native long DeveloperOptionParams_Processing_wifi_smoothing_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_wifi_smoothing_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native long DeveloperOptionParams_Processing_ble_rss_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_ble_rss_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native long DeveloperOptionParams_Processing_ble_smoothing_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_ble_smoothing_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native boolean DeveloperOptionParams_RssSmoothing_use_dynamic_smoothing_window_get(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_);

  public final static native void DeveloperOptionParams_RssSmoothing_use_dynamic_smoothing_window_set(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_, boolean jarg2);

  /**
   * Get returns the address of the embedded parameters. Set copies from the RssConstantParams
   * addressed by the second pair.
   */
  public final static native long DeveloperOptionParams_RssSmoothing_smooth_params_get(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_);

  public final static native void DeveloperOptionParams_RssSmoothing_smooth_params_set(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_, long jarg2, RssConstantParams jarg2_);

  public final static native boolean DeveloperOptionParams_RssSmoothing_use_linear_avg_get(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_);

  public final static native void DeveloperOptionParams_RssSmoothing_use_linear_avg_set(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_, boolean jarg2);

  /**
   * The calculation type is an int enum code. The default code comes from DEFAULT_RSS_CALC, so no
   * literal should be used in its place.
   */
  public final static native int DeveloperOptionParams_RssProcessing_rss_calc_type_get(long jarg1, DeveloperOptionParams.RssProcessing jarg1_);

  public final static native void DeveloperOptionParams_RssProcessing_rss_calc_type_set(long jarg1, DeveloperOptionParams.RssProcessing jarg1_, int jarg2);

  /**
   * The threshold is a float, and it is stored without any range check here.
   */
  public final static native float DeveloperOptionParams_RssProcessing_rel_prob_th_get(long jarg1, DeveloperOptionParams.RssProcessing jarg1_);

  public final static native void DeveloperOptionParams_RssProcessing_rel_prob_th_set(long jarg1, DeveloperOptionParams.RssProcessing jarg1_, float jarg2);

  /**
   * Static constant readers take no object address, because they read native enum values rather
   * than fields.
   */
  public final static native int DeveloperOptionParams_DEFAULT_RSS_CALC_get();

  public final static native boolean DeveloperOptionParams_Toasts_toast_ble_adhoc_rx_power_get(long jarg1, DeveloperOptionParams.Toasts jarg1_);

  public final static native void DeveloperOptionParams_Toasts_toast_ble_adhoc_rx_power_set(long jarg1, DeveloperOptionParams.Toasts jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Toasts_toast_barometer_get(long jarg1, DeveloperOptionParams.Toasts jarg1_);

  public final static native void DeveloperOptionParams_Toasts_toast_barometer_set(long jarg1, DeveloperOptionParams.Toasts jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_BleAdhoc_run_ble_adhoc_listener_get(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_);

  public final static native void DeveloperOptionParams_BleAdhoc_run_ble_adhoc_listener_set(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_BleAdhoc_run_ble_adhoc_advertise_get(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_);

  public final static native void DeveloperOptionParams_BleAdhoc_run_ble_adhoc_advertise_set(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_data_sources_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_data_sources_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_data_processing_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_data_processing_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_data_fusion_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_data_fusion_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_ble_adhoc_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_ble_adhoc_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  /**
   * Device type is an int code. It should be one of the values read through DEFAULT_DEVICE, GC,
   * IOS or THROTTLED_ANDROID.
   */
  public final static native int DeveloperOptionParams_Config_device_type_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_device_type_set(long jarg1, DeveloperOptionParams.Config jarg1_, int jarg2);

  public final static native int DeveloperOptionParams_DEFAULT_DEVICE_get();

  public final static native int DeveloperOptionParams_GC_get();

  public final static native int DeveloperOptionParams_IOS_get();

  public final static native int DeveloperOptionParams_THROTTLED_ANDROID_get();

  public final static native boolean DeveloperOptionParams_Config_record_analytics_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_record_analytics_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_record_cpp_internal_state_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_record_cpp_internal_state_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_enable_visualizations_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_enable_visualizations_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_enable_toasts_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_enable_toasts_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_geofences_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_geofences_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_ble_adhoc_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_ble_adhoc_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_beacon_proximity_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_beacon_proximity_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_fused_position_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_fused_position_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_gps_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_gps_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_ble_rss_ellipse_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_ble_rss_ellipse_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Visualizations_plot_ble_rss_heatmap_get(long jarg1, DeveloperOptionParams.Visualizations jarg1_);

  public final static native void DeveloperOptionParams_Visualizations_plot_ble_rss_heatmap_set(long jarg1, DeveloperOptionParams.Visualizations jarg1_, boolean jarg2);

}
