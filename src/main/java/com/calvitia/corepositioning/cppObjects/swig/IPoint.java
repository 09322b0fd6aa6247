package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IPoint_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IPoint {
  /**
   * Use this handle, not swigCPtr, where native code expects an IPoint.
   */
  long IPoint_GetInterfaceCPtr();
  double getY();
  double getX();
}
