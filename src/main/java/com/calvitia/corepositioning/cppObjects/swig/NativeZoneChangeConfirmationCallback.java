package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ZoneChangeConfirmationCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeZoneChangeConfirmationCallback implements ZoneChangeConfirmationCallback {
  /**
   * Native address; 0 after delete() or disconnect.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeZoneChangeConfirmationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeZoneChangeConfirmationCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees at most once: ownership is cleared before the free, and the pointer is zeroed either
   * way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeZoneChangeConfirmationCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeZoneChangeConfirmationCallback_change_ownership(this, swigCPtr, false);
  }

  /**
   * After this, delete() and finalize() free the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeZoneChangeConfirmationCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Constructs an owned native object, then links it so native calls reach Java overrides.
   */
  public NativeZoneChangeConfirmationCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeZoneChangeConfirmationCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeZoneChangeConfirmationCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onZoneChangeConfirmationRequest(ZoneChangeConfirmationRequest req) {
    // req goes with its wrapper so it stays reachable during the call. Null gives 0.
    CalvitiaCpp_WrapperJNI.NativeZoneChangeConfirmationCallback_onZoneChangeConfirmationRequest(swigCPtr, this, ZoneChangeConfirmationRequest.getCPtr(req), req);
  }
}
