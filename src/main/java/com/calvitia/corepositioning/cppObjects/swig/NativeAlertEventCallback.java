package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeAlertEventCallback implements AlertEventCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeAlertEventCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeAlertEventCallback obj) {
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
        CalvitiaCpp_WrapperJNI.delete_NativeAlertEventCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so disconnecting only drops the handle and never destroys the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // From here delete and the finalizer no longer free the native object; the native side is told
    // as well.
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeAlertEventCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeAlertEventCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeAlertEventCallback() {
    // The native object must exist before director_connect can link its handle to this Java
    // object, so native calls reach subclass overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeAlertEventCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeAlertEventCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onAlertEvent(int eventId, String eventName, String eventData) {
    // Base implementation calls the native one; an override replaces it for native callers too.
    CalvitiaCpp_WrapperJNI.NativeAlertEventCallback_onAlertEvent(swigCPtr, this, eventId, eventName, eventData);
  }
}
