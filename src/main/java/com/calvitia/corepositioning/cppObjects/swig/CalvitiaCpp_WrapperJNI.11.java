package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Every method here is a native entry point into the positioning library. A long argument or
 * result is a raw native pointer, and the paired proxy argument, such as WifiConnectivityState
 * jarg1_, is passed only so the Java object stays reachable until the call returns. Without it,
 * the garbage collector could free the native object in the middle of a call. Callers must never
 * pass a pointer whose owner has already been deleted.
 */
public class CalvitiaCpp_WrapperJNI {
/**
 * The getter and setter pairs read and write fields on the native object in place. No Java copy is
 * kept, so each call crosses JNI again and sees the current native value.
 */
public final static native double WifiConnectivityState_getTimestamp(long jarg1, WifiConnectivityState jarg1_);
public final static native void WifiConnectivityState_setTimestamp(long jarg1, WifiConnectivityState jarg1_, double jarg2);
/**
 * The Java String is converted to a native string on entry. Strings returned by the getters are
 * new Java strings built from the native value at the time of the call.
 */
public final static native void WifiConnectivityState_setSsid(long jarg1, WifiConnectivityState jarg1_, String jarg2);
public final static native String WifiConnectivityState_getSsid(long jarg1, WifiConnectivityState jarg1_);
public final static native void WifiConnectivityState_setBssid(long jarg1, WifiConnectivityState jarg1_, String jarg2);
public final static native String WifiConnectivityState_getBssid(long jarg1, WifiConnectivityState jarg1_);
public final static native void WifiConnectivityState_setRss(long jarg1, WifiConnectivityState jarg1_, int jarg2);
public final static native int WifiConnectivityState_getRss(long jarg1, WifiConnectivityState jarg1_);
public final static native void WifiConnectivityState_setFrequency(long jarg1, WifiConnectivityState jarg1_, int jarg2);
public final static native int WifiConnectivityState_getFrequency(long jarg1, WifiConnectivityState jarg1_);
public final static native void WifiConnectivityState_setConnected(long jarg1, WifiConnectivityState jarg1_, boolean jarg2);
public final static native boolean WifiConnectivityState_isConnected(long jarg1, WifiConnectivityState jarg1_);
/**
 * This frees the native object behind the pointer. It must run exactly once per owned pointer, and
 * never for a pointer the Java side only borrowed, such as the result of a doGet call. Freeing
 * twice, or using the object after freeing it, corrupts native memory rather than raising a Java
 * exception.
 */
public final static native void delete_WifiConnectivityState(long jarg1);
public final static native void WifiConnectivityStateVector_clear(long jarg1, WifiConnectivityStateVector jarg1_);
/**
 * The __SWIG_0 and __SWIG_1 suffixes separate C++ overloads that share one name. This one appends
 * to the end; the next inserts before the given int index. Passing a bad index is reported from
 * the native side, not checked in Java.
 */
public final static native void WifiConnectivityStateVector_doAdd__SWIG_0(long jarg1, WifiConnectivityStateVector jarg1_, long jarg2, WifiConnectivityState jarg2_);
public final static native void WifiConnectivityStateVector_doAdd__SWIG_1(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2, long jarg3, WifiConnectivityState jarg3_);
/**
 * This returns a pointer to a newly created copy of the removed element, which the caller then
 * owns and must delete. That differs from doGet, whose result points into the vector and becomes
 * invalid once the vector changes or is freed.
 */
public final static native long WifiConnectivityStateVector_doRemove(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2);
/**
 * The returned pointer refers to storage inside the vector. Adding, removing or reserving can move
 * that storage, so a proxy taken before such a call must not be used after it.
 */
public final static native long WifiConnectivityStateVector_doGet(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2);
/**
 * This replaces the element at the index and returns an owned copy of the previous value,
 * following the same ownership rule as doRemove.
 */
public final static native long WifiConnectivityStateVector_doSet(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2, long jarg3, WifiConnectivityState jarg3_);
/**
 * The size comes back as a Java int, while reserve and capacity take or return a long. Sizes above
 * Integer.MAX_VALUE cannot be represented through this call.
 */
public final static native int WifiConnectivityStateVector_doSize(long jarg1, WifiConnectivityStateVector jarg1_);
public final static native boolean WifiConnectivityStateVector_isEmpty(long jarg1, WifiConnectivityStateVector jarg1_);
/**
 * This removes the half-open range from jarg2 up to, but not including, jarg3. For example,
 * passing 2 and 5 removes indices 2, 3 and 4. An empty range, where both bounds are equal, removes
 * nothing.
 */
public final static native void WifiConnectivityStateVector_doRemoveRange(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2, int jarg3);
/**
 * Reserving only grows capacity and never changes the size. Because it may reallocate, any earlier
 * doGet pointers are invalidated.
 */
public final static native void WifiConnectivityStateVector_reserve(long jarg1, WifiConnectivityStateVector jarg1_, long jarg2);
public final static native void WifiData_setFrequency(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getFrequency(long jarg1, WifiData jarg1_);
public final static native void WifiData_setChannelWidth(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getChannelWidth(long jarg1, WifiData jarg1_);
public final static native void WifiData_setCenterFreq0(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getCenterFreq0(long jarg1, WifiData jarg1_);
public final static native void WifiData_setCenterFreq1(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getCenterFreq1(long jarg1, WifiData jarg1_);
/**
 * These two band checks are computed natively from the stored frequency fields. They are separate
 * queries, so treat them independently rather than as complements of each other.
 */
public final static native boolean WifiData_is5GHz(long jarg1, WifiData jarg1_);
public final static native boolean WifiData_is24GHz(long jarg1, WifiData jarg1_);
public final static native void delete_WifiData(long jarg1);
public final static native void WifiDataVector_clear(long jarg1, WifiDataVector jarg1_);
public final static native void WifiDataVector_doAdd__SWIG_0(long jarg1, WifiDataVector jarg1_, long jarg2, WifiData jarg2_);
public final static native void WifiDataVector_doAdd__SWIG_1(long jarg1, WifiDataVector jarg1_, int jarg2, long jarg3, WifiData jarg3_);
public final static native long WifiDataVector_doRemove(long jarg1, WifiDataVector jarg1_, int jarg2);
public final static native long WifiDataVector_doGet(long jarg1, WifiDataVector jarg1_, int jarg2);
public final static native long WifiDataVector_doSet(long jarg1, WifiDataVector jarg1_, int jarg2, long jarg3, WifiData jarg3_);
public final static native int WifiDataVector_doSize(long jarg1, WifiDataVector jarg1_);
public final static native boolean WifiDataVector_isEmpty(long jarg1, WifiDataVector jarg1_);
public final static native void WifiDataVector_doRemoveRange(long jarg1, WifiDataVector jarg1_, int jarg2, int jarg3);
public final static native void WifiDataVector_reserve(long jarg1, WifiDataVector jarg1_, long jarg2);
public final static native long WifiDataVector_capacity(long jarg1, WifiDataVector jarg1_);
/**
 * These zone field getters return a pointer into the request or response object itself. That
 * pointer is valid only while the owning object is alive.
 */
public final static native long ZoneChangeConfirmationRequest_newZone_get(long jarg1, ZoneChangeConfirmationRequest jarg1_);
/**
 * The setter copies the zone passed in into the field. The caller keeps ownership of its own Zone
 * and still has to delete it.
 */
public final static native void ZoneChangeConfirmationRequest_newZone_set(long jarg1, ZoneChangeConfirmationRequest jarg1_, long jarg2, Zone jarg2_);
public final static native long ZoneChangeConfirmationRequest_prevZone_get(long jarg1, ZoneChangeConfirmationRequest jarg1_);
public final static native void ZoneChangeConfirmationRequest_prevZone_set(long jarg1, ZoneChangeConfirmationRequest jarg1_, long jarg2, Zone jarg2_);
public final static native long ZoneChangeConfirmationResponse_timerElapsedZone_get(long jarg1, ZoneChangeConfirmationResponse jarg1_);
public final static native void ZoneChangeConfirmationResponse_timerElapsedZone_set(long jarg1, ZoneChangeConfirmationResponse jarg1_, long jarg2, Zone jarg2_);
public final static native long ZoneChangeConfirmationResponse_confirmedZone_get(long jarg1, ZoneChangeConfirmationResponse jarg1_);
public final static native void ZoneChangeConfirmationResponse_confirmedZone_set(long jarg1, ZoneChangeConfirmationResponse jarg1_, long jarg2, Zone jarg2_);
/**
 * Each hasX call reports whether the matching id is set. Only call getX after the matching hasX
 * returns true, because the value getX returns otherwise is not defined here.
 */
public final static native boolean Zone_hasPropertyId(long jarg1, Zone jarg1_);
public final static native int Zone_getPropertyId(long jarg1, Zone jarg1_);
public final static native boolean Zone_hasBuildingId(long jarg1, Zone jarg1_);
public final static native int Zone_getBuildingId(long jarg1, Zone jarg1_);
public final static native boolean Zone_hasFloorId(long jarg1, Zone jarg1_);
public final static native int Zone_getFloorId(long jarg1, Zone jarg1_);
/**
 * This converts a Zone pointer to its IZone interface pointer. The two addresses can differ under
 * C++ multiple inheritance, so never cast one to the other in Java by reusing the same long.
 */
public final static native long Zone_IZone_GetInterfaceCPtr(long jarg1);
/**
 * Clone takes the interface pointer, not the Zone pointer, and returns a new native object that
 * the caller owns.
 */
public final static native long Zone_clone(long jarg1, IZone jarg1_);
public final static native void delete_Zone(long jarg1);
/**
 * These three overloads take three, two or one float. Each returns a new native Accuracy pointer
 * that the caller owns.
 */
public final static native long new_Accuracy__SWIG_0(float jarg1, float jarg2, float jarg3);
public final static native long new_Accuracy__SWIG_1(float jarg1, float jarg2);
public final static native long new_Accuracy__SWIG_2(float jarg1);
/**
 * Each kX_get call reads the value of a native constant on every call. Compare against these
 * results rather than hard-coding the numbers on the Java side.
 */
public final static native int kNoError_get();
public final static native int kUnknownInputType_get();
public final static native int kUnreliableData_get();
public final static native int kAlwaysDisable_get();
public final static native int kMissingInertialSensors_get();
public final static native int kMissingBarometer_get();
public final static native int kAr_get();
public final static native int kUser_get();
public final static native long new_AnalyticsBundleContent();
public final static native void delete_AnalyticsBundleContent(long jarg1);
public final static native long new_BleAdHocProp();
public final static native void delete_BleAdHocProp(long jarg1);
/**
 * The __SWIG_1 copy constructors deep-copy the source container. The new pointer is independent,
 * and both the source and the copy need their own delete call.
 */
public final static native long new_BleDataVector__SWIG_0();
public final static native long new_BleDataVector__SWIG_1(long jarg1, BleDataVector jarg1_);
/**
 * This creates a vector of jarg1 elements, each a copy of the given BleData. A count of zero gives
 * an empty vector.
 */
public final static native long new_BleDataVector__SWIG_2(int jarg1, long jarg2, BleData jarg2_);
public final static native long new_BleData__SWIG_0();
/**
 * The two BleData constructors differ only in the extra float argument. Argument order matters
 * because several neighbouring parameters share the same type, so swapping them would not be
 * caught at compile time.
 */
public final static native long new_BleData__SWIG_1(String jarg1, String jarg2, float jarg3, String jarg4, int jarg5, int jarg6);
public final static native long new_BleData__SWIG_2(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5, String jarg6, int jarg7, int jarg8);
public final static native long new_BleData__SWIG_3(long jarg1, BleData jarg1_);
public final static native void delete_BleData(long jarg1);
public final static native long new_BlueDotCriteria_Builder();
public final static native void delete_BlueDotCriteria_Builder(long jarg1);
public final static native long new_BlueDotCriteria__SWIG_0(boolean jarg1, boolean jarg2, boolean jarg3, boolean jarg4, boolean jarg5);
public final static native long new_BlueDotCriteria__SWIG_1(long jarg1, BlueDotCriteria jarg1_);
public final static native void delete_BlueDotCriteria(long jarg1);
public final static native long new_BuildingEntities();
public final static native void delete_BuildingEntities(long jarg1);
public final static native long new_BuildingEntrance();
public final static native void delete_BuildingEntrance(long jarg1);
public final static native long new_BuildingEntranceMap__SWIG_0();
public final static native long new_BuildingEntranceMap__SWIG_1(long jarg1, BuildingEntranceMap jarg1_);
public final static native void delete_BuildingEntranceMap(long jarg1);
public final static native long new_BuildingPoints();
public final static native void delete_BuildingPoints(long jarg1);
/**
 * BuildingPolylines has its constructor here, while its delete function appears further down the
 * list. Both must still be paired for each instance.
 */
public final static native long new_BuildingPolylines();
public final static native long new_BuildingEntrances();
public final static native void delete_BuildingEntrances(long jarg1);
public final static native long new_BuildingInfoMap__SWIG_0();
public final static native long new_BuildingInfoMap__SWIG_1(long jarg1, BuildingInfoMap jarg1_);
public final static native void delete_BuildingInfoMap(long jarg1);
public final static native long new_ByteArray__SWIG_0();
public final static native long new_ByteArray__SWIG_1(long jarg1, ByteArray jarg1_);
/**
 * The byte array is copied into native memory at construction time, so later changes to the Java
 * array are not reflected in the native copy.
 */
public final static native long new_ByteArray__SWIG_2(byte[] jarg1);
public final static native long new_ByteArray__SWIG_3(long jarg1, CharVector jarg1_);
public final static native long new_ByteArray__SWIG_4(long jarg1, UnsignedCharVector jarg1_);
public final static native void delete_ByteArray(long jarg1);
/**
 * The manager is built around an existing CalvitiaPositioningCpp pointer. That positioning object
 * must outlive the manager and must not be deleted while the manager is still in use.
 */
public final static native long new_CalibrationManager(long jarg1, CalvitiaPositioningCpp jarg1_);
public final static native void delete_CalibrationManager(long jarg1);
public final static native long new_CharVector__SWIG_0();
public final static native long new_CharVector__SWIG_1(long jarg1, CharVector jarg1_);
/**
 * This creates jarg1 copies of the given char. A Java char is 16 bits, while the native element
 * may be narrower, so values outside the native range may not survive the conversion.
 */
public final static native long new_CharVector__SWIG_2(int jarg1, char jarg2);
public final static native long new_Colour__SWIG_0();
/**
 * The four colour channels are passed as shorts. Values are handed over unchanged, with no range
 * check on the Java side.
 */
public final static native long new_Colour__SWIG_1(short jarg1, short jarg2, short jarg3, short jarg4);
/**
 * This builds a new colour from an existing one and a float factor. The source colour is not
 * modified.
 */
public final static native long new_Colour__SWIG_2(long jarg1, Colour jarg1_, float jarg2);
public final static native long new_Colour__SWIG_3(long jarg1, Colour jarg1_);
public final static native void delete_Colour(long jarg1);
public final static native long new_CppBuildingData();
public final static native void delete_CppBuildingData(long jarg1);
/**
 * The building info is built from a property info and an int id. The property info proxy is passed
 * only to keep it alive during the call.
 */
public final static native long new_CppBuildingInfo(long jarg1, CppPropertyInfo jarg1_, int jarg2);
public final static native void delete_CppBuildingInfo(long jarg1);
public final static native long new_CppBuildingLocationCriteria(int jarg1);
public final static native void delete_CppBuildingLocationCriteria(long jarg1);
public final static native long new_CppBuildingLocationCriteria_Builder(int jarg1);
public final static native void delete_CppBuildingLocationCriteria_Builder(long jarg1);
public final static native long new_CppEntityWaypoint();
public final static native void delete_CppEntityWaypoint(long jarg1);
public final static native long new_CppEntityWaypoint_Builder();
public final static native void delete_CppEntityWaypoint_Builder(long jarg1);
public final static native long new_CppEntityZoneDistance(long jarg1, CppEntityZone jarg1_, float jarg2);
public final static native void delete_CppEntityZoneDistance(long jarg1);
public final static native long new_CppEntityZone__SWIG_0();
public final static native long new_CppEntityZone__SWIG_1(long jarg1, CppEntityZone jarg1_);
public final static native long new_CppEntityZone__SWIG_2(int jarg1, int jarg2, int jarg3, int jarg4);
public final static native long new_CppEntityZone__SWIG_3(long jarg1, CppEntity jarg1_);
public final static native void delete_CppEntityZone(long jarg1);
public final static native long new_CppEntity__SWIG_0();
/**
 * This is a block of native destructors. Every native object created or returned as owned must be
 * released through its matching delete function, using the same type name it was created with.
 * Calling the wrong one is undefined behaviour.
 */
public final static native void delete_BuildingDataUtils(long jarg1);
public final static native void delete_BuildingDataUtilsUI(long jarg1);
/**
 * Iterator objects point into their map. Delete an iterator, or at least stop using it, before its
 * map is deleted or changed.
 */
public final static native void delete_BuildingEntranceMapIterator(long jarg1);
public final static native void delete_BuildingInfoMapIterator(long jarg1);
public final static native void delete_BuildingPolygons(long jarg1);
public final static native void delete_BuildingPolylines(long jarg1);
public final static native void delete_CppEntity(long jarg1);
public final static native void delete_CppFloorInfo(long jarg1);
public final static native void delete_CppFloorLocationCriteria(long jarg1);
public final static native void delete_CppFloorLocationCriteria_Builder(long jarg1);
public final static native void delete_CppGeofenceTrigger(long jarg1);
public final static native void delete_CppGeofenceTrigger_Builder(long jarg1);
public final static native void delete_CppILocationCriteria(long jarg1);
public final static native void delete_CppLocStateCriteria(long jarg1);
public final static native void delete_CppMapPoint(long jarg1);
public final static native void delete_CppMapPolygon(long jarg1);
public final static native void delete_CppMapPolyline(long jarg1);
public final static native void delete_CppPoiVicinityLocationCriteria(long jarg1);
public final static native void delete_CppPoiVicinityLocationCriteria_Builder(long jarg1);
public final static native void delete_CppPositionCriteria(long jarg1);
public final static native void delete_CppPropertyData(long jarg1);
public final static native void delete_CppPropertyInfo(long jarg1);
public final static native void delete_CppPropertyInfo_CppMapStyle(long jarg1);
public final static native void delete_CppPropertyLocationCriteria(long jarg1);
public final static native void delete_CppPropertyLocationCriteria_Builder(long jarg1);
public final static native void delete_CppRoute(long jarg1);
public final static native void delete_CppRouteNode(long jarg1);
public final static native void delete_CppRouteOptions(long jarg1);
public final static native void delete_CppRouteRequest(long jarg1);
public final static native void delete_CppRouteRequest_Builder(long jarg1);
public final static native void delete_CppRouteResponse(long jarg1);
public final static native void delete_CppRouteSegment(long jarg1);
public final static native void delete_CppRouteUserProgress(long jarg1);
public final static native void delete_CppRoutingManager(long jarg1);
public final static native void delete_CppWaypoint(long jarg1);
public final static native void delete_CppWaypoint_Builder(long jarg1);
public final static native void delete_CppWaypoint_VectorBuilder(long jarg1);
public final static native void delete_DeveloperOptionParams(long jarg1);
public final static native void delete_DeveloperOptionParams_BleAdhoc(long jarg1);
public final static native void delete_DeveloperOptionParams_Config(long jarg1);
public final static native void delete_DeveloperOptionParams_Fusion(long jarg1);
public final static native void delete_DeveloperOptionParams_Processing(long jarg1);
public final static native void delete_DeveloperOptionParams_RssProcessing(long jarg1);
public final static native void delete_DeveloperOptionParams_RssSmoothing(long jarg1);
public final static native void delete_DeveloperOptionParams_Sources(long jarg1);
public final static native void delete_DeveloperOptionParams_Toasts(long jarg1);
public final static native void delete_DeveloperOptionParams_Visualizations(long jarg1);
public final static native void delete_DistanceTime(long jarg1);
public final static native void delete_DistanceTimeMap(long jarg1);
public final static native void delete_DistanceTimeMapIterator(long jarg1);
public final static native void delete_EntityMap(long jarg1);
public final static native void delete_EntityMapIterator(long jarg1);
public final static native void delete_FloorHeatMap(long jarg1);
public final static native void delete_FloorHeatMapMap(long jarg1);
public final static native void delete_FloorHeatMapMapIterator(long jarg1);
public final static native void delete_FloorInfoMap(long jarg1);
public final static native void delete_FloorInfoMapIterator(long jarg1);
public final static native void delete_FloorPoints(long jarg1);
public final static native void delete_FloorPointsMap(long jarg1);
public final static native void delete_FloorPointsMapIterator(long jarg1);
public final static native void delete_FloorPolygons(long jarg1);
public final static native void delete_FloorPolygonsMap(long jarg1);
public final static native void delete_FloorPolygonsMapIterator(long jarg1);
public final static native void delete_FloorPolylines(long jarg1);
public final static native void delete_FloorPolylinesMap(long jarg1);
public final static native void delete_FloorPolylinesMapIterator(long jarg1);
public final static native void delete_HeatMapItem(long jarg1);
public final static native void delete_IAccuracySwigImpl(long jarg1);
public final static native void delete_IAccuracyTimeSwigImpl(long jarg1);
public final static native void delete_IEntityTypePairSwigImpl(long jarg1);
public final static native void delete_IMercatorPolygonSwigImpl(long jarg1);
public final static native void delete_IMercatorSwigImpl(long jarg1);
public final static native void delete_IMercatorTimeSwigImpl(long jarg1);
public final static native void delete_IMercatorZoneEditableSwigImpl(long jarg1);
public final static native void delete_IMercatorZoneSwigImpl(long jarg1);
public final static native void delete_IPointSwigImpl(long jarg1);
public final static native void delete_IPositionEditableSwigImpl(long jarg1);
public final static native void delete_IPositionSwigImpl(long jarg1);
public final static native void delete_ITimestampSwigImpl(long jarg1);
public final static native void delete_IZoneEditableSwigImpl(long jarg1);
public final static native void delete_IZoneSwigImpl(long jarg1);
public final static native void delete_IntHashSet(long jarg1);
public final static native void delete_IntHashSetIterator(long jarg1);
public final static native void delete_IntStringMap(long jarg1);
public final static native void delete_IntStringMapIterator(long jarg1);
public final static native void delete_IntVal(long jarg1);
public final static native void delete_LatLng(long jarg1);
public final static native void delete_LicenceManager(long jarg1);
public final static native void delete_MapDataManager(long jarg1);
public final static native void delete_MapPackageManager(long jarg1);
/**
 * Deleting the positioning object while a manager built on it, such as the CalibrationManager, is
 * still alive leaves that manager holding a pointer to freed memory.
 */
public final static native void delete_CalvitiaPositioningCpp(long jarg1);
public final static native void delete_MarketingDataCallback(long jarg1);
public final static native void delete_Mercator(long jarg1);
public final static native void delete_MercatorTime(long jarg1);
public final static native void delete_MercatorTime_Builder(long jarg1);
public final static native void delete_MercatorZone(long jarg1);
public final static native void delete_MercatorZone_Builder(long jarg1);
public final static native void delete_MobileAnalyticsManager(long jarg1);
/**
 * These delete functions free the native callback objects. A callback that native code may still
 * invoke must not be deleted until it has been unregistered.
 */
public final static native void delete_NativeAlertEventCallback(long jarg1);
public final static native void delete_NativeAnalyticsCallback(long jarg1);
public final static native void delete_NativeAnalyticsSessionCallback(long jarg1);
public final static native void delete_NativeBearingCallback(long jarg1);
public final static native void delete_NativeBleAdHocCallback(long jarg1);
public final static native void delete_NativeBuildingDataCallback(long jarg1);
public final static native void delete_NativeCalibrationCallback(long jarg1);
public final static native void delete_NativeCppInternalStateCallback(long jarg1);
public final static native void delete_NativeDatabaseCallback(long jarg1);
public final static native void delete_NativeGeofenceCallback(long jarg1);
public final static native void delete_NativeInertialSensorCallback(long jarg1);
public final static native void delete_NativeLicenceRetrievalCallback(long jarg1);
public final static native void delete_NativeLicenceStatusCallback(long jarg1);
public final static native void delete_NativeCalvitiaInitializationCallback(long jarg1);
public final static native void delete_NativeMarketingEventCallback(long jarg1);
public final static native void delete_NativeMobileAnalyticsCallback(long jarg1);
public final static native void delete_NativeNearbyLocationChangeCallback(long jarg1);
public final static native void delete_NativeNetworkCallback(long jarg1);
public final static native void delete_NativePositioningCallback(long jarg1);
public final static native void delete_NativePropertyDataCallback(long jarg1);
public final static native void delete_NativeRouteRequestCallback(long jarg1);
public final static native void delete_NativeRouteStatusCallback(long jarg1);
public final static native void delete_NativeSelectNearbyEntityListCallback(long jarg1);
public final static native void delete_NativeTestingModuleCallback(long jarg1);
public final static native void delete_NativeValidBlueDotCallback(long jarg1);
public final static native void delete_NativeWirelessCallback(long jarg1);
public final static native void delete_NativeZoneChangeConfirmationCallback(long jarg1);
public final static native void delete_Node(long jarg1);
public final static native void delete_ObjectDataMap(long jarg1);
public final static native void delete_ObjectDataMapIterator(long jarg1);
public final static native void delete_ParsedBuildingDataItem(long jarg1);
public final static native void delete_ParsedBuildingDataResponse(long jarg1);
public final static native void delete_ParsedPropertyDataItem(long jarg1);
public final static native void delete_ParsedPropertyDataResponse(long jarg1);
public final static native void delete_PointMap(long jarg1);
public final static native void delete_PointMapIterator(long jarg1);
public final static native void delete_PolygonHighlight(long jarg1);
public final static native void delete_PolygonMap(long jarg1);
public final static native void delete_PolygonMapIterator(long jarg1);
public final static native void delete_PolylineMap(long jarg1);
public final static native void delete_PolylineMapIterator(long jarg1);
public final static native void delete_Position(long jarg1);
public final static native void delete_PositionVectorMap(long jarg1);
public final static native void delete_PositionVectorMapIterator(long jarg1);
public final static native void delete_Position_Builder(long jarg1);
public final static native void delete_PropertyEntities(long jarg1);
public final static native void delete_PropertyInfoMap(long jarg1);
public final static native void delete_PropertyInfoMapIterator(long jarg1);
public final static native void delete_PropertyPoints(long jarg1);
public final static native void delete_PropertyPolygons(long jarg1);
public final static native void delete_PropertyPolylines(long jarg1);
public final static native void delete_RssConstantParams(long jarg1);
public final static native void delete_SelectNearbyEntityList(long jarg1);
public final static native void delete_StringHashSet(long jarg1);
public final static native void delete_StringHashSetIterator(long jarg1);
public final static native void delete_StringMap(long jarg1);
public final static native void delete_StringMapIterator(long jarg1);
public final static native void delete_StringVal(long jarg1);
public final static native void delete_Timestamp(long jarg1);
public final static native void delete_Trajectory(long jarg1);
public final static native void delete_ValTime(long jarg1);
}
