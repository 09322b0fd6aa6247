/*
 * Java handle to a native set of strings, where every operation forwards the pointer and any
 * string to the native library. Both public constructors create a native set owned by this
 * wrapper: one starts empty and one copies another set. delete or finalize frees the set once, and
 * iteration goes through the separate wrapper returned by getIterator.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class StringHashSet {
  private transient long swigCPtr;
  /**
   * Protected, so subclasses can change whether this wrapper frees the native set.
   */
  protected transient boolean swigCMemOwn;

  protected StringHashSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringHashSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_StringHashSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringHashSet() {
    this(CalvitiaCpp_WrapperJNI.new_StringHashSet__SWIG_0(), true);
  }

  public StringHashSet(StringHashSet other) {
    // A null other becomes pointer 0 through getCPtr before it reaches the native copy.
    this(CalvitiaCpp_WrapperJNI.new_StringHashSet__SWIG_1(getCPtr(other), other), true);
  }

  public boolean containsKey(String key) {
    return CalvitiaCpp_WrapperJNI.StringHashSet_containsKey(swigCPtr, this, key);
  }

  public boolean empty() {
    return CalvitiaCpp_WrapperJNI.StringHashSet_empty(swigCPtr, this);
  }

  public void insert(String value) {
    CalvitiaCpp_WrapperJNI.StringHashSet_insert(swigCPtr, this, value);
  }

  public void clear() {
    CalvitiaCpp_WrapperJNI.StringHashSet_clear(swigCPtr, this);
  }

  public boolean remove(String value) {
    return CalvitiaCpp_WrapperJNI.StringHashSet_remove(swigCPtr, this, value);
  }

  public long size() {
    return CalvitiaCpp_WrapperJNI.StringHashSet_size(swigCPtr, this);
  }

  public StringHashSetIterator getIterator() {
    // The iterator wrapper is created with ownership true, which hands the native iterator's
    // lifetime to that wrapper rather than to this set.
    return new StringHashSetIterator(CalvitiaCpp_WrapperJNI.StringHashSet_getIterator(swigCPtr, this), true);
  }

  public void unionWith(StringHashSet other) {
    CalvitiaCpp_WrapperJNI.StringHashSet_unionWith(swigCPtr, this, StringHashSet.getCPtr(other), other);
  }

}
