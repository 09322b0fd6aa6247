package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IZoneEditable_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IZoneEditable extends IZone {
  /**
   * Adds setters to IZone; implementers must still supply the inherited IZone handle getter.
   */
  long IZoneEditable_GetInterfaceCPtr();
  int getFloorId();
  int getBuildingId();
  int getPropertyId();
  void setFloorId(int floorId);
  void setBuildingId(int buildingId);
  void setPropertyId(int propertyId);
}
