package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of WifiData, seen from Java as a list.
 */
public class WifiDataVector extends java.util.AbstractList<WifiData> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WifiDataVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WifiDataVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_WifiDataVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WifiDataVector() {
    this(CalvitiaCpp_WrapperJNI.new_WifiDataVector__SWIG_0(), true);
  }

  public WifiData get(int index) {
    return new WifiData(CalvitiaCpp_WrapperJNI.WifiDataVector_doGet(swigCPtr, this, index), false);
  }

  public WifiData set(int index, WifiData element) {
    return new WifiData(CalvitiaCpp_WrapperJNI.WifiDataVector_doSet(swigCPtr, this, index, WifiData.getCPtr(element), element), true);
  }

  public boolean add(WifiData element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.WifiDataVector_doAdd__SWIG_0(swigCPtr, this, WifiData.getCPtr(element), element);
    return true;
  }

  public void add(int index, WifiData element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.WifiDataVector_doAdd__SWIG_1(swigCPtr, this, index, WifiData.getCPtr(element), element);
  }

  public WifiData remove(int index) {
    modCount++;
    return new WifiData(CalvitiaCpp_WrapperJNI.WifiDataVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.WifiDataVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.WifiDataVector_doSize(swigCPtr, this);
  }
}
