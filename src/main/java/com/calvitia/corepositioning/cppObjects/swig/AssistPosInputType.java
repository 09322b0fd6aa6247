/*
 * Maps assist-position input kinds to Java constants whose int codes come from
 * CalvitiaCpp_WrapperJNI getters when the enum is first used; swigToEnum turns a code back into
 * its constant.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum AssistPosInputType {
  kUnknownInputType(CalvitiaCpp_WrapperJNI.kUnknownInputType_get()),
  kUser(CalvitiaCpp_WrapperJNI.kUser_get()),
  kAr(CalvitiaCpp_WrapperJNI.kAr_get());

  public final int swigValue() {
    return swigValue;
  }

  public static AssistPosInputType swigToEnum(int swigValue) {
    AssistPosInputType[] swigValues = AssistPosInputType.class.getEnumConstants();
    // Direct index when codes follow declaration order, else a linear scan; with three constants a
    // code of 5 skips the index check, and a code no constant holds throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AssistPosInputType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AssistPosInputType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AssistPosInputType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AssistPosInputType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AssistPosInputType(AssistPosInputType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
