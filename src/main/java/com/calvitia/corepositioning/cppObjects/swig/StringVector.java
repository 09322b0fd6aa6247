package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of String, seen from Java as a list.
 */
public class StringVector extends java.util.AbstractList<String> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(CalvitiaCpp_WrapperJNI.new_StringVector__SWIG_0(), true);
  }

  public String get(int index) {
    return CalvitiaCpp_WrapperJNI.StringVector_doGet(swigCPtr, this, index);
  }

  public String set(int index, String element) {
    return CalvitiaCpp_WrapperJNI.StringVector_doSet(swigCPtr, this, index, element);
  }

  public boolean add(String element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.StringVector_doAdd__SWIG_0(swigCPtr, this, element);
    return true;
  }

  public void add(int index, String element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.StringVector_doAdd__SWIG_1(swigCPtr, this, index, element);
  }

  public String remove(int index) {
    modCount++;
    return CalvitiaCpp_WrapperJNI.StringVector_doRemove(swigCPtr, this, index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.StringVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.StringVector_doSize(swigCPtr, this);
  }

  public StringVector(String[] initialElements) {
    this();
    CalvitiaCpp_WrapperJNI.StringVector_reserve(swigCPtr, this, initialElements.length);
    for (String element : initialElements) {
      add(element);
    }
  }
}
