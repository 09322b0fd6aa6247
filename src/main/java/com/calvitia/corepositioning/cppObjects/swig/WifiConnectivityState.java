package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native WifiConnectivityState; swigCPtr is its handle in the engine.
 */
public class WifiConnectivityState {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WifiConnectivityState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy gives handle 0.
   */
  protected static long getCPtr(WifiConnectivityState obj) {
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
   * Frees the native state only if owned, and at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_WifiConnectivityState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a native state owned by this proxy, so delete or finalize frees it.
   */
  public WifiConnectivityState() {
    this(CalvitiaCpp_WrapperJNI.new_WifiConnectivityState__SWIG_0(), true);
  }

  /**
   * Each setter writes straight into the native object. Nothing is kept on the Java side, and no
   * value is checked here.
   */
  public void setSsid(String ssid) {
    CalvitiaCpp_WrapperJNI.WifiConnectivityState_setSsid(swigCPtr, this, ssid);
  }

  public void setBssid(String bssid) {
    CalvitiaCpp_WrapperJNI.WifiConnectivityState_setBssid(swigCPtr, this, bssid);
  }

  public void setRss(int rss) {
    CalvitiaCpp_WrapperJNI.WifiConnectivityState_setRss(swigCPtr, this, rss);
  }

  public void setFrequency(int frequency) {
    CalvitiaCpp_WrapperJNI.WifiConnectivityState_setFrequency(swigCPtr, this, frequency);
  }

  public void setConnected(boolean connected) {
    CalvitiaCpp_WrapperJNI.WifiConnectivityState_setConnected(swigCPtr, this, connected);
  }
}
