/*
 * Two-constant enum paired with integer codes: FOREGROUND gets 0 and BACKGROUND gets 1 from the
 * counter in SwigNext, in declaration order.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum ForegroundBackground {
  FOREGROUND, BACKGROUND;

  public final int swigValue() {
    return swigValue;
  }

  public static ForegroundBackground swigToEnum(int swigValue) {
    ForegroundBackground[] swigValues = ForegroundBackground.class.getEnumConstants();
    // So swigToEnum(1) returns BACKGROUND by index, while any value other than 0 or 1 falls
    // through the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ForegroundBackground swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ForegroundBackground.class + " with value " +
        swigValue);
  }

  @SuppressWarnings("unused")
  private ForegroundBackground() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ForegroundBackground(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }

  @SuppressWarnings("unused")
  private ForegroundBackground(ForegroundBackground swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }

  private final int swigValue;

  private static class SwigNext {

    /**
     * Kept in a nested class because an enum constructor cannot read the enum's own non-constant
     * static fields.
     */
    private static int next = 0;
  }
}
