/*
 * Java side of a native calibration callback, using the same ownership and connection scheme as
 * NativeBearingCallback. The constructor allocates, owns and connects the native object, so
 * overrides of sendPackage and onUpdatedCalibrationHeatMap receive native calls. Ownership can
 * move to native code and back.
 */
package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalibrationCallback;

public class NativeCalibrationCallback implements CalibrationCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeCalibrationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeCalibrationCallback obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only while owned; after swigReleaseOwnership it just zeroes the
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeCalibrationCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership before delete drops only this wrapper's link and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeCalibrationCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeCalibrationCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeCalibrationCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeCalibrationCallback(), true);
    // Must follow this(...), which sets the swigCPtr used here.
    CalvitiaCpp_WrapperJNI.NativeCalibrationCallback_director_connect(this, swigCPtr, true, true);
  }

  public void sendPackage(int packageId, ObjectDataMap objectDataMap) {
    // objectDataMap goes by pointer, so null reaches native code as zero.
    CalvitiaCpp_WrapperJNI.NativeCalibrationCallback_sendPackage(swigCPtr, this, packageId, ObjectDataMap.getCPtr(objectDataMap), objectDataMap);
  }

  /**
   * The base version forwards floorId to the native implementation.
   */
  public void onUpdatedCalibrationHeatMap(int floorId) {
    CalvitiaCpp_WrapperJNI.NativeCalibrationCallback_onUpdatedCalibrationHeatMap(swigCPtr, this, floorId);
  }

}
