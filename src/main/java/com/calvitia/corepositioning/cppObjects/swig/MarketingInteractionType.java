/*
 * Mirrors a native enum of user responses to marketing content, with each of its eleven constants
 * numbered by a JNI getter at class initialization. MobileAnalyticsManager sends swigValue to
 * native code, and swigToEnum maps a number back to a constant.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum MarketingInteractionType {
  UNKNOWN_INTERACTION(CalvitiaCpp_WrapperJNI.MarketingInteractionType_UNKNOWN_INTERACTION_get()),
  NOT_DISPLAYED(CalvitiaCpp_WrapperJNI.MarketingInteractionType_NOT_DISPLAYED_get()),
  DISMISSED(CalvitiaCpp_WrapperJNI.MarketingInteractionType_DISMISSED_get()),
  CLICK_VIEW_DETAILS(CalvitiaCpp_WrapperJNI.MarketingInteractionType_CLICK_VIEW_DETAILS_get()),
  CLICK_VIEW_ROUTE_PREVIEW(CalvitiaCpp_WrapperJNI.MarketingInteractionType_CLICK_VIEW_ROUTE_PREVIEW_get()),
  CLICK_VIEW_MAP(CalvitiaCpp_WrapperJNI.MarketingInteractionType_CLICK_VIEW_MAP_get()),
  CLICK_VIEW_WEBSITE(CalvitiaCpp_WrapperJNI.MarketingInteractionType_CLICK_VIEW_WEBSITE_get()),
  CLICK_VIEW_FEED(CalvitiaCpp_WrapperJNI.MarketingInteractionType_CLICK_VIEW_FEED_get()),
  LIKE(CalvitiaCpp_WrapperJNI.MarketingInteractionType_LIKE_get()),
  SHARE(CalvitiaCpp_WrapperJNI.MarketingInteractionType_SHARE_get()),
  VIEW_NO_ACTION(CalvitiaCpp_WrapperJNI.MarketingInteractionType_VIEW_NO_ACTION_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * If native values run 0 to 10 in declaration order, 3 returns the constant at index 3 directly.
   * If they do not line up, the loop scans all eleven constants, and a value none carries throws
   * IllegalArgumentException.
   */
  public static MarketingInteractionType swigToEnum(int swigValue) {
    MarketingInteractionType[] swigValues = MarketingInteractionType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MarketingInteractionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MarketingInteractionType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MarketingInteractionType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MarketingInteractionType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MarketingInteractionType(MarketingInteractionType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Nested holder, because enum constructors cannot read the enum's own non-constant static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
