package com.calvitia.corepositioning.cppObjects.swig;

public class BleAdHocProp {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BleAdHocProp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BleAdHocProp obj) {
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
        CalvitiaCpp_WrapperJNI.delete_BleAdHocProp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BleAdHocProp() {
    this(CalvitiaCpp_WrapperJNI.new_BleAdHocProp(), true);
  }

  public void setBssid(String text) {
    CalvitiaCpp_WrapperJNI.BleAdHocProp_setBssid(swigCPtr, this, text);
  }

  public void setTxPower(int value) {
    CalvitiaCpp_WrapperJNI.BleAdHocProp_setTxPower(swigCPtr, this, value);
  }

  public void setRxPower(int value) {
    CalvitiaCpp_WrapperJNI.BleAdHocProp_setRxPower(swigCPtr, this, value);
  }
}
