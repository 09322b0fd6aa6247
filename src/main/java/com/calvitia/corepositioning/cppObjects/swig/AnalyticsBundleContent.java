package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native AnalyticsBundleContent; swigCPtr is its handle in the engine.
 */
public class AnalyticsBundleContent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AnalyticsBundleContent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AnalyticsBundleContent obj) {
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
   * Frees native memory only when this proxy owns it; the handle is zeroed either way, so repeat
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_AnalyticsBundleContent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AnalyticsBundleContent() {
    // Created from Java, so this proxy owns the native object and delete frees it.
    this(CalvitiaCpp_WrapperJNI.new_AnalyticsBundleContent(), true);
  }

  public void addWaypoint(CppWaypoint cppWaypoint) {
    // Passes the waypoint's handle; a null waypoint becomes handle 0.
    CalvitiaCpp_WrapperJNI.AnalyticsBundleContent_addWaypoint(swigCPtr, this, CppWaypoint.getCPtr(cppWaypoint), cppWaypoint);
  }

  public void addCategory(String category) {
    CalvitiaCpp_WrapperJNI.AnalyticsBundleContent_addCategory(swigCPtr, this, category);
  }

  public void addCampaignId(String campaignId) {
    CalvitiaCpp_WrapperJNI.AnalyticsBundleContent_addCampaignId(swigCPtr, this, campaignId);
  }

  public void addPropertyId(int propertyId) {
    CalvitiaCpp_WrapperJNI.AnalyticsBundleContent_addPropertyId(swigCPtr, this, propertyId);
  }
}
