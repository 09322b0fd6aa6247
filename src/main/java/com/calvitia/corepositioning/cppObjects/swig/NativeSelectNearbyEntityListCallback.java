package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.SelectNearbyEntityListCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeSelectNearbyEntityListCallback implements SelectNearbyEntityListCallback {
  /**
   * 0 after delete() or disconnect.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeSelectNearbyEntityListCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeSelectNearbyEntityListCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeSelectNearbyEntityListCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete() forgets the pointer without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeSelectNearbyEntityListCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeSelectNearbyEntityListCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates and owns the native object, then links it so native calls reach Java overrides.
   */
  public NativeSelectNearbyEntityListCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeSelectNearbyEntityListCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeSelectNearbyEntityListCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onSelectNearbyEntityList(SelectNearbyEntityList list) {
    // list goes with its wrapper so it stays reachable during the call. Null gives 0.
    CalvitiaCpp_WrapperJNI.NativeSelectNearbyEntityListCallback_onSelectNearbyEntityList(swigCPtr, this, SelectNearbyEntityList.getCPtr(list), list);
  }
}
