package com.calvitia.corepositioning.cppObjects.swig;

public interface IAccuracyTime extends IAccuracy, ITimestamp {
  long IAccuracyTime_GetInterfaceCPtr();
}
