package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPointsMap; swigCPtr is its handle in the engine.
 */
public class FloorPointsMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPointsMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPointsMap obj) {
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
   * Synchronized and repeat-safe: the ownership flag drops before the native delete and the handle
   * is zeroed after, so finalize and explicit calls free the map at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_FloorPointsMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloorPointsMapIterator getIterator() {
    // The iterator proxy owns its native object; a zero handle comes back as null.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPointsMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPointsMapIterator(cPtr, true);
  }
}
