package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingEntrance; swigCPtr is its handle in the engine.
 */
public class BuildingEntrance implements IMercatorZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingEntrance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingEntrance obj) {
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
        CalvitiaCpp_WrapperJNI.delete_BuildingEntrance(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each interface getter returns the handle seen as that interface, which can differ from
   * swigCPtr.
   */
  public long IMercator_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * Pass this, not swigCPtr, where an IMercatorZone is expected, e.g. getEntityFromMercator.
   */
  public long IMercatorZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_IMercatorZone_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_IZone_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * Ids are read from the engine on every call; nothing is cached in Java.
   */
  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_getFloorId(swigCPtr, this);
  }

  /**
   * Coordinates are doubles read from the engine on each call.
   */
  public double getX() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.BuildingEntrance_getZ(swigCPtr, this);
  }
}
