package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of MercatorTime, seen from Java as a list.
 */
public class MercatorTimeVector extends java.util.AbstractList<MercatorTime> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorTimeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorTimeVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_MercatorTimeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MercatorTimeVector() {
    this(CalvitiaCpp_WrapperJNI.new_MercatorTimeVector__SWIG_0(), true);
  }

  public MercatorTime get(int index) {
    return new MercatorTime(CalvitiaCpp_WrapperJNI.MercatorTimeVector_doGet(swigCPtr, this, index), false);
  }

  public MercatorTime set(int index, MercatorTime element) {
    return new MercatorTime(CalvitiaCpp_WrapperJNI.MercatorTimeVector_doSet(swigCPtr, this, index, MercatorTime.getCPtr(element), element), true);
  }

  public boolean add(MercatorTime element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorTimeVector_doAdd__SWIG_0(swigCPtr, this, MercatorTime.getCPtr(element), element);
    return true;
  }

  public void add(int index, MercatorTime element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorTimeVector_doAdd__SWIG_1(swigCPtr, this, index, MercatorTime.getCPtr(element), element);
  }

  public MercatorTime remove(int index) {
    modCount++;
    return new MercatorTime(CalvitiaCpp_WrapperJNI.MercatorTimeVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorTimeVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.MercatorTimeVector_doSize(swigCPtr, this);
  }
}
