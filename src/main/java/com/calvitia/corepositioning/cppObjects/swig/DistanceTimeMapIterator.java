package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native DistanceTimeMapIterator; swigCPtr is its handle in the engine.
 */
public class DistanceTimeMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DistanceTimeMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DistanceTimeMapIterator obj) {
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
        CalvitiaCpp_WrapperJNI.delete_DistanceTimeMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getKey() {
    return CalvitiaCpp_WrapperJNI.DistanceTimeMapIterator_getKey(swigCPtr, this);
  }

  public DistanceTime getValue() {
    long cPtr = CalvitiaCpp_WrapperJNI.DistanceTimeMapIterator_getValue(swigCPtr, this);
    // Every call wraps the value in a new owning proxy, so repeated calls create separate objects
    // to delete.
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.DistanceTimeMapIterator_hasNext(swigCPtr, this);
  }

  public void next() {
    // Advances the native iterator in place; no bounds check is made on the Java side.
    CalvitiaCpp_WrapperJNI.DistanceTimeMapIterator_next(swigCPtr, this);
  }
}
