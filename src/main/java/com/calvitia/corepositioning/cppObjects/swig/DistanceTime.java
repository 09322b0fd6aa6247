package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native DistanceTime; swigCPtr is its handle in the engine.
 */
public class DistanceTime {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DistanceTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DistanceTime obj) {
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
   * Frees the native object once, and only if this proxy owns it; zeroing the handle makes later
   * calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_DistanceTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public float getDistanceMeters() {
    // Distance is a float in meters while time is a double in minutes; convert before comparing or
    // combining.
    return CalvitiaCpp_WrapperJNI.DistanceTime_distanceMeters_get(swigCPtr, this);
  }

  public double getTimeMinutes() {
    return CalvitiaCpp_WrapperJNI.DistanceTime_timeMinutes_get(swigCPtr, this);
  }
}
