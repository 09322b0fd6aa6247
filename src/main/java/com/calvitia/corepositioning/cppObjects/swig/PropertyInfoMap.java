package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PropertyInfoMap; swigCPtr is its handle in the engine.
 */
public class PropertyInfoMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PropertyInfoMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PropertyInfoMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PropertyInfoMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PropertyInfoMapIterator getIterator() {
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyInfoMap_getIterator(swigCPtr, this);
    // Null when the engine returns a zero handle; a non-null iterator is owning and frees its
    // native state on delete.
    return (cPtr == 0) ? null : new PropertyInfoMapIterator(cPtr, true);
  }

  /**
   * Returns a long, unlike the int size of the vector lists.
   */
  public long size() {
    return CalvitiaCpp_WrapperJNI.PropertyInfoMap_size(swigCPtr, this);
  }
}
