package com.calvitia.corepositioning.cppObjects.swig;

public class WifiData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WifiData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WifiData obj) {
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
        CalvitiaCpp_WrapperJNI.delete_WifiData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WifiData(String text, String text2, float value, float value2, int value3, int value4, int value5, int value6, int value7) {
    this(CalvitiaCpp_WrapperJNI.new_WifiData__SWIG_7(text, text2, value, value2, value3, value4, value5, value6, value7), true);
  }
}
