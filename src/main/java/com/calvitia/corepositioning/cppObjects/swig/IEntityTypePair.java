package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IEntityTypePair_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IEntityTypePair {
  /**
   * Use this handle, not swigCPtr, where native code expects an IEntityTypePair.
   */
  long IEntityTypePair_GetInterfaceCPtr();
}
