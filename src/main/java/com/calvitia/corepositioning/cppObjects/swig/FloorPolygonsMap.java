package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorPolygonsMap; swigCPtr is its handle in the engine.
 */
public class FloorPolygonsMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorPolygonsMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorPolygonsMap obj) {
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
   * Repeat-safe: the ownership flag drops before the native delete, so only the first call on an
   * owning proxy frees the map.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_FloorPolygonsMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A zero handle from the engine gives null; otherwise the caller gets an owning FloorPolygons
   * that frees its native object on delete.
   */
  public FloorPolygons get(int key) {
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolygonsMap_get(swigCPtr, this, key);
    return (cPtr == 0) ? null : new FloorPolygons(cPtr, true);
  }

  public FloorPolygonsMapIterator getIterator() {
    long cPtr = CalvitiaCpp_WrapperJNI.FloorPolygonsMap_getIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPolygonsMapIterator(cPtr, true);
  }
}
