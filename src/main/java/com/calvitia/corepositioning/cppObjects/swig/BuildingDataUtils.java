package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingDataUtils; swigCPtr is its handle in the engine.
 */
public class BuildingDataUtils {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingDataUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingDataUtils obj) {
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
        CalvitiaCpp_WrapperJNI.delete_BuildingDataUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppEntity getEntity(int entityId) {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingDataUtils_getEntity(swigCPtr, this, entityId);
    // A 0 handle means no result and becomes null; any other result is an owning proxy.
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public CppEntity getEntityFromMercator(IMercatorZone mercatorZone) {
    // mercatorZone must be non-null, since its interface handle is read before the call.
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingDataUtils_getEntityFromMercator(swigCPtr, this, mercatorZone.IMercatorZone_GetInterfaceCPtr(), mercatorZone);
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public CppMapPolygon getBuildingBoundary() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingDataUtils_getBuildingBoundary(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }

  public CppMapPolygon getPolygon(int floorId, int polygonId) {
    // Looks up by floor and polygon; the one-argument overload uses polygonId alone.
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingDataUtils_getPolygon__SWIG_0(swigCPtr, this, floorId, polygonId);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }

  public CppMapPolygon getPolygon(int polygonId) {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingDataUtils_getPolygon__SWIG_1(swigCPtr, this, polygonId);
    return (cPtr == 0) ? null : new CppMapPolygon(cPtr, true);
  }
}
