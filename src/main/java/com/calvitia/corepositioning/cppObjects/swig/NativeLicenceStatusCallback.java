package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceStatusCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeLicenceStatusCallback implements LicenceStatusCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeLicenceStatusCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, the native null pointer.
   */
  protected static long getCPtr(NativeLicenceStatusCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeLicenceStatusCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete() only forgets the pointer and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After release, delete() and finalize() drop the pointer without freeing the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeLicenceStatusCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeLicenceStatusCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeLicenceStatusCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeLicenceStatusCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeLicenceStatusCallback_director_connect(this, swigCPtr, true, true);
  }

  /**
   * A null status throws NullPointerException here, before any native call.
   */
  public void onLicenceStatusChanged(LicenceStatus status) {
    CalvitiaCpp_WrapperJNI.NativeLicenceStatusCallback_onLicenceStatusChanged(swigCPtr, this, status.swigValue());
  }
}
