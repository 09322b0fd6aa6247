package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPolylinesMapIterator; swigCPtr is its handle in the engine.
 */
public class FloorPolylinesMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPolylinesMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPolylinesMapIterator obj) {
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
        CalvitiaCpp_WrapperJNI.delete_FloorPolylinesMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call wraps a new owning proxy that frees its own native object; a zero handle from the
   * engine gives null.
   */
  public FloorPolylines getValue() {
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolylinesMapIterator_getValue(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPolylines(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.FloorPolylinesMapIterator_hasNext(swigCPtr, this);
  }

  /**
   * Advances the native cursor; guard each call with hasNext.
   */
  public void next() {
    CalvitiaCpp_WrapperJNI.FloorPolylinesMapIterator_next(swigCPtr, this);
  }
}
