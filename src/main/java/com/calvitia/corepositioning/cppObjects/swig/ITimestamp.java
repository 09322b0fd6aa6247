package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; ITimestamp_GetInterfaceCPtr() gives the handle of that view.
 */
public interface ITimestamp {
  /**
   * Use this handle, not swigCPtr, where native code expects an ITimestamp.
   */
  long ITimestamp_GetInterfaceCPtr();
}
