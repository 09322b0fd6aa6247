package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native PropertyInfoMapIterator; swigCPtr is its handle in the engine.
 */
public class PropertyInfoMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PropertyInfoMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null proxy to handle 0, so the native side receives a null pointer.
   */
  protected static long getCPtr(PropertyInfoMapIterator obj) {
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
   * Repeated calls are harmless: the handle is zeroed on the first call. The native object is
   * freed only when this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_PropertyInfoMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getKey() {
    return CalvitiaCpp_WrapperJNI.PropertyInfoMapIterator_getKey(swigCPtr, this);
  }

  /**
   * Each call returns a new owning proxy, or null when the engine returns a null pointer.
   */
  public CppPropertyInfo getValue() {
    long cPtr = CalvitiaCpp_WrapperJNI.PropertyInfoMapIterator_getValue(swigCPtr, this);
    return (cPtr == 0) ? null : new CppPropertyInfo(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.PropertyInfoMapIterator_hasNext(swigCPtr, this);
  }

  public void next() {
    CalvitiaCpp_WrapperJNI.PropertyInfoMapIterator_next(swigCPtr, this);
  }
}
