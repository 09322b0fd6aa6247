package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BleAdHocCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeBleAdHocCallback implements BleAdHocCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeBleAdHocCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeBleAdHocCallback obj) {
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
        CalvitiaCpp_WrapperJNI.delete_NativeBleAdHocCallback(swigCPtr);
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
    // told as well.
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Java owns the native object again, so delete or the finalizer will free it.
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeBleAdHocCallback() {
    // The native object is created first; director_connect then links it to this instance so
    // native calls reach overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeBleAdHocCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_director_connect(this, swigCPtr, true, true);
  }

  public void startAdvertisingBleAdHoc(byte[] data) {
    // Base implementations call the native ones; a subclass override replaces each for native
    // callers as well.
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_startAdvertisingBleAdHoc(swigCPtr, this, data);
  }

  public void stopAdvertisingBleAdHoc() {
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_stopAdvertisingBleAdHoc(swigCPtr, this);
  }

  public void startListeningBleAdHoc() {
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_startListeningBleAdHoc(swigCPtr, this);
  }

  public void stopListeningBleAdHoc() {
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_stopListeningBleAdHoc(swigCPtr, this);
  }

  public void onBleAdHocDataReady(BleAdHocProp adHocProp, byte[] data) {
    // adHocProp travels by handle, 0 when null, and is passed itself to stay reachable during the
    // call.
    CalvitiaCpp_WrapperJNI.NativeBleAdHocCallback_onBleAdHocDataReady(swigCPtr, this, BleAdHocProp.getCPtr(adHocProp), adHocProp, data);
  }
}
