package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Position; swigCPtr is its handle in the engine.
 */
public class Position implements IPosition {
  /**
   * Zero once deleted or when wrapping null; getters pass it to the engine unchanged.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Position(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Position obj) {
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
        CalvitiaCpp_WrapperJNI.delete_Position(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each of these returns this object's handle as seen through one interface. No ownership passes
   * to the caller.
   */
  public long IAccuracy_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IAccuracy_GetInterfaceCPtr(swigCPtr);
  }

  public long IAccuracyTime_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IAccuracyTime_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercator_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercatorTime_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IMercatorTime_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercatorZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IMercatorZone_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public long IPosition_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IPosition_GetInterfaceCPtr(swigCPtr);
  }

  public long ITimestamp_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_ITimestamp_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Position_IZone_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * Creates a native position that this proxy owns. Accuracy is a float, while coordinates and
   * timestamp are doubles.
   */
  public Position(int propertyId, int buildingId, int floorId, double x, double y, double z, float accuracy, double timestamp) {
    this(CalvitiaCpp_WrapperJNI.new_Position__SWIG_3(propertyId, buildingId, floorId, x, y, z, accuracy, timestamp), true);
  }

  public Position(Position position) {
    // The new proxy owns the native object the engine builds from position. A null position is
    // passed as handle 0.
    this(CalvitiaCpp_WrapperJNI.new_Position__SWIG_12(Position.getCPtr(position), position), true);
  }

  public float getAccuracy() {
    // Getters pass this so the proxy stays reachable while the native call runs.
    return CalvitiaCpp_WrapperJNI.Position_getAccuracy__SWIG_0(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.Position_getBuildingId(swigCPtr, this);
  }

  public float getCovXY() {
    return CalvitiaCpp_WrapperJNI.Position_getCovXY(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.Position_getFloorId(swigCPtr, this);
  }

  public float getMercatorAccuracy() {
    return CalvitiaCpp_WrapperJNI.Position_getMercatorAccuracy(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.Position_getPropertyId(swigCPtr, this);
  }

  public double getTimestamp() {
    return CalvitiaCpp_WrapperJNI.Position_getTimestamp(swigCPtr, this);
  }

  public float getVarX() {
    return CalvitiaCpp_WrapperJNI.Position_getVarX(swigCPtr, this);
  }

  public float getVarY() {
    return CalvitiaCpp_WrapperJNI.Position_getVarY(swigCPtr, this);
  }

  public double getX() {
    return CalvitiaCpp_WrapperJNI.Position_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.Position_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.Position_getZ(swigCPtr, this);
  }

  /**
   * Proxy of the native Builder; swigCPtr is its handle in the engine.
   */
  public static class Builder {
    /**
     * The builder has only lifetime handling here; its handle is 0 after delete.
     */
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

    /**
     * Frees the native builder only when owned. Ownership is cleared first, so finalize after an
     * explicit delete does nothing.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_Position_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }
}
