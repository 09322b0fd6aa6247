package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IAccuracyTime_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IAccuracyTime extends IAccuracy, ITimestamp {
  /**
   * Implementers also supply the IAccuracy and ITimestamp handle getters they inherit.
   */
  long IAccuracyTime_GetInterfaceCPtr();
}
