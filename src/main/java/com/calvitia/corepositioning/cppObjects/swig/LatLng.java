package com.calvitia.corepositioning.cppObjects.swig;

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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_LatLng(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getLatitude() {
    return CalvitiaCpp_WrapperJNI.LatLng_getLatitude(swigCPtr, this);
  }

  public double getLongitude() {
    return CalvitiaCpp_WrapperJNI.LatLng_getLongitude(swigCPtr, this);
  }

  public LatLng(double value, double value2) {
    this(CalvitiaCpp_WrapperJNI.new_LatLng__SWIG_1(value, value2), true);
  }
}
