package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppEntityZoneDistance; swigCPtr is its handle in the engine.
 */
public class CppEntityZoneDistance {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppEntityZoneDistance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppEntityZoneDistance obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppEntityZoneDistance(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppEntityZone getEntityZone() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntityZoneDistance_entityZone_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CppEntityZone(cPtr, false);
  }
}
