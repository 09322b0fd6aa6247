package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.TestingModuleCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeTestingModuleCallback implements TestingModuleCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeTestingModuleCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to native pointer 0.
   */
  protected static long getCPtr(NativeTestingModuleCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls return at once: the first sets swigCPtr to 0, and ownership is cleared before the
   * free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeTestingModuleCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * From here on, delete() and finalize() only drop the pointer and never free the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeTestingModuleCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeTestingModuleCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeTestingModuleCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeTestingModuleCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeTestingModuleCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onToastMessage(String message) {
    CalvitiaCpp_WrapperJNI.NativeTestingModuleCallback_onToastMessage(swigCPtr, this, message);
  }

  /**
   * key and value pass to native code unchanged.
   */
  public void update(String key, String value) {
    CalvitiaCpp_WrapperJNI.NativeTestingModuleCallback_update(swigCPtr, this, key, value);
  }
}
