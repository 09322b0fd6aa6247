package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native EntityMap; swigCPtr is its handle in the engine.
 */
public class EntityMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EntityMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EntityMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_EntityMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityMapIterator getIterator() {
    // Each call returns a new owning iterator, or null when the engine returns the 0 handle.
    long cPtr = CalvitiaCpp_WrapperJNI.EntityMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityMapIterator(cPtr, true);
  }
}
