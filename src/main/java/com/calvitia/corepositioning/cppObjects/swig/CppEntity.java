package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppEntity; swigCPtr is its handle in the engine.
 */
public class CppEntity implements IEntityTypePair, IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppEntity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppEntity obj) {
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
   * Frees only an owned entity; the flag is cleared before the native call so the finalizer cannot
   * free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppEntity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Handles for this entity viewed as IEntityTypePair or as IZone, for native calls that take
   * those types. They pass no proxy, so keep this object reachable while a handle is used.
   */
  public long IEntityTypePair_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppEntity_IEntityTypePair_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.CppEntity_IZone_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * Creates an owning proxy for a default-constructed native entity.
   */
  public CppEntity() {
    this(CalvitiaCpp_WrapperJNI.new_CppEntity__SWIG_0(), true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getFloorId(swigCPtr, this);
  }

  public int getEntityId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getEntityId(swigCPtr, this);
  }

  /**
   * The engine returns ints here; swigToEnum maps them to the Common enum constants.
   */
  public Common.GeometryType getGeometryType() {
    return Common.GeometryType.swigToEnum(CalvitiaCpp_WrapperJNI.CppEntity_getGeometryType(swigCPtr, this));
  }

  public String getGeometryTypeLabel() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getGeometryTypeLabel(swigCPtr, this);
  }

  public Common.MapDataType getMapDataType() {
    return Common.MapDataType.swigToEnum(CalvitiaCpp_WrapperJNI.CppEntity_getMapDataType(swigCPtr, this));
  }

  public int getEntityType() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getEntityType(swigCPtr, this);
  }

  public int getSubEntityType() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getSubEntityType(swigCPtr, this);
  }

  public String getEntityTypeLabel() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getEntityTypeLabel(swigCPtr, this);
  }

  public int getPointId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getPointId(swigCPtr, this);
  }

  public int getPolygonId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getPolygonId(swigCPtr, this);
  }

  public int getPolylineId() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getPolylineId(swigCPtr, this);
  }

  public String getCartoCssClassName() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getCartoCssClassName(swigCPtr, this);
  }

  public String getCartoCssLayerName() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getCartoCssLayerName(swigCPtr, this);
  }

  public String getCartoCssTextLayerName() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getCartoCssTextLayerName(swigCPtr, this);
  }

  public String getCartoCssTextClassName() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getCartoCssTextClassName(swigCPtr, this);
  }

  public float getCartoCssHeight() {
    return CalvitiaCpp_WrapperJNI.CppEntity_getCartoCssHeight(swigCPtr, this);
  }

  public boolean hasParent() {
    return CalvitiaCpp_WrapperJNI.CppEntity_hasParent(swigCPtr, this);
  }

  /**
   * Each call wraps a new owning MercatorZone, or returns null when the engine gives a 0 handle.
   */
  public MercatorZone getLocation() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntity_getLocation(swigCPtr, this);
    return (cPtr == 0) ? null : new MercatorZone(cPtr, true);
  }

  public boolean isCartoCssFade() {
    return CalvitiaCpp_WrapperJNI.CppEntity_isCartoCssFade(swigCPtr, this);
  }

  public boolean isRoutable() {
    return CalvitiaCpp_WrapperJNI.CppEntity_isRoutable(swigCPtr, this);
  }

  /**
   * getPoint, getPolygon and getPolyline each wrap a new owning proxy, or return null when the
   * engine gives a 0 handle.
   */
  public CppMapPoint getPoint() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntity_getPoint(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapPoint(cPtr, true);
  }

  public CppMapPolygon getPolygon() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntity_getPolygon(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }

  public CppMapPolyline getPolyline() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppEntity_getPolyline(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapPolyline(cPtr, true);
  }

  public boolean isTransition() {
    return CalvitiaCpp_WrapperJNI.CppEntity_isTransition(swigCPtr, this);
  }
}
