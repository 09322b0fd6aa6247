package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Accuracy; swigCPtr is its handle in the engine.
 */
public class Accuracy implements IAccuracy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Accuracy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Accuracy obj) {
    // A null proxy maps to handle 0.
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
        // Deleting an owning proxy throws; ownership is cleared first, so a second call only
        // zeroes the handle.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the handle seen as IAccuracy, which can differ from swigCPtr.
   */
  public long IAccuracy_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Accuracy_IAccuracy_GetInterfaceCPtr(swigCPtr);
  }
}
