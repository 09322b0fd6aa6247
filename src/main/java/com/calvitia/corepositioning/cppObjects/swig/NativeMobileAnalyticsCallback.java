package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MobileAnalyticsCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeMobileAnalyticsCallback implements MobileAnalyticsCallback {
  /**
   * Native address; 0 after delete() or when built from a null pointer.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeMobileAnalyticsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeMobileAnalyticsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so an explicit delete() and the finalizer thread cannot both pass the ownership
   * check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeMobileAnalyticsCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeMobileAnalyticsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeMobileAnalyticsCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeMobileAnalyticsCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeMobileAnalyticsCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeMobileAnalyticsCallback_director_connect(this, swigCPtr, true, true);
  }

  public void sendMobileAnalyticsPackage(int package_id, ObjectDataMap obj) {
    // The map is passed both as a pointer and as an object, so it stays reachable for the call. A
    // null map passes 0.
    CalvitiaCpp_WrapperJNI.NativeMobileAnalyticsCallback_sendMobileAnalyticsPackage(swigCPtr, this, package_id, ObjectDataMap.getCPtr(obj), obj);
  }
}
