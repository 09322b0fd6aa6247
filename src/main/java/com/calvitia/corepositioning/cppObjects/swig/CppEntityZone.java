package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppEntityZone; swigCPtr is its handle in the engine.
 */
public class CppEntityZone implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppEntityZone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppEntityZone obj) {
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
   * Frees only an owned zone; swigCPtr is zeroed so later calls pass a 0 handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppEntityZone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Handle of this zone seen as IZone; no proxy is passed, so keep this object reachable while the
   * handle is used.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppEntityZone_IZone_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * Builds a zone from the four ids; the new proxy owns it.
   */
  public CppEntityZone(int propertyId, int buildingId, int floorId, int entityId) {
    this(CalvitiaCpp_WrapperJNI.new_CppEntityZone__SWIG_2(propertyId, buildingId, floorId, entityId), true);
  }

  /**
   * A null cppEntity reaches the engine as handle 0; the proxy is passed too so it stays reachable
   * during the call.
   */
  public CppEntityZone(CppEntity cppEntity) {
    this(CalvitiaCpp_WrapperJNI.new_CppEntityZone__SWIG_3(CppEntity.getCPtr(cppEntity), cppEntity), true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppEntityZone_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppEntityZone_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppEntityZone_getFloorId(swigCPtr, this);
  }

  public int getEntityId() {
    return CalvitiaCpp_WrapperJNI.CppEntityZone_getEntityId(swigCPtr, this);
  }

  /**
   * Each call wraps the result in a new owning CppEntity proxy, distinct from any proxy given to
   * the constructor.
   */
  public CppEntity getEntity() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntityZone_getEntity(swigCPtr, this);
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public MercatorZone getLocation() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntityZone_getLocation(swigCPtr, this);
    return (cPtr == 0) ? null : new MercatorZone(cPtr, true);
  }

  /**
   * A new owning IntVector on every call, or null when the engine gives a 0 handle.
   */
  public IntVector getNearbyLandmarkEntityIds() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntityZone_getNearbyLandmarkEntityIds(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, true);
  }
}
