package com.calvitia.corepositioning.cppObjects.swig;

public interface IZoneEditable extends IZone {
  long IZoneEditable_GetInterfaceCPtr();
  int getPropertyId();
  int getBuildingId();
  int getFloorId();
  void setPropertyId(int value);
  void setBuildingId(int value);
  void setFloorId(int value);
}
