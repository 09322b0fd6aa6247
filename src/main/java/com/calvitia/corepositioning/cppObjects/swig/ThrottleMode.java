/*
 * Numbers five scan throttling states 0 to 4 in declaration order and converts those numbers back
 * to constants.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum ThrottleMode {
  /**
   * Each constant uses the no-argument constructor, so SCANNING_UNAVAILABLE is 0 and
   * UNTHROTTLED_SYSTEM is 4.
   */
  SCANNING_UNAVAILABLE,
  UNKNOWN_THROTTLE,
  THROTTLED,
  UNTHROTTLED_SCANS,
  UNTHROTTLED_SYSTEM;

  public final int swigValue() {
    return swigValue;
  }

  public static ThrottleMode swigToEnum(int swigValue) {
    ThrottleMode[] swigValues = ThrottleMode.class.getEnumConstants();
    // With these consecutive codes, every valid lookup hits this index check. The loop below runs
    // only for codes outside 0 to 4, and those then throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ThrottleMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ThrottleMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ThrottleMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ThrottleMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ThrottleMode(ThrottleMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
