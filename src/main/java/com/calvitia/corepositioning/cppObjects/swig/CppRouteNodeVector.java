package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of CppRouteNode, seen from Java as a list.
 */
public class CppRouteNodeVector extends java.util.AbstractList<CppRouteNode> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteNodeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteNodeVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRouteNodeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppRouteNodeVector() {
    this(CalvitiaCpp_WrapperJNI.new_CppRouteNodeVector__SWIG_0(), true);
  }

  public CppRouteNode get(int index) {
    return new CppRouteNode(CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doGet(swigCPtr, this, index), false);
  }

  public CppRouteNode set(int index, CppRouteNode element) {
    return new CppRouteNode(CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doSet(swigCPtr, this, index, CppRouteNode.getCPtr(element), element), true);
  }

  public boolean add(CppRouteNode element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doAdd__SWIG_0(swigCPtr, this, CppRouteNode.getCPtr(element), element);
    return true;
  }

  public void add(int index, CppRouteNode element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doAdd__SWIG_1(swigCPtr, this, index, CppRouteNode.getCPtr(element), element);
  }

  public CppRouteNode remove(int index) {
    modCount++;
    return new CppRouteNode(CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.CppRouteNodeVector_doSize(swigCPtr, this);
  }
}
