/*
 * Java side of a native bearing callback whose calls can reach Java. The public constructor
 * allocates the native object, owns it and connects it back to this Java object, so a subclass
 * that overrides onUserBearingChange receives the native calls. swigReleaseOwnership hands
 * ownership to native code, and swigTakeOwnership takes it back.
 */
package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BearingCallback;

public class NativeBearingCallback implements BearingCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeBearingCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeBearingCallback obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeBearingCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete only zeroes the pointer and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The Java flag and the native side change together; after this, delete no longer frees the
   * native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeBearingCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeBearingCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeBearingCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeBearingCallback(), true);
    // The connection runs after this(...) has stored swigCPtr, which it needs.
    CalvitiaCpp_WrapperJNI.NativeBearingCallback_director_connect(this, swigCPtr, true, true);
  }

  /**
   * The base version forwards the bearing to the native implementation.
   */
  public void onUserBearingChange(float bearing) {
    CalvitiaCpp_WrapperJNI.NativeBearingCallback_onUserBearingChange(swigCPtr, this, bearing);
  }

}
