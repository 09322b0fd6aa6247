/*
 * Gives Java code access to a native map-data manager through JNI. Each method forwards the held
 * pointer and an id to a CalvitiaCpp_WrapperJNI call, then wraps whatever native pointer comes
 * back. The manager itself is reached through getInstance, whose wrappers never own it. Property,
 * building, floor and zone results are wrapped with the ownership flag set, so delete or
 * finalization of those results releases them. Lookups read cached data, download what is missing,
 * or report through a native callback, and the unload and updateCache methods act on the same data
 * by id.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class MapDataManager {
  /**
   * Address of the native object. It is zero once delete has run, after which every forwarding
   * call would pass zero to native code.
   */
  private transient long swigCPtr;
  /**
   * True only when delete must free the native object; getInstance always sets it false.
   */
  private transient boolean swigCMemOwn;

  protected MapDataManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns zero for a null wrapper, so a null argument reaches native code as a null pointer.
   */
  protected static long getCPtr(MapDataManager obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  /**
   * Lets package code move ownership of the native object to or from this wrapper without changing
   * the pointer.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  /**
   * Runs delete when the wrapper is collected; for a non-owning wrapper that only zeroes the
   * pointer.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once and only if owned, then zeroes the pointer either way, so
   * later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_MapDataManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Every call wraps the returned pointer in a new wrapper that does not own it. Deleting or
   * finalizing any of these wrappers leaves the shared native instance alive.
   */
  public static MapDataManager getInstance() {
    return new MapDataManager(CalvitiaCpp_WrapperJNI.MapDataManager_getInstance(), false);
  }

  /**
   * A zero pointer from native code becomes null. Any other value becomes a wrapper with the
   * ownership flag set, which the caller should delete when done.
   */
  public CppPropertyInfo getCachedPropertyInfo(int propertyId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getCachedPropertyInfo(swigCPtr, this, propertyId);
    return (cPtr == 0) ? null : new CppPropertyInfo(cPtr, true);
  }

  public PropertyInfoMap getCachedPropertyInfos() {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getCachedPropertyInfos(swigCPtr, this);
    return (cPtr == 0) ? null : new PropertyInfoMap(cPtr, true);
  }

  /**
   * Same null-on-zero and ownership rules as getCachedPropertyInfo, through a separate native
   * entry point.
   */
  public CppPropertyInfo getPropertyInfo(int propertyId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getPropertyInfo(swigCPtr, this, propertyId);
    return (cPtr == 0) ? null : new CppPropertyInfo(cPtr, true);
  }

  public PropertyInfoMap getPropertyInfos() {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getPropertyInfos(swigCPtr, this);
    return (cPtr == 0) ? null : new PropertyInfoMap(cPtr, true);
  }

  /**
   * Unlike the lookups above, there is no zero check here: a wrapper is built for whatever pointer
   * native code returns.
   */
  public IntHashSet getCachedPropertyIds() {
    return new IntHashSet(CalvitiaCpp_WrapperJNI.MapDataManager_getCachedPropertyIds(swigCPtr, this), true);
  }

  public IntHashSet getAllPropertyIds() {
    return new IntHashSet(CalvitiaCpp_WrapperJNI.MapDataManager_getAllPropertyIds(swigCPtr, this), true);
  }

  /**
   * Also built without a zero check, for the given property id.
   */
  public BuildingInfoMap getBuildingInfoMap(int propertyId) {
    return new BuildingInfoMap(CalvitiaCpp_WrapperJNI.MapDataManager_getBuildingInfoMap(swigCPtr, this, propertyId), true);
  }

  public CppBuildingInfo getBuildingInfo(int buildingId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getBuildingInfo(swigCPtr, this, buildingId);
    return (cPtr == 0) ? null : new CppBuildingInfo(cPtr, true);
  }

  public CppFloorInfo getFloorInfo(int floorId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getFloorInfo(swigCPtr, this, floorId);
    return (cPtr == 0) ? null : new CppFloorInfo(cPtr, true);
  }

  public CppPropertyData getCachedPropertyData(int propertyId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getCachedPropertyData(swigCPtr, this, propertyId);
    return (cPtr == 0) ? null : new CppPropertyData(cPtr, true);
  }

  /**
   * The calling thread waits for the native call to return; a zero pointer yields null.
   */
  public CppPropertyData getOrDownloadPropertyData(int propertyId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getOrDownloadPropertyData(swigCPtr, this, propertyId);
    return (cPtr == 0) ? null : new CppPropertyData(cPtr, true);
  }

  /**
   * The result arrives through the callback rather than as a return value. A null callback reaches
   * native code as a zero pointer, and the callback object is passed too so it stays reachable
   * during the call.
   */
  public void getOrDownloadPropertyDataAsync(int propertyId, NativePropertyDataCallback callback) {
    CalvitiaCpp_WrapperJNI.MapDataManager_getOrDownloadPropertyDataAsync(swigCPtr, this, propertyId, NativePropertyDataCallback.getCPtr(callback), callback);
  }

  public void unloadPropertyData(int propertyId) {
    CalvitiaCpp_WrapperJNI.MapDataManager_unloadPropertyData(swigCPtr, this, propertyId);
  }

  /**
   * Null when native code returns no building data for buildingId; otherwise the wrapper owns its
   * native object.
   */
  public CppBuildingData getCachedBuildingDataUi(int buildingId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getCachedBuildingDataUi(swigCPtr, this, buildingId);
    return (cPtr == 0) ? null : new CppBuildingData(cPtr, true);
  }

  public CppBuildingData getOrDownloadBuildingDataUi(int buildingId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getOrDownloadBuildingDataUi(swigCPtr, this, buildingId);
    return (cPtr == 0) ? null : new CppBuildingData(cPtr, true);
  }

  /**
   * Same callback handling as getOrDownloadPropertyDataAsync, keyed by building id.
   */
  public void getBuildingDataUiAsync(int buildingId, NativeBuildingDataCallback callback) {
    CalvitiaCpp_WrapperJNI.MapDataManager_getBuildingDataUiAsync(swigCPtr, this, buildingId, NativeBuildingDataCallback.getCPtr(callback), callback);
  }

  public void unloadBuildingData(int buildingId) {
    CalvitiaCpp_WrapperJNI.MapDataManager_unloadBuildingData(swigCPtr, this, buildingId);
  }

  public void updateCachePropertyData(int propertyId) {
    CalvitiaCpp_WrapperJNI.MapDataManager_updateCachePropertyData(swigCPtr, this, propertyId);
  }

  public void updateCacheBuildingData(int buildingId) {
    CalvitiaCpp_WrapperJNI.MapDataManager_updateCacheBuildingData(swigCPtr, this, buildingId);
  }

  /**
   * Null on zero, like the other lookups; the returned Zone owns its native object.
   */
  public Zone getZoneByFloorId(int floorId) {
    long cPtr = CalvitiaCpp_WrapperJNI.MapDataManager_getZoneByFloorId(swigCPtr, this, floorId);
    return (cPtr == 0) ? null : new Zone(cPtr, true);
  }

  /**
   * Returns the native int unchanged; whatever value marks an unknown building is decided by
   * native code.
   */
  public int getPropertyIdByBuildingId(int buildingId) {
    return CalvitiaCpp_WrapperJNI.MapDataManager_getPropertyIdByBuildingId(swigCPtr, this, buildingId);
  }

  public int getPropertyIdByFloorId(int floorId) {
    return CalvitiaCpp_WrapperJNI.MapDataManager_getPropertyIdByFloorId(swigCPtr, this, floorId);
  }

  public int getBuildingIdByFloorId(int floorId) {
    return CalvitiaCpp_WrapperJNI.MapDataManager_getBuildingIdByFloorId(swigCPtr, this, floorId);
  }

}
