package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeMarketingEventCallback implements MarketingEventCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeMarketingEventCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeMarketingEventCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only if still owned. After an explicit delete() this does nothing.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeMarketingEventCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeMarketingEventCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeMarketingEventCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Ownership is true, so this wrapper frees the native object when deleted or finalized.
   */
  public NativeMarketingEventCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeMarketingEventCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeMarketingEventCallback_director_connect(this, swigCPtr, true, true);
  }

  public void onMarketingContentRequest(int requestCode, MarketingDataCallback callback) {
    // The callback's pointer is passed along with its Java object, so the wrapper and its native
    // object stay reachable during the call. A null callback passes 0.
    CalvitiaCpp_WrapperJNI.NativeMarketingEventCallback_onMarketingContentRequest(swigCPtr, this, requestCode, MarketingDataCallback.getCPtr(callback), callback);
  }

  public void onMarketingEvent(int eventCode, String eventArgs, String extraData) {
    CalvitiaCpp_WrapperJNI.NativeMarketingEventCallback_onMarketingEvent(swigCPtr, this, eventCode, eventArgs, extraData);
  }
}
