package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of CppRoute, seen from Java as a list.
 */
public class CppRouteVector extends java.util.AbstractList<CppRoute> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRouteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppRouteVector() {
    this(CalvitiaCpp_WrapperJNI.new_CppRouteVector__SWIG_0(), true);
  }

  public CppRoute get(int index) {
    return new CppRoute(CalvitiaCpp_WrapperJNI.CppRouteVector_doGet(swigCPtr, this, index), false);
  }

  public CppRoute set(int index, CppRoute element) {
    return new CppRoute(CalvitiaCpp_WrapperJNI.CppRouteVector_doSet(swigCPtr, this, index, CppRoute.getCPtr(element), element), true);
  }

  public boolean add(CppRoute element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteVector_doAdd__SWIG_0(swigCPtr, this, CppRoute.getCPtr(element), element);
    return true;
  }

  public void add(int index, CppRoute element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteVector_doAdd__SWIG_1(swigCPtr, this, index, CppRoute.getCPtr(element), element);
  }

  public CppRoute remove(int index) {
    modCount++;
    return new CppRoute(CalvitiaCpp_WrapperJNI.CppRouteVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.CppRouteVector_doSize(swigCPtr, this);
  }
}
