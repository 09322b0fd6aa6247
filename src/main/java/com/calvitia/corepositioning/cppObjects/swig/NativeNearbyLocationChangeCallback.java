package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NearbyLocationChangeCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeNearbyLocationChangeCallback implements NearbyLocationChangeCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeNearbyLocationChangeCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeNearbyLocationChangeCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed even when not owned, so later base calls pass 0 instead of a stale
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeNearbyLocationChangeCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the native object. It must then be released by whoever holds it natively.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeNearbyLocationChangeCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeNearbyLocationChangeCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeNearbyLocationChangeCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeNearbyLocationChangeCallback(), true);
    // The native side is told this object owns it, matching the swigCMemOwn set just above.
    CalvitiaCpp_WrapperJNI.NativeNearbyLocationChangeCallback_director_connect(this, swigCPtr, true, true);
  }

  public void addNearbyProperties(IntHashSet propertiesToDownload) {
    // The set is passed with its wrapper so it cannot be collected during the call. Null passes
    // pointer 0.
    CalvitiaCpp_WrapperJNI.NativeNearbyLocationChangeCallback_addNearbyProperties(swigCPtr, this, IntHashSet.getCPtr(propertiesToDownload), propertiesToDownload);
  }

  public void removeNearbyProperties(IntHashSet propertiesToUnload) {
    CalvitiaCpp_WrapperJNI.NativeNearbyLocationChangeCallback_removeNearbyProperties(swigCPtr, this, IntHashSet.getCPtr(propertiesToUnload), propertiesToUnload);
  }
}
