package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Interface view of a native object; IMercator_GetInterfaceCPtr() gives the handle of that view.
 */
public interface IMercator extends IPoint {
  /**
   * Mercator.clone passes this handle, together with the object itself, to the engine.
   */
  long IMercator_GetInterfaceCPtr();
  double getY();
  double getX();
  double getZ();
}
