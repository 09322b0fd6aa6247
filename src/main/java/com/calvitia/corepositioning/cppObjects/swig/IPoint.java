package com.calvitia.corepositioning.cppObjects.swig;

public interface IPoint {
  long IPoint_GetInterfaceCPtr();
  double getY();
  double getX();
}
