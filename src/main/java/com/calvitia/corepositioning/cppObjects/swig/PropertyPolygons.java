package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PropertyPolygons; swigCPtr is its handle in the engine.
 */
public class PropertyPolygons {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PropertyPolygons(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy is passed to native code as handle 0.
   */
  protected static long getCPtr(PropertyPolygons obj) {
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
   * Ownership is cleared before the native delete, and the handle is zeroed afterwards. A second
   * call, including the one from finalize, is then a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_PropertyPolygons(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both getters wrap the returned pointer in an owning proxy, and give null for a null pointer.
   */
  public PolygonMap getPolygonMap() {
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyPolygons_getPolygonMap(swigCPtr, this);
    return (cPtr == 0) ? null : new PolygonMap(cPtr, true);
  }

  public CppMapPolygon getPropertyBoundary() {
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyPolygons_getPropertyBoundary(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }
}
