package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of BleData, seen from Java as a list.
 */
public class BleDataVector extends java.util.AbstractList<BleData> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BleDataVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BleDataVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_BleDataVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BleDataVector() {
    this(CalvitiaCpp_WrapperJNI.new_BleDataVector__SWIG_0(), true);
  }

  public BleData get(int index) {
    return new BleData(CalvitiaCpp_WrapperJNI.BleDataVector_doGet(swigCPtr, this, index), false);
  }

  public BleData set(int index, BleData element) {
    return new BleData(CalvitiaCpp_WrapperJNI.BleDataVector_doSet(swigCPtr, this, index, BleData.getCPtr(element), element), true);
  }

  public boolean add(BleData element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.BleDataVector_doAdd__SWIG_0(swigCPtr, this, BleData.getCPtr(element), element);
    return true;
  }

  public void add(int index, BleData element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.BleDataVector_doAdd__SWIG_1(swigCPtr, this, index, BleData.getCPtr(element), element);
  }

  public BleData remove(int index) {
    modCount++;
    return new BleData(CalvitiaCpp_WrapperJNI.BleDataVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.BleDataVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.BleDataVector_doSize(swigCPtr, this);
  }
}
