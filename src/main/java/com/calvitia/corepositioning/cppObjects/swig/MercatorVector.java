package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of Mercator, seen from Java as a list.
 */
public class MercatorVector extends java.util.AbstractList<Mercator> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_MercatorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MercatorVector() {
    this(CalvitiaCpp_WrapperJNI.new_MercatorVector__SWIG_0(), true);
  }

  public Mercator get(int index) {
    return new Mercator(CalvitiaCpp_WrapperJNI.MercatorVector_doGet(swigCPtr, this, index), false);
  }

  public Mercator set(int index, Mercator element) {
    return new Mercator(CalvitiaCpp_WrapperJNI.MercatorVector_doSet(swigCPtr, this, index, Mercator.getCPtr(element), element), true);
  }

  public boolean add(Mercator element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorVector_doAdd__SWIG_0(swigCPtr, this, Mercator.getCPtr(element), element);
    return true;
  }

  public void add(int index, Mercator element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorVector_doAdd__SWIG_1(swigCPtr, this, index, Mercator.getCPtr(element), element);
  }

  public Mercator remove(int index) {
    modCount++;
    return new Mercator(CalvitiaCpp_WrapperJNI.MercatorVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.MercatorVector_doSize(swigCPtr, this);
  }
}
