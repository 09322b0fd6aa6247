package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of MercatorZone, seen from Java as a list.
 */
public class MercatorZoneVector extends java.util.AbstractList<MercatorZone> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MercatorZoneVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MercatorZoneVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_MercatorZoneVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MercatorZoneVector() {
    this(CalvitiaCpp_WrapperJNI.new_MercatorZoneVector__SWIG_0(), true);
  }

  public MercatorZone get(int index) {
    return new MercatorZone(CalvitiaCpp_WrapperJNI.MercatorZoneVector_doGet(swigCPtr, this, index), false);
  }

  public MercatorZone set(int index, MercatorZone element) {
    return new MercatorZone(CalvitiaCpp_WrapperJNI.MercatorZoneVector_doSet(swigCPtr, this, index, MercatorZone.getCPtr(element), element), true);
  }

  public boolean add(MercatorZone element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorZoneVector_doAdd__SWIG_0(swigCPtr, this, MercatorZone.getCPtr(element), element);
    return true;
  }

  public void add(int index, MercatorZone element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorZoneVector_doAdd__SWIG_1(swigCPtr, this, index, MercatorZone.getCPtr(element), element);
  }

  public MercatorZone remove(int index) {
    modCount++;
    return new MercatorZone(CalvitiaCpp_WrapperJNI.MercatorZoneVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.MercatorZoneVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.MercatorZoneVector_doSize(swigCPtr, this);
  }
}
