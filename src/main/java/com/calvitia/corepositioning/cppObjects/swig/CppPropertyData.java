/*
 * Wraps a property-data handle and gives access to the property's info, its entity, point, polygon
 * and polyline collections, single lookups by id, and point-in-area and nearby-building queries.
 * Every method passes this object's handle to CalvitiaCpp_WrapperJNI. Object results come back as
 * handles and are wrapped in new Java objects that own them, so each must be deleted or left to
 * finalize(). Any method called after delete() passes a handle of 0.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppPropertyData {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected CppPropertyData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppPropertyData obj) {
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
        // Runs only for an owning wrapper, and ownership is cleared first so the handle is never
        // released twice.
        CalvitiaCpp_WrapperJNI.delete_CppPropertyData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppPropertyData() {
    this(CalvitiaCpp_WrapperJNI.new_CppPropertyData(), true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppPropertyData_getPropertyId(swigCPtr, this);
  }

  public int getVersion() {
    return CalvitiaCpp_WrapperJNI.CppPropertyData_getVersion(swigCPtr, this);
  }

  public CppPropertyInfo getPropertyInfo() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPropertyInfo(swigCPtr, this);
    // A handle of 0 becomes null rather than a wrapper around nothing. The same test guards the
    // collection getters and the id lookups below.
    return (cPtr == 0) ? null : new CppPropertyInfo(cPtr, true);
  }

  public PropertyEntities getPropertyEntities() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPropertyEntities(swigCPtr, this);
    return (cPtr == 0) ? null : new PropertyEntities(cPtr, true);
  }

  public PropertyPoints getPropertyPoints() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPropertyPoints(swigCPtr, this);
    return (cPtr == 0) ? null : new PropertyPoints(cPtr, true);
  }

  public PropertyPolygons getPropertyPolygons() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPropertyPolygons(swigCPtr, this);
    return (cPtr == 0) ? null : new PropertyPolygons(cPtr, true);
  }

  public PropertyPolylines getPropertyPolylines() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPropertyPolylines(swigCPtr, this);
    return (cPtr == 0) ? null : new PropertyPolylines(cPtr, true);
  }

  public CppMapPolygon getPolygon(int polygonId) {
    // The id lookups return null when the call yields a handle of 0, so callers must check the
    // result before using it.
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPolygon(swigCPtr, this, polygonId);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }

  public CppMapPolyline getPolyline(int polylineId) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPolyline(swigCPtr, this, polylineId);
    return (cPtr == 0) ? null : new CppMapPolyline(cPtr, true);
  }

  public CppMapPoint getPoint(int pointId) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getPoint(swigCPtr, this, pointId);
    return (cPtr == 0) ? null : new CppMapPoint(cPtr, true);
  }

  public CppEntity getEntity(int entityId) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getEntity(swigCPtr, this, entityId);
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public CppEntity getEntityByBuilding(int buildingId) {
    long cPtr = CalvitiaCpp_WrapperJNI.CppPropertyData_getEntityByBuilding(swigCPtr, this, buildingId);
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public IntVector getNearbyLandmarkEntityIds(int floorLevel) {
    // Unlike the lookups, this wraps the result without a 0 check, so it never returns null. The
    // IntHashSet results below are built the same way.
    return new IntVector(CalvitiaCpp_WrapperJNI.CppPropertyData_getNearbyLandmarkEntityIds(swigCPtr, this, floorLevel), true);
  }

  public boolean isPointInsideProperty(IPoint point) {
    // The point is dereferenced in Java to get its interface handle, so a null point throws
    // NullPointerException before any call is made. Both the handle and the object are passed.
    return CalvitiaCpp_WrapperJNI.CppPropertyData_isPointInsideProperty(swigCPtr, this, point.IPoint_GetInterfaceCPtr(), point);
  }

  public boolean isPointInsideGrid(IPoint mercatorGridPoint) {
    return CalvitiaCpp_WrapperJNI.CppPropertyData_isPointInsideGrid(swigCPtr, this, mercatorGridPoint.IPoint_GetInterfaceCPtr(), mercatorGridPoint);
  }

  public IntHashSet getLocalBuildingIds(IPoint mercatorGridPoint, float bufferDistance) {
    // Calls the entry point that takes bufferDistance. The one-argument overload below calls a
    // different entry point and passes no distance at all.
    return new IntHashSet(CalvitiaCpp_WrapperJNI.CppPropertyData_getLocalBuildingIds__SWIG_0(swigCPtr, this, mercatorGridPoint.IPoint_GetInterfaceCPtr(), mercatorGridPoint, bufferDistance), true);
  }

  public IntHashSet getLocalBuildingIds(IPoint mercatorGridPoint) {
    return new IntHashSet(CalvitiaCpp_WrapperJNI.CppPropertyData_getLocalBuildingIds__SWIG_1(swigCPtr, this, mercatorGridPoint.IPoint_GetInterfaceCPtr(), mercatorGridPoint), true);
  }

  public boolean isPointInsidePropertyAndOutsideOfBuildings(IMercator point) {
    return CalvitiaCpp_WrapperJNI.CppPropertyData_isPointInsidePropertyAndOutsideOfBuildings(swigCPtr, this, point.IMercator_GetInterfaceCPtr(), point);
  }

}
