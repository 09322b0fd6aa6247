package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IPositionEditable_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IPositionEditable extends IMercatorTime, IMercatorZoneEditable {
  /**
   * Use this handle, not swigCPtr, where native code expects an IPositionEditable.
   */
  long IPositionEditable_GetInterfaceCPtr();
}
