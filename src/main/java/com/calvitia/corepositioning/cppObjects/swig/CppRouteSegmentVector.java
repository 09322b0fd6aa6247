package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of CppRouteSegment, seen from Java as a list.
 */
public class CppRouteSegmentVector extends java.util.AbstractList<CppRouteSegment> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteSegmentVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteSegmentVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRouteSegmentVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppRouteSegmentVector() {
    this(CalvitiaCpp_WrapperJNI.new_CppRouteSegmentVector__SWIG_0(), true);
  }

  public CppRouteSegment get(int index) {
    return new CppRouteSegment(CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doGet(swigCPtr, this, index), false);
  }

  public CppRouteSegment set(int index, CppRouteSegment element) {
    return new CppRouteSegment(CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doSet(swigCPtr, this, index, CppRouteSegment.getCPtr(element), element), true);
  }

  public boolean add(CppRouteSegment element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doAdd__SWIG_0(swigCPtr, this, CppRouteSegment.getCPtr(element), element);
    return true;
  }

  public void add(int index, CppRouteSegment element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doAdd__SWIG_1(swigCPtr, this, index, CppRouteSegment.getCPtr(element), element);
  }

  public CppRouteSegment remove(int index) {
    modCount++;
    return new CppRouteSegment(CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.CppRouteSegmentVector_doSize(swigCPtr, this);
  }
}
