package com.calvitia.corepositioning.cppObjects.swig;

public interface IMercatorTime extends IAccuracyTime, IMercator {
  long IMercatorTime_GetInterfaceCPtr();
  float getMercatorAccuracy();
  double getX();
  double getY();
  double getZ();
  float getVarX();
  float getCovXY();
  float getVarY();
}
