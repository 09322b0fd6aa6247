package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native SelectNearbyEntityList; swigCPtr is its handle in the engine.
 */
public class SelectNearbyEntityList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SelectNearbyEntityList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy is sent to native code as handle 0.
   */
  protected static long getCPtr(SelectNearbyEntityList obj) {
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
   * Frees the native list only if owned. The zeroed handle makes later calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_SelectNearbyEntityList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns a new owning proxy, or null if the engine returns a null pointer.
   */
  public EntityZoneDistanceVector getEntityZoneDistances() {
    long cPtr = CalvitiaCpp_WrapperJNI.SelectNearbyEntityList_getEntityZoneDistances(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityZoneDistanceVector(cPtr, true);
  }
}
