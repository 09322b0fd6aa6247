package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PointMap; swigCPtr is its handle in the engine.
 */
public class PointMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PointMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PointMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PointMapIterator getIterator() {
    // Null when the engine returns a zero handle; otherwise the iterator is owning and frees its
    // native state on delete.
    long cPtr = CalvitiaCpp_WrapperJNI.PointMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new PointMapIterator(cPtr, true);
  }
}
