/*
 * Wraps one native record of RSS smoothing and threshold values, reached through a raw pointer.
 * The public constructor creates the record and marks this wrapper as its owner, and the getters
 * read each field through the pointer. delete, called directly or from finalize, frees the record
 * at most once and only when owned.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class RssConstantParams {
  /**
   * Native address of the record. It is 0 after delete or when the wrapper was built around a null
   * pointer.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native record. Wrappers built with false never free it.
   */
  private transient boolean swigCMemOwn;

  protected RssConstantParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to pointer 0, so callers can pass null without a NullPointerException
   * here.
   */
  protected static long getCPtr(RssConstantParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native delete, so even if that call fails, no later
        // delete or finalize frees the same record again.
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_RssConstantParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RssConstantParams(int defaultRssSmoothingTimeWindow_ms, int defaultRssSmoothingUpdateInterval_ms, float minRssMean, float minRssVar, int minNumRssAps, float apNotFoundMean, float apNotFoundVar) {
    this(CalvitiaCpp_WrapperJNI.new_RssConstantParams(defaultRssSmoothingTimeWindow_ms, defaultRssSmoothingUpdateInterval_ms, minRssMean, minRssVar, minNumRssAps, apNotFoundMean, apNotFoundVar), true);
  }

  public int getDefaultRssSmoothingTimeWindow_ms() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_defaultRssSmoothingTimeWindow_ms_get(swigCPtr, this);
  }

  public int getDefaultRssSmoothingUpdateInterval_ms() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_defaultRssSmoothingUpdateInterval_ms_get(swigCPtr, this);
  }

  public float getMinRssMean() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_minRssMean_get(swigCPtr, this);
  }

  public float getMinRssVar() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_minRssVar_get(swigCPtr, this);
  }

  public int getMinNumRssAps() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_minNumRssAps_get(swigCPtr, this);
  }

  public float getApNotFoundMean() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_apNotFoundMean_get(swigCPtr, this);
  }

  public float getApNotFoundVar() {
    return CalvitiaCpp_WrapperJNI.RssConstantParams_apNotFoundVar_get(swigCPtr, this);
  }

}
