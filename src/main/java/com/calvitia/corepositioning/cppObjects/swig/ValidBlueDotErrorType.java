/*
 * Ties each listed error kind to an integer code read from the native library at class
 * initialization, and converts codes back to constants.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum ValidBlueDotErrorType {
  kNoError(CalvitiaCpp_WrapperJNI.kNoError_get()),
  kAlwaysDisable(CalvitiaCpp_WrapperJNI.kAlwaysDisable_get()),
  kMissingInertialSensors(CalvitiaCpp_WrapperJNI.kMissingInertialSensors_get()),
  kMissingBarometer(CalvitiaCpp_WrapperJNI.kMissingBarometer_get()),
  kUnreliableData(CalvitiaCpp_WrapperJNI.kUnreliableData_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ValidBlueDotErrorType swigToEnum(int swigValue) {
    ValidBlueDotErrorType[] swigValues = ValidBlueDotErrorType.class.getEnumConstants();
    // If kNoError's native code were 0, a lookup of 0 would check swigValues[0] and return it at
    // once. A code that matches no constant goes through the loop and then throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ValidBlueDotErrorType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ValidBlueDotErrorType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ValidBlueDotErrorType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ValidBlueDotErrorType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ValidBlueDotErrorType(ValidBlueDotErrorType swigEnum) {
    // Takes another constant's code and sets the counter one past it, so a following no-argument
    // constant would continue from there.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
