package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BuildingInfoMapIterator; swigCPtr is its handle in the engine.
 */
public class BuildingInfoMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BuildingInfoMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BuildingInfoMapIterator obj) {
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
   * Clearing swigCMemOwn before the native call keeps the finalizer from freeing the iterator a
   * second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_BuildingInfoMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getKey() {
    return CalvitiaCpp_WrapperJNI.BuildingInfoMapIterator_getKey(swigCPtr, this);
  }

  /**
   * Null when the engine gives a 0 handle; otherwise the returned proxy owns its native object.
   */
  public CppBuildingInfo getValue() {
    long cPtr = CalvitiaCpp_WrapperJNI.BuildingInfoMapIterator_getValue(swigCPtr, this);
    return (cPtr == 0) ? null : new CppBuildingInfo(cPtr, true);
  }

  /**
   * hasNext and next go straight to the engine; this class keeps no position of its own.
   */
  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.BuildingInfoMapIterator_hasNext(swigCPtr, this);
  }

  public void next() {
    CalvitiaCpp_WrapperJNI.BuildingInfoMapIterator_next(swigCPtr, this);
  }
}
