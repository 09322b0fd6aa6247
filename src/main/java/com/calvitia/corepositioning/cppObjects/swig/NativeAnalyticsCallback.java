package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeAnalyticsCallback implements AnalyticsCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeAnalyticsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeAnalyticsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned; handle 0 makes later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeAnalyticsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so disconnecting only drops the handle and leaves the native
    // object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Java gives up ownership; delete and the finalizer stop freeing the native object, and native
    // code is told.
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeAnalyticsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeAnalyticsCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeAnalyticsCallback() {
    // The native object is created first; director_connect then ties it to this instance so native
    // calls reach overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeAnalyticsCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeAnalyticsCallback_director_connect(this, swigCPtr, true, true);
  }

  public void sendAnalyticsPackage(int package_id, ObjectDataMap obj) {
    // obj is passed with its handle so the map stays reachable for the call; a null obj becomes
    // handle 0.
    CalvitiaCpp_WrapperJNI.NativeAnalyticsCallback_sendAnalyticsPackage(swigCPtr, this, package_id, ObjectDataMap.getCPtr(obj), obj);
  }

  public String setConfiguration(byte[] configuration) {
    // The bytes cross to native code and its string result is returned unchanged.
    return CalvitiaCpp_WrapperJNI.NativeAnalyticsCallback_setConfiguration(swigCPtr, this, configuration);
  }
}
