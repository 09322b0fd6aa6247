package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeValidBlueDotCallback implements ValidBlueDotCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeValidBlueDotCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeValidBlueDotCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only while still owned. After delete() or disconnect it does nothing.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeValidBlueDotCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the native object outlives this disconnect.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeValidBlueDotCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeValidBlueDotCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Native object first, then director_connect, which needs swigCPtr already set.
   */
  public NativeValidBlueDotCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeValidBlueDotCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeValidBlueDotCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onValidBlueDotStateChange(ValidBlueDotErrorType errorType) {
    // A null errorType throws NullPointerException here. Only the enum's numeric value reaches
    // native code.
    CalvitiaCpp_WrapperJNI.NativeValidBlueDotCallback_onValidBlueDotStateChange(swigCPtr, this, errorType.swigValue());
  }
}
