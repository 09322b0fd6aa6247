package com.calvitia.corepositioning.cppObjects.swig;

public interface IPosition extends IMercatorTime, IMercatorZone {
  long IPosition_GetInterfaceCPtr();
}
