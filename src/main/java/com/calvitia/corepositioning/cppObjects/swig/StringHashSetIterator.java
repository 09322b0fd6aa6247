package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native StringHashSetIterator; swigCPtr is its handle in the engine.
 */
public class StringHashSetIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringHashSetIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy is passed to native code as handle 0.
   */
  protected static long getCPtr(StringHashSetIterator obj) {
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
   * Frees the native iterator once, and only when this proxy owns it. Afterwards the handle is
   * zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_StringHashSetIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
