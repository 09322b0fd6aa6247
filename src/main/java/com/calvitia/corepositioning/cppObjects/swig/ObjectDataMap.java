package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ObjectDataMap; swigCPtr is its handle in the engine.
 */
public class ObjectDataMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ObjectDataMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ObjectDataMap obj) {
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
        CalvitiaCpp_WrapperJNI.delete_ObjectDataMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean containsKey(int key) {
    return CalvitiaCpp_WrapperJNI.ObjectDataMap_containsKey(swigCPtr, this, key);
  }

  public void set(int key, ByteArray value) {
    // The value's handle and its proxy both go to the engine; a null value is passed as handle 0.
    CalvitiaCpp_WrapperJNI.ObjectDataMap_set(swigCPtr, this, key, ByteArray.getCPtr(value), value);
  }

  public ByteArray get(int key) {
    // A zero handle yields null; otherwise the returned ByteArray owns the native object behind it
    // and frees it on delete.
    long cPtr = CalvitiaCpp_WrapperJNI.ObjectDataMap_get(swigCPtr, this, key);
    return (cPtr == 0) ? null : new ByteArray(cPtr, true);
  }

  public void clear() {
    CalvitiaCpp_WrapperJNI.ObjectDataMap_clear(swigCPtr, this);
  }
}
