package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ValTimeVector; swigCPtr is its handle in the engine.
 */
public class ValTimeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ValTimeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ValTimeVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_ValTimeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
