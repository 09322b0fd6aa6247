package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ParsedPropertyDataResponse; swigCPtr is its handle in the engine.
 */
public class ParsedPropertyDataResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ParsedPropertyDataResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ParsedPropertyDataResponse obj) {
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
   * Synchronized and idempotent; after the first call the handle is 0, and later calls, including
   * finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_ParsedPropertyDataResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
