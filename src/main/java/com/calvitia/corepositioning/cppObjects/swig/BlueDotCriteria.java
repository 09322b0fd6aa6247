package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native BlueDotCriteria; swigCPtr is its handle in the engine.
 */
public class BlueDotCriteria {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BlueDotCriteria(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BlueDotCriteria obj) {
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
        // Frees only when owning, then zeroes the handle, so repeat calls do nothing.
        CalvitiaCpp_WrapperJNI.delete_BlueDotCriteria(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Proxy of the native Builder; swigCPtr is its handle in the engine.
   */
  public static class Builder {
    /**
     * Separate handle and ownership from the enclosing BlueDotCriteria; deleting one leaves the
     * other alone.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected Builder(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Builder obj) {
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
          // Frees only the builder's own native object, and only when owning.
          CalvitiaCpp_WrapperJNI.delete_BlueDotCriteria_Builder(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }
}
