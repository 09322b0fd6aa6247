package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingPolygons; swigCPtr is its handle in the engine.
 */
public class BuildingPolygons {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingPolygons(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingPolygons obj) {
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
        CalvitiaCpp_WrapperJNI.delete_BuildingPolygons(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call wraps a new owning FloorPolygonsMap proxy, or returns null when the engine gives a 0
   * handle.
   */
  public FloorPolygonsMap getFloorPolygonsMap() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingPolygons_getFloorPolygonsMap(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPolygonsMap(cPtr, true);
  }
}
