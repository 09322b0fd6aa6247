package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BleData; swigCPtr is its handle in the engine.
 */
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

  /**
   * Frees only when owning; the zeroed handle makes repeat calls harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_BleData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Owning proxy over a new native BleData; rssi is a float, major and minor are ints.
   */
  public BleData(String address, String name, float rssi, String uuid, int major, int minor) {
    this(CalvitiaCpp_WrapperJNI.new_BleData__SWIG_1(address, name, rssi, uuid, major, minor), true);
  }
}
