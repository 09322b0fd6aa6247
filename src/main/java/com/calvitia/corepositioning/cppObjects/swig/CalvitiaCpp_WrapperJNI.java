/*
 * Declares the Java half of a JNI bridge to a native positioning, mapping and routing library.
 * Nearly every entry passes native objects as long addresses, usually with the Java proxy beside
 * each one, and returns primitives, Strings or new addresses for proxies to wrap. Calls run both
 * ways: Java proxies call the static natives to build, read, change and free native objects, and
 * native code calls back through the public SwigDirector_ statics, which wrap incoming addresses
 * in proxies and forward to the Java callback object. The static initializer must load the library
 * and run swig_module_init before any native call can bind, and it ends the process if loading
 * fails. Ownership is chosen per call: new_ factories return addresses released through the
 * matching delete_ entry, and each director handler decides whether the proxy it builds owns what
 * it wraps.
 */
package com.calvitia.corepositioning.cppObjects.swig;

/**
 * JNI bridge to the CalvitiaCpp native library: native declarations for the wrapped C++ types and the
 * director entry points through which native code calls back into Java callbacks.
 */
public class CalvitiaCpp_WrapperJNI {
 
  /**
   * Turns an Accuracy address into the address of its IAccuracy base part. Under C++ multiple
   * inheritance a base sub-object can sit at an offset inside the full object, so an Accuracy
   * handed to a native entry typed for IAccuracy has to travel as this converted address; the raw
   * Accuracy address would point the callee at the wrong bytes.
   */
  public final static native long Accuracy_IAccuracy_GetInterfaceCPtr(long jarg1);
  /**
   * Shape shared by nearly every instance entry below: the long is the native object's address and
   * the proxy after it is the Java object wrapping that address. The native side works only from
   * the address; passing the proxy as well is the usual SWIG device for keeping it reachable, so
   * collecting the proxy cannot free the native object in the middle of the call.
   */
  public final static native float Accuracy_getCovXY(long jarg1, Accuracy jarg1_);
  /**
   * Writes the float straight into the native object behind the address, so every Java proxy that
   * wraps the same address sees the new covariance at once; nothing on the Java side checks the
   * value first.
   */
  public final static native void Accuracy_setCovXY(long jarg1, Accuracy jarg1_, float jarg2);
  /**
   * Variance along X crosses as a 32-bit float, so a double computed in Java is rounded when
   * passed to the setter below; for example 0.1 comes back from the getter as about 0.10000000149.
   */
  public final static native float Accuracy_getVarX(long jarg1, Accuracy jarg1_);
  public final static native void Accuracy_setVarX(long jarg1, Accuracy jarg1_, float jarg2);
  /**
   * Variance along Y follows the same float get-and-set pattern as X, reading and writing the
   * native field in place.
   */
  public final static native float Accuracy_getVarY(long jarg1, Accuracy jarg1_);
  public final static native void Accuracy_setVarY(long jarg1, Accuracy jarg1_, float jarg2);
  /**
   * Returns the Mercator accuracy figure as a float; how it is produced is decided entirely on the
   * native side, and the Java side adds no caching, so each call crosses JNI again.
   */
  public final static native float Accuracy_getMercatorAccuracy(long jarg1, Accuracy jarg1_);
  /**
   * The __SWIG_n suffix gives each overload of one native method its own JNI name: __SWIG_0 takes
   * only the receiver, __SWIG_1 adds a float. The number itself carries no meaning, so a caller
   * picks the entry by its parameter list rather than by the suffix.
   */
  public final static native float Accuracy_getAccuracy__SWIG_0(long jarg1, Accuracy jarg1_);
  public final static native float Accuracy_getAccuracy__SWIG_1(long jarg1, Accuracy jarg1_, float jarg2);
  /**
   * Setter overloads follow the same suffix rule, one float for __SWIG_0 and two for __SWIG_1.
   * Both return void, so nothing here reports whether the native side accepted or adjusted the
   * values.
   */
  public final static native void Accuracy_setAccuracy__SWIG_0(long jarg1, Accuracy jarg1_, float jarg2);
  public final static native void Accuracy_setAccuracy__SWIG_1(long jarg1, Accuracy jarg1_, float jarg2, float jarg3);
 

