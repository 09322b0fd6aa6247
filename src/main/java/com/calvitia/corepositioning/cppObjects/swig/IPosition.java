package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IPosition_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IPosition extends IMercatorTime, IMercatorZone {
  /**
   * Use this handle, not swigCPtr, where native code expects an IPosition.
   */
  long IPosition_GetInterfaceCPtr();
}
