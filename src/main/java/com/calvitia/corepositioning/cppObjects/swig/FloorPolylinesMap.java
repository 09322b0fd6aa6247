package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPolylinesMap; swigCPtr is its handle in the engine.
 */
public class FloorPolylinesMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPolylinesMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPolylinesMap obj) {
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
   * Repeat-safe: the ownership flag drops before the native delete, so finalize and explicit calls
   * free the map at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_FloorPolylinesMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloorPolylinesMapIterator getIterator() {
    // The iterator proxy owns its native object; a zero handle comes back as null.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolylinesMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPolylinesMapIterator(cPtr, true);
  }
}
