package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppFloorInfo; swigCPtr is its handle in the engine.
 */
public class CppFloorInfo implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppFloorInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppFloorInfo obj) {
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
   * Frees only an owned floor; swigCPtr is zeroed so a later delete or the finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppFloorInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Handle of this floor seen as IZone; no proxy is passed, so keep this object reachable while
   * the handle is used.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_getFloorId(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_getPropertyId(swigCPtr, this);
  }

  /**
   * Read from the engine on each call; no value is cached on the Java side.
   */
  public float getZ() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_getZ(swigCPtr, this);
  }

  public int getFloorNumber() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_getFloorNumber(swigCPtr, this);
  }

  public String getShortName() {
    return CalvitiaCpp_WrapperJNI.CppFloorInfo_getShortName(swigCPtr, this);
  }
}
