/*
 * Maps native entrance and exit kinds to Java constants whose codes are read from
 * CalvitiaCpp_WrapperJNI when the enum initializes, so the codes need not follow declaration
 * order.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum EntranceExitType {
  UNKNOWN_ENTRANCE_TYPE(CalvitiaCpp_WrapperJNI.EntranceExitType_UNKNOWN_ENTRANCE_TYPE_get()),
  PRIMARY_ENTRANCE(CalvitiaCpp_WrapperJNI.EntranceExitType_PRIMARY_ENTRANCE_get()),
  SECONDARY_ENTRANCE(CalvitiaCpp_WrapperJNI.EntranceExitType_SECONDARY_ENTRANCE_get()),
  EMERGENCY_EXIT(CalvitiaCpp_WrapperJNI.EntranceExitType_EMERGENCY_EXIT_get()),
  RESTRICTED_ENTRANCE(CalvitiaCpp_WrapperJNI.EntranceExitType_RESTRICTED_ENTRANCE_get());

  public final int swigValue() {
    return swigValue;
  }

  public static EntranceExitType swigToEnum(int swigValue) {
    EntranceExitType[] swigValues = EntranceExitType.class.getEnumConstants();
    // The index check only pays off when native codes are 0 to 4 in order; otherwise the loop
    // finds the constant by value, and a code held by no constant throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EntranceExitType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EntranceExitType.class + " with value " +
        swigValue);
  }

  @SuppressWarnings("unused")
  private EntranceExitType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EntranceExitType(int swigValue) {
    this.swigValue = swigValue;
    // Also moves the counter past this code, so any later constant without an argument would
    // continue from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EntranceExitType(EntranceExitType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {

    private static int next = 0;
  }
}
