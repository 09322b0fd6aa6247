package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPolylines; swigCPtr is its handle in the engine.
 */
public class FloorPolylines implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPolylines(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPolylines obj) {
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
        CalvitiaCpp_WrapperJNI.delete_FloorPolylines(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The handle comes from the engine, not from swigCPtr directly; pass it wherever native code
   * expects an IZone.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.FloorPolylines_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.FloorPolylines_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.FloorPolylines_getFloorId(swigCPtr, this);
  }

  public PolylineMap getPolylines() {
    // Each call returns a new owning PolylineMap proxy; a zero handle gives null.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolylines_getPolylines(swigCPtr, this);
    return (cPtr == 0) ? null : new PolylineMap(cPtr, true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.FloorPolylines_getPropertyId(swigCPtr, this);
  }
}
