package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercatorTime extends IAccuracyTime, IMercator {
  long IMercatorTime_GetInterfaceCPtr();
  double getY();
  double getX();
  double getZ();
  float getMercatorAccuracy();
  float getVarX();
  float getVarY();
  float getCovXY();
}
