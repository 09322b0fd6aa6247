package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercatorZone extends IMercator, IZone {
  long IMercatorZone_GetInterfaceCPtr();
  int getPropertyId();
  int getBuildingId();
  int getFloorId();
  double getY();
  double getX();
  double getZ();
}
