package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Zone; swigCPtr is its handle in the engine.
 */
public class Zone implements IZone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Zone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy gives handle 0.
   */
  protected static long getCPtr(Zone obj) {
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
   * The native zone is freed only if owned, and at most once, because the handle is zeroed
   * afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_Zone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the native pointer viewed as the IZone interface, for calls that take an IZone.
   */
  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Zone_IZone_GetInterfaceCPtr(swigCPtr);
  }

  /**
   * All three ids are int, so swapping property, building and floor compiles silently. The order
   * must stay property, building, floor.
   */
  public Zone(int propertyId, int buildingId, int floorId) {
    this(CalvitiaCpp_WrapperJNI.new_Zone__SWIG_2(propertyId, buildingId, floorId), true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.Zone_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.Zone_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.Zone_getFloorId(swigCPtr, this);
  }
}
