package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppRouteUserProgress; swigCPtr is its handle in the engine.
 */
public class CppRouteUserProgress {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteUserProgress(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy maps to the 0 handle, which the native side reads as no object.
   */
  protected static long getCPtr(CppRouteUserProgress obj) {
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
   * Synchronized so an explicit call and the finalizer cannot both free the native object; the
   * zeroed handle makes later calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppRouteUserProgress(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DistanceTime getDistanceTimeToNextKeyPoint() {
    // A 0 handle becomes null; otherwise the new proxy owns the native result and frees it on
    // delete.
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteUserProgress_getDistanceTimeToNextKeyPoint(swigCPtr, this);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public DistanceTime getDistanceTimeToEndOfRoute() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteUserProgress_getDistanceTimeToEndOfRoute(swigCPtr, this);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public CppRouteSegment getCurrentSegment() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteUserProgress_getCurrentSegment(swigCPtr, this);
    return (cPtr == 0) ? null : new CppRouteSegment(cPtr, true);
  }
}
