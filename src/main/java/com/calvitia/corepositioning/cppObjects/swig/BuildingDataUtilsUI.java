package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingDataUtilsUI; swigCPtr is its handle in the engine.
 */
public class BuildingDataUtilsUI extends BuildingDataUtils {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected BuildingDataUtilsUI(long cPtr, boolean cMemoryOwn) {
    // The base proxy gets the upcast handle and always owns it, while this class's ownership
    // follows cMemoryOwn.
    super(CalvitiaCpp_WrapperJNI.BuildingDataUtilsUI_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingDataUtilsUI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Sets both flags so the base and derived ownership stay in step.
   */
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
        CalvitiaCpp_WrapperJNI.delete_BuildingDataUtilsUI(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The derived handle is released first, then the base's upcast one.
    super.delete();
  }
}
