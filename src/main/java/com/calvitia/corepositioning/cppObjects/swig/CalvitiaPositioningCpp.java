/*
 * Wraps a native positioning engine object in a Java class. Each instance holds the native
 * object's address and a flag saying whether it owns that object, and every public method forwards
 * the address, with its arguments converted, to a matching static entry point on
 * CalvitiaCpp_WrapperJNI. Plain values and arrays cross as they are, enums as their swigValue()
 * integers, and wrapped objects as their native addresses from getCPtr or an interface-pointer
 * accessor. Java callback interfaces are first wrapped by CalvitiaCpp_Wrapper.makeNative and have
 * their ownership released before registration. Native results come back as Java wrappers or
 * enums, with a zero address mapped to null, and delete() ends the pairing, including when run
 * from finalize().
 */
package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsSessionCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BearingCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BleAdHocCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalibrationCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppInternalStateCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.DatabaseCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.GeofenceCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.InertialSensorCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceRetrievalCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceStatusCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalvitiaInitializationCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MobileAnalyticsCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NearbyLocationChangeCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NetworkCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.PositioningCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.SelectNearbyEntityListCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.TestingModuleCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.WirelessCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ZoneChangeConfirmationCallback;

/**
 * Instances come from two constructors: the public one allocates a new native object and owns it,
 * and the protected one adopts an existing address with whatever ownership flag the caller gives.
 */
public class CalvitiaPositioningCpp {
  /**
   * True while this wrapper is responsible for freeing the native object; delete() clears it
   * before freeing, so the native delete runs at most once per wrapper. Transient, so it is
   * skipped if the object is ever serialized.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Address of the native object, passed as the first argument of every native call; zero means no
   * object, either after delete() or when a zero address was adopted.
   */
  private transient long swigCPtr;

  /**
   * Adopts an address without allocating anything; cMemoryOwn decides whether delete() will later
   * free it, so passing true for an object owned elsewhere would let this wrapper free it too.
   */
  protected CalvitiaPositioningCpp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives the raw address for passing obj into native calls; a null obj becomes 0 instead of
   * throwing, so null arguments reach native code as a zero address.
   */
  protected static long getCPtr(CalvitiaPositioningCpp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the collector reclaims a wrapper that was never released; because delete()
   * checks and zeroes the address, an earlier explicit delete() makes this a no-op.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalization cannot both pass the checks at once.
   * Ownership is cleared before the native delete, and the address is zeroed whether or not it was
   * owned; for example, an owning wrapper at address A frees A once and then holds 0, while a
   * non-owning wrapper at A frees nothing and also holds 0, so any second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CalvitiaPositioningCpp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native object and passes true as the ownership flag, so delete() or
   * finalization frees it.
   */
  public CalvitiaPositioningCpp() {
    this(CalvitiaCpp_WrapperJNI.new_CalvitiaPositioningCpp(), true);
  }

  /**
   * deviceType is sent as its swigValue() integer, so a null deviceType throws
   * NullPointerException in Java before the native call; the two strings and the version number
   * pass through unchanged.
   */
  public void setDeviceType(Common.Device deviceType, String applicationName, int applicationVersion) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setDeviceType(swigCPtr, this, deviceType.swigValue(), applicationName, applicationVersion);
  }

