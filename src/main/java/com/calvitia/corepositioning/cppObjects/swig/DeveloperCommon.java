/*
 * Wraps a native object only by pointer and carries the Tags enumeration. Its constants get codes
 * 0 to 10 in declaration order, from unknown_tag to heading_ortho_reg.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class DeveloperCommon {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DeveloperCommon(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DeveloperCommon obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // An owning wrapper cannot be freed from Java: the flag is cleared and the call throws before
    // the pointer is zeroed, so only a later call or a non-owning wrapper reaches the reset.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public enum Tags {
    unknown_tag,
    gps_loc,
    bleAdHoc_loc,
    user_position_buffer_loc,
    wifi_rss_ellipse,
    ble_rss_ellipse,
    heading_phone,
    heading_wireless,
    heading_harmonic_oscillator,
    heading_lin_reg,
    heading_ortho_reg;

    public final int swigValue() {
      return swigValue;
    }

    public static Tags swigToEnum(int swigValue) {
      Tags[] swigValues = Tags.class.getEnumConstants();
      // A code that matches its own index, such as 6 for heading_phone, returns directly; any
      // other code is scanned and, if absent, throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Tags swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Tags.class + " with value " +
          swigValue);
    }

    @SuppressWarnings("unused")
    private Tags() {
      // Each constant declared without an argument takes the current counter and advances it.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Tags(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Tags(Tags swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {

      private static int next = 0;
    }
  }
}
