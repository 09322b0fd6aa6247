/*
 * Adapts Java callback interfaces to this package's Native* callback classes by pairing each
 * interface with a nested proxy subclass and an overload of makeNative. Each proxy keeps the Java
 * callback it was built with and overrides each of its methods by calling the same-named method on
 * that callback with the same arguments in the same order. Non-void results are returned
 * unchanged, and any exception the callback throws propagates, because no call is wrapped in a try
 * block. makeNative returns its argument as it is when it already has the target type, and
 * otherwise wraps it in a new proxy. The class keeps no static state; each proxy's only state is
 * its delegate.
 */
package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsSessionCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BearingCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BleAdHocCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BuildingDataCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalibrationCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppInternalStateCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteRequestCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteStatusCallback;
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
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.PropertyDataCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.SelectNearbyEntityListCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.TestingModuleCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.WirelessCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ZoneChangeConfirmationCallback;

/**
 * makeNative is overloaded only by parameter type, so Java picks the overload from the argument's
 * static type at compile time. An argument whose static type implements two of these callback
 * interfaces matches both overloads and needs a cast, or the call does not compile.
 */
public class CalvitiaCpp_Wrapper {

	/**
	 * Lets an AlertEventCallback stand in wherever a NativeAlertEventCallback is expected; the id
	 * and both strings reach the delegate as received.
	 */
	public static class NativeAlertEventCallbackProxy extends NativeAlertEventCallback {

		/**
		 * Assigned only in the constructor and never checked for null, so a proxy built around
		 * null throws NullPointerException on its first forwarded call.
		 */
		private AlertEventCallback delegate;

		public NativeAlertEventCallbackProxy(AlertEventCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onAlertEvent(int eventId, String eventName, String eventData) {
			this.delegate.onAlertEvent(eventId, eventName, eventData);
		}
	}

	/**
	 * Reuses arg only when it is already this exact proxy type, so an existing proxy is not
	 * wrapped a second time; passing proxy p returns p itself. Any other callback, including null,
	 * gets a fresh proxy, so two calls with the same plain callback yield two distinct objects.
	 */
	public static NativeAlertEventCallbackProxy makeNative(AlertEventCallback arg) {
		return (arg instanceof NativeAlertEventCallbackProxy)
				? (NativeAlertEventCallbackProxy) arg
				: new NativeAlertEventCallbackProxy(arg);
	}

	/**
	 * The package id and the ObjectDataMap reach the delegate as the same value and the same
	 * reference, so the map is not copied on the way through.
	 */
	public static class NativeAnalyticsCallbackProxy extends NativeAnalyticsCallback {

		private AnalyticsCallback delegate;

		public NativeAnalyticsCallbackProxy(AnalyticsCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void sendAnalyticsPackage(int package_id, ObjectDataMap obj) {
			this.delegate.sendAnalyticsPackage(package_id, obj);
		}
	}

	/**
	 * The check is against the base NativeAnalyticsCallback rather than the proxy class, so any
	 * object that is both an AnalyticsCallback and a NativeAnalyticsCallback subclass is returned
	 * as is. This is also why the declared result is the base type.
	 */
	public static NativeAnalyticsCallback makeNative(AnalyticsCallback arg) {
		return (arg instanceof NativeAnalyticsCallback)
				? (NativeAnalyticsCallback) arg
				: new NativeAnalyticsCallbackProxy(arg);
	}

	/**
	 * Same forwarding as the analytics proxy, but for session packages; the ObjectDataMap is
	 * passed by reference.
	 */
	public static class NativeAnalyticsSessionCallbackProxy extends NativeAnalyticsSessionCallback {

		private AnalyticsSessionCallback delegate;

		public NativeAnalyticsSessionCallbackProxy(AnalyticsSessionCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void sendAnalyticsSessionPackage(int package_id, ObjectDataMap obj) {
			this.delegate.sendAnalyticsSessionPackage(package_id, obj);
		}
	}

