package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PositionVectorMapIterator; swigCPtr is its handle in the engine.
 */
public class PositionVectorMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PositionVectorMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PositionVectorMapIterator obj) {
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
   * Only an owning iterator frees native memory; afterwards the handle is 0 and further calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_PositionVectorMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
