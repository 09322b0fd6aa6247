package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteStatusCallback;

public class CppRoutingManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRoutingManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRoutingManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppRoutingManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void stopNavigationMode() {
    CalvitiaCpp_WrapperJNI.CppRoutingManager_stopNavigationMode(swigCPtr, this);
  }

  public void startNavigationMode(CppRouteStatusCallback cppRouteStatusCallback) {
    NativeRouteStatusCallback cppRouteStatusCallback_native = CalvitiaCpp_Wrapper.makeNative(cppRouteStatusCallback);
    cppRouteStatusCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CppRoutingManager_startNavigationMode(swigCPtr, this, NativeRouteStatusCallback.getCPtr(cppRouteStatusCallback_native), cppRouteStatusCallback_native);
  }
}
