package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of CppEntityZoneDistance, seen from Java as a list.
 */
public class EntityZoneDistanceVector extends java.util.AbstractList<CppEntityZoneDistance> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EntityZoneDistanceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EntityZoneDistanceVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_EntityZoneDistanceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityZoneDistanceVector() {
    this(CalvitiaCpp_WrapperJNI.new_EntityZoneDistanceVector__SWIG_0(), true);
  }

  public CppEntityZoneDistance get(int index) {
    return new CppEntityZoneDistance(CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doGet(swigCPtr, this, index), false);
  }

  public CppEntityZoneDistance set(int index, CppEntityZoneDistance element) {
    return new CppEntityZoneDistance(CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doSet(swigCPtr, this, index, CppEntityZoneDistance.getCPtr(element), element), true);
  }

  public boolean add(CppEntityZoneDistance element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doAdd__SWIG_0(swigCPtr, this, CppEntityZoneDistance.getCPtr(element), element);
    return true;
  }

  public void add(int index, CppEntityZoneDistance element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doAdd__SWIG_1(swigCPtr, this, index, CppEntityZoneDistance.getCPtr(element), element);
  }

  public CppEntityZoneDistance remove(int index) {
    modCount++;
    return new CppEntityZoneDistance(CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.EntityZoneDistanceVector_doSize(swigCPtr, this);
  }
}
