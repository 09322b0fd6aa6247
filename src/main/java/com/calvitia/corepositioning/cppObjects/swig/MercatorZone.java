package com.calvitia.corepositioning.cppObjects.swig;

public class MercatorZone implements IMercatorZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorZone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorZone obj) {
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
        CalvitiaCpp_WrapperJNI.delete_MercatorZone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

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

  public MercatorZone(int value, int value2, int value3, IPoint iPoint) {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZone__SWIG_4(value, value2, value3, iPoint.IPoint_GetInterfaceCPtr(), iPoint), true);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.MercatorZone_getFloorId(swigCPtr, this);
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

  public MercatorZone(int value, int value2, int value3, double value4, double value5, double value6) {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZone__SWIG_3(value, value2, value3, value4, value5, value6), true);
  }

  public void setFloorId(int value) {
    CalvitiaCpp_WrapperJNI.MercatorZone_setFloorId(swigCPtr, this, value);
  }

  public MercatorZone(int value, int value2, int value3, double value4, double value5) {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZone__SWIG_2(value, value2, value3, value4, value5), true);
  }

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

    public MercatorZone.Builder setMercator(IPoint iPoint) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setMercator(swigCPtr, this, iPoint.IPoint_GetInterfaceCPtr(), iPoint);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, true);
    }

    public MercatorZone.Builder setPropertyId(int value) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setPropertyId(swigCPtr, this, value);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, true);
    }

    public MercatorZone.Builder setZone(IZone iZone) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setZone(swigCPtr, this, iZone.IZone_GetInterfaceCPtr(), iZone);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, true);
    }

    public MercatorZone.Builder setBuildingId(int value) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setBuildingId(swigCPtr, this, value);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, true);
    }

    public MercatorZone build() {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_build(swigCPtr, this);
      return (cPtr == 0) ? null : new MercatorZone(cPtr, true);
    }

    public MercatorZone.Builder setFloorId(int value) {
      long cPtr = CalvitiaCpp_WrapperJNI.MercatorZone_Builder_setFloorId(swigCPtr, this, value);
      return (cPtr == 0) ? null : new MercatorZone.Builder(cPtr, true);
    }
  }
}