  /**
   * Adds a waypoint to the bundle. The waypoint travels as an address plus its proxy, the same
   * pairing used for the receiver, so both wrappers stay reachable until the native call returns.
   */
  public final static native void AnalyticsBundleContent_addWaypoint(long jarg1, AnalyticsBundleContent jarg1_, long jarg2, CppWaypoint jarg2_);
  /**
   * Categories, campaign ids and property ids are each added by their own call with a single
   * value; only the waypoints have a reading entry among these bundle methods, so the other three
   * values are write-only from Java.
   */
  public final static native void AnalyticsBundleContent_addCategory(long jarg1, AnalyticsBundleContent jarg1_, String jarg2);
  public final static native void AnalyticsBundleContent_addCampaignId(long jarg1, AnalyticsBundleContent jarg1_, String jarg2);
  /**
   * The property id crosses as a plain int, passed to native code without any range check on this
   * side.
   */
  public final static native void AnalyticsBundleContent_addPropertyId(long jarg1, AnalyticsBundleContent jarg1_, int jarg2);
  /**
   * Returns the collected waypoints as a native address rather than a Java list; a proxy must wrap
   * it before it can be read, and that proxy's ownership setting decides whether Java ever frees
   * what it points to.
   */
  public final static native long AnalyticsBundleContent_getWaypoints(long jarg1, AnalyticsBundleContent jarg1_);

 
 /**
  * Timestamp in milliseconds as a double. A double holds every whole number exactly up to 2^53,
  * about 9.0e15, so whole-millisecond values in that range cross without rounding.
  */
 public final static native double BleAdHocProp_getTimestamp_ms(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setTimestamp_ms(long jarg1, BleAdHocProp jarg1_, double jarg2);
  /**
   * The identifier is converted to a new Java String on each read; changing that String in Java
   * has no effect on the native field, which is only written through the setter below.
   */
  public final static native String BleAdHocProp_getBssid(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setBssid(long jarg1, BleAdHocProp jarg1_, String jarg2);
  /**
   * Received and transmitted power are plain Java ints with separate getter and setter pairs; the
   * setters hand any int to native code unchecked.
   */
  public final static native int BleAdHocProp_getRxPower(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setRxPower(long jarg1, BleAdHocProp jarg1_, int jarg2);
  public final static native int BleAdHocProp_getTxPower(long jarg1, BleAdHocProp jarg1_);
  public final static native void BleAdHocProp_setTxPower(long jarg1, BleAdHocProp jarg1_, int jarg2);
 


  /**
   * Major and minor values are read and written as Java int, a signed 32-bit type; the native
   * setters receive whatever int is passed, since no checking happens on this side.
   */
  public final static native int BleData_getMajor(long jarg1, BleData jarg1_);
  public final static native void BleData_setMajor(long jarg1, BleData jarg1_, int jarg2);
  public final static native int BleData_getMinor(long jarg1, BleData jarg1_);
  public final static native void BleData_setMinor(long jarg1, BleData jarg1_, int jarg2);
  /**
   * The proximity identifier travels as a String rather than a java.util.UUID, so its text format
   * is whatever native code stores and parses, and Java does not validate it when setting.
   */
  public final static native String BleData_getProximityUUID(long jarg1, BleData jarg1_);
  public final static native void BleData_setProximityUUID(long jarg1, BleData jarg1_, String jarg2);

  /**
   * List-style bridge for a native vector of BleData. capacity and reserve use long, while doSize
   * reports the count as int; reserve only changes spare room, so the size doSize reports stays
   * the same after it.
   */
  public final static native long BleDataVector_capacity(long jarg1, BleDataVector jarg1_);
  public final static native void BleDataVector_reserve(long jarg1, BleDataVector jarg1_, long jarg2);
  /**
   * isEmpty and clear act on the native vector itself, so every proxy holding the same address
   * sees the cleared contents immediately.
   */
  public final static native boolean BleDataVector_isEmpty(long jarg1, BleDataVector jarg1_);
  public final static native void BleDataVector_clear(long jarg1, BleDataVector jarg1_);
  /**
   * The overload without an index adds the element at the end; __SWIG_1 takes an int position
   * first and places the element there. Element and receiver both cross as address-and-proxy
   * pairs.
   */
  public final static native void BleDataVector_doAdd__SWIG_0(long jarg1, BleDataVector jarg1_, long jarg2, BleData jarg2_);
  public final static native void BleDataVector_doAdd__SWIG_1(long jarg1, BleDataVector jarg1_, int jarg2, long jarg3, BleData jarg3_);
  /**
   * Removal by index returns the removed element as a bare native address, not as a proxy; to use
   * it the caller wraps the address, and since no ownership flag travels with a bare long, the
   * wrapping proxy's setting decides who frees it.
   */
  public final static native long BleDataVector_doRemove(long jarg1, BleDataVector jarg1_, int jarg2);
  /**
   * doGet returns an element address for an int index that is passed through unchanged; a negative
   * or too-large index is left entirely to native code.
   */
  public final static native long BleDataVector_doGet(long jarg1, BleDataVector jarg1_, int jarg2);
  /**
   * doSet has the shape of java.util.List.set, whose contract hands back the element previously at
   * that index; the new element is passed as an address-and-proxy pair and the result is again a
   * bare address.
   */
  public final static native long BleDataVector_doSet(long jarg1, BleDataVector jarg1_, int jarg2, long jarg3, BleData jarg3_);
  /**
   * doSize returns int, the type java.util.List.size uses, even though capacity for the same
   * vector comes back as long.
   */
  public final static native int BleDataVector_doSize(long jarg1, BleDataVector jarg1_);
  /**
   * Two int bounds in the shape of AbstractList.removeRange, whose contract removes from the first
   * index up to but not including the second: bounds (2, 5) remove the elements at 2, 3 and 4 and
   * leave the size three smaller.
   */
  public final static native void BleDataVector_doRemoveRange(long jarg1, BleDataVector jarg1_, int jarg2, int jarg3);

  /**
   * Five read-only boolean queries on the criteria object; none of them has a matching setter in
   * this bridge, so these flags are fixed through the constructor or the Builder entries below.
   */
  public final static native boolean BlueDotCriteria_enableAlways(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_disableAlways(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_ifMissingBarometer(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_ifUnreliableData(long jarg1, BlueDotCriteria jarg1_);
  public final static native boolean BlueDotCriteria_ifMissingInertialSensors(long jarg1, BlueDotCriteria jarg1_);
  /**
   * Static entry with no receiver that returns the address of a default criteria object; the
   * result can be wrapped and passed to CalvitiaPositioningCpp_setBlueDotCriteria, whose parameter
   * has this type.
   */
  public final static native long BlueDotCriteria_getDefault();

 

  
  /**
   * build returns the address of the finished criteria as a separate result; the builder itself is
   * released through its own entry, delete_BlueDotCriteria_Builder.
   */
  public final static native long BlueDotCriteria_Builder_build(long jarg1, BlueDotCriteria.Builder jarg1_);
  /**
   * Each builder setter takes no value and returns an address, so one call selects one fixed
   * option and the returned address lets calls be chained; the options have no boolean argument to
   * pass.
   */
  public final static native long BlueDotCriteria_Builder_setEnableAlways(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableAlways(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableIfMissingBarometer(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableIfUnreliableData(long jarg1, BlueDotCriteria.Builder jarg1_);
  public final static native long BlueDotCriteria_Builder_setDisableIfMissingInertialSensors(long jarg1, BlueDotCriteria.Builder jarg1_);

 
  /**
   * Building helpers return native addresses for whole collections, such as entities, floor ids
   * and polygons, and for single items looked up by an int; every result needs a proxy before Java
   * can read it.
   */
  public final static native long BuildingDataUtils_getBuildingEntities(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getEntity(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  /**
   * The location argument is typed as the IMercatorZone interface. A caller holding a concrete
   * MercatorZone, Position, Node, CppMapPoint or BuildingEntrance should pass the address from
   * that type's _IMercatorZone_GetInterfaceCPtr entry, not its raw address, because the interface
   * part may lie at an offset.
   */
  public final static native long BuildingDataUtils_getEntityFromMercator(long jarg1, BuildingDataUtils jarg1_, long jarg2, IMercatorZone jarg2_);
  public final static native long BuildingDataUtils_getFloorIds(long jarg1, BuildingDataUtils jarg1_);
  /**
   * getFloorPolygons takes one int and returns an address; what happens for an int with no
   * polygons is decided natively, and the Java side adds no check.
   */
  public final static native long BuildingDataUtils_getFloorPolygons(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public final static native long BuildingDataUtils_getBuildingEntrances(long jarg1, BuildingDataUtils jarg1_);
  /**
   * Single entrance lookup by int, returning an address; the whole entrance collection comes from
   * getBuildingEntrances just above.
   */
  public final static native long BuildingDataUtils_getBuildingEntrance(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public final static native long BuildingDataUtils_getBuildingPolygons(long jarg1, BuildingDataUtils jarg1_);
  public final static native long BuildingDataUtils_getBuildingBoundary(long jarg1, BuildingDataUtils jarg1_);
  /**
   * Building info comes back as an address; the scalar fields inside it are read through the
   * CppBuildingInfo entries.
   */
  public final static native long BuildingDataUtils_getBuildingInfo(long jarg1, BuildingDataUtils jarg1_);

 

  /**
   * Converts a smart-pointer handle for BuildingDataUtilsUI into one for its base type, so the
   * same native object can be passed where the base is expected while shared ownership stays with
   * the smart pointer rather than with a raw address.
   */
  public final static native long BuildingDataUtilsUI_SWIGSmartPtrUpcast(long jarg1);
  /**
   * getPoint and getPolyline each come as a two-int overload (__SWIG_0) and a one-int overload
   * (__SWIG_1); the two-int form takes one more key, and the order of the two ints is fixed by the
   * native signature, so arguments must not be swapped.
   */
  public final static native long BuildingDataUtilsUI_getPoint__SWIG_0(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2, int jarg3);
  public final static native long BuildingDataUtilsUI_getPoint__SWIG_1(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2);
  public final static native long BuildingDataUtilsUI_getPolyline__SWIG_0(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2, int jarg3);
  public final static native long BuildingDataUtilsUI_getPolyline__SWIG_1(long jarg1, BuildingDataUtilsUI jarg1_, int jarg2);
  /**
   * These collection getters return the same kinds of collections as the ones on CppBuildingData,
   * such as entities, polygons, polylines, points and entrances, each as an address needing a
   * proxy.
   */
  public final static native long BuildingDataUtilsUI_getBuildingInfo(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingEntities(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingPolylines(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingPolygons(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingPoints(long jarg1, BuildingDataUtilsUI jarg1_);
  public final static native long BuildingDataUtilsUI_getBuildingEntrances(long jarg1, BuildingDataUtilsUI jarg1_);

  // Director entry points: native code calls these to forward events to the Java callback objects.

  public static void SwigDirector_NativeAlertEventCallback_onAlertEvent(NativeAlertEventCallback jself, int jarg1, String jarg2, String jarg3) {
    // Native code calls these public statics, not Java code: jself is the Java callback object
    // whose native counterpart fired, and each handler forwards to the matching Java method.
    // Native code finds them by exact name and JNI signature, so renaming one or changing a
    // parameter type breaks the lookup at run time, not at compile time. Here the int and both
    // Strings pass through untouched.
    jself.onAlertEvent(jarg1, jarg2, jarg3);
  }
  public static void SwigDirector_NativeAnalyticsSessionCallback_sendAnalyticsSessionPackage(NativeAnalyticsSessionCallback jself, int jarg1, long jarg2) {
    // The package address is wrapped with true as the second constructor argument, which under
    // SWIG's proxy convention makes the new ObjectDataMap own the native map, so Java frees it
    // when the proxy is released; the handler can therefore keep the proxy after returning.
    jself.sendAnalyticsSessionPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeAnalyticsCallback_sendAnalyticsPackage(NativeAnalyticsCallback jself, int jarg1, long jarg2) {
    // Same wrapping as the session handler: each call builds a new owning ObjectDataMap around the
    // incoming address, and the int before it passes through unchanged.
    jself.sendAnalyticsPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static String SwigDirector_NativeAnalyticsCallback_setConfiguration(NativeAnalyticsCallback jself, byte[] jarg1) {
    // One of the few handlers that returns a value: the bytes arrive as a Java byte[], and the
    // String the Java callback returns goes straight back to the native caller, including a null
    // if the handler returns null.
    return jself.setConfiguration(jarg1);
  }
  public static void SwigDirector_NativeMobileAnalyticsCallback_sendMobileAnalyticsPackage(NativeMobileAnalyticsCallback jself, int jarg1, long jarg2) {
    // Mobile analytics packages get the same owning ObjectDataMap wrapper as the other analytics
    // handlers, so each call hands the Java side its own proxy.
    jself.sendMobileAnalyticsPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeSelectNearbyEntityListCallback_onSelectNearbyEntityList(NativeSelectNearbyEntityListCallback jself, long jarg1) {
    // A zero address becomes null rather than a proxy, so the Java handler must accept null; any
    // other address is wrapped as an owning SelectNearbyEntityList.
    jself.onSelectNearbyEntityList((jarg1 == 0) ? null : new SelectNearbyEntityList(jarg1, true));
  }
  public static void SwigDirector_NativeZoneChangeConfirmationCallback_onZoneChangeConfirmationRequest(NativeZoneChangeConfirmationCallback jself, long jarg1) {
    // Same null rule: zero yields null, otherwise an owning ZoneChangeConfirmationRequest. The
    // Java side has a reply path in CalvitiaPositioningCpp_setAssistPosZoneChangeConfirmation,
    // which takes a ZoneChangeConfirmationResponse.
    jself.onZoneChangeConfirmationRequest((jarg1 == 0) ? null : new ZoneChangeConfirmationRequest(jarg1, true));
  }
  public static void SwigDirector_NativeBearingCallback_onUserBearingChange(NativeBearingCallback jself, float jarg1) {
    // Bearing changes carry a single float and nothing to wrap, so this handler allocates no proxy
    // at all.
    jself.onUserBearingChange(jarg1);
  }
  public static void SwigDirector_NativeBleAdHocCallback_startAdvertisingBleAdHoc(NativeBleAdHocCallback jself, byte[] jarg1) {
    // The advertising payload arrives as a Java byte[]; the handler receives that array object
    // directly, and this forward copies nothing back to native memory after the call.
    jself.startAdvertisingBleAdHoc(jarg1);
  }
  public static void SwigDirector_NativeBleAdHocCallback_stopAdvertisingBleAdHoc(NativeBleAdHocCallback jself) {
    // The no-argument BLE ad hoc handlers for stopping advertising and starting or stopping
    // listening are bare forwards: they pass nothing and return nothing to the native caller.
    jself.stopAdvertisingBleAdHoc();
  }
  public static void SwigDirector_NativeBleAdHocCallback_startListeningBleAdHoc(NativeBleAdHocCallback jself) {
    jself.startListeningBleAdHoc();
  }
  public static void SwigDirector_NativeBleAdHocCallback_stopListeningBleAdHoc(NativeBleAdHocCallback jself) {
    jself.stopListeningBleAdHoc();
  }
  public static void SwigDirector_NativeBleAdHocCallback_onBleAdHocDataReady(NativeBleAdHocCallback jself, long jarg1, byte[] jarg2) {
    // Wraps the ad hoc property as an owning BleAdHocProp and passes the byte[] alongside; unlike
    // the nullable wrappers, this address is wrapped without a zero test.
    jself.onBleAdHocDataReady(new BleAdHocProp(jarg1, true), jarg2);
  }
  public static void SwigDirector_NativeBuildingDataCallback_onBuildingDataReady(NativeBuildingDataCallback jself, long jarg1) {
    // The building data proxy is created with false as the ownership argument, so Java never frees
    // it; the native object's lifetime stays with native code, and a handler that keeps the proxy
    // past the call depends on native code keeping the object alive.
    jself.onBuildingDataReady(new CppBuildingData(jarg1, false));
  }
  public static void SwigDirector_NativeBuildingDataCallback_onBuildingDataFailure(NativeBuildingDataCallback jself, int jarg1, String jarg2) {
    // Failure arrives as an int and a String, forwarded unchanged, the same shape the property
    // data failure handler uses.
    jself.onBuildingDataFailure(jarg1, jarg2);
  }
  public static void SwigDirector_NativeCalibrationCallback_sendPackage(NativeCalibrationCallback jself, int jarg1, long jarg2) {
    // Calibration packages use the same owning ObjectDataMap wrapper as the analytics handlers, so
    // the Java side frees each package map when its proxy goes.
    jself.sendPackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeCalibrationCallback_onUpdatedCalibrationHeatMap(NativeCalibrationCallback jself, int jarg1) {
    // Only an int is passed to the Java side; the heat map itself is not handed over through this
    // handler.
    jself.onUpdatedCalibrationHeatMap(jarg1);
  }
  public static void SwigDirector_NativeCppInternalStateCallback_sendCppInternalStatePackage(NativeCppInternalStateCallback jself, int jarg1, long jarg2) {
    // Internal state packages arrive as owning ObjectDataMap proxies, one per call, exactly like
    // the analytics packages.
    jself.sendCppInternalStatePackage(jarg1, new ObjectDataMap(jarg2, true));
  }
  public static void SwigDirector_NativeDatabaseCallback_populatePropertyInfoJsonList(NativeDatabaseCallback jself, long jarg1) {
    // The StringVector is wrapped without ownership, so the Java handler works on a vector that
    // native code still owns; Strings it adds through the proxy land in that native vector for the
    // caller to read once the handler returns.
    jself.populatePropertyInfoJsonList(new StringVector(jarg1, false));
  }
  public static String SwigDirector_NativeDatabaseCallback_getPropertyInfoJson(NativeDatabaseCallback jself, int jarg1) {
    // Returns the handler's String to the native caller; the int argument passes through unchanged
    // and a null return crosses back as a null string.
    return jself.getPropertyInfoJson(jarg1);
  }
  public static int SwigDirector_NativeDatabaseCallback_getPropertyData(NativeDatabaseCallback jself, int jarg1, long jarg2) {
    // A zero map address becomes null, otherwise a non-owning ObjectDataMap; the handler's int
    // result goes straight back to native code, and entries written through the map land in the
    // native object the caller still holds.
    return jself.getPropertyData(jarg1, (jarg2 == 0) ? null : new ObjectDataMap(jarg2, false));
  }
  public static int SwigDirector_NativeDatabaseCallback_getBuildingData(NativeDatabaseCallback jself, int jarg1, int jarg2, long jarg3) {
    // The middle int becomes a BuildingDataType through swigToEnum before the Java call, so an int
    // with no matching constant is handled by that enum's own lookup; the map follows the same
    // zero-to-null, non-owning rule as getPropertyData.
    return jself.getBuildingData(jarg1, BuildingDataType.swigToEnum(jarg2), (jarg3 == 0) ? null : new ObjectDataMap(jarg3, false));
  }
  public static void SwigDirector_NativeGeofenceCallback_onGeofenceTriggered(NativeGeofenceCallback jself, int jarg1, String jarg2) {
    // Geofence events carry an int and a String with no wrapping and no return value.
    jself.onGeofenceTriggered(jarg1, jarg2);
  }
  public static void SwigDirector_NativeInertialSensorCallback_startListening(NativeInertialSensorCallback jself) {
    // startListening and stopListening take no arguments and return void, so the Java handler
    // cannot report success back through them.
    jself.startListening();
  }
  public static void SwigDirector_NativeInertialSensorCallback_stopListening(NativeInertialSensorCallback jself) {
    jself.stopListening();
  }
  public static void SwigDirector_NativeInertialSensorCallback_addSensorData(NativeInertialSensorCallback jself, int jarg1, double jarg2, long jarg3, int jarg4) {
    // The sensor type int is converted with Common.SensorType.swigToEnum, and a non-zero values
    // address is wrapped as an owning FloatVector; the double and trailing int pass through. Apart
    // from that enum conversion the shape matches CalvitiaPositioningCpp_addSensorData.
    jself.addSensorData(Common.SensorType.swigToEnum(jarg1), jarg2, (jarg3 == 0) ? null : new FloatVector(jarg3, true), jarg4);
  }
  public static void SwigDirector_NativeLicenceStatusCallback_onLicenceStatusChanged(NativeLicenceStatusCallback jself, int jarg1) {
    // The status int becomes a LicenceStatus through swigToEnum before the Java method is called.
    jself.onLicenceStatusChanged(LicenceStatus.swigToEnum(jarg1));
  }
  public static String SwigDirector_NativeLicenceRetrievalCallback_getLicenceFromFile(NativeLicenceRetrievalCallback jself) {
    // Returns the licence text the Java side supplies; a null return crosses back as a null string
    // to the native caller.
    return jself.getLicenceFromFile();
  }
  public static boolean SwigDirector_NativeLicenceRetrievalCallback_getLicenceFromServer(NativeLicenceRetrievalCallback jself, String jarg1) {
    // Returns the handler's boolean to native code; the String argument passes through unchanged.
    return jself.getLicenceFromServer(jarg1);
  }
  public static void SwigDirector_NativeCalvitiaInitializationCallback_onSuccess(NativeCalvitiaInitializationCallback jself) {
    // Initialization success carries no data, so the handler only learns that it happened.
    jself.onSuccess();
  }
  public static void SwigDirector_NativeCalvitiaInitializationCallback_onFailure(NativeCalvitiaInitializationCallback jself, int jarg1, String jarg2) {
    // The error int is converted with Common.SDKErrorType.swigToEnum;
    // Common_SDKErrorType_NO_FAILURE_get reports the native value of the no-failure case.
    jself.onFailure(Common.SDKErrorType.swigToEnum(jarg1), jarg2);
  }
  public static void SwigDirector_NativeMarketingEventCallback_onMarketingContentRequest(NativeMarketingEventCallback jself, int jarg1, long jarg2) {
    // The MarketingDataCallback is wrapped without ownership, or passed as null for zero. Its
    // address is the receiver MarketingDataCallback_onMarketingDataReady expects, and because the
    // proxy does not own it, Java never frees it.
    jself.onMarketingContentRequest(jarg1, (jarg2 == 0) ? null : new MarketingDataCallback(jarg2, false));
  }
  public static void SwigDirector_NativeMarketingEventCallback_onMarketingEvent(NativeMarketingEventCallback jself, int jarg1, String jarg2, String jarg3) {
    // Marketing events forward an int and two Strings unchanged, in the order received.
    jself.onMarketingEvent(jarg1, jarg2, jarg3);
  }
  public static void SwigDirector_NativeNearbyLocationChangeCallback_addNearbyProperties(NativeNearbyLocationChangeCallback jself, long jarg1) {
    // Both nearby-property handlers wrap their set as an owning IntHashSet, so each call gives the
    // handler its own proxy that Java will free; its contents are read through the IntHashSet
    // entries such as containsKey and getIterator.
    jself.addNearbyProperties(new IntHashSet(jarg1, true));
  }
  public static void SwigDirector_NativeNearbyLocationChangeCallback_removeNearbyProperties(NativeNearbyLocationChangeCallback jself, long jarg1) {
    jself.removeNearbyProperties(new IntHashSet(jarg1, true));
  }
  public static boolean SwigDirector_NativeNetworkCallback_downloadPropertyList(NativeNetworkCallback jself) {
    // The four download handlers return the Java callback's boolean straight to native code; each
    // takes either no argument or one int.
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
    // Positions follow the zero-to-null rule and are otherwise wrapped as owning Position proxies,
    // so a handler may keep a position after returning without it being freed underneath.
    jself.onPositionChange((jarg1 == 0) ? null : new Position(jarg1, true));
  }
  public static void SwigDirector_NativePositioningCallback_onPositionAnimationEvent(NativePositioningCallback jself, long jarg1, boolean jarg2) {
    // Same wrapping as onPositionChange, with the boolean flag forwarded beside the position.
    jself.onPositionAnimationEvent((jarg1 == 0) ? null : new Position(jarg1, true), jarg2);
  }
  public static void SwigDirector_NativePositioningCallback_setPositionVisibility(NativePositioningCallback jself, boolean jarg1) {
    // Visibility changes carry one boolean and nothing to wrap.
    jself.setPositionVisibility(jarg1);
  }
  public static void SwigDirector_NativePropertyDataCallback_onPropertyDataReady(NativePropertyDataCallback jself, long jarg1) {
    // Property data becomes an owning CppPropertyData, or null for zero. onBuildingDataReady
    // instead builds a non-owning proxy, so the two ready handlers need different lifetime
    // handling on the Java side.
    jself.onPropertyDataReady((jarg1 == 0) ? null : new CppPropertyData(jarg1, true));
  }
  public static void SwigDirector_NativePropertyDataCallback_onPropertyDataFailure(NativePropertyDataCallback jself, int jarg1, String jarg2) {
    // Property data failures forward an int and a String, mirroring the building data failure
    // handler.
    jself.onPropertyDataFailure(jarg1, jarg2);
  }
  public static void SwigDirector_NativeRouteRequestCallback_onRouteResponse(NativeRouteRequestCallback jself, long jarg1) {
    // Handler for the NativeRouteRequestCallback that CppRoutingManager_requestRoute takes. The
    // response is wrapped as an owning CppRouteResponse without a zero test.
    jself.onRouteResponse(new CppRouteResponse(jarg1, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRoutingStatus(NativeRouteStatusCallback jself, boolean jarg1, long jarg2) {
    // Route status handlers belong to the NativeRouteStatusCallback passed to
    // CppRoutingManager_startNavigationMode. Here the boolean passes through and the response is
    // wrapped as an owning CppRouteResponse.
    jself.onRoutingStatus(jarg1, new CppRouteResponse(jarg2, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRouteSegmentReached(NativeRouteStatusCallback jself, long jarg1, long jarg2, long jarg3) {
    // Three addresses arrive: the reached segment follows the zero-to-null rule, while both
    // segment vectors are always wrapped as owning CppRouteSegmentVector proxies.
    jself.onRouteSegmentReached((jarg1 == 0) ? null : new CppRouteSegment(jarg1, true), new CppRouteSegmentVector(jarg2, true), new CppRouteSegmentVector(jarg3, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onUserProgressAlongRoute(NativeRouteStatusCallback jself, long jarg1) {
    // Progress is wrapped as an owning CppRouteUserProgress; its getters, such as
    // getDistanceTimeToEndOfRoute, return further addresses that each need their own proxy.
    jself.onUserProgressAlongRoute(new CppRouteUserProgress(jarg1, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRouteInstruction(NativeRouteStatusCallback jself, long jarg1, long jarg2) {
    // Both route nodes are tested for zero separately, so either argument can reach the handler as
    // null while the other is a real node.
    jself.onRouteInstruction((jarg1 == 0) ? null : new CppRouteNode(jarg1, true), (jarg2 == 0) ? null : new CppRouteNode(jarg2, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onRouteRecalculation(NativeRouteStatusCallback jself, long jarg1) {
    // Recalculated routes arrive as owning CppRouteResponse proxies, built the same way as the
    // initial response.
    jself.onRouteRecalculation(new CppRouteResponse(jarg1, true));
  }
  public static void SwigDirector_NativeRouteStatusCallback_onDestinationReached(NativeRouteStatusCallback jself, long jarg1) {
    // The reached destination is an owning CppWaypoint, or null when the address is zero.
    jself.onDestinationReached((jarg1 == 0) ? null : new CppWaypoint(jarg1, true));
  }
  public static void SwigDirector_NativeValidBlueDotCallback_onValidBlueDotStateChange(NativeValidBlueDotCallback jself, int jarg1) {
    // The state int becomes a ValidBlueDotErrorType through swigToEnum;
    // CalvitiaPositioningCpp_getValidBlueDotErrorType returns a raw int of the same name for
    // polling.
    jself.onValidBlueDotStateChange(ValidBlueDotErrorType.swigToEnum(jarg1));
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningGpsCellular(NativeWirelessCallback jself) {
    // The wireless start and stop handlers are bare forwards with no arguments and no return
    // value; only the second startListeningBle overload carries data.
    jself.startListeningGpsCellular();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningWifi(NativeWirelessCallback jself) {
    jself.startListeningWifi();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningWifiConnectivity(NativeWirelessCallback jself) {
    jself.startListeningWifiConnectivity();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningBle__SWIG_0(NativeWirelessCallback jself) {
    // Two overloads share the Java name startListeningBle: __SWIG_0 calls the no-argument Java
    // method and __SWIG_1 the one-argument method, so a Java callback class has to handle both
    // forms.
    jself.startListeningBle();
  }
  public static void SwigDirector_NativeWirelessCallback_startListeningBle__SWIG_1(NativeWirelessCallback jself, long jarg1) {
    // The string list is wrapped as an owning StringVector, so the handler may keep it after
    // returning.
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
    // Toast messages pass one String through unchanged.
    jself.onToastMessage(jarg1);
  }
  public static void SwigDirector_NativeTestingModuleCallback_update(NativeTestingModuleCallback jself, String jarg1, String jarg2) {
    // update forwards two Strings in the order received.
    jself.update(jarg1, jarg2);
  }

  static {
    // Runs once, when the class is first initialised, before any native method or SwigDirector_
    // handler here can be used; no static field has an initialiser, so the block's position in the
    // class body changes nothing.
    try {
        // System.loadLibrary maps the bare name to a platform file name, such as lib<name>.so on
        // Linux and Android, and searches the library path; the string must therefore stay a bare
        // name with no prefix, suffix or directory.
        System.loadLibrary("CalvitiaCpp");
    } catch (UnsatisfiedLinkError e) {
      // The error text follows a line break, so the reason for the failure reaches standard error
      // before the process ends.
      System.err.println("Native code library failed to load. \n" + e);
      // Ends the whole JVM with status 1 rather than rethrowing, so no caller ever holds this
      // class with unbound natives; only UnsatisfiedLinkError is caught, and any other throwable
      // from loading still surfaces as a class initialisation error.
      System.exit(1);
    }
    // Runs only after the library loaded, since System.exit above does not return; this native
    // call has to come second because a native method cannot bind before its library is present.
    swig_module_init();
  }

  /**
   * CharVector elements cross as Java char, an unsigned 16-bit type, and doRemove, doGet and doSet
   * return char values rather than addresses, so no proxy or ownership question arises for
   * elements.
   */
  public static final native long CharVector_capacity(long jarg1, CharVector jarg1_);
  public static final native void CharVector_reserve(long jarg1, CharVector jarg1_, long jarg2);
  public static final native boolean CharVector_isEmpty(long jarg1, CharVector jarg1_);
  public static final native void CharVector_clear(long jarg1, CharVector jarg1_);
  public static final native int CharVector_doSize(long jarg1, CharVector jarg1_);
  /**
   * As with the other vectors, the index-free doAdd appends and the overload with an int position
   * inserts there; doSet returns a char in the List.set shape.
   */
  public static final native void CharVector_doAdd__SWIG_0(long jarg1, CharVector jarg1_, char jarg2);
  public static final native void CharVector_doAdd__SWIG_1(long jarg1, CharVector jarg1_, int jarg2, char jarg3);
  public static final native char CharVector_doRemove(long jarg1, CharVector jarg1_, int jarg2);
  public static final native char CharVector_doGet(long jarg1, CharVector jarg1_, int jarg2);
  public static final native char CharVector_doSet(long jarg1, CharVector jarg1_, int jarg2, char jarg3);
  public static final native void CharVector_doRemoveRange(long jarg1, CharVector jarg1_, int jarg2, int jarg3);
  /**
   * The _get and _set suffixes mark direct access to public data members rather than accessor
   * methods; each Colour channel crosses as a Java short and is written in place.
   */
  public static final native short Colour_r_get(long jarg1, Colour jarg1_);
  public static final native void Colour_r_set(long jarg1, Colour jarg1_, short jarg2);
  public static final native short Colour_g_get(long jarg1, Colour jarg1_);
  public static final native void Colour_g_set(long jarg1, Colour jarg1_, short jarg2);
  public static final native short Colour_b_get(long jarg1, Colour jarg1_);
  public static final native void Colour_b_set(long jarg1, Colour jarg1_, short jarg2);
  public static final native short Colour_a_get(long jarg1, Colour jarg1_);
  public static final native void Colour_a_set(long jarg1, Colour jarg1_, short jarg2);
  /**
   * Reading the entityZone member yields an address rather than a Java copy; the setter takes the
   * new zone as an address-and-proxy pair.
   */
  public static final native long CppEntityZoneDistance_entityZone_get(long jarg1, CppEntityZoneDistance jarg1_);
  public static final native void CppEntityZoneDistance_entityZone_set(long jarg1, CppEntityZoneDistance jarg1_, long jarg2, CppEntityZone jarg2_);
  /**
   * The distance member is a float read and written in place, with no check on the value.
   */
  public static final native float CppEntityZoneDistance_distance_get(long jarg1, CppEntityZoneDistance jarg1_);
  public static final native void CppEntityZoneDistance_distance_set(long jarg1, CppEntityZoneDistance jarg1_, float jarg2);
  /**
   * Smart-pointer upcast for the building criteria, giving a handle usable where a base criteria
   * type is expected, such as the CppILocationCriteria that
   * CppGeofenceTrigger_Builder_setLocationCriteria takes.
   */
  public static final native long CppBuildingLocationCriteria_SWIGSmartPtrUpcast(long jarg1);
  public static final native long BuildingDataUtils_getNode(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  /**
   * Here __SWIG_0 takes two ints and __SWIG_1 one, the reverse of BuildingPolygons_getPolygon,
   * where __SWIG_0 takes one int; the suffix numbers are no guide to argument count across types.
   */
  public static final native long BuildingDataUtils_getPolygon__SWIG_0(long jarg1, BuildingDataUtils jarg1_, int jarg2, int jarg3);
  public static final native long BuildingDataUtils_getPolygon__SWIG_1(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  /**
   * Returns the address of a native collection for one int argument; the collection must be
   * wrapped before Java can read it.
   */
  public static final native long BuildingDataUtils_getNearbyLandmarkEntityIds(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  /**
   * Map bridge for building entrances keyed by int: containsKey and get take the key, empty and
   * size describe the whole map, and size comes back as long.
   */
  public static final native boolean BuildingEntranceMap_containsKey(long jarg1, BuildingEntranceMap jarg1_, int jarg2);
  /**
   * get returns an address and passes no default, so the result for a missing key is whatever
   * native code yields; containsKey answers that question first.
   */
  public static final native long BuildingEntranceMap_get(long jarg1, BuildingEntranceMap jarg1_, int jarg2);
  public static final native boolean BuildingEntranceMap_empty(long jarg1, BuildingEntranceMap jarg1_);
  public static final native long BuildingEntranceMap_size(long jarg1, BuildingEntranceMap jarg1_);
  /**
   * getIterator returns the address of a separate iterator object released through its own
   * delete_BuildingEntranceMapIterator, apart from the map.
   */
  public static final native long BuildingEntranceMap_getIterator(long jarg1, BuildingEntranceMap jarg1_);
  /**
   * Iterator entries: getKey returns the int key, getValue an address, hasNext and next step
   * through the map, and reset returns to the start, so one iterator can be walked more than once.
   */
  public static final native int BuildingEntranceMapIterator_getKey(long jarg1, BuildingEntranceMapIterator jarg1_);
  public static final native long BuildingEntranceMapIterator_getValue(long jarg1, BuildingEntranceMapIterator jarg1_);
  public static final native void BuildingEntranceMapIterator_reset(long jarg1, BuildingEntranceMapIterator jarg1_);
  public static final native boolean BuildingEntranceMapIterator_hasNext(long jarg1, BuildingEntranceMapIterator jarg1_);
  public static final native void BuildingEntranceMapIterator_next(long jarg1, BuildingEntranceMapIterator jarg1_);
  /**
   * BuildingEntrance exposes four interface views, IZone, IPoint, IMercator and IMercatorZone,
   * each with its own conversion, because each base part can sit at its own offset in the native
   * object.
   */
  public static final native long BuildingEntrance_IZone_GetInterfaceCPtr(long jarg1);
  public static final native long BuildingEntrance_IPoint_GetInterfaceCPtr(long jarg1);
  public static final native long BuildingEntrance_IMercator_GetInterfaceCPtr(long jarg1);
  public static final native long BuildingEntrance_IMercatorZone_GetInterfaceCPtr(long jarg1);
  /**
   * Ids come back as Java int; the entrance-exit type is a raw int, and the EntranceExitType_*_get
   * entries report the native constant values to compare it with.
   */
  public static final native int BuildingEntrance_getPropertyId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getBuildingId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getFloorId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getEntityId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getEntranceId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getPolygonId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getEntranceExitType(long jarg1, BuildingEntrance jarg1_);
  /**
   * The name is converted into a new Java String on each call.
   */
  public static final native String BuildingEntrance_getName(long jarg1, BuildingEntrance jarg1_);
  /**
   * Coordinates are doubles with their own setters, so an entrance can be moved in place through
   * any proxy sharing its address.
   */
  public static final native double BuildingEntrance_getX(long jarg1, BuildingEntrance jarg1_);
  public static final native void BuildingEntrance_setX(long jarg1, BuildingEntrance jarg1_, double jarg2);
  public static final native double BuildingEntrance_getY(long jarg1, BuildingEntrance jarg1_);
  public static final native void BuildingEntrance_setY(long jarg1, BuildingEntrance jarg1_, double jarg2);
  public static final native double BuildingEntrance_getZ(long jarg1, BuildingEntrance jarg1_);
  public static final native void BuildingEntrance_setZ(long jarg1, BuildingEntrance jarg1_, double jarg2);
  /**
   * Only property, building and floor ids can be set; entity, entrance and polygon ids are
   * read-only through this bridge.
   */
  public static final native void BuildingEntrance_setPropertyId(long jarg1, BuildingEntrance jarg1_, int jarg2);
  public static final native void BuildingEntrance_setBuildingId(long jarg1, BuildingEntrance jarg1_, int jarg2);
  public static final native void BuildingEntrance_setFloorId(long jarg1, BuildingEntrance jarg1_, int jarg2);
  /**
   * Map bridge for building info keyed by int, with the same containsKey, get, empty, size and
   * getIterator shape as the entrance map.
   */
  public static final native boolean BuildingInfoMap_containsKey(long jarg1, BuildingInfoMap jarg1_, int jarg2);
  public static final native long BuildingInfoMap_get(long jarg1, BuildingInfoMap jarg1_, int jarg2);
  public static final native boolean BuildingInfoMap_empty(long jarg1, BuildingInfoMap jarg1_);
  public static final native long BuildingInfoMap_size(long jarg1, BuildingInfoMap jarg1_);
  public static final native long BuildingInfoMap_getIterator(long jarg1, BuildingInfoMap jarg1_);
  /**
   * Iterator for building info entries; getValue returns an address to wrap, and the iterator is
   * freed through delete_BuildingInfoMapIterator.
   */
  public static final native int BuildingInfoMapIterator_getKey(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native long BuildingInfoMapIterator_getValue(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native void BuildingInfoMapIterator_reset(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native boolean BuildingInfoMapIterator_hasNext(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native void BuildingInfoMapIterator_next(long jarg1, BuildingInfoMapIterator jarg1_);
  /**
   * Point collection for one building: ids, X and Y offsets as plain doubles, and the floor points
   * as the address of a native collection.
   */
  public static final native int BuildingPoints_getPropertyId(long jarg1, BuildingPoints jarg1_);
  public static final native int BuildingPoints_getBuildingId(long jarg1, BuildingPoints jarg1_);
  public static final native double BuildingPoints_getXOffset(long jarg1, BuildingPoints jarg1_);
  public static final native double BuildingPoints_getYOffset(long jarg1, BuildingPoints jarg1_);
  public static final native long BuildingPoints_getFloorPoints(long jarg1, BuildingPoints jarg1_);
  /**
   * Polygon collection for one building; besides offsets and the per-floor map it returns the
   * building boundary and single polygons by int.
   */
  public static final native int BuildingPolygons_getPropertyId(long jarg1, BuildingPolygons jarg1_);
  public static final native int BuildingPolygons_getBuildingId(long jarg1, BuildingPolygons jarg1_);
  public static final native double BuildingPolygons_getXOffset(long jarg1, BuildingPolygons jarg1_);
  public static final native double BuildingPolygons_getYOffset(long jarg1, BuildingPolygons jarg1_);
  public static final native long BuildingPolygons_getFloorPolygonsMap(long jarg1, BuildingPolygons jarg1_);
  public static final native long BuildingPolygons_getBuildingBoundary(long jarg1, BuildingPolygons jarg1_);
  /**
   * On this type getPolygon with one int is __SWIG_0 and with two ints __SWIG_1; in the two-int
   * form the key order follows the native signature.
   */
  public static final native long BuildingPolygons_getPolygon__SWIG_0(long jarg1, BuildingPolygons jarg1_, int jarg2);
  public static final native long BuildingPolygons_getPolygon__SWIG_1(long jarg1, BuildingPolygons jarg1_, int jarg2, int jarg3);
  /**
   * Polyline collection for one building, with offsets and the per-floor lines as an address.
   */
  public static final native int BuildingPolylines_getPropertyId(long jarg1, BuildingPolylines jarg1_);
  public static final native int BuildingPolylines_getBuildingId(long jarg1, BuildingPolylines jarg1_);
  public static final native double BuildingPolylines_getXOffset(long jarg1, BuildingPolylines jarg1_);
  public static final native double BuildingPolylines_getYOffset(long jarg1, BuildingPolylines jarg1_);
  public static final native long BuildingPolylines_getFloorLines(long jarg1, BuildingPolylines jarg1_);
  /**
   * Entity collection for one building, with the whole entity map and a single entity looked up by
   * int, both as addresses.
   */
  public static final native int BuildingEntities_getPropertyId(long jarg1, BuildingEntities jarg1_);
  public static final native int BuildingEntities_getBuildingId(long jarg1, BuildingEntities jarg1_);
  public static final native long BuildingEntities_getEntityMap(long jarg1, BuildingEntities jarg1_);
  public static final native long BuildingEntities_getEntity(long jarg1, BuildingEntities jarg1_, int jarg2);
  /**
   * Entrance collection for one building; getEntranceMap returns a map address and
   * getBuildingEntrance one entrance for an int.
   */
  public static final native int BuildingEntrances_getPropertyId(long jarg1, BuildingEntrances jarg1_);
  public static final native int BuildingEntrances_getBuildingId(long jarg1, BuildingEntrances jarg1_);
  public static final native long BuildingEntrances_getEntranceMap(long jarg1, BuildingEntrances jarg1_);
  public static final native long BuildingEntrances_getBuildingEntrance(long jarg1, BuildingEntrances jarg1_, int jarg2);
  /**
   * CppBuildingData bundles the per-building collections; ids cross by value and each collection
   * getter returns an address that needs a proxy.
   */
  public static final native int CppBuildingData_getPropertyId(long jarg1, CppBuildingData jarg1_);
  public static final native int CppBuildingData_getBuildingId(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingInfo(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingEntities(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingEntrances(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingPoints(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingPolygons(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingPolylines(long jarg1, CppBuildingData jarg1_);
  /**
   * Smart-pointer upcast for CppBuildingData, producing a handle of its base type that shares
   * ownership of the same native object.
   */
  public static final native long CppBuildingData_SWIGSmartPtrUpcast(long jarg1);
  /**
   * IZone view of the building info, for native entries typed to take an IZone.
   */
  public static final native long CppBuildingInfo_IZone_GetInterfaceCPtr(long jarg1);
  /**
   * The max data version and the ids cross as int with no conversion.
   */
  public static final native int CppBuildingInfo_getBuildingDataMaxVersion(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getPropertyId(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getBuildingId(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getFloorId(long jarg1, CppBuildingInfo jarg1_);
  public static final native String CppBuildingInfo_getName(long jarg1, CppBuildingInfo jarg1_);
  /**
   * The centroid, floor info map and floor id list all come back as addresses; only scalar fields
   * cross by value.
   */
  public static final native long CppBuildingInfo_getCentroid(long jarg1, CppBuildingInfo jarg1_);
  /**
   * Positioning mode is a raw int; the PositioningMode_*_get entries report the native constant
   * values to compare it with.
   */
  public static final native int CppBuildingInfo_getPositioningMode(long jarg1, CppBuildingInfo jarg1_);
  public static final native long CppBuildingInfo_getFloorInfoMap(long jarg1, CppBuildingInfo jarg1_);
  public static final native long CppBuildingInfo_getFloorIds(long jarg1, CppBuildingInfo jarg1_);
  /**
   * The default floor id is returned as an int, usable as a key into the floor info map.
   */
  public static final native int CppBuildingInfo_getDefaultFloorId(long jarg1, CppBuildingInfo jarg1_);
  /**
   * Criteria builder: setTriggerDelay takes a float and a boolean, setTriggerDirection an int, and
   * each returns an address so calls can be chained.
   */
  public static final native long CppBuildingLocationCriteria_Builder_setTriggerDelay(long jarg1, CppBuildingLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public static final native long CppBuildingLocationCriteria_Builder_setTriggerDirection(long jarg1, CppBuildingLocationCriteria.Builder jarg1_, int jarg2);
  /**
   * build returns the address of the finished criteria; the builder keeps its own delete entry.
   */
  public static final native long CppBuildingLocationCriteria_Builder_build(long jarg1, CppBuildingLocationCriteria.Builder jarg1_);
  /**
   * ByteArray hands its contents back as a raw address and, separately, a length; only the first
   * getLength bytes at that address belong to the array, so every read has to be bounded by that
   * length.
   */
  public static final native long ByteArray_getCharArray(long cPtr, ByteArray obj);
  public static final native int ByteArray_getLength(long cPtr, ByteArray obj);
  /**
   * CppEntity accessors: ids, type codes and labels cross by value, while related objects such as
   * the zone, location and geometry come back as addresses.
   */
  public static final native int CppEntity_getPropertyId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getBuildingId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getFloorId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getEntityId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getParentEntityId(long jarg1, CppEntity jarg1_);
  /**
   * Geometry type is a raw int; compare it with the Common_GeometryType_*_get values, and
   * getGeometryTypeLabel gives a String form of it.
   */
  public static final native int CppEntity_getGeometryType(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getGeometryTypeLabel(long jarg1, CppEntity jarg1_);
  /**
   * Map data type is a raw int with matching Common_MapDataType_*_get constants.
   */
  public static final native int CppEntity_getMapDataType(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getEntityType(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getSubEntityType(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getEntityTypeLabel(long jarg1, CppEntity jarg1_);
  /**
   * Point, polygon and polyline ids are separate ints; getPoint, getPolygon and getPolyline below
   * return the objects themselves as addresses.
   */
  public static final native int CppEntity_getPointId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getPolygonId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getPolylineId(long jarg1, CppEntity jarg1_);
  /**
   * The CartoCSS class and layer names, CartoCSS being a map styling language, are copied into new
   * Java Strings on each call; the height comes back as a float.
   */
  public static final native String CppEntity_getCartoCssClassName(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssLayerName(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssTextLayerName(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssTextClassName(long jarg1, CppEntity jarg1_);
  public static final native float CppEntity_getCartoCssHeight(long jarg1, CppEntity jarg1_);
  /**
   * Each type test is its own native call, so checking many flags on one entity costs one JNI
   * crossing per flag; getEntityType and getSubEntityType give the raw codes in two calls.
   */
  public static final native boolean CppEntity_isObstacleType(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBoundaryType(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPointOfInterestType(long jarg1, CppEntity jarg1_);
  /**
   * hasChildren and hasParent are plain boolean tests; the child ids come from
   * getChildrenEntityIds as a collection address, and the parent as an int from getParentEntityId.
   */
  public static final native boolean CppEntity_hasChildren(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getChildrenEntityIds(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_hasParent(long jarg1, CppEntity jarg1_);
  /**
   * The entity zone and location come back as addresses that need proxies before use.
   */
  public static final native long CppEntity_getEntityZone(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getLocation(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPathway(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isFloorBoundary(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isCartoCssFade(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isRamp(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isDesk(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isShelving(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isEquipment(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isElevator(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isStage(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isKiosk(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBaggageCarousel(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBuilding(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isEntranceExit(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPlatform(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isFurniture(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isObstruction(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isFloorOpening(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPropertyBoundary(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBuildingBoundary(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isEscalator(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isParking(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isRoom(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isRoutable(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isInaccessible(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getPoint(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getPolygon(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getPolyline(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getNodeIds(long jarg1, CppEntity jarg1_);
  /**
   * Interface views of CppEntity: IEntityTypePair, carrying the type tests, and IZone, carrying
   * the ids; each has its own address conversion.
   */
  public static final native long CppEntity_IEntityTypePair_GetInterfaceCPtr(long jarg1);
  public static final native long CppEntity_IZone_GetInterfaceCPtr(long jarg1);
  /**
   * CppEntityZone exposes an IZone view plus its own id getters; the entity, location and nearby
   * landmark ids come back as addresses.
   */
  public static final native long CppEntityZone_IZone_GetInterfaceCPtr(long jarg1);
  public static final native int CppEntityZone_getPropertyId(long jarg1, CppEntityZone jarg1_);
  public static final native int CppEntityZone_getBuildingId(long jarg1, CppEntityZone jarg1_);
  public static final native int CppEntityZone_getFloorId(long jarg1, CppEntityZone jarg1_);
  public static final native int CppEntityZone_getEntityId(long jarg1, CppEntityZone jarg1_);
  public static final native long CppEntityZone_getEntity(long jarg1, CppEntityZone jarg1_);
  public static final native long CppEntityZone_getLocation(long jarg1, CppEntityZone jarg1_);
  public static final native long CppEntityZone_getNearbyLandmarkEntityIds(long jarg1, CppEntityZone jarg1_);
  /**
   * Six add overloads on the waypoint builder: an entity zone, four int ids, or an entity, each
   * with and without a trailing String. Each returns an address for chaining, and the four ints
   * follow the native parameter order.
   */
  public static final native long CppEntityWaypoint_Builder_add__SWIG_0(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntityZone jarg2_, String jarg3);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_1(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntityZone jarg2_);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_2(long jarg1, CppEntityWaypoint.Builder jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, String jarg6);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_3(long jarg1, CppEntityWaypoint.Builder jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_4(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntity jarg2_, String jarg3);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_5(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntity jarg2_);
  /**
   * build returns the address of the new waypoint; the builder is freed through
   * delete_CppEntityWaypoint_Builder.
   */
  public static final native long CppEntityWaypoint_Builder_build(long jarg1, CppEntityWaypoint.Builder jarg1_);
  /**
   * Smart-pointer upcast for the entity waypoint to its base type, sharing ownership of the same
   * native object.
   */
  public static final native long CppEntityWaypoint_SWIGSmartPtrUpcast(long jarg1);
  /**
   * The entity waypoint has the same name, locations, building and property getters as
   * CppWaypoint, plus its entity zones.
   */
  public static final native String CppEntityWaypoint_getName(long jarg1, CppEntityWaypoint jarg1_);
  public static final native long CppEntityWaypoint_getLocations(long jarg1, CppEntityWaypoint jarg1_);
  public static final native int CppEntityWaypoint_getBuildingId(long jarg1, CppEntityWaypoint jarg1_);
  public static final native int CppEntityWaypoint_getPropertyId(long jarg1, CppEntityWaypoint jarg1_);
  public static final native long CppEntityWaypoint_getEntityZones(long jarg1, CppEntityWaypoint jarg1_);
  /**
   * CalibrationManager entries all take the manager's address and proxy; a manager comes from
   * new_CalibrationManager or from CalvitiaPositioningCpp_getCalibrationManager.
   */
  public static final native void CalibrationManager_init(long jarg1, CalibrationManager jarg1_, int jarg2);
  /**
   * Path, MAC address, ground truth, description and tag id are each set from a String passed
   * unchanged.
   */
  public static final native void CalibrationManager_setCalibrationPath(long jarg1, CalibrationManager jarg1_, String jarg2);
  public static final native void CalibrationManager_setDeviceMacAddress(long jarg1, CalibrationManager jarg1_, String jarg2);
  public static final native void CalibrationManager_setGroundTruth(long jarg1, CalibrationManager jarg1_, String jarg2);
  /**
   * start takes two ints and returns a boolean; the stop, clear and process entries return void
   * and report nothing back.
   */
  public static final native boolean CalibrationManager_start(long jarg1, CalibrationManager jarg1_, int jarg2, int jarg3);
  public static final native void CalibrationManager_stopRecording(long jarg1, CalibrationManager jarg1_);
  public static final native void CalibrationManager_clearCalibrationMode(long jarg1, CalibrationManager jarg1_);
  /**
   * The floor heat map comes back as an address for one int argument.
   */
  public static final native long CalibrationManager_getFloorCalibrationHeatMap(long jarg1, CalibrationManager jarg1_, int jarg2);
  public static final native void CalibrationManager_addDescription(long jarg1, CalibrationManager jarg1_, String jarg2);
  public static final native void CalibrationManager_processData(long jarg1, CalibrationManager jarg1_);
  public static final native void CalibrationManager_setTagId(long jarg1, CalibrationManager jarg1_, String jarg2);
  /**
   * Constants are static getters with no receiver; each call returns the native value of one
   * constant, so Java holds no copy that could drift from the native definition.
   */
  public static final native int Common_BY_PATH_get();
  public static final native int Common_GeometryType_UNKNOWN_GEOMETRY_TYPE_get();
  public static final native int Common_GeometryType_POINT_get();
  public static final native int Common_GeometryType_POLYLINE_get();
  public static final native int Common_GeometryType_POLYGON_get();
  public static final native int Common_MapDataType_UNKNOWN_DATA_TYPE_get();
  public static final native int Common_MapDataType_PROPERTY_get();
  public static final native int Common_MapDataType_BUILDING_get();
  /**
   * Sensor type values; the director handler for addSensorData turns such ints into
   * Common.SensorType values through swigToEnum.
   */
  public static final native int Common_SensorType_kUnknownSensor_get();
  public static final native int Common_SensorType_kSmoothAccelerometer_get();
  public static final native int Common_SensorType_kAccelerometer_get();
  public static final native int Common_SensorType_kGyroscope_get();
  public static final native int Common_SensorType_kMagnetometer_get();
  public static final native int Common_SensorType_kBarometer_get();
  public static final native int Common_SensorType_kSmoothGravity_get();
  public static final native int Common_SensorType_kGravity_get();
  public static final native int Common_DATA_CAPTURE_get();
  public static final native int Common_NO_CALIBRATION_get();
  public static final native int Common_SDKErrorType_NO_FAILURE_get();
  /**
   * RSS type, device type and gender constants, each read from native code on every call.
   */
  public static final native int Common_RssType_UNKNOWN_RSS_get();
  public static final native int Common_RssType_BLE_get();
  public static final native int Common_RssType_WIFI_get();
  public static final native int Common_Device_TYPE_ANDROID_get();
  public static final native int Common_Device_TYPE_IOS_get();
  public static final native int Common_Device_TYPE_UNKNOWN_get();
  public static final native int Common_Gender_FEMALE_get();
  public static final native int Common_Gender_MALE_get();
  public static final native int Common_Gender_UNKNOWN_GENDER_get();

  /*
   * Native JNI bridge methods for entities, floors, geofence triggers, map points,
   * polygons, polylines, property data, property info, and route requests, responses,
   * nodes and segments.
   */

  public final static native boolean CppEntity_isWall(long jarg1, CppEntity jarg1_);
  /**
   * More CppEntity type tests, each a separate boolean call like those above.
   */
  public final static native boolean CppEntity_isWater(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isStairs(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isSteps(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isWashroom(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isVegetatation(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isStructureType(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isTransition(long jarg1, CppEntity jarg1_);

  /**
   * CppFloorInfo's IZone view, for native entries typed to take an IZone.
   */
  public final static native long CppFloorInfo_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int CppFloorInfo_getBuildingId(long jarg1, CppFloorInfo jarg1_);
  public final static native int CppFloorInfo_getFloorId(long jarg1, CppFloorInfo jarg1_);
  public final static native int CppFloorInfo_getPropertyId(long jarg1, CppFloorInfo jarg1_);
  /**
   * getZ returns a float here, while points and zones elsewhere report Z as a double; widening
   * this value in Java keeps the float's rounding.
   */
  public final static native float CppFloorInfo_getZ(long jarg1, CppFloorInfo jarg1_);
  /**
   * The floor number and the floor id are distinct ints; the short name is a String copy.
   */
  public final static native int CppFloorInfo_getFloorNumber(long jarg1, CppFloorInfo jarg1_);
  public final static native String CppFloorInfo_getShortName(long jarg1, CppFloorInfo jarg1_);

  /**
   * Floor criteria builder with the same direction, delay and build shape as the building and
   * property criteria builders.
   */
  public final static native long CppFloorLocationCriteria_Builder_setTriggerDirection(long jarg1, CppFloorLocationCriteria.Builder jarg1_, int jarg2);
  public final static native long CppFloorLocationCriteria_Builder_setTriggerDelay(long jarg1, CppFloorLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public final static native long CppFloorLocationCriteria_Builder_build(long jarg1, CppFloorLocationCriteria.Builder jarg1_);
  /**
   * Smart-pointer upcast for the floor criteria to its base criteria type.
   */
  public final static native long CppFloorLocationCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * The criteria is typed as the base CppILocationCriteria; the _SWIGSmartPtrUpcast entries of the
   * concrete criteria types produce handles of a base type for cases like this.
   */
  public final static native long CppGeofenceTrigger_Builder_setLocationCriteria(long jarg1, CppGeofenceTrigger.Builder jarg1_, long jarg2, CppILocationCriteria jarg2_);
  public final static native long CppGeofenceTrigger_Builder_build(long jarg1, CppGeofenceTrigger.Builder jarg1_);
  /**
   * Trigger getters: property id as int, geofence id as String, criteria as an address. The same
   * int and String pair appears in CalvitiaPositioningCpp_removeGeofence.
   */
  public final static native int CppGeofenceTrigger_getPropertyId(long jarg1, CppGeofenceTrigger jarg1_);
  public final static native String CppGeofenceTrigger_getGeofenceId(long jarg1, CppGeofenceTrigger jarg1_);
  public final static native long CppGeofenceTrigger_getLocationCriteria(long jarg1, CppGeofenceTrigger jarg1_);
  /**
   * Vector of geofence triggers, the type CalvitiaPositioningCpp_addGeofences takes; it follows
   * the usual vector shape with address-and-proxy elements.
   */
  public final static native void CppGeofenceTriggers_clear(long jarg1, CppGeofenceTriggers jarg1_);
  public final static native void CppGeofenceTriggers_doAdd__SWIG_0(long jarg1, CppGeofenceTriggers jarg1_, long jarg2, CppGeofenceTrigger jarg2_);
  public final static native void CppGeofenceTriggers_doAdd__SWIG_1(long jarg1, CppGeofenceTriggers jarg1_, int jarg2, long jarg3, CppGeofenceTrigger jarg3_);
  public final static native long CppGeofenceTriggers_doRemove(long jarg1, CppGeofenceTriggers jarg1_, int jarg2);
  public final static native void CppGeofenceTriggers_doRemoveRange(long jarg1, CppGeofenceTriggers jarg1_, int jarg2, int jarg3);
  public final static native long CppGeofenceTriggers_doGet(long jarg1, CppGeofenceTriggers jarg1_, int jarg2);
  public final static native long CppGeofenceTriggers_doSet(long jarg1, CppGeofenceTriggers jarg1_, int jarg2, long jarg3, CppGeofenceTrigger jarg3_);
  public final static native int CppGeofenceTriggers_doSize(long jarg1, CppGeofenceTriggers jarg1_);
  public final static native boolean CppGeofenceTriggers_isEmpty(long jarg1, CppGeofenceTriggers jarg1_);
  public final static native void CppGeofenceTriggers_reserve(long jarg1, CppGeofenceTriggers jarg1_, long jarg2);
  public final static native long CppGeofenceTriggers_capacity(long jarg1, CppGeofenceTriggers jarg1_);

  /**
   * Trigger type and direction constants read from native code on each call.
   */
  public final static native int CppILocationCriteria_LocationTriggerType_kProperty_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kBuilding_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kFloor_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kOffPremise_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kPolygonGeofence_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kPoiVicinity_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kUnknownLocationTrigger_get();
  public final static native int CppILocationCriteria_LocationTriggerDirection_kOnEnter_get();
  public final static native int CppILocationCriteria_LocationTriggerDirection_kOnExit_get();
  public final static native int CppILocationCriteria_LocationTriggerDirection_kUnknownTriggerDirection_get();

  /**
   * Smart-pointer upcast for CppLocStateCriteria to its base type.
   */
  public final static native long CppLocStateCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * CppMapPoint has four interface views, IPoint, IZone, IMercator and IMercatorZone, each
   * converted separately.
   */
  public final static native long CppMapPoint_IPoint_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPoint_IZone_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPoint_IMercator_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPoint_IMercatorZone_GetInterfaceCPtr(long jarg1);
  /**
   * Coordinates are doubles, settable in place; the ids below have no setters.
   */
  public final static native double CppMapPoint_getX(long jarg1, CppMapPoint jarg1_);
  public final static native double CppMapPoint_getY(long jarg1, CppMapPoint jarg1_);
  public final static native double CppMapPoint_getZ(long jarg1, CppMapPoint jarg1_);
  public final static native void CppMapPoint_setX(long jarg1, CppMapPoint jarg1_, double jarg2);
  public final static native void CppMapPoint_setY(long jarg1, CppMapPoint jarg1_, double jarg2);
  public final static native void CppMapPoint_setZ(long jarg1, CppMapPoint jarg1_, double jarg2);
  public final static native int CppMapPoint_getPropertyId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getBuildingId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getFloorId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getEntityId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getPointId(long jarg1, CppMapPoint jarg1_);
  /**
   * Map data type as a raw int; compare it with the Common_MapDataType_*_get values.
   */
  public final static native int CppMapPoint_getMapDataType(long jarg1, CppMapPoint jarg1_);
  public final static native long CppMapPoint_getEntity(long jarg1, CppMapPoint jarg1_);

  /**
   * CppMapPolygon's IZone and IMercatorPolygon views; the latter is the receiver type
   * IMercatorPolygonSwigImpl_getCentroid and getBoundary take.
   */
  public final static native long CppMapPolygon_IZone_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPolygon_IMercatorPolygon_GetInterfaceCPtr(long jarg1);
  /**
   * Id getters for the polygon, including its parent boundary polygon id.
   */
  public final static native int CppMapPolygon_getPolygonId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getEntityId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getBuildingId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getFloorId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getPropertyId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getParentBoundaryPolygonId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getMapDataType(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getEntity(long jarg1, CppMapPolygon jarg1_);
  /**
   * Area and height are floats read from the native polygon.
   */
  public final static native float CppMapPolygon_getArea(long jarg1, CppMapPolygon jarg1_);
  public final static native float CppMapPolygon_getHeight(long jarg1, CppMapPolygon jarg1_);
  /**
   * Centroid, boundary and holes come back as addresses of native objects.
   */
  public final static native long CppMapPolygon_getCentroid(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getBoundary(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getHoles(long jarg1, CppMapPolygon jarg1_);
  /**
   * addBoundary takes a whole MercatorVector while addToBoundary adds one Mercator; both change
   * the polygon in place.
   */
  public final static native void CppMapPolygon_addBoundary(long jarg1, CppMapPolygon jarg1_, long jarg2, MercatorVector jarg2_);
  public final static native void CppMapPolygon_addToBoundary(long jarg1, CppMapPolygon jarg1_, long jarg2, Mercator jarg2_);
  /**
   * The point test is typed for IMercator, so a concrete point is passed as its IMercator
   * interface address.
   */
  public final static native boolean CppMapPolygon_isPointInPolygon(long jarg1, CppMapPolygon jarg1_, long jarg2, IMercator jarg2_);

  /**
   * CppMapPolyline, with an IZone view, id getters, and its entity and points as addresses.
   */
  public final static native long CppMapPolyline_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int CppMapPolyline_getPolylineId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getEntityId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getBuildingId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getFloorId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getPropertyId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getMapDataType(long jarg1, CppMapPolyline jarg1_);
  public final static native long CppMapPolyline_getEntity(long jarg1, CppMapPolyline jarg1_);
  public final static native long CppMapPolyline_getPoints(long jarg1, CppMapPolyline jarg1_);

  /**
   * Vicinity criteria builder: an activation distance as float, entity zones added one per call,
   * and the same direction and delay setters as the other builders.
   */
  public final static native long CppPoiVicinityLocationCriteria_Builder_setActivationDistanceTh(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, float jarg2);
  public final static native long CppPoiVicinityLocationCriteria_Builder_addEntityZone(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, long jarg2, CppEntityZone jarg2_);
  public final static native long CppPoiVicinityLocationCriteria_Builder_setTriggerDirection(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, int jarg2);
  public final static native long CppPoiVicinityLocationCriteria_Builder_setTriggerDelay(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public final static native long CppPoiVicinityLocationCriteria_Builder_build(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_);
  public final static native long CppPoiVicinityLocationCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * Smart-pointer upcast for CppPositionCriteria to its base type.
   */
  public final static native long CppPositionCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * Property data: version and id by value, each collection or single object by address.
   */
  public final static native int CppPropertyData_getVersion(long jarg1, CppPropertyData jarg1_);
  public final static native int CppPropertyData_getPropertyId(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyInfo(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyEntities(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyPoints(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyPolylines(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyPolygons(long jarg1, CppPropertyData jarg1_);
  /**
   * Single lookups by int, each returning an address.
   */
  public final static native long CppPropertyData_getEntity(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getEntityByBuilding(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getPoint(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getPolyline(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getPolygon(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getNearbyLandmarkEntityIds(long jarg1, CppPropertyData jarg1_, int jarg2);
  /**
   * Containment tests typed for IPoint or IMercator, so concrete points are passed as their
   * interface addresses.
   */
  public final static native boolean CppPropertyData_isPointInsideGrid(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_);
  public final static native boolean CppPropertyData_isPointInsideProperty(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_);
  public final static native boolean CppPropertyData_isPointInsidePropertyAndOutsideOfBuildings(long jarg1, CppPropertyData jarg1_, long jarg2, IMercator jarg2_);
  /**
   * getLocalBuildingIds has a form with a float after the point (__SWIG_0) and one without
   * (__SWIG_1).
   */
  public final static native long CppPropertyData_getLocalBuildingIds__SWIG_0(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_, float jarg3);
  public final static native long CppPropertyData_getLocalBuildingIds__SWIG_1(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_);

  /**
   * CppMapStyle is nested in CppPropertyInfo, and the underscore joins outer and inner class
   * names; its file name and filer id cross as Strings.
   */
  public final static native String CppPropertyInfo_CppMapStyle_getFileName(long jarg1, CppPropertyInfo.CppMapStyle jarg1_);
  public final static native String CppPropertyInfo_CppMapStyle_getFilerId(long jarg1, CppPropertyInfo.CppMapStyle jarg1_);
  /**
   * Property info scalars cross by value; the building info map, centroid, corner points, styles
   * and tiles come back as addresses.
   */
  public final static native int CppPropertyInfo_getPropertyDataMaxVersion(long jarg1, CppPropertyInfo jarg1_);
  public final static native String CppPropertyInfo_getName(long jarg1, CppPropertyInfo jarg1_);
  public final static native int CppPropertyInfo_getPropertyId(long jarg1, CppPropertyInfo jarg1_);
  public final static native int CppPropertyInfo_getDefaultBuildingId(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getBuildingInfoMap(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getCentroid(long jarg1, CppPropertyInfo jarg1_);
  /**
   * The map-to-real factor is a float.
   */
  public final static native float CppPropertyInfo_getMapToReal(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getSouthWestMostPoint(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getNorthEastMostPoint(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getMapStyles(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getMapTiles(long jarg1, CppPropertyInfo jarg1_);
  /**
   * Loose boundary test typed for IMercator.
   */
  public final static native boolean CppPropertyInfo_isPointWithinLooseBoundary(long jarg1, CppPropertyInfo jarg1_, long jarg2, IMercator jarg2_);
  public final static native int CppPropertyInfo_getPositioningMode(long jarg1, CppPropertyInfo jarg1_);

  /**
   * Property criteria builder with the same shape as the building and floor builders.
   */
  public final static native long CppPropertyLocationCriteria_Builder_setTriggerDirection(long jarg1, CppPropertyLocationCriteria.Builder jarg1_, int jarg2);
  public final static native long CppPropertyLocationCriteria_Builder_setTriggerDelay(long jarg1, CppPropertyLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public final static native long CppPropertyLocationCriteria_Builder_build(long jarg1, CppPropertyLocationCriteria.Builder jarg1_);
  public final static native long CppPropertyLocationCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * Vector of route nodes with the usual shape; elements cross as address-and-proxy pairs.
   */
  public final static native void CppRouteNodeVector_clear(long jarg1, CppRouteNodeVector jarg1_);
  public final static native void CppRouteNodeVector_doAdd__SWIG_0(long jarg1, CppRouteNodeVector jarg1_, long jarg2, CppRouteNode jarg2_);
  public final static native void CppRouteNodeVector_doAdd__SWIG_1(long jarg1, CppRouteNodeVector jarg1_, int jarg2, long jarg3, CppRouteNode jarg3_);
  public final static native long CppRouteNodeVector_doRemove(long jarg1, CppRouteNodeVector jarg1_, int jarg2);
  public final static native void CppRouteNodeVector_doRemoveRange(long jarg1, CppRouteNodeVector jarg1_, int jarg2, int jarg3);
  public final static native long CppRouteNodeVector_doGet(long jarg1, CppRouteNodeVector jarg1_, int jarg2);
  public final static native long CppRouteNodeVector_doSet(long jarg1, CppRouteNodeVector jarg1_, int jarg2, long jarg3, CppRouteNode jarg3_);
  public final static native int CppRouteNodeVector_doSize(long jarg1, CppRouteNodeVector jarg1_);
  public final static native boolean CppRouteNodeVector_isEmpty(long jarg1, CppRouteNodeVector jarg1_);
  public final static native void CppRouteNodeVector_reserve(long jarg1, CppRouteNodeVector jarg1_, long jarg2);
  public final static native long CppRouteNodeVector_capacity(long jarg1, CppRouteNodeVector jarg1_);

  /**
   * Smart-pointer upcast for CppRouteNode to its base type.
   */
  public final static native long CppRouteNode_SWIGSmartPtrUpcast(long jarg1);
  /**
   * requestEstimate on a node returns an address; CppRoute has an entry of the same name.
   */
  public final static native long CppRouteNode_requestEstimate(long jarg1, CppRouteNode jarg1_);
  /**
   * Map rotation angle as a float, with or without a point typed as IPoint.
   */
  public final static native float CppRouteNode_getMapRotationAngle__SWIG_0(long jarg1, CppRouteNode jarg1_);
  public final static native float CppRouteNode_getMapRotationAngle__SWIG_1(long jarg1, CppRouteNode jarg1_, long jarg2, IPoint jarg2_);
  /**
   * Instruction and transition types are raw ints; the InstructionType_*_get and
   * TransitionType_*_get entries report the native constant values.
   */
  public final static native int CppRouteNode_getInstructionType(long jarg1, CppRouteNode jarg1_);
  public final static native int CppRouteNode_getTransitionType(long jarg1, CppRouteNode jarg1_);
  /**
   * The destination floor of a transition is an int.
   */
  public final static native int CppRouteNode_getTransitionDestinationFloorId(long jarg1, CppRouteNode jarg1_);
  public final static native String CppRouteNode_getLandmarkName(long jarg1, CppRouteNode jarg1_);
  /**
   * isKeyPoint is a boolean; the landmark name is a String and the landmark entity ids an address.
   */
  public final static native boolean CppRouteNode_isKeyPoint(long jarg1, CppRouteNode jarg1_);
  public final static native long CppRouteNode_getLandmarkEntityIds(long jarg1, CppRouteNode jarg1_);

  /**
   * CppRouteOptions fields are public members read and written in place; there are eight flags
   * while the constructors take at most six booleans, so setting all eight explicitly needs these
   * _set entries.
   */
  public final static native boolean CppRouteOptions_fromCurrentLocation_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_fromCurrentLocation_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_accessibility_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_accessibility_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_revisitBuildings_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_revisitBuildings_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_includeElevators_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_includeElevators_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_includeEscalators_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_includeEscalators_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_optimizeRoute_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_optimizeRoute_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_includeStairs_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_includeStairs_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_emergency_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_emergency_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);

  /**
   * Route request builder: one start waypoint, destination waypoints added one per call, and the
   * options, each returning an address for chaining.
   */
  public final static native long CppRouteRequest_Builder_setStartWaypoint(long jarg1, CppRouteRequest.Builder jarg1_, long jarg2, CppWaypoint jarg2_);
  public final static native long CppRouteRequest_Builder_addDestinationWaypoint(long jarg1, CppRouteRequest.Builder jarg1_, long jarg2, CppWaypoint jarg2_);
  public final static native long CppRouteRequest_Builder_setRouteOptions(long jarg1, CppRouteRequest.Builder jarg1_, long jarg2, CppRouteOptions jarg2_);
  public final static native long CppRouteRequest_Builder_build(long jarg1, CppRouteRequest.Builder jarg1_);
  /**
   * Destination waypoints come back as a collection address; routeInThisBuilding answers for one
   * int.
   */
  public final static native long CppRouteRequest_getDestinationWaypoints(long jarg1, CppRouteRequest jarg1_);
  public final static native boolean CppRouteRequest_routeInThisBuilding(long jarg1, CppRouteRequest jarg1_, int jarg2);
  /**
   * Options come back as an address, read further through the CppRouteOptions _get entries.
   */
  public final static native long CppRouteRequest_getRouteOptions(long jarg1, CppRouteRequest jarg1_);

  /**
   * Route response: current route and route list by address, success and error type by value,
   * error text as String and alert ids by address.
   */
  public final static native long CppRouteResponse_getCurRoute(long jarg1, CppRouteResponse jarg1_);
  public final static native long CppRouteResponse_getRoutes(long jarg1, CppRouteResponse jarg1_);
  /**
   * isSuccessful and getErrorType both describe the outcome; getError adds the text form.
   */
  public final static native boolean CppRouteResponse_isSuccessful(long jarg1, CppRouteResponse jarg1_);
  public final static native String CppRouteResponse_getError(long jarg1, CppRouteResponse jarg1_);
  public final static native long CppRouteResponse_getAlertIds(long jarg1, CppRouteResponse jarg1_);
  public final static native int CppRouteResponse_getErrorType(long jarg1, CppRouteResponse jarg1_);

  /**
   * Vector of route segments, the type the onRouteSegmentReached director wraps.
   */
  public final static native void CppRouteSegmentVector_clear(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native void CppRouteSegmentVector_doAdd__SWIG_0(long jarg1, CppRouteSegmentVector jarg1_, long jarg2, CppRouteSegment jarg2_);
  public final static native void CppRouteSegmentVector_doAdd__SWIG_1(long jarg1, CppRouteSegmentVector jarg1_, int jarg2, long jarg3, CppRouteSegment jarg3_);
  public final static native long CppRouteSegmentVector_doRemove(long jarg1, CppRouteSegmentVector jarg1_, int jarg2);
  public final static native void CppRouteSegmentVector_doRemoveRange(long jarg1, CppRouteSegmentVector jarg1_, int jarg2, int jarg3);
  public final static native long CppRouteSegmentVector_doGet(long jarg1, CppRouteSegmentVector jarg1_, int jarg2);
  public final static native long CppRouteSegmentVector_doSet(long jarg1, CppRouteSegmentVector jarg1_, int jarg2, long jarg3, CppRouteSegment jarg3_);
  public final static native int CppRouteSegmentVector_doSize(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native boolean CppRouteSegmentVector_isEmpty(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native void CppRouteSegmentVector_reserve(long jarg1, CppRouteSegmentVector jarg1_, long jarg2);
  public final static native long CppRouteSegmentVector_capacity(long jarg1, CppRouteSegmentVector jarg1_);

  /**
   * Segment ids by value; getDistanceTimeByKeyPointNodeId returns the address of one entry for an
   * int.
   */
  public final static native int CppRouteSegment_getBuildingId(long jarg1, CppRouteSegment jarg1_);
  public final static native int CppRouteSegment_getFloorId(long jarg1, CppRouteSegment jarg1_);
  public final static native long CppRouteSegment_getDistanceTimeByKeyPointNodeId(long jarg1, CppRouteSegment jarg1_, int jarg2);
  /**
   * All key point distance-times come back as one collection address.
   */
  public final static native long CppRouteSegment_getKeyPointDistanceTimes(long jarg1, CppRouteSegment jarg1_);

  /*
   * Declares native JNI bindings, among them those for route segments, route progress,
   * routes, route vectors, routing manager calls, waypoints and developer option parameters.
   */

  public final static native long CppRouteSegment_getSegmentDistanceTime(long jarg1, CppRouteSegment jarg1_);

  /**
   * Segment type as a raw int, compared with native constants rather than literals.
   */
  public final static native int CppRouteSegment_getSegmentType(long jarg1, CppRouteSegment jarg1_);

  /**
   * Property id of the segment as an int.
   */
  public final static native int CppRouteSegment_getPropertyId(long jarg1, CppRouteSegment jarg1_);

  /**
   * End transition type as a raw int, comparable with the TransitionType_*_get values.
   */
  public final static native int CppRouteSegment_getSegmentEndTransitionType(long jarg1, CppRouteSegment jarg1_);

  /**
   * The path comes back as an address.
   */
  public final static native long CppRouteSegment_getPath(long jarg1, CppRouteSegment jarg1_);

  /**
   * Route nodes come back as a collection address.
   */
  public final static native long CppRouteSegment_getRouteNodes(long jarg1, CppRouteSegment jarg1_);

  /**
   * The visited path is computed against a CppRouteUserProgress passed as an address-and-proxy
   * pair.
   */
  public final static native long CppRouteSegment_getVisitedPath(long jarg1, CppRouteSegment jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  /**
   * Upcoming path, computed against the same kind of progress argument.
   */
  public final static native long CppRouteSegment_getUpcomingPath(long jarg1, CppRouteSegment jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  /**
   * Next key point for a given progress, returned as an address.
   */
  public final static native long CppRouteSegment_getNextKeyPoint(long jarg1, CppRouteSegment jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  /**
   * Distance-time to the next key point, as the address of a DistanceTime.
   */
  public final static native long CppRouteUserProgress_getDistanceTimeToNextKeyPoint(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Distance-time from the user to the route, as an address.
   */
  public final static native long CppRouteUserProgress_getUserDistanceTimeToRoute(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Distance-time to the end of the route, as an address.
   */
  public final static native long CppRouteUserProgress_getDistanceTimeToEndOfRoute(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Visited segments as a collection address.
   */
  public final static native long CppRouteUserProgress_getVisitedSegments(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Upcoming segments as a collection address.
   */
  public final static native long CppRouteUserProgress_getUpcomingSegments(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Current segment as an address.
   */
  public final static native long CppRouteUserProgress_getCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Next key point as an address.
   */
  public final static native long CppRouteUserProgress_getNextKeyPoint(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Index of the next key node as an int.
   */
  public final static native int CppRouteUserProgress_getNextKeyNodeIndex(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Path of the current segment as an address.
   */
  public final static native long CppRouteUserProgress_getPathOfCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Visited part of the current segment's path.
   */
  public final static native long CppRouteUserProgress_getVisitedPathOfCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Upcoming part of the current segment's path.
   */
  public final static native long CppRouteUserProgress_getUpcomingPathOfCurrentSegment(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Segment progress index as an int.
   */
  public final static native int CppRouteUserProgress_getRouteSegmentProgressIndex(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * Smooth progress index as an int.
   */
  public final static native int CppRouteUserProgress_getSmoothRouteProgressIndex(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * The route this progress refers to, as an address.
   */
  public final static native long CppRouteUserProgress_getCurrentRoute(long jarg1, CppRouteUserProgress jarg1_);

  /**
   * A route's segments as a collection address.
   */
  public final static native long CppRoute_getSegments(long jarg1, CppRoute jarg1_);

  /**
   * These CppRoute entries repeat the progress-based queries of CppRouteUserProgress, each taking
   * the progress as an address-and-proxy pair.
   */
  public final static native long CppRoute_getPathOfCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getVisitedPathOfCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getUpcomingPathOfCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getNextKeyPoint(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getVisitedSegments(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getUpcomingSegments(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  public final static native long CppRoute_getCurrentSegment(long jarg1, CppRoute jarg1_, long jarg2, CppRouteUserProgress jarg2_);

  /**
   * Detour distance-time as an address.
   */
  public final static native long CppRoute_getDetourDistanceTime(long jarg1, CppRoute jarg1_);

  /**
   * Alert ids as a collection address.
   */
  public final static native long CppRoute_getAlertIds(long jarg1, CppRoute jarg1_);

  /**
   * Boolean route facts read natively on each call.
   */
  public final static native boolean CppRoute_isSuccessful(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_isIntermediateRoute(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_isStartAtUserLocation(long jarg1, CppRoute jarg1_);

  public final static native boolean CppRoute_hasAlertDetour(long jarg1, CppRoute jarg1_);

  /**
   * Destination route node as an address.
   */
  public final static native long CppRoute_getDestinationRouteNode(long jarg1, CppRoute jarg1_);

  /**
   * Start route node as an address.
   */
  public final static native long CppRoute_getStartRouteNode(long jarg1, CppRoute jarg1_);

  /**
   * Route-level estimate, returned as an address.
   */
  public final static native long CppRoute_requestEstimate(long jarg1, CppRoute jarg1_);

  /**
   * Vector of waypoints with the usual shape.
   */
  public final static native int CppWaypointVector_doSize(long jarg1, CppWaypointVector jarg1_);

  public final static native void CppWaypointVector_clear(long jarg1, CppWaypointVector jarg1_);

  public final static native void CppWaypointVector_reserve(long jarg1, CppWaypointVector jarg1_, long jarg2);

  public final static native long CppWaypointVector_capacity(long jarg1, CppWaypointVector jarg1_);

  public final static native boolean CppWaypointVector_isEmpty(long jarg1, CppWaypointVector jarg1_);

  public final static native void CppWaypointVector_doRemoveRange(long jarg1, CppWaypointVector jarg1_, int jarg2, int jarg3);

  public final static native long CppWaypointVector_doRemove(long jarg1, CppWaypointVector jarg1_, int jarg2);

  public final static native void CppWaypointVector_doAdd__SWIG_0(long jarg1, CppWaypointVector jarg1_, long jarg2, CppWaypoint jarg2_);

  public final static native void CppWaypointVector_doAdd__SWIG_1(long jarg1, CppWaypointVector jarg1_, int jarg2, long jarg3, CppWaypoint jarg3_);

  public final static native long CppWaypointVector_doGet(long jarg1, CppWaypointVector jarg1_, int jarg2);

  public final static native long CppWaypointVector_doSet(long jarg1, CppWaypointVector jarg1_, int jarg2, long jarg3, CppWaypoint jarg3_);

  /**
   * clone returns a separate address from its receiver; wrapping it decides who frees the copy.
   */
  public final static native long CppWaypoint_clone(long jarg1, CppWaypoint jarg1_);

  /**
   * Entity zones as an address.
   */
  public final static native long CppWaypoint_getEntityZones(long jarg1, CppWaypoint jarg1_);

  /**
   * Locations as an address.
   */
  public final static native long CppWaypoint_getLocations(long jarg1, CppWaypoint jarg1_);

  /**
   * Name as a String copy.
   */
  public final static native String CppWaypoint_getName(long jarg1, CppWaypoint jarg1_);

  /**
   * Building id as int.
   */
  public final static native int CppWaypoint_getBuildingId(long jarg1, CppWaypoint jarg1_);

  /**
   * Property id as int.
   */
  public final static native int CppWaypoint_getPropertyId(long jarg1, CppWaypoint jarg1_);

  /**
   * addLocation takes an IMercatorZone and a name; the address returned allows chaining.
   */
  public final static native long CppWaypoint_Builder_addLocation__SWIG_0(long jarg1, CppWaypoint.Builder jarg1_, long jarg2, IMercatorZone jarg2_, String jarg3);

  /**
   * addLocation without a name.
   */
  public final static native long CppWaypoint_Builder_addLocation__SWIG_1(long jarg1, CppWaypoint.Builder jarg1_, long jarg2, IMercatorZone jarg2_);

  /**
   * build returns the new waypoint's address.
   */
  public final static native long CppWaypoint_Builder_build(long jarg1, CppWaypoint.Builder jarg1_);

  /**
   * VectorBuilder adds waypoints one per call, returning an address for chaining.
   */
  public final static native long CppWaypoint_VectorBuilder_add(long jarg1, CppWaypoint.VectorBuilder jarg1_, long jarg2, CppWaypoint jarg2_);

  /**
   * build returns a collection address.
   */
  public final static native long CppWaypoint_VectorBuilder_build(long jarg1, CppWaypoint.VectorBuilder jarg1_);

  /**
   * Vector of routes with the usual shape.
   */
  public final static native int CppRouteVector_doSize(long jarg1, CppRouteVector jarg1_);

  public final static native void CppRouteVector_clear(long jarg1, CppRouteVector jarg1_);

  public final static native void CppRouteVector_reserve(long jarg1, CppRouteVector jarg1_, long jarg2);

  public final static native long CppRouteVector_capacity(long jarg1, CppRouteVector jarg1_);

  public final static native boolean CppRouteVector_isEmpty(long jarg1, CppRouteVector jarg1_);

  public final static native void CppRouteVector_doRemoveRange(long jarg1, CppRouteVector jarg1_, int jarg2, int jarg3);

  public final static native long CppRouteVector_doRemove(long jarg1, CppRouteVector jarg1_, int jarg2);

  public final static native void CppRouteVector_doAdd__SWIG_0(long jarg1, CppRouteVector jarg1_, long jarg2, CppRoute jarg2_);

  public final static native void CppRouteVector_doAdd__SWIG_1(long jarg1, CppRouteVector jarg1_, int jarg2, long jarg3, CppRoute jarg3_);

  public final static native long CppRouteVector_doGet(long jarg1, CppRouteVector jarg1_, int jarg2);

  public final static native long CppRouteVector_doSet(long jarg1, CppRouteVector jarg1_, int jarg2, long jarg3, CppRoute jarg3_);

  /**
   * requestEstimate overloads: one zone with options, two zones with options, or a waypoint with
   * options; zones are typed as IMercatorZone, so concrete types pass their interface addresses.
   * Each returns an address.
   */
  public final static native long CppRoutingManager_requestEstimate__SWIG_0(long jarg1, CppRoutingManager jarg1_, long jarg2, IMercatorZone jarg2_, long jarg3, CppRouteOptions jarg3_);

  public final static native long CppRoutingManager_requestEstimate__SWIG_1(long jarg1, CppRoutingManager jarg1_, long jarg2, IMercatorZone jarg2_, long jarg3, IMercatorZone jarg3_, long jarg4, CppRouteOptions jarg4_);

  public final static native long CppRoutingManager_requestEstimate__SWIG_2(long jarg1, CppRoutingManager jarg1_, long jarg2, CppWaypoint jarg2_, long jarg3, CppRouteOptions jarg3_);

  /**
   * requestRoute returns void; the result reaches Java later through the
   * NativeRouteRequestCallback passed here, in
   * SwigDirector_NativeRouteRequestCallback_onRouteResponse.
   */
  public final static native void CppRoutingManager_requestRoute(long jarg1, CppRoutingManager jarg1_, long jarg2, CppRouteRequest jarg2_, long jarg3, NativeRouteRequestCallback jarg3_);

  /**
   * Registers a NativeRouteStatusCallback whose events arrive in the
   * SwigDirector_NativeRouteStatusCallback_ handlers.
   */
  public final static native void CppRoutingManager_startNavigationMode(long jarg1, CppRoutingManager jarg1_, long jarg2, NativeRouteStatusCallback jarg2_);

  /**
   * Stopping navigation takes no callback argument.
   */
  public final static native void CppRoutingManager_stopNavigationMode(long jarg1, CppRoutingManager jarg1_);

  /**
   * Sources flags are public booleans read and written in place through _get and _set pairs.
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
   * The particle weighting scheme is a String member.
   */
  public final static native String DeveloperOptionParams_Fusion_particle_weighting_scheme_get(long jarg1, DeveloperOptionParams.Fusion jarg1_);

  public final static native void DeveloperOptionParams_Fusion_particle_weighting_scheme_set(long jarg1, DeveloperOptionParams.Fusion jarg1_, String jarg2);

  /**
   * Processing members cross as bare addresses: getters return one and setters take one with no
   * proxy beside it.
   */
  public final static native long DeveloperOptionParams_Processing_wifi_rss_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_wifi_rss_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native long DeveloperOptionParams_Processing_wifi_smoothing_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_wifi_smoothing_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native long DeveloperOptionParams_Processing_ble_rss_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_ble_rss_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  public final static native long DeveloperOptionParams_Processing_ble_smoothing_get(long jarg1, DeveloperOptionParams.Processing jarg1_);

  public final static native void DeveloperOptionParams_Processing_ble_smoothing_set(long jarg1, DeveloperOptionParams.Processing jarg1_, long jarg2);

  /**
   * Dynamic smoothing window flag as a boolean member.
   */
  public final static native boolean DeveloperOptionParams_RssSmoothing_use_dynamic_smoothing_window_get(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_);

  public final static native void DeveloperOptionParams_RssSmoothing_use_dynamic_smoothing_window_set(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_, boolean jarg2);

  /**
   * Smoothing parameters as an RssConstantParams address.
   */
  public final static native long DeveloperOptionParams_RssSmoothing_smooth_params_get(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_);

  /**
   * This setter takes the parameters as an address-and-proxy pair, unlike the Processing setters.
   */
  public final static native void DeveloperOptionParams_RssSmoothing_smooth_params_set(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_, long jarg2, RssConstantParams jarg2_);

  /**
   * Linear averaging flag as a boolean member.
   */
  public final static native boolean DeveloperOptionParams_RssSmoothing_use_linear_avg_get(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_);

  public final static native void DeveloperOptionParams_RssSmoothing_use_linear_avg_set(long jarg1, DeveloperOptionParams.RssSmoothing jarg1_, boolean jarg2);

  /**
   * RSS calculation type is an int member, with a native constant read through
   * DeveloperOptionParams_DEFAULT_RSS_CALC_get.
   */
  public final static native int DeveloperOptionParams_RssProcessing_rss_calc_type_get(long jarg1, DeveloperOptionParams.RssProcessing jarg1_);

  public final static native void DeveloperOptionParams_RssProcessing_rss_calc_type_set(long jarg1, DeveloperOptionParams.RssProcessing jarg1_, int jarg2);

  /**
   * Relative probability threshold as a float member.
   */
  public final static native float DeveloperOptionParams_RssProcessing_rel_prob_th_get(long jarg1, DeveloperOptionParams.RssProcessing jarg1_);

  public final static native void DeveloperOptionParams_RssProcessing_rel_prob_th_set(long jarg1, DeveloperOptionParams.RssProcessing jarg1_, float jarg2);

  public final static native int DeveloperOptionParams_DEFAULT_RSS_CALC_get();

  /**
   * Toast switches as boolean members.
   */
  public final static native boolean DeveloperOptionParams_Toasts_toast_ble_adhoc_rx_power_get(long jarg1, DeveloperOptionParams.Toasts jarg1_);

  public final static native void DeveloperOptionParams_Toasts_toast_ble_adhoc_rx_power_set(long jarg1, DeveloperOptionParams.Toasts jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Toasts_toast_barometer_get(long jarg1, DeveloperOptionParams.Toasts jarg1_);

  public final static native void DeveloperOptionParams_Toasts_toast_barometer_set(long jarg1, DeveloperOptionParams.Toasts jarg1_, boolean jarg2);

  /**
   * BLE ad hoc listener and advertiser switches as boolean members.
   */
  public final static native boolean DeveloperOptionParams_BleAdhoc_run_ble_adhoc_listener_get(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_);

  public final static native void DeveloperOptionParams_BleAdhoc_run_ble_adhoc_listener_set(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_BleAdhoc_run_ble_adhoc_advertise_get(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_);

  public final static native void DeveloperOptionParams_BleAdhoc_run_ble_adhoc_advertise_set(long jarg1, DeveloperOptionParams.BleAdhoc jarg1_, boolean jarg2);

  /**
   * Config switches for data sources, processing, fusion and ad hoc settings.
   */
  public final static native boolean DeveloperOptionParams_Config_config_data_sources_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_data_sources_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_data_processing_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_data_processing_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_data_fusion_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_data_fusion_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_config_ble_adhoc_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_config_ble_adhoc_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  /**
   * Device type is an int member; DEFAULT_DEVICE, IOS and THROTTLED_ANDROID constants are read
   * through their own getters below.
   */
  public final static native int DeveloperOptionParams_Config_device_type_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_device_type_set(long jarg1, DeveloperOptionParams.Config jarg1_, int jarg2);

  /**
   * Static constant getters with no receiver.
   */
  public final static native int DeveloperOptionParams_DEFAULT_DEVICE_get();

  public final static native int DeveloperOptionParams_GC_get();

  public final static native int DeveloperOptionParams_IOS_get();

  public final static native int DeveloperOptionParams_THROTTLED_ANDROID_get();

  /**
   * Recording, visualization and toast switches on the Config struct.
   */
  public final static native boolean DeveloperOptionParams_Config_record_analytics_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_record_analytics_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_record_cpp_internal_state_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_record_cpp_internal_state_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_enable_visualizations_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_enable_visualizations_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  public final static native boolean DeveloperOptionParams_Config_enable_toasts_get(long jarg1, DeveloperOptionParams.Config jarg1_);

  public final static native void DeveloperOptionParams_Config_enable_toasts_set(long jarg1, DeveloperOptionParams.Config jarg1_, boolean jarg2);

  /**
   * Visualization flags, one boolean _get and _set pair each.
   */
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



  /**
   * Further visualization flags in the same form.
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
   * Static constant getter with no receiver.
   */
  public final static native int DeveloperOptionParams_WNN_get();
  /**
   * Sub-structs of DeveloperOptionParams cross as bare addresses; setters take no proxy beside the
   * value, so the caller keeps that value's proxy reachable.
   */
  public final static native long DeveloperOptionParams_ble_adhoc_get(long jarg1, DeveloperOptionParams jarg1_);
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
   * DistanceTime map iterator with getKey, getValue, hasNext, next and reset.
   */
  public final static native int DistanceTimeMapIterator_getKey(long jarg1, DistanceTimeMapIterator jarg1_);
  public final static native long DistanceTimeMapIterator_getValue(long jarg1, DistanceTimeMapIterator jarg1_);
  public final static native boolean DistanceTimeMapIterator_hasNext(long jarg1, DistanceTimeMapIterator jarg1_);
  public final static native void DistanceTimeMapIterator_next(long jarg1, DistanceTimeMapIterator jarg1_);
  public final static native void DistanceTimeMapIterator_reset(long jarg1, DistanceTimeMapIterator jarg1_);
  /**
   * DistanceTime map keyed by int.
   */
  public final static native boolean DistanceTimeMap_containsKey(long jarg1, DistanceTimeMap jarg1_, int jarg2);
  public final static native boolean DistanceTimeMap_empty(long jarg1, DistanceTimeMap jarg1_);
  public final static native long DistanceTimeMap_get(long jarg1, DistanceTimeMap jarg1_, int jarg2);
  public final static native long DistanceTimeMap_getIterator(long jarg1, DistanceTimeMap jarg1_);
  public final static native long DistanceTimeMap_size(long jarg1, DistanceTimeMap jarg1_);
  /**
   * A float distance keeps about seven significant digits: at 10,000 metres neighbouring floats
   * are about 0.001 apart, so distances resolve to roughly a millimetre; time is a double.
   */
  public final static native float DistanceTime_distanceMeters_get(long jarg1, DistanceTime jarg1_);
  public final static native void DistanceTime_distanceMeters_set(long jarg1, DistanceTime jarg1_, float jarg2);
  public final static native double DistanceTime_timeMinutes_get(long jarg1, DistanceTime jarg1_);
  public final static native void DistanceTime_timeMinutes_set(long jarg1, DistanceTime jarg1_, double jarg2);
  /**
   * DoubleVector elements cross as double values, not addresses.
   */
  public final static native long DoubleVector_capacity(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_clear(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_doAdd__SWIG_0(long jarg1, DoubleVector jarg1_, double jarg2);
  public final static native void DoubleVector_doAdd__SWIG_1(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  public final static native double DoubleVector_doGet(long jarg1, DoubleVector jarg1_, int jarg2);
  public final static native double DoubleVector_doRemove(long jarg1, DoubleVector jarg1_, int jarg2);
  public final static native void DoubleVector_doRemoveRange(long jarg1, DoubleVector jarg1_, int jarg2, int jarg3);
  public final static native double DoubleVector_doSet(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  public final static native int DoubleVector_doSize(long jarg1, DoubleVector jarg1_);
  public final static native boolean DoubleVector_isEmpty(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_reserve(long jarg1, DoubleVector jarg1_, long jarg2);
  /**
   * Entity map iterator and map keyed by int, values as addresses.
   */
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
  /**
   * Vector of CppEntityZoneDistance elements.
   */
  public final static native long EntityZoneDistanceVector_capacity(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native void EntityZoneDistanceVector_clear(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native void EntityZoneDistanceVector_doAdd__SWIG_0(long jarg1, EntityZoneDistanceVector jarg1_, long jarg2, CppEntityZoneDistance jarg2_);
  public final static native void EntityZoneDistanceVector_doAdd__SWIG_1(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2, long jarg3, CppEntityZoneDistance jarg3_);
  public final static native long EntityZoneDistanceVector_doGet(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2);
  public final static native long EntityZoneDistanceVector_doRemove(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2);
  public final static native void EntityZoneDistanceVector_doRemoveRange(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2, int jarg3);
  public final static native long EntityZoneDistanceVector_doSet(long jarg1, EntityZoneDistanceVector jarg1_, int jarg2, long jarg3, CppEntityZoneDistance jarg3_);
  public final static native int EntityZoneDistanceVector_doSize(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native boolean EntityZoneDistanceVector_isEmpty(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native void EntityZoneDistanceVector_reserve(long jarg1, EntityZoneDistanceVector jarg1_, long jarg2);
  /**
   * Vector of CppEntityZone elements.
   */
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
   * Entrance-exit constants, to compare with BuildingEntrance_getEntranceExitType.
   */
  public final static native int EntranceExitType_EMERGENCY_EXIT_get();
  public final static native int EntranceExitType_PRIMARY_ENTRANCE_get();
  public final static native int EntranceExitType_RESTRICTED_ENTRANCE_get();
  public final static native int EntranceExitType_SECONDARY_ENTRANCE_get();
  public final static native int EntranceExitType_UNKNOWN_ENTRANCE_TYPE_get();
  /**
   * FloatVector elements cross as floats; this is the vector type addSensorData carries in both
   * directions.
   */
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
  /**
   * Floor heat map map keyed by int, with its iterator.
   */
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
   * addHeatMapItem takes a HeatMapItem pair; getHeatMapItems returns a collection address.
   */
  public final static native void FloorHeatMap_addHeatMapItem(long jarg1, FloorHeatMap jarg1_, long jarg2, HeatMapItem jarg2_);
  public final static native int FloorHeatMap_getBuildingId(long jarg1, FloorHeatMap jarg1_);
  public final static native int FloorHeatMap_getFloorId(long jarg1, FloorHeatMap jarg1_);
  public final static native long FloorHeatMap_getHeatMapItems(long jarg1, FloorHeatMap jarg1_);
  public final static native int FloorHeatMap_getPropertyId(long jarg1, FloorHeatMap jarg1_);
  /**
   * Floor info map keyed by int, with its iterator.
   */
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
  /**
   * Floor points map and iterator.
   */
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
   * FloorPoints: IZone view, ids, points address and offsets.
   */
  public final static native long FloorPoints_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int FloorPoints_getBuildingId(long jarg1, FloorPoints jarg1_);
  public final static native int FloorPoints_getFloorId(long jarg1, FloorPoints jarg1_);
  public final static native long FloorPoints_getPoints(long jarg1, FloorPoints jarg1_);
  public final static native int FloorPoints_getPropertyId(long jarg1, FloorPoints jarg1_);
  public final static native double FloorPoints_getXOffset(long jarg1, FloorPoints jarg1_);
  public final static native double FloorPoints_getYOffset(long jarg1, FloorPoints jarg1_);
  /**
   * Floor polygons map and iterator.
   */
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
  /**
   * FloorPolygons holds two maps, a boundary map and a polygon map, plus ids and offsets.
   */
  public final static native long FloorPolygons_IZone_GetInterfaceCPtr(long jarg1);
  public final static native long FloorPolygons_getBoundaryMap(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolygons_getBuildingId(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolygons_getFloorId(long jarg1, FloorPolygons jarg1_);
  public final static native long FloorPolygons_getPolygonMap(long jarg1, FloorPolygons jarg1_);
  public final static native int FloorPolygons_getPropertyId(long jarg1, FloorPolygons jarg1_);
  public final static native double FloorPolygons_getXOffset(long jarg1, FloorPolygons jarg1_);
  public final static native double FloorPolygons_getYOffset(long jarg1, FloorPolygons jarg1_);
  /**
   * Floor polylines map and iterator.
   */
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
  /**
   * FloorPolylines: IZone view, ids, polylines address and offsets.
   */
  public final static native long FloorPolylines_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int FloorPolylines_getBuildingId(long jarg1, FloorPolylines jarg1_);
  public final static native int FloorPolylines_getFloorId(long jarg1, FloorPolylines jarg1_);
  public final static native long FloorPolylines_getPolylines(long jarg1, FloorPolylines jarg1_);
  public final static native int FloorPolylines_getPropertyId(long jarg1, FloorPolylines jarg1_);
  public final static native double FloorPolylines_getXOffset(long jarg1, FloorPolylines jarg1_);
  public final static native double FloorPolylines_getYOffset(long jarg1, FloorPolylines jarg1_);
  /**
   * Vector of HeatMapItem elements.
   */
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
   * Smart-pointer upcast for HeatMapItem to its base type.
   */
  public final static native long HeatMapItem_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Area as a float; boundary, centroid and colour as addresses.
   */
  public final static native float HeatMapItem_getArea(long jarg1, HeatMapItem jarg1_);
  public final static native long HeatMapItem_getBoundary(long jarg1, HeatMapItem jarg1_);
  public final static native int HeatMapItem_getBuildingId(long jarg1, HeatMapItem jarg1_);
  public final static native long HeatMapItem_getCentroid(long jarg1, HeatMapItem jarg1_);
  public final static native long HeatMapItem_getColour(long jarg1, HeatMapItem jarg1_);
  public final static native int HeatMapItem_getEntityId(long jarg1, HeatMapItem jarg1_);
  public final static native int HeatMapItem_getFloorId(long jarg1, HeatMapItem jarg1_);

  /*
   * Declares a group of native JNI entry points for heat map items and for the accuracy,
   * mercator, entity type, zone and position interfaces.
   */
	public final static native int HeatMapItem_getParentBoundaryPolygonId(long jarg1, HeatMapItem jarg1_);

	/**
	 * Polygon id of the item.
	 */
	public final static native int HeatMapItem_getPolygonId(long jarg1, HeatMapItem jarg1_);

	/**
	 * Property id of the item.
	 */
	public final static native int HeatMapItem_getPropertyId(long jarg1, HeatMapItem jarg1_);

	/**
	 * SwigImpl entries take the interface type as the proxy argument, so they serve any Java
	 * object standing for an IAccuracy, whatever native class backs it.
	 */
	public final static native long IAccuracySwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	/**
	 * Accuracy getter overloads: __SWIG_0 with no extra argument, __SWIG_1 with a float.
	 */
	public final static native float IAccuracySwigImpl_getAccuracy__SWIG_0(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getMercatorAccuracy(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getVarX(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getVarY(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getCovXY(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getAccuracy__SWIG_1(long jarg1, IAccuracy jarg1_, float jarg2);

	/**
	 * Accuracy setter overloads with one and two floats.
	 */
	public final static native void IAccuracySwigImpl_setAccuracy__SWIG_0(long jarg1, IAccuracy jarg1_, float jarg2);

	public final static native void IAccuracySwigImpl_setAccuracy__SWIG_1(long jarg1, IAccuracy jarg1_, float jarg2, float jarg3);

	public final static native void IAccuracySwigImpl_setVarX(long jarg1, IAccuracy jarg1_, float jarg2);

	public final static native void IAccuracySwigImpl_setVarY(long jarg1, IAccuracy jarg1_, float jarg2);

	public final static native void IAccuracySwigImpl_setCovXY(long jarg1, IAccuracy jarg1_, float jarg2);

	/**
	 * IAccuracyTime has three views: itself, IAccuracy and ITimestamp.
	 */
	public final static native long IAccuracyTimeSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IAccuracyTimeSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	public final static native long IAccuracyTimeSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	/**
	 * IAccuracyTime repeats the IAccuracy accessors and adds a double timestamp.
	 */
	public final static native float IAccuracyTimeSwigImpl_getAccuracy__SWIG_0(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getMercatorAccuracy(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getVarX(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getVarY(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getCovXY(long jarg1, IAccuracyTime jarg1_);

	public final static native double IAccuracyTimeSwigImpl_getTimestamp(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getAccuracy__SWIG_1(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setAccuracy__SWIG_0(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setAccuracy__SWIG_1(long jarg1, IAccuracyTime jarg1_, float jarg2, float jarg3);

	public final static native void IAccuracyTimeSwigImpl_setVarX(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setVarY(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setCovXY(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setTimestamp(long jarg1, IAccuracyTime jarg1_, double jarg2);

	/**
	 * IEntityTypePair view: type codes, type tests and label, matching the CppEntity tests of the
	 * same names.
	 */
	public final static native long IEntityTypePairSwigImpl_IEntityTypePair_GetInterfaceCPtr(long swigCPtr);

	public final static native int IEntityTypePairSwigImpl_getEntityType(long jarg1, IEntityTypePair jarg1_);

	public final static native int IEntityTypePairSwigImpl_getSubEntityType(long jarg1, IEntityTypePair jarg1_);

	/**
	 * Each type test is a separate native call returning a boolean.
	 */
	public final static native boolean IEntityTypePairSwigImpl_isBaggageCarousel(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBuilding(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isDesk(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isElevator(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isEscalator(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isKiosk(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPathway(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPointOfInterestType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isStructureType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isWall(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPropertyBoundary(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isRoom(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isStairs(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isTransition(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isStage(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPlatform(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isEntranceExit(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isParking(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isEquipment(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isFurniture(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isObstruction(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isInaccessible(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isVegetatation(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isWater(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isFloorBoundary(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBoundaryType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBuildingBoundary(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isObstacleType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isRamp(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isShelving(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isSteps(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isWashroom(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isFloorOpening(long jarg1, IEntityTypePair jarg1_);

	public final static native String IEntityTypePairSwigImpl_getEntityTypeLabel(long jarg1, IEntityTypePair jarg1_);

	/**
	 * IMercatorPolygon view with centroid and boundary as addresses.
	 */
	public final static native long IMercatorPolygonSwigImpl_IMercatorPolygon_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorPolygonSwigImpl_getCentroid(long jarg1, IMercatorPolygon jarg1_);

	public final static native long IMercatorPolygonSwigImpl_getBoundary(long jarg1, IMercatorPolygon jarg1_);

	/**
	 * IMercator has IMercator and IPoint views and double coordinate accessors.
	 */
	public final static native long IMercatorSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native double IMercatorSwigImpl_getY(long jarg1, IMercator jarg1_);

	public final static native double IMercatorSwigImpl_getX(long jarg1, IMercator jarg1_);

	public final static native double IMercatorSwigImpl_getZ(long jarg1, IMercator jarg1_);

	public final static native void IMercatorSwigImpl_setX(long jarg1, IMercator jarg1_, double jarg2);

	public final static native void IMercatorSwigImpl_setY(long jarg1, IMercator jarg1_, double jarg2);

	public final static native void IMercatorSwigImpl_setZ(long jarg1, IMercator jarg1_, double jarg2);

	/**
	 * IMercatorTime has six interface views.
	 */
	public final static native long IMercatorTimeSwigImpl_IMercatorTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	/**
	 * Coordinate, accuracy and timestamp accessors for IMercatorTime.
	 */
	public final static native double IMercatorTimeSwigImpl_getY(long jarg1, IMercatorTime jarg1_);

	public final static native double IMercatorTimeSwigImpl_getX(long jarg1, IMercatorTime jarg1_);

	public final static native double IMercatorTimeSwigImpl_getZ(long jarg1, IMercatorTime jarg1_);

	public final static native void IMercatorTimeSwigImpl_setX(long jarg1, IMercatorTime jarg1_, double jarg2);

	public final static native void IMercatorTimeSwigImpl_setY(long jarg1, IMercatorTime jarg1_, double jarg2);

	public final static native void IMercatorTimeSwigImpl_setZ(long jarg1, IMercatorTime jarg1_, double jarg2);

	public final static native float IMercatorTimeSwigImpl_getAccuracy__SWIG_0(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getMercatorAccuracy(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getVarX(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getVarY(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getCovXY(long jarg1, IMercatorTime jarg1_);

	public final static native double IMercatorTimeSwigImpl_getTimestamp(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getAccuracy__SWIG_1(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setAccuracy__SWIG_0(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setAccuracy__SWIG_1(long jarg1, IMercatorTime jarg1_, float jarg2, float jarg3);

	public final static native void IMercatorTimeSwigImpl_setVarX(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setVarY(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setCovXY(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setTimestamp(long jarg1, IMercatorTime jarg1_, double jarg2);

	/**
	 * IMercatorZoneEditable has five views and setters for ids that IMercatorZone lacks.
	 */
	public final static native long IMercatorZoneEditableSwigImpl_IMercatorZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native int IMercatorZoneEditableSwigImpl_getPropertyId(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native int IMercatorZoneEditableSwigImpl_getBuildingId(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native int IMercatorZoneEditableSwigImpl_getFloorId(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native double IMercatorZoneEditableSwigImpl_getY(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native double IMercatorZoneEditableSwigImpl_getX(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native double IMercatorZoneEditableSwigImpl_getZ(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native void IMercatorZoneEditableSwigImpl_setPropertyId(long jarg1, IMercatorZoneEditable jarg1_, int jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setBuildingId(long jarg1, IMercatorZoneEditable jarg1_, int jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setFloorId(long jarg1, IMercatorZoneEditable jarg1_, int jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setX(long jarg1, IMercatorZoneEditable jarg1_, double jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setY(long jarg1, IMercatorZoneEditable jarg1_, double jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setZ(long jarg1, IMercatorZoneEditable jarg1_, double jarg2);

	/**
	 * IMercatorZone has four views; it sets X, Y and Z but not ids.
	 */
	public final static native long IMercatorZoneSwigImpl_IMercatorZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native int IMercatorZoneSwigImpl_getPropertyId(long jarg1, IMercatorZone jarg1_);

	public final static native int IMercatorZoneSwigImpl_getBuildingId(long jarg1, IMercatorZone jarg1_);

	public final static native int IMercatorZoneSwigImpl_getFloorId(long jarg1, IMercatorZone jarg1_);

	public final static native double IMercatorZoneSwigImpl_getY(long jarg1, IMercatorZone jarg1_);

	public final static native double IMercatorZoneSwigImpl_getX(long jarg1, IMercatorZone jarg1_);

	public final static native double IMercatorZoneSwigImpl_getZ(long jarg1, IMercatorZone jarg1_);

	public final static native void IMercatorZoneSwigImpl_setX(long jarg1, IMercatorZone jarg1_, double jarg2);

	public final static native void IMercatorZoneSwigImpl_setY(long jarg1, IMercatorZone jarg1_, double jarg2);

	public final static native void IMercatorZoneSwigImpl_setZ(long jarg1, IMercatorZone jarg1_, double jarg2);

	/**
	 * IPoint: X, Y and Z as doubles with setters.
	 */
	public final static native long IPointSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native double IPointSwigImpl_getY(long jarg1, IPoint jarg1_);

	public final static native double IPointSwigImpl_getX(long jarg1, IPoint jarg1_);

	public final static native double IPointSwigImpl_getZ(long jarg1, IPoint jarg1_);

	public final static native void IPointSwigImpl_setX(long jarg1, IPoint jarg1_, double jarg2);

	public final static native void IPointSwigImpl_setY(long jarg1, IPoint jarg1_, double jarg2);

	public final static native void IPointSwigImpl_setZ(long jarg1, IPoint jarg1_, double jarg2);

	/**
	 * IPositionEditable has ten interface views, the widest set here.
	 */
	public final static native long IPositionEditableSwigImpl_IPositionEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IMercatorZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IMercatorTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	/**
	 * Ids with setters on the editable position.
	 */
	public final static native int IPositionEditableSwigImpl_getPropertyId(long jarg1, IPositionEditable jarg1_);

	public final static native int IPositionEditableSwigImpl_getBuildingId(long jarg1, IPositionEditable jarg1_);

	public final static native int IPositionEditableSwigImpl_getFloorId(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getY(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getX(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getZ(long jarg1, IPositionEditable jarg1_);

	public final static native void IPositionEditableSwigImpl_setPropertyId(long jarg1, IPositionEditable jarg1_, int jarg2);

	public final static native void IPositionEditableSwigImpl_setBuildingId(long jarg1, IPositionEditable jarg1_, int jarg2);

	public final static native void IPositionEditableSwigImpl_setFloorId(long jarg1, IPositionEditable jarg1_, int jarg2);

	public final static native void IPositionEditableSwigImpl_setX(long jarg1, IPositionEditable jarg1_, double jarg2);

	public final static native void IPositionEditableSwigImpl_setY(long jarg1, IPositionEditable jarg1_, double jarg2);

	public final static native void IPositionEditableSwigImpl_setZ(long jarg1, IPositionEditable jarg1_, double jarg2);

	public final static native float IPositionEditableSwigImpl_getAccuracy__SWIG_0(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getMercatorAccuracy(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getVarX(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getVarY(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getCovXY(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getTimestamp(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getAccuracy__SWIG_1(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setAccuracy__SWIG_0(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setAccuracy__SWIG_1(long jarg1, IPositionEditable jarg1_, float jarg2, float jarg3);

	public final static native void IPositionEditableSwigImpl_setVarX(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setVarY(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setCovXY(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setTimestamp(long jarg1, IPositionEditable jarg1_, double jarg2);

	/**
	 * IPosition has nine views; it lacks IPositionEditable and IZoneEditable views and id setters.
	 */
	public final static native long IPositionSwigImpl_IPosition_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IMercatorZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IMercatorTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	/**
	 * IPosition getters for ids, coordinates, accuracy and timestamp.
	 */
	public final static native int IPositionSwigImpl_getPropertyId(long jarg1, IPosition jarg1_);

	public final static native int IPositionSwigImpl_getBuildingId(long jarg1, IPosition jarg1_);

	public final static native int IPositionSwigImpl_getFloorId(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getY(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getX(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getZ(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getAccuracy__SWIG_0(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getMercatorAccuracy(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getVarX(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getVarY(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getCovXY(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getTimestamp(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getAccuracy__SWIG_1(long jarg1, IPosition jarg1_, float jarg2);




  /**
   * IPosition setters cover accuracy, timestamp, coordinates and variances, not ids.
   */
  public final static native void IPositionSwigImpl_setAccuracy__SWIG_0(long jarg1, IPosition jarg1_, float jarg2);
  public final static native void IPositionSwigImpl_setAccuracy__SWIG_1(long jarg1, IPosition jarg1_, float jarg2, float jarg3);
  public final static native void IPositionSwigImpl_setTimestamp(long jarg1, IPosition jarg1_, double jarg2);
  public final static native void IPositionSwigImpl_setX(long jarg1, IPosition jarg1_, double jarg2);
  public final static native void IPositionSwigImpl_setZ(long jarg1, IPosition jarg1_, double jarg2);
  public final static native void IPositionSwigImpl_setY(long jarg1, IPosition jarg1_, double jarg2);
  public final static native void IPositionSwigImpl_setCovXY(long jarg1, IPosition jarg1_, float jarg2);
  public final static native void IPositionSwigImpl_setVarX(long jarg1, IPosition jarg1_, float jarg2);
  public final static native void IPositionSwigImpl_setVarY(long jarg1, IPosition jarg1_, float jarg2);
  /**
   * ITimestamp view with a double timestamp.
   */
  public final static native long ITimestampSwigImpl_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native double ITimestampSwigImpl_getTimestamp(long jarg1, ITimestamp jarg1_);
  public final static native void ITimestampSwigImpl_setTimestamp(long jarg1, ITimestamp jarg1_, double jarg2);
  /**
   * IZoneEditable adds id setters to the IZone getters.
   */
  public final static native long IZoneEditableSwigImpl_IZoneEditable_GetInterfaceCPtr(long jarg1);
  public final static native long IZoneEditableSwigImpl_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int IZoneEditableSwigImpl_getFloorId(long jarg1, IZoneEditable jarg1_);
  public final static native int IZoneEditableSwigImpl_getBuildingId(long jarg1, IZoneEditable jarg1_);
  public final static native int IZoneEditableSwigImpl_getPropertyId(long jarg1, IZoneEditable jarg1_);
  public final static native void IZoneEditableSwigImpl_setFloorId(long jarg1, IZoneEditable jarg1_, int jarg2);
  public final static native void IZoneEditableSwigImpl_setBuildingId(long jarg1, IZoneEditable jarg1_, int jarg2);
  public final static native void IZoneEditableSwigImpl_setPropertyId(long jarg1, IZoneEditable jarg1_, int jarg2);
  /**
   * IZone: property, building and floor ids, read-only.
   */
  public final static native long IZoneSwigImpl_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int IZoneSwigImpl_getFloorId(long jarg1, IZone jarg1_);
  public final static native int IZoneSwigImpl_getBuildingId(long jarg1, IZone jarg1_);
  public final static native int IZoneSwigImpl_getPropertyId(long jarg1, IZone jarg1_);
  /**
   * IntHashSet iterator: hasNext and next returning the int itself, with no reset.
   */
  public final static native boolean IntHashSetIterator_hasNext(long jarg1, IntHashSetIterator jarg1_);
  public final static native int IntHashSetIterator_next(long jarg1, IntHashSetIterator jarg1_);
  /**
   * IntHashSet operations; remove returns a boolean and size a long.
   */
  public final static native void IntHashSet_clear(long jarg1, IntHashSet jarg1_);
  public final static native boolean IntHashSet_containsKey(long jarg1, IntHashSet jarg1_, int jarg2);
  public final static native boolean IntHashSet_empty(long jarg1, IntHashSet jarg1_);
  public final static native long IntHashSet_size(long jarg1, IntHashSet jarg1_);
  public final static native void IntHashSet_insert(long jarg1, IntHashSet jarg1_, int jarg2);
  public final static native boolean IntHashSet_remove(long jarg1, IntHashSet jarg1_, int jarg2);
  /**
   * unionWith takes another set as an address-and-proxy pair and returns void, acting on the
   * receiver.
   */
  public final static native void IntHashSet_unionWith(long jarg1, IntHashSet jarg1_, long jarg2, IntHashSet jarg2_);
  public final static native long IntHashSet_getIterator(long jarg1, IntHashSet jarg1_);
  /**
   * IntStringMap iterator; getValue returns an address, not a String.
   */
  public final static native int IntStringMapIterator_getKey(long jarg1, IntStringMapIterator jarg1_);
  public final static native long IntStringMapIterator_getValue(long jarg1, IntStringMapIterator jarg1_);
  public final static native boolean IntStringMapIterator_hasNext(long jarg1, IntStringMapIterator jarg1_);
  public final static native void IntStringMapIterator_next(long jarg1, IntStringMapIterator jarg1_);
  public final static native void IntStringMapIterator_reset(long jarg1, IntStringMapIterator jarg1_);
  /**
   * IntStringMap lookup by int, values as addresses.
   */
  public final static native long IntStringMap_get(long jarg1, IntStringMap jarg1_, int jarg2);
  public final static native boolean IntStringMap_empty(long jarg1, IntStringMap jarg1_);
  public final static native boolean IntStringMap_containsKey(long jarg1, IntStringMap jarg1_, int jarg2);
  public final static native long IntStringMap_size(long jarg1, IntStringMap jarg1_);
  public final static native long IntStringMap_getIterator(long jarg1, IntStringMap jarg1_);
  /**
   * Vector of IntVector; doGet returns an inner vector's address.
   */
  public final static native long IntVectorVector_doGet(long jarg1, IntVectorVector jarg1_, int jarg2);
  public final static native long IntVectorVector_doSet(long jarg1, IntVectorVector jarg1_, int jarg2, long jarg3, IntVector jarg3_);
  public final static native void IntVectorVector_doAdd__SWIG_0(long jarg1, IntVectorVector jarg1_, long jarg2, IntVector jarg2_);
  public final static native void IntVectorVector_doAdd__SWIG_1(long jarg1, IntVectorVector jarg1_, int jarg2, long jarg3, IntVector jarg3_);
  public final static native long IntVectorVector_doRemove(long jarg1, IntVectorVector jarg1_, int jarg2);
  public final static native int IntVectorVector_doSize(long jarg1, IntVectorVector jarg1_);
  public final static native void IntVectorVector_doRemoveRange(long jarg1, IntVectorVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVectorVector_clear(long jarg1, IntVectorVector jarg1_);
  public final static native void IntVectorVector_reserve(long jarg1, IntVectorVector jarg1_, long jarg2);
  public final static native long IntVectorVector_capacity(long jarg1, IntVectorVector jarg1_);
  public final static native boolean IntVectorVector_isEmpty(long jarg1, IntVectorVector jarg1_);
  /**
   * IntVector elements cross as ints.
   */
  public final static native int IntVector_doGet(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doSet(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVector_doAdd__SWIG_0(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_doAdd__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native int IntVector_doRemove(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doSize(long jarg1, IntVector jarg1_);
  public final static native void IntVector_doRemoveRange(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  /**
   * LatLng latitude and longitude as doubles.
   */
  public final static native double LatLng_getLatitude(long jarg1, LatLng jarg1_);
  public final static native void LatLng_setLatitude(long jarg1, LatLng jarg1_, double jarg2);
  public final static native double LatLng_getLongitude(long jarg1, LatLng jarg1_);
  public final static native void LatLng_setLongitude(long jarg1, LatLng jarg1_, double jarg2);
  /**
   * Licence id as a String.
   */
  public final static native String LicenceManager_getLicenceId(long jarg1, LicenceManager jarg1_);
  /**
   * Static: returns a MapDataManager address with no receiver.
   */
  public final static native long MapDataManager_getInstance();
  /**
   * Property id lists and info collections come back as addresses.
   */
  public final static native long MapDataManager_getAllPropertyIds(long jarg1, MapDataManager jarg1_);
  public final static native long MapDataManager_getCachedPropertyIds(long jarg1, MapDataManager jarg1_);
  public final static native long MapDataManager_getCachedPropertyInfos(long jarg1, MapDataManager jarg1_);
  /**
   * Id mapping helpers: int in, int out.
   */
  public final static native int MapDataManager_getBuildingIdByFloorId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native int MapDataManager_getPropertyIdByBuildingId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native int MapDataManager_getPropertyIdByFloorId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getPropertyInfos(long jarg1, MapDataManager jarg1_);
  /**
   * Asynchronous property load returns void; the result arrives through the
   * NativePropertyDataCallback passed here.
   */
  public final static native void MapDataManager_getOrDownloadPropertyDataAsync(long jarg1, MapDataManager jarg1_, int jarg2, long jarg3, NativePropertyDataCallback jarg3_);
  /**
   * Synchronous and cached property data forms return addresses directly.
   */
  public final static native long MapDataManager_getOrDownloadPropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getCachedPropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getCachedPropertyInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  /**
   * Cache update and unload take an int and return void.
   */
  public final static native void MapDataManager_updateCachePropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native void MapDataManager_unloadPropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  /**
   * Building data for UI as an address, synchronous form.
   */
  public final static native long MapDataManager_getOrDownloadBuildingDataUi(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getCachedBuildingDataUi(long jarg1, MapDataManager jarg1_, int jarg2);
  /**
   * Asynchronous building data; its result reaches onBuildingDataReady, whose proxy does not own
   * the data.
   */
  public final static native void MapDataManager_getBuildingDataUiAsync(long jarg1, MapDataManager jarg1_, int jarg2, long jarg3, NativeBuildingDataCallback jarg3_);
  public final static native void MapDataManager_updateCacheBuildingData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native void MapDataManager_unloadBuildingData(long jarg1, MapDataManager jarg1_, int jarg2);
  /**
   * Lookups by int, each returning an address.
   */
  public final static native long MapDataManager_getFloorInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getPropertyInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getBuildingInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getZoneByFloorId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getBuildingInfoMap(long jarg1, MapDataManager jarg1_, int jarg2);
  /**
   * Package status as an int per int.
   */
  public final static native int MapPackageManager_getPackageStatus(long jarg1, MapPackageManager jarg1_, int jarg2);
  public final static native void MapPackageManager_updatePackageStatus(long jarg1, MapPackageManager jarg1_, int jarg2, int jarg3);
  /**
   * mergePackage takes a String and an int.
   */
  public final static native void MapPackageManager_mergePackage(long jarg1, MapPackageManager jarg1_, String jarg2, int jarg3);
  public final static native void MapPackageManager_setBaseMapLayer(long jarg1, MapPackageManager jarg1_, String jarg2);
  /**
   * CalvitiaPositioningCpp entries all take the engine's address and proxy.
   */
  public final static native void CalvitiaPositioningCpp_initialize(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Device type as int, a String and an int.
   */
  public final static native void CalvitiaPositioningCpp_setDeviceType(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, String jarg3, int jarg4);
  public final static native void CalvitiaPositioningCpp_setHardwareInfo(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2, String jarg3);
  public final static native void CalvitiaPositioningCpp_setLoginEmail(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2);
  public final static native void CalvitiaPositioningCpp_setMobileAppVersion(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2, String jarg3);
  /**
   * Timestamp in milliseconds as a double.
   */
  public final static native double CalvitiaPositioningCpp_getTimestampMs(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Positioning mode as a raw int.
   */
  public final static native int CalvitiaPositioningCpp_getPositioningMode(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native String CalvitiaPositioningCpp_generateUUID(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * getDistance overloads for two IMercator points or two LatLng values, each returning a float.
   */
  public final static native float CalvitiaPositioningCpp_getDistance__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IMercator jarg2_, long jarg3, IMercator jarg3_);
  public final static native float CalvitiaPositioningCpp_getDistance__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, LatLng jarg2_, long jarg3, LatLng jarg3_);
  /**
   * Radio data in batches, as a BleDataVector or WifiDataVector pair.
   */
  public final static native void CalvitiaPositioningCpp_addBleData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, BleDataVector jarg2_);
  public final static native void CalvitiaPositioningCpp_addWifiData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, WifiDataVector jarg2_);
  /**
   * GPS input: a LatLng and a float, with an optional int in __SWIG_1.
   */
  public final static native void CalvitiaPositioningCpp_addGpsCellularData__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, LatLng jarg2_, float jarg3);
  public final static native void CalvitiaPositioningCpp_addGpsCellularData__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, LatLng jarg2_, float jarg3, int jarg4);
  /**
   * Sensor input with the same shape as the director's addSensorData.
   */
  public final static native void CalvitiaPositioningCpp_addSensorData(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, double jarg3, long jarg4, FloatVector jarg4_, int jarg5);
  /**
   * Simulator setup from a MercatorZoneVector, with or without a float.
   */
  public final static native void CalvitiaPositioningCpp_initializeSimulator__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, MercatorZoneVector jarg2_, float jarg3);
  public final static native void CalvitiaPositioningCpp_initializeSimulator__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, MercatorZoneVector jarg2_);
  /**
   * Kiosk setup from a Position and a boolean.
   */
  public final static native void CalvitiaPositioningCpp_initializeKiosk(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, Position jarg2_, boolean jarg3);
  public final static native void CalvitiaPositioningCpp_onBackground(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native void CalvitiaPositioningCpp_onForeground(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Wifi connectivity updates pass one WifiConnectivityState.
   */
  public final static native void CalvitiaPositioningCpp_onWifiConnectivityUpdate(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, WifiConnectivityState jarg2_);
  /**
   * Ad hoc data with the same shape as the director's onBleAdHocDataReady.
   */
  public final static native void CalvitiaPositioningCpp_onBleAdHocDataReady(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, BleAdHocProp jarg2_, byte[] jarg3);
  /**
   * Registers the initialization callback served by onSuccess and onFailure.
   */
  public final static native void CalvitiaPositioningCpp_setInitializationCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeCalvitiaInitializationCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setAssistPosSelectedCurrentLocation(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, MercatorZone jarg3_);
  public final static native void CalvitiaPositioningCpp_setAssistPosSelectedFloorEvent(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  /**
   * Takes a ZoneChangeConfirmationResponse, created through new_ZoneChangeConfirmationResponse.
   */
  public final static native void CalvitiaPositioningCpp_setAssistPosZoneChangeConfirmation(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, ZoneChangeConfirmationResponse jarg2_);
  public final static native void CalvitiaPositioningCpp_setAssistPosSelectedNearbyEntity(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, CppEntityZone jarg2_);
  /**
   * Geofence management keyed by an int first argument, each returning a boolean.
   */
  public final static native boolean CalvitiaPositioningCpp_addGeofence(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, CppGeofenceTrigger jarg3_);
  public final static native boolean CalvitiaPositioningCpp_addGeofences(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, CppGeofenceTriggers jarg3_);
  public final static native boolean CalvitiaPositioningCpp_removeGeofence(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, String jarg3);
  public final static native boolean CalvitiaPositioningCpp_removeAllGeofences(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  /**
   * Point-in-polygon and distance helpers take an IPoint and a MercatorVector.
   */
  public final static native boolean CalvitiaPositioningCpp_isPointInPolygon(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_, long jarg3, MercatorVector jarg3_);
  public final static native boolean CalvitiaPositioningCpp_isPointWithinFloorBoundary(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_, int jarg3);
  public final static native float CalvitiaPositioningCpp_getDistFromPointToPolygon(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_, long jarg3, MercatorVector jarg3_);
  public final static native long CalvitiaPositioningCpp_findPropertyAndBuilding(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_);
  /**
   * Callback setters; each callback's events return through its SwigDirector_ handlers.
   */
  public final static native void CalvitiaPositioningCpp_setAlertEventCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeAlertEventCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setBearingCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeBearingCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setGeofenceCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeGeofenceCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setLicenceRetrievalCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeLicenceRetrievalCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setInertialSensorCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeInertialSensorCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setMarketingEventCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeMarketingEventCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setBleAdHocCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeBleAdHocCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setAnalyticsCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeAnalyticsCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setLicenceStatusCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeLicenceStatusCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setCppInternalStateCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeCppInternalStateCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setMobileAnalyticsCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeMobileAnalyticsCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setAnalyticsSessionCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeAnalyticsSessionCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setDatabaseCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeDatabaseCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setCalibrationCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeCalibrationCallback jarg2_);
  /**
   * Applies a BlueDotCriteria from the builder, a constructor or getDefault.
   */
  public final static native void CalvitiaPositioningCpp_setBlueDotCriteria(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, BlueDotCriteria jarg2_);
  /**
   * Raw error type int, of the kind the valid blue dot director converts.
   */
  public final static native int CalvitiaPositioningCpp_getValidBlueDotErrorType(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Deserialisers take a ByteArray and return an address.
   */
  public final static native long CalvitiaPositioningCpp_deserializeBuildingData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, ByteArray jarg2_);
  public final static native long CalvitiaPositioningCpp_deserializePropertyData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, ByteArray jarg2_);
  /**
   * Manager getters return addresses.
   */
  public final static native long CalvitiaPositioningCpp_getRoutingManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getMapDataManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getMobileAnalyticsManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getSelectNearbyEntityList(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  public final static native long CalvitiaPositioningCpp_getLicenceManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getCalibrationManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Data capture setup: an int, a ByteArray and a boolean.
   */
  public final static native void CalvitiaPositioningCpp_initializeDataCapture(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, ByteArray jarg3_, boolean jarg4);
  /**
   * SDK mode as a raw int, compared with SdkMode_*_get constants.
   */
  public final static native int CalvitiaPositioningCpp_getSdkMode(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Calibration setup with or without a callback, returning a boolean.
   */
  public final static native boolean CalvitiaPositioningCpp_initializeCalibration__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native boolean CalvitiaPositioningCpp_initializeCalibration__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeCalibrationCallback jarg2_);
  public final static native boolean CalvitiaPositioningCpp_isBeingDestroyed(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Alert management by String and int.
   */
  public final static native void CalvitiaPositioningCpp_addAlert(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2);
  public final static native void CalvitiaPositioningCpp_deleteAlert(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, String jarg3);
  public final static native void CalvitiaPositioningCpp_deleteAlerts(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  /**
   * Map analytics action types, for the int in addMapAnalyticsEvent.
   */
  public final static native int MapAnalyticsActionType_NAVIGATE_get();
  public final static native int MapAnalyticsActionType_PLACE_TAG_get();
  public final static native int MapAnalyticsActionType_ADD_TO_ITINERARY_get();
  public final static native int MapAnalyticsActionType_SELECTED_get();
  public final static native int MapAnalyticsActionType_DESELECTED_get();
  public final static native int MapAnalyticsActionType_EDIT_get();
  public final static native int MapAnalyticsActionType_UNKNOWN_ACTION_TYPE_get();
  /**
   * Instruction types, compared with CppRouteNode_getInstructionType.
   */
  public final static native int InstructionType_ENTER_BUILDING_get();
  public final static native int InstructionType_EXIT_BUILDING_get();
  public final static native int InstructionType_ROUTE_START_get();
  public final static native int InstructionType_ROUTE_DESTINATION_get();
  public final static native int InstructionType_ROUTE_CONTINUE_get();
  public final static native int InstructionType_GO_STRAIGHT_get();
  public final static native int InstructionType_TURN_LEFT_get();
  public final static native int InstructionType_TURN_RIGHT_get();
  public final static native int InstructionType_TURN_AROUND_get();
  public final static native int InstructionType_GO_UP_get();
  public final static native int InstructionType_GO_DOWN_get();
  public final static native int InstructionType_STAIRS_UP_get();
  public final static native int InstructionType_STAIRS_DOWN_get();
  public final static native int InstructionType_ESCALATOR_UP_get();
  public final static native int InstructionType_ESCALATOR_DOWN_get();
  public final static native int InstructionType_ELEVATOR_UP_get();
  public final static native int InstructionType_ELEVATOR_DOWN_get();
  public final static native int InstructionType_NO_INSTRUCTION_get();

    /**
     * Private directory path as a String.
     */
    public final static native void CalvitiaPositioningCpp_setPrivateFileDirectory(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2);
    /**
     * Screen resolution as three ints.
     */
    public final static native void CalvitiaPositioningCpp_setScreenResolution(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, int jarg3, int jarg4);
    /**
     * Further callback setters.
     */
    public final static native void CalvitiaPositioningCpp_setTestModuleCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeTestingModuleCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setPositioningCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativePositioningCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setNearbyLocationChangeCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeNearbyLocationChangeCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setSelectNearbyEntityListCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeSelectNearbyEntityListCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setZoneChangeConfirmationCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeZoneChangeConfirmationCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setWirelessCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeWirelessCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setNetworkCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeNetworkCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setValidBlueDotCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeValidBlueDotCallback jarg2_);
    /**
     * Service providers as a StringVector.
     */
    public final static native void CalvitiaPositioningCpp_setServiceProviders(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, StringVector jarg2_);
    public final static native void CalvitiaPositioningCpp_setParams(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, DeveloperOptionParams jarg2_);
    /**
     * Listening control entries, all void.
     */
    public final static native void CalvitiaPositioningCpp_startListeningWifi(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopListeningWifi(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningBle__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningBle__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, StringVector jarg2_);
    public final static native void CalvitiaPositioningCpp_stopListeningBle(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningSensors(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopListeningSensors(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningGpsCellular(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopListeningGpsCellular(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_);
    /**
     * Advertising payload as a Java byte[].
     */
    public final static native void CalvitiaPositioningCpp_startAdvertisingBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_, byte[] jarg2);
    public final static native void CalvitiaPositioningCpp_stopListeningBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopAdvertisingBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_);
    /**
     * Throttle status as an int.
     */
    public final static native void CalvitiaPositioningCpp_updateThrottleStatus(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
    public final static native void CalvitiaPositioningCpp_setSensorAvailability(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, boolean jarg3);
    /**
     * Reply entry whose receiver is the MarketingDataCallback from onMarketingContentRequest.
     */
    public final static native void MarketingDataCallback_onMarketingDataReady(long jarg1, MarketingDataCallback jarg1_, int jarg2, boolean jarg3, String jarg4);
    /**
     * Marketing event and interaction constants.
     */
    public final static native int MarketingEventType_UNKNOWN_EVENT_get();
    public final static native int MarketingEventType_VIEW_FEED_get();
    public final static native int MarketingEventType_VIEW_PUSH_NOTIFICATION_get();
    public final static native int MarketingEventType_VIEW_POP_UP_get();
    public final static native int MarketingInteractionType_DISMISSED_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_DETAILS_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_WEBSITE_get();
    public final static native int MarketingInteractionType_LIKE_get();
    public final static native int MarketingInteractionType_SHARE_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_FEED_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_MAP_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_ROUTE_PREVIEW_get();
    public final static native int MarketingInteractionType_UNKNOWN_INTERACTION_get();
    public final static native int MarketingInteractionType_NOT_DISPLAYED_get();
    public final static native int MarketingInteractionType_VIEW_NO_ACTION_get();
    /**
     * Search event overloads with optional bundle and String.
     */
    public final static native void MobileAnalyticsManager_addSearchEvent__SWIG_0(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, String jarg3, long jarg4, AnalyticsBundleContent jarg4_, String jarg5);
    public final static native void MobileAnalyticsManager_addSearchEvent__SWIG_1(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, String jarg3, long jarg4, AnalyticsBundleContent jarg4_);
    public final static native void MobileAnalyticsManager_addSearchEvent__SWIG_2(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, String jarg3);
    /**
     * Map analytics event: a waypoint and an int action type.
     */
    public final static native void MobileAnalyticsManager_addMapAnalyticsEvent(long jarg1, MobileAnalyticsManager jarg1_, long jarg2, CppWaypoint jarg2_, int jarg3);
    public final static native void MobileAnalyticsManager_addMarketingAnalyticsEvent(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, int jarg3, int jarg4);
    /**
     * Registers the callback served by sendMobileAnalyticsPackage.
     */
    public final static native void MobileAnalyticsManager_setCallback(long jarg1, MobileAnalyticsManager jarg1_, long jarg2, NativeMobileAnalyticsCallback jarg2_);
    public final static native void MobileAnalyticsManager_updateCurrentScreen__SWIG_0(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, long jarg3, AnalyticsBundleContent jarg3_);
    public final static native void MobileAnalyticsManager_updateCurrentScreen__SWIG_1(long jarg1, MobileAnalyticsManager jarg1_, String jarg2);
    public final static native boolean MobileAnalyticsManager_isBeingDestroyed(long jarg1, MobileAnalyticsManager jarg1_);
    /**
     * Vector of Mercator points, used as polygon boundaries.
     */
    public final static native void MercatorVector_clear(long jarg1, MercatorVector jarg1_);
    public final static native void MercatorVector_doAdd__SWIG_0(long jarg1, MercatorVector jarg1_, long jarg2, Mercator jarg2_);
    public final static native void MercatorVector_doAdd__SWIG_1(long jarg1, MercatorVector jarg1_, int jarg2, long jarg3, Mercator jarg3_);
    public final static native long MercatorVector_doGet(long jarg1, MercatorVector jarg1_, int jarg2);
    public final static native long MercatorVector_doRemove(long jarg1, MercatorVector jarg1_, int jarg2);
    public final static native void MercatorVector_doRemoveRange(long jarg1, MercatorVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorVector_doSet(long jarg1, MercatorVector jarg1_, int jarg2, long jarg3, Mercator jarg3_);
    public final static native int MercatorVector_doSize(long jarg1, MercatorVector jarg1_);
    public final static native boolean MercatorVector_isEmpty(long jarg1, MercatorVector jarg1_);
    public final static native void MercatorVector_reserve(long jarg1, MercatorVector jarg1_, long jarg2);
    public final static native long MercatorVector_capacity(long jarg1, MercatorVector jarg1_);
    public final static native double Mercator_getX(long jarg1, Mercator jarg1_);
    public final static native double Mercator_getY(long jarg1, Mercator jarg1_);
    public final static native double Mercator_getZ(long jarg1, Mercator jarg1_);
    public final static native void Mercator_setX(long jarg1, Mercator jarg1_, double jarg2);
    public final static native void Mercator_setY(long jarg1, Mercator jarg1_, double jarg2);
    public final static native void Mercator_setZ(long jarg1, Mercator jarg1_, double jarg2);
    /**
     * clone takes any IMercator and returns a separate address.
     */
    public final static native long Mercator_clone(long jarg1, IMercator jarg1_);
    public final static native long Mercator_IMercator_GetInterfaceCPtr(long jarg1);
    public final static native long Mercator_IPoint_GetInterfaceCPtr(long jarg1);
    public final static native void MercatorVectorVector_clear(long jarg1, MercatorVectorVector jarg1_);
    public final static native void MercatorVectorVector_doAdd__SWIG_0(long jarg1, MercatorVectorVector jarg1_, long jarg2, MercatorVector jarg2_);
    public final static native void MercatorVectorVector_doAdd__SWIG_1(long jarg1, MercatorVectorVector jarg1_, int jarg2, long jarg3, MercatorVector jarg3_);
    public final static native long MercatorVectorVector_doGet(long jarg1, MercatorVectorVector jarg1_, int jarg2);
    public final static native long MercatorVectorVector_doRemove(long jarg1, MercatorVectorVector jarg1_, int jarg2);
    public final static native void MercatorVectorVector_doRemoveRange(long jarg1, MercatorVectorVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorVectorVector_doSet(long jarg1, MercatorVectorVector jarg1_, int jarg2, long jarg3, MercatorVector jarg3_);
    public final static native int MercatorVectorVector_doSize(long jarg1, MercatorVectorVector jarg1_);
    public final static native boolean MercatorVectorVector_isEmpty(long jarg1, MercatorVectorVector jarg1_);
    public final static native void MercatorVectorVector_reserve(long jarg1, MercatorVectorVector jarg1_, long jarg2);
    public final static native long MercatorVectorVector_capacity(long jarg1, MercatorVectorVector jarg1_);
    public final static native double MercatorZone_getX(long jarg1, MercatorZone jarg1_);
    public final static native double MercatorZone_getY(long jarg1, MercatorZone jarg1_);
    public final static native double MercatorZone_getZ(long jarg1, MercatorZone jarg1_);
    public final static native int MercatorZone_getPropertyId(long jarg1, MercatorZone jarg1_);
    public final static native int MercatorZone_getBuildingId(long jarg1, MercatorZone jarg1_);
    public final static native int MercatorZone_getFloorId(long jarg1, MercatorZone jarg1_);
    public final static native void MercatorZone_setX(long jarg1, MercatorZone jarg1_, double jarg2);
    public final static native void MercatorZone_setY(long jarg1, MercatorZone jarg1_, double jarg2);
    public final static native void MercatorZone_setZ(long jarg1, MercatorZone jarg1_, double jarg2);
    public final static native void MercatorZone_setPropertyId(long jarg1, MercatorZone jarg1_, int jarg2);
    public final static native void MercatorZone_setBuildingId(long jarg1, MercatorZone jarg1_, int jarg2);
    public final static native void MercatorZone_setFloorId(long jarg1, MercatorZone jarg1_, int jarg2);
    /**
     * clone takes any IMercatorZone.
     */
    public final static native long MercatorZone_clone(long jarg1, IMercatorZone jarg1_);
    /**
     * MercatorZone builder setters, chaining through returned addresses.
     */
    public final static native long MercatorZone_Builder_setX(long jarg1, MercatorZone.Builder jarg1_, double jarg2);
    public final static native long MercatorZone_Builder_setY(long jarg1, MercatorZone.Builder jarg1_, double jarg2);
    public final static native long MercatorZone_Builder_setZ(long jarg1, MercatorZone.Builder jarg1_, double jarg2);
    public final static native long MercatorZone_Builder_setPropertyId(long jarg1, MercatorZone.Builder jarg1_, int jarg2);
    public final static native long MercatorZone_Builder_setBuildingId(long jarg1, MercatorZone.Builder jarg1_, int jarg2);
    public final static native long MercatorZone_Builder_setFloorId(long jarg1, MercatorZone.Builder jarg1_, int jarg2);
    public final static native long MercatorZone_Builder_setMercator(long jarg1, MercatorZone.Builder jarg1_, long jarg2, IPoint jarg2_);
    public final static native long MercatorZone_Builder_setZone(long jarg1, MercatorZone.Builder jarg1_, long jarg2, IZone jarg2_);
    public final static native long MercatorZone_Builder_build(long jarg1, MercatorZone.Builder jarg1_);
    /**
     * MercatorZone's four interface views.
     */
    public final static native long MercatorZone_IMercatorZone_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorZone_IMercator_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorZone_IPoint_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorZone_IZone_GetInterfaceCPtr(long jarg1);
    /**
     * Vector of MercatorZone elements.
     */
    public final static native void MercatorZoneVector_clear(long jarg1, MercatorZoneVector jarg1_);
    public final static native void MercatorZoneVector_doAdd__SWIG_0(long jarg1, MercatorZoneVector jarg1_, long jarg2, MercatorZone jarg2_);
    public final static native void MercatorZoneVector_doAdd__SWIG_1(long jarg1, MercatorZoneVector jarg1_, int jarg2, long jarg3, MercatorZone jarg3_);
    public final static native long MercatorZoneVector_doGet(long jarg1, MercatorZoneVector jarg1_, int jarg2);
    public final static native long MercatorZoneVector_doRemove(long jarg1, MercatorZoneVector jarg1_, int jarg2);
    public final static native void MercatorZoneVector_doRemoveRange(long jarg1, MercatorZoneVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorZoneVector_doSet(long jarg1, MercatorZoneVector jarg1_, int jarg2, long jarg3, MercatorZone jarg3_);
    public final static native int MercatorZoneVector_doSize(long jarg1, MercatorZoneVector jarg1_);
    public final static native boolean MercatorZoneVector_isEmpty(long jarg1, MercatorZoneVector jarg1_);
    public final static native void MercatorZoneVector_reserve(long jarg1, MercatorZoneVector jarg1_, long jarg2);
    public final static native long MercatorZoneVector_capacity(long jarg1, MercatorZoneVector jarg1_);
    /**
     * MercatorTime accessors.
     */
    public final static native double MercatorTime_getX(long jarg1, MercatorTime jarg1_);
    public final static native double MercatorTime_getY(long jarg1, MercatorTime jarg1_);
    public final static native double MercatorTime_getZ(long jarg1, MercatorTime jarg1_);
    public final static native double MercatorTime_getTimestamp(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getAccuracy__SWIG_0(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getAccuracy__SWIG_1(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native float MercatorTime_getCovXY(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getVarX(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getVarY(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getMercatorAccuracy(long jarg1, MercatorTime jarg1_);
    public final static native void MercatorTime_setX(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native void MercatorTime_setY(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native void MercatorTime_setZ(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native void MercatorTime_setAccuracy__SWIG_0(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setAccuracy__SWIG_1(long jarg1, MercatorTime jarg1_, float jarg2, float jarg3);
    public final static native void MercatorTime_setCovXY(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setVarX(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setVarY(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setTimestamp(long jarg1, MercatorTime jarg1_, double jarg2);
    /**
     * MercatorTime builder setters.
     */
    public final static native long MercatorTime_Builder_setX(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setY(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setZ(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setAccuracy__SWIG_0(long jarg1, MercatorTime.Builder jarg1_, long jarg2, IAccuracy jarg2_);
    public final static native long MercatorTime_Builder_setAccuracy__SWIG_1(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setCovXY(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setVarX(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setVarY(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setTimestamp__SWIG_0(long jarg1, MercatorTime.Builder jarg1_, long jarg2, ITimestamp jarg2_);
    public final static native long MercatorTime_Builder_setTimestamp__SWIG_1(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setMercator(long jarg1, MercatorTime.Builder jarg1_, long jarg2, IPoint jarg2_);
    public final static native long MercatorTime_Builder_build(long jarg1, MercatorTime.Builder jarg1_);
    /**
     * MercatorTime's six interface views.
     */
    public final static native long MercatorTime_IMercatorTime_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IMercator_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IPoint_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IAccuracyTime_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IAccuracy_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_ITimestamp_GetInterfaceCPtr(long jarg1);
    /**
     * Vector of MercatorTime elements.
     */
    public final static native void MercatorTimeVector_clear(long jarg1, MercatorTimeVector jarg1_);
    public final static native void MercatorTimeVector_doAdd__SWIG_0(long jarg1, MercatorTimeVector jarg1_, long jarg2, MercatorTime jarg2_);
    public final static native void MercatorTimeVector_doAdd__SWIG_1(long jarg1, MercatorTimeVector jarg1_, int jarg2, long jarg3, MercatorTime jarg3_);
    public final static native long MercatorTimeVector_doGet(long jarg1, MercatorTimeVector jarg1_, int jarg2);
    public final static native long MercatorTimeVector_doRemove(long jarg1, MercatorTimeVector jarg1_, int jarg2);
    public final static native void MercatorTimeVector_doRemoveRange(long jarg1, MercatorTimeVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorTimeVector_doSet(long jarg1, MercatorTimeVector jarg1_, int jarg2, long jarg3, MercatorTime jarg3_);
    public final static native int MercatorTimeVector_doSize(long jarg1, MercatorTimeVector jarg1_);
    public final static native boolean MercatorTimeVector_isEmpty(long jarg1, MercatorTimeVector jarg1_);
    public final static native void MercatorTimeVector_reserve(long jarg1, MercatorTimeVector jarg1_, long jarg2);
    public final static native long MercatorTimeVector_capacity(long jarg1, MercatorTimeVector jarg1_);
    /**
     * director_connect links a Java callback object to its native director so native virtual calls
     * reach the SwigDirector_ statics; in SWIG's scheme the booleans set Java ownership and weak
     * or strong referencing.
     */
    public final static native void NativeAlertEventCallback_director_connect(NativeAlertEventCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    /**
     * change_ownership switches who owns the native director.
     */
    public final static native void NativeAlertEventCallback_change_ownership(NativeAlertEventCallback jarg1, long jarg2, boolean jarg3);
    /**
     * Calls the native method; for a director object it can return into Java.
     */
    public final static native void NativeAlertEventCallback_onAlertEvent(long jarg1, NativeAlertEventCallback jarg1_, int jarg2, String jarg3, String jarg4);
    public final static native void NativeAnalyticsCallback_director_connect(NativeAnalyticsCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeAnalyticsCallback_change_ownership(NativeAnalyticsCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeAnalyticsCallback_sendAnalyticsPackage(long jarg1, NativeAnalyticsCallback jarg1_, int jarg2, long jarg3, ObjectDataMap jarg3_);
    public final static native String NativeAnalyticsCallback_setConfiguration(long jarg1, NativeAnalyticsCallback jarg1_, byte[] jarg2);
    public final static native void NativeAnalyticsSessionCallback_director_connect(NativeAnalyticsSessionCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeAnalyticsSessionCallback_change_ownership(NativeAnalyticsSessionCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeAnalyticsSessionCallback_sendAnalyticsSessionPackage(long jarg1, NativeAnalyticsSessionCallback jarg1_, int jarg2, long jarg3, ObjectDataMap jarg3_);
    public final static native void NativeBearingCallback_director_connect(NativeBearingCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeBearingCallback_change_ownership(NativeBearingCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeBearingCallback_onUserBearingChange(long jarg1, NativeBearingCallback jarg1_, float jarg2);
    public final static native void NativeBleAdHocCallback_director_connect(NativeBleAdHocCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeBleAdHocCallback_change_ownership(NativeBleAdHocCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeBleAdHocCallback_startListeningBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_);
    public final static native void NativeBleAdHocCallback_startAdvertisingBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_, byte[] jarg2);
    public final static native void NativeBleAdHocCallback_stopListeningBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_);
    public final static native void NativeBleAdHocCallback_stopAdvertisingBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_);
    public final static native void NativeBleAdHocCallback_onBleAdHocDataReady(long jarg1, NativeBleAdHocCallback jarg1_, long jarg2, BleAdHocProp jarg2_, byte[] jarg3);
    public final static native void NativeBuildingDataCallback_director_connect(NativeBuildingDataCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeBuildingDataCallback_change_ownership(NativeBuildingDataCallback jarg1, long jarg2, boolean jarg3);


  /**
   * Building data event entries.
   */
  public final static native void NativeBuildingDataCallback_onBuildingDataReady(long cPtr, NativeBuildingDataCallback obj, long jarg2, CppBuildingData jarg3);
  public final static native void NativeBuildingDataCallback_onBuildingDataFailure(long cPtr, NativeBuildingDataCallback obj, int jarg2, String jarg3);

  /**
   * Calibration callback link and ownership entries.
   */
  public final static native void NativeCalibrationCallback_change_ownership(NativeCalibrationCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeCalibrationCallback_director_connect(NativeCalibrationCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeCalibrationCallback_onUpdatedCalibrationHeatMap(long cPtr, NativeCalibrationCallback obj, int jarg2);
  public final static native void NativeCalibrationCallback_sendPackage(long cPtr, NativeCalibrationCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);

  public final static native void NativeCppInternalStateCallback_change_ownership(NativeCppInternalStateCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeCppInternalStateCallback_director_connect(NativeCppInternalStateCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeCppInternalStateCallback_sendCppInternalStatePackage(long cPtr, NativeCppInternalStateCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);

  public final static native void NativeDatabaseCallback_change_ownership(NativeDatabaseCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeDatabaseCallback_director_connect(NativeDatabaseCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  /**
   * Database callback entries.
   */
  public final static native String NativeDatabaseCallback_getPropertyInfoJson(long cPtr, NativeDatabaseCallback obj, int jarg2);
  public final static native void NativeDatabaseCallback_populatePropertyInfoJsonList(long cPtr, NativeDatabaseCallback obj, long jarg2, StringVector jarg2_);
  public final static native int NativeDatabaseCallback_getPropertyData(long cPtr, NativeDatabaseCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);
  public final static native int NativeDatabaseCallback_getBuildingData(long cPtr, NativeDatabaseCallback obj, int jarg2, int jarg3, long jarg4, ObjectDataMap jarg4_);

  public final static native void NativeGeofenceCallback_change_ownership(NativeGeofenceCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeGeofenceCallback_director_connect(NativeGeofenceCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeGeofenceCallback_onGeofenceTriggered(long cPtr, NativeGeofenceCallback obj, int jarg2, String jarg3);

  public final static native void NativeInertialSensorCallback_change_ownership(NativeInertialSensorCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeInertialSensorCallback_director_connect(NativeInertialSensorCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeInertialSensorCallback_startListening(long cPtr, NativeInertialSensorCallback obj);
  public final static native void NativeInertialSensorCallback_stopListening(long cPtr, NativeInertialSensorCallback obj);
  public final static native void NativeInertialSensorCallback_addSensorData(long cPtr, NativeInertialSensorCallback obj, int jarg2, double jarg3, long jarg4, FloatVector jarg4_, int jarg5);

  public final static native void NativeLicenceRetrievalCallback_change_ownership(NativeLicenceRetrievalCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeLicenceRetrievalCallback_director_connect(NativeLicenceRetrievalCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native boolean NativeLicenceRetrievalCallback_getLicenceFromServer(long cPtr, NativeLicenceRetrievalCallback obj, String jarg2);
  public final static native String NativeLicenceRetrievalCallback_getLicenceFromFile(long cPtr, NativeLicenceRetrievalCallback obj);

  public final static native void NativeLicenceStatusCallback_change_ownership(NativeLicenceStatusCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeLicenceStatusCallback_director_connect(NativeLicenceStatusCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeLicenceStatusCallback_onLicenceStatusChanged(long cPtr, NativeLicenceStatusCallback obj, int jarg2);

  public final static native void NativeCalvitiaInitializationCallback_change_ownership(NativeCalvitiaInitializationCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeCalvitiaInitializationCallback_director_connect(NativeCalvitiaInitializationCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeCalvitiaInitializationCallback_onSuccess(long cPtr, NativeCalvitiaInitializationCallback obj);
  public final static native void NativeCalvitiaInitializationCallback_onFailure(long cPtr, NativeCalvitiaInitializationCallback obj, int jarg2, String jarg3);

  public final static native void NativeMarketingEventCallback_change_ownership(NativeMarketingEventCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeMarketingEventCallback_director_connect(NativeMarketingEventCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeMarketingEventCallback_onMarketingEvent(long cPtr, NativeMarketingEventCallback obj, int jarg2, String jarg3, String jarg4);
  public final static native void NativeMarketingEventCallback_onMarketingContentRequest(long cPtr, NativeMarketingEventCallback obj, int jarg2, long jarg3, MarketingDataCallback jarg3_);

  public final static native void NativeMobileAnalyticsCallback_change_ownership(NativeMobileAnalyticsCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeMobileAnalyticsCallback_director_connect(NativeMobileAnalyticsCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeMobileAnalyticsCallback_sendMobileAnalyticsPackage(long cPtr, NativeMobileAnalyticsCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);

  public final static native void NativeNearbyLocationChangeCallback_change_ownership(NativeNearbyLocationChangeCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeNearbyLocationChangeCallback_director_connect(NativeNearbyLocationChangeCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  /**
   * Event for when nearby properties should be added.
   */
  public final static native void NativeNearbyLocationChangeCallback_addNearbyProperties(long cPtr, NativeNearbyLocationChangeCallback obj, long jarg2, IntHashSet jarg2_);
  /**
   * Event for when nearby properties should be removed.
   */
  public final static native void NativeNearbyLocationChangeCallback_removeNearbyProperties(long cPtr, NativeNearbyLocationChangeCallback obj, long jarg2, IntHashSet jarg2_);

  /**
   * Network callback entries.
   */
  public final static native void NativeNetworkCallback_change_ownership(NativeNetworkCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeNetworkCallback_director_connect(NativeNetworkCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native boolean NativeNetworkCallback_downloadPropertyList(long cPtr, NativeNetworkCallback obj);
  public final static native boolean NativeNetworkCallback_downloadBuildingData(long cPtr, NativeNetworkCallback obj, int jarg2);
  public final static native boolean NativeNetworkCallback_downloadPropertyData(long cPtr, NativeNetworkCallback obj, int jarg2);
  public final static native boolean NativeNetworkCallback_downloadBuildingCalibrationHexs(long cPtr, NativeNetworkCallback obj, int jarg2);

  public final static native void NativePositioningCallback_change_ownership(NativePositioningCallback obj, long cPtr, boolean jarg2);
  public final static native void NativePositioningCallback_director_connect(NativePositioningCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativePositioningCallback_onPositionChange(long cPtr, NativePositioningCallback obj, long jarg2, Position jarg3);
  public final static native void NativePositioningCallback_onPositionAnimationEvent(long cPtr, NativePositioningCallback obj, long jarg2, Position jarg3, boolean jarg4);
  public final static native void NativePositioningCallback_setPositionVisibility(long cPtr, NativePositioningCallback obj, boolean jarg2);

  public final static native void NativePropertyDataCallback_change_ownership(NativePropertyDataCallback obj, long cPtr, boolean jarg2);
  public final static native void NativePropertyDataCallback_director_connect(NativePropertyDataCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativePropertyDataCallback_onPropertyDataReady(long cPtr, NativePropertyDataCallback obj, long jarg2, CppPropertyData jarg3);
  public final static native void NativePropertyDataCallback_onPropertyDataFailure(long cPtr, NativePropertyDataCallback obj, int jarg2, String jarg3);

  public final static native void NativeRouteRequestCallback_change_ownership(NativeRouteRequestCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeRouteRequestCallback_director_connect(NativeRouteRequestCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeRouteRequestCallback_onRouteResponse(long cPtr, NativeRouteRequestCallback obj, long jarg2, CppRouteResponse jarg3);

  public final static native void NativeRouteStatusCallback_change_ownership(NativeRouteStatusCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeRouteStatusCallback_director_connect(NativeRouteStatusCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeRouteStatusCallback_onRoutingStatus(long cPtr, NativeRouteStatusCallback obj, boolean jarg2, long jarg3, CppRouteResponse jarg4);
  public final static native void NativeRouteStatusCallback_onRouteRecalculation(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppRouteResponse jarg3);
  public final static native void NativeRouteStatusCallback_onRouteInstruction(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppRouteNode jarg3, long jarg4, CppRouteNode jarg5);
  public final static native void NativeRouteStatusCallback_onRouteSegmentReached(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppRouteSegment jarg3, long jarg4, CppRouteSegmentVector jarg4_, long jarg5, CppRouteSegmentVector jarg5_);
  public final static native void NativeRouteStatusCallback_onUserProgressAlongRoute(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppRouteUserProgress jarg3);
  public final static native void NativeRouteStatusCallback_onDestinationReached(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppWaypoint jarg3);

  public final static native void NativeSelectNearbyEntityListCallback_change_ownership(NativeSelectNearbyEntityListCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeSelectNearbyEntityListCallback_director_connect(NativeSelectNearbyEntityListCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeSelectNearbyEntityListCallback_onSelectNearbyEntityList(long cPtr, NativeSelectNearbyEntityListCallback obj, long jarg2, SelectNearbyEntityList jarg3);

  public final static native void NativeTestingModuleCallback_change_ownership(NativeTestingModuleCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeTestingModuleCallback_director_connect(NativeTestingModuleCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeTestingModuleCallback_update(long cPtr, NativeTestingModuleCallback obj, String jarg2, String jarg3);
  public final static native void NativeTestingModuleCallback_onToastMessage(long cPtr, NativeTestingModuleCallback obj, String jarg2);

  public final static native void NativeValidBlueDotCallback_change_ownership(NativeValidBlueDotCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeValidBlueDotCallback_director_connect(NativeValidBlueDotCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeValidBlueDotCallback_onValidBlueDotStateChange(long cPtr, NativeValidBlueDotCallback obj, int jarg2);

  /**
   * Wireless callback entries.
   */
  public final static native void NativeWirelessCallback_change_ownership(NativeWirelessCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeWirelessCallback_director_connect(NativeWirelessCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeWirelessCallback_startListeningGpsCellular(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_stopListeningGpsCellular(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningWifi(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_stopListeningWifi(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningBle__SWIG_0(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningBle__SWIG_1(long cPtr, NativeWirelessCallback obj, long jarg2, StringVector jarg2_);
  public final static native void NativeWirelessCallback_stopListeningBle(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningWifiConnectivity(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_stopListeningWifiConnectivity(long cPtr, NativeWirelessCallback obj);

  public final static native void NativeZoneChangeConfirmationCallback_change_ownership(NativeZoneChangeConfirmationCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeZoneChangeConfirmationCallback_director_connect(NativeZoneChangeConfirmationCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeZoneChangeConfirmationCallback_onZoneChangeConfirmationRequest(long cPtr, NativeZoneChangeConfirmationCallback obj, long jarg2, ZoneChangeConfirmationRequest jarg3);

  /**
   * Node's four interface views.
   */
  public final static native long Node_IMercatorZone_GetInterfaceCPtr(long cPtr);

  public final static native long Node_IMercator_GetInterfaceCPtr(long cPtr);

  public final static native long Node_IPoint_GetInterfaceCPtr(long cPtr);

  public final static native long Node_IZone_GetInterfaceCPtr(long cPtr);

  public final static native double Node_getX(long cPtr, Node jarg1);

  public final static native void Node_setX(long cPtr, Node jarg1, double jarg2);

  public final static native double Node_getY(long cPtr, Node jarg1);

  public final static native void Node_setY(long cPtr, Node jarg1, double jarg2);

  /**
   * Get z coordinate.
   *
   */
  public final static native double Node_getZ(long cPtr, Node jarg1);
  /**
   * Set z coordinate.
   */
  public final static native void Node_setZ(long cPtr, Node jarg1, double jarg2);

  public final static native int Node_getPropertyId(long cPtr, Node jarg1);

  public final static native int Node_getBuildingId(long cPtr, Node jarg1);

  public final static native int Node_getFloorId(long cPtr, Node jarg1);

  public final static native int Node_getNodeId(long cPtr, Node jarg1);

  public final static native long Node_getEntity(long cPtr, Node jarg1);

  public final static native int Node_getEntityId(long cPtr, Node jarg1);

  public final static native int Node_getMapDataType(long cPtr, Node jarg1);

  /**
   * Entrance tests on a node.
   */
  public final static native boolean Node_isPrimaryEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isSecondaryEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isEmergencyEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isRestrictedEntrance(long cPtr, Node jarg1);

  public final static native int ObjectDataMapIterator_getKey(long cPtr, ObjectDataMapIterator jarg1);

  public final static native long ObjectDataMapIterator_getValue(long cPtr, ObjectDataMapIterator jarg1);

  public final static native boolean ObjectDataMapIterator_hasNext(long cPtr, ObjectDataMapIterator jarg1);

  public final static native void ObjectDataMapIterator_next(long cPtr, ObjectDataMapIterator jarg1);

  public final static native void ObjectDataMapIterator_reset(long cPtr, ObjectDataMapIterator jarg1);

  /**
   * ObjectDataMap keyed by int, ByteArray values.
   */
  public final static native boolean ObjectDataMap_empty(long cPtr, ObjectDataMap jarg1);

  public final static native boolean ObjectDataMap_containsKey(long cPtr, ObjectDataMap jarg1, int jarg2);

  public final static native void ObjectDataMap_set(long cPtr, ObjectDataMap jarg1, int jarg2, long jarg3, ByteArray jarg3_);

  public final static native long ObjectDataMap_get(long cPtr, ObjectDataMap jarg1, int jarg2);

  public final static native boolean ObjectDataMap_remove(long cPtr, ObjectDataMap jarg1, int jarg2);

  public final static native long ObjectDataMap_getIterator(long cPtr, ObjectDataMap jarg1);

  public final static native long ObjectDataMap_size(long cPtr, ObjectDataMap jarg1);

  public final static native void ObjectDataMap_clear(long cPtr, ObjectDataMap jarg1);

  /**
   * Parsed building data item.
   */
  public final static native int ParsedBuildingDataItem_getDataVersion(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native int ParsedBuildingDataItem_getBuildingId(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native long ParsedBuildingDataItem_getCompressedData(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native int ParsedBuildingDataItem_getDataType(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native int ParsedBuildingDataResponse_getBuildingId(long cPtr, ParsedBuildingDataResponse jarg1);

  public final static native int ParsedBuildingDataResponse_getVersion(long cPtr, ParsedBuildingDataResponse jarg1);

  public final static native long ParsedBuildingDataResponse_getDataItems(long cPtr, ParsedBuildingDataResponse jarg1);

  public final static native int ParsedPropertyDataItem_getPropertyId(long cPtr, ParsedPropertyDataItem jarg1);

  public final static native int ParsedPropertyDataItem_getDataVersion(long cPtr, ParsedPropertyDataItem jarg1);

  public final static native long ParsedPropertyDataItem_getCompressedData(long cPtr, ParsedPropertyDataItem jarg1);

  public final static native int ParsedPropertyDataItem_getDataType(long cPtr, ParsedPropertyDataItem jarg1);

  public final static native int ParsedPropertyDataResponse_getPropertyId(long cPtr, ParsedPropertyDataResponse jarg1);

  public final static native int ParsedPropertyDataResponse_getVersion(long cPtr, ParsedPropertyDataResponse jarg1);

  public final static native long ParsedPropertyDataResponse_getDataItems(long cPtr, ParsedPropertyDataResponse jarg1);

  public final static native int PointMapIterator_getKey(long cPtr, PointMapIterator jarg1);

  public final static native long PointMapIterator_getValue(long cPtr, PointMapIterator jarg1);

  /**
   * Vector of parsed building data items.
   */
  public final static native long ParsedBuildingDataItemVector_doGet(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2);

  public final static native long ParsedBuildingDataItemVector_doSet(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2, long jarg3, ParsedBuildingDataItem jarg3_);

  public final static native void ParsedBuildingDataItemVector_doAdd__SWIG_0(long cPtr, ParsedBuildingDataItemVector jarg1, long jarg2, ParsedBuildingDataItem jarg2_);

  public final static native void ParsedBuildingDataItemVector_doAdd__SWIG_1(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2, long jarg3, ParsedBuildingDataItem jarg3_);

  public final static native long ParsedBuildingDataItemVector_doRemove(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2);

  public final static native void ParsedBuildingDataItemVector_clear(long cPtr, ParsedBuildingDataItemVector jarg1);

  public final static native void ParsedBuildingDataItemVector_doRemoveRange(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2, int jarg3);

  public final static native boolean ParsedBuildingDataItemVector_isEmpty(long cPtr, ParsedBuildingDataItemVector jarg1);

  public final static native int ParsedBuildingDataItemVector_doSize(long cPtr, ParsedBuildingDataItemVector jarg1);

  public final static native void ParsedBuildingDataItemVector_reserve(long cPtr, ParsedBuildingDataItemVector jarg1, long jarg2);

  public final static native long ParsedBuildingDataItemVector_capacity(long cPtr, ParsedBuildingDataItemVector jarg1);

  public final static native long ParsedPropertyDataItemVector_doGet(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2);

  public final static native long ParsedPropertyDataItemVector_doSet(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2, long jarg3, ParsedPropertyDataItem jarg3_);

  public final static native void ParsedPropertyDataItemVector_doAdd__SWIG_0(long cPtr, ParsedPropertyDataItemVector jarg1, long jarg2, ParsedPropertyDataItem jarg2_);

  public final static native void ParsedPropertyDataItemVector_doAdd__SWIG_1(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2, long jarg3, ParsedPropertyDataItem jarg3_);

  public final static native long ParsedPropertyDataItemVector_doRemove(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2);

  public final static native void ParsedPropertyDataItemVector_clear(long cPtr, ParsedPropertyDataItemVector jarg1);

  public final static native void ParsedPropertyDataItemVector_doRemoveRange(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2, int jarg3);

  public final static native boolean ParsedPropertyDataItemVector_isEmpty(long cPtr, ParsedPropertyDataItemVector jarg1);

  public final static native int ParsedPropertyDataItemVector_doSize(long cPtr, ParsedPropertyDataItemVector jarg1);

  public final static native void ParsedPropertyDataItemVector_reserve(long cPtr, ParsedPropertyDataItemVector jarg1, long jarg2);

  public final static native long ParsedPropertyDataItemVector_capacity(long cPtr, ParsedPropertyDataItemVector jarg1);


  /*
   * Static native method declarations that bridge to the C++ side, covering map
   * iterators, polygons, polylines, positions, properties, RSS parameters, SDK
   * modes and permissions, string containers, timestamps, trajectories,
   * transition types, and vector wrappers.
   */

  public final static native boolean PointMapIterator_hasNext(long jarg1, PointMapIterator jarg1_);
  public final static native void PointMapIterator_next(long jarg1, PointMapIterator jarg1_);
  public final static native void PointMapIterator_reset(long jarg1, PointMapIterator jarg1_);
  /**
   * Point map keyed by int.
   */
  public final static native boolean PointMap_containsKey(long jarg1, PointMap jarg1_, int jarg2);
  public final static native boolean PointMap_empty(long jarg1, PointMap jarg1_);
  public final static native long PointMap_get(long jarg1, PointMap jarg1_, int jarg2);
  public final static native long PointMap_getIterator(long jarg1, PointMap jarg1_);
  public final static native long PointMap_size(long jarg1, PointMap jarg1_);
  /**
   * Only the primary polygon has a setter.
   */
  public final static native long PolygonHighlight_getPrimaryPolygon(long jarg1, PolygonHighlight jarg1_);
  public final static native long PolygonHighlight_getSecondaryPolygons(long jarg1, PolygonHighlight jarg1_);
  public final static native long PolygonHighlight_getTertiaryPolygons(long jarg1, PolygonHighlight jarg1_);
  public final static native void PolygonHighlight_setPrimaryPolygon(long jarg1, PolygonHighlight jarg1_, long jarg2, MercatorVector jarg2_);
  public final static native int PolygonMapIterator_getKey(long jarg1, PolygonMapIterator jarg1_);
  public final static native long PolygonMapIterator_getValue(long jarg1, PolygonMapIterator jarg1_);
  public final static native boolean PolygonMapIterator_hasNext(long jarg1, PolygonMapIterator jarg1_);
  public final static native void PolygonMapIterator_next(long jarg1, PolygonMapIterator jarg1_);
  public final static native void PolygonMapIterator_reset(long jarg1, PolygonMapIterator jarg1_);
  public final static native boolean PolygonMap_containsKey(long jarg1, PolygonMap jarg1_, int jarg2);
  public final static native boolean PolygonMap_empty(long jarg1, PolygonMap jarg1_);
  public final static native long PolygonMap_get(long jarg1, PolygonMap jarg1_, int jarg2);
  public final static native long PolygonMap_getIterator(long jarg1, PolygonMap jarg1_);
  public final static native long PolygonMap_size(long jarg1, PolygonMap jarg1_);
  public final static native int PolylineMapIterator_getKey(long jarg1, PolylineMapIterator jarg1_);
  public final static native long PolylineMapIterator_getValue(long jarg1, PolylineMapIterator jarg1_);
  public final static native boolean PolylineMapIterator_hasNext(long jarg1, PolylineMapIterator jarg1_);
  public final static native void PolylineMapIterator_next(long jarg1, PolylineMapIterator jarg1_);
  public final static native void PolylineMapIterator_reset(long jarg1, PolylineMapIterator jarg1_);
  public final static native boolean PolylineMap_containsKey(long jarg1, PolylineMap jarg1_, int jarg2);
  public final static native boolean PolylineMap_empty(long jarg1, PolylineMap jarg1_);
  public final static native long PolylineMap_get(long jarg1, PolylineMap jarg1_, int jarg2);
  public final static native long PolylineMap_getIterator(long jarg1, PolylineMap jarg1_);
  public final static native long PolylineMap_size(long jarg1, PolylineMap jarg1_);
  public final static native int PositionVectorMapIterator_getKey(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native long PositionVectorMapIterator_getValue(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native boolean PositionVectorMapIterator_hasNext(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native void PositionVectorMapIterator_next(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native void PositionVectorMapIterator_reset(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native boolean PositionVectorMap_containsKey(long jarg1, PositionVectorMap jarg1_, int jarg2);
  public final static native boolean PositionVectorMap_empty(long jarg1, PositionVectorMap jarg1_);
  public final static native long PositionVectorMap_get(long jarg1, PositionVectorMap jarg1_, int jarg2);
  public final static native long PositionVectorMap_getIterator(long jarg1, PositionVectorMap jarg1_);
  public final static native long PositionVectorMap_size(long jarg1, PositionVectorMap jarg1_);
  public final static native long PositionVector_capacity(long jarg1, PositionVector jarg1_);
  public final static native void PositionVector_clear(long jarg1, PositionVector jarg1_);
  public final static native void PositionVector_doAdd__SWIG_0(long jarg1, PositionVector jarg1_, long jarg2, Position jarg2_);
  public final static native void PositionVector_doAdd__SWIG_1(long jarg1, PositionVector jarg1_, int jarg2, long jarg3, Position jarg3_);
  public final static native long PositionVector_doGet(long jarg1, PositionVector jarg1_, int jarg2);
  public final static native long PositionVector_doRemove(long jarg1, PositionVector jarg1_, int jarg2);
  public final static native void PositionVector_doRemoveRange(long jarg1, PositionVector jarg1_, int jarg2, int jarg3);
  public final static native long PositionVector_doSet(long jarg1, PositionVector jarg1_, int jarg2, long jarg3, Position jarg3_);
  public final static native int PositionVector_doSize(long jarg1, PositionVector jarg1_);
  public final static native boolean PositionVector_isEmpty(long jarg1, PositionVector jarg1_);
  public final static native void PositionVector_reserve(long jarg1, PositionVector jarg1_, long jarg2);
  /**
   * Position builder setters.
   */
  public final static native long Position_Builder_build(long jarg1, Position.Builder jarg1_);
  public final static native long Position_Builder_setAccuracyTime(long jarg1, Position.Builder jarg1_, long jarg2, ITimestamp jarg2_);
  public final static native long Position_Builder_setAccuracy__SWIG_0(long jarg1, Position.Builder jarg1_, long jarg2, IAccuracy jarg2_);
  public final static native long Position_Builder_setAccuracy__SWIG_1(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setBuildingId(long jarg1, Position.Builder jarg1_, int jarg2);
  public final static native long Position_Builder_setCovXY(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setFloorId(long jarg1, Position.Builder jarg1_, int jarg2);
  public final static native long Position_Builder_setMercator(long jarg1, Position.Builder jarg1_, long jarg2, IPoint jarg2_);
  public final static native long Position_Builder_setPropertyId(long jarg1, Position.Builder jarg1_, int jarg2);
  public final static native long Position_Builder_setTimestamp(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setVarX(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setVarY(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setX(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setY(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setZ(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setZone(long jarg1, Position.Builder jarg1_, long jarg2, IZone jarg2_);
  /**
   * Position's nine views.
   */
  public final static native long Position_IAccuracyTime_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IAccuracy_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IMercatorTime_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IMercatorZone_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IMercator_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IPoint_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IPosition_GetInterfaceCPtr(long jarg1);
  public final static native long Position_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IZone_GetInterfaceCPtr(long jarg1);
  public final static native float Position_getAccuracy__SWIG_0(long jarg1, Position jarg1_);
  public final static native float Position_getAccuracy__SWIG_1(long jarg1, Position jarg1_, float jarg2);
  public final static native int Position_getBuildingId(long jarg1, Position jarg1_);
  public final static native float Position_getCovXY(long jarg1, Position jarg1_);
  public final static native int Position_getFloorId(long jarg1, Position jarg1_);
  public final static native float Position_getMercatorAccuracy(long jarg1, Position jarg1_);
  public final static native int Position_getPropertyId(long jarg1, Position jarg1_);
  public final static native double Position_getTimestamp(long jarg1, Position jarg1_);
  public final static native float Position_getVarX(long jarg1, Position jarg1_);
  public final static native float Position_getVarY(long jarg1, Position jarg1_);
  public final static native double Position_getX(long jarg1, Position jarg1_);
  public final static native double Position_getY(long jarg1, Position jarg1_);
  public final static native double Position_getZ(long jarg1, Position jarg1_);
  public final static native void Position_setAccuracy__SWIG_0(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setAccuracy__SWIG_1(long jarg1, Position jarg1_, float jarg2, float jarg3);
  public final static native void Position_setBuildingId(long jarg1, Position jarg1_, int jarg2);
  public final static native void Position_setCovXY(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setFloorId(long jarg1, Position jarg1_, int jarg2);
  public final static native void Position_setPropertyId(long jarg1, Position jarg1_, int jarg2);
  public final static native void Position_setTimestamp(long jarg1, Position jarg1_, double jarg2);
  public final static native void Position_setVarX(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setVarY(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setX(long jarg1, Position jarg1_, double jarg2);
  public final static native void Position_setY(long jarg1, Position jarg1_, double jarg2);
  public final static native void Position_setZ(long jarg1, Position jarg1_, double jarg2);
  public final static native int PositioningMode_MODE_CALIBRATION_get();
  public final static native int PositioningMode_MODE_INFO_get();
  public final static native int PositioningMode_MODE_POSITIONING_get();
  public final static native int PositioningMode_MODE_WAYFINDING_get();
  public final static native int PositioningMode_UNKNOWN_MODE_get();
  public final static native long PropertyEntities_getEntity(long jarg1, PropertyEntities jarg1_, int jarg2);
  public final static native long PropertyEntities_getEntityMap(long jarg1, PropertyEntities jarg1_);
  public final static native int PropertyEntities_getPropertyId(long jarg1, PropertyEntities jarg1_);
  public final static native int PropertyInfoMapIterator_getKey(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native long PropertyInfoMapIterator_getValue(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native boolean PropertyInfoMapIterator_hasNext(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native void PropertyInfoMapIterator_next(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native void PropertyInfoMapIterator_reset(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native boolean PropertyInfoMap_containsKey(long jarg1, PropertyInfoMap jarg1_, int jarg2);
  public final static native boolean PropertyInfoMap_empty(long jarg1, PropertyInfoMap jarg1_);
  public final static native long PropertyInfoMap_get(long jarg1, PropertyInfoMap jarg1_, int jarg2);
  public final static native long PropertyInfoMap_getIterator(long jarg1, PropertyInfoMap jarg1_);
  public final static native long PropertyInfoMap_size(long jarg1, PropertyInfoMap jarg1_);
  public final static native long PropertyPoints_getPointMap(long jarg1, PropertyPoints jarg1_);
  public final static native int PropertyPoints_getPropertyId(long jarg1, PropertyPoints jarg1_);
  public final static native double PropertyPoints_getXOffset(long jarg1, PropertyPoints jarg1_);
  public final static native double PropertyPoints_getYOffset(long jarg1, PropertyPoints jarg1_);
  public final static native long PropertyPolygons_getPolygonMap(long jarg1, PropertyPolygons jarg1_);
  public final static native long PropertyPolygons_getPropertyBoundary(long jarg1, PropertyPolygons jarg1_);
  public final static native int PropertyPolygons_getPropertyId(long jarg1, PropertyPolygons jarg1_);
  public final static native double PropertyPolygons_getXOffset(long jarg1, PropertyPolygons jarg1_);
  public final static native double PropertyPolygons_getYOffset(long jarg1, PropertyPolygons jarg1_);
  public final static native long PropertyPolylines_getPolylineMap(long jarg1, PropertyPolylines jarg1_);
  public final static native int PropertyPolylines_getPropertyId(long jarg1, PropertyPolylines jarg1_);
  public final static native double PropertyPolylines_getXOffset(long jarg1, PropertyPolylines jarg1_);
  public final static native double PropertyPolylines_getYOffset(long jarg1, PropertyPolylines jarg1_);
  /**
   * Read-only fields, fixed by the constructor.
   */
  public final static native float RssConstantParams_apNotFoundMean_get(long jarg1, RssConstantParams jarg1_);
  public final static native float RssConstantParams_apNotFoundVar_get(long jarg1, RssConstantParams jarg1_);
  public final static native int RssConstantParams_defaultRssSmoothingTimeWindow_ms_get(long jarg1, RssConstantParams jarg1_);
  public final static native int RssConstantParams_defaultRssSmoothingUpdateInterval_ms_get(long jarg1, RssConstantParams jarg1_);
  public final static native int RssConstantParams_minNumRssAps_get(long jarg1, RssConstantParams jarg1_);
  public final static native float RssConstantParams_minRssMean_get(long jarg1, RssConstantParams jarg1_);
  public final static native float RssConstantParams_minRssVar_get(long jarg1, RssConstantParams jarg1_);
  /**
   * Static permission checks.
   */
  public final static native boolean SDKPermissions_isCalibration();
  public final static native boolean SDKPermissions_isDeveloper();
  public final static native boolean SDKPermissions_isGeofence();
  public final static native boolean SDKPermissions_isMap();
  public final static native boolean SDKPermissions_isMapCustomization();
  public final static native boolean SDKPermissions_isPositioning();
  public final static native boolean SDKPermissions_isPromotions();
  public final static native boolean SDKPermissions_isRouting();
  public final static native int SdkMode_SDK_CALIBRATION_get();
  public final static native int SdkMode_SDK_DATA_CAPTURE_get();
  public final static native int SdkMode_SDK_KIOSK_get();
  public final static native int SdkMode_SDK_NAVIGATION_get();
  public final static native int SdkMode_SDK_SIMULATOR_get();
  public final static native boolean SelectNearbyEntityList_empty(long jarg1, SelectNearbyEntityList jarg1_);
  public final static native long SelectNearbyEntityList_getEntityZoneDistances(long jarg1, SelectNearbyEntityList jarg1_);
  public final static native boolean StringHashSetIterator_hasNext(long jarg1, StringHashSetIterator jarg1_);
  public final static native String StringHashSetIterator_next(long jarg1, StringHashSetIterator jarg1_);
  public final static native void StringHashSet_clear(long jarg1, StringHashSet jarg1_);
  public final static native boolean StringHashSet_containsKey(long jarg1, StringHashSet jarg1_, String jarg2);
  public final static native boolean StringHashSet_empty(long jarg1, StringHashSet jarg1_);
  public final static native long StringHashSet_getIterator(long jarg1, StringHashSet jarg1_);
  public final static native void StringHashSet_insert(long jarg1, StringHashSet jarg1_, String jarg2);
  public final static native boolean StringHashSet_remove(long jarg1, StringHashSet jarg1_, String jarg2);
  public final static native long StringHashSet_size(long jarg1, StringHashSet jarg1_);
  public final static native void StringHashSet_unionWith(long jarg1, StringHashSet jarg1_, long jarg2, StringHashSet jarg2_);
  public final static native String StringMapIterator_getKey(long jarg1, StringMapIterator jarg1_);
  public final static native long StringMapIterator_getValue(long jarg1, StringMapIterator jarg1_);
  public final static native boolean StringMapIterator_hasNext(long jarg1, StringMapIterator jarg1_);
  public final static native void StringMapIterator_next(long jarg1, StringMapIterator jarg1_);
  public final static native void StringMapIterator_reset(long jarg1, StringMapIterator jarg1_);
  public final static native boolean StringMap_containsKey(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_empty(long jarg1, StringMap jarg1_);
  public final static native long StringMap_get(long jarg1, StringMap jarg1_, String jarg2);
  public final static native long StringMap_getIterator(long jarg1, StringMap jarg1_);
  public final static native long StringMap_size(long jarg1, StringMap jarg1_);
  public final static native String StringVal_get(long jarg1, StringVal jarg1_);
  public final static native void StringVal_set(long jarg1, StringVal jarg1_, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
  public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native long Timestamp_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native double Timestamp_getTimestamp(long jarg1, Timestamp jarg1_);
  public final static native void Timestamp_setTimestamp(long jarg1, Timestamp jarg1_, double jarg2);
  public final static native long TrajectoryVector_capacity(long jarg1, TrajectoryVector jarg1_);
  public final static native void TrajectoryVector_clear(long jarg1, TrajectoryVector jarg1_);
  public final static native void TrajectoryVector_doAdd__SWIG_0(long jarg1, TrajectoryVector jarg1_, long jarg2, Trajectory jarg2_);
  public final static native void TrajectoryVector_doAdd__SWIG_1(long jarg1, TrajectoryVector jarg1_, int jarg2, long jarg3, Trajectory jarg3_);
  public final static native long TrajectoryVector_doGet(long jarg1, TrajectoryVector jarg1_, int jarg2);
  public final static native long TrajectoryVector_doRemove(long jarg1, TrajectoryVector jarg1_, int jarg2);
  public final static native void TrajectoryVector_doRemoveRange(long jarg1, TrajectoryVector jarg1_, int jarg2, int jarg3);
  public final static native long TrajectoryVector_doSet(long jarg1, TrajectoryVector jarg1_, int jarg2, long jarg3, Trajectory jarg3_);
  public final static native int TrajectoryVector_doSize(long jarg1, TrajectoryVector jarg1_);
  public final static native boolean TrajectoryVector_isEmpty(long jarg1, TrajectoryVector jarg1_);
  public final static native void TrajectoryVector_reserve(long jarg1, TrajectoryVector jarg1_, long jarg2);
  public final static native void Trajectory_add(long jarg1, Trajectory jarg1_, long jarg2, IPosition jarg2_);
  public final static native boolean Trajectory_deserialize(long jarg1, Trajectory jarg1_, String jarg2);
  public final static native long Trajectory_getTrajectory(long jarg1, Trajectory jarg1_);
  public final static native int TransitionType_ACCESSIBLE_RAMP_TYPE_get();
  public final static native int TransitionType_BUS_STOP_TYPE_get();
  public final static native int TransitionType_CONVEYOR_BELT_TYPE_get();
  public final static native int TransitionType_ELEVATOR_TYPE_get();
  public final static native int TransitionType_ENTRANCE_EXIT_TYPE_get();
  public final static native int TransitionType_ESCALATOR_TYPE_get();
  public final static native int TransitionType_GATE_TYPE_get();
  public final static native int TransitionType_INACCESSIBLE_GENERAL_TYPE_get();
  public final static native int TransitionType_SHUTTLE_TYPE_get();
  public final static native int TransitionType_STAIRS_TYPE_get();
  public final static native int TransitionType_STEPS_TYPE_get();
  public final static native int TransitionType_SUBWAY_STATION_TYPE_get();
  public final static native int TransitionType_TRAIN_STATION_TYPE_get();
  public final static native int TransitionType_UNKNOWN_TRANSITION_get();
  /**
   * Unsigned bytes cross as short: Java byte tops out at 127, so 200 needs short.
   */
  public final static native long UnsignedCharVector_capacity(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_clear(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_doAdd__SWIG_0(long jarg1, UnsignedCharVector jarg1_, short jarg2);
  public final static native void UnsignedCharVector_doAdd__SWIG_1(long jarg1, UnsignedCharVector jarg1_, int jarg2, short jarg3);
  public final static native short UnsignedCharVector_doGet(long jarg1, UnsignedCharVector jarg1_, int jarg2);
  public final static native short UnsignedCharVector_doRemove(long jarg1, UnsignedCharVector jarg1_, int jarg2);
  public final static native void UnsignedCharVector_doRemoveRange(long jarg1, UnsignedCharVector jarg1_, int jarg2, int jarg3);
  public final static native short UnsignedCharVector_doSet(long jarg1, UnsignedCharVector jarg1_, int jarg2, short jarg3);
  public final static native int UnsignedCharVector_doSize(long jarg1, UnsignedCharVector jarg1_);
  public final static native boolean UnsignedCharVector_isEmpty(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_reserve(long jarg1, UnsignedCharVector jarg1_, long jarg2);
  public final static native long ValTimeVector_capacity(long jarg1, ValTimeVector jarg1_);
  public final static native void ValTimeVector_clear(long jarg1, ValTimeVector jarg1_);
  public final static native void ValTimeVector_doAdd__SWIG_0(long jarg1, ValTimeVector jarg1_, long jarg2, ValTime jarg2_);
  public final static native void ValTimeVector_doAdd__SWIG_1(long jarg1, ValTimeVector jarg1_, int jarg2, long jarg3, ValTime jarg3_);
  public final static native long ValTimeVector_doGet(long jarg1, ValTimeVector jarg1_, int jarg2);
  public final static native long ValTimeVector_doRemove(long jarg1, ValTimeVector jarg1_, int jarg2);
  public final static native void ValTimeVector_doRemoveRange(long jarg1, ValTimeVector jarg1_, int jarg2, int jarg3);
  public final static native long ValTimeVector_doSet(long jarg1, ValTimeVector jarg1_, int jarg2, long jarg3, ValTime jarg3_);
  public final static native int ValTimeVector_doSize(long jarg1, ValTimeVector jarg1_);
  public final static native boolean ValTimeVector_isEmpty(long jarg1, ValTimeVector jarg1_);
  public final static native void ValTimeVector_reserve(long jarg1, ValTimeVector jarg1_, long jarg2);
  public final static native long ValTime_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native double ValTime_getTimestamp(long jarg1, ValTime jarg1_);
  public final static native float ValTime_getValue(long jarg1, ValTime jarg1_);
  public final static native void ValTime_setTimestamp(long jarg1, ValTime jarg1_, double jarg2);
  public final static native void ValTime_setValue(long jarg1, ValTime jarg1_, float jarg2);
  public final static native long WifiConnectivityStateVector_capacity(long jarg1, WifiConnectivityStateVector jarg1_);


public final static native double WifiConnectivityState_getTimestamp(long jarg1, WifiConnectivityState jarg1_);
public final static native void WifiConnectivityState_setTimestamp(long jarg1, WifiConnectivityState jarg1_, double jarg2);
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
public final static native void delete_WifiConnectivityState(long jarg1);
public final static native void WifiConnectivityStateVector_clear(long jarg1, WifiConnectivityStateVector jarg1_);
public final static native void WifiConnectivityStateVector_doAdd__SWIG_0(long jarg1, WifiConnectivityStateVector jarg1_, long jarg2, WifiConnectivityState jarg2_);
public final static native void WifiConnectivityStateVector_doAdd__SWIG_1(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2, long jarg3, WifiConnectivityState jarg3_);
public final static native long WifiConnectivityStateVector_doRemove(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2);
public final static native long WifiConnectivityStateVector_doGet(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2);
public final static native long WifiConnectivityStateVector_doSet(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2, long jarg3, WifiConnectivityState jarg3_);
public final static native int WifiConnectivityStateVector_doSize(long jarg1, WifiConnectivityStateVector jarg1_);
public final static native boolean WifiConnectivityStateVector_isEmpty(long jarg1, WifiConnectivityStateVector jarg1_);
public final static native void WifiConnectivityStateVector_doRemoveRange(long jarg1, WifiConnectivityStateVector jarg1_, int jarg2, int jarg3);
public final static native void WifiConnectivityStateVector_reserve(long jarg1, WifiConnectivityStateVector jarg1_, long jarg2);
public final static native void WifiData_setFrequency(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getFrequency(long jarg1, WifiData jarg1_);
public final static native void WifiData_setChannelWidth(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getChannelWidth(long jarg1, WifiData jarg1_);
public final static native void WifiData_setCenterFreq0(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getCenterFreq0(long jarg1, WifiData jarg1_);
public final static native void WifiData_setCenterFreq1(long jarg1, WifiData jarg1_, int jarg2);
public final static native int WifiData_getCenterFreq1(long jarg1, WifiData jarg1_);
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
public final static native long ZoneChangeConfirmationRequest_newZone_get(long jarg1, ZoneChangeConfirmationRequest jarg1_);
public final static native void ZoneChangeConfirmationRequest_newZone_set(long jarg1, ZoneChangeConfirmationRequest jarg1_, long jarg2, Zone jarg2_);
public final static native long ZoneChangeConfirmationRequest_prevZone_get(long jarg1, ZoneChangeConfirmationRequest jarg1_);
public final static native void ZoneChangeConfirmationRequest_prevZone_set(long jarg1, ZoneChangeConfirmationRequest jarg1_, long jarg2, Zone jarg2_);
public final static native long ZoneChangeConfirmationResponse_timerElapsedZone_get(long jarg1, ZoneChangeConfirmationResponse jarg1_);
public final static native void ZoneChangeConfirmationResponse_timerElapsedZone_set(long jarg1, ZoneChangeConfirmationResponse jarg1_, long jarg2, Zone jarg2_);
public final static native long ZoneChangeConfirmationResponse_confirmedZone_get(long jarg1, ZoneChangeConfirmationResponse jarg1_);
public final static native void ZoneChangeConfirmationResponse_confirmedZone_set(long jarg1, ZoneChangeConfirmationResponse jarg1_, long jarg2, Zone jarg2_);
/**
 * Each id has a has-test, since an int cannot mark absence.
 */
public final static native boolean Zone_hasPropertyId(long jarg1, Zone jarg1_);
public final static native int Zone_getPropertyId(long jarg1, Zone jarg1_);
public final static native boolean Zone_hasBuildingId(long jarg1, Zone jarg1_);
public final static native int Zone_getBuildingId(long jarg1, Zone jarg1_);
public final static native boolean Zone_hasFloorId(long jarg1, Zone jarg1_);
public final static native int Zone_getFloorId(long jarg1, Zone jarg1_);
public final static native long Zone_IZone_GetInterfaceCPtr(long jarg1);
public final static native long Zone_clone(long jarg1, IZone jarg1_);
public final static native void delete_Zone(long jarg1);
public final static native long new_Accuracy__SWIG_0(float jarg1, float jarg2, float jarg3);
public final static native long new_Accuracy__SWIG_1(float jarg1, float jarg2);
public final static native long new_Accuracy__SWIG_2(float jarg1);
public final static native int kNoError_get();
public final static native int kUnknownInputType_get();
public final static native int kUnreliableData_get();
public final static native int kAlwaysDisable_get();
public final static native int kMissingInertialSensors_get();
public final static native int kMissingBarometer_get();
public final static native int kAr_get();
public final static native int kUser_get();
/**
 * new_ returns an address; each address is deleted at most once.
 */
public final static native long new_AnalyticsBundleContent();
public final static native void delete_AnalyticsBundleContent(long jarg1);
public final static native long new_BleAdHocProp();
public final static native void delete_BleAdHocProp(long jarg1);
/**
 * Count-and-value constructor: (3, x) gives three copies.
 */
public final static native long new_BleDataVector__SWIG_0();
public final static native long new_BleDataVector__SWIG_1(long jarg1, BleDataVector jarg1_);
public final static native long new_BleDataVector__SWIG_2(int jarg1, long jarg2, BleData jarg2_);
public final static native void delete_BleDataVector(long jarg1);
public final static native long new_BleData__SWIG_0();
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
public final static native long new_BuildingPolylines();
public final static native long new_BuildingEntrances();
public final static native void delete_BuildingEntrances(long jarg1);
public final static native long new_BuildingInfoMap__SWIG_0();
public final static native long new_BuildingInfoMap__SWIG_1(long jarg1, BuildingInfoMap jarg1_);
public final static native void delete_BuildingInfoMap(long jarg1);
public final static native long new_ByteArray__SWIG_0();
public final static native long new_ByteArray__SWIG_1(long jarg1, ByteArray jarg1_);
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
public final static native long new_CharVector__SWIG_2(int jarg1, char jarg2);
public final static native void delete_CharVector(long jarg1);
public final static native long new_Colour__SWIG_0();
public final static native long new_Colour__SWIG_1(short jarg1, short jarg2, short jarg3, short jarg4);
public final static native long new_Colour__SWIG_2(long jarg1, Colour jarg1_, float jarg2);
public final static native long new_Colour__SWIG_3(long jarg1, Colour jarg1_);
public final static native void delete_Colour(long jarg1);
public final static native long new_CppBuildingData();
public final static native void delete_CppBuildingData(long jarg1);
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
 * Destructors take only the address.
 */
public final static native void delete_BuildingDataUtils(long jarg1);
public final static native void delete_BuildingDataUtilsUI(long jarg1);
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
public final static native void delete_CalvitiaPositioningCpp(long jarg1);
public final static native void delete_MarketingDataCallback(long jarg1);
public final static native void delete_Mercator(long jarg1);
public final static native void delete_MercatorTime(long jarg1);
public final static native void delete_MercatorTime_Builder(long jarg1);
public final static native void delete_MercatorZone(long jarg1);
public final static native void delete_MercatorZone_Builder(long jarg1);
public final static native void delete_MobileAnalyticsManager(long jarg1);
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

  /*
   * JNI entry points of the C++ wrapper types. Each constructor factory creates
   * the native object and returns its pointer.
   */
  public final static native long new_Mercator__SWIG_0();
  public final static native long new_Mercator__SWIG_1(long jarg1, Mercator jarg1_);
  public final static native long new_Mercator__SWIG_2(double jarg1, double jarg2);
  public final static native long new_Mercator__SWIG_3(double jarg1, double jarg2, double jarg3);

  public final static native long new_Zone__SWIG_0();
  public final static native long new_Zone__SWIG_1(long jarg1, Zone jarg1_);
  public final static native long new_Zone__SWIG_2(int jarg1, int jarg2, int jarg3);

  public final static native long new_Node__SWIG_0();
  public final static native long new_Node__SWIG_1(long jarg1, Node jarg1_);

  /**
   * Position builder and thirteen constructors, chosen by parameter list.
   */
  public final static native long new_Position_Builder();
  public final static native long new_Position__SWIG_0();
  public final static native long new_Position__SWIG_1(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, double jarg6, float jarg7, float jarg8, float jarg9, double jarg10);
  public final static native long new_Position__SWIG_2(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, float jarg6, double jarg7);
  public final static native long new_Position__SWIG_3(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, double jarg6, float jarg7, double jarg8);
  public final static native long new_Position__SWIG_4(long jarg1, IZone jarg1_, double jarg2, double jarg3, float jarg4, double jarg5);
  public final static native long new_Position__SWIG_5(long jarg1, IZone jarg1_, double jarg2, double jarg3, double jarg4, float jarg5, double jarg6);
  public final static native long new_Position__SWIG_6(long jarg1, IZone jarg1_, long jarg2, IPoint jarg2_, float jarg3, double jarg4);
  public final static native long new_Position__SWIG_7(long jarg1, IZone jarg1_, long jarg2, IPoint jarg2_, long jarg3, IAccuracyTime jarg3_);
  public final static native long new_Position__SWIG_8(long jarg1, IMercatorZone jarg1_, long jarg2, IAccuracyTime jarg2_);
  public final static native long new_Position__SWIG_9(long jarg1, IMercatorZone jarg1_, float jarg2, double jarg3);
  public final static native long new_Position__SWIG_10(long jarg1, IZone jarg1_, long jarg2, IMercatorTime jarg2_);
  public final static native long new_Position__SWIG_11(int jarg1, int jarg2, int jarg3, long jarg4, IMercatorTime jarg4_);
  public final static native long new_Position__SWIG_12(long jarg1, Position jarg1_);

  public final static native long new_Trajectory__SWIG_0();
  public final static native long new_Trajectory__SWIG_1(long jarg1, Trajectory jarg1_);
  public final static native long new_Trajectory__SWIG_2(long jarg1, PositionVector jarg1_);

  public final static native long new_PolygonHighlight__SWIG_0();
  public final static native long new_PolygonHighlight__SWIG_1(long jarg1, PolygonHighlight jarg1_);

  public final static native long new_PropertyPoints();
  public final static native long new_PropertyPolygons();
  public final static native long new_PropertyPolylines();
  public final static native long new_PropertyEntities();
  public final static native long new_CppFloorInfo(long jarg1, CppBuildingInfo jarg1_, int jarg2);

  public final static native long new_CppPropertyData();
  public final static native long new_CppPropertyInfo();
  public final static native long new_CppPropertyInfo_CppMapStyle();

  public final static native long new_Timestamp__SWIG_0();
  public final static native long new_Timestamp__SWIG_1(long jarg1, Timestamp jarg1_);
  public final static native long new_Timestamp__SWIG_2(double jarg1);

  public final static native long new_CppEntity__SWIG_1(long jarg1, CppEntity jarg1_);

  public final static native long new_IntHashSet__SWIG_0();
  public final static native long new_IntHashSet__SWIG_1(long jarg1, IntHashSet jarg1_);

  public final static native long new_StringHashSet__SWIG_0();
  public final static native long new_StringHashSet__SWIG_1(long jarg1, StringHashSet jarg1_);

  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native long new_IntVector__SWIG_2(int jarg1, int jarg2);
  public final static native void delete_IntVector(long jarg1);

  public final static native long new_FloatVector__SWIG_0();
  public final static native long new_FloatVector__SWIG_1(long jarg1, FloatVector jarg1_);
  public final static native long new_FloatVector__SWIG_2(int jarg1, float jarg2);
  public final static native void delete_FloatVector(long jarg1);

  public final static native long new_DoubleVector__SWIG_0();
  public final static native long new_DoubleVector__SWIG_1(long jarg1, DoubleVector jarg1_);
  public final static native long new_DoubleVector__SWIG_2(int jarg1, double jarg2);
  public final static native void delete_DoubleVector(long jarg1);

  public final static native long new_IntVectorVector__SWIG_0();
  public final static native long new_IntVectorVector__SWIG_1(long jarg1, IntVectorVector jarg1_);
  public final static native long new_IntVectorVector__SWIG_2(int jarg1, long jarg2, IntVector jarg2_);
  public final static native void delete_IntVectorVector(long jarg1);

  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);
  public final static native void delete_StringVector(long jarg1);

  public final static native long new_PositionVector__SWIG_0();
  public final static native long new_PositionVector__SWIG_1(long jarg1, PositionVector jarg1_);
  public final static native long new_PositionVector__SWIG_2(int jarg1, long jarg2, Position jarg2_);
  public final static native void delete_PositionVector(long jarg1);

  public final static native long new_TrajectoryVector__SWIG_0();
  public final static native long new_TrajectoryVector__SWIG_1(long jarg1, TrajectoryVector jarg1_);
  public final static native long new_TrajectoryVector__SWIG_2(int jarg1, long jarg2, Trajectory jarg2_);
  public final static native void delete_TrajectoryVector(long jarg1);

  public final static native long new_HeatMapItemVector__SWIG_0();
  public final static native long new_HeatMapItemVector__SWIG_1(long jarg1, HeatMapItemVector jarg1_);
  public final static native long new_HeatMapItemVector__SWIG_2(int jarg1, long jarg2, HeatMapItem jarg2_);
  public final static native void delete_HeatMapItemVector(long jarg1);

  public final static native long new_MercatorVector__SWIG_0();
  public final static native long new_MercatorVector__SWIG_1(long jarg1, MercatorVector jarg1_);
  public final static native long new_MercatorVector__SWIG_2(int jarg1, long jarg2, Mercator jarg2_);
  public final static native void delete_MercatorVector(long jarg1);

  public final static native long new_MercatorVectorVector__SWIG_0();
  public final static native long new_MercatorVectorVector__SWIG_1(long jarg1, MercatorVectorVector jarg1_);
  public final static native long new_MercatorVectorVector__SWIG_2(int jarg1, long jarg2, MercatorVector jarg2_);
  public final static native void delete_MercatorVectorVector(long jarg1);

  public final static native long new_EntityMap__SWIG_0();
  public final static native long new_EntityMap__SWIG_1(long jarg1, EntityMap jarg1_);

  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_);

  public final static native long new_IntStringMap__SWIG_0();
  public final static native long new_IntStringMap__SWIG_1(long jarg1, IntStringMap jarg1_);

  public final static native long new_DistanceTimeMap__SWIG_0();
  public final static native long new_DistanceTimeMap__SWIG_1(long jarg1, DistanceTimeMap jarg1_);

  public final static native long new_PropertyInfoMap__SWIG_0();
  public final static native long new_PropertyInfoMap__SWIG_1(long jarg1, PropertyInfoMap jarg1_);

  public final static native long new_FloorInfoMap__SWIG_0();
  public final static native long new_FloorInfoMap__SWIG_1(long jarg1, FloorInfoMap jarg1_);

  public final static native long new_FloorPointsMap__SWIG_0();
  public final static native long new_FloorPointsMap__SWIG_1(long jarg1, FloorPointsMap jarg1_);

  public final static native long new_FloorPolygonsMap__SWIG_0();
  public final static native long new_FloorPolygonsMap__SWIG_1(long jarg1, FloorPolygonsMap jarg1_);

  public final static native long new_FloorPolylinesMap__SWIG_0();
  public final static native long new_FloorPolylinesMap__SWIG_1(long jarg1, FloorPolylinesMap jarg1_);

  public final static native long new_PointMap__SWIG_0();
  public final static native long new_PointMap__SWIG_1(long jarg1, PointMap jarg1_);

  public final static native long new_PolygonMap__SWIG_0();
  public final static native long new_PolygonMap__SWIG_1(long jarg1, PolygonMap jarg1_);

  public final static native long new_PolylineMap__SWIG_0();
  public final static native long new_PolylineMap__SWIG_1(long jarg1, PolylineMap jarg1_);

  public final static native long new_PositionVectorMap__SWIG_0();
  public final static native long new_PositionVectorMap__SWIG_1(long jarg1, PositionVectorMap jarg1_);

  public final static native long new_CppWaypoint_VectorBuilder();

  public final static native long new_WifiData__SWIG_0();
  public final static native long new_WifiData__SWIG_1(long jarg1, WifiData jarg1_);
  public final static native long new_WifiData__SWIG_2(String jarg1, String jarg2, float jarg3);
  public final static native long new_WifiData__SWIG_3(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5);
  public final static native long new_WifiData__SWIG_4(String jarg1, String jarg2, float jarg3, int jarg4);
  public final static native long new_WifiData__SWIG_5(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5, int jarg6);
  public final static native long new_WifiData__SWIG_6(String jarg1, String jarg2, float jarg3, int jarg4, int jarg5, int jarg6, int jarg7);
  public final static native long new_WifiData__SWIG_7(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9);

  public final static native long new_ObjectDataMap__SWIG_0();
  public final static native long new_ObjectDataMap__SWIG_1(long jarg1, ObjectDataMap jarg1_);

  public final static native long new_EntityZoneVector__SWIG_0();
  public final static native long new_EntityZoneVector__SWIG_1(long jarg1, EntityZoneVector jarg1_);
  public final static native long new_EntityZoneVector__SWIG_2(int jarg1, long jarg2, CppEntityZone jarg2_);
  public final static native void delete_EntityZoneVector(long jarg1);

  public final static native long new_EntityZoneDistanceVector__SWIG_0();
  public final static native long new_EntityZoneDistanceVector__SWIG_1(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native long new_EntityZoneDistanceVector__SWIG_2(int jarg1, long jarg2, CppEntityZoneDistance jarg2_);
  public final static native void delete_EntityZoneDistanceVector(long jarg1);

  public final static native long new_MercatorTimeVector__SWIG_0();
  public final static native long new_MercatorTimeVector__SWIG_1(long jarg1, MercatorTimeVector jarg1_);
  public final static native long new_MercatorTimeVector__SWIG_2(int jarg1, long jarg2, MercatorTime jarg2_);
  public final static native void delete_MercatorTimeVector(long jarg1);

  public final static native long new_MercatorZoneVector__SWIG_0();
  public final static native long new_MercatorZoneVector__SWIG_1(long jarg1, MercatorZoneVector jarg1_);
  public final static native long new_MercatorZoneVector__SWIG_2(int jarg1, long jarg2, MercatorZone jarg2_);
  public final static native void delete_MercatorZoneVector(long jarg1);

  public final static native long new_WifiDataVector__SWIG_0();
  public final static native long new_WifiDataVector__SWIG_1(long jarg1, WifiDataVector jarg1_);
  public final static native long new_WifiDataVector__SWIG_2(int jarg1, long jarg2, WifiData jarg2_);
  public final static native void delete_WifiDataVector(long jarg1);

  /**
   * Float-then-double parameters match the two members.
   */
  public final static native long new_DistanceTime__SWIG_0();
  public final static native long new_DistanceTime__SWIG_1(long jarg1, DistanceTime jarg1_);
  public final static native long new_DistanceTime__SWIG_2(float jarg1, double jarg2);

  public final static native long new_CppRouteNode__SWIG_0();
  public final static native long new_CppRouteNode__SWIG_1(long jarg1, CppRouteNode jarg1_);

  public final static native long new_CppRouteSegment__SWIG_0();
  public final static native long new_CppRouteSegment__SWIG_1(long jarg1, CppRouteSegment jarg1_);

  public final static native long new_CppRoute__SWIG_0();
  public final static native long new_CppRoute__SWIG_1(long jarg1, CppRoute jarg1_);

  public final static native long new_CppRouteUserProgress__SWIG_0();
  public final static native long new_CppRouteUserProgress__SWIG_1(long jarg1, CppRouteUserProgress jarg1_);
  public final static native long new_CppRouteUserProgress__SWIG_2(int jarg1, int jarg2, int jarg3, long jarg4, DistanceTime jarg4_, long jarg5, DistanceTime jarg5_, long jarg6, DistanceTime jarg6_, long jarg7, CppRoute jarg7_);

  public final static native long new_CppRouteRequest_Builder();
  public final static native long new_CppRouteRequest__SWIG_0();
  public final static native long new_CppRouteRequest__SWIG_1(long jarg1, CppRouteRequest jarg1_);

  public final static native long new_CppRouteResponse();

  public final static native long new_CppWaypoint_Builder();

  public final static native long new_CppRouteNodeVector__SWIG_0();
  public final static native long new_CppRouteNodeVector__SWIG_1(long jarg1, CppRouteNodeVector jarg1_);
  public final static native long new_CppRouteNodeVector__SWIG_2(int jarg1, long jarg2, CppRouteNode jarg2_);
  public final static native void delete_CppRouteNodeVector(long jarg1);

  public final static native long new_CppRouteSegmentVector__SWIG_0();
  public final static native long new_CppRouteSegmentVector__SWIG_1(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native long new_CppRouteSegmentVector__SWIG_2(int jarg1, long jarg2, CppRouteSegment jarg2_);
  public final static native void delete_CppRouteSegmentVector(long jarg1);

  public final static native long new_CppRouteVector__SWIG_0();
  public final static native long new_CppRouteVector__SWIG_1(long jarg1, CppRouteVector jarg1_);
  public final static native long new_CppRouteVector__SWIG_2(int jarg1, long jarg2, CppRoute jarg2_);
  public final static native void delete_CppRouteVector(long jarg1);

  public final static native long new_CppWaypointVector__SWIG_0();
  public final static native long new_CppWaypointVector__SWIG_1(long jarg1, CppWaypointVector jarg1_);
  public final static native long new_CppWaypointVector__SWIG_2(int jarg1, long jarg2, CppWaypoint jarg2_);
  public final static native void delete_CppWaypointVector(long jarg1);

  public final static native long new_ParsedBuildingDataItemVector__SWIG_0();
  public final static native long new_ParsedBuildingDataItemVector__SWIG_1(long jarg1, ParsedBuildingDataItemVector jarg1_);
  public final static native long new_ParsedBuildingDataItemVector__SWIG_2(int jarg1, long jarg2, ParsedBuildingDataItem jarg2_);
  public final static native void delete_ParsedBuildingDataItemVector(long jarg1);

  public final static native long new_ParsedPropertyDataItemVector__SWIG_0();
  public final static native long new_ParsedPropertyDataItemVector__SWIG_1(long jarg1, ParsedPropertyDataItemVector jarg1_);
  public final static native long new_ParsedPropertyDataItemVector__SWIG_2(int jarg1, long jarg2, ParsedPropertyDataItem jarg2_);
  public final static native void delete_ParsedPropertyDataItemVector(long jarg1);

  public final static native long new_ValTimeVector__SWIG_0();
  public final static native long new_ValTimeVector__SWIG_1(long jarg1, ValTimeVector jarg1_);
  public final static native long new_ValTimeVector__SWIG_2(int jarg1, long jarg2, ValTime jarg2_);
  public final static native void delete_ValTimeVector(long jarg1);

  public final static native long new_IntVal(int jarg1);
  public final static native long new_StringVal(String jarg1);
  public final static native long new_ValTime__SWIG_0();
  public final static native long new_ValTime__SWIG_1(float jarg1, double jarg2);
  public final static native long new_ValTime__SWIG_2(long jarg1, ValTime jarg1_);

  public final static native long new_FloorPoints();
  public final static native long new_FloorPolylines();

  public final static native long new_SelectNearbyEntityList();

  public final static native long new_LatLng__SWIG_0();
  public final static native long new_LatLng__SWIG_1(double jarg1, double jarg2);

  public final static native long new_WifiConnectivityState__SWIG_0();
  public final static native long new_WifiConnectivityState__SWIG_1(boolean jarg1, String jarg2);
  public final static native long new_WifiConnectivityState__SWIG_2(boolean jarg1, String jarg2, double jarg3);
  public final static native long new_WifiConnectivityState__SWIG_3(boolean jarg1, String jarg2, double jarg3, int jarg4);
  public final static native long new_WifiConnectivityState__SWIG_4(long jarg1, WifiConnectivityState jarg1_, double jarg2);
  public final static native long new_WifiConnectivityStateVector__SWIG_0();
  public final static native long new_WifiConnectivityStateVector__SWIG_1(long jarg1, WifiConnectivityStateVector jarg1_);
  public final static native long new_WifiConnectivityStateVector__SWIG_2(int jarg1, long jarg2, WifiConnectivityState jarg2_);
  public final static native void delete_WifiConnectivityStateVector(long jarg1);

  public final static native long new_UnsignedCharVector__SWIG_0();
  public final static native long new_UnsignedCharVector__SWIG_1(long jarg1, UnsignedCharVector jarg1_);
  public final static native long new_UnsignedCharVector__SWIG_2(int jarg1, short jarg2);
  public final static native void delete_UnsignedCharVector(long jarg1);

  /**
   * CppRouteOptions with two, five or six booleans.
   */
  public final static native long new_CppRouteOptions__SWIG_0();
  public final static native long new_CppRouteOptions__SWIG_1(long jarg1, CppRouteOptions jarg1_);
  public final static native long new_CppRouteOptions__SWIG_2(boolean jarg1, boolean jarg2);
  public final static native long new_CppRouteOptions__SWIG_3(boolean jarg1, boolean jarg2, boolean jarg3, boolean jarg4, boolean jarg5);
  public final static native long new_CppRouteOptions__SWIG_4(boolean jarg1, boolean jarg2, boolean jarg3, boolean jarg4, boolean jarg5, boolean jarg6);

  public final static native long new_MercatorZone_Builder();

  public final static native long new_MercatorTime_Builder();
  public final static native long new_MercatorTime__SWIG_0();
  public final static native long new_MercatorTime__SWIG_1(long jarg1, MercatorTime jarg1_);
  public final static native long new_MercatorTime__SWIG_2(double jarg1, double jarg2);
  public final static native long new_MercatorTime__SWIG_3(long jarg1, IPoint jarg1_, float jarg2);
  public final static native long new_MercatorTime__SWIG_4(double jarg1, double jarg2, float jarg3);
  public final static native long new_MercatorTime__SWIG_5(long jarg1, IPoint jarg1_, float jarg2, double jarg3);
  public final static native long new_MercatorTime__SWIG_6(double jarg1, double jarg2, float jarg3, double jarg4);
  public final static native long new_MercatorTime__SWIG_7(long jarg1, IPoint jarg1_, long jarg2, IAccuracyTime jarg2_);

  public final static native long new_CppMapPoint();

  public final static native long new_CppMapPolyline();

  public final static native long new_MercatorZone__SWIG_0();
  public final static native long new_MercatorZone__SWIG_1(long jarg1, MercatorZone jarg1_);
  public final static native long new_MercatorZone__SWIG_2(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5);
  public final static native long new_MercatorZone__SWIG_3(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, double jarg6);
  public final static native long new_MercatorZone__SWIG_4(int jarg1, int jarg2, int jarg3, long jarg4, IPoint jarg4_);
  public final static native long new_MercatorZone__SWIG_5(long jarg1, IZone jarg1_, long jarg2, IPoint jarg2_);
  public final static native long new_MercatorZone__SWIG_6(long jarg1, IZone jarg1_, double jarg2, double jarg3);
  public final static native long new_MercatorZone__SWIG_7(long jarg1, IZone jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native long new_MercatorZone__SWIG_8(long jarg1, IMercatorZone jarg1_);

  public final static native long new_CppFloorLocationCriteria(int jarg1);
  public final static native long new_CppFloorLocationCriteria_Builder(int jarg1);

  public final static native long new_CppPropertyLocationCriteria(int jarg1);
  public final static native long new_CppPropertyLocationCriteria_Builder(int jarg1);

  public final static native long new_CppGeofenceTrigger(int jarg1, String jarg2);
  public final static native long new_CppGeofenceTrigger_Builder(int jarg1, String jarg2);

  public final static native long new_CppGeofenceTriggers__SWIG_0();
  public final static native long new_CppGeofenceTriggers__SWIG_1(long jarg1, CppGeofenceTriggers jarg1_);
  public final static native long new_CppGeofenceTriggers__SWIG_2(int jarg1, long jarg2, CppGeofenceTrigger jarg2_);
  public final static native void delete_CppGeofenceTriggers(long jarg1);

  public final static native long new_CppPoiVicinityLocationCriteria();
  public final static native long new_CppPoiVicinityLocationCriteria_Builder();

  public final static native long new_FloorHeatMap(int jarg1, int jarg2, int jarg3);
  public final static native long new_FloorHeatMapMap__SWIG_0();
  public final static native long new_FloorHeatMapMap__SWIG_1(long jarg1, FloorHeatMapMap jarg1_);

  public final static native long new_CppRoutingManager();

  public final static native long new_DeveloperOptionParams_Config();
  public final static native long new_DeveloperOptionParams_Processing();
  public final static native long new_DeveloperOptionParams_RssSmoothing();
  public final static native long new_DeveloperOptionParams_RssProcessing();
  public final static native long new_DeveloperOptionParams_Sources();
  public final static native long new_DeveloperOptionParams_Fusion();
  public final static native long new_DeveloperOptionParams_BleAdhoc();
  public final static native long new_DeveloperOptionParams_Visualizations();
  public final static native long new_DeveloperOptionParams_Toasts();
  public final static native long new_DeveloperOptionParams();

  public final static native long new_RssConstantParams(int jarg1, int jarg2, float jarg3, float jarg4, int jarg5, float jarg6, float jarg7);

  public final static native long new_MobileAnalyticsManager();

  public final static native long new_LicenceManager();

  public final static native long new_MapPackageManager();

  public final static native long new_CalvitiaPositioningCpp();

  /**
   * Callback factories; director_connect then links the Java object.
   */
  public final static native long new_NativeSelectNearbyEntityListCallback();

  public final static native long new_NativeDatabaseCallback();

  public final static native long new_NativeBuildingDataCallback();

  public final static native long new_NativePropertyDataCallback();

  public final static native long new_NativePositioningCallback();

  public final static native long new_NativeAnalyticsCallback();

  public final static native long new_NativeAnalyticsSessionCallback();

  public final static native long new_NativeCalibrationCallback();

  public final static native long new_NativeCppInternalStateCallback();

  public final static native long new_NativeAlertEventCallback();

  public final static native long new_NativeMarketingEventCallback();

  public final static native long new_NativeNearbyLocationChangeCallback();

  public final static native long new_NativeZoneChangeConfirmationCallback();

  public final static native long new_NativeBearingCallback();

  public final static native long new_NativeRouteRequestCallback();

  public final static native long new_NativeRouteStatusCallback();

  public final static native long new_NativeLicenceRetrievalCallback();

  public final static native long new_NativeLicenceStatusCallback();

  public final static native long new_NativeNetworkCallback();

  public final static native long new_NativeValidBlueDotCallback();

  public final static native long new_NativeTestingModuleCallback();

  public final static native long new_NativeCalvitiaInitializationCallback();

  public final static native long new_NativeBleAdHocCallback();

  public final static native long new_NativeMobileAnalyticsCallback();

  public final static native long new_NativeWirelessCallback();

  public final static native long new_NativeInertialSensorCallback();

  public final static native long new_NativeGeofenceCallback();

  public final static native long new_ParsedPropertyDataItem();

  public final static native long new_ParsedPropertyDataResponse();

  public final static native long new_ParsedBuildingDataItem();

  public final static native long new_ParsedBuildingDataResponse();

  public final static native long new_ZoneChangeConfirmationResponse();

  /**
   * Called only from the static initialiser.
   */
  private final static native void swig_module_init();

}
