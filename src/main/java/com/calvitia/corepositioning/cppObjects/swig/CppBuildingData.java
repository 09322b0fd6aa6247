/*
 * Wraps a building-data handle in a Java object whose getters pass the handle and this object to
 * CalvitiaCpp_WrapperJNI, then wrap each returned handle in a new Java object. The constructor
 * gives the BuildingDataUtilsUI base a separate handle made by
 * CalvitiaCpp_WrapperJNI.CppBuildingData_SWIGSmartPtrUpcast. delete() frees this class's handle
 * only if it owns it, sets that handle to 0, and then calls super.delete().
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppBuildingData extends BuildingDataUtilsUI {
  private transient long swigCPtr;
  /**
   * Covers ownership of swigCPtr alone. The base constructor is always passed true, whatever
   * cMemoryOwn is.
   */
  private transient boolean swigCMemOwnDerived;

  protected CppBuildingData(long cPtr, boolean cMemoryOwn) {
    super(CalvitiaCpp_WrapperJNI.CppBuildingData_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppBuildingData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    // Passing the flag on keeps this layer and the base in step when ownership changes.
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
        CalvitiaCpp_WrapperJNI.delete_CppBuildingData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CppBuildingData() {
    this(CalvitiaCpp_WrapperJNI.new_CppBuildingData(), true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppBuildingData_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingId(swigCPtr, this);
  }

  public CppBuildingInfo getBuildingInfo() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingInfo(swigCPtr, this);
    // Returns null for a handle of 0. Otherwise it returns a new owning wrapper on every call, and
    // the five getters below work the same way.
    return (cPtr == 0) ? null : new CppBuildingInfo(cPtr, true);
  }

  public BuildingEntities getBuildingEntities() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingEntities(swigCPtr, this);
    return (cPtr == 0) ? null : new BuildingEntities(cPtr, true);
  }

  public BuildingEntrances getBuildingEntrances() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingEntrances(swigCPtr, this);
    return (cPtr == 0) ? null : new BuildingEntrances(cPtr, true);
  }

  public BuildingPoints getBuildingPoints() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingPoints(swigCPtr, this);
    return (cPtr == 0) ? null : new BuildingPoints(cPtr, true);
  }

  public BuildingPolygons getBuildingPolygons() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingPolygons(swigCPtr, this);
    return (cPtr == 0) ? null : new BuildingPolygons(cPtr, true);
  }

  public BuildingPolylines getBuildingPolylines() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppBuildingData_getBuildingPolylines(swigCPtr, this);
    return (cPtr == 0) ? null : new BuildingPolylines(cPtr, true);
  }

}
