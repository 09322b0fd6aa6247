package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppPoiVicinityLocationCriteria; swigCPtr is its handle in the engine.
 */
public class CppPoiVicinityLocationCriteria extends CppILocationCriteria {
  /**
   * Handle of the derived native object. The base class keeps its own handle, obtained through the
   * upcast.
   */
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected CppPoiVicinityLocationCriteria(long cPtr, boolean cMemoryOwn) {
    // The base proxy always owns the upcast handle. Only swigCMemOwnDerived follows the caller's
    // flag, so the two handles are released separately.
    super(CalvitiaCpp_WrapperJNI.CppPoiVicinityLocationCriteria_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppPoiVicinityLocationCriteria obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    // Both levels change together, so derived and base ownership stay in step.
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        // The derived handle is released first. super.delete then releases the base handle.
        CalvitiaCpp_WrapperJNI.delete_CppPoiVicinityLocationCriteria(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when swigCPtr is already 0, so the base handle is still released after an earlier
    // partial delete.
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
          CalvitiaCpp_WrapperJNI.delete_CppPoiVicinityLocationCriteria_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder() {
      this(CalvitiaCpp_WrapperJNI.new_CppPoiVicinityLocationCriteria_Builder(), true);
    }

    public CppPoiVicinityLocationCriteria.Builder setActivationDistanceTh(float activationDistanceTh) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppPoiVicinityLocationCriteria_Builder_setActivationDistanceTh(swigCPtr, this, activationDistanceTh);
      // Every setter returns a Builder that does not own the native builder. Keep this Builder
      // alive until build, since it alone frees it.
      return (cPtr == 0) ? null : new CppPoiVicinityLocationCriteria.Builder(cPtr, false);
    }

    public CppPoiVicinityLocationCriteria.Builder addEntityZone(CppEntityZone cppEntityZone) {
      // A null zone is sent as handle 0 by getCPtr.
      long cPtr = CalvitiaCpp_WrapperJNI.CppPoiVicinityLocationCriteria_Builder_addEntityZone(swigCPtr, this, CppEntityZone.getCPtr(cppEntityZone), cppEntityZone);
      return (cPtr == 0) ? null : new CppPoiVicinityLocationCriteria.Builder(cPtr, false);
    }

    public CppPoiVicinityLocationCriteria.Builder setTriggerDirection(CppILocationCriteria.LocationTriggerDirection locationTriggerDirection) {
      // locationTriggerDirection must not be null. Its swigValue is read in Java before the call.
      long cPtr = CalvitiaCpp_WrapperJNI.CppPoiVicinityLocationCriteria_Builder_setTriggerDirection(swigCPtr, this, locationTriggerDirection.swigValue());
      return (cPtr == 0) ? null : new CppPoiVicinityLocationCriteria.Builder(cPtr, false);
    }

    public CppPoiVicinityLocationCriteria.Builder setTriggerDelay(float amount, boolean ignore) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppPoiVicinityLocationCriteria_Builder_setTriggerDelay(swigCPtr, this, amount, ignore);
      return (cPtr == 0) ? null : new CppPoiVicinityLocationCriteria.Builder(cPtr, false);
    }

    public CppPoiVicinityLocationCriteria build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppPoiVicinityLocationCriteria_Builder_build(swigCPtr, this);
      // The built criteria owns its native object and is separate from this Builder, which still
      // needs its own delete. A 0 result gives null.
      return (cPtr == 0) ? null : new CppPoiVicinityLocationCriteria(cPtr, true);
    }
  }
}