	/**
	 * Returns arg unchanged when it already extends NativeAnalyticsSessionCallback, otherwise
	 * wraps it; a null arg yields a proxy that fails when first called.
	 */
	public static NativeAnalyticsSessionCallback makeNative(AnalyticsSessionCallback arg) {
		return (arg instanceof NativeAnalyticsSessionCallback)
				? (NativeAnalyticsSessionCallback) arg
				: new NativeAnalyticsSessionCallbackProxy(arg);
	}

	/**
	 * Forwards mobile analytics packages to the delegate with the id and map exactly as received.
	 */
	public static class NativeMobileAnalyticsCallbackProxy extends NativeMobileAnalyticsCallback {

		private MobileAnalyticsCallback delegate;

		public NativeMobileAnalyticsCallbackProxy(MobileAnalyticsCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void sendMobileAnalyticsPackage(int package_id, ObjectDataMap obj) {
			this.delegate.sendMobileAnalyticsPackage(package_id, obj);
		}
	}

	/**
	 * The base-class check means any NativeMobileAnalyticsCallback subclass passes through without
	 * a new wrapper.
	 */
	public static NativeMobileAnalyticsCallback makeNative(MobileAnalyticsCallback arg) {
		return (arg instanceof NativeMobileAnalyticsCallback)
				? (NativeMobileAnalyticsCallback) arg
				: new NativeMobileAnalyticsCallbackProxy(arg);
	}

	/**
	 * Hands the SelectNearbyEntityList object to the delegate by reference, without copying or
	 * filtering it.
	 */
	public static class NativeSelectNearbyEntityListCallbackProxy extends NativeSelectNearbyEntityListCallback {

		private SelectNearbyEntityListCallback delegate;

		public NativeSelectNearbyEntityListCallbackProxy(SelectNearbyEntityListCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onSelectNearbyEntityList(SelectNearbyEntityList list) {
			this.delegate.onSelectNearbyEntityList(list);
		}
	}

	/**
	 * Only an existing proxy of this type is reused, so the return type can stay the concrete
	 * proxy class.
	 */
	public static NativeSelectNearbyEntityListCallbackProxy makeNative(SelectNearbyEntityListCallback arg) {
		return (arg instanceof NativeSelectNearbyEntityListCallbackProxy)
				? (NativeSelectNearbyEntityListCallbackProxy) arg
				: new NativeSelectNearbyEntityListCallbackProxy(arg);
	}

	/**
	 * Passes each ZoneChangeConfirmationRequest straight to the delegate, which alone decides how
	 * the request is answered.
	 */
	public static class NativeZoneChangeConfirmationCallbackProxy extends NativeZoneChangeConfirmationCallback {

		private ZoneChangeConfirmationCallback delegate;

		public NativeZoneChangeConfirmationCallbackProxy(ZoneChangeConfirmationCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onZoneChangeConfirmationRequest(ZoneChangeConfirmationRequest req) {
			this.delegate.onZoneChangeConfirmationRequest(req);
		}
	}

	/**
	 * As with the other proxy-type checks, a callback that merely extends
	 * NativeZoneChangeConfirmationCallback without being this proxy is still wrapped.
	 */
	public static NativeZoneChangeConfirmationCallbackProxy makeNative(ZoneChangeConfirmationCallback arg) {
		return (arg instanceof NativeZoneChangeConfirmationCallbackProxy)
				? (NativeZoneChangeConfirmationCallbackProxy) arg
				: new NativeZoneChangeConfirmationCallbackProxy(arg);
	}

	/**
	 * Forwards bearing changes without normalisation or unit conversion; for example, 370.0
	 * reaches the delegate as 370.0, not 10.0.
	 */
	public static class NativeBearingCallbackProxy extends NativeBearingCallback {

		private BearingCallback delegate;

		public NativeBearingCallbackProxy(BearingCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onUserBearingChange(float userRotationInDegrees) {
			this.delegate.onUserBearingChange(userRotationInDegrees);
		}
	}

