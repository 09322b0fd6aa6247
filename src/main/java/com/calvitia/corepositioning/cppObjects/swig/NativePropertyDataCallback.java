package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.PropertyDataCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativePropertyDataCallback implements PropertyDataCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativePropertyDataCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativePropertyDataCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with ownership cleared first, so concurrent or repeated calls free the native
   * object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativePropertyDataCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativePropertyDataCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativePropertyDataCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * A new native object, owned here, then linked so native calls dispatch to Java overrides.
   */
  public NativePropertyDataCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativePropertyDataCallback(), true);
    CalvitiaCpp_WrapperJNI.NativePropertyDataCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onPropertyDataReady(CppPropertyData propertyData) {
    // propertyData goes with its wrapper so it is not collected mid-call. Null gives 0.
    CalvitiaCpp_WrapperJNI.NativePropertyDataCallback_onPropertyDataReady(swigCPtr, this, CppPropertyData.getCPtr(propertyData), propertyData);
  }

  public void onPropertyDataFailure(int error_code, String message) {
    // error_code and message pass to native code unchanged.
    CalvitiaCpp_WrapperJNI.NativePropertyDataCallback_onPropertyDataFailure(swigCPtr, this, error_code, message);
  }
}
