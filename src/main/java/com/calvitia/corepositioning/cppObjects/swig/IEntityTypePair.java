package com.calvitia.corepositioning.cppObjects.swig;

public interface IEntityTypePair {
  long IEntityTypePair_GetInterfaceCPtr();
}
