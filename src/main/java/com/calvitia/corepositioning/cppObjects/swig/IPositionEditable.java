package com.calvitia.corepositioning.cppObjects.swig;

public interface IPositionEditable extends IMercatorTime, IMercatorZoneEditable {
  long IPositionEditable_GetInterfaceCPtr();
}
