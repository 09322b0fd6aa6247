package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ValTime; swigCPtr is its handle in the engine.
 */
public class ValTime implements ITimestamp {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ValTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy gives handle 0.
   */
  protected static long getCPtr(ValTime obj) {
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
   * Frees the native value only if owned. The handle is then zeroed, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_ValTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the native pointer viewed as the ITimestamp interface, for calls that take an
   * ITimestamp.
   */
  public long ITimestamp_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.ValTime_ITimestamp_GetInterfaceCPtr(swigCPtr);
  }
}
