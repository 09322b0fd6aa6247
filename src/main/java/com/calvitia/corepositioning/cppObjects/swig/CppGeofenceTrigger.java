package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppGeofenceTrigger; swigCPtr is its handle in the engine.
 */
public class CppGeofenceTrigger {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  private CppILocationCriteria locationCriteria;

  protected CppGeofenceTrigger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppGeofenceTrigger obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppGeofenceTrigger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppGeofenceTrigger_getPropertyId(swigCPtr, this);
  }

  public String getGeofenceId() {
    return CalvitiaCpp_WrapperJNI.CppGeofenceTrigger_getGeofenceId(swigCPtr, this);
  }

  /** The criteria as set on the builder (its own type: property, building, floor or POI vicinity). */
  public CppILocationCriteria getLocationCriteria() {
    if (locationCriteria != null) {
      return locationCriteria;
    }
    long cPtr = CalvitiaCpp_WrapperJNI.CppGeofenceTrigger_getLocationCriteria(swigCPtr, this);
    return (cPtr == 0) ? null : new CppILocationCriteria(cPtr, true);
  }

  /**
   * Proxy of the native Builder; swigCPtr is its handle in the engine.
   */
  public static class Builder {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    private CppILocationCriteria locationCriteria;

    protected Builder(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Builder obj) {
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
          CalvitiaCpp_WrapperJNI.delete_CppGeofenceTrigger_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder(int propertyId, String geofenceId) {
      this(CalvitiaCpp_WrapperJNI.new_CppGeofenceTrigger_Builder(propertyId, geofenceId), true);
    }

    public CppGeofenceTrigger.Builder setLocationCriteria(CppILocationCriteria cppILocationCriteria) {
      locationCriteria = cppILocationCriteria;
      long cPtr = CalvitiaCpp_WrapperJNI.CppGeofenceTrigger_Builder_setLocationCriteria(swigCPtr, this, CppILocationCriteria.getCPtr(cppILocationCriteria), cppILocationCriteria);
      CppGeofenceTrigger.Builder builder = (cPtr == 0) ? null : new CppGeofenceTrigger.Builder(cPtr, false);
      if (builder != null) {
        builder.locationCriteria = cppILocationCriteria;
      }
      return builder;
    }

    public CppGeofenceTrigger build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppGeofenceTrigger_Builder_build(swigCPtr, this);
      CppGeofenceTrigger trigger = (cPtr == 0) ? null : new CppGeofenceTrigger(cPtr, true);
      if (trigger != null) {
        trigger.locationCriteria = locationCriteria;
      }
      return trigger;
    }
  }
}
