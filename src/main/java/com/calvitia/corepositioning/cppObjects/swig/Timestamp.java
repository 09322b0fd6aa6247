package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Timestamp; swigCPtr is its handle in the engine.
 */
public class Timestamp implements ITimestamp {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Timestamp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy gives handle 0.
   */
  protected static long getCPtr(Timestamp obj) {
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
   * Frees the native timestamp only if owned. The handle is then zeroed, so a second call is a
   * no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_Timestamp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the native pointer viewed as the ITimestamp interface, for calls that take an
   * ITimestamp.
   */
  public long ITimestamp_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Timestamp_ITimestamp_GetInterfaceCPtr(swigCPtr);
  }
}
