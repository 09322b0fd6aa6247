package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IMercatorPolygon_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IMercatorPolygon {
  /**
   * Use this handle, not swigCPtr, where native code expects an IMercatorPolygon.
   */
  long IMercatorPolygon_GetInterfaceCPtr();
  MercatorVector getBoundary();
}
