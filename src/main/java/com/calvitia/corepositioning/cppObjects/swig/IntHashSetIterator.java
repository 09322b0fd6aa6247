package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native IntHashSetIterator; swigCPtr is its handle in the engine.
 */
public class IntHashSetIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IntHashSetIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntHashSetIterator obj) {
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
        CalvitiaCpp_WrapperJNI.delete_IntHashSetIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.IntHashSetIterator_hasNext(swigCPtr, this);
  }

  /**
   * Returns an element and advances the native cursor; guard each call with hasNext.
   */
  public int next() {
    return CalvitiaCpp_WrapperJNI.IntHashSetIterator_next(swigCPtr, this);
  }
}
