package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native LicenceManager; swigCPtr is its handle in the engine.
 */
public class LicenceManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected LicenceManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LicenceManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native manager only when this proxy owns it, and at most once; a borrowed proxy just
   * zeroes its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_LicenceManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Read from the engine on each call.
   */
  public String getLicenceId() {
    return CalvitiaCpp_WrapperJNI.LicenceManager_getLicenceId(swigCPtr, this);
  }
}
