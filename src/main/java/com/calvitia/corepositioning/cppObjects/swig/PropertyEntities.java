package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PropertyEntities; swigCPtr is its handle in the engine.
 */
public class PropertyEntities {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PropertyEntities(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PropertyEntities obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PropertyEntities(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityMap getEntityMap() {
    // Null on a zero handle; otherwise the EntityMap is created owning and frees its native object
    // on its own delete.
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyEntities_getEntityMap(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityMap(cPtr, true);
  }
}
