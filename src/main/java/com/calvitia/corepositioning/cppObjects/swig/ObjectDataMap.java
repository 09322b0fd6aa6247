package com.calvitia.corepositioning.cppObjects.swig;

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

  public boolean containsKey(int value) {
    return CalvitiaCpp_WrapperJNI.ObjectDataMap_containsKey(swigCPtr, this, value);
  }

  public ByteArray get(int value) {
    long cPtr = CalvitiaCpp_WrapperJNI.ObjectDataMap_get(swigCPtr, this, value);
    return (cPtr == 0) ? null : new ByteArray(cPtr, true);
  }

  public void clear() {
    CalvitiaCpp_WrapperJNI.ObjectDataMap_clear(swigCPtr, this);
  }

  public void set(int value, ByteArray byteArray) {
    CalvitiaCpp_WrapperJNI.ObjectDataMap_set(swigCPtr, this, value, ByteArray.getCPtr(byteArray), byteArray);
  }
}
