package com.calvitia.corepositioning.cppObjects.swig;

public interface IAccuracy {
  long IAccuracy_GetInterfaceCPtr();
}
