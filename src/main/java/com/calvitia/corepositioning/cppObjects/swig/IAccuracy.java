package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IAccuracy_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IAccuracy {
  /**
   * Use this handle, not swigCPtr, where native code expects an IAccuracy.
   */
  long IAccuracy_GetInterfaceCPtr();
}
