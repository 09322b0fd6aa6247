package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorHeatMapMap; swigCPtr is its handle in the engine.
 */
public class FloorHeatMapMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorHeatMapMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy maps to the 0 handle, which native calls read as no object.
   */
  protected static long getCPtr(FloorHeatMapMap obj) {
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
   * Synchronized so the finalizer and an explicit call cannot both free the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_FloorHeatMapMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
