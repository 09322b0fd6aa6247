/*
 * Holds a criteria handle with owning, delete-once release rules, and defines two enums. Each enum
 * constant gets its integer value from CalvitiaCpp_WrapperJNI when that enum class is initialised.
 * swigValue() gives a constant's integer, and swigToEnum maps an integer back to its constant.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppILocationCriteria {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected CppILocationCriteria(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppILocationCriteria obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the release and the handle is zeroed after it. A repeated
        // delete(), such as finalize() after an explicit call, therefore frees nothing twice.
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppILocationCriteria(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum LocationTriggerDirection {
    kUnknownTriggerDirection(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerDirection_kUnknownTriggerDirection_get()),
    kOnEnter(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerDirection_kOnEnter_get()),
    kOnExit(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerDirection_kOnExit_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * First tries the integer as an array index, which succeeds only if the constant at that
     * position holds that same value; otherwise it scans every constant. For example, with three
     * constants and a value of 7, the index test fails on range, so the scan must find a constant
     * holding 7 or the method throws IllegalArgumentException.
     */
    public static LocationTriggerDirection swigToEnum(int swigValue) {
      LocationTriggerDirection[] swigValues = LocationTriggerDirection.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (LocationTriggerDirection swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + LocationTriggerDirection.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private LocationTriggerDirection() {
      // Takes the value after the last constant built and advances the counter, so a constant
      // declared without a value continues the numbering.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private LocationTriggerDirection(int swigValue) {
      this.swigValue = swigValue;
      // Sets the counter to one past this value. A later constant declared with no value would
      // then get 5 after a constant given 4.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private LocationTriggerDirection(LocationTriggerDirection swigEnum) {
      this.swigValue = swigEnum.swigValue;
      // Copies another constant's value and moves the counter past it, just as the integer
      // constructor does.
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holder for the running value counter, since enum constructors cannot touch the enum's own statics
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum LocationTriggerType {
    kUnknownLocationTrigger(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kUnknownLocationTrigger_get()),
    kOffPremise(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kOffPremise_get()),
    kProperty(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kProperty_get()),
    kBuilding(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kBuilding_get()),
    kFloor(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kFloor_get()),
    kPoiVicinity(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kPoiVicinity_get()),
    kPolygonGeofence(CalvitiaCpp_WrapperJNI.CppILocationCriteria_LocationTriggerType_kPolygonGeofence_get());

    public final int swigValue() {
      return swigValue;
    }

    public static LocationTriggerType swigToEnum(int swigValue) {
      LocationTriggerType[] swigValues = LocationTriggerType.class.getEnumConstants();
      // Uses the same lookup as LocationTriggerDirection: the index shortcut, then a full scan,
      // then IllegalArgumentException for an integer that no constant holds.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (LocationTriggerType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + LocationTriggerType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private LocationTriggerType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private LocationTriggerType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private LocationTriggerType(LocationTriggerType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holder for the running value counter, since enum constructors cannot touch the enum's own statics
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
