package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPolygons; swigCPtr is its handle in the engine.
 */
public class FloorPolygons implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPolygons(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPolygons obj) {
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
   * Frees the native object only if this proxy owns it, and at most once; a borrowed proxy just
   * zeroes its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_FloorPolygons(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The handle comes from the engine, not from swigCPtr directly; pass it wherever native code
   * expects an IZone.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.FloorPolygons_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.FloorPolygons_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.FloorPolygons_getFloorId(swigCPtr, this);
  }

  public PolygonMap getPolygonMap() {
    // Each call returns a new owning PolygonMap proxy; a zero handle gives null.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolygons_getPolygonMap(swigCPtr, this);
    return (cPtr == 0) ? null : new PolygonMap(cPtr, true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.FloorPolygons_getPropertyId(swigCPtr, this);
  }
}