	/**
	 * Returns the base type, so the result may be any NativeBearingCallback subclass that was
	 * passed in.
	 */
	public static NativeBearingCallback makeNative(BearingCallback arg) {
		return (arg instanceof NativeBearingCallback)
				? (NativeBearingCallback) arg
				: new NativeBearingCallbackProxy(arg);
	}

	/**
	 * Forwards all five ad hoc BLE calls: advertising start and stop, listening start and stop,
	 * and incoming data.
	 */
	public static class NativeBleAdHocCallbackProxy extends NativeBleAdHocCallback {

		private BleAdHocCallback delegate;

		public NativeBleAdHocCallbackProxy(BleAdHocCallback delegate) {
			this.delegate = delegate;
		}

		/**
		 * The byte array is handed on by reference, not copied, so the delegate works on the
		 * caller's own array.
		 */
		@Override
		public void startAdvertisingBleAdHoc(byte[] data) {
			this.delegate.startAdvertisingBleAdHoc(data);
		}

		@Override
		public void stopAdvertisingBleAdHoc() {
			this.delegate.stopAdvertisingBleAdHoc();
		}

		@Override
		public void startListeningBleAdHoc() {
			this.delegate.startListeningBleAdHoc();
		}

		@Override
		public void stopListeningBleAdHoc() {
			this.delegate.stopListeningBleAdHoc();
		}

		/**
		 * Both the property object and the data array reach the delegate as the same references
		 * the caller passed.
		 */
		@Override
		public void onBleAdHocDataReady(BleAdHocProp adHocProp, byte[] data) {
			this.delegate.onBleAdHocDataReady(adHocProp, data);
		}
	}

	/**
	 * Reuses arg only if it is already this proxy; any other BleAdHocCallback is wrapped anew.
	 */
	public static NativeBleAdHocCallbackProxy makeNative(BleAdHocCallback arg) {
		return (arg instanceof NativeBleAdHocCallbackProxy)
				? (NativeBleAdHocCallbackProxy) arg
				: new NativeBleAdHocCallbackProxy(arg);
	}

	/**
	 * Success and failure both go to the one delegate, so a single BuildingDataCallback handles
	 * both outcomes.
	 */
	public static class NativeBuildingDataCallbackProxy extends NativeBuildingDataCallback {

		private BuildingDataCallback delegate;

		public NativeBuildingDataCallbackProxy(BuildingDataCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onBuildingDataReady(CppBuildingData buildingData) {
			this.delegate.onBuildingDataReady(buildingData);
		}

		/**
		 * The error code and message pass through unchanged; no code is mapped or checked here.
		 */
		@Override
		public void onBuildingDataFailure(int error_code, String message) {
			this.delegate.onBuildingDataFailure(error_code, message);
		}
	}

	/**
	 * A NativeBuildingDataCallback subclass is returned as is; anything else gets a new proxy.
	 */
	public static NativeBuildingDataCallback makeNative(BuildingDataCallback arg) {
		return (arg instanceof NativeBuildingDataCallback)
				? (NativeBuildingDataCallback) arg
				: new NativeBuildingDataCallbackProxy(arg);
	}

	/**
	 * Routes calibration packages and heat map update notices to one CalibrationCallback.
	 */
	public static class NativeCalibrationCallbackProxy extends NativeCalibrationCallback {

		private CalibrationCallback delegate;

		public NativeCalibrationCallbackProxy(CalibrationCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void sendPackage(int packageId, ObjectDataMap obj) {
			this.delegate.sendPackage(packageId, obj);
		}

		/**
		 * Only the building id is forwarded; the delegate gets no heat map data through this call.
		 */
		@Override
		public void onUpdatedCalibrationHeatMap(int buildingId) {
			this.delegate.onUpdatedCalibrationHeatMap(buildingId);
		}
	}

	/**
	 * The base-class check lets an object already extending NativeCalibrationCallback skip
	 * wrapping.
	 */
	public static NativeCalibrationCallback makeNative(CalibrationCallback arg) {
		return (arg instanceof NativeCalibrationCallback)
				? (NativeCalibrationCallback) arg
				: new NativeCalibrationCallbackProxy(arg);
	}

