/*
 * Instruction kinds for route nodes, as read by CppRouteNode.getInstructionType. Each of the 18
 * constants takes its code from a CalvitiaCpp_WrapperJNI getter when the enum initializes, and
 * swigToEnum turns a native code back into a constant. Codes therefore depend on the native side,
 * not on declaration order.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum InstructionType {
  /**
   * Touching any constant first runs every getter below, one native call per constant.
   */
  NO_INSTRUCTION(CalvitiaCpp_WrapperJNI.InstructionType_NO_INSTRUCTION_get()),
  ROUTE_START(CalvitiaCpp_WrapperJNI.InstructionType_ROUTE_START_get()),
  ROUTE_DESTINATION(CalvitiaCpp_WrapperJNI.InstructionType_ROUTE_DESTINATION_get()),
  ROUTE_CONTINUE(CalvitiaCpp_WrapperJNI.InstructionType_ROUTE_CONTINUE_get()),
  GO_UP(CalvitiaCpp_WrapperJNI.InstructionType_GO_UP_get()),
  ELEVATOR_UP(CalvitiaCpp_WrapperJNI.InstructionType_ELEVATOR_UP_get()),
  ESCALATOR_UP(CalvitiaCpp_WrapperJNI.InstructionType_ESCALATOR_UP_get()),
  STAIRS_UP(CalvitiaCpp_WrapperJNI.InstructionType_STAIRS_UP_get()),
  GO_DOWN(CalvitiaCpp_WrapperJNI.InstructionType_GO_DOWN_get()),
  ELEVATOR_DOWN(CalvitiaCpp_WrapperJNI.InstructionType_ELEVATOR_DOWN_get()),
  ESCALATOR_DOWN(CalvitiaCpp_WrapperJNI.InstructionType_ESCALATOR_DOWN_get()),
  STAIRS_DOWN(CalvitiaCpp_WrapperJNI.InstructionType_STAIRS_DOWN_get()),
  GO_STRAIGHT(CalvitiaCpp_WrapperJNI.InstructionType_GO_STRAIGHT_get()),
  TURN_LEFT(CalvitiaCpp_WrapperJNI.InstructionType_TURN_LEFT_get()),
  TURN_RIGHT(CalvitiaCpp_WrapperJNI.InstructionType_TURN_RIGHT_get()),
  TURN_AROUND(CalvitiaCpp_WrapperJNI.InstructionType_TURN_AROUND_get()),
  EXIT_BUILDING(CalvitiaCpp_WrapperJNI.InstructionType_EXIT_BUILDING_get()),
  ENTER_BUILDING(CalvitiaCpp_WrapperJNI.InstructionType_ENTER_BUILDING_get());

  public final int swigValue() {
    return swigValue;
  }

  public static InstructionType swigToEnum(int swigValue) {
    InstructionType[] swigValues = InstructionType.class.getEnumConstants();
    // The fast path is valid only when the constant at that index carries the same code. If native
    // codes are sparse or shifted, the loop below finds the match, and a code no constant holds
    // throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (InstructionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + InstructionType.class + " with value " +
        swigValue);
  }

  @SuppressWarnings("unused")
  private InstructionType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private InstructionType(int swigValue) {
    this.swigValue = swigValue;
    // Keeps SwigNext.next one past the last explicit code, which only matters to a constant
    // declared without an argument.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private InstructionType(InstructionType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {

    private static int next = 0;
  }
}
