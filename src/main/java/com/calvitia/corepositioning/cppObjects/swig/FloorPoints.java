package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPoints; swigCPtr is its handle in the engine.
 */
public class FloorPoints implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPoints(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPoints obj) {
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
        CalvitiaCpp_WrapperJNI.delete_FloorPoints(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Native calls that take an IZone use this value, obtained from the engine, rather than swigCPtr
   * itself; unlike the other calls, this proxy is not passed along.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.FloorPoints_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.FloorPoints_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.FloorPoints_getFloorId(swigCPtr, this);
  }

  public PointMap getPoints() {
    // Each call returns a new owning proxy of the point map, or null for a 0 handle.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPoints_getPoints(swigCPtr, this);
    return (cPtr == 0) ? null : new PointMap(cPtr, true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.FloorPoints_getPropertyId(swigCPtr, this);
  }
}
