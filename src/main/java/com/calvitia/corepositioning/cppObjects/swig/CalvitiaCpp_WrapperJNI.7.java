package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Raw JNI entry points for the native positioning library. Every instance method takes the native
 * object address as a long, followed by the Java wrapper that owns it. Passing the wrapper keeps
 * it reachable for the whole native call, so its finalizer cannot free the address mid-call.
 * Callers must never pass an address whose wrapper has already been deleted. Each name is matched
 * to a native symbol by package, class and method, so renaming a method, this class or its package
 * breaks the link at call time.
 */
public class CalvitiaCpp_WrapperJNI {

  /**
   * The suffixes __SWIG_0 and __SWIG_1 tell apart native overloads with the same name. They differ
   * only in argument count, here one float against two.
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
   * Turns a wrapper's stored address into the address of the interface it implements. Methods that
   * take the interface must receive this converted value, not the raw address of the implementing
   * object.
   */
  public final static native long ITimestampSwigImpl_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native double ITimestampSwigImpl_getTimestamp(long jarg1, ITimestamp jarg1_);
  public final static native void ITimestampSwigImpl_setTimestamp(long jarg1, ITimestamp jarg1_, double jarg2);
  /**
   * An editable zone has two interface views, the editable one and the read-only zone. Use the
   * matching conversion for the interface being called through.
   */
  public final static native long IZoneEditableSwigImpl_IZoneEditable_GetInterfaceCPtr(long jarg1);
  public final static native long IZoneEditableSwigImpl_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int IZoneEditableSwigImpl_getFloorId(long jarg1, IZoneEditable jarg1_);
  public final static native int IZoneEditableSwigImpl_getBuildingId(long jarg1, IZoneEditable jarg1_);
  public final static native int IZoneEditableSwigImpl_getPropertyId(long jarg1, IZoneEditable jarg1_);
  public final static native void IZoneEditableSwigImpl_setFloorId(long jarg1, IZoneEditable jarg1_, int jarg2);
  public final static native void IZoneEditableSwigImpl_setBuildingId(long jarg1, IZoneEditable jarg1_, int jarg2);
  public final static native void IZoneEditableSwigImpl_setPropertyId(long jarg1, IZoneEditable jarg1_, int jarg2);
  public final static native long IZoneSwigImpl_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int IZoneSwigImpl_getFloorId(long jarg1, IZone jarg1_);
  public final static native int IZoneSwigImpl_getBuildingId(long jarg1, IZone jarg1_);
  public final static native int IZoneSwigImpl_getPropertyId(long jarg1, IZone jarg1_);
  public final static native boolean IntHashSetIterator_hasNext(long jarg1, IntHashSetIterator jarg1_);
  public final static native int IntHashSetIterator_next(long jarg1, IntHashSetIterator jarg1_);
  public final static native void IntHashSet_clear(long jarg1, IntHashSet jarg1_);
  public final static native boolean IntHashSet_containsKey(long jarg1, IntHashSet jarg1_, int jarg2);
  public final static native boolean IntHashSet_empty(long jarg1, IntHashSet jarg1_);
  /**
   * Size comes back as a Java long because the native size type is unsigned and may be wider than
   * an int.
   */
  public final static native long IntHashSet_size(long jarg1, IntHashSet jarg1_);
  public final static native void IntHashSet_insert(long jarg1, IntHashSet jarg1_, int jarg2);
  public final static native boolean IntHashSet_remove(long jarg1, IntHashSet jarg1_, int jarg2);
  /**
   * Merges the second set into the first. Both sets pass as address plus wrapper, so both stay
   * reachable during the call.
   */
  public final static native void IntHashSet_unionWith(long jarg1, IntHashSet jarg1_, long jarg2, IntHashSet jarg2_);
  /**
   * Returns the address of a new native iterator. The Java side wraps it, and ownership follows
   * the wrapper the caller builds.
   */
  public final static native long IntHashSet_getIterator(long jarg1, IntHashSet jarg1_);
  public final static native int IntStringMapIterator_getKey(long jarg1, IntStringMapIterator jarg1_);
  /**
   * The value comes back as a native address, not a Java string. It is only valid as long as the
   * map that owns it.
   */
  public final static native long IntStringMapIterator_getValue(long jarg1, IntStringMapIterator jarg1_);
  public final static native boolean IntStringMapIterator_hasNext(long jarg1, IntStringMapIterator jarg1_);
  /**
   * This iterator moves with next() and reads the current entry with getKey/getValue. The int set
   * iterator instead returns the element from next() itself.
   */
  public final static native void IntStringMapIterator_next(long jarg1, IntStringMapIterator jarg1_);
  public final static native void IntStringMapIterator_reset(long jarg1, IntStringMapIterator jarg1_);
  /**
   * Returns an address into the map's storage. How a missing key is reported is decided natively
   * and cannot be seen here.
   */
  public final static native long IntStringMap_get(long jarg1, IntStringMap jarg1_, int jarg2);
  public final static native boolean IntStringMap_empty(long jarg1, IntStringMap jarg1_);
  public final static native boolean IntStringMap_containsKey(long jarg1, IntStringMap jarg1_, int jarg2);
  public final static native long IntStringMap_size(long jarg1, IntStringMap jarg1_);
  public final static native long IntStringMap_getIterator(long jarg1, IntStringMap jarg1_);
  /**
   * The do* functions back the java.util.AbstractList methods of the vector wrapper. Indexes are
   * ints, and range checks happen on the native side.
   */
  public final static native long IntVectorVector_doGet(long jarg1, IntVectorVector jarg1_, int jarg2);
  /**
   * Replaces the element at the index and returns the address of the previous value.
   */
  public final static native long IntVectorVector_doSet(long jarg1, IntVectorVector jarg1_, int jarg2, long jarg3, IntVector jarg3_);
  public final static native void IntVectorVector_doAdd__SWIG_0(long jarg1, IntVectorVector jarg1_, long jarg2, IntVector jarg2_);
  /**
   * Overload that inserts at a given index instead of appending.
   */
  public final static native void IntVectorVector_doAdd__SWIG_1(long jarg1, IntVectorVector jarg1_, int jarg2, long jarg3, IntVector jarg3_);
  public final static native long IntVectorVector_doRemove(long jarg1, IntVectorVector jarg1_, int jarg2);
  public final static native int IntVectorVector_doSize(long jarg1, IntVectorVector jarg1_);
  /**
   * Removes the half-open range from the first index up to, but not including, the second.
   */
  public final static native void IntVectorVector_doRemoveRange(long jarg1, IntVectorVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVectorVector_clear(long jarg1, IntVectorVector jarg1_);
  /**
   * Capacity passes as a long for the same unsigned size reason as IntHashSet_size.
   */
  public final static native void IntVectorVector_reserve(long jarg1, IntVectorVector jarg1_, long jarg2);
  public final static native long IntVectorVector_capacity(long jarg1, IntVectorVector jarg1_);
  public final static native boolean IntVectorVector_isEmpty(long jarg1, IntVectorVector jarg1_);
  public final static native int IntVector_doGet(long jarg1, IntVector jarg1_, int jarg2);
  /**
   * Returns the value that was replaced at the index.
   */
  public final static native int IntVector_doSet(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVector_doAdd__SWIG_0(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_doAdd__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  /**
   * Returns the removed int.
   */
  public final static native int IntVector_doRemove(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doSize(long jarg1, IntVector jarg1_);
  public final static native void IntVector_doRemoveRange(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native double LatLng_getLatitude(long jarg1, LatLng jarg1_);
  public final static native void LatLng_setLatitude(long jarg1, LatLng jarg1_, double jarg2);
  public final static native double LatLng_getLongitude(long jarg1, LatLng jarg1_);
  public final static native void LatLng_setLongitude(long jarg1, LatLng jarg1_, double jarg2);
  public final static native String LicenceManager_getLicenceId(long jarg1, LicenceManager jarg1_);
  /**
   * Static accessor with no instance arguments. It returns the address of the shared native
   * manager.
   */
  public final static native long MapDataManager_getInstance();
  public final static native long MapDataManager_getAllPropertyIds(long jarg1, MapDataManager jarg1_);
  public final static native long MapDataManager_getCachedPropertyIds(long jarg1, MapDataManager jarg1_);
  public final static native long MapDataManager_getCachedPropertyInfos(long jarg1, MapDataManager jarg1_);
  public final static native int MapDataManager_getBuildingIdByFloorId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native int MapDataManager_getPropertyIdByBuildingId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native int MapDataManager_getPropertyIdByFloorId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getPropertyInfos(long jarg1, MapDataManager jarg1_);
  /**
   * The callback travels as an address plus its Java wrapper, like any other object. The shown
   * code does not tell when the callback runs, so callers should keep the wrapper referenced until
   * it has fired rather than relying on this call alone.
   */
  public final static native void MapDataManager_getOrDownloadPropertyDataAsync(long jarg1, MapDataManager jarg1_, int jarg2, long jarg3, NativePropertyDataCallback jarg3_);
  /**
   * Synchronous counterpart of the asynchronous call above. It blocks until the native side
   * returns the data address.
   */
  public final static native long MapDataManager_getOrDownloadPropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getCachedPropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getCachedPropertyInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native void MapDataManager_updateCachePropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native void MapDataManager_unloadPropertyData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getOrDownloadBuildingDataUi(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getCachedBuildingDataUi(long jarg1, MapDataManager jarg1_, int jarg2);
  /**
   * Same callback pattern as the asynchronous property download: an address plus its wrapper for
   * the building data callback.
   */
  public final static native void MapDataManager_getBuildingDataUiAsync(long jarg1, MapDataManager jarg1_, int jarg2, long jarg3, NativeBuildingDataCallback jarg3_);
  public final static native void MapDataManager_updateCacheBuildingData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native void MapDataManager_unloadBuildingData(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getFloorInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getPropertyInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getBuildingInfo(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getZoneByFloorId(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native long MapDataManager_getBuildingInfoMap(long jarg1, MapDataManager jarg1_, int jarg2);
  public final static native int MapPackageManager_getPackageStatus(long jarg1, MapPackageManager jarg1_, int jarg2);
  public final static native void MapPackageManager_updatePackageStatus(long jarg1, MapPackageManager jarg1_, int jarg2, int jarg3);
  public final static native void MapPackageManager_mergePackage(long jarg1, MapPackageManager jarg1_, String jarg2, int jarg3);
  public final static native void MapPackageManager_setBaseMapLayer(long jarg1, MapPackageManager jarg1_, String jarg2);
  public final static native void CalvitiaPositioningCpp_initialize(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Strings are converted to native strings during the call, so Java keeps no link to them
   * afterwards.
   */
  public final static native void CalvitiaPositioningCpp_setDeviceType(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, String jarg3, int jarg4);
  public final static native void CalvitiaPositioningCpp_setHardwareInfo(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2, String jarg3);
  public final static native void CalvitiaPositioningCpp_setLoginEmail(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2);
  public final static native void CalvitiaPositioningCpp_setMobileAppVersion(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2, String jarg3);
  public final static native double CalvitiaPositioningCpp_getTimestampMs(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native int CalvitiaPositioningCpp_getPositioningMode(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native String CalvitiaPositioningCpp_generateUUID(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Overloads compute distance either between two Mercator points or between two lat/lng pairs.
   * Both objects pass as address plus wrapper.
   */
  public final static native float CalvitiaPositioningCpp_getDistance__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IMercator jarg2_, long jarg3, IMercator jarg3_);
  public final static native float CalvitiaPositioningCpp_getDistance__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, LatLng jarg2_, long jarg3, LatLng jarg3_);
  public final static native void CalvitiaPositioningCpp_addBleData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, BleDataVector jarg2_);
  public final static native void CalvitiaPositioningCpp_addWifiData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, WifiDataVector jarg2_);
  /**
   * Overload pair that differs only by the trailing int. The shorter form lets the native side use
   * its own default for it.
   */
  public final static native void CalvitiaPositioningCpp_addGpsCellularData__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, LatLng jarg2_, float jarg3);
  public final static native void CalvitiaPositioningCpp_addGpsCellularData__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, LatLng jarg2_, float jarg3, int jarg4);
  /**
   * Sensor samples pass as a native float vector, which must already be filled before the call.
   */
  public final static native void CalvitiaPositioningCpp_addSensorData(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, double jarg3, long jarg4, FloatVector jarg4_, int jarg5);
  /**
   * Overloads differ only by the trailing float, which the shorter form omits.
   */
  public final static native void CalvitiaPositioningCpp_initializeSimulator__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, MercatorZoneVector jarg2_, float jarg3);
  public final static native void CalvitiaPositioningCpp_initializeSimulator__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, MercatorZoneVector jarg2_);
  public final static native void CalvitiaPositioningCpp_initializeKiosk(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, Position jarg2_, boolean jarg3);
  public final static native void CalvitiaPositioningCpp_onBackground(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native void CalvitiaPositioningCpp_onForeground(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native void CalvitiaPositioningCpp_onWifiConnectivityUpdate(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, WifiConnectivityState jarg2_);
  /**
   * The byte array is passed directly across JNI, next to the wrapped ad hoc properties object.
   */
  public final static native void CalvitiaPositioningCpp_onBleAdHocDataReady(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, BleAdHocProp jarg2_, byte[] jarg3);
  /**
   * All callback setters share this shape: a native address and the Java wrapper of the callback.
   * The wrapper must outlive any native use of the address, or the native side will hold a
   * dangling pointer.
   */
  public final static native void CalvitiaPositioningCpp_setInitializationCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeCalvitiaInitializationCallback jarg2_);
  public final static native void CalvitiaPositioningCpp_setAssistPosSelectedCurrentLocation(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, MercatorZone jarg3_);
  public final static native void CalvitiaPositioningCpp_setAssistPosSelectedFloorEvent(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  public final static native void CalvitiaPositioningCpp_setAssistPosZoneChangeConfirmation(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, ZoneChangeConfirmationResponse jarg2_);
  public final static native void CalvitiaPositioningCpp_setAssistPosSelectedNearbyEntity(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, CppEntityZone jarg2_);
  public final static native boolean CalvitiaPositioningCpp_addGeofence(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, CppGeofenceTrigger jarg3_);
  public final static native boolean CalvitiaPositioningCpp_addGeofences(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, CppGeofenceTriggers jarg3_);
  public final static native boolean CalvitiaPositioningCpp_removeGeofence(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, String jarg3);
  public final static native boolean CalvitiaPositioningCpp_removeAllGeofences(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  public final static native boolean CalvitiaPositioningCpp_isPointInPolygon(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_, long jarg3, MercatorVector jarg3_);
  public final static native boolean CalvitiaPositioningCpp_isPointWithinFloorBoundary(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_, int jarg3);
  public final static native float CalvitiaPositioningCpp_getDistFromPointToPolygon(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_, long jarg3, MercatorVector jarg3_);
  public final static native long CalvitiaPositioningCpp_findPropertyAndBuilding(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, IPoint jarg2_);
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
  public final static native void CalvitiaPositioningCpp_setBlueDotCriteria(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, BlueDotCriteria jarg2_);
  public final static native int CalvitiaPositioningCpp_getValidBlueDotErrorType(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * Returns the address of the deserialized data. A zero address is the usual SWIG result for
   * null.
   */
  public final static native long CalvitiaPositioningCpp_deserializeBuildingData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, ByteArray jarg2_);
  public final static native long CalvitiaPositioningCpp_deserializePropertyData(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, ByteArray jarg2_);
  /**
   * Manager getters return native addresses. The shown code does not show who frees these objects.
   */
  public final static native long CalvitiaPositioningCpp_getRoutingManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getMapDataManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getMobileAnalyticsManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getSelectNearbyEntityList(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  public final static native long CalvitiaPositioningCpp_getLicenceManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native long CalvitiaPositioningCpp_getCalibrationManager(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native void CalvitiaPositioningCpp_initializeDataCapture(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, long jarg3, ByteArray jarg3_, boolean jarg4);
  public final static native int CalvitiaPositioningCpp_getSdkMode(long jarg1, CalvitiaPositioningCpp jarg1_);
  /**
   * The first form starts calibration with no callback argument. The second passes a calibration
   * callback for the same call.
   */
  public final static native boolean CalvitiaPositioningCpp_initializeCalibration__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native boolean CalvitiaPositioningCpp_initializeCalibration__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeCalibrationCallback jarg2_);
  /**
   * Lets Java check whether native teardown has started before it makes further calls on this
   * instance.
   */
  public final static native boolean CalvitiaPositioningCpp_isBeingDestroyed(long jarg1, CalvitiaPositioningCpp jarg1_);
  public final static native void CalvitiaPositioningCpp_addAlert(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2);
  public final static native void CalvitiaPositioningCpp_deleteAlert(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, String jarg3);
  public final static native void CalvitiaPositioningCpp_deleteAlerts(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
  /**
   * Each *_get function reads one enum constant from the native library. Java never hard-codes
   * these values, so they always match the native build that is loaded.
   */
  public final static native int MapAnalyticsActionType_NAVIGATE_get();
  public final static native int MapAnalyticsActionType_PLACE_TAG_get();
  public final static native int MapAnalyticsActionType_ADD_TO_ITINERARY_get();
  public final static native int MapAnalyticsActionType_SELECTED_get();
  public final static native int MapAnalyticsActionType_DESELECTED_get();
  public final static native int MapAnalyticsActionType_EDIT_get();
  public final static native int MapAnalyticsActionType_UNKNOWN_ACTION_TYPE_get();
  /**
   * Instruction type constants are read from native code, one function per constant.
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
}
