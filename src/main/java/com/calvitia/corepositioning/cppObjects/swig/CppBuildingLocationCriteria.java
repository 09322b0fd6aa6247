package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppBuildingLocationCriteria; swigCPtr is its handle in the engine.
 */
public class CppBuildingLocationCriteria extends CppILocationCriteria {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base proxy gets an upcast handle and always owns it. This class tracks its own handle in
   * swigCMemOwnDerived, so each layer frees its own.
   */
  protected CppBuildingLocationCriteria(long cPtr, boolean cMemoryOwn) {
    super(CalvitiaCpp_WrapperJNI.CppBuildingLocationCriteria_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppBuildingLocationCriteria obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is set on both layers together, so a handed-off object is freed by neither proxy.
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
   * The derived handle is freed first if owned; super.delete always runs and releases the upcast
   * handle the base owns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        CalvitiaCpp_WrapperJNI.delete_CppBuildingLocationCriteria(swigCPtr);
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
          CalvitiaCpp_WrapperJNI.delete_CppBuildingLocationCriteria_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder(int buildingId) {
      this(CalvitiaCpp_WrapperJNI.new_CppBuildingLocationCriteria_Builder(buildingId), true);
    }

    /**
     * The returned Builder does not own its handle, so dropping it frees nothing. The Builder that
     * owns the handle must stay alive until build.
     */
    public CppBuildingLocationCriteria.Builder setTriggerDelay(float amount, boolean ignore) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingLocationCriteria_Builder_setTriggerDelay(swigCPtr, this, amount, ignore);
      return (cPtr == 0) ? null : new CppBuildingLocationCriteria.Builder(cPtr, false);
    }

    /**
     * Passes only swigValue of the enum; a null direction throws NullPointerException before the
     * engine is reached.
     */
    public CppBuildingLocationCriteria.Builder setTriggerDirection(CppILocationCriteria.LocationTriggerDirection locationTriggerDirection) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingLocationCriteria_Builder_setTriggerDirection(swigCPtr, this, locationTriggerDirection.swigValue());
      return (cPtr == 0) ? null : new CppBuildingLocationCriteria.Builder(cPtr, false);
    }

    /**
     * The criteria proxy owns its result; null when the engine gives a 0 handle.
     */
    public CppBuildingLocationCriteria build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingLocationCriteria_Builder_build(swigCPtr, this);
      return (cPtr == 0) ? null : new CppBuildingLocationCriteria(cPtr, true);
    }
  }
}
