package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteStatusCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeRouteStatusCallback implements CppRouteStatusCallback {
  /**
   * Native address; 0 once deleted, after which every base method below passes 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeRouteStatusCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeRouteStatusCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so the finalizer and an explicit call cannot both free. Ownership is cleared
   * before the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeRouteStatusCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Owned from the start. The native object exists first, then director_connect binds it to this
   * instance.
   */
  public NativeRouteStatusCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeRouteStatusCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onRoutingStatus(boolean started, CppRouteResponse routeResponse) {
    // Every object argument is passed as a pointer plus its wrapper, so none is collected during
    // the call. A null argument gives pointer 0.
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_onRoutingStatus(swigCPtr, this, started, CppRouteResponse.getCPtr(routeResponse), routeResponse);
  }

  public void onRouteSegmentReached(CppRouteSegment routeSegment, CppRouteSegmentVector passedRouteSegments, CppRouteSegmentVector upcomingRouteSegments) {
    // Three objects, each sent as pointer then wrapper, in parameter order.
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_onRouteSegmentReached(swigCPtr, this, CppRouteSegment.getCPtr(routeSegment), routeSegment, CppRouteSegmentVector.getCPtr(passedRouteSegments), passedRouteSegments, CppRouteSegmentVector.getCPtr(upcomingRouteSegments), upcomingRouteSegments);
  }

  public void onRouteInstruction(CppRouteNode currentRouteNode, CppRouteNode upcomingRouteNode) {
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_onRouteInstruction(swigCPtr, this, CppRouteNode.getCPtr(currentRouteNode), currentRouteNode, CppRouteNode.getCPtr(upcomingRouteNode), upcomingRouteNode);
  }

  public void onUserProgressAlongRoute(CppRouteUserProgress progress) {
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_onUserProgressAlongRoute(swigCPtr, this, CppRouteUserProgress.getCPtr(progress), progress);
  }

  public void onDestinationReached(CppWaypoint destination) {
    // destination follows the same pointer-and-wrapper rule.
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_onDestinationReached(swigCPtr, this, CppWaypoint.getCPtr(destination), destination);
  }

  public void onRouteRecalculation(CppRouteResponse routeResponse) {
    CalvitiaCpp_WrapperJNI.NativeRouteStatusCallback_onRouteRecalculation(swigCPtr, this, CppRouteResponse.getCPtr(routeResponse), routeResponse);
  }
}
