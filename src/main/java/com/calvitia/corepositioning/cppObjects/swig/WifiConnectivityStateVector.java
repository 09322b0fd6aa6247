package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native WifiConnectivityStateVector; swigCPtr is its handle in the engine.
 */
public class WifiConnectivityStateVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WifiConnectivityStateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WifiConnectivityStateVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_WifiConnectivityStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
