package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of int, seen from Java as a list.
 */
public class IntVector extends java.util.AbstractList<Integer> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntVector() {
    this(CalvitiaCpp_WrapperJNI.new_IntVector__SWIG_0(), true);
  }

  public Integer get(int index) {
    return CalvitiaCpp_WrapperJNI.IntVector_doGet(swigCPtr, this, index);
  }

  public Integer set(int index, Integer element) {
    return CalvitiaCpp_WrapperJNI.IntVector_doSet(swigCPtr, this, index, element);
  }

  public boolean add(Integer element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.IntVector_doAdd__SWIG_0(swigCPtr, this, element);
    return true;
  }

  public void add(int index, Integer element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.IntVector_doAdd__SWIG_1(swigCPtr, this, index, element);
  }

  public Integer remove(int index) {
    modCount++;
    return CalvitiaCpp_WrapperJNI.IntVector_doRemove(swigCPtr, this, index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.IntVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.IntVector_doSize(swigCPtr, this);
  }
}
