/*
 * Maps the SDK operating modes to integer codes fetched from the native library at class
 * initialization, and turns codes back into constants. Unknown codes cause an
 * IllegalArgumentException.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum SdkMode {
  SDK_NAVIGATION(CalvitiaCpp_WrapperJNI.SdkMode_SDK_NAVIGATION_get()),
  SDK_CALIBRATION(CalvitiaCpp_WrapperJNI.SdkMode_SDK_CALIBRATION_get()),
  SDK_KIOSK(CalvitiaCpp_WrapperJNI.SdkMode_SDK_KIOSK_get()),
  SDK_DATA_CAPTURE(CalvitiaCpp_WrapperJNI.SdkMode_SDK_DATA_CAPTURE_get()),
  SDK_SIMULATOR(CalvitiaCpp_WrapperJNI.SdkMode_SDK_SIMULATOR_get());

  public final int swigValue() {
    return swigValue;
  }

  public static SdkMode swigToEnum(int swigValue) {
    SdkMode[] swigValues = SdkMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for codes that do not match their constant's position. For example, if
    // SDK_KIOSK's native code were 7, it would fail the index check (7 is not below 5) and be
    // found here.
    for (SdkMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SdkMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SdkMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SdkMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SdkMode(SdkMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
