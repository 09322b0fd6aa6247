package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppInternalStateCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeCppInternalStateCallback implements CppInternalStateCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeCppInternalStateCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeCppInternalStateCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned; the zeroed handle makes a second call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeCppInternalStateCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared before delete, so disconnecting drops the handle without destroying the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After release, delete and the finalizer leave the native object alone; the native side is
    // told too.
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeCppInternalStateCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeCppInternalStateCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeCppInternalStateCallback() {
    // The native object is created first; director_connect then links it to this instance so
    // native calls reach overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeCppInternalStateCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeCppInternalStateCallback_director_connect(this, swigCPtr, true, true);
  }

  public void sendCppInternalStatePackage(int package_id, ObjectDataMap obj) {
    // obj travels by handle, 0 when null, and is passed itself so it stays reachable for the call.
    CalvitiaCpp_WrapperJNI.NativeCppInternalStateCallback_sendCppInternalStatePackage(swigCPtr, this, package_id, ObjectDataMap.getCPtr(obj), obj);
  }
}
