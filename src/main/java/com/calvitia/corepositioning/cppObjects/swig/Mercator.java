package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Mercator; swigCPtr is its handle in the engine.
 */
public class Mercator implements IMercator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Mercator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Mercator obj) {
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
   * Frees the native Mercator only when this proxy owns it, and at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_Mercator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Mercator is seen natively both as IMercator and as IPoint; pass the handle that matches the
   * expected type.
   */
  public long IMercator_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Mercator_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Mercator_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public Mercator(double x, double y) {
    // Both constructors create a native object owned by this proxy.
    this(CalvitiaCpp_WrapperJNI.new_Mercator__SWIG_2(x, y), true);
  }

  public Mercator(double x, double y, double z) {
    this(CalvitiaCpp_WrapperJNI.new_Mercator__SWIG_3(x, y, z), true);
  }

  public double getX() {
    return CalvitiaCpp_WrapperJNI.Mercator_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.Mercator_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.Mercator_getZ(swigCPtr, this);
  }

  public void setX(double x) {
    CalvitiaCpp_WrapperJNI.Mercator_setX(swigCPtr, this, x);
  }

  public void setY(double y) {
    CalvitiaCpp_WrapperJNI.Mercator_setY(swigCPtr, this, y);
  }

  public static Mercator clone(IMercator mercator) {
    // Takes any IMercator implementation; a null argument throws here. The engine gets the
    // IMercator view handle plus the object, and the copy returned is owned by the new proxy. A
    // zero handle gives null.
    long cPtr = CalvitiaCpp_WrapperJNI.Mercator_clone(mercator.IMercator_GetInterfaceCPtr(), mercator);
    return (cPtr == 0) ? null : new Mercator(cPtr, true);
  }
}
