/*
 * Maps the positioning modes to integer codes read from the native library when the enum class
 * initializes, and converts such codes back to constants. Each constant's code is fixed in its
 * constructor, and swigToEnum first tries the code as an array index before falling back to a
 * linear search.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum PositioningMode {
  UNKNOWN_MODE(CalvitiaCpp_WrapperJNI.PositioningMode_UNKNOWN_MODE_get()),
  MODE_INFO(CalvitiaCpp_WrapperJNI.PositioningMode_MODE_INFO_get()),
  MODE_CALIBRATION(CalvitiaCpp_WrapperJNI.PositioningMode_MODE_CALIBRATION_get()),
  MODE_WAYFINDING(CalvitiaCpp_WrapperJNI.PositioningMode_MODE_WAYFINDING_get()),
  MODE_POSITIONING(CalvitiaCpp_WrapperJNI.PositioningMode_MODE_POSITIONING_get());

  public final int swigValue() {
    return swigValue;
  }

  public static PositioningMode swigToEnum(int swigValue) {
    PositioningMode[] swigValues = PositioningMode.class.getEnumConstants();
    // This fast path works only when a code equals its constant's position. For example, if
    // MODE_INFO's native code is 1, looking up 1 returns index 1 without a scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PositioningMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PositioningMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PositioningMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PositioningMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PositioningMode(PositioningMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
