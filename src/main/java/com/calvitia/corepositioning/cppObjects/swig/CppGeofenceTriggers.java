package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppGeofenceTriggers; swigCPtr is its handle in the engine.
 */
public class CppGeofenceTriggers {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppGeofenceTriggers(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppGeofenceTriggers obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppGeofenceTriggers(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
