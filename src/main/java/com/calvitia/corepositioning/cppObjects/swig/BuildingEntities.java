package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingEntities; swigCPtr is its handle in the engine.
 */
public class BuildingEntities {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingEntities(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingEntities obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owning, then zeroes the handle, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_BuildingEntities(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityMap getEntityMap() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingEntities_getEntityMap(swigCPtr, this);
    // The result is wrapped as owning; a 0 handle gives null.
    return (cPtr == 0) ? null : new EntityMap(cPtr, true);
  }
}
