package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingInfoMap; swigCPtr is its handle in the engine.
 */
public class BuildingInfoMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingInfoMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingInfoMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The native map is freed only when this proxy owns it. swigCPtr is zeroed either way, so a
   * later delete, or the finalizer, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_BuildingInfoMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null when the engine gives a 0 handle for key. A non-null result owns its own native
   * object and frees it on delete.
   */
  public CppBuildingInfo get(int key) {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingInfoMap_get(swigCPtr, this, key);
    return (cPtr == 0) ? null : new CppBuildingInfo(cPtr, true);
  }

  public long size() {
    return CalvitiaCpp_WrapperJNI.BuildingInfoMap_size(swigCPtr, this);
  }

  /**
   * Each call wraps a new owning iterator; call delete on it when done rather than waiting for the
   * finalizer.
   */
  public BuildingInfoMapIterator getIterator() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingInfoMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new BuildingInfoMapIterator(cPtr, true);
  }
}