	/**
	 * Forwards internal state packages with the id and ObjectDataMap exactly as received.
	 */
	public static class NativeCppInternalStateCallbackProxy extends NativeCppInternalStateCallback {

		private CppInternalStateCallback delegate;

		public NativeCppInternalStateCallbackProxy(CppInternalStateCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void sendCppInternalStatePackage(int package_id, ObjectDataMap obj) {
			this.delegate.sendCppInternalStatePackage(package_id, obj);
		}
	}

	/**
	 * Returns arg itself when it already extends NativeCppInternalStateCallback.
	 */
	public static NativeCppInternalStateCallback makeNative(CppInternalStateCallback arg) {
		return (arg instanceof NativeCppInternalStateCallback)
				? (NativeCppInternalStateCallback) arg
				: new NativeCppInternalStateCallbackProxy(arg);
	}

	/**
	 * Unlike most proxies here, these methods return values, and each result comes straight from
	 * the delegate.
	 */
	public static class NativeDatabaseCallbackProxy extends NativeDatabaseCallback {

		private DatabaseCallback delegate;

		public NativeDatabaseCallbackProxy(DatabaseCallback delegate) {
			this.delegate = delegate;
		}

		/**
		 * The StringVector is passed by reference, so anything the delegate adds to it is visible
		 * through the caller's same object afterwards.
		 */
		@Override
		public void populatePropertyInfoJsonList(StringVector properties) {
			this.delegate.populatePropertyInfoJsonList(properties);
		}

		/**
		 * Returns whatever String the delegate returns, including null, with no check.
		 */
		@Override
		public String getPropertyInfoJson(int propertyId) {
			return this.delegate.getPropertyInfoJson(propertyId);
		}

		/**
		 * The int status comes from the delegate unchanged, and propertyData is the caller's own
		 * map, so entries written into it reach the caller.
		 */
		@Override
		public int getPropertyData(int propertyId, ObjectDataMap propertyData) {
			return this.delegate.getPropertyData(propertyId, propertyData);
		}

		/**
		 * Forwards the BuildingDataType value and the caller's map together; the returned int is
		 * passed back untouched.
		 */
		@Override
		public int getBuildingData(int propertyId, BuildingDataType buildingDataType, ObjectDataMap buildingData) {
			return this.delegate.getBuildingData(propertyId, buildingDataType, buildingData);
		}
	}

	/**
	 * A DatabaseCallback that already extends NativeDatabaseCallback is reused; otherwise a new
	 * proxy is returned.
	 */
	public static NativeDatabaseCallback makeNative(DatabaseCallback arg) {
		return (arg instanceof NativeDatabaseCallback)
				? (NativeDatabaseCallback) arg
				: new NativeDatabaseCallbackProxy(arg);
	}

	/**
	 * Delivers the geofence id and its JSON string to the delegate without parsing either one.
	 */
	public static class NativeGeofenceCallbackProxy extends NativeGeofenceCallback {

		private GeofenceCallback delegate;

		public NativeGeofenceCallbackProxy(GeofenceCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onGeofenceTriggered(int geofenceTriggered, String json) {
			this.delegate.onGeofenceTriggered(geofenceTriggered, json);
		}
	}

	/**
	 * Only an existing NativeGeofenceCallbackProxy is reused.
	 */
	public static NativeGeofenceCallbackProxy makeNative(GeofenceCallback arg) {
		return (arg instanceof NativeGeofenceCallbackProxy)
				? (NativeGeofenceCallbackProxy) arg
				: new NativeGeofenceCallbackProxy(arg);
	}

	/**
	 * Forwards sensor start and stop requests and each sensor sample.
	 */
	public static class NativeInertialSensorCallbackProxy extends NativeInertialSensorCallback {

		private InertialSensorCallback delegate;

