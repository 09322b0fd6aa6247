package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppRouteRequest; swigCPtr is its handle in the engine.
 */
public class CppRouteRequest {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteRequest obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRouteRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Proxy of the native Builder; swigCPtr is its handle in the engine.
   */
  public static class Builder {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected Builder(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Builder obj) {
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
          CalvitiaCpp_WrapperJNI.delete_CppRouteRequest_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder() {
      this(CalvitiaCpp_WrapperJNI.new_CppRouteRequest_Builder(), true);
    }

    public CppRouteRequest.Builder setStartWaypoint(CppWaypoint cppWaypoint) {
      // A null waypoint is sent as handle 0 by getCPtr.
      long cPtr = CalvitiaCpp_WrapperJNI.CppRouteRequest_Builder_setStartWaypoint(swigCPtr, this, CppWaypoint.getCPtr(cppWaypoint), cppWaypoint);
      // The returned Builder does not own the native builder. Only the Builder from the public
      // constructor frees it.
      return (cPtr == 0) ? null : new CppRouteRequest.Builder(cPtr, false);
    }

    public CppRouteRequest.Builder addDestinationWaypoint(CppWaypoint cppWaypoint) {
      // Each call adds one destination. Call once per destination.
      long cPtr = CalvitiaCpp_WrapperJNI.CppRouteRequest_Builder_addDestinationWaypoint(swigCPtr, this, CppWaypoint.getCPtr(cppWaypoint), cppWaypoint);
      return (cPtr == 0) ? null : new CppRouteRequest.Builder(cPtr, false);
    }

    public CppRouteRequest.Builder setRouteOptions(CppRouteOptions cppRouteOptions) {
      // Passed by handle, so the options proxy must stay alive for the duration of the call.
      long cPtr = CalvitiaCpp_WrapperJNI.CppRouteRequest_Builder_setRouteOptions(swigCPtr, this, CppRouteOptions.getCPtr(cppRouteOptions), cppRouteOptions);
      return (cPtr == 0) ? null : new CppRouteRequest.Builder(cPtr, false);
    }

    public CppRouteRequest build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppRouteRequest_Builder_build(swigCPtr, this);
      // The request owns its native object. Building does not release this Builder, which still
      // needs delete or collection.
      return (cPtr == 0) ? null : new CppRouteRequest(cPtr, true);
    }
  }
}
