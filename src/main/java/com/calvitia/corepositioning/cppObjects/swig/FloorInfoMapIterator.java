package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native FloorInfoMapIterator; swigCPtr is its handle in the engine.
 */
public class FloorInfoMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloorInfoMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloorInfoMapIterator obj) {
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
        CalvitiaCpp_WrapperJNI.delete_FloorInfoMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppFloorInfo getValue() {
    // Every call wraps the value in a new owning proxy, so repeated calls give separate objects to
    // delete.
    long cPtr = CalvitiaCpp_WrapperJNI.FloorInfoMapIterator_getValue(swigCPtr, this);
    return (cPtr == 0) ? null : new CppFloorInfo(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.FloorInfoMapIterator_hasNext(swigCPtr, this);
  }

  public void next() {
    // Advances the native iterator in place; the Java side makes no bounds check.
    CalvitiaCpp_WrapperJNI.FloorInfoMapIterator_next(swigCPtr, this);
  }
}
