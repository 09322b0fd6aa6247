/*
 * Reports the result of initialization through a native callback object whose calls can reach
 * Java. Construction allocates, owns and connects it, so a subclass overriding onSuccess or
 * onFailure receives the native calls. delete frees the native side only while this wrapper owns
 * it.
 */
package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalvitiaInitializationCallback;

public class NativeCalvitiaInitializationCallback implements CalvitiaInitializationCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeCalvitiaInitializationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Zero for null, so a missing callback reaches native code as a null pointer.
   */
  protected static long getCPtr(NativeCalvitiaInitializationCallback obj) {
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
        CalvitiaCpp_WrapperJNI.delete_NativeCalvitiaInitializationCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership before delete leaves the native object alive and drops only the link from
   * this wrapper.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, neither delete nor finalization frees the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeCalvitiaInitializationCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeCalvitiaInitializationCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeCalvitiaInitializationCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeCalvitiaInitializationCallback(), true);
    // Runs after this(...) has stored swigCPtr, so the native object can call back into this
    // instance.
    CalvitiaCpp_WrapperJNI.NativeCalvitiaInitializationCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onSuccess() {
    CalvitiaCpp_WrapperJNI.NativeCalvitiaInitializationCallback_onSuccess(swigCPtr, this);
  }

  /**
   * The error type crosses as its number from swigValue; a null sdkErrorType throws
   * NullPointerException before native code is reached.
   */
  public void onFailure(Common.SDKErrorType sdkErrorType, String errorDescription) {
    CalvitiaCpp_WrapperJNI.NativeCalvitiaInitializationCallback_onFailure(swigCPtr, this, sdkErrorType.swigValue(), errorDescription);
  }

}