		public NativeInertialSensorCallbackProxy(InertialSensorCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void startListening() {
			this.delegate.startListening();
		}

		@Override
		public void stopListening() {
			this.delegate.stopListening();
		}

		/**
		 * The four values keep their order and types; the FloatVector is the same object, not a
		 * copy, so its contents are read through the caller's vector.
		 */
		@Override
		public void addSensorData(Common.SensorType sensorType, double timestamp, FloatVector sensorData, int accuracy) {
			this.delegate.addSensorData(sensorType, timestamp, sensorData, accuracy);
		}
	}

	/**
	 * A NativeInertialSensorCallback subclass passes through without wrapping.
	 */
	public static NativeInertialSensorCallback makeNative(InertialSensorCallback arg) {
		return (arg instanceof NativeInertialSensorCallback)
				? (NativeInertialSensorCallback) arg
				: new NativeInertialSensorCallbackProxy(arg);
	}

	/**
	 * Passes each LicenceStatus value straight to the delegate.
	 */
	public static class NativeLicenceStatusCallbackProxy extends NativeLicenceStatusCallback {

		private LicenceStatusCallback delegate;

		public NativeLicenceStatusCallbackProxy(LicenceStatusCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onLicenceStatusChanged(LicenceStatus status) {
			this.delegate.onLicenceStatusChanged(status);
		}
	}

	/**
	 * Reuses arg when it already extends NativeLicenceStatusCallback.
	 */
	public static NativeLicenceStatusCallback makeNative(LicenceStatusCallback arg) {
		return (arg instanceof NativeLicenceStatusCallback)
				? (NativeLicenceStatusCallback) arg
				: new NativeLicenceStatusCallbackProxy(arg);
	}

	/**
	 * Both methods return the delegate's result directly, so licence lookup depends wholly on the
	 * wrapped callback.
	 */
	public static class NativeLicenceRetrievalCallbackProxy extends NativeLicenceRetrievalCallback {

		private LicenceRetrievalCallback delegate;

		public NativeLicenceRetrievalCallbackProxy(LicenceRetrievalCallback delegate) {
			this.delegate = delegate;
		}

		/**
		 * A null or empty String from the delegate is returned as is.
		 */
		@Override
		public String getLicenceFromFile() {
			return this.delegate.getLicenceFromFile();
		}

		/**
		 * The licence key is forwarded unchanged, and the delegate's boolean result is returned
		 * untouched.
		 */
		@Override
		public boolean getLicenceFromServer(String licenceKey) {
			return this.delegate.getLicenceFromServer(licenceKey);
		}
	}

	/**
	 * Returns the base type; any existing NativeLicenceRetrievalCallback is reused.
	 */
	public static NativeLicenceRetrievalCallback makeNative(LicenceRetrievalCallback arg) {
		return (arg instanceof NativeLicenceRetrievalCallback)
				? (NativeLicenceRetrievalCallback) arg
				: new NativeLicenceRetrievalCallbackProxy(arg);
	}

	/**
	 * Reports initialisation success or failure to the delegate; failure carries the SDKErrorType
	 * and message unchanged.
	 */
	public static class NativeCalvitiaInitializationCallbackProxy extends NativeCalvitiaInitializationCallback {

		private CalvitiaInitializationCallback delegate;

		public NativeCalvitiaInitializationCallbackProxy(CalvitiaInitializationCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onSuccess() {
			this.delegate.onSuccess();
		}

		@Override
		public void onFailure(Common.SDKErrorType sdkErrorType, String message) {
			this.delegate.onFailure(sdkErrorType, message);
		}
	}

	/**
	 * Only an existing proxy of this type is reused; every other CalvitiaInitializationCallback is
	 * wrapped.
	 */
	public static NativeCalvitiaInitializationCallbackProxy makeNative(CalvitiaInitializationCallback arg) {
		return (arg instanceof NativeCalvitiaInitializationCallbackProxy)
				? (NativeCalvitiaInitializationCallbackProxy) arg
				: new NativeCalvitiaInitializationCallbackProxy(arg);

	}

	/**
	 * Forwards content requests and marketing events to one MarketingEventCallback.
	 */
	public static class NativeMarketingEventCallbackProxy extends NativeMarketingEventCallback {

