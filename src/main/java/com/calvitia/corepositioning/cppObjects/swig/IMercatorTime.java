package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IMercatorTime_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IMercatorTime extends IAccuracyTime, IMercator {
  /**
   * Every interface in the chain has its own handle getter; implementers must supply each one.
   */
  long IMercatorTime_GetInterfaceCPtr();
  double getY();
  double getX();
  double getZ();
  float getMercatorAccuracy();
  float getVarX();
  float getVarY();
  float getCovXY();
}
