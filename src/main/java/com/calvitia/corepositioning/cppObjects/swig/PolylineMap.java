package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PolylineMap; swigCPtr is its handle in the engine.
 */
public class PolylineMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PolylineMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PolylineMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PolylineMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PolylineMapIterator getIterator() {
    // Null when the engine returns a zero handle; otherwise the iterator is owning and frees its
    // native state on delete.
    long cPtr = CalvitiaCpp_WrapperJNI.PolylineMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new PolylineMapIterator(cPtr, true);
  }
}
