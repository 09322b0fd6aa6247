package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercator extends IPoint {
  long IMercator_GetInterfaceCPtr();
  double getY();
  double getX();
  double getZ();
}
