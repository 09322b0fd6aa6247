package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteRequestCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeRouteRequestCallback implements CppRouteRequestCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeRouteRequestCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets callers pass a possibly null wrapper; null becomes native pointer 0.
   */
  protected static long getCPtr(NativeRouteRequestCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Backstop for objects never deleted explicitly. It does nothing if delete() already ran.
   */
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
        CalvitiaCpp_WrapperJNI.delete_NativeRouteRequestCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeRouteRequestCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeRouteRequestCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeRouteRequestCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeRouteRequestCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeRouteRequestCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onRouteResponse(CppRouteResponse routeResponse) {
    // routeResponse goes with its wrapper to keep it reachable during the call.
    CalvitiaCpp_WrapperJNI.NativeRouteRequestCallback_onRouteResponse(swigCPtr, this, CppRouteResponse.getCPtr(routeResponse), routeResponse);
  }
}
