package com.calvitia.corepositioning.cppObjects.swig;

public class BleData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BleData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BleData obj) {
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
        CalvitiaCpp_WrapperJNI.delete_BleData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BleData(String text, String text2, float value, String text3, int value2, int value3) {
    this(CalvitiaCpp_WrapperJNI.new_BleData__SWIG_1(text, text2, value, text3, value2, value3), true);
  }
}
