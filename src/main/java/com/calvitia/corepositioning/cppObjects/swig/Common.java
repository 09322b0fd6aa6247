/*
 * Wraps an object by a raw pointer kept in swigCPtr plus an ownership flag, and groups
 * enumerations for signal, gender, device, map data, geometry, sensor, calibration mode and error
 * types. Each enum takes its int codes from CalvitiaCpp_WrapperJNI getters or, where a constant
 * gives none, from a per-enum counter that continues after the previous code. swigToEnum maps a
 * code back to its constant.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class Common {
  /**
   * Pointer value, or 0 once released; transient so Java serialization never writes it.
   */
  private transient long swigCPtr;
  /**
   * True when this Java object is responsible for the pointed-to object's lifetime.
   */
  protected transient boolean swigCMemOwn;

  protected Common(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets wrapper code pass a Common onward as a pointer; null maps to 0.
   */
  protected static long getCPtr(Common obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so two threads cannot act on one pointer at once. A non-owning wrapper just
   * forgets its pointer, so a second call does nothing. An owning one clears its flag and throws,
   * leaving swigCPtr set; a second call then zeroes it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * Signal source kinds; all three codes come from getters, so their numbers are known only at
   * runtime.
   */
  public enum RssType {
    UNKNOWN_RSS(CalvitiaCpp_WrapperJNI.Common_RssType_UNKNOWN_RSS_get()),
    WIFI(CalvitiaCpp_WrapperJNI.Common_RssType_WIFI_get()),
    BLE(CalvitiaCpp_WrapperJNI.Common_RssType_BLE_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * If WIFI's code were 1, the direct index returns it at once; if codes don't follow
     * declaration order the loop finds the match, and an unmatched code throws
     * IllegalArgumentException.
     */
    public static RssType swigToEnum(int swigValue) {
      RssType[] swigValues = RssType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (RssType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + RssType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private RssType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private RssType(int swigValue) {
      this.swigValue = swigValue;
      // Advances the counter so a following constant without a code would get this code plus one.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private RssType(RssType swigEnum) {
      // Would give a new constant the same code as an existing one, so both map to the same int.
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

  /**
   * Gender codes, each read from its getter when Gender is first initialized.
   */
  public enum Gender {
    UNKNOWN_GENDER(CalvitiaCpp_WrapperJNI.Common_Gender_UNKNOWN_GENDER_get()),
    FEMALE(CalvitiaCpp_WrapperJNI.Common_Gender_FEMALE_get()),
    MALE(CalvitiaCpp_WrapperJNI.Common_Gender_MALE_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * If the codes were 1, 2 and 3, code 1 first checks index 1 (FEMALE, code 2), fails, and the
     * scan returns UNKNOWN_GENDER.
     */
    public static Gender swigToEnum(int swigValue) {
      Gender[] swigValues = Gender.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Gender swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Gender.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Gender() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Gender(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Gender(Gender swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Device platform kinds, each holding the code its getter returned.
   */
  public enum Device {
    TYPE_UNKNOWN(CalvitiaCpp_WrapperJNI.Common_Device_TYPE_UNKNOWN_get()),
    TYPE_ANDROID(CalvitiaCpp_WrapperJNI.Common_Device_TYPE_ANDROID_get()),
    TYPE_IOS(CalvitiaCpp_WrapperJNI.Common_Device_TYPE_IOS_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * A negative code fails the range check and goes straight to the scan, which throws unless
     * some constant holds that code.
     */
    public static Device swigToEnum(int swigValue) {
      Device[] swigValues = Device.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Device swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Device.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Device() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Device(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Device(Device swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Kinds of map data, with codes read from getters at enum initialization.
   */
  public enum MapDataType {
    UNKNOWN_DATA_TYPE(CalvitiaCpp_WrapperJNI.Common_MapDataType_UNKNOWN_DATA_TYPE_get()),
    PROPERTY(CalvitiaCpp_WrapperJNI.Common_MapDataType_PROPERTY_get()),
    BUILDING(CalvitiaCpp_WrapperJNI.Common_MapDataType_BUILDING_get());

    public final int swigValue() {
      return swigValue;
    }

    public static MapDataType swigToEnum(int swigValue) {
      MapDataType[] swigValues = MapDataType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (MapDataType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + MapDataType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private MapDataType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private MapDataType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private MapDataType(MapDataType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Four geometry shapes, each with a code fetched from a getter.
   */
  public enum GeometryType {
    UNKNOWN_GEOMETRY_TYPE(CalvitiaCpp_WrapperJNI.Common_GeometryType_UNKNOWN_GEOMETRY_TYPE_get()),
    POLYGON(CalvitiaCpp_WrapperJNI.Common_GeometryType_POLYGON_get()),
    POLYLINE(CalvitiaCpp_WrapperJNI.Common_GeometryType_POLYLINE_get()),
    POINT(CalvitiaCpp_WrapperJNI.Common_GeometryType_POINT_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * With four constants, codes 0 to 3 can hit the direct index when ordered; larger codes always
     * go to the scan.
     */
    public static GeometryType swigToEnum(int swigValue) {
      GeometryType[] swigValues = GeometryType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (GeometryType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + GeometryType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private GeometryType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private GeometryType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private GeometryType(GeometryType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Eight sensor kinds, each with its own getter code.
   */
  public enum SensorType {
    kUnknownSensor(CalvitiaCpp_WrapperJNI.Common_SensorType_kUnknownSensor_get()),
    kAccelerometer(CalvitiaCpp_WrapperJNI.Common_SensorType_kAccelerometer_get()),
    kGyroscope(CalvitiaCpp_WrapperJNI.Common_SensorType_kGyroscope_get()),
    kMagnetometer(CalvitiaCpp_WrapperJNI.Common_SensorType_kMagnetometer_get()),
    kBarometer(CalvitiaCpp_WrapperJNI.Common_SensorType_kBarometer_get()),
    kGravity(CalvitiaCpp_WrapperJNI.Common_SensorType_kGravity_get()),
    kSmoothAccelerometer(CalvitiaCpp_WrapperJNI.Common_SensorType_kSmoothAccelerometer_get()),
    kSmoothGravity(CalvitiaCpp_WrapperJNI.Common_SensorType_kSmoothGravity_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Given codes 0 to 7 in declaration order, code 7 finds kSmoothGravity at swigValues[7] and
     * returns it without scanning.
     */
    public static SensorType swigToEnum(int swigValue) {
      SensorType[] swigValues = SensorType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (SensorType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SensorType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private SensorType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private SensorType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private SensorType(SensorType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Calibration modes; each code is whatever its getter returns when the enum is first
   * initialized.
   */
  public enum CalibrationMode {
    NO_CALIBRATION(CalvitiaCpp_WrapperJNI.Common_NO_CALIBRATION_get()),
    BY_PATH(CalvitiaCpp_WrapperJNI.Common_BY_PATH_get()),
    DATA_CAPTURE(CalvitiaCpp_WrapperJNI.Common_DATA_CAPTURE_get());

    public final int swigValue() {
      return swigValue;
    }

    public static CalibrationMode swigToEnum(int swigValue) {
      CalibrationMode[] swigValues = CalibrationMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (CalibrationMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CalibrationMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private CalibrationMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private CalibrationMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private CalibrationMode(CalibrationMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Only NO_FAILURE takes a getter code; it sets the counter to that code plus one, and each later
   * constant takes the counter's value and increments it. If NO_FAILURE's code were 0,
   * NO_LOCATION_PERMISSIONS would be 1, NO_GPS_PERMISSIONS 2 and LICENCE_NOT_YET_VERIFIED 13.
   */
  public enum SDKErrorType {
    NO_FAILURE(CalvitiaCpp_WrapperJNI.Common_SDKErrorType_NO_FAILURE_get()),
    /**
     * Inserting a constant anywhere in this run shifts the codes of every constant after it by
     * one.
     */
    NO_LOCATION_PERMISSIONS,
    NO_GPS_PERMISSIONS,
    NULL_OR_EMPTY_LOCATION,
    MULTIPLE_BUILDINGS_FOUND,
    NO_NEARBY_BUILDINGS,
    BUILDING_INFO_DOWNLOAD_ERROR,
    GET_GPS_LOCATION_ERROR,
    MAP_LOAD_ERROR,
    MISSING_CALLBACK,
    FORCE_UPDATE_APP,
    NETWORK_ERROR,
    INSUFFICIENT_PERMISSIONS,
    LICENCE_NOT_YET_VERIFIED;

    public final int swigValue() {
      return swigValue;
    }

    public static SDKErrorType swigToEnum(int swigValue) {
      SDKErrorType[] swigValues = SDKErrorType.class.getEnumConstants();
      // With NO_FAILURE at 0, each code from 0 to 13 is found by direct index; a nonzero
      // NO_FAILURE code shifts every code up, and lookups then go through the scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (SDKErrorType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SDKErrorType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private SDKErrorType() {
      // Runs for each constant after NO_FAILURE in declaration order, which gives each its
      // consecutive code.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private SDKErrorType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private SDKErrorType(SDKErrorType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
