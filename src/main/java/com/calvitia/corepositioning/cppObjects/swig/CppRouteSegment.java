package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppRouteSegment; swigCPtr is its handle in the engine.
 */
public class CppRouteSegment {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteSegment(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteSegment obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRouteSegment(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppRouteSegment_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppRouteSegment_getFloorId(swigCPtr, this);
  }

  public DistanceTime getDistanceTimeByKeyPointNodeId(int keyPointNodeId) {
    // Each lookup returns a new owning DistanceTime. A 0 result gives null, so check before use.
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getDistanceTimeByKeyPointNodeId(swigCPtr, this, keyPointNodeId);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public DistanceTimeMap getKeyPointDistanceTimes() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getKeyPointDistanceTimes(swigCPtr, this);
    // A fresh owning map per call. Repeated calls do not share one Java object.
    return (cPtr == 0) ? null : new DistanceTimeMap(cPtr, true);
  }

  public DistanceTime getSegmentDistanceTime() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getSegmentDistanceTime(swigCPtr, this);
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public RouteSegmentType getSegmentType() {
    // The segment type is converted from its native int on every call.
    return RouteSegmentType.swigToEnum(CalvitiaCpp_WrapperJNI.CppRouteSegment_getSegmentType(swigCPtr, this));
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppRouteSegment_getPropertyId(swigCPtr, this);
  }

  public TransitionType getSegmentEndTransitionType() {
    return TransitionType.swigToEnum(CalvitiaCpp_WrapperJNI.CppRouteSegment_getSegmentEndTransitionType(swigCPtr, this));
  }

  public MercatorVector getPath() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getPath(swigCPtr, this);
    // Path vectors are new owning proxies per call. A 0 result gives null.
    return (cPtr == 0) ? null : new MercatorVector(cPtr, true);
  }

  public CppRouteNodeVector getRouteNodes() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getRouteNodes(swigCPtr, this);
    return (cPtr == 0) ? null : new CppRouteNodeVector(cPtr, true);
  }

  public MercatorVector getVisitedPath(CppRouteUserProgress cppRouteUserProgress) {
    // The progress is passed by handle. A null progress is sent as 0.
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getVisitedPath(swigCPtr, this, CppRouteUserProgress.getCPtr(cppRouteUserProgress), cppRouteUserProgress);
    return (cPtr == 0) ? null : new MercatorVector(cPtr, true);
  }

  public MercatorVector getUpcomingPath(CppRouteUserProgress cppRouteUserProgress) {
    // Same as getVisitedPath, with the same progress rules.
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getUpcomingPath(swigCPtr, this, CppRouteUserProgress.getCPtr(cppRouteUserProgress), cppRouteUserProgress);
    return (cPtr == 0) ? null : new MercatorVector(cPtr, true);
  }

  public CppRouteNode getNextKeyPoint(CppRouteUserProgress cppRouteUserProgress) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteSegment_getNextKeyPoint(swigCPtr, this, CppRouteUserProgress.getCPtr(cppRouteUserProgress), cppRouteUserProgress);
    // The next key point comes back as an owning proxy. A 0 result gives null.
    return (cPtr == 0) ? null : new CppRouteNode(cPtr, true);
  }
}
