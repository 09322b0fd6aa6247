/*
 * Maps kinds of transition between places, such as stairs, elevators and transit stops, to integer
 * codes taken from the native library when the class initializes, and maps codes back. Lookup
 * first tries the code as a position among the fourteen constants, scans them otherwise, and fails
 * with IllegalArgumentException.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum TransitionType {
  /**
   * Each native getter runs once, during enum initialization. The int constructor also moves
   * SwigNext.next past the code it received.
   */
  UNKNOWN_TRANSITION(CalvitiaCpp_WrapperJNI.TransitionType_UNKNOWN_TRANSITION_get()),
  ENTRANCE_EXIT_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_ENTRANCE_EXIT_TYPE_get()),
  STAIRS_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_STAIRS_TYPE_get()),
  ESCALATOR_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_ESCALATOR_TYPE_get()),
  ELEVATOR_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_ELEVATOR_TYPE_get()),
  SUBWAY_STATION_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_SUBWAY_STATION_TYPE_get()),
  TRAIN_STATION_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_TRAIN_STATION_TYPE_get()),
  BUS_STOP_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_BUS_STOP_TYPE_get()),
  SHUTTLE_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_SHUTTLE_TYPE_get()),
  GATE_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_GATE_TYPE_get()),
  ACCESSIBLE_RAMP_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_ACCESSIBLE_RAMP_TYPE_get()),
  CONVEYOR_BELT_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_CONVEYOR_BELT_TYPE_get()),
  STEPS_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_STEPS_TYPE_get()),
  INACCESSIBLE_GENERAL_TYPE(CalvitiaCpp_WrapperJNI.TransitionType_INACCESSIBLE_GENERAL_TYPE_get());

  public final int swigValue() {
    return swigValue;
  }

  public static TransitionType swigToEnum(int swigValue) {
    TransitionType[] swigValues = TransitionType.class.getEnumConstants();
    // Both bounds are checked before indexing, so negative or large codes skip straight to the
    // scan; for example, a code of 20 fails 20 < 14.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TransitionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TransitionType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TransitionType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TransitionType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TransitionType(TransitionType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Counter shared by the constructors. It sits in a nested class because an enum constructor
   * cannot read the enum's own non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
