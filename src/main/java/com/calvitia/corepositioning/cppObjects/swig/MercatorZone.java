package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native MercatorZone; swigCPtr is its handle in the engine.
 */
public class MercatorZone implements IMercatorZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorZone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorZone obj) {
    // Null maps to handle 0.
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
   * Frees the native zone only when owned. The flag is cleared before the native delete and the
   * handle set to 0 afterwards, so a later call or the finalizer never frees it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_MercatorZone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each interface getter returns the handle native code uses for this zone when it is taken as
   * IMercator, IMercatorZone, IPoint or IZone.
   */
  public long IMercator_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercatorZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_IMercatorZone_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public MercatorZone(int propertyId, int buildingId, int floorId, double x, double y) {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZone__SWIG_2(propertyId, buildingId, floorId, x, y), true);
  }

  public MercatorZone(int propertyId, int buildingId, int floorId, double x, double y, double z) {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZone__SWIG_3(propertyId, buildingId, floorId, x, y, z), true);
  }

  /**
   * point must not be null, because its interface handle is read before the call. The proxy is
   * passed too so it stays reachable while the zone is built.
   */
  public MercatorZone(int propertyId, int buildingId, int floorId, IPoint point) {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZone__SWIG_4(propertyId, buildingId, floorId, point.IPoint_GetInterfaceCPtr(), point), true);
  }

  public double getX() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getZ(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getFloorId(swigCPtr, this);
  }

  /**
   * Changes the native zone in place; every proxy holding this handle, such as a view from a
   * vector, sees the new floor.
   */
  public void setFloorId(int floorId) {
    CalvitiaCpp_WrapperJNI.MercatorZone_setFloorId(swigCPtr, this, floorId);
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
          CalvitiaCpp_WrapperJNI.delete_MercatorZone_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder() {
      this(CalvitiaCpp_WrapperJNI.new_MercatorZone_Builder(), true);
    }

    public MercatorZone.Builder setPropertyId(int propertyId) {
      // Each setter wraps the returned pointer in a new non-owning proxy, or gives null when it is
      // 0. The Builder made by the constructor stays the owner of the native builder.
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setPropertyId(swigCPtr, this, propertyId);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, false);
    }

    public MercatorZone.Builder setBuildingId(int buildingId) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setBuildingId(swigCPtr, this, buildingId);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, false);
    }

    public MercatorZone.Builder setFloorId(int floorId) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setFloorId(swigCPtr, this, floorId);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, false);
    }

    public MercatorZone.Builder setMercator(IPoint point) {
      // point and zone must not be null, since their interface handles are read first.
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setMercator(swigCPtr, this, point.IPoint_GetInterfaceCPtr(), point);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, false);
    }

    public MercatorZone.Builder setZone(IZone zone) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setZone(swigCPtr, this, zone.IZone_GetInterfaceCPtr(), zone);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, false);
    }

    public MercatorZone build() {
      // The built zone is owned by the returned proxy; null means the native build returned no
      // zone.
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_build(swigCPtr, this);
      return (cPtr == 0) ? null : new MercatorZone(cPtr, true);
    }
  }
}
