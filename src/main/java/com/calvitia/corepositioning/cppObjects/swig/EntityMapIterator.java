package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native EntityMapIterator; swigCPtr is its handle in the engine.
 */
public class EntityMapIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EntityMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EntityMapIterator obj) {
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
        CalvitiaCpp_WrapperJNI.delete_EntityMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppEntity getValue() {
    long cPtr = CalvitiaCpp_WrapperJNI.EntityMapIterator_getValue(swigCPtr, this);
    // Every call wraps the value in a new owning proxy, so repeated calls give separate objects to
    // delete.
    return (cPtr == 0) ? null : new CppEntity(cPtr, true);
  }

  public boolean hasNext() {
    return CalvitiaCpp_WrapperJNI.EntityMapIterator_hasNext(swigCPtr, this);
  }

  public void next() {
    // Advances the native iterator in place; the Java side makes no bounds check.
    CalvitiaCpp_WrapperJNI.EntityMapIterator_next(swigCPtr, this);
  }
}