		private MarketingEventCallback delegate;

		public NativeMarketingEventCallbackProxy(MarketingEventCallback delegate) {
			this.delegate = delegate;
		}

		/**
		 * The MarketingDataCallback is passed on exactly as received and is not itself wrapped
		 * with makeNative.
		 */
		@Override
		public void onMarketingContentRequest(int requestCode, MarketingDataCallback callback) {
			this.delegate.onMarketingContentRequest(requestCode, callback);
		}

		@Override
		public void onMarketingEvent(int eventCode, String eventArgs, String extraData) {
			// The event code and both strings go through in their original order.
			this.delegate.onMarketingEvent(eventCode, eventArgs, extraData);
		}
	}

	/**
	 * Reuses arg only when it is already a NativeMarketingEventCallbackProxy.
	 */
	public static NativeMarketingEventCallbackProxy makeNative(MarketingEventCallback arg) {
		return (arg instanceof NativeMarketingEventCallbackProxy)
				? (NativeMarketingEventCallbackProxy) arg
				: new NativeMarketingEventCallbackProxy(arg);
	}

	/**
	 * Forwards the sets of property ids to add and to remove, each as the caller's own IntHashSet.
	 */
	public static class NativeNearbyLocationChangeCallbackProxy extends NativeNearbyLocationChangeCallback {

		private NearbyLocationChangeCallback delegate;

		public NativeNearbyLocationChangeCallbackProxy(NearbyLocationChangeCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void addNearbyProperties(IntHashSet propertiesToDownload) {
			this.delegate.addNearbyProperties(propertiesToDownload);
		}

		/**
		 * Removal uses the same delegate as addition, so one callback sees both directions of
		 * change.
		 */
		@Override
		public void removeNearbyProperties(IntHashSet propertiesToUnload) {
			this.delegate.removeNearbyProperties(propertiesToUnload);
		}
	}

	/**
	 * Only an existing proxy of this type is reused.
	 */
	public static NativeNearbyLocationChangeCallbackProxy makeNative(NearbyLocationChangeCallback arg) {
		return (arg instanceof NativeNearbyLocationChangeCallbackProxy)
				? (NativeNearbyLocationChangeCallbackProxy) arg
				: new NativeNearbyLocationChangeCallbackProxy(arg);
	}

	/**
	 * Each download method returns the delegate's boolean unchanged; this class does no network
	 * work.
	 */
	public static class NativeNetworkCallbackProxy extends NativeNetworkCallback {

		private NetworkCallback delegate;

		public NativeNetworkCallbackProxy(NetworkCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public boolean downloadPropertyList() {
			return this.delegate.downloadPropertyList();
		}

		@Override
		public boolean downloadPropertyData(int propertyId) {
			return this.delegate.downloadPropertyData(propertyId);
		}

		@Override
		public boolean downloadBuildingData(int propertyId) {
			return this.delegate.downloadBuildingData(propertyId);
		}

		/**
		 * The property id is forwarded as is for the calibration download, just as for the
		 * property and building downloads.
		 */
		@Override
		public boolean downloadBuildingCalibrationHexs(int propertyId) {
			return this.delegate.downloadBuildingCalibrationHexs(propertyId);
		}
	}

	/**
	 * A NetworkCallback already extending NativeNetworkCallback is returned without a new wrapper.
	 */
	public static NativeNetworkCallback makeNative(NetworkCallback arg) {
		return (arg instanceof NativeNetworkCallback)
				? (NativeNetworkCallback) arg
				: new NativeNetworkCallbackProxy(arg);
	}

	/**
	 * Forwards position updates, animation events and visibility changes to one
	 * PositioningCallback.
	 */
	public static class NativePositioningCallbackProxy extends NativePositioningCallback {

		private PositioningCallback delegate;

