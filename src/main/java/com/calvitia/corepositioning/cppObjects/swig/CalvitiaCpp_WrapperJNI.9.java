package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Every method here is a static native entry point, so each name must match a symbol exported by
 * the loaded native library exactly; renaming a method or changing a parameter type breaks the
 * link at the first call with UnsatisfiedLinkError rather than at build time.
 */
public class CalvitiaCpp_WrapperJNI {

  /**
   * The long before each proxy object is the raw native address, and the proxy itself is passed
   * alongside it so the Java object stays reachable, and is not finalized, while native code uses
   * that address.
   */
  public final static native void NativeBuildingDataCallback_onBuildingDataReady(long cPtr, NativeBuildingDataCallback obj, long jarg2, CppBuildingData jarg3);
  public final static native void NativeBuildingDataCallback_onBuildingDataFailure(long cPtr, NativeBuildingDataCallback obj, int jarg2, String jarg3);

  /**
   * Flips ownership of the native director between Java and native code. If Java still owns it
   * when native code also deletes it, the object is freed twice; if neither side owns it, it
   * leaks.
   */
  public final static native void NativeCalibrationCallback_change_ownership(NativeCalibrationCallback obj, long cPtr, boolean jarg2);
  /**
   * Links a Java callback object to its native director so that native virtual calls reach the
   * Java overrides. The two flags say whether Java owns the native object's memory and whether
   * Java holds a strong or weak reference; they must agree with what change_ownership later sets.
   */
  public final static native void NativeCalibrationCallback_director_connect(NativeCalibrationCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeCalibrationCallback_onUpdatedCalibrationHeatMap(long cPtr, NativeCalibrationCallback obj, int jarg2);
  /**
   * The ObjectDataMap travels as an address plus its proxy. A proxy whose native object is already
   * deleted gives a stale address that native code cannot detect.
   */
  public final static native void NativeCalibrationCallback_sendPackage(long cPtr, NativeCalibrationCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);

  public final static native void NativeCppInternalStateCallback_change_ownership(NativeCppInternalStateCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeCppInternalStateCallback_director_connect(NativeCppInternalStateCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeCppInternalStateCallback_sendCppInternalStatePackage(long cPtr, NativeCppInternalStateCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);

  public final static native void NativeDatabaseCallback_change_ownership(NativeDatabaseCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeDatabaseCallback_director_connect(NativeDatabaseCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native String NativeDatabaseCallback_getPropertyInfoJson(long cPtr, NativeDatabaseCallback obj, int jarg2);
  /**
   * The vector is filled in place on the native side, so the caller must create it first and read
   * the results only after this returns.
   */
  public final static native void NativeDatabaseCallback_populatePropertyInfoJsonList(long cPtr, NativeDatabaseCallback obj, long jarg2, StringVector jarg2_);
  /**
   * Returns an int status instead of throwing, so callers must check it before reading the map,
   * which may be empty or partly filled on failure.
   */
  public final static native int NativeDatabaseCallback_getPropertyData(long cPtr, NativeDatabaseCallback obj, int jarg2, long jarg3, ObjectDataMap jarg3_);
  /**
   * The two int arguments come before the map, and the order matters because both share the same
   * type and swapping them still compiles.
   */
  public final static native int NativeDatabaseCallback_getBuildingData(long cPtr, NativeDatabaseCallback obj, int jarg2, int jarg3, long jarg4, ObjectDataMap jarg4_);

  public final static native void NativeGeofenceCallback_change_ownership(NativeGeofenceCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeGeofenceCallback_director_connect(NativeGeofenceCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeGeofenceCallback_onGeofenceTriggered(long cPtr, NativeGeofenceCallback obj, int jarg2, String jarg3);

  public final static native void NativeInertialSensorCallback_change_ownership(NativeInertialSensorCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeInertialSensorCallback_director_connect(NativeInertialSensorCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeInertialSensorCallback_startListening(long cPtr, NativeInertialSensorCallback obj);
  public final static native void NativeInertialSensorCallback_stopListening(long cPtr, NativeInertialSensorCallback obj);
  /**
   * Sensor samples arrive as a FloatVector with an int type code before it and a trailing int. The
   * double between them is the only floating timestamp-sized argument, so keep the argument order
   * exactly as declared.
   */
  public final static native void NativeInertialSensorCallback_addSensorData(long cPtr, NativeInertialSensorCallback obj, int jarg2, double jarg3, long jarg4, FloatVector jarg4_, int jarg5);

  public final static native void NativeLicenceRetrievalCallback_change_ownership(NativeLicenceRetrievalCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeLicenceRetrievalCallback_director_connect(NativeLicenceRetrievalCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  /**
   * The boolean result only reports whether the request was made or succeeded natively; any
   * licence text is not returned through this call.
   */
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
  /**
   * Passes a native MarketingDataCallback by address, so that callback must outlive any
   * asynchronous use the Java side makes of it.
   */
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

  public final static native void NativeNetworkCallback_change_ownership(NativeNetworkCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeNetworkCallback_director_connect(NativeNetworkCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native boolean NativeNetworkCallback_downloadPropertyList(long cPtr, NativeNetworkCallback obj);
  public final static native boolean NativeNetworkCallback_downloadBuildingData(long cPtr, NativeNetworkCallback obj, int jarg2);
  public final static native boolean NativeNetworkCallback_downloadPropertyData(long cPtr, NativeNetworkCallback obj, int jarg2);
  public final static native boolean NativeNetworkCallback_downloadBuildingCalibrationHexs(long cPtr, NativeNetworkCallback obj, int jarg2);

  public final static native void NativePositioningCallback_change_ownership(NativePositioningCallback obj, long cPtr, boolean jarg2);
  public final static native void NativePositioningCallback_director_connect(NativePositioningCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  /**
   * Position is passed by address. If the Java side wants to keep the data after the callback
   * returns, it should copy it, because the native object may be reused or freed.
   */
  public final static native void NativePositioningCallback_onPositionChange(long cPtr, NativePositioningCallback obj, long jarg2, Position jarg3);
  /**
   * The extra boolean sets this apart from onPositionChange, so callers must not merge the two
   * entry points.
   */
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
  /**
   * The status boolean comes before the response. A response may still be sent when the status is
   * false, so read the flag first.
   */
  public final static native void NativeRouteStatusCallback_onRoutingStatus(long cPtr, NativeRouteStatusCallback obj, boolean jarg2, long jarg3, CppRouteResponse jarg4);
  public final static native void NativeRouteStatusCallback_onRouteRecalculation(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppRouteResponse jarg3);
  public final static native void NativeRouteStatusCallback_onRouteInstruction(long cPtr, NativeRouteStatusCallback obj, long jarg2, CppRouteNode jarg3, long jarg4, CppRouteNode jarg5);
  /**
   * Takes the current segment plus two segment vectors, each as an address and proxy pair. All
   * three are native memory borrowed only for the length of the call.
   */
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

  public final static native void NativeWirelessCallback_change_ownership(NativeWirelessCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeWirelessCallback_director_connect(NativeWirelessCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeWirelessCallback_startListeningGpsCellular(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_stopListeningGpsCellular(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningWifi(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_stopListeningWifi(long cPtr, NativeWirelessCallback obj);
  /**
   * The suffixes mark the two native overloads of startListeningBle. _SWIG_0 takes no filter and
   * _SWIG_1 takes a StringVector, so picking the wrong one changes behaviour without any error.
   */
  public final static native void NativeWirelessCallback_startListeningBle__SWIG_0(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningBle__SWIG_1(long cPtr, NativeWirelessCallback obj, long jarg2, StringVector jarg2_);
  public final static native void NativeWirelessCallback_stopListeningBle(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_startListeningWifiConnectivity(long cPtr, NativeWirelessCallback obj);
  public final static native void NativeWirelessCallback_stopListeningWifiConnectivity(long cPtr, NativeWirelessCallback obj);

  public final static native void NativeZoneChangeConfirmationCallback_change_ownership(NativeZoneChangeConfirmationCallback obj, long cPtr, boolean jarg2);
  public final static native void NativeZoneChangeConfirmationCallback_director_connect(NativeZoneChangeConfirmationCallback obj, long cPtr, boolean jarg2, boolean jarg3);
  public final static native void NativeZoneChangeConfirmationCallback_onZoneChangeConfirmationRequest(long cPtr, NativeZoneChangeConfirmationCallback obj, long jarg2, ZoneChangeConfirmationRequest jarg3);

  /**
   * Returns the address of the same native object viewed through a base interface. Multiple
   * inheritance can shift that address, so use the result for interface calls and never compare it
   * with the original pointer.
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

  /**
   * Returns a raw native address that is not wrapped, so the caller must build a proxy that does
   * not own it. Deleting through that proxy would free memory the Node still holds.
   */
  public final static native long Node_getEntity(long cPtr, Node jarg1);

  public final static native int Node_getEntityId(long cPtr, Node jarg1);

  public final static native int Node_getMapDataType(long cPtr, Node jarg1);

  public final static native boolean Node_isPrimaryEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isSecondaryEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isEmergencyEntrance(long cPtr, Node jarg1);

  public final static native boolean Node_isRestrictedEntrance(long cPtr, Node jarg1);

  public final static native int ObjectDataMapIterator_getKey(long cPtr, ObjectDataMapIterator jarg1);

  /**
   * The value address belongs to the map. It is valid only until the map is changed, cleared or
   * freed.
   */
  public final static native long ObjectDataMapIterator_getValue(long cPtr, ObjectDataMapIterator jarg1);

  /**
   * Iteration must check hasNext before each getKey or getValue and call next afterward. Reading
   * past the end is undefined on the native side, and reset rewinds the iterator to the first
   * entry.
   */
  public final static native boolean ObjectDataMapIterator_hasNext(long cPtr, ObjectDataMapIterator jarg1);

  public final static native void ObjectDataMapIterator_next(long cPtr, ObjectDataMapIterator jarg1);

  public final static native void ObjectDataMapIterator_reset(long cPtr, ObjectDataMapIterator jarg1);

  public final static native boolean ObjectDataMap_empty(long cPtr, ObjectDataMap jarg1);

  public final static native boolean ObjectDataMap_containsKey(long cPtr, ObjectDataMap jarg1, int jarg2);

  /**
   * Stores a ByteArray under an int key and replaces any existing value for that key. Whether the
   * bytes are copied is decided on the native side.
   */
  public final static native void ObjectDataMap_set(long cPtr, ObjectDataMap jarg1, int jarg2, long jarg3, ByteArray jarg3_);

  /**
   * Returns a native address for the key. A missing key is not reported here, so call containsKey
   * first.
   */
  public final static native long ObjectDataMap_get(long cPtr, ObjectDataMap jarg1, int jarg2);

  /**
   * Returns false when the key was absent, so removing the same key twice is harmless.
   */
  public final static native boolean ObjectDataMap_remove(long cPtr, ObjectDataMap jarg1, int jarg2);

  public final static native long ObjectDataMap_getIterator(long cPtr, ObjectDataMap jarg1);

  /**
   * The size comes back as a long because the native size type is unsigned, and it can exceed the
   * int range.
   */
  public final static native long ObjectDataMap_size(long cPtr, ObjectDataMap jarg1);

  public final static native void ObjectDataMap_clear(long cPtr, ObjectDataMap jarg1);

  public final static native int ParsedBuildingDataItem_getDataVersion(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native int ParsedBuildingDataItem_getBuildingId(long cPtr, ParsedBuildingDataItem jarg1);

  /**
   * The compressed data is returned as an address into the item's own storage, so it is valid only
   * while the item is alive.
   */
  public final static native long ParsedBuildingDataItem_getCompressedData(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native int ParsedBuildingDataItem_getDataType(long cPtr, ParsedBuildingDataItem jarg1);

  public final static native int ParsedBuildingDataResponse_getBuildingId(long cPtr, ParsedBuildingDataResponse jarg1);

  public final static native int ParsedBuildingDataResponse_getVersion(long cPtr, ParsedBuildingDataResponse jarg1);

  /**
   * The data items vector belongs to the response, so freeing the response leaves any proxy
   * obtained from it pointing at freed memory.
   */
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
   * Indexes are Java ints and are checked on the native side. An out-of-range index should surface
   * as an exception from native code, not as a silent read.
   */
  public final static native long ParsedBuildingDataItemVector_doGet(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2);

  /**
   * Replaces the element at the index and returns the address of the old value, so the caller
   * decides what happens to it.
   */
  public final static native long ParsedBuildingDataItemVector_doSet(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2, long jarg3, ParsedBuildingDataItem jarg3_);

  public final static native void ParsedBuildingDataItemVector_doAdd__SWIG_0(long cPtr, ParsedBuildingDataItemVector jarg1, long jarg2, ParsedBuildingDataItem jarg2_);

  /**
   * Inserts at the index and shifts later elements up. The valid range is 0 through size
   * inclusive, and size appends.
   */
  public final static native void ParsedBuildingDataItemVector_doAdd__SWIG_1(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2, long jarg3, ParsedBuildingDataItem jarg3_);

  public final static native long ParsedBuildingDataItemVector_doRemove(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2);

  public final static native void ParsedBuildingDataItemVector_clear(long cPtr, ParsedBuildingDataItemVector jarg1);

  /**
   * Removes elements from the first index up to but not including the second, so passing 2 and 5
   * deletes three elements.
   */
  public final static native void ParsedBuildingDataItemVector_doRemoveRange(long cPtr, ParsedBuildingDataItemVector jarg1, int jarg2, int jarg3);

  public final static native boolean ParsedBuildingDataItemVector_isEmpty(long cPtr, ParsedBuildingDataItemVector jarg1);

  public final static native int ParsedBuildingDataItemVector_doSize(long cPtr, ParsedBuildingDataItemVector jarg1);

  /**
   * The capacity is a long taken as an unsigned native size. Reserve only grows storage and leaves
   * the size unchanged, and growing may move elements, which leaves earlier element addresses
   * invalid.
   */
  public final static native void ParsedBuildingDataItemVector_reserve(long cPtr, ParsedBuildingDataItemVector jarg1, long jarg2);

  public final static native long ParsedBuildingDataItemVector_capacity(long cPtr, ParsedBuildingDataItemVector jarg1);

  public final static native long ParsedPropertyDataItemVector_doGet(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2);

  /**
   * Same contract as the building item vector: replaces the element and returns the old value's
   * address.
   */
  public final static native long ParsedPropertyDataItemVector_doSet(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2, long jarg3, ParsedPropertyDataItem jarg3_);

  public final static native void ParsedPropertyDataItemVector_doAdd__SWIG_0(long cPtr, ParsedPropertyDataItemVector jarg1, long jarg2, ParsedPropertyDataItem jarg2_);

  public final static native void ParsedPropertyDataItemVector_doAdd__SWIG_1(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2, long jarg3, ParsedPropertyDataItem jarg3_);

  public final static native long ParsedPropertyDataItemVector_doRemove(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2);

  public final static native void ParsedPropertyDataItemVector_clear(long cPtr, ParsedPropertyDataItemVector jarg1);

  /**
   * Half-open range like the building version, so equal bounds remove nothing.
   */
  public final static native void ParsedPropertyDataItemVector_doRemoveRange(long cPtr, ParsedPropertyDataItemVector jarg1, int jarg2, int jarg3);

  public final static native boolean ParsedPropertyDataItemVector_isEmpty(long cPtr, ParsedPropertyDataItemVector jarg1);

  public final static native int ParsedPropertyDataItemVector_doSize(long cPtr, ParsedPropertyDataItemVector jarg1);

  public final static native void ParsedPropertyDataItemVector_reserve(long cPtr, ParsedPropertyDataItemVector jarg1, long jarg2);

  public final static native long ParsedPropertyDataItemVector_capacity(long cPtr, ParsedPropertyDataItemVector jarg1);

}
