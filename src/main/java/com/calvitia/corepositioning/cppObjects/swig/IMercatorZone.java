package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IMercatorZone_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IMercatorZone extends IMercator, IZone {
  /**
   * Use this handle, not swigCPtr, where native code expects an IMercatorZone.
   */
  long IMercatorZone_GetInterfaceCPtr();
  int getPropertyId();
  int getBuildingId();
  int getFloorId();
  double getY();
  double getX();
  double getZ();
}
