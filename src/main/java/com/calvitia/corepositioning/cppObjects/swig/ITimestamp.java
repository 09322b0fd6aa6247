package com.calvitia.corepositioning.cppObjects.swig;

public interface ITimestamp {
  long ITimestamp_GetInterfaceCPtr();
}