		public NativePositioningCallbackProxy(PositioningCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onPositionChange(Position position) {
			this.delegate.onPositionChange(position);
		}

		/**
		 * The inZone flag travels with the same Position object, unchanged.
		 */
		@Override
		public void onPositionAnimationEvent(Position position, boolean inZone) {
			this.delegate.onPositionAnimationEvent(position, inZone);
		}

		@Override
		public void setPositionVisibility(boolean visibility) {
			this.delegate.setPositionVisibility(visibility);
		}
	}

	/**
	 * Returns the base type; an existing NativePositioningCallback is reused.
	 */
	public static NativePositioningCallback makeNative(PositioningCallback arg) {
		return (arg instanceof NativePositioningCallback)
				? (NativePositioningCallback) arg
				: new NativePositioningCallbackProxy(arg);
	}

	/**
	 * Routes both the data-ready and failure outcomes for property data to one delegate.
	 */
	public static class NativePropertyDataCallbackProxy extends NativePropertyDataCallback {

		private PropertyDataCallback delegate;

		public NativePropertyDataCallbackProxy(PropertyDataCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onPropertyDataReady(CppPropertyData propertyData) {
			this.delegate.onPropertyDataReady(propertyData);
		}

		@Override
		public void onPropertyDataFailure(int error_code, String message) {
			this.delegate.onPropertyDataFailure(error_code, message);
		}
	}

	/**
	 * Reuses arg when it already extends NativePropertyDataCallback.
	 */
	public static NativePropertyDataCallback makeNative(PropertyDataCallback arg) {
		return (arg instanceof NativePropertyDataCallback)
				? (NativePropertyDataCallback) arg
				: new NativePropertyDataCallbackProxy(arg);
	}

	/**
	 * Takes a CppRouteRequestCallback and forwards each route response to it by reference.
	 */
	public static class NativeRouteRequestCallbackProxy extends NativeRouteRequestCallback {

		private CppRouteRequestCallback delegate;

		public NativeRouteRequestCallbackProxy(CppRouteRequestCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onRouteResponse(CppRouteResponse routeResponse) {
			this.delegate.onRouteResponse(routeResponse);
		}
	}

	/**
	 * Returns arg as is when it already extends NativeRouteRequestCallback.
	 */
	public static NativeRouteRequestCallback makeNative(CppRouteRequestCallback arg) {
		return (arg instanceof NativeRouteRequestCallback)
				? (NativeRouteRequestCallback) arg
				: new NativeRouteRequestCallbackProxy(arg);
	}

	/**
	 * Forwards all six routing events; each argument reaches the delegate as the same object the
	 * caller passed.
	 */
	public static class NativeRouteStatusCallbackProxy extends NativeRouteStatusCallback {

		private CppRouteStatusCallback delegate;

		public NativeRouteStatusCallbackProxy(CppRouteStatusCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onRoutingStatus(boolean started, CppRouteResponse routeResponse) {
			this.delegate.onRoutingStatus(started, routeResponse);
		}

		/**
		 * The current segment and both segment vectors are handed on without copying, so the
		 * delegate reads the caller's own vectors.
		 */
		@Override
		public void onRouteSegmentReached(CppRouteSegment routeSegment, CppRouteSegmentVector passedRouteSegments, CppRouteSegmentVector upcomingRouteSegments) {
			this.delegate.onRouteSegmentReached(routeSegment, passedRouteSegments, upcomingRouteSegments);
		}

		@Override
		public void onRouteInstruction(CppRouteNode currentRouteNode, CppRouteNode upcomingRouteNode) {
			this.delegate.onRouteInstruction(currentRouteNode, upcomingRouteNode);
		}

		@Override
		public void onUserProgressAlongRoute(CppRouteUserProgress progress) {
			this.delegate.onUserProgressAlongRoute(progress);
		}

		@Override
		public void onDestinationReached(CppWaypoint destination) {
			this.delegate.onDestinationReached(destination);
		}

		/**
		 * A recalculated route arrives as a new CppRouteResponse, delivered through the same
		 * delegate as the original route.
		 */
		@Override
		public void onRouteRecalculation(CppRouteResponse routeResponse) {
			this.delegate.onRouteRecalculation(routeResponse);
		}
	}

