/*
 * Lists kinds of building data as constants with int codes. No constant passes a code, so the
 * no-argument constructor numbers them from the SwigNext counter in declaration order: UI is 0,
 * DETECT 1, POSITIONING 2, UI_DETECT_POSITIONING 3 and CALIBRATION 4.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum BuildingDataType {
  UI,
  DETECT,
  POSITIONING,
  UI_DETECT_POSITIONING,
  CALIBRATION;

  public final int swigValue() {
    return swigValue;
  }

  public static BuildingDataType swigToEnum(int swigValue) {
    BuildingDataType[] swigValues = BuildingDataType.class.getEnumConstants();
    // Codes 0 to 4 hit the direct index; any other code falls through the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BuildingDataType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + BuildingDataType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BuildingDataType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private BuildingDataType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private BuildingDataType(BuildingDataType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
