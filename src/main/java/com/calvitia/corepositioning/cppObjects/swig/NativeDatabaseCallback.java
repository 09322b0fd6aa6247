package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.DatabaseCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeDatabaseCallback implements DatabaseCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeDatabaseCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeDatabaseCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned; the zeroed handle makes a second call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeDatabaseCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared before delete, so disconnecting drops the handle without destroying the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After release, delete and the finalizer leave the native object alone; native code learns of
    // the change too.
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeDatabaseCallback() {
    // The native object is created first; director_connect then links it to this instance so
    // native calls reach overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeDatabaseCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_director_connect(this, swigCPtr, true, true);
  }

  public void populatePropertyInfoJsonList(StringVector properties) {
    // Native code gets the handle of the caller's StringVector, not a Java copy, so entries it
    // adds show up in that list.
    CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_populatePropertyInfoJsonList(swigCPtr, this, StringVector.getCPtr(properties), properties);
  }

  public String getPropertyInfoJson(int propertyId) {
    return CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_getPropertyInfoJson(swigCPtr, this, propertyId);
  }

  public int getPropertyData(int propertyId, ObjectDataMap propertyData) {
    // propertyData is likewise passed by handle; the int result comes straight from native code.
    return CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_getPropertyData(swigCPtr, this, propertyId, ObjectDataMap.getCPtr(propertyData), propertyData);
  }

  public int getBuildingData(int propertyId, BuildingDataType buildingDataType, ObjectDataMap buildingData) {
    // buildingDataType must not be null; only its swigValue crosses to native code.
    return CalvitiaCpp_WrapperJNI.NativeDatabaseCallback_getBuildingData(swigCPtr, this, propertyId, buildingDataType.swigValue(), ObjectDataMap.getCPtr(buildingData), buildingData);
  }
}
