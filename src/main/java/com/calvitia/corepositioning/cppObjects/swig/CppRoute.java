/*
 * Wraps a route handle and answers queries about it: its segments, start and destination nodes,
 * success and detour flags, estimates and alert ids. Progress queries take a CppRouteUserProgress
 * and pass its handle along with this route's handle on each call. Results are new Java wrappers.
 * Node, segment and distance results are null for a handle of 0, while vector results are never
 * null.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppRoute {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected CppRoute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRoute obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRoute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppRoute() {
    this(CalvitiaCpp_WrapperJNI.new_CppRoute__SWIG_0(), true);
  }

  public CppRoute(CppRoute route) {
    // Copies through a different entry point from the no-argument constructor. A null route
    // supplies a handle of 0, and the new wrapper owns whatever handle comes back.
    this(CalvitiaCpp_WrapperJNI.new_CppRoute__SWIG_1(CppRoute.getCPtr(route), route), true);
  }

  public CppRouteSegmentVector getSegments() {
    // Built with ownership false, so this vector never releases its handle. getVisitedSegments and
    // getUpcomingSegments, by contrast, return owning vectors.
    return new CppRouteSegmentVector(CalvitiaCpp_WrapperJNI.CppRoute_getSegments(swigCPtr, this), false);
  }

  public boolean isSuccessful() {
    return CalvitiaCpp_WrapperJNI.CppRoute_isSuccessful(swigCPtr, this);
  }

  public CppRouteNode getStartRouteNode() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoute_getStartRouteNode(swigCPtr, this);
    return (cPtr == 0) ? null : new CppRouteNode(cPtr, true);
  }

  public CppRouteNode getDestinationRouteNode() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoute_getDestinationRouteNode(swigCPtr, this);
    return (cPtr == 0) ? null : new CppRouteNode(cPtr, true);
  }

  public boolean isIntermediateRoute() {
    return CalvitiaCpp_WrapperJNI.CppRoute_isIntermediateRoute(swigCPtr, this);
  }

  public DistanceTime requestEstimate() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoute_requestEstimate(swigCPtr, this);
    // Returns null when the call yields a handle of 0, otherwise a new owning DistanceTime.
    // getDetourDistanceTime works the same way.
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public boolean isStartAtUserLocation() {
    return CalvitiaCpp_WrapperJNI.CppRoute_isStartAtUserLocation(swigCPtr, this);
  }

  public boolean hasAlertDetour() {
    return CalvitiaCpp_WrapperJNI.CppRoute_hasAlertDetour(swigCPtr, this);
  }

  public DistanceTime getDetourDistanceTime() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoute_getDetourDistanceTime(swigCPtr, this);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public StringVector getAlertIds() {
    // Wrapped without a 0 check, so the result is never null and owns its handle.
    return new StringVector(CalvitiaCpp_WrapperJNI.CppRoute_getAlertIds(swigCPtr, this), true);
  }

  public CppRouteSegmentVector getVisitedSegments(CppRouteUserProgress userProgress) {
    // The progress handle is read through the static CppRouteUserProgress.getCPtr rather than from
    // the object, and both are passed with this route's handle. All the progress methods below do
    // the same.
    return new CppRouteSegmentVector(CalvitiaCpp_WrapperJNI.CppRoute_getVisitedSegments(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress), true);
  }

  public CppRouteSegmentVector getUpcomingSegments(CppRouteUserProgress userProgress) {
    return new CppRouteSegmentVector(CalvitiaCpp_WrapperJNI.CppRoute_getUpcomingSegments(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress), true);
  }

  public CppRouteSegment getCurrentSegment(CppRouteUserProgress userProgress) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoute_getCurrentSegment(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress);
    // Of the progress queries, only this one and getNextKeyPoint can return null, which happens
    // when the call yields a handle of 0.
    return (cPtr == 0) ? null : new CppRouteSegment(cPtr, true);
  }

  public MercatorVector getPathOfCurrentSegment(CppRouteUserProgress userProgress) {
    // Each of the three path getters returns a new owning MercatorVector built without a 0 check.
    return new MercatorVector(CalvitiaCpp_WrapperJNI.CppRoute_getPathOfCurrentSegment(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress), true);
  }

  public MercatorVector getVisitedPathOfCurrentSegment(CppRouteUserProgress userProgress) {
    return new MercatorVector(CalvitiaCpp_WrapperJNI.CppRoute_getVisitedPathOfCurrentSegment(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress), true);
  }

  public MercatorVector getUpcomingPathOfCurrentSegment(CppRouteUserProgress userProgress) {
    return new MercatorVector(CalvitiaCpp_WrapperJNI.CppRoute_getUpcomingPathOfCurrentSegment(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress), true);
  }

  public CppRouteNode getNextKeyPoint(CppRouteUserProgress userProgress) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRoute_getNextKeyPoint(swigCPtr, this, CppRouteUserProgress.getCPtr(userProgress), userProgress);
    return (cPtr == 0) ? null : new CppRouteNode(cPtr, true);
  }

}
