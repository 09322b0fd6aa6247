package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of float, seen from Java as a list.
 */
public class FloatVector extends java.util.AbstractList<Float> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloatVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloatVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_FloatVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloatVector() {
    this(CalvitiaCpp_WrapperJNI.new_FloatVector__SWIG_0(), true);
  }

  public Float get(int index) {
    return CalvitiaCpp_WrapperJNI.FloatVector_doGet(swigCPtr, this, index);
  }

  public Float set(int index, Float element) {
    return CalvitiaCpp_WrapperJNI.FloatVector_doSet(swigCPtr, this, index, element);
  }

  public boolean add(Float element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.FloatVector_doAdd__SWIG_0(swigCPtr, this, element);
    return true;
  }

  public void add(int index, Float element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.FloatVector_doAdd__SWIG_1(swigCPtr, this, index, element);
  }

  public Float remove(int index) {
    modCount++;
    return CalvitiaCpp_WrapperJNI.FloatVector_doRemove(swigCPtr, this, index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.FloatVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.FloatVector_doSize(swigCPtr, this);
  }
}
