package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of CppEntityZone, seen from Java as a list.
 */
public class EntityZoneVector extends java.util.AbstractList<CppEntityZone> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EntityZoneVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EntityZoneVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_EntityZoneVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityZoneVector() {
    this(CalvitiaCpp_WrapperJNI.new_EntityZoneVector__SWIG_0(), true);
  }

  public CppEntityZone get(int index) {
    return new CppEntityZone(CalvitiaCpp_WrapperJNI.EntityZoneVector_doGet(swigCPtr, this, index), false);
  }

  public CppEntityZone set(int index, CppEntityZone element) {
    return new CppEntityZone(CalvitiaCpp_WrapperJNI.EntityZoneVector_doSet(swigCPtr, this, index, CppEntityZone.getCPtr(element), element), true);
  }

  public boolean add(CppEntityZone element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.EntityZoneVector_doAdd__SWIG_0(swigCPtr, this, CppEntityZone.getCPtr(element), element);
    return true;
  }

  public void add(int index, CppEntityZone element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.EntityZoneVector_doAdd__SWIG_1(swigCPtr, this, index, CppEntityZone.getCPtr(element), element);
  }

  public CppEntityZone remove(int index) {
    modCount++;
    return new CppEntityZone(CalvitiaCpp_WrapperJNI.EntityZoneVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.EntityZoneVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.EntityZoneVector_doSize(swigCPtr, this);
  }
}
