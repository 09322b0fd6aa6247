package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingPoints; swigCPtr is its handle in the engine.
 */
public class BuildingPoints {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingPoints(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingPoints obj) {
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
   * Frees only what this proxy owns; swigCPtr is zeroed either way, so later calls pass a 0
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_BuildingPoints(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call wraps a new owning FloorPointsMap proxy, or returns null when the engine gives a 0
   * handle.
   */
  public FloorPointsMap getFloorPoints() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingPoints_getFloorPoints(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPointsMap(cPtr, true);
  }
}
