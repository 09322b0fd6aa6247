package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppMapPolygon; swigCPtr is its handle in the engine.
 */
public class CppMapPolygon implements IMercatorPolygon, IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppMapPolygon(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppMapPolygon obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppMapPolygon(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The address as each interface can differ from swigCPtr. Use these, not getCPtr, where an
   * interface type is expected.
   */
  public long IMercatorPolygon_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_IMercatorPolygon_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getPolygonId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_getPolygonId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_getFloorId(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_getPropertyId(swigCPtr, this);
  }

  public CppEntity getEntity() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPolygon_getEntity(swigCPtr, this);
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  /**
   * Centroid, boundary and holes each return a new owning proxy per call, so repeated calls give
   * distinct Java objects. A 0 result gives null.
   */
  public Mercator getCentroid() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPolygon_getCentroid(swigCPtr, this);
    return (cPtr == 0) ? null : new Mercator(cPtr, true);
  }

  public MercatorVector getBoundary() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPolygon_getBoundary(swigCPtr, this);
    return (cPtr == 0) ? null : new MercatorVector(cPtr, true);
  }

  public MercatorVectorVector getHoles() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppMapPolygon_getHoles(swigCPtr, this);
    return (cPtr == 0) ? null : new MercatorVectorVector(cPtr, true);
  }

  public boolean isPointInPolygon(IMercator mercator) {
    // mercator must not be null. Its interface address is read in Java before the native call, so
    // null throws NullPointerException here.
    return CalvitiaCpp_WrapperJNI.CppMapPolygon_isPointInPolygon(swigCPtr, this, mercator.IMercator_GetInterfaceCPtr(), mercator);
  }
}
