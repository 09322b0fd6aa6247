package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercator extends IPoint {
  long IMercator_GetInterfaceCPtr();
  double getX();
  double getY();
  double getZ();
}
