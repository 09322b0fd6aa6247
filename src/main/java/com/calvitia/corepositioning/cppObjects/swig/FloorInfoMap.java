package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorInfoMap; swigCPtr is its handle in the engine.
 */
public class FloorInfoMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorInfoMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorInfoMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_FloorInfoMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppFloorInfo get(int key) {
    // A 0 handle for this key becomes null; otherwise the caller gets an owning proxy to delete.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorInfoMap_get(swigCPtr, this, key);
    return (cPtr == 0) ? null : new CppFloorInfo(cPtr, true);
  }

  public FloorInfoMapIterator getIterator() {
    // Each call returns a new owning iterator, or null when the engine returns the 0 handle.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorInfoMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorInfoMapIterator(cPtr, true);
  }
}
