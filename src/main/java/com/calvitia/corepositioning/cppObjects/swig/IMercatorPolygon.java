package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercatorPolygon {
  long IMercatorPolygon_GetInterfaceCPtr();
  MercatorVector getBoundary();
}
