package com.calvitia.corepositioning.cppObjects.swig;

public interface IZone {
  long IZone_GetInterfaceCPtr();
  int getPropertyId();
  int getBuildingId();
  int getFloorId();
}
