package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PropertyPolylines; swigCPtr is its handle in the engine.
 */
public class PropertyPolylines {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PropertyPolylines(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy gives handle 0.
   */
  protected static long getCPtr(PropertyPolylines obj) {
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
   * The native object is freed only when owned, and at most once, because the handle is zeroed
   * afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_PropertyPolylines(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns a new owning proxy, or null when the engine returns a null pointer.
   */
  public PolylineMap getPolylineMap() {
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyPolylines_getPolylineMap(swigCPtr, this);
    return (cPtr == 0) ? null : new PolylineMap(cPtr, true);
  }
}
