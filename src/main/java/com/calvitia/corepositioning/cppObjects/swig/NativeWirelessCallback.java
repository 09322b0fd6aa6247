package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.WirelessCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeWirelessCallback implements WirelessCallback {
  /**
   * 0 once deleted; base methods then pass 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeWirelessCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeWirelessCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized. Clearing ownership before the free keeps a second caller from freeing again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeWirelessCallback(swigCPtr);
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
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Owned from creation. Connecting after the native object exists lets native code call Java
   * overrides.
   */
  public NativeWirelessCallback() {
    this(CalvitiaCpp_WrapperJNI.new_NativeWirelessCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_director_connect(this, swigCPtr, true, true);
  }

  /**
   * Subclasses override these start/stop pairs; the base versions call the native implementation.
   */
  public void startListeningGpsCellular() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_startListeningGpsCellular(swigCPtr, this);
  }

  public void startListeningWifi() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_startListeningWifi(swigCPtr, this);
  }

  public void startListeningWifiConnectivity() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_startListeningWifiConnectivity(swigCPtr, this);
  }

  /**
   * The two overloads map to separate native entry points, one without and one with an address
   * list.
   */
  public void startListeningBle() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_startListeningBle__SWIG_0(swigCPtr, this);
  }

  /**
   * The list goes with its wrapper so it is not collected during the call. Null gives pointer 0.
   */
  public void startListeningBle(StringVector bleAddresses) {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_startListeningBle__SWIG_1(swigCPtr, this, StringVector.getCPtr(bleAddresses), bleAddresses);
  }

  public void stopListeningGpsCellular() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_stopListeningGpsCellular(swigCPtr, this);
  }

  public void stopListeningWifi() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_stopListeningWifi(swigCPtr, this);
  }

  public void stopListeningWifiConnectivity() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_stopListeningWifiConnectivity(swigCPtr, this);
  }

  public void stopListeningBle() {
    CalvitiaCpp_WrapperJNI.NativeWirelessCallback_stopListeningBle(swigCPtr, this);
  }
}
