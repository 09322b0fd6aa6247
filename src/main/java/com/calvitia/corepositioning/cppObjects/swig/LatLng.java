package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native LatLng; swigCPtr is its handle in the engine.
 */
public class LatLng {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected LatLng(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LatLng obj) {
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
   * Frees the native LatLng only when this proxy owns it, and at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_LatLng(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a new native LatLng owned by this proxy, freed by delete or finalize.
   */
  public LatLng(double latitude, double longitude) {
    this(CalvitiaCpp_WrapperJNI.new_LatLng__SWIG_1(latitude, longitude), true);
  }

  /**
   * Both getters read the engine on each call; no value is kept in Java.
   */
  public double getLatitude() {
    return CalvitiaCpp_WrapperJNI.LatLng_getLatitude(swigCPtr, this);
  }

  public double getLongitude() {
    return CalvitiaCpp_WrapperJNI.LatLng_getLongitude(swigCPtr, this);
  }
}
