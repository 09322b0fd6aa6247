package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of Position, seen from Java as a list.
 */
public class PositionVector extends java.util.AbstractList<Position> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PositionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PositionVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_PositionVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PositionVector() {
    this(CalvitiaCpp_WrapperJNI.new_PositionVector__SWIG_0(), true);
  }

  public Position get(int index) {
    return new Position(CalvitiaCpp_WrapperJNI.PositionVector_doGet(swigCPtr, this, index), false);
  }

  public Position set(int index, Position element) {
    return new Position(CalvitiaCpp_WrapperJNI.PositionVector_doSet(swigCPtr, this, index, Position.getCPtr(element), element), true);
  }

  public boolean add(Position element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.PositionVector_doAdd__SWIG_0(swigCPtr, this, Position.getCPtr(element), element);
    return true;
  }

  public void add(int index, Position element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.PositionVector_doAdd__SWIG_1(swigCPtr, this, index, Position.getCPtr(element), element);
  }

  public Position remove(int index) {
    modCount++;
    return new Position(CalvitiaCpp_WrapperJNI.PositionVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.PositionVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.PositionVector_doSize(swigCPtr, this);
  }
}
