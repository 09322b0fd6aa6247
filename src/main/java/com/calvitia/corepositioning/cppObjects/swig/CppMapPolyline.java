package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppMapPolyline; swigCPtr is its handle in the engine.
 */
public class CppMapPolyline implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppMapPolyline(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppMapPolyline obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppMapPolyline(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long IZone_GetInterfaceCPtr() {
    // Address as the zone interface, used where an IZone is expected instead of swigCPtr.
    return CalvitiaCpp_WrapperJNI.CppMapPolyline_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getPolylineId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolyline_getPolylineId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolyline_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolyline_getFloorId(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolyline_getPropertyId(swigCPtr, this);
  }

  public CppEntity getEntity() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPolyline_getEntity(swigCPtr, this);
    // A new owning entity proxy per call. A 0 result gives null.
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public MercatorVector getPoints() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPolyline_getPoints(swigCPtr, this);
    // The points come back as a new owning vector on each call. Changing it does not change this
    // polyline through Java.
    return (cPtr == 0) ? null : new MercatorVector(cPtr, true);
  }
}
