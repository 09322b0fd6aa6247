package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native DistanceTimeMap; swigCPtr is its handle in the engine.
 */
public class DistanceTimeMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DistanceTimeMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DistanceTimeMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_DistanceTimeMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DistanceTimeMapIterator getIterator() {
    // Each call returns a new owning iterator, or null for a 0 handle; delete it when done instead
    // of waiting for the finalizer.
    long cPtr = CalvitiaCpp_WrapperJNI.DistanceTimeMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new DistanceTimeMapIterator(cPtr, true);
  }
}