  /**
   * The criteria travel as their native address plus the Java reference, which keeps the wrapper
   * reachable while the native call runs; a null argument becomes address 0 through getCPtr.
   */
  public void setBlueDotCriteria(BlueDotCriteria blueDotCriteria_) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setBlueDotCriteria(swigCPtr, this, BlueDotCriteria.getCPtr(blueDotCriteria_), blueDotCriteria_);
  }

  public void setMobileAppVersion(String mobileAppVersion, String mobileAppBuild) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setMobileAppVersion(swigCPtr, this, mobileAppVersion, mobileAppBuild);
  }

  public void setHardwareInfo(String hardwareManufacturer, String hardwareModel) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setHardwareInfo(swigCPtr, this, hardwareManufacturer, hardwareModel);
  }

  public void setScreenResolution(int mobilePhoneWidth, int mobilePhoneHeight, int mobilePhoneDensity) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setScreenResolution(swigCPtr, this, mobilePhoneWidth, mobilePhoneHeight, mobilePhoneDensity);
  }

  /**
   * Same address-plus-reference pattern as setBlueDotCriteria; a null vector becomes address 0
   * rather than an empty list.
   */
  public void setServiceProviders(StringVector serviceProviders) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setServiceProviders(swigCPtr, this, StringVector.getCPtr(serviceProviders), serviceProviders);
  }

  public void setLoginEmail(String loginEmail) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setLoginEmail(swigCPtr, this, loginEmail);
  }

  public void setPrivateFileDirectory(String privateDir) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setPrivateFileDirectory(swigCPtr, this, privateDir);
  }

  /**
   * The sensor type crosses as its swigValue() integer, so it must not be null; the availability
   * flag is a plain boolean.
   */
  public void setSensorAvailability(Common.SensorType sensorType, boolean isAvailable) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setSensorAvailability(swigCPtr, this, sensorType.swigValue(), isAvailable);
  }

  /**
   * theMode is converted with swigValue(), so a null mode throws in Java before reaching native
   * code.
   */
  public void updateThrottleStatus(ThrottleMode theMode) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_updateThrottleStatus(swigCPtr, this, theMode.swigValue());
  }

  /**
   * The native integer result is mapped back to a ValidBlueDotErrorType through swigToEnum; how an
   * integer with no matching constant is handled depends on that enum class.
   */
  public ValidBlueDotErrorType getValidBlueDotErrorType() {
    return ValidBlueDotErrorType.swigToEnum(CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getValidBlueDotErrorType(swigCPtr, this));
  }

  /**
   * Takes no arguments; which configuration it uses depends on what the setters above have already
   * sent to this same native object.
   */
  public void initialize() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initialize(swigCPtr, this);
  }

  /**
   * The two initializeCalibration overloads reach separate native entry points, __SWIG_0 here
   * without a callback and __SWIG_1 below with one; both return the native boolean unchanged.
   */
  public boolean initializeCalibration() {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initializeCalibration__SWIG_0(swigCPtr, this);
  }

  public boolean initializeCalibration(CalibrationCallback calibrationCallback) {
    // makeNative turns the Java interface into a native-backed callback wrapper whose address can
    // be handed to native code.
    NativeCalibrationCallback calibrationCallback_native = CalvitiaCpp_Wrapper.makeNative(calibrationCallback);
    // Ownership is released on the wrapper before its address is passed, the same order every
    // callback setter in this class follows.
    calibrationCallback_native.swigReleaseOwnership();
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initializeCalibration__SWIG_1(swigCPtr, this, NativeCalibrationCallback.getCPtr(calibrationCallback_native), calibrationCallback_native);
  }

  /**
   * The position crosses as address plus reference; a null position becomes address 0 through
   * getCPtr, and the entry-point flag is passed unchanged.
   */
  public void initializeKiosk(Position position, boolean blueDotOnEntryPoint) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initializeKiosk(swigCPtr, this, Position.getCPtr(position), position, blueDotOnEntryPoint);
  }

  /**
   * arraySize travels separately from byteArray, and nothing here checks that the two agree, so
   * callers must pass a size that matches the data.
   */
  public void initializeDataCapture(int arraySize, ByteArray byteArray, boolean blueDotOnCapturePoint) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initializeDataCapture(swigCPtr, this, arraySize, ByteArray.getCPtr(byteArray), byteArray, blueDotOnCapturePoint);
  }

  /**
   * This overload passes a speed value and reaches entry point __SWIG_0; the overload without a
   * speed reaches __SWIG_1.
   */
  public void initializeSimulator(MercatorZoneVector arMapZones, float speedValue) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initializeSimulator__SWIG_0(swigCPtr, this, MercatorZoneVector.getCPtr(arMapZones), arMapZones, speedValue);
  }

  public void initializeSimulator(MercatorZoneVector array) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_initializeSimulator__SWIG_1(swigCPtr, this, MercatorZoneVector.getCPtr(array), array);
  }

  /**
   * Every callback setter shares these three steps: wrap with makeNative, release ownership, then
   * pass both the native address and the wrapper object to the matching native setter.
   */
  public void setInitializationCallback(CalvitiaInitializationCallback initCallback) {
    NativeCalvitiaInitializationCallback initCallback_native = CalvitiaCpp_Wrapper.makeNative(initCallback);
    initCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setInitializationCallback(swigCPtr, this, NativeCalvitiaInitializationCallback.getCPtr(initCallback_native), initCallback_native);
  }

  public void setInertialSensorCallback(InertialSensorCallback inertialSensorCallback) {
    NativeInertialSensorCallback inertialSensorCallback_native = CalvitiaCpp_Wrapper.makeNative(inertialSensorCallback);
    inertialSensorCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setInertialSensorCallback(swigCPtr, this, NativeInertialSensorCallback.getCPtr(inertialSensorCallback_native), inertialSensorCallback_native);
  }

  /**
   * Registers the same kind of wrapper as initializeCalibration(CalibrationCallback), but through
   * a separate native setter that returns nothing.
   */
  public void setCalibrationCallback(CalibrationCallback callback) {
    NativeCalibrationCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setCalibrationCallback(swigCPtr, this, NativeCalibrationCallback.getCPtr(callback_native), callback_native);
  }

  /**
   * Follows the shared setter pattern; the native setter receives the wrapper's address and the
   * wrapper itself, so the Java object stays reachable during the call.
   */
  public void setCppInternalStateCallback(CppInternalStateCallback callback) {
    NativeCppInternalStateCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setCppInternalStateCallback(swigCPtr, this, NativeCppInternalStateCallback.getCPtr(callback_native), callback_native);
  }

  public void setAlertEventCallback(AlertEventCallback callback) {
    NativeAlertEventCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAlertEventCallback(swigCPtr, this, NativeAlertEventCallback.getCPtr(callback_native), callback_native);
  }

  public void setGeofenceCallback(GeofenceCallback callback) {
    NativeGeofenceCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setGeofenceCallback(swigCPtr, this, NativeGeofenceCallback.getCPtr(callback_native), callback_native);
  }

  public void setMarketingEventCallback(MarketingEventCallback callback) {
    NativeMarketingEventCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setMarketingEventCallback(swigCPtr, this, NativeMarketingEventCallback.getCPtr(callback_native), callback_native);
  }

  public void setAnalyticsSessionCallback(AnalyticsSessionCallback callback) {
    NativeAnalyticsSessionCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAnalyticsSessionCallback(swigCPtr, this, NativeAnalyticsSessionCallback.getCPtr(callback_native), callback_native);
  }

  public void setMobileAnalyticsCallback(MobileAnalyticsCallback callback) {
    NativeMobileAnalyticsCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setMobileAnalyticsCallback(swigCPtr, this, NativeMobileAnalyticsCallback.getCPtr(callback_native), callback_native);
  }

  public void setAnalyticsCallback(AnalyticsCallback callback) {
    NativeAnalyticsCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAnalyticsCallback(swigCPtr, this, NativeAnalyticsCallback.getCPtr(callback_native), callback_native);
  }

  public void setDatabaseCallback(DatabaseCallback callback) {
    NativeDatabaseCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setDatabaseCallback(swigCPtr, this, NativeDatabaseCallback.getCPtr(callback_native), callback_native);
  }

  public void setNetworkCallback(NetworkCallback callback) {
    NativeNetworkCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setNetworkCallback(swigCPtr, this, NativeNetworkCallback.getCPtr(callback_native), callback_native);
  }

  public void setValidBlueDotCallback(ValidBlueDotCallback callback) {
    NativeValidBlueDotCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setValidBlueDotCallback(swigCPtr, this, NativeValidBlueDotCallback.getCPtr(callback_native), callback_native);
  }

  /**
   * Parameter and local names differ from the generic callback setters, but the steps and their
   * order are the same.
   */
  public void setWirelessCallback(WirelessCallback wirelessCallback) {
    NativeWirelessCallback wirelessCallback_native = CalvitiaCpp_Wrapper.makeNative(wirelessCallback);
    wirelessCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setWirelessCallback(swigCPtr, this, NativeWirelessCallback.getCPtr(wirelessCallback_native), wirelessCallback_native);
  }

  public void setPositioningCallback(PositioningCallback positioningCallback) {
    NativePositioningCallback positioningCallback_native = CalvitiaCpp_Wrapper.makeNative(positioningCallback);
    positioningCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setPositioningCallback(swigCPtr, this, NativePositioningCallback.getCPtr(positioningCallback_native), positioningCallback_native);
  }

  public void setBearingCallback(BearingCallback bearingCallback) {
    NativeBearingCallback bearingCallback_native = CalvitiaCpp_Wrapper.makeNative(bearingCallback);
    bearingCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setBearingCallback(swigCPtr, this, NativeBearingCallback.getCPtr(bearingCallback_native), bearingCallback_native);
  }

  public void setBleAdHocCallback(BleAdHocCallback bleAdHocCallback) {
    NativeBleAdHocCallback bleAdHocCallback_native = CalvitiaCpp_Wrapper.makeNative(bleAdHocCallback);
    bleAdHocCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setBleAdHocCallback(swigCPtr, this, NativeBleAdHocCallback.getCPtr(bleAdHocCallback_native), bleAdHocCallback_native);
  }

  public void setSelectNearbyEntityListCallback(SelectNearbyEntityListCallback selectNearbyEntityListCallback) {
    NativeSelectNearbyEntityListCallback selectNearbyEntityListCallback_native = CalvitiaCpp_Wrapper.makeNative(selectNearbyEntityListCallback);
    selectNearbyEntityListCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setSelectNearbyEntityListCallback(swigCPtr, this, NativeSelectNearbyEntityListCallback.getCPtr(selectNearbyEntityListCallback_native), selectNearbyEntityListCallback_native);
  }

  public void setZoneChangeConfirmationCallback(ZoneChangeConfirmationCallback zoneChangeConfirmationCallback) {
    NativeZoneChangeConfirmationCallback zoneChangeConfirmationCallback_native = CalvitiaCpp_Wrapper.makeNative(zoneChangeConfirmationCallback);
    zoneChangeConfirmationCallback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setZoneChangeConfirmationCallback(swigCPtr, this, NativeZoneChangeConfirmationCallback.getCPtr(zoneChangeConfirmationCallback_native), zoneChangeConfirmationCallback_native);
  }

  public void setNearbyLocationChangeCallback(NearbyLocationChangeCallback callback) {
    NativeNearbyLocationChangeCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setNearbyLocationChangeCallback(swigCPtr, this, NativeNearbyLocationChangeCallback.getCPtr(callback_native), callback_native);
  }

  public void setLicenceRetrievalCallback(LicenceRetrievalCallback callback) {
    NativeLicenceRetrievalCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setLicenceRetrievalCallback(swigCPtr, this, NativeLicenceRetrievalCallback.getCPtr(callback_native), callback_native);
  }

  public void setLicenceStatusCallback(LicenceStatusCallback callback) {
    NativeLicenceStatusCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setLicenceStatusCallback(swigCPtr, this, NativeLicenceStatusCallback.getCPtr(callback_native), callback_native);
  }

  public void setTestModuleCallback(TestingModuleCallback callback) {
    NativeTestingModuleCallback callback_native = CalvitiaCpp_Wrapper.makeNative(callback);
    callback_native.swigReleaseOwnership();
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setTestModuleCallback(swigCPtr, this, NativeTestingModuleCallback.getCPtr(callback_native), callback_native);
  }

  /**
   * The params object crosses by address; a null params becomes address 0.
   */
  public void setParams(DeveloperOptionParams params) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setParams(swigCPtr, this, DeveloperOptionParams.getCPtr(params), params);
  }

  /**
   * The start and stop methods for each source take no arguments and only forward this object's
   * address to their native entry points.
   */
  public void startListeningGpsCellular() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startListeningGpsCellular(swigCPtr, this);
  }

  public void stopListeningGpsCellular() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_stopListeningGpsCellular(swigCPtr, this);
  }

  public void startListeningWifi() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startListeningWifi(swigCPtr, this);
  }

  public void stopListeningWifi() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_stopListeningWifi(swigCPtr, this);
  }

  /**
   * Without a manufacturer list this reaches entry point __SWIG_0; the overload below passes a
   * StringVector to __SWIG_1.
   */
  public void startListeningBle() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startListeningBle__SWIG_0(swigCPtr, this);
  }

  /**
   * A null supportedManufacturers becomes address 0 through getCPtr, which is not the same call as
   * the no-argument overload.
   */
  public void startListeningBle(StringVector supportedManufacturers) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startListeningBle__SWIG_1(swigCPtr, this, StringVector.getCPtr(supportedManufacturers), supportedManufacturers);
  }

  public void stopListeningBle() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_stopListeningBle(swigCPtr, this);
  }

  public void startListeningSensors() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startListeningSensors(swigCPtr, this);
  }

  public void stopListeningSensors() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_stopListeningSensors(swigCPtr, this);
  }

  /**
   * The byte array goes to native code directly as a Java array, without wrapping it in a
   * ByteArray object.
   */
  public void startAdvertisingBleAdHoc(byte[] adContent) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startAdvertisingBleAdHoc(swigCPtr, this, adContent);
  }

  public void stopAdvertisingBleAdHoc() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_stopAdvertisingBleAdHoc(swigCPtr, this);
  }

  public void startListeningBleAdHoc() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_startListeningBleAdHoc(swigCPtr, this);
  }

  public void stopListeningBleAdHoc() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_stopListeningBleAdHoc(swigCPtr, this);
  }

  /**
   * Returns the native flag unchanged; callers can check it before calling into an object that is
   * shutting down.
   */
  public boolean isBeingDestroyed() {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_isBeingDestroyed(swigCPtr, this);
  }

  /**
   * Without a lever-arm index this reaches entry point __SWIG_0; the three-argument overload
   * reaches __SWIG_1.
   */
  public void addGpsCellularData(LatLng latLng, float horizontalAccuracy) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addGpsCellularData__SWIG_0(swigCPtr, this, LatLng.getCPtr(latLng), latLng, horizontalAccuracy);
  }

  public void addGpsCellularData(LatLng latLng, float horizontalAccuracy, int leverArmIndex) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addGpsCellularData__SWIG_1(swigCPtr, this, LatLng.getCPtr(latLng), latLng, horizontalAccuracy, leverArmIndex);
  }

  /**
   * Wifi and BLE readings arrive as whole vectors passed by native address, so one call can add
   * many readings at once.
   */
  public void addWifiData(WifiDataVector wifiDataArray) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addWifiData(swigCPtr, this, WifiDataVector.getCPtr(wifiDataArray), wifiDataArray);
  }

  public void addBleData(BleDataVector bleDataArray) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addBleData(swigCPtr, this, BleDataVector.getCPtr(bleDataArray), bleDataArray);
  }

  public void onWifiConnectivityUpdate(WifiConnectivityState state) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_onWifiConnectivityUpdate(swigCPtr, this, WifiConnectivityState.getCPtr(state), state);
  }

  /**
   * Mixes both argument styles: prop crosses as a native address, and data as a plain Java byte
   * array.
   */
  public void onBleAdHocDataReady(BleAdHocProp prop, byte[] data) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_onBleAdHocDataReady(swigCPtr, this, BleAdHocProp.getCPtr(prop), prop, data);
  }

  /**
   * inputType is converted with swigValue() and must not be null; the map point crosses by native
   * address.
   */
  public void setAssistPosSelectedCurrentLocation(AssistPosInputType inputType, MercatorZone mercatorPoint) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAssistPosSelectedCurrentLocation(swigCPtr, this, inputType.swigValue(), MercatorZone.getCPtr(mercatorPoint), mercatorPoint);
  }

  public void setAssistPosSelectedFloorEvent(int floorId) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAssistPosSelectedFloorEvent(swigCPtr, this, floorId);
  }

  public void setAssistPosSelectedNearbyEntity(CppEntityZone entityZone) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAssistPosSelectedNearbyEntity(swigCPtr, this, CppEntityZone.getCPtr(entityZone), entityZone);
  }

  public void setAssistPosZoneChangeConfirmation(ZoneChangeConfirmationResponse response_) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_setAssistPosZoneChangeConfirmation(swigCPtr, this, ZoneChangeConfirmationResponse.getCPtr(response_), response_);
  }

  /**
   * A zero address from native code becomes null; otherwise the result is wrapped with ownership
   * true, so the returned SelectNearbyEntityList, not this object, is responsible for the native
   * list.
   */
  public SelectNearbyEntityList getSelectNearbyEntityList(int maxEntryCount) {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getSelectNearbyEntityList(swigCPtr, this, maxEntryCount);
    return (cPtr == 0) ? null : new SelectNearbyEntityList(cPtr, true);
  }

  /**
   * The sensor type crosses as an integer, the timestamp as a double in milliseconds, and the
   * readings as a FloatVector address; a null sensorType throws before the native call.
   */
  public void addSensorData(Common.SensorType sensorType, double timestampMs, FloatVector sensorValues, int sensorAccuracy) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addSensorData(swigCPtr, this, sensorType.swigValue(), timestampMs, FloatVector.getCPtr(sensorValues), sensorValues, sensorAccuracy);
  }

  /**
   * onBackground and onForeground carry no data and only tell the native object about the
   * application's state.
   */
  public void onBackground() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_onBackground(swigCPtr, this);
  }

  public void onForeground() {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_onForeground(swigCPtr, this);
  }

  /**
   * Each geofence method returns the native boolean unchanged; apiId is passed through as a plain
   * integer on every call.
   */
  public boolean addGeofence(int apiId, CppGeofenceTrigger cppGeofenceTrigger) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addGeofence(swigCPtr, this, apiId, CppGeofenceTrigger.getCPtr(cppGeofenceTrigger), cppGeofenceTrigger);
  }

  /**
   * Takes a whole CppGeofenceTriggers collection by native address, where addGeofence takes a
   * single trigger.
   */
  public boolean addGeofences(int apiId, CppGeofenceTriggers triggers) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addGeofences(swigCPtr, this, apiId, CppGeofenceTriggers.getCPtr(triggers), triggers);
  }

  public boolean removeGeofence(int apiId, String geofenceId) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_removeGeofence(swigCPtr, this, apiId, geofenceId);
  }

  public boolean removeAllGeofences(int apiId) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_removeAllGeofences(swigCPtr, this, apiId);
  }

  /**
   * The alert crosses as a single Java string; deleteAlert and deleteAlerts below select alerts by
   * apiId, and deleteAlert also by device id.
   */
  public void addAlert(String arAlert) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_addAlert(swigCPtr, this, arAlert);
  }

  public void deleteAlert(int apiId, String deviceId) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_deleteAlert(swigCPtr, this, apiId, deviceId);
  }

  public void deleteAlerts(int apiId) {
    CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_deleteAlerts(swigCPtr, this, apiId);
  }

  /**
   * Each call builds a new wrapper with ownership true around whatever address native code
   * returns, unlike getMapDataManager, which wraps without ownership.
   */
  public CalibrationManager getCalibrationManager() {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getCalibrationManager(swigCPtr, this);
    return (cPtr == 0) ? null : new CalibrationManager(cPtr, true);
  }

  public LicenceManager getLicenceManager() {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getLicenceManager(swigCPtr, this);
    return (cPtr == 0) ? null : new LicenceManager(cPtr, true);
  }

  public MapDataManager getMapDataManager() {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getMapDataManager(swigCPtr, this);
    // The shared MapDataManager instance: the wrapper does not own it.
    return (cPtr == 0) ? null : new MapDataManager(cPtr, false);
  }

  /**
   * Same ownership rule as getCalibrationManager: a zero address gives null, anything else becomes
   * an owning wrapper.
   */
  public MobileAnalyticsManager getMobileAnalyticsManager() {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getMobileAnalyticsManager(swigCPtr, this);
    return (cPtr == 0) ? null : new MobileAnalyticsManager(cPtr, true);
  }

  public CppRoutingManager getRoutingManager() {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getRoutingManager(swigCPtr, this);
    return (cPtr == 0) ? null : new CppRoutingManager(cPtr, true);
  }

  /**
   * Raw bytes cross as a ByteArray address; the parsed result comes back as an owning
   * ParsedPropertyDataResponse, or null when the native call returns address 0.
   */
  public ParsedPropertyDataResponse deserializePropertyData(ByteArray jpfCalvitiaDataRaw) {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_deserializePropertyData(swigCPtr, this, ByteArray.getCPtr(jpfCalvitiaDataRaw), jpfCalvitiaDataRaw);
    return (cPtr == 0) ? null : new ParsedPropertyDataResponse(cPtr, true);
  }

  /**
   * Mirrors deserializePropertyData with building data and a ParsedBuildingDataResponse result,
   * under the same null and ownership rules.
   */
  public ParsedBuildingDataResponse deserializeBuildingData(ByteArray jcsCalvitiaDataRaw) {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_deserializeBuildingData(swigCPtr, this, ByteArray.getCPtr(jcsCalvitiaDataRaw), jcsCalvitiaDataRaw);
    return (cPtr == 0) ? null : new ParsedBuildingDataResponse(cPtr, true);
  }

  /**
   * Interface arguments are converted through IMercator_GetInterfaceCPtr instead of a static
   * getCPtr, so a null mp1 or mp2 throws NullPointerException in Java rather than becoming address
   * 0.
   */
  public float getDistance(IMercator mp1, IMercator mp2) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getDistance__SWIG_0(swigCPtr, this, mp1.IMercator_GetInterfaceCPtr(), mp1, mp2.IMercator_GetInterfaceCPtr(), mp2);
  }

  /**
   * LatLng arguments use the static getCPtr, so unlike the IMercator overload a null point becomes
   * address 0 here; this overload reaches entry point __SWIG_1.
   */
  public float getDistance(LatLng ll1, LatLng ll2) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getDistance__SWIG_1(swigCPtr, this, LatLng.getCPtr(ll1), ll1, LatLng.getCPtr(ll2), ll2);
  }

  /**
   * The point crosses through its interface pointer and must not be null, while the vertex vector
   * uses getCPtr and becomes 0 if null.
   */
  public boolean isPointInPolygon(IPoint pt, MercatorVector vtx) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_isPointInPolygon(swigCPtr, this, pt.IPoint_GetInterfaceCPtr(), pt, MercatorVector.getCPtr(vtx), vtx);
  }

  public float getDistFromPointToPolygon(IPoint pt, MercatorVector vtx) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getDistFromPointToPolygon(swigCPtr, this, pt.IPoint_GetInterfaceCPtr(), pt, MercatorVector.getCPtr(vtx), vtx);
  }

  /**
   * The found zone is wrapped with ownership true, and a zero address from native code gives null.
   */
  public Zone findPropertyAndBuilding(IPoint inputPoint) {
    long cPtr = CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_findPropertyAndBuilding(swigCPtr, this, inputPoint.IPoint_GetInterfaceCPtr(), inputPoint);
    return (cPtr == 0) ? null : new Zone(cPtr, true);
  }

  /**
   * zoneId is passed as a plain integer alongside the point's interface pointer.
   */
  public boolean isPointWithinFloorBoundary(IPoint point, int zoneId) {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_isPointWithinFloorBoundary(swigCPtr, this, point.IPoint_GetInterfaceCPtr(), point, zoneId);
  }

  /**
   * The timestamp comes back as a double in milliseconds, the same unit that addSensorData takes.
   */
  public double getTimestampMs() {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getTimestampMs(swigCPtr, this);
  }

  /**
   * getSdkMode and getPositioningMode both map a native integer back to their enum through
   * swigToEnum.
   */
  public SdkMode getSdkMode() {
    return SdkMode.swigToEnum(CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getSdkMode(swigCPtr, this));
  }

  public PositioningMode getPositioningMode() {
    return PositioningMode.swigToEnum(CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_getPositioningMode(swigCPtr, this));
  }

  /**
   * Returns the string produced by native code; nothing on the Java side checks its format.
   */
  public String generateUUID() {
    return CalvitiaCpp_WrapperJNI.CalvitiaPositioningCpp_generateUUID(swigCPtr, this);
  }

}
