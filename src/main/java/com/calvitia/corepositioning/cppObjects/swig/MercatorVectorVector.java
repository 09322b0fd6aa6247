package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of MercatorVector, seen from Java as a list.
 */
public class MercatorVectorVector extends java.util.AbstractList<MercatorVector> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorVectorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorVectorVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_MercatorVectorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MercatorVectorVector() {
    this(CalvitiaCpp_WrapperJNI.new_MercatorVectorVector__SWIG_0(), true);
  }

  public MercatorVector get(int index) {
    return new MercatorVector(CalvitiaCpp_WrapperJNI.MercatorVectorVector_doGet(swigCPtr, this, index), false);
  }

  public MercatorVector set(int index, MercatorVector element) {
    return new MercatorVector(CalvitiaCpp_WrapperJNI.MercatorVectorVector_doSet(swigCPtr, this, index, MercatorVector.getCPtr(element), element), true);
  }

  public boolean add(MercatorVector element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorVectorVector_doAdd__SWIG_0(swigCPtr, this, MercatorVector.getCPtr(element), element);
    return true;
  }

  public void add(int index, MercatorVector element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorVectorVector_doAdd__SWIG_1(swigCPtr, this, index, MercatorVector.getCPtr(element), element);
  }

  public MercatorVector remove(int index) {
    modCount++;
    return new MercatorVector(CalvitiaCpp_WrapperJNI.MercatorVectorVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorVectorVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.MercatorVectorVector_doSize(swigCPtr, this);
  }
}
