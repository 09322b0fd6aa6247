package com.calvitia.corepositioning.cppObjects.swig;

public class CppFloorLocationCriteria extends CppILocationCriteria {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected CppFloorLocationCriteria(long cPtr, boolean cMemoryOwn) {
    super(CalvitiaCpp_WrapperJNI.CppFloorLocationCriteria_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppFloorLocationCriteria obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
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
        CalvitiaCpp_WrapperJNI.delete_CppFloorLocationCriteria(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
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
          CalvitiaCpp_WrapperJNI.delete_CppFloorLocationCriteria_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Builder(int value) {
      this(CalvitiaCpp_WrapperJNI.new_CppFloorLocationCriteria_Builder(value), true);
    }

    public CppFloorLocationCriteria.Builder setTriggerDirection(CppILocationCriteria.LocationTriggerDirection locationTriggerDirection) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppFloorLocationCriteria_Builder_setTriggerDirection(swigCPtr, this, locationTriggerDirection.swigValue());
      return (cPtr == 0) ? null : new CppFloorLocationCriteria.Builder(cPtr, true);
    }

    public CppFloorLocationCriteria.Builder setTriggerDelay(float value, boolean value2) {
      long cPtr = CalvitiaCpp_WrapperJNI.CppFloorLocationCriteria_Builder_setTriggerDelay(swigCPtr, this, value, value2);
      return (cPtr == 0) ? null : new CppFloorLocationCriteria.Builder(cPtr, true);
    }

    public CppFloorLocationCriteria build() {
      long cPtr = CalvitiaCpp_WrapperJNI.CppFloorLocationCriteria_Builder_build(swigCPtr, this);
      return (cPtr == 0) ? null : new CppFloorLocationCriteria(cPtr, true);
    }
  }
}
