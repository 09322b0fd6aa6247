package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BleAdHocProp; swigCPtr is its handle in the engine.
 */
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

  /**
   * Frees only when owning, then zeroes the handle, so a later finalize does nothing.
   */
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
    // Owning proxy: delete, or finalization, frees the native object.
    this(CalvitiaCpp_WrapperJNI.new_BleAdHocProp(), true);
  }

  /**
   * Write-only from Java: this proxy has setters but no getters.
   */
  public void setBssid(String bssid) {
    CalvitiaCpp_WrapperJNI.BleAdHocProp_setBssid(swigCPtr, this, bssid);
  }

  public void setRxPower(int rxPower) {
    CalvitiaCpp_WrapperJNI.BleAdHocProp_setRxPower(swigCPtr, this, rxPower);
  }

  public void setTxPower(int txPower) {
    CalvitiaCpp_WrapperJNI.BleAdHocProp_setTxPower(swigCPtr, this, txPower);
  }
}
