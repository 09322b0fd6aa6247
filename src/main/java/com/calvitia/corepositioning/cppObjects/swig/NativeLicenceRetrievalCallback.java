package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceRetrievalCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeLicenceRetrievalCallback implements LicenceRetrievalCallback {
  /**
   * Address of the native object; 0 once deleted or disconnected. It is freed from here only while
   * swigCMemOwn is true.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeLicenceRetrievalCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeLicenceRetrievalCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent. Ownership is cleared before the native free, so a later call or
   * the finalizer never frees twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the free, so a repeated or re-entrant delete() skips it.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeLicenceRetrievalCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeLicenceRetrievalCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeLicenceRetrievalCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates the native object, then connects it back so that native calls reach Java overrides.
   */
  public NativeLicenceRetrievalCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeLicenceRetrievalCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeLicenceRetrievalCallback_director_connect(this, swigCPtr, true, true);
  }

  public String getLicenceFromFile() {
    return CalvitiaCpp_WrapperJNI.NativeLicenceRetrievalCallback_getLicenceFromFile(swigCPtr, this);
  }

  public boolean getLicenceFromServer(String licenceKey) {
    return CalvitiaCpp_WrapperJNI.NativeLicenceRetrievalCallback_getLicenceFromServer(swigCPtr, this, licenceKey);
  }
}
