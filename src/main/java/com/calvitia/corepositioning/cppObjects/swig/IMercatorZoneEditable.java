package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercatorZoneEditable extends IMercator, IZoneEditable {
  long IMercatorZoneEditable_GetInterfaceCPtr();
}
