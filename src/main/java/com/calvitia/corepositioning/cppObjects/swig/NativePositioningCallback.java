package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.PositioningCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativePositioningCallback implements PositioningCallback {
  /**
   * 0 means no native object; base methods then hand 0 to native code.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativePositioningCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativePositioningCallback obj) {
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
        CalvitiaCpp_WrapperJNI.delete_NativePositioningCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete(), so only the Java side forgets the pointer and the native
   * object is left alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativePositioningCallback_change_ownership(this, swigCPtr, false);
  }

  /**
   * Java takes over freeing, so delete() and finalize() will then release the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativePositioningCallback_change_ownership(this, swigCPtr, true);
  }

  public NativePositioningCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativePositioningCallback(), true);
    CalvitiaCpp_WrapperJNI.NativePositioningCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onPositionChange(Position position) {
    // position travels with its wrapper so it stays reachable during the native call. Null gives
    // pointer 0.
    CalvitiaCpp_WrapperJNI.NativePositioningCallback_onPositionChange(swigCPtr, this, Position.getCPtr(position), position);
  }

  public void onPositionAnimationEvent(Position position, boolean inZone) {
    CalvitiaCpp_WrapperJNI.NativePositioningCallback_onPositionAnimationEvent(swigCPtr, this, Position.getCPtr(position), position, inZone);
  }

  public void setPositionVisibility(boolean positionVisibility) {
    CalvitiaCpp_WrapperJNI.NativePositioningCallback_setPositionVisibility(swigCPtr, this, positionVisibility);
  }
}
