/*
 * Numbers three route segment kinds 0, 1 and 2 in declaration order and maps those numbers back to
 * constants.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum RouteSegmentType {
  /**
   * These constants use the no-argument constructor, so each takes SwigNext.next and then
   * increments it: ROUTE_OUTSIDE_PROPERTY gets 0, ROUTE_WITHIN_PROPERTY gets 1 and
   * ROUTE_WITHIN_BUILDING gets 2.
   */
  ROUTE_OUTSIDE_PROPERTY,
  ROUTE_WITHIN_PROPERTY,
  ROUTE_WITHIN_BUILDING;

  public final int swigValue() {
    return swigValue;
  }

  public static RouteSegmentType swigToEnum(int swigValue) {
    RouteSegmentType[] swigValues = RouteSegmentType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RouteSegmentType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code outside 0 to 2, such as -1 or 3.
    throw new IllegalArgumentException("No enum " + RouteSegmentType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RouteSegmentType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RouteSegmentType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RouteSegmentType(RouteSegmentType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
