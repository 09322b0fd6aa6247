package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PropertyPoints; swigCPtr is its handle in the engine.
 */
public class PropertyPoints {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PropertyPoints(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy becomes handle 0, the null pointer on the native side.
   */
  protected static long getCPtr(PropertyPoints obj) {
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
   * Frees the native object only if owned. The handle is then zeroed, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_PropertyPoints(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns a new owning proxy, or null if the engine has no map.
   */
  public PointMap getPointMap() {
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyPoints_getPointMap(swigCPtr, this);
    return (cPtr == 0) ? null : new PointMap(cPtr, true);
  }
}
