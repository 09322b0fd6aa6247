package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IZone_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IZone {
  /**
   * FloorPolygons and FloorPolylines get this handle from the engine instead of returning
   * swigCPtr.
   */
  long IZone_GetInterfaceCPtr();
  int getFloorId();
  int getBuildingId();
  int getPropertyId();
}
