/*
 * Java handle to a native set of ints. Every operation forwards swigCPtr to
 * CalvitiaCpp_WrapperJNI, and delete, called directly or by finalize, frees the native set once
 * when this wrapper owns it.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class IntHashSet {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IntHashSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntHashSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_IntHashSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntHashSet() {
    this(CalvitiaCpp_WrapperJNI.new_IntHashSet__SWIG_0(), true);
  }

  public IntHashSet(IntHashSet other) {
    // Builds a new owned native set from other's pointer; a null other passes 0.
    this(CalvitiaCpp_WrapperJNI.new_IntHashSet__SWIG_1(IntHashSet.getCPtr(other), other), true);
  }

  public boolean containsKey(int key) { return CalvitiaCpp_WrapperJNI.IntHashSet_containsKey(swigCPtr, this, key); }

  public boolean empty() { return CalvitiaCpp_WrapperJNI.IntHashSet_empty(swigCPtr, this); }

  public void insert(int value) { CalvitiaCpp_WrapperJNI.IntHashSet_insert(swigCPtr, this, value); }

  public void clear() { CalvitiaCpp_WrapperJNI.IntHashSet_clear(swigCPtr, this); }

  public boolean remove(int value) { return CalvitiaCpp_WrapperJNI.IntHashSet_remove(swigCPtr, this, value); }

  /**
   * The native count arrives as a Java long.
   */
  public long size() { return CalvitiaCpp_WrapperJNI.IntHashSet_size(swigCPtr, this); }

  /**
   * The returned iterator is wrapped with ownership true.
   */
  public IntHashSetIterator getIterator() { return new IntHashSetIterator(CalvitiaCpp_WrapperJNI.IntHashSet_getIterator(swigCPtr, this), true); }

  /**
   * Both pointers go to the native side; a null other is sent as 0 through getCPtr.
   */
  public void unionWith(IntHashSet other) { CalvitiaCpp_WrapperJNI.IntHashSet_unionWith(swigCPtr, this, IntHashSet.getCPtr(other), other); }
}
