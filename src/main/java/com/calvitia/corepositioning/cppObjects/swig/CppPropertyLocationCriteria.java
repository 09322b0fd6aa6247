package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppPropertyLocationCriteria; swigCPtr is its handle in the engine.
 */
public class CppPropertyLocationCriteria extends CppILocationCriteria {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected CppPropertyLocationCriteria(long cPtr, boolean cMemoryOwn) {
    // The base proxy owns the upcast handle unconditionally. swigCMemOwnDerived alone follows
    // cMemoryOwn.
    super(CalvitiaCpp_WrapperJNI.CppPropertyLocationCriteria_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppPropertyLocationCriteria obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    // Kept in step with the base flag, so giving up ownership covers both handles.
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
        // Runs at most once because the flag is cleared first. super.delete below still releases
        // the base handle.
        CalvitiaCpp_WrapperJNI.delete_CppPropertyLocationCriteria(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called outside the null check, so the base handle is freed even if this level was already
    // cleared.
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
          CalvitiaCpp_WrapperJNI.delete_CppPropertyLocationCriteria_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder(int propertyId) {
      this(CalvitiaCpp_WrapperJNI.new_CppPropertyLocationCriteria_Builder(propertyId), true);
    }

    public CppPropertyLocationCriteria.Builder setTriggerDirection(CppILocationCriteria.LocationTriggerDirection locationTriggerDirection) {
      // A null direction throws NullPointerException in Java before anything reaches native code.
      long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyLocationCriteria_Builder_setTriggerDirection(swigCPtr, this, locationTriggerDirection.swigValue());
      // Chained setters return non-owning Builders. Deleting or collecting them leaves the native
      // builder alone.
      return (cPtr == 0) ? null : new CppPropertyLocationCriteria.Builder(cPtr, false);
    }

    public CppPropertyLocationCriteria.Builder setTriggerDelay(float amount, boolean ignore) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyLocationCriteria_Builder_setTriggerDelay(swigCPtr, this, amount, ignore);
      return (cPtr == 0) ? null : new CppPropertyLocationCriteria.Builder(cPtr, false);
    }

    public CppPropertyLocationCriteria build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyLocationCriteria_Builder_build(swigCPtr, this);
      // Returns an owning criteria proxy. The builder keeps its own native object until deleted.
      return (cPtr == 0) ? null : new CppPropertyLocationCriteria(cPtr, true);
    }
  }
}
