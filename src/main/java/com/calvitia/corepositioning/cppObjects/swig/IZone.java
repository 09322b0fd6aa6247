package com.calvitia.corepositioning.cppObjects.swig;

public interface IZone {
  long IZone_GetInterfaceCPtr();
  int getFloorId();
  int getBuildingId();
  int getPropertyId();
}
