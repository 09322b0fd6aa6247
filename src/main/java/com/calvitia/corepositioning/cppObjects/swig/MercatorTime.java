package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native MercatorTime; swigCPtr is its handle in the engine.
 */
public class MercatorTime implements IMercatorTime {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorTime obj) {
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
   * Frees the native MercatorTime only when this proxy owns it, and at most once; a borrowed
   * proxy, such as one from MercatorTimeVector.get, just zeroes its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_MercatorTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * There is one handle getter per interface in the hierarchy (IAccuracy, IAccuracyTime,
   * IMercator, IMercatorTime, IPoint, ITimestamp). Each one asks the engine for that view, so pass
   * the getter that matches the expected parameter type.
   */
  public long IAccuracy_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_IAccuracy_GetInterfaceCPtr(swigCPtr);
  }

  public long IAccuracyTime_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_IAccuracyTime_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercator_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercatorTime_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_IMercatorTime_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public long ITimestamp_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_ITimestamp_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * Coordinate and accuracy getters read the engine on each call; nothing is cached in Java.
   */
  public double getX() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getZ(swigCPtr, this);
  }

  public float getCovXY() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getCovXY(swigCPtr, this);
  }

  public float getVarX() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getVarX(swigCPtr, this);
  }

  public float getVarY() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getVarY(swigCPtr, this);
  }

  public float getMercatorAccuracy() {
    return CalvitiaCpp_WrapperJNI.MercatorTime_getMercatorAccuracy(swigCPtr, this);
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

    /**
     * Frees through delete_MercatorTime_Builder, a native deleter separate from the outer class's,
     * and only when this proxy owns the builder.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_MercatorTime_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }
}
