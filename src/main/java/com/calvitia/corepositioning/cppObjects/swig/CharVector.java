package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of char, seen from Java as a list.
 */
public class CharVector extends java.util.AbstractList<Character> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CharVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CharVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CharVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CharVector() {
    this(CalvitiaCpp_WrapperJNI.new_CharVector__SWIG_0(), true);
  }

  public Character get(int index) {
    return CalvitiaCpp_WrapperJNI.CharVector_doGet(swigCPtr, this, index);
  }

  public Character set(int index, Character element) {
    return CalvitiaCpp_WrapperJNI.CharVector_doSet(swigCPtr, this, index, element);
  }

  public boolean add(Character element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CharVector_doAdd__SWIG_0(swigCPtr, this, element);
    return true;
  }

  public void add(int index, Character element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CharVector_doAdd__SWIG_1(swigCPtr, this, index, element);
  }

  public Character remove(int index) {
    modCount++;
    return CalvitiaCpp_WrapperJNI.CharVector_doRemove(swigCPtr, this, index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CharVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.CharVector_doSize(swigCPtr, this);
  }
}