	/**
	 * Reuses arg when it already extends NativeRouteStatusCallback.
	 */
	public static NativeRouteStatusCallback makeNative(CppRouteStatusCallback arg) {
		return (arg instanceof NativeRouteStatusCallback)
				? (NativeRouteStatusCallback) arg
				: new NativeRouteStatusCallbackProxy(arg);
	}

	/**
	 * Forwards toast messages and key/value updates to a TestingModuleCallback.
	 */
	public static class NativeTestingModuleCallbackProxy extends NativeTestingModuleCallback {

		private TestingModuleCallback delegate;

		public NativeTestingModuleCallbackProxy(TestingModuleCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onToastMessage(String message) {
			this.delegate.onToastMessage(message);
		}

		/**
		 * Key and value keep their order, so swapping the arguments here would swap them for the
		 * delegate.
		 */
		@Override
		public void update(String key, String value) {
			this.delegate.update(key, value);
		}
	}

	/**
	 * Returns arg itself when it already extends NativeTestingModuleCallback.
	 */
	public static NativeTestingModuleCallback makeNative(TestingModuleCallback arg) {
		return (arg instanceof NativeTestingModuleCallback)
				? (NativeTestingModuleCallback) arg
				: new NativeTestingModuleCallbackProxy(arg);
	}

	/**
	 * Passes each ValidBlueDotErrorType state change straight through to the delegate.
	 */
	public static class NativeValidBlueDotCallbackProxy extends NativeValidBlueDotCallback {

		private ValidBlueDotCallback delegate;

		public NativeValidBlueDotCallbackProxy(ValidBlueDotCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onValidBlueDotStateChange(ValidBlueDotErrorType errorType) {
			this.delegate.onValidBlueDotStateChange(errorType);
		}
	}

	/**
	 * Reuses an existing NativeValidBlueDotCallback; anything else is wrapped.
	 */
	public static NativeValidBlueDotCallback makeNative(ValidBlueDotCallback arg) {
		return (arg instanceof NativeValidBlueDotCallback)
				? (NativeValidBlueDotCallback) arg
				: new NativeValidBlueDotCallbackProxy(arg);
	}

	/**
	 * Forwards start and stop requests for each radio source; each start call maps to a stop call
	 * of the same kind.
	 */
	public static class NativeWirelessCallbackProxy extends NativeWirelessCallback {

		private WirelessCallback delegate;

		public NativeWirelessCallbackProxy(WirelessCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void startListeningGpsCellular() {
			this.delegate.startListeningGpsCellular();
		}

		@Override
		public void startListeningWifi() {
			this.delegate.startListeningWifi();
		}

		@Override
		public void startListeningWifiConnectivity() {
			this.delegate.startListeningWifiConnectivity();
		}

		@Override
		public void startListeningBle() {
			this.delegate.startListeningBle();
		}

		/**
		 * This overload forwards the address list to the delegate's matching one-argument
		 * overload, while the no-argument form above goes to the no-argument method; Java chooses
		 * between them by arity at compile time.
		 */
		@Override
		public void startListeningBle(StringVector bleAddresses) {
			this.delegate.startListeningBle(bleAddresses);
		}

		@Override
		public void stopListeningGpsCellular() {
			this.delegate.stopListeningGpsCellular();
		}

		@Override
		public void stopListeningWifi() {
			this.delegate.stopListeningWifi();
		}

		@Override
		public void stopListeningWifiConnectivity() {
			this.delegate.stopListeningWifiConnectivity();
		}

		@Override
		public void stopListeningBle() {
			this.delegate.stopListeningBle();
		}
	}

	/**
	 * Returns arg unchanged when it already extends NativeWirelessCallback, and otherwise a new
	 * proxy.
	 */
	public static NativeWirelessCallback makeNative(WirelessCallback arg) {
		return (arg instanceof NativeWirelessCallback)
				? (NativeWirelessCallback) arg
				: new NativeWirelessCallbackProxy(arg);
	}
}
