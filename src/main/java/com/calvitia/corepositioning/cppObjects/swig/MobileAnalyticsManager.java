/*
 * Forwards analytics events from Java to a native analytics manager that the constructor allocates
 * and this wrapper owns. Events are built from plain strings, optional AnalyticsBundleContent
 * objects and enum numbers from swigValue. Each overload of updateCurrentScreen and addSearchEvent
 * maps to its own native entry point, so leaving off trailing arguments selects a different native
 * call. setCallback hands a Java listener to native code.
 */
package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MobileAnalyticsCallback;

public class MobileAnalyticsManager {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected MobileAnalyticsManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MobileAnalyticsManager obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_MobileAnalyticsManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MobileAnalyticsManager() {
    this(CalvitiaCpp_WrapperJNI.new_MobileAnalyticsManager(), true);
  }

  public void setCallback(MobileAnalyticsCallback callback) {
    // Wraps the Java listener in a native callback object that native code can call.
    NativeMobileAnalyticsCallback nativeMobileAnalyticsCallback = CalvitiaCpp_Wrapper.makeNative(callback);
    // Ownership is dropped before the pointer is handed over. The local wrapper becomes
    // unreachable once this method returns, and without this step its finalizer would free the
    // native callback the manager still holds.
    nativeMobileAnalyticsCallback.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_setCallback(swigCPtr, this, NativeMobileAnalyticsCallback.getCPtr(nativeMobileAnalyticsCallback), nativeMobileAnalyticsCallback);
  }

  public void updateCurrentScreen(String pageScreenName, AnalyticsBundleContent extraEventContent) {
    // A null extraEventContent reaches native code as a zero pointer.
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_updateCurrentScreen__SWIG_0(swigCPtr, this, pageScreenName, AnalyticsBundleContent.getCPtr(extraEventContent), extraEventContent);
  }

  public void updateCurrentScreen(String pageScreenName) {
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_updateCurrentScreen__SWIG_1(swigCPtr, this, pageScreenName);
  }

  public void addSearchEvent(String category, String searchTerm, AnalyticsBundleContent extraContent, String screenName) {
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_addSearchEvent__SWIG_0(swigCPtr, this, category, searchTerm, AnalyticsBundleContent.getCPtr(extraContent), extraContent, screenName);
  }

  public void addSearchEvent(String category, String searchTerm, AnalyticsBundleContent extraContent) {
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_addSearchEvent__SWIG_1(swigCPtr, this, category, searchTerm, AnalyticsBundleContent.getCPtr(extraContent), extraContent);
  }

  public void addSearchEvent(String category, String searchTerm) {
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_addSearchEvent__SWIG_2(swigCPtr, this, category, searchTerm);
  }

  /**
   * Enums cross as their native numbers; a null eventType or interactionType throws
   * NullPointerException before the native call.
   */
  public void addMarketingAnalyticsEvent(String extraInfo, MarketingEventType eventType, MarketingInteractionType interactionType) {
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_addMarketingAnalyticsEvent(swigCPtr, this, extraInfo, eventType.swigValue(), interactionType.swigValue());
  }

  /**
   * The waypoint goes by pointer, so null becomes zero; a null eventType throws
   * NullPointerException.
   */
  public void addMapAnalyticsEvent(CppWaypoint waypoint, MapAnalyticsActionType eventType) {
    CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_addMapAnalyticsEvent(swigCPtr, this, CppWaypoint.getCPtr(waypoint), waypoint, eventType.swigValue());
  }

  /**
   * The answer comes from native state, not from whether this wrapper's delete has run.
   */
  public boolean isBeingDestroyed() {
    return CalvitiaCpp_WrapperJNI.MobileAnalyticsManager_isBeingDestroyed(swigCPtr, this);
  }

}
