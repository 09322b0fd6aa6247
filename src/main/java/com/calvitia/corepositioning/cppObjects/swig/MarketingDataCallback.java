package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native MarketingDataCallback; swigCPtr is its handle in the engine.
 */
public class MarketingDataCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MarketingDataCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MarketingDataCallback obj) {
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
   * Frees the native callback only when this proxy owns it, and at most once; a borrowed proxy
   * just zeroes its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_MarketingDataCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Forwards propertyId, the success flag and json to the native onMarketingDataReady on the
   * object behind swigCPtr.
   */
  public void onMarketingDataReady(int propertyId, boolean success, String json) {
    CalvitiaCpp_WrapperJNI.MarketingDataCallback_onMarketingDataReady(swigCPtr, this, propertyId, success, json);
  }
}
