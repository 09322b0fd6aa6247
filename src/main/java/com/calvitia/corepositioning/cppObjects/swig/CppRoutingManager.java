package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteRequestCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteStatusCallback;

/**
 * Proxy of the native CppRoutingManager; swigCPtr is its handle in the engine.
 */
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

  public DistanceTime requestEstimate(IMercatorZone destination, CppRouteOptions options) {
    // destination is dereferenced here, so a null one throws NullPointerException; a null options
    // is passed as the 0 handle.
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoutingManager_requestEstimate__SWIG_0(swigCPtr, this, destination.IMercatorZone_GetInterfaceCPtr(), destination, CppRouteOptions.getCPtr(options), options);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public DistanceTime requestEstimate(IMercatorZone origin, IMercatorZone destination, CppRouteOptions options) {
    // origin and destination are both dereferenced, so neither may be null; options may be null
    // and is then passed as 0.
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoutingManager_requestEstimate__SWIG_1(swigCPtr, this, origin.IMercatorZone_GetInterfaceCPtr(), origin, destination.IMercatorZone_GetInterfaceCPtr(), destination, CppRouteOptions.getCPtr(options), options);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public DistanceTime requestEstimate(CppWaypoint waypoint, CppRouteOptions options) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoutingManager_requestEstimate__SWIG_2(swigCPtr, this, CppWaypoint.getCPtr(waypoint), waypoint, CppRouteOptions.getCPtr(options), options);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public void requestRoute(CppRouteRequest request, CppRouteRequestCallback callback) {
    NativeRouteRequestCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    // Ownership of the native callback is released before its handle reaches the engine, so this
    // proxy's finalizer does not free it while the engine can still call it.
    callback_native.swigReleaseOwnership();
    // Passing this as well as the handle keeps the proxy reachable for the whole native call.
    CalvitiaCpp_WrapperJNI.CppRoutingManager_requestRoute(swigCPtr, this, CppRouteRequest.getCPtr(request), request, NativeRouteRequestCallback.getCPtr(callback_native), callback_native);
  }

  public void startNavigationMode(CppRouteStatusCallback callback) {
    NativeRouteStatusCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CppRoutingManager_startNavigationMode(swigCPtr, this, NativeRouteStatusCallback.getCPtr(callback_native), callback_native);
  }

  public void stopNavigationMode() {
    CalvitiaCpp_WrapperJNI.CppRoutingManager_stopNavigationMode(swigCPtr, this);
  }
}
