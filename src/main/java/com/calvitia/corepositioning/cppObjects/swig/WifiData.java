package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native WifiData; swigCPtr is its handle in the engine.
 */
public class WifiData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WifiData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy is passed as handle 0.
   */
  protected static long getCPtr(WifiData obj) {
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
   * Frees the native object only if owned. The zeroed handle makes repeated calls harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_WifiData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The argument order must match the native constructor. Seven of the nine arguments are int, so
   * a swap compiles without complaint.
   */
  public WifiData(String bssid, String ssid, float rss, float rssVariance, int count, int frequency, int centerFrequency0, int centerFrequency1, int channelWidth) {
    this(CalvitiaCpp_WrapperJNI.new_WifiData__SWIG_7(bssid, ssid, rss, rssVariance, count, frequency, centerFrequency0, centerFrequency1, channelWidth), true);
  }
}
