package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppEntityWaypoint; swigCPtr is its handle in the engine.
 */
public class CppEntityWaypoint extends CppWaypoint {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base proxy always owns the upcast handle; this class owns cPtr only when cMemoryOwn is
   * true.
   */
  protected CppEntityWaypoint(long cPtr, boolean cMemoryOwn) {
    super(CalvitiaCpp_WrapperJNI.CppEntityWaypoint_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppEntityWaypoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership changes reach both layers, so a handed-off waypoint is freed by neither.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the derived handle if owned, then always calls super.delete to release the upcast one.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        CalvitiaCpp_WrapperJNI.delete_CppEntityWaypoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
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
          CalvitiaCpp_WrapperJNI.delete_CppEntityWaypoint_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder() {
      this(CalvitiaCpp_WrapperJNI.new_CppEntityWaypoint_Builder(), true);
    }

    /**
     * A null entityZone is passed as handle 0. The returned Builder does not own its handle, so
     * keep the owning Builder alive through build.
     */
    public CppEntityWaypoint.Builder add(CppEntityZone entityZone, String name) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppEntityWaypoint_Builder_add__SWIG_0(swigCPtr, this, CppEntityZone.getCPtr(entityZone), entityZone, name);
      return (cPtr == 0) ? null : new CppEntityWaypoint.Builder(cPtr, false);
    }

    /**
     * Returns an owning waypoint, or null when the engine gives a 0 handle.
     */
    public CppEntityWaypoint build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppEntityWaypoint_Builder_build(swigCPtr, this);
      return (cPtr == 0) ? null : new CppEntityWaypoint(cPtr, true);
    }
  }
}
