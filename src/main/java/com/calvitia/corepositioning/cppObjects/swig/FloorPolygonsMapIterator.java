package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPolygonsMapIterator; swigCPtr is its handle in the engine.
 */
public class FloorPolygonsMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPolygonsMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPolygonsMapIterator obj) {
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
   * Synchronized and repeat-safe: the ownership flag drops before the native delete, so only the
   * first call on an owning proxy frees the iterator.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_FloorPolygonsMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call wraps a new owning proxy; a zero handle from the engine gives null.
   */
  public FloorPolygons getValue() {
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolygonsMapIterator_getValue(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPolygons(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.FloorPolygonsMapIterator_hasNext(swigCPtr, this);
  }

  /**
   * Advances the native cursor; guard each call with hasNext.
   */
  public void next() {
    CalvitiaCpp_WrapperJNI.FloorPolygonsMapIterator_next(swigCPtr, this);
  }
}
