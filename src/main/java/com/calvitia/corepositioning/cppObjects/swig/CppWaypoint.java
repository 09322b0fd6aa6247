package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppWaypoint; swigCPtr is its handle in the engine.
 */
public class CppWaypoint {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppWaypoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppWaypoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and an explicit call cannot both free the object; zeroing the
   * handle makes later calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppWaypoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityZoneVector getEntityZones() {
    // Each call wraps the result in a new owning proxy; a 0 handle from the engine becomes null.
    long cPtr = CalvitiaCpp_WrapperJNI.CppWaypoint_getEntityZones(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityZoneVector(cPtr, true);
  }

  public MercatorZoneVector getLocations() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppWaypoint_getLocations(swigCPtr, this);
    return (cPtr == 0) ? null : new MercatorZoneVector(cPtr, true);
  }

  public String getName() {
    return CalvitiaCpp_WrapperJNI.CppWaypoint_getName(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppWaypoint_getBuildingId(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppWaypoint_getPropertyId(swigCPtr, this);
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
          CalvitiaCpp_WrapperJNI.delete_CppWaypoint_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * A builder made here owns its native object and frees it on delete or finalization.
     */
    public Builder() {
      this(CalvitiaCpp_WrapperJNI.new_CppWaypoint_Builder(), true);
    }

    /**
     * The returned builder does not own its handle, so deleting it, or its finalizer, frees
     * nothing.
     */
    public CppWaypoint.Builder addLocation(IMercatorZone location, String name) {
      // location is dereferenced, so null throws NullPointerException; name is passed through as
      // given.
      long cPtr = CalvitiaCpp_WrapperJNI.CppWaypoint_Builder_addLocation__SWIG_0(swigCPtr, this, location.IMercatorZone_GetInterfaceCPtr(), location, name);
      return (cPtr == 0) ? null : new CppWaypoint.Builder(cPtr, false);
    }

    /**
     * As with the named overload, the result is a non-owning proxy and mercatorZone must not be
     * null.
     */
    public CppWaypoint.Builder addLocation(IMercatorZone mercatorZone) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppWaypoint_Builder_addLocation__SWIG_1(swigCPtr, this, mercatorZone.IMercatorZone_GetInterfaceCPtr(), mercatorZone);
      return (cPtr == 0) ? null : new CppWaypoint.Builder(cPtr, false);
    }

    /**
     * The waypoint returned owns its native object and is freed by its own delete, apart from the
     * builder.
     */
    public CppWaypoint build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppWaypoint_Builder_build(swigCPtr, this);
      return (cPtr == 0) ? null : new CppWaypoint(cPtr, true);
    }
  }

  /**
   * Proxy of the native VectorBuilder; swigCPtr is its handle in the engine.
   */
  public static class VectorBuilder {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected VectorBuilder(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(VectorBuilder obj) {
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
          CalvitiaCpp_WrapperJNI.delete_CppWaypoint_VectorBuilder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }
}
