/*
 * Wraps a property-info handle covering identity, name, bounds, scale, version limit, positioning
 * mode, default building and map file descriptions. Getters pass the handle to
 * CalvitiaCpp_WrapperJNI and wrap the results. Most results own their handles, but the
 * building-info map does not. The nested CppMapStyle wraps its own handle with the same delete
 * rules and exposes two strings.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppPropertyInfo {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected CppPropertyInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppPropertyInfo obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppPropertyInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppPropertyInfo() {
    this(CalvitiaCpp_WrapperJNI.new_CppPropertyInfo(), true);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.CppPropertyInfo_getPropertyId(swigCPtr, this);
  }

  public String getName() {
    return CalvitiaCpp_WrapperJNI.CppPropertyInfo_getName(swigCPtr, this);
  }

  public BuildingInfoMap getBuildingInfoMap() {
    // Built with ownership false, so deleting or collecting the returned map never releases its
    // handle. The result is also not checked for 0.
    return new BuildingInfoMap(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getBuildingInfoMap(swigCPtr, this), false);
  }

  public Mercator getCentroid() {
    // Each call builds a new owning Mercator without a 0 check, and the two corner getters below
    // do the same.
    return new Mercator(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getCentroid(swigCPtr, this), true);
  }

  public Mercator getSouthWestMostPoint() {
    return new Mercator(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getSouthWestMostPoint(swigCPtr, this), true);
  }

  public Mercator getNorthEastMostPoint() {
    return new Mercator(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getNorthEastMostPoint(swigCPtr, this), true);
  }

  public float getMapToReal() {
    return CalvitiaCpp_WrapperJNI.CppPropertyInfo_getMapToReal(swigCPtr, this);
  }

  public int getPropertyDataMaxVersion() {
    return CalvitiaCpp_WrapperJNI.CppPropertyInfo_getPropertyDataMaxVersion(swigCPtr, this);
  }

  public PositioningMode getPositioningMode() {
    return PositioningMode.swigToEnum(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getPositioningMode(swigCPtr, this));
  }

  public int getDefaultBuildingId() {
    return CalvitiaCpp_WrapperJNI.CppPropertyInfo_getDefaultBuildingId(swigCPtr, this);
  }

  public boolean isPointWithinLooseBoundary(IMercator point) {
    // Reading the interface handle from the point means a null point throws NullPointerException
    // in Java.
    return CalvitiaCpp_WrapperJNI.CppPropertyInfo_isPointWithinLooseBoundary(swigCPtr, this, point.IMercator_GetInterfaceCPtr(), point);
  }

  public CppMapStyle getMapTiles() {
    // getMapTiles and getMapStyles both return a new owning CppMapStyle. They differ only in which
    // call supplies the handle.
    return new CppMapStyle(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getMapTiles(swigCPtr, this), true);
  }

  public CppMapStyle getMapStyles() {
    return new CppMapStyle(CalvitiaCpp_WrapperJNI.CppPropertyInfo_getMapStyles(swigCPtr, this), true);
  }

  public static class CppMapStyle {
    private transient long swigCPtr;
    /**
     * Unlike the outer class's flag, this one is protected and has no setter, so ownership changes
     * only through code that can reach the field.
     */
    protected transient boolean swigCMemOwn;

    protected CppMapStyle(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(CppMapStyle obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          // The flag is cleared before the release and the handle zeroed after it. A finalize()
          // that follows an explicit delete() therefore frees nothing again.
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_CppPropertyInfo_CppMapStyle(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public CppMapStyle() {
      this(CalvitiaCpp_WrapperJNI.new_CppPropertyInfo_CppMapStyle(), true);
    }

    public String getFilerId() {
      return CalvitiaCpp_WrapperJNI.CppPropertyInfo_CppMapStyle_getFilerId(swigCPtr, this);
    }

    public String getFileName() {
      return CalvitiaCpp_WrapperJNI.CppPropertyInfo_CppMapStyle_getFileName(swigCPtr, this);
    }

  }

}
