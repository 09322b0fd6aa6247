package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BuildingDataCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeBuildingDataCallback implements BuildingDataCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeBuildingDataCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeBuildingDataCallback obj) {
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
        CalvitiaCpp_WrapperJNI.delete_NativeBuildingDataCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeBuildingDataCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeBuildingDataCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeBuildingDataCallback() {
    // The native object is created first; director_connect then links it to this instance so
    // native calls reach overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeBuildingDataCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeBuildingDataCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onBuildingDataReady(CppBuildingData buildingData) {
    // buildingData travels by handle, 0 when null, and is passed itself so it stays reachable
    // during the call.
    CalvitiaCpp_WrapperJNI.NativeBuildingDataCallback_onBuildingDataReady(swigCPtr, this, CppBuildingData.getCPtr(buildingData), buildingData);
  }

  public void onBuildingDataFailure(int error_code, String message) {
    CalvitiaCpp_WrapperJNI.NativeBuildingDataCallback_onBuildingDataFailure(swigCPtr, this, error_code, message);
  }
}
