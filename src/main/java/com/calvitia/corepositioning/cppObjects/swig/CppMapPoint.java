package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppMapPoint; swigCPtr is its handle in the engine.
 */
public class CppMapPoint implements IMercatorZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppMapPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppMapPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership was cleared just above, so a repeated delete or a later finalize skips this
        // call.
        CalvitiaCpp_WrapperJNI.delete_CppMapPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * These four return the point's address as each native interface, which can differ from
   * swigCPtr. Pass these where an interface is expected.
   */
  public long IMercator_GetInterfaceCPtr() {
    // Unlike the getters, these calls pass no reference to this. The point must stay reachable
    // while the returned address is in use.
    return CalvitiaCpp_WrapperJNI.CppMapPoint_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercatorZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_IMercatorZone_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public double getX() {
    // Passing this keeps the proxy reachable during the native call, so finalize cannot free the
    // point mid-call. Values are read natively each time, and nothing is cached.
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getZ(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getFloorId(swigCPtr, this);
  }

  public int getPointId() {
    return CalvitiaCpp_WrapperJNI.CppMapPoint_getPointId(swigCPtr, this);
  }

  public CppEntity getEntity() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPoint_getEntity(swigCPtr, this);
    // Each call returns a new proxy that owns its native entity. A 0 result gives null.
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }
}
