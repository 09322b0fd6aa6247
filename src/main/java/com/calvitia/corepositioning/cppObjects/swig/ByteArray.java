package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ByteArray; swigCPtr is its handle in the engine.
 */
public class ByteArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ByteArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ByteArray obj) {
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
   * Frees only an owned array; swigCPtr is zeroed so later calls reach the engine with handle 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_ByteArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The whole byte array goes to the engine in one call, and this proxy owns the native result.
   */
  public ByteArray(byte[] data) {
    this(CalvitiaCpp_WrapperJNI.new_ByteArray__SWIG_2(data), true);
  }

  /**
   * Null when the engine gives a 0 handle; otherwise a new owning CharVector.
   */
  public CharVector getCharArray() {
    long cPtr = CalvitiaCpp_WrapperJNI.ByteArray_getCharArray(swigCPtr, this);
    return (cPtr == 0) ? null : new CharVector(cPtr, true);
  }
}
