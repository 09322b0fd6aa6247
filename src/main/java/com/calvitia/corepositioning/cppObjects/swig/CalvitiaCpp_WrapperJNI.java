package com.calvitia.corepositioning.cppObjects.swig;

/**
 * JNI bridge to the CalvitiaCpp native library: native declarations for the wrapped C++ types and the
 * director entry points through which native code calls back into Java callbacks.
 */
public class CalvitiaCpp_WrapperJNI {
 
  /**
   * Each native method takes the raw C++ pointer in jarg1 along with the Java proxy in jarg1_. The
   * proxy is passed so it stays reachable during the call, and its memory is not released while
   * native code uses the pointer.
   */
  public final static native long Accuracy_IAccuracy_GetInterfaceCPtr(long jarg1);
  public final static native float Accuracy_getCovXY(long jarg1, Accuracy jarg1_);
  public final static native void Accuracy_setCovXY(long jarg1, Accuracy jarg1_, float jarg2);
  public final static native float Accuracy_getVarX(long jarg1, Accuracy jarg1_);
  public final static native void Accuracy_setVarX(long jarg1, Accuracy jarg1_, float jarg2);
  public final static native float Accuracy_getVarY(long jarg1, Accuracy jarg1_);
  public final static native void Accuracy_setVarY(long jarg1, Accuracy jarg1_, float jarg2);
  public final static native float Accuracy_getMercatorAccuracy(long jarg1, Accuracy jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes tell apart C++ overloads of the same name. The _1 getter
   * takes one extra float argument.
   */
  public final static native float Accuracy_getAccuracy__SWIG_0(long jarg1, Accuracy jarg1_);
  public final static native float Accuracy_getAccuracy__SWIG_1(long jarg1, Accuracy jarg1_, float jarg2);
  public final static native void Accuracy_setAccuracy__SWIG_0(long jarg1, Accuracy jarg1_, float jarg2);
  public final static native void Accuracy_setAccuracy__SWIG_1(long jarg1, Accuracy jarg1_, float jarg2, float jarg3);
 

  public final static native void AnalyticsBundleContent_addWaypoint(long jarg1, AnalyticsBundleContent jarg1_, long jarg2, CppWaypoint jarg2_);
  public final static native void AnalyticsBundleContent_addCategory(long jarg1, AnalyticsBundleContent jarg1_, String jarg2);
  public final static native void AnalyticsBundleContent_addCampaignId(long jarg1, AnalyticsBundleContent jarg1_, String jarg2);
  public final static native void AnalyticsBundleContent_addPropertyId(long jarg1, AnalyticsBundleContent jarg1_, int jarg2);
  public final static native long AnalyticsBundleContent_getWaypoints(long jarg1, AnalyticsBundleContent jarg1_);

 
 public final static native double BleAdHocProp_getTimestamp_ms(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setTimestamp_ms(long jarg1, BleAdHocProp jarg1_, double jarg2);
  public final static native String BleAdHocProp_getBssid(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setBssid(long jarg1, BleAdHocProp jarg1_, String jarg2);
  public final static native int BleAdHocProp_getRxPower(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setRxPower(long jarg1, BleAdHocProp jarg1_, int jarg2);
  public final static native int BleAdHocProp_getTxPower(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setTxPower(long jarg1, BleAdHocProp jarg1_, int jarg2);
 


  public final static native int BleData_getMajor(long jarg1, BleData jarg1_);
  public final static native void BleData_setMajor(long jarg1, BleData jarg1_, int jarg2);
  public final static native int BleData_getMinor(long jarg1, BleData jarg1_);
  public final static native void BleData_setMinor(long jarg1, BleData jarg1_, int jarg2);
  public final static native String BleData_getProximityUUID(long jarg1, BleData jarg1_);
  public final static native void BleData_setProximityUUID(long jarg1, BleData jarg1_, String jarg2);

  public final static native long BleDataVector_capacity(long jarg1, BleDataVector jarg1_);
  public final static native void BleDataVector_reserve(long jarg1, BleDataVector jarg1_, long jarg2);
  public final static native boolean BleDataVector_isEmpty(long jarg1, BleDataVector jarg1_);
  public final static native void BleDataVector_clear(long jarg1, BleDataVector jarg1_);
  /**
   * doAdd__SWIG_1 inserts at an int index, while __SWIG_0 appends to the end. Index and range
   * checks happen on the native side.
   */
  public final static native void BleDataVector_doAdd__SWIG_0(long jarg1, BleDataVector jarg1_, long jarg2, BleData jarg2_);
  public final static native void BleDataVector_doAdd__SWIG_1(long jarg1, BleDataVector jarg1_, int jarg2, long jarg3, BleData jarg3_);
  public final static native long BleDataVector_doRemove(long jarg1, BleDataVector jarg1_, int jarg2);
  public final static native long BleDataVector_doGet(long jarg1, BleDataVector jarg1_, int jarg2);
  public final static native long BleDataVector_doSet(long jarg1, BleDataVector jarg1_, int jarg2, long jarg3, BleData jarg3_);
  public final static native int BleDataVector_doSize(long jarg1, BleDataVector jarg1_);
  /**
   * The range arguments are a start index followed by an end index, taken as ints.
   */
  public final static native void BleDataVector_doRemoveRange(long jarg1, BleDataVector jarg1_, int jarg2, int jarg3);

  public final static native boolean BlueDotCriteria_enableAlways(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_disableAlways(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_ifMissingBarometer(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_ifUnreliableData(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_ifMissingInertialSensors(long jarg1, BlueDotCriteria jarg1_);
  /**
   * This returns a pointer to a new native default instance, which the caller wraps.
   */
  public final static native long BlueDotCriteria_getDefault();

 

  
  /**
   * Each builder setter returns a pointer to the builder, so calls can be chained. build produces
   * a new criteria object.
   */
  public final static native long BlueDotCriteria_Builder_build(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setEnableAlways(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableAlways(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableIfMissingBarometer(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableIfUnreliableData(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableIfMissingInertialSensors(long jarg1, BlueDotCriteria.Builder jarg1_);

 
  public final static native long BuildingDataUtils_getBuildingEntities(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getEntity(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public final static native long BuildingDataUtils_getEntityFromMercator(long jarg1, BuildingDataUtils jarg1_, long jarg2, IMercatorZone jarg2_);
  public final static native long BuildingDataUtils_getFloorIds(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getFloorPolygons(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public final static native long BuildingDataUtils_getBuildingEntrances(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getBuildingEntrance(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public final static native long BuildingDataUtils_getBuildingPolygons(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getBuildingBoundary(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getBuildingInfo(long jarg1, BuildingDataUtils jarg1_);

 

  /**
   * This converts a smart pointer to the base-type pointer, so the object can be used where the
   * base type is expected.
   */
  public final static native long BuildingDataUtilsUI_SWIGSmartPtrUpcast(long jarg1);
  public final static native long BuildingDataUtilsUI_getPoint__SWIG_0(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2, int jarg3);
  public final static native long BuildingDataUtilsUI_getPoint__SWIG_1(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2);
  public final static native long BuildingDataUtilsUI_getPolyline__SWIG_0(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2, int jarg3);
  public final static native long BuildingDataUtilsUI_getPolyline__SWIG_1(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2);
  public final static native long BuildingDataUtilsUI_getBuildingInfo(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingEntities(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingPolylines(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingPolygons(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingPoints(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingEntrances(long jarg1, BuildingDataUtilsUI jarg1_);

  // Director entry points: native code calls these to forward events to the Java callback objects.

  public static void SwigDirector_NativeAlertEventCallback_onAlertEvent(NativeAlertEventCallback jself, int jarg1, String jarg2, String jarg3) {
    jself.onAlertEvent(jarg1, jarg2, jarg3);
  }
  public static void SwigDirector_NativeAnalyticsSessionCallback_sendAnalyticsSessionPackage(NativeAnalyticsSessionCallback jself, int jarg1, long jarg2) {
    // The Java wrapper is built with ownership true, so the ObjectDataMap frees its native memory
    // when the wrapper is deleted or finalized. The callback must not let native code free it as
    // well.
    jself.sendAnalyticsSessionPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeAnalyticsCallback_sendAnalyticsPackage(NativeAnalyticsCallback jself, int jarg1, long jarg2) {
    jself.sendAnalyticsPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  /**
   * The String returned by the callback goes back to native code, and the byte array arrives as a
   * Java copy of the native buffer.
   */
  public static String SwigDirector_NativeAnalyticsCallback_setConfiguration(NativeAnalyticsCallback jself, byte[] jarg1) {
    return jself.setConfiguration(jarg1);
  }
  public static void SwigDirector_NativeMobileAnalyticsCallback_sendMobileAnalyticsPackage(NativeMobileAnalyticsCallback jself, int jarg1, long jarg2) {
    jself.sendMobileAnalyticsPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeSelectNearbyEntityListCallback_onSelectNearbyEntityList(NativeSelectNearbyEntityListCallback jself, long jarg1) {
    // Only some director methods check for a zero pointer before wrapping. Where they do, the
    // callback must accept null. Here the wrapped list is owned by Java.
    jself.onSelectNearbyEntityList((jarg1 == 0) ? null : new SelectNearbyEntityList(jarg1, true));
  }
  public static void SwigDirector_NativeZoneChangeConfirmationCallback_onZoneChangeConfirmationRequest(NativeZoneChangeConfirmationCallback jself, long jarg1) {
    jself.onZoneChangeConfirmationRequest((jarg1 == 0) ? null : new ZoneChangeConfirmationRequest(jarg1, true));
  }
  public static void SwigDirector_NativeBearingCallback_onUserBearingChange(NativeBearingCallback jself, float jarg1) {
    jself.onUserBearingChange(jarg1);
  }
  public static void SwigDirector_NativeBleAdHocCallback_startAdvertisingBleAdHoc(NativeBleAdHocCallback jself, byte[] jarg1) {
    jself.startAdvertisingBleAdHoc(jarg1);
  }
  public static void SwigDirector_NativeBleAdHocCallback_stopAdvertisingBleAdHoc(NativeBleAdHocCallback jself) {
    jself.stopAdvertisingBleAdHoc();
  }
  public static void SwigDirector_NativeBleAdHocCallback_startListeningBleAdHoc(NativeBleAdHocCallback jself) {
    jself.startListeningBleAdHoc();
  }
  public static void SwigDirector_NativeBleAdHocCallback_stopListeningBleAdHoc(NativeBleAdHocCallback jself) {
    jself.stopListeningBleAdHoc();
  }
  public static void SwigDirector_NativeBleAdHocCallback_onBleAdHocDataReady(NativeBleAdHocCallback jself, long jarg1, byte[] jarg2) {
    // The property wrapper owns its native object, while the payload is passed as a byte array.
    jself.onBleAdHocDataReady(new BleAdHocProp(jarg1, true), jarg2);
  }
  public static void SwigDirector_NativeBuildingDataCallback_onBuildingDataReady(NativeBuildingDataCallback jself, long jarg1) {
    // Ownership is false here. The building data stays owned by native code, and the wrapper must
    // not be kept past the callback, since native code may free it afterwards.
    jself.onBuildingDataReady(new CppBuildingData(jarg1, false));
  }
  public static void SwigDirector_NativeBuildingDataCallback_onBuildingDataFailure(NativeBuildingDataCallback jself, int jarg1, String jarg2) {
    jself.onBuildingDataFailure(jarg1, jarg2);
  }
  public static void SwigDirector_NativeCalibrationCallback_sendPackage(NativeCalibrationCallback jself, int jarg1, long jarg2) {
    jself.sendPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeCalibrationCallback_onUpdatedCalibrationHeatMap(NativeCalibrationCallback jself, int jarg1) {
    jself.onUpdatedCalibrationHeatMap(jarg1);
  }
  public static void SwigDirector_NativeCppInternalStateCallback_sendCppInternalStatePackage(NativeCppInternalStateCallback jself, int jarg1, long jarg2) {
    jself.sendCppInternalStatePackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeDatabaseCallback_populatePropertyInfoJsonList(NativeDatabaseCallback jself, long jarg1) {
    // The vector belongs to native code (ownership false) and is filled in place. Entries the
    // callback adds become visible to the native caller once the call returns.
    jself.populatePropertyInfoJsonList(new StringVector(jarg1, false));
  }
  public static String SwigDirector_NativeDatabaseCallback_getPropertyInfoJson(NativeDatabaseCallback jself, int jarg1) {
    return jself.getPropertyInfoJson(jarg1);
  }
  public static int SwigDirector_NativeDatabaseCallback_getPropertyData(NativeDatabaseCallback jself, int jarg1, long jarg2) {
    // A zero pointer reaches the callback as null. The map is not owned (false) and serves as an
    // out-parameter that native code reads after the call. The int result goes back to native code
    // unchanged.
    return jself.getPropertyData(jarg1, (jarg2 == 0) ? null : new ObjectDataMap(jarg2, false));
  }
  public static int SwigDirector_NativeDatabaseCallback_getBuildingData(NativeDatabaseCallback jself, int jarg1, int jarg2, long jarg3) {
    // The enum is rebuilt from its int value with swigToEnum. An int that matches no constant
    // fails at this point, before the callback runs. The map follows the same null and non-owning
    // rules as getPropertyData.
    return jself.getBuildingData(jarg1, BuildingDataType.swigToEnum(jarg2), (jarg3 == 0) ? null : new ObjectDataMap(jarg3, false));
  }
  public static void SwigDirector_NativeGeofenceCallback_onGeofenceTriggered(NativeGeofenceCallback jself, int jarg1, String jarg2) {
    jself.onGeofenceTriggered(jarg1, jarg2);
  }
  public static void SwigDirector_NativeInertialSensorCallback_startListening(NativeInertialSensorCallback jself) {
    jself.startListening();
  }
  public static void SwigDirector_NativeInertialSensorCallback_stopListening(NativeInertialSensorCallback jself) {
    jself.stopListening();
  }
  public static void SwigDirector_NativeInertialSensorCallback_addSensorData(NativeInertialSensorCallback jself, int jarg1, double jarg2, long jarg3, int jarg4) {
    // The sensor type goes through swigToEnum first, so an unknown int fails before the callback
    // runs. A zero vector pointer becomes null, and any other value is owned by the Java wrapper.
    jself.addSensorData(Common.SensorType.swigToEnum(jarg1), jarg2, (jarg3 == 0) ? null : new FloatVector(jarg3, true), jarg4);
  }
  public static void SwigDirector_NativeLicenceStatusCallback_onLicenceStatusChanged(NativeLicenceStatusCallback jself, int jarg1) {
    // swigToEnum fails on an int outside the known constants, so the callback is never called with
    // an unmapped status.
    jself.onLicenceStatusChanged(LicenceStatus.swigToEnum(jarg1));
  }
  public static String SwigDirector_NativeLicenceRetrievalCallback_getLicenceFromFile(NativeLicenceRetrievalCallback jself) {
    return jself.getLicenceFromFile();
  }
  public static boolean SwigDirector_NativeLicenceRetrievalCallback_getLicenceFromServer(NativeLicenceRetrievalCallback jself, String jarg1) {
    return jself.getLicenceFromServer(jarg1);
  }
  public static void SwigDirector_NativeCalvitiaInitializationCallback_onSuccess(NativeCalvitiaInitializationCallback jself) {
    jself.onSuccess();
  }
  public static void SwigDirector_NativeCalvitiaInitializationCallback_onFailure(NativeCalvitiaInitializationCallback jself, int jarg1, String jarg2) {
    jself.onFailure(Common.SDKErrorType.swigToEnum(jarg1), jarg2);
  }
  public static void SwigDirector_NativeMarketingEventCallback_onMarketingContentRequest(NativeMarketingEventCallback jself, int jarg1, long jarg2) {
    // The MarketingDataCallback is a borrowed native object (ownership false) and may be null when
    // the pointer is zero. Any reply made through it has to happen while native code still holds
    // it.
    jself.onMarketingContentRequest(jarg1, (jarg2 == 0) ? null : new MarketingDataCallback(jarg2, false));
  }
  public static void SwigDirector_NativeMarketingEventCallback_onMarketingEvent(NativeMarketingEventCallback jself, int jarg1, String jarg2, String jarg3) {
    jself.onMarketingEvent(jarg1, jarg2, jarg3);
  }
  public static void SwigDirector_NativeNearbyLocationChangeCallback_addNearbyProperties(NativeNearbyLocationChangeCallback jself, long jarg1) {
    // The set is owned by the Java wrapper, and no null check is made. The remove variant below
    // follows the same rule.
    jself.addNearbyProperties(new IntHashSet(jarg1, true));
  }
  public static void SwigDirector_NativeNearbyLocationChangeCallback_removeNearbyProperties(NativeNearbyLocationChangeCallback jself, long jarg1) {
    jself.removeNearbyProperties(new IntHashSet(jarg1, true));
  }
  public static boolean SwigDirector_NativeNetworkCallback_downloadPropertyList(NativeNetworkCallback jself) {
    return jself.downloadPropertyList();
  }
  public static boolean SwigDirector_NativeNetworkCallback_downloadPropertyData(NativeNetworkCallback jself, int jarg1) {
    return jself.downloadPropertyData(jarg1);
  }
  public static boolean SwigDirector_NativeNetworkCallback_downloadBuildingData(NativeNetworkCallback jself, int jarg1) {
    return jself.downloadBuildingData(jarg1);
  }
  public static boolean SwigDirector_NativeNetworkCallback_downloadBuildingCalibrationHexs(NativeNetworkCallback jself, int jarg1) {
    return jself.downloadBuildingCalibrationHexs(jarg1);
  }
  public static void SwigDirector_NativePositioningCallback_onPositionChange(NativePositioningCallback jself, long jarg1) {
    jself.onPositionChange((jarg1 == 0) ? null : new Position(jarg1, true));
  }
  public static void SwigDirector_NativePositioningCallback_onPositionAnimationEvent(NativePositioningCallback jself, long jarg1, boolean jarg2) {
    jself.onPositionAnimationEvent((jarg1 == 0) ? null : new Position(jarg1, true), jarg2);
  }
  public static void SwigDirector_NativePositioningCallback_setPositionVisibility(NativePositioningCallback jself, boolean jarg1) {
    jself.setPositionVisibility(jarg1);
  }
  public static void SwigDirector_NativePropertyDataCallback_onPropertyDataReady(NativePropertyDataCallback jself, long jarg1) {
    jself.onPropertyDataReady((jarg1 == 0) ? null : new CppPropertyData(jarg1, true));
  }
  public static void SwigDirector_NativePropertyDataCallback_onPropertyDataFailure(NativePropertyDataCallback jself, int jarg1, String jarg2) {
    jself.onPropertyDataFailure(jarg1, jarg2);
  }
  public static void SwigDirector_NativeRouteRequestCallback_onRouteResponse(NativeRouteRequestCallback jself, long jarg1) {
    // No zero check is made here. A null native pointer still produces a non-null wrapper holding
    // address 0, so the callback can't detect it with a null test.
    jself.onRouteResponse(new CppRouteResponse(jarg1, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRoutingStatus(NativeRouteStatusCallback jself, boolean jarg1, long jarg2) {
    jself.onRoutingStatus(jarg1, new CppRouteResponse(jarg2, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRouteSegmentReached(NativeRouteStatusCallback jself, long jarg1, long jarg2, long jarg3) {
    // Only the first segment can be null. The two vectors are always wrapped and owned by Java,
    // even when the pointer is zero.
    jself.onRouteSegmentReached((jarg1 == 0) ? null : new CppRouteSegment(jarg1, true), new CppRouteSegmentVector(jarg2, true), new CppRouteSegmentVector(jarg3, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onUserProgressAlongRoute(NativeRouteStatusCallback jself, long jarg1) {
    jself.onUserProgressAlongRoute(new CppRouteUserProgress(jarg1, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRouteInstruction(NativeRouteStatusCallback jself, long jarg1, long jarg2) {
    // Each node is checked on its own, so either argument can be null independently of the other.
    jself.onRouteInstruction((jarg1 == 0) ? null : new CppRouteNode(jarg1, true), (jarg2 == 0) ? null : new CppRouteNode(jarg2, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRouteRecalculation(NativeRouteStatusCallback jself, long jarg1) {
    jself.onRouteRecalculation(new CppRouteResponse(jarg1, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onDestinationReached(NativeRouteStatusCallback jself, long jarg1) {
    jself.onDestinationReached((jarg1 == 0) ? null : new CppWaypoint(jarg1, true));
  }
  public static void SwigDirector_NativeValidBlueDotCallback_onValidBlueDotStateChange(NativeValidBlueDotCallback jself, int jarg1) {
    jself.onValidBlueDotStateChange(ValidBlueDotErrorType.swigToEnum(jarg1));
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningGpsCellular(NativeWirelessCallback jself) {
    jself.startListeningGpsCellular();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningWifi(NativeWirelessCallback jself) {
    jself.startListeningWifi();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningWifiConnectivity(NativeWirelessCallback jself) {
    jself.startListeningWifiConnectivity();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningBle__SWIG_0(NativeWirelessCallback jself) {
    jself.startListeningBle();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningBle__SWIG_1(NativeWirelessCallback jself, long jarg1) {
    // The vector is owned by Java (true), unlike the borrowed vector in
    // populatePropertyInfoJsonList. Variant SWIG_0 takes no argument and maps to the no-argument
    // overload.
    jself.startListeningBle(new StringVector(jarg1, true));
  }
  public static void SwigDirector_NativeWirelessCallback_stopListeningGpsCellular(NativeWirelessCallback jself) {
    jself.stopListeningGpsCellular();
  }
  public static void SwigDirector_NativeWirelessCallback_stopListeningWifi(NativeWirelessCallback jself) {
    jself.stopListeningWifi();
  }
  public static void SwigDirector_NativeWirelessCallback_stopListeningWifiConnectivity(NativeWirelessCallback jself) {
    jself.stopListeningWifiConnectivity();
  }
  public static void SwigDirector_NativeWirelessCallback_stopListeningBle(NativeWirelessCallback jself) {
    jself.stopListeningBle();
  }
  public static void SwigDirector_NativeTestingModuleCallback_onToastMessage(NativeTestingModuleCallback jself, String jarg1) {
    jself.onToastMessage(jarg1);
  }
  public static void SwigDirector_NativeTestingModuleCallback_update(NativeTestingModuleCallback jself, String jarg1, String jarg2) {
    jself.update(jarg1, jarg2);
  }

  static {
    // Loading runs once, when the class is first used. The program stops if the library is
    // missing, so a failed load never reaches a native call or swig_module_init. The Java process
    // exits with status 1.
    try {
        System.loadLibrary("CalvitiaCpp");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
    // This must run after loadLibrary succeeds, because it is itself a native method. It registers
    // the director entry points below so native code can find them.
    swig_module_init();
  }
}
