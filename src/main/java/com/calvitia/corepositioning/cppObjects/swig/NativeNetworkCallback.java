package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NetworkCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeNetworkCallback implements NetworkCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeNetworkCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeNetworkCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent. The first call frees an owned object; every later call finds swigCPtr at 0 and
   * returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeNetworkCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeNetworkCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeNetworkCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Order matters: the native object must exist before director_connect can bind it to this
   * instance.
   */
  public NativeNetworkCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeNetworkCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeNetworkCallback_director_connect(this, swigCPtr, true, true);
  }

  /**
   * Subclasses override these to do the download. The base versions call the native implementation
   * and return its result.
   */
  public boolean downloadPropertyList() {
    return CalvitiaCpp_WrapperJNI.NativeNetworkCallback_downloadPropertyList(swigCPtr, this);
  }

  /**
   * propertyId goes through unchanged, with no range check here.
   */
  public boolean downloadPropertyData(int propertyId) {
    return CalvitiaCpp_WrapperJNI.NativeNetworkCallback_downloadPropertyData(swigCPtr, this, propertyId);
  }

  public boolean downloadBuildingData(int propertyId) {
    return CalvitiaCpp_WrapperJNI.NativeNetworkCallback_downloadBuildingData(swigCPtr, this, propertyId);
  }

  public boolean downloadBuildingCalibrationHexs(int propertyId) {
    return CalvitiaCpp_WrapperJNI.NativeNetworkCallback_downloadBuildingCalibrationHexs(swigCPtr, this, propertyId);
  }
}
