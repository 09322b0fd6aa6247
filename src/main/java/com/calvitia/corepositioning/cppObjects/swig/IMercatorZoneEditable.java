package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IMercatorZoneEditable_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IMercatorZoneEditable extends IMercator, IZoneEditable {
  /**
   * Use this handle, not swigCPtr, where native code expects an IMercatorZoneEditable.
   */
  long IMercatorZoneEditable_GetInterfaceCPtr();
}
