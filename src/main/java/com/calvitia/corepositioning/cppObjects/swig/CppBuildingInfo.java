package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppBuildingInfo; swigCPtr is its handle in the engine.
 */
public class CppBuildingInfo implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppBuildingInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppBuildingInfo obj) {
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
   * Frees only an owned object; swigCPtr is zeroed so a later delete or the finalizer does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppBuildingInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Handle of this object seen as IZone, for native calls that take an IZone. No proxy is passed
   * here, so keep this object reachable while the handle is used.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getBuildingDataMaxVersion() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_getBuildingDataMaxVersion(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_getFloorId(swigCPtr, this);
  }

  public String getName() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_getName(swigCPtr, this);
  }

  /**
   * Each call wraps a new owning Mercator, or returns null when the engine gives a 0 handle.
   */
  public Mercator getCentroid() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingInfo_getCentroid(swigCPtr, this);
    return (cPtr == 0) ? null : new Mercator(cPtr, true);
  }

  public PositioningMode getPositioningMode() {
    // The engine returns an int that swigToEnum turns into a PositioningMode constant.
    return PositioningMode.swigToEnum(CalvitiaCpp_WrapperJNI.CppBuildingInfo_getPositioningMode(swigCPtr, this));
  }

  public FloorInfoMap getFloorInfoMap() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingInfo_getFloorInfoMap(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorInfoMap(cPtr, true);
  }

  /**
   * A new owning IntVector on every call; changing it does not change this object.
   */
  public IntVector getFloorIds() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingInfo_getFloorIds(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, true);
  }

  public int getDefaultFloorId() {
    return CalvitiaCpp_WrapperJNI.CppBuildingInfo_getDefaultFloorId(swigCPtr, this);
  }
}
