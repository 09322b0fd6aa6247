package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PolygonMap; swigCPtr is its handle in the engine.
 */
public class PolygonMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PolygonMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PolygonMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PolygonMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PolygonMapIterator getIterator() {
    // Null when the engine returns a zero handle; otherwise the iterator is owning and frees its
    // native state on delete.
    long cPtr = CalvitiaCpp_WrapperJNI.PolygonMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new PolygonMapIterator(cPtr, true);
  }
}
