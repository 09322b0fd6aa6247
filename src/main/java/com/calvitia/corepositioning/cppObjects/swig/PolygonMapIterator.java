package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PolygonMapIterator; swigCPtr is its handle in the engine.
 */
public class PolygonMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PolygonMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PolygonMapIterator obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PolygonMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppMapPolygon getValue() {
    // Each call wraps the handle in a new owning CppMapPolygon, or gives null for a zero handle;
    // every result is freed separately.
    long cPtr = CalvitiaCpp_WrapperJNI.PolygonMapIterator_getValue(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.PolygonMapIterator_hasNext(swigCPtr, this);
  }

  public void next() {
    // Advances only the native iterator; the proxy holds no position state of its own.
    CalvitiaCpp_WrapperJNI.PolygonMapIterator_next(swigCPtr, this);
  }
}
