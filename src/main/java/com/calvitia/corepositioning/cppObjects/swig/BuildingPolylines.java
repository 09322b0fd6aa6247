package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingPolylines; swigCPtr is its handle in the engine.
 */
public class BuildingPolylines {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingPolylines(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingPolylines obj) {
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
   * Frees only what this proxy owns; the flag is cleared first so the finalizer cannot free it
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_BuildingPolylines(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call wraps a new owning FloorPolylinesMap proxy, or returns null when the engine gives a
   * 0 handle.
   */
  public FloorPolylinesMap getFloorLines() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingPolylines_getFloorLines(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPolylinesMap(cPtr, true);
  }
}
