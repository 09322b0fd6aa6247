/*
 * Licence check outcomes paired with integer codes 0 to 7 in declaration order, with VERIFIED
 * being 0 and ERR_INCORRECT_LICENCE_FILE being 7, via the counter in SwigNext.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum LicenceStatus {
  VERIFIED,
  AWAITING_VERIFICATION,
  ERR_INVALID,
  ERR_EXPIRED,
  ERR_SYNC_REQUIRED,
  ERR_INSUFFICIENT_INFO,
  ERR_INCORRECT_FORMAT,
  ERR_INCORRECT_LICENCE_FILE;

  public final int swigValue() {
    return swigValue;
  }

  public static LicenceStatus swigToEnum(int swigValue) {
    LicenceStatus[] swigValues = LicenceStatus.class.getEnumConstants();
    // A code from 0 to 7 is returned by index; for example, 2 gives ERR_INVALID. Anything else is
    // scanned, finds nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LicenceStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LicenceStatus.class + " with value " +
        swigValue);
  }

  @SuppressWarnings("unused")
  private LicenceStatus() {
    // Each constant declared without an argument takes the counter and then increments it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LicenceStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LicenceStatus(LicenceStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {

    private static int next = 0;
  }
}
