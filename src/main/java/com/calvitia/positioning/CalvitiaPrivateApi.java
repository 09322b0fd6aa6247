/*
 * Connects the Android app to a native positioning core, CalvitiaPositioningCpp. It builds
 * Java-side modules for wireless, sensors, network, database, licence, marketing, alerts,
 * analytics and BLE ad hoc, and registers them as callbacks on the core. It then starts the core,
 * either normally or on a simulated walking path. Sensor, GPS, Wi-Fi, BLE and throttle input is
 * queued on one single-thread executor, so calls reach the core in submission order and off the
 * caller's thread. The constructor sets up shared helpers and foreground/background handling,
 * initializeCalvitiaPrivateApi then creates the modules and starts the core, and onDestroy
 * detaches every callback, deletes the core and stops both executors.
 */
package com.calvitia.positioning;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.GeofenceCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalvitiaInitializationCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.swig.AssistPosInputType;
import com.calvitia.corepositioning.cppObjects.swig.BleAdHocProp;
import com.calvitia.corepositioning.cppObjects.swig.BleDataVector;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTrigger;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTriggers;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.FloatVector;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.IPoint;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.LatLng;
import com.calvitia.corepositioning.cppObjects.swig.LicenceManager;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.CalvitiaPositioningCpp;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.corepositioning.cppObjects.swig.MobileAnalyticsManager;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.PropertyInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.PropertyInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;
import com.calvitia.corepositioning.cppObjects.swig.ThrottleMode;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.corepositioning.cppObjects.swig.WifiConnectivityState;
import com.calvitia.corepositioning.cppObjects.swig.WifiDataVector;
import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationRequest;
import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationResponse;
import com.calvitia.positioning.core.database.CalvitiaDatabase;
import com.calvitia.positioning.core.database.CalvitiaDb;
import com.calvitia.positioning.core.database.SyncManager;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.beans.DeviceInfo;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.calcs.MapCalc;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.core.utils.helpers.storage.InternalStorageApi;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingManager;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.SearchFilterHelpers;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.ZoneChangeConfirmation;
import com.calvitia.positioning.cppObjects.modules.analytics.CalvitiaAnalytics;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;
import com.calvitia.positioning.cppObjects.modules.bleAdHoc.CalvitiaBleAdHoc;
import com.calvitia.positioning.cppObjects.modules.geofences.CalvitiaAlert;
import com.calvitia.positioning.cppObjects.modules.geofences.CalvitiaMarketing;
import com.calvitia.positioning.cppObjects.modules.licence.CalvitiaLicence;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthLogin;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;
import com.calvitia.positioning.cppObjects.modules.network.CalvitiaNetwork;
import com.calvitia.positioning.cppObjects.modules.positioning.CalvitiaPositioning;
import com.calvitia.positioning.cppObjects.modules.sensors.CalvitiaSensors;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.positioning.cppObjects.modules.wireless.CalvitiaWireless;
import com.calvitia.positioning.interfaces.AppForegroundBackgroundListener;
import com.calvitia.positioning.interfaces.SelectNearbyEntityListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Registers itself with the core as the valid-blue-dot callback and fans each state change out to
 * every listener added through addValidBlueDotStatusListener.
 */
public class CalvitiaPrivateApi implements ValidBlueDotCallback {

  public static String developerServer;

  /**
   * Starts as the application context, but initializeCalvitiaPrivateApi overwrites it with
   * whatever context that call receives.
   */
  protected Context mContext;
  protected CalvitiaPositioning mCalvitiaPositioning;
  /**
   * Cached device user id, filled during initialization or lazily by getUserId, and also copied
   * into Params.userId.
   */
  private String userId = null;

  /**
   * Created lazily by getLocationOneShot and null until the first one-shot request.
   */
  private FusedGpsLocationManager fusedLocationManager;

  protected CoreApi.CoreInitCallback mInitCallback;

  /**
   * Set before callback registration is queued, so later startCoreInitialization calls
   * short-circuit. It is cleared again if registration throws and by onDestroy, which lets
   * initialization run again.
   */
  protected AtomicBoolean mIsInitialized = new AtomicBoolean(false);

  /**
   * One worker thread, so every task that talks to the core runs in the order it was queued.
   * startCoreInitialization replaces it if it has been shut down. Once onDestroy shuts it down,
   * forwarding methods drop their input silently.
   */
  protected ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
  /**
   * Only used for the periodic checkLastKnownState task scheduled in the constructor.
   */
  protected ScheduledExecutorService mExecutorScheduleService =
      Executors.newSingleThreadScheduledExecutor();

  /**
   * When non-empty at core start, initializeCpp starts the core's simulator along this path
   * instead of calling initialize().
   */
  protected List<MercatorZone> simulatorUserPath = null;
  /**
   * Optional speed factor for the simulator. When null, the simulator overload without a
   * multiplier is used.
   */
  protected Float simulatorWalkSpeedMultiplier = null;

  private final CalvitiaBackgroundManager backgroundManager = CalvitiaBackgroundManager.getInstance();

  private RoutingManager routingManager;
  /**
   * A list, so the same listener can be added more than once, and each removal drops only one
   * occurrence.
   */
  private List<ValidBlueDotCallback> validBlueDotCallbacks = new LinkedList<>();
  /**
   * A set, so registering the same listener twice notifies it once, and notification order is not
   * defined.
   */
  private final Set<Consumer<ZoneChangeConfirmation>> zoneChangeConfirmationListeners =
      new HashSet<>();

  /** App Foreground/Background state Listener */
  private AppForegroundBackgroundListener appForegroundBackgroundListener;

  /** True when off-premise background location scanning should be minimized */
  private boolean restrictOffPremiseBackgroundScanning = false;

  /**
   * Three states. Null means no off-premise background pass has been recorded since the last
   * foreground. True or false is whether GPS/cellular was listening at the first such pass, which
   * decides whether foregrounding restarts it.
   */
  private Boolean gpsCellularWasListening = null;

  protected CalvitiaNetwork calvitiaNetwork;
  protected CalvitiaDatabase mCalvitiaDatabase;
  protected CalvitiaWireless calvitiaWireless;
  protected CalvitiaSensors calvitiaSensors;
  protected CalvitiaMarketing mCalvitiaMarketing;
  protected CalvitiaAlert mCalvitiaAlert;
  protected CalvitiaLicence mCalvitiaLicence;
  protected CalvitiaBleAdHoc mCalvitiaBleAdHoc;

  private MetadataRepository metadataRepository;
  private PropertyDownloadManager propertyDownloadManager;
  private SyncManager syncManager;
  protected CalvitiaAnalytics mCalvitiaAnalytics;

  /**
   * Created in the constructor and nulled only in onDestroy, so a null value here means the
   * instance has been destroyed. Nearly every method checks it and falls back to a default.
   */
  private CalvitiaPositioningCpp cppCore;

  private SharedPreferences preferences;

  protected CalvitiaPrivateApi(Context context) {
    // Stores the application-wide context, so the instance does not hold on to whichever context
    // the caller passed.
    this.mContext = context.getApplicationContext();
    this.mCalvitiaPositioning = new CalvitiaPositioning(mContext);
    this.cppCore = new CalvitiaPositioningCpp();

    CalvitiaAnalyticsApi.onCreate(this);

    // On each transition the core is told first, then the app's listener, and only then is the
    // off-premise scanning restriction applied.
    backgroundManager.init(
        new CalvitiaBackgroundManager.CalvitiaBackgroundManagerListener() {
          @Override
          public void onAppForeground() {
            if (cppCore != null) {
              cppCore.onForeground();
            }
            if (appForegroundBackgroundListener != null) {
              appForegroundBackgroundListener.onAppForeground();
            }
            // Foregrounding restores GPS/cellular listening if an earlier background pass stopped
            // it.
            applyBackgroundState(false);
          }

          @Override
          public void onAppBackground() {
            if (cppCore != null) {
              cppCore.onBackground();
            }
            if (appForegroundBackgroundListener != null) {
              appForegroundBackgroundListener.onAppBackground();
            }
            // Backgrounding may stop GPS/cellular listening when the restriction is on and no
            // property is nearby.
            applyBackgroundState(true);
          }
        });

    // initialize shared helpers
    Params.initialize(context);
    // The database helper receives this instance, so it must be fully constructed up to this
    // point.
    CalvitiaDb.Initialize(context, this);
    InternalStorageApi.getInstance().initialize(context);
    WebApiClient.initialize(context);

    // Schedule background tasks
    if (restrictOffPremiseBackgroundScanning) {
      // Fixed delay: the first check runs 3 minutes after construction, and each later one 15
      // minutes after the previous one finishes. It is only scheduled if the restriction flag is
      // already set during construction.
      mExecutorScheduleService.scheduleWithFixedDelay(
          this::checkLastKnownState, 3, 15, TimeUnit.MINUTES);
    }

    // Holds the analytics collection mode and the position-posting flag, both read back with
    // defaults when missing.
    preferences = mContext.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
  }

  /**
   * Re-applies the background manager's last known state, so a missed transition callback is
   * eventually corrected. Any other state value leaves scanning unchanged.
   */
  private void checkLastKnownState() {
    CalvitiaBackgroundManager.LastKnownState lastKnownState = backgroundManager.getLastKnownState();
    switch (lastKnownState) {
      case FOREGROUND:
        applyBackgroundState(false);
        break;
      case BACKGROUND:
        applyBackgroundState(true);
        break;
    }
  }

  /**
   * Does nothing unless the off-premise restriction is enabled. For example: GPS is listening and
   * the app goes to the background with no nearby property, so true is recorded and scanning
   * stops. A later periodic pass sees false but keeps the recorded true. Foregrounding then
   * restarts scanning and clears the record.
   */
  private void applyBackgroundState(boolean appIsInBackground) {
    // Check periodic off-premise background scanning logic
    if (!restrictOffPremiseBackgroundScanning) {
      return;
    }

    if (appIsInBackground) {
      HashSet<Integer> nearbyPropertyIds =
          mCalvitiaPositioning != null ? mCalvitiaPositioning.getNearbyProperties() : new HashSet<>();

      // An empty nearby-property set is the only test for being outside every property.
      boolean isNotWithinValidPropertyBoundary = nearbyPropertyIds.isEmpty();

      // When at least one property is nearby, nothing is recorded or stopped, so on-premise
      // scanning continues in the background.
      if (isNotWithinValidPropertyBoundary && calvitiaWireless != null) {
        boolean wasListening = calvitiaWireless.isGpsCellularListening();
        // Only the first off-premise pass of each background period records the original
        // GPS/cellular state. Later
        // passes, which may run after scanning was already stopped here, must not overwrite it
        // with false, or foregrounding would never restart scanning.
        if (gpsCellularWasListening == null) {
          gpsCellularWasListening = wasListening;
        }

        if (wasListening) {
          calvitiaWireless.stopListeningGpsCellular();
        }
      }
    } else {
      // restore app back to original state before it was backgrounded
      if (gpsCellularWasListening != null && gpsCellularWasListening) {
        // Only restarts when the first background pass found scanning active. If scanning was
        // already off, it stays off.
        calvitiaWireless.startListeningGpsCellular();
      }
      // Cleared on every foreground so the next background period records the state afresh.
      gpsCellularWasListening = null;
    }
  }

  /**
   * Holds a single listener: a new call replaces the previous one, and null removes it.
   */
  public void setAppForegroundBackgroundListener(AppForegroundBackgroundListener listener) {
    appForegroundBackgroundListener = listener;
  }

  /**
   * Creates the modules, queues device configuration and then starts the core. Calling it again
   * creates new module instances, but once the initialized flag is set the core callbacks are not
   * re-registered.
   */
  public void initializeCalvitiaPrivateApi(
      Context context, CalvitiaCoreDetail detail, CoreApi.CoreInitCallback initCallback) {

    this.mInitCallback = initCallback;
    // From here on, modules receive the caller's context, or its application context where
    // getApplicationContext() is used.
    this.mContext = context;

    String cppFileDirectory = null;
    File filesDirectory = this.mContext.getFilesDir();
    // For example, a files directory of /data/app/files gives "/data/app/files/cppFiles/", with a
    // trailing separator the core receives as is.
    String cppFileDirectoryPath =
        filesDirectory.getPath() + File.separator + "cppFiles" + File.separator;

    File localDir = new File(cppFileDirectoryPath);
    // The result is ignored; mkdir returns false when the directory already exists, which is the
    // normal case on later runs.
    localDir.mkdir();

    cppFileDirectory = cppFileDirectoryPath;

    // A destroyed instance reports INVALID_STATE here and creates no modules.
    if (cppCore == null) {
      if (initCallback != null) {
        String errorMessage = mContext.getString(R.string.cpp_was_null);
        initCallback.onFailure(new SdkError(SdkError.ErrorCodes.INVALID_STATE, errorMessage));
      }
      return;
    }

    // The core gets its private directory before any module is created or initialization starts.
    cppCore.setPrivateFileDirectory(cppFileDirectory);

    // configure position posting
    boolean enablePostUserPosition = this.getEnablePostUserPosition();
    mCalvitiaPositioning.enablePostUserPosition(enablePostUserPosition);

    calvitiaWireless = new CalvitiaWireless(this.mContext.getApplicationContext(), this);

    calvitiaSensors = new CalvitiaSensors(this.mContext.getApplicationContext(), this);

    calvitiaNetwork =
        new CalvitiaNetwork(this.mContext.getApplicationContext(), calvitiaWireless, this.calvitiaWireless, this, initCallback);

    mCalvitiaDatabase = new CalvitiaDatabase(this);

    mCalvitiaLicence = new CalvitiaLicence(this.mContext, initCallback);
    mCalvitiaMarketing = new CalvitiaMarketing();

    mCalvitiaAlert = new CalvitiaAlert();

    ConnectivityManager connectivityManager =
        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

    syncManager = new SyncManager(connectivityManager);

    mCalvitiaAnalytics = new CalvitiaAnalytics(this, syncManager);

    mCalvitiaBleAdHoc = new CalvitiaBleAdHoc(this.mContext, this);

    // The simulator path is overwritten only when the detail provides one; otherwise a path set by
    // an earlier call stays in effect.
    if (detail.getSimulatorUserPath() != null) {
      simulatorUserPath = detail.getSimulatorUserPath();
      simulatorWalkSpeedMultiplier = detail.getSimulatorWalkSpeedMultiplier();
    }

    final Common.Device device = Common.Device.TYPE_ANDROID;
    DeviceInfo deviceInfo = DeviceInfoUtils.getDeviceInfo(this.mContext);
    // A local copy of the current context for the queued lambda below.
    Context context2 = this.mContext;
    this.userId = deviceInfo.getUserId();
    Params.userId = this.userId;

    if (cppCore != null) {
      // Queued before startCoreInitialization queues callback registration, so on the single
      // worker thread the core gets device details before it is initialized.
      Runnable task = () -> configureCppDevice(device, context2, deviceInfo);

      if (mExecutorService != null && !mExecutorService.isShutdown()) {
        try {
          mExecutorService.execute(task);
        } catch (Exception e) {
          // do nothing if executor is shutting down or already shutdown
        }
      }
    }

    // initialize CPP
    startCoreInitialization(context, initCallback);
  }

  public SyncManager getSyncManager() {
    return syncManager;
  }

  /**
   * Synchronized so two concurrent calls cannot both pass the flag check. When already initialized
   * it reports success at once, without waiting for the core's own confirmation.
   */
  private synchronized void startCoreInitialization(
      Context context, CoreApi.CoreInitCallback initCallback) {
    if (mIsInitialized.get()) {
      if (initCallback != null) {
        initCallback.onSuccess();
      }
      // already initialized, don't run again
      return;
    }

    if (calvitiaSensors != null) {
      // Missing sensors are marked unavailable in the core before it starts, so it does not wait
      // for data from them.
      for (Common.SensorType missingSensor : calvitiaSensors.getMissingSensors()) {
        setSensorAvailability(missingSensor, false);
      }
    }

    // Covers a restart after the executor was shut down, so the registration task below has a live
    // thread.
    if (mExecutorService == null || mExecutorService.isShutdown()) {
      mExecutorService = Executors.newSingleThreadExecutor();
    }

    // subclasses may configure developer options here
    setupDeveloperOptionInitialization(context, cppCore);

    // Set before the queued work runs, so a second call made while registration is still pending
    // reports success immediately.
    mIsInitialized.set(true);

      // Runs after any device-configuration task already queued on the same thread.
      mExecutorService.execute(() -> registerCppCallbacks(initCallback));
  }

  /**
   * Every callback must be attached before initializeCpp runs, so the core can report back from
   * the moment it starts. The positioning module serves three callbacks and the analytics module
   * four.
   */
  private void registerCppCallbacks(CoreApi.CoreInitCallback initCallback) {
    try {
      if (cppCore == null) {
        throw new SdkException("Core Positioning Cpp has a null instance");
      }

      cppCore.setWirelessCallback(calvitiaWireless);
      cppCore.setInertialSensorCallback(calvitiaSensors);
      cppCore.setNetworkCallback(calvitiaNetwork);

      cppCore.setDatabaseCallback(mCalvitiaDatabase);
      cppCore.setPositioningCallback(mCalvitiaPositioning);
      cppCore.setBearingCallback(mCalvitiaPositioning);
      cppCore.setNearbyLocationChangeCallback(mCalvitiaPositioning);

      cppCore.setBleAdHocCallback(mCalvitiaBleAdHoc);
      cppCore.setAnalyticsSessionCallback(mCalvitiaAnalytics);
      cppCore.setMobileAnalyticsCallback(mCalvitiaAnalytics);
      cppCore.setAnalyticsCallback(mCalvitiaAnalytics);
      cppCore.setCppInternalStateCallback(mCalvitiaAnalytics);

      cppCore.setInitializationCallback(
          new CalvitiaInitializationCallback() {
            @Override
            public void onSuccess() {
              // Reports success to the caller and then detaches itself, so a later success from
              // the core is not reported again.
              if (initCallback != null) {
                initCallback.onSuccess();
              }
              cppCore.setInitializationCallback(null);
            }

            @Override
            public void onFailure(Common.SDKErrorType error, String errorMsg) {
              if (initCallback != null) {
                initCallback.onFailure(SdkError.from(error, errorMsg));
              }
            }
          });

      cppCore.setMarketingEventCallback(mCalvitiaMarketing);
      cppCore.setAlertEventCallback(mCalvitiaAlert);
      cppCore.setLicenceRetrievalCallback(mCalvitiaLicence);
      cppCore.setLicenceStatusCallback(mCalvitiaLicence);
      cppCore.setZoneChangeConfirmationCallback(
          request -> {
            dispatchZoneChangeConfirmation(request);
          });
      cppCore.setValidBlueDotCallback(this);

      // Called last, once all callbacks are in place. Any exception it throws is handled by the
      // catch below.
      this.initializeCpp(cppCore);
    } catch (Exception e) {
      // Any failure while wiring or starting the core clears the flag so that a later call to
      // startCoreInitialization retries, and reports the failure to the init callback.
      mIsInitialized.set(false);
      if (initCallback != null) {
        initCallback.onFailure(new SdkError(SdkError.ErrorCodes.INTERNAL_ERROR, e.getMessage()));
      }
    }
  }

  /**
   * Null requests are dropped. Otherwise one ZoneChangeConfirmation object is built and the same
   * instance goes to each listener in the set's iteration order.
   */
  private void dispatchZoneChangeConfirmation(ZoneChangeConfirmationRequest request) {
    if (request == null) {
      return;
    }

    ZoneChangeConfirmation confirmation = new ZoneChangeConfirmation(this, request);
    zoneChangeConfirmationListeners.forEach(
        listener -> {
          notifyZoneChangeListener(confirmation, listener);
        });
  }

  private static void notifyZoneChangeListener(
      ZoneChangeConfirmation confirmation, Consumer<ZoneChangeConfirmation> listener) {
    listener.accept(confirmation);
  }

  /**
   * Protected so subclasses can change how the core starts. An empty simulator path counts as no
   * path and leads to a normal initialize().
   */
  protected void initializeCpp(CalvitiaPositioningCpp cpp) throws Exception {
    if (cpp == null) return;

    if (this.simulatorUserPath != null && !this.simulatorUserPath.isEmpty()) {
      MercatorZoneVector mercatorZoneVector = new MercatorZoneVector();
      mercatorZoneVector.addAll(this.simulatorUserPath);
      if (this.simulatorWalkSpeedMultiplier != null) {
        cpp.initializeSimulator(mercatorZoneVector, this.simulatorWalkSpeedMultiplier);
      } else {
        cpp.initializeSimulator(mercatorZoneVector);
      }
    } else {
      cpp.initialize();
    }
  }

  /**
   * Runs on the executor thread. It sends the core the device type, user id, OS level, hardware,
   * optional login email, app version, screen size and carrier.
   */
  private void configureCppDevice(Common.Device device, Context context, DeviceInfo deviceInfo) {
    // Configure CPP device
    cppCore.setDeviceType(device, this.userId, this.getOsBuildVersion());
    cppCore.setHardwareInfo(Build.MANUFACTURER, Build.MODEL);

    // Set optional user login email
    AuthLogin.Request loginAuthRequest =
        AuthenticationManager.getInstance(context).getAuthLoginRequest();
    // The login email is only sent when the authentication manager has a stored login request.
    if (loginAuthRequest != null) {
      cppCore.setLoginEmail(loginAuthRequest.email);
    }

    try {
      // Any lookup failure is swallowed, which leaves the app version unset in the core.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      String packageName = packageInfo.packageName;
      String versionName = packageInfo.versionName;
      cppCore.setMobileAppVersion(packageName, versionName);
    } catch (Exception e) {
      // ignore; the app version stays unset
    }

    DeviceInfo.ScreenRes screenRes = deviceInfo.getScreenRes();
    cppCore.setScreenResolution(
        screenRes.widthPixel, screenRes.heightPixel, screenRes.pixelPerInch);

    // set the cellular provider information
    String carrier = deviceInfo.getCarrierName();
    // Wrapped as a one-element vector holding the carrier name reported by DeviceInfo.
    cppCore.setServiceProviders(new StringVector(new String[] {carrier}));
  }

  /**
   * Queued behind earlier tasks, so it overrides the app version that configureCppDevice set from
   * the package info.
   */
  final void setMobileAppVersion(String packageName, String versionName) {
    Runnable task = () -> applyMobileAppVersion(packageName, versionName);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applyMobileAppVersion(String packageName, String versionName) {
    if (cppCore != null) {
      cppCore.setMobileAppVersion(packageName, versionName);
    }
  }

  protected int getOsBuildVersion() {
    return Build.VERSION.SDK_INT;
  }

  /**
   * Reports kNoError once the core is gone.
   */
  public ValidBlueDotErrorType getValidBlueDotErrorType() {
    if (cppCore != null) {
      return cppCore.getValidBlueDotErrorType();
    }
    return ValidBlueDotErrorType.kNoError;
  }

  public boolean addValidBlueDotStatusListener(ValidBlueDotCallback callback) {
    // Returns true on success, so adding a listener twice stores it twice.
    return validBlueDotCallbacks.add(callback);
  }

  public boolean removeValidBlueDotStatusListener(ValidBlueDotCallback callback) {
    // Returns false when the listener was not registered.
    return validBlueDotCallbacks.remove(callback);
  }

  @Override
  public void onValidBlueDotStateChange(ValidBlueDotErrorType state) {
    validBlueDotCallbacks.forEach(
        listener -> {
          notifyValidBlueDotCallback(state, listener);
        });
  }

  private static void notifyValidBlueDotCallback(
      ValidBlueDotErrorType state, ValidBlueDotCallback listener) {
    listener.onValidBlueDotStateChange(state);
  }

  public SdkMode getSdkMode() {
    // Falls back to SDK_NAVIGATION once the core is gone.
    return cppCore != null ? cppCore.getSdkMode() : SdkMode.SDK_NAVIGATION;
  }

  public String getUserId() {
    // Lazily recomputed from DeviceInfo when initialization has not yet filled it.
    if (this.userId == null) {
      this.userId = DeviceInfoUtils.getDeviceInfo(mContext).getUserId();
    }
    return this.userId;
  }

  final boolean isInitialized() {
    return this.mIsInitialized.get();
  }

  /**
   * Returns an empty set instead of null when the positioning module is gone.
   */
  final HashSet<Integer> getNearbyPropertyIds() {
    if (mCalvitiaPositioning != null) {
      return mCalvitiaPositioning.getNearbyProperties();
    }
    return new HashSet<>();
  }

  public CalvitiaPositioningCpp getCpp() {
    return cppCore;
  }

  public FusedGpsLocationManager getFusedLocationManager() {
    return this.fusedLocationManager;
  }

  /**
   * Wraps the core's routing manager once and caches the wrapper until onDestroy. It returns null
   * when the core, or its routing manager, is absent.
   */
  public RoutingManager getRoutingManager() {
    if (cppCore == null) {
      return null;
    }
    if (cppCore.getRoutingManager() == null) {
      return null;
    }
    if (routingManager == null) {
      // May create the metadata repository, which in turn reads the user id and licence id.
      routingManager = new RoutingManager(cppCore.getRoutingManager(), getMetadataRepository());
    }
    return routingManager;
  }

  public MapDataManager getMapDataManager() {
    return cppCore == null ? null : cppCore.getMapDataManager();
  }

  public MobileAnalyticsManager getMobileAnalyticsManager() {
    return cppCore == null ? null : cppCore.getMobileAnalyticsManager();
  }

  /**
   * Creates the fused location manager on first use, then throws SecurityException if fine
   * location permission has not been granted.
   */
  public void getLocationOneShot(
      Context context, FusedGpsLocationManager.Listener listener, boolean forceLocationOn) {
    if (this.fusedLocationManager == null) {
      this.fusedLocationManager = new FusedGpsLocationManager(context);
    }

    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      throw new SecurityException("Missing Manifest.permission.ACCESS_FINE_LOCATION permission");
    }

    this.fusedLocationManager.oneShotLocation(listener, forceLocationOn);
  }

  public void addNearbyPropertyChangeListener(
      CoreApi.LocationManager.NearbyPropertiesChangedListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.addNearbyPropertyChangeListener(listener);
    }
  }

  public void removeNearbyPropertyChangeListener(
      CoreApi.LocationManager.NearbyPropertiesChangedListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.removeNearbyPropertyChangeListener(listener);
    }
  }

  protected void addPositionListener(CoreApi.LocationManager.PositionChangeListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.addPositionChangeListener(listener);
    }
  }

  protected void removePositionListener(CoreApi.LocationManager.PositionChangeListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.removePositionChangeListener(listener);
    }
  }

  protected Position getLastPosition() {
    if (this.mCalvitiaPositioning != null) {
      return mCalvitiaPositioning.getLastPosition();
    }
    return null;
  }

  final Float getLastBearing() {
    if (this.mCalvitiaPositioning != null) {
      return mCalvitiaPositioning.getLastBearing();
    }
    return null;
  }

  final void addPositionAnimationListener(
      CoreApi.LocationManager.PositionAnimationListener listener) {
    this.mCalvitiaPositioning.addPositionAnimationChange(listener);
  }

  final void removePositionAnimationListener(
      CoreApi.LocationManager.PositionAnimationListener listener) {
    this.mCalvitiaPositioning.removePositionAnimationChange(listener);
  }

  final void addPositionVisibilityListener(
      CoreApi.LocationManager.PositionVisibilityListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.addPositionVisibilityChange(listener);
    }
  }

  final void removePositionVisibilityListener(
      CoreApi.LocationManager.PositionVisibilityListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.removePositionVisibilityChange(listener);
    }
  }

  final void addBearingChangeListener(CoreApi.LocationManager.BearingChangeListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.addBearingChange(listener);
    }
  }

  final void removeBearingChangeListener(CoreApi.LocationManager.BearingChangeListener listener) {
    if (this.mCalvitiaPositioning != null) {
      this.mCalvitiaPositioning.removeBearingChange(listener);
    }
  }

  public Integer getWifiThrottleMode() {
    return (this.calvitiaWireless != null) ? this.calvitiaWireless.getWifiThrottleMode() : null;
  }

  public void addWifiThrottleModeListener(Consumer<Integer> listener) {
    if (this.calvitiaWireless != null) {
      this.calvitiaWireless.addWifiThrottleModeListener(listener);
    }
  }

  public void removeWifiThrottleModeListener(Consumer<Integer> listener) {
    if (this.calvitiaWireless != null) {
      this.calvitiaWireless.removeWifiThrottleModeListener(listener);
    }
  }

  final void setMissingSensorsCallback(CoreApi.SensorManager.MissingSensorsCallback callback) {
    if (this.calvitiaSensors != null) {
      this.calvitiaSensors.setMissingSensorsCallback(callback);
    }
  }

  /**
   * Replaces any earlier selection callback on the core. The callback is silently ignored when the
   * core is gone.
   */
  final void setSelectNearbyEntityCallback(SelectNearbyEntityListCallback callback) {
    if (cppCore == null) {
      return;
    }

    cppCore.setSelectNearbyEntityListCallback(
        entityList -> dispatchSelectNearbyEntityList(callback, entityList));
  }

  /**
   * Null lists are dropped. The lifecycle state is checked on the calling thread at delivery time,
   * and the callback is then posted to the main thread, where it runs later.
   */
  private static void dispatchSelectNearbyEntityList(
      SelectNearbyEntityListCallback lifecycleOwnerCallbackHolder, SelectNearbyEntityList entityList) {
    if (entityList == null) {
      return;
    }

    // resume state should be active when callback is called
    if (!lifecycleOwnerCallbackHolder.lifecycleOwner
        .getLifecycle()
        .getCurrentState()
        .isAtLeast(Lifecycle.State.RESUMED)) {
      return;
    }

    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              invokeSelectNearbyCallback(lifecycleOwnerCallbackHolder, entityList);
            });
  }

  private static void invokeSelectNearbyCallback(
      SelectNearbyEntityListCallback lifecycleOwnerCallbackHolder, SelectNearbyEntityList entityList) {
    lifecycleOwnerCallbackHolder.selectNearByEntity(entityList);
  }

  /**
   * Listeners are only accepted while the core exists, while removal below is always allowed.
   */
  final void addZoneChangeConfirmationListener(
      AssistedPositioningImpl.ZoneChangeConfirmationListener listener) {
    if (cppCore == null) {
      return;
    }
    zoneChangeConfirmationListeners.add(listener);
  }

  final void removeZoneChangeConfirmationListener(
      AssistedPositioningImpl.ZoneChangeConfirmationListener listener) {
    zoneChangeConfirmationListeners.remove(listener);
  }

  /**
   * When no routing manager is available the request is dropped and the callback is never invoked.
   */
  public void requestRoute(RouteRequest request, RoutingRequestCallback callback) {
    RoutingManager routingManager = getRoutingManager();
    if (routingManager != null) {
      routingManager.requestRouting(request, callback);
    }
  }

  public void startNavigationMode(Route route, RoutingStatusCallback callback) {
    RoutingManager routingManager = getRoutingManager();
    if (routingManager != null) {
      routingManager.startNavigationMode(route, callback);
    }
  }

  public void stopNavigationMode() {
    RoutingManager routingManager = getRoutingManager();
    if (routingManager != null) {
      routingManager.stopNavigationMode();
    }
  }

  /**
   * The estimate runs on the executor thread and the callback is invoked there. If the executor is
   * shut down, the callback is never called.
   */
  final void requestEstimateToZone(
      IMercatorZone destination, RouteOptions routeOptions, Consumer<DistanceTime> callback) {
    Runnable task = () -> estimateRouteToZone(routeOptions, destination, callback);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void estimateRouteToZone(
      RouteOptions routeOptions, IMercatorZone destination, Consumer<DistanceTime> callback) {
    RoutingManager routingManager = getRoutingManager();
    if (routingManager != null) {
      if (routeOptions == null) {
        // When no options are given, the fixed default (true, true, true, true, false) is used.
        RouteOptions options = new RouteOptions(true, true, true, true, false);
        callback.accept(routingManager.requestEstimate(destination, options));
      } else {
        callback.accept(routingManager.requestEstimate(destination, routeOptions));
      }
    } else {
      // Callers receive null when routing is unavailable and must handle it.
      callback.accept(null);
    }
  }

  final void requestEstimateBetweenZones(
      IMercatorZone origin,
      IMercatorZone destination,
      RouteOptions routeOptions,
      Consumer<DistanceTime> callback) {
    Runnable task = () -> estimateRouteBetweenZones(routeOptions, origin, destination, callback);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void estimateRouteBetweenZones(
      RouteOptions routeOptions,
      IMercatorZone origin,
      IMercatorZone destination,
      Consumer<DistanceTime> callback) {
    RoutingManager routingManager = getRoutingManager();
    if (routingManager != null) {
      if (routeOptions == null) {
        // This default differs from the single-destination defaults: its fourth flag is false.
        RouteOptions options = new RouteOptions(true, true, true, false, false);
        callback.accept(routingManager.requestEstimate(origin, destination, options));
      } else {
        callback.accept(routingManager.requestEstimate(origin, destination, routeOptions));
      }
    } else {
      callback.accept(null);
    }
  }

  final void requestEstimateToWaypoint(
      Waypoint destination, RouteOptions routeOptions, Consumer<DistanceTime> callback) {
    Runnable task = () -> estimateRouteToWaypoint(routeOptions, destination, callback);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void estimateRouteToWaypoint(
      RouteOptions routeOptions, Waypoint destination, Consumer<DistanceTime> callback) {
    // Same flow as the zone estimate, but for a Waypoint destination.
    RoutingManager routingManager = getRoutingManager();
    if (routingManager != null) {
      if (routeOptions == null) {
        RouteOptions options = new RouteOptions(true, true, true, true, false);
        callback.accept(routingManager.requestEstimate(destination, options));
      } else {
        callback.accept(routingManager.requestEstimate(destination, routeOptions));
      }
    } else {
      callback.accept(null);
    }
  }

  /**
   * The core is checked both before queuing and again on the worker thread, because onDestroy may
   * null it in between.
   */
  public void addSensorData(
      Common.SensorType sensorType, double ts, FloatVector vals, int sensorAccuracy) {
    if (cppCore == null) {
      return;
    }

    Runnable task = () -> applySensorData(sensorType, ts, vals, sensorAccuracy);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applySensorData(
      Common.SensorType sensorType, double ts, FloatVector vals, int sensorAccuracy) {
    if (cppCore != null) {
      cppCore.addSensorData(sensorType, ts, vals, sensorAccuracy);
    }
  }

  public void addGpsCellularData(LatLng latLng, float confidence) {
    if (cppCore == null) {
      return;
    }

    Runnable task = () -> applyGpsCellularData(latLng, confidence);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applyGpsCellularData(LatLng latLng, float confidence) {
    if (cppCore != null) {
      // Verbose log of every GPS/cellular fix before it is forwarded.
      Logger.vv("addGpsCellularData: latLng %s, accuracy %f", latLng, confidence);
      cppCore.addGpsCellularData(latLng, confidence);
    }
  }

  /**
   * Unlike the other forwarders, a missing core is raised as an SdkException, logged through
   * Logger.wtf and then dropped.
   */
  public void addWifiData(WifiDataVector wifiDataVector) {
    Runnable task;
    try {
      if (cppCore == null) {
        throw new SdkException(
            "Cannot process Wifi due to a null Cpp instance");
      }

      task = () -> applyWifiData(wifiDataVector);

      // A missing or shut-down executor drops the scan without logging.
      if (mExecutorService == null) {
        return;
      }

      if (mExecutorService.isShutdown()) {
        return;
      }
    } catch (Exception e) {
      Logger.wtf(ErrorHelper.getError(e));
      return;
    }
    try {
      mExecutorService.execute(task);
    } catch (Exception e) {
      // do nothing if executor is shutting down or already shutdown
    }
  }

  private void applyWifiData(WifiDataVector wifiDataVector) {
    if (cppCore != null) {
      cppCore.addWifiData(wifiDataVector);
    }
  }

  public void updateThrottleStatus(ThrottleMode throttleMode) {
    if (cppCore == null) {
      return;
    }

    Runnable task = () -> applyThrottleStatus(throttleMode);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applyThrottleStatus(ThrottleMode throttleMode) {
    if (cppCore != null) {
      cppCore.updateThrottleStatus(throttleMode);
    }
  }

  public void onWifiConnectivityUpdate(WifiConnectivityState state) {
    if (cppCore == null) {
      return;
    }

    Runnable task = () -> applyWifiConnectivityUpdate(state);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applyWifiConnectivityUpdate(WifiConnectivityState state) {
    if (cppCore != null) {
      cppCore.onWifiConnectivityUpdate(state);
    }
  }

  public void addBleData(BleDataVector bleDataVector) {
    if (cppCore == null) {
      return;
    }

    Runnable task = () -> applyBleData(bleDataVector);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applyBleData(BleDataVector bleDataVector) {
    if (cppCore != null) {
      cppCore.addBleData(bleDataVector);
    }
  }

  public void onBleAdHocDataReady(BleAdHocProp props, byte[] json) {
    if (cppCore == null) {
      return;
    }

    Runnable task = () -> applyBleAdHocDataReady(props, json);

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      try {
        mExecutorService.execute(task);
      } catch (Exception e) {
        // do nothing if executor is shutting down or already shutdown
      }
    }
  }

  private void applyBleAdHocDataReady(BleAdHocProp props, byte[] json) {
    if (cppCore != null) {
      cppCore.onBleAdHocDataReady(props, json);
    }
  }

  final void setAnalyticsCollectionMode(int mode) {
    // Stored with apply(), so the write is asynchronous, but getAnalyticsCollectionMode sees the
    // new value right away.
    preferences.edit().putInt("ANALYTICS_MODE", mode).apply();
  }

  public int getAnalyticsCollectionMode() {
    // Returns 0 when no mode has been stored.
    return preferences.getInt("ANALYTICS_MODE", 0);
  }

  /**
   * @return - {@link LicenceStatus} - status code of different states of licence.
   */
  public LicenceStatus getLicenceStatus() {
    return mCalvitiaLicence != null ? mCalvitiaLicence.getCurrentLicenceStatus() : null;
  }

  public String getLicenceStatusCode(LicenceStatus status) {
    return mCalvitiaLicence != null ? mCalvitiaLicence.getLicenceErrorMessage(status) : null;
  }

  public String getLicenceId() {
    // Stays the empty string when the core or its licence manager is absent.
    String licenceId = "";
    if (cppCore == null) {
      return licenceId;
    }
    LicenceManager licenceManager = cppCore.getLicenceManager();
    if (licenceManager != null) {
      licenceId = licenceManager.getLicenceId();
    }
    return licenceId;
  }

  public double getDistance(IMercator northOrigin, IMercator northDestination) {
    // Once the core is gone, the distance is computed in Java with MathCalc on the same Mercator
    // points.
    return (cppCore != null)
        ? cppCore.getDistance(northOrigin, northDestination)
        : MathCalc.distance(northOrigin, northDestination);
  }

  public double getDistance(LatLng origin, LatLng destination) {
    return (cppCore != null)
        ? cppCore.getDistance(origin, destination)
        : MathCalc.distance(
            MapCalc.toMercator(origin.getLatitude(), origin.getLongitude()),
            MapCalc.toMercator(destination.getLatitude(), destination.getLongitude()));
  }

  public boolean isCalibration() {
    // False once the core is gone, even if calibration mode was active before.
    return cppCore != null && cppCore.getSdkMode() == SdkMode.SDK_CALIBRATION;
  }

  final boolean isPointInPolygon(IPoint point, MercatorVector polygon) {
    if (cppCore == null) return false;

    return cppCore.isPointInPolygon(point, polygon);
  }

  public IZone findPropertyAndBuilding(IPoint northPoint) {
    if (cppCore != null) {
      return cppCore.findPropertyAndBuilding(northPoint);
    } else {
      return null;
    }
  }

  final boolean isPointWithinFloorBoundary(IPoint point, int floor) {
    return cppCore != null && cppCore.isPointWithinFloorBoundary(point, floor);
  }

  final double getDistanceFromPointToPolygon(IPoint northPoint, MercatorVector northPolygon) {
    return (cppCore != null)
        ? cppCore.getDistFromPointToPolygon(northPoint, northPolygon)
        : MathCalc.distance(
                new Mercator(northPoint.getX(), northPoint.getY()),
                Objects.requireNonNull(MathCalc.centroid(northPolygon)));
  }

  final double getTimestampMs() {
    // Returns 0 once the core is gone.
    return (cppCore != null) ? cppCore.getTimestampMs() : 0;
  }

  static List<ISearchable> filterSearchables(
      String query, Collection<? extends ISearchable> searchables) {
    return SearchFilterHelpers.filterAndSortSearchables(query, searchables);
  }

  final void registerMarketingEventCallback(MarketingEventCallback callback) {
    if (mCalvitiaMarketing != null) {
      mCalvitiaMarketing.registerMarketingEventListener(callback);
      // The module is re-attached to the core on each registration, so events flow even if the
      // core callback had been cleared.
      if (cppCore != null) cppCore.setMarketingEventCallback(mCalvitiaMarketing);
    }
  }

  final void unregisterMarketingEventCallback(MarketingEventCallback callback) {
    if (mCalvitiaMarketing != null) {
      mCalvitiaMarketing.unRegisterMarketingEventListener(callback);
    }
  }

  final void registerAlertEventCallback(AlertEventCallback callback) {
    if (mCalvitiaAlert != null) {
      mCalvitiaAlert.registerAlertEventListener(callback);
      // Same re-attachment as for marketing events, but for alert events.
      if (cppCore != null) cppCore.setAlertEventCallback(mCalvitiaAlert);
    }
  }

  final void unregisterAlertEventCallback(AlertEventCallback callback) {
    if (mCalvitiaAlert != null) {
      mCalvitiaAlert.unRegisterAlertEventListener(callback);
    }
  }

  /**
   * @param type to set
   * @param location to set
   */
  public void setAssistPosSelectedCurrentLocation(
      AssistPosInputType type, MercatorZone location) {
    if (cppCore != null) {
      cppCore.setAssistPosSelectedCurrentLocation(type, location);
    }
  }

  /**
   * @param floorSelected to set
   */
  public void setAssistPosSelectedFloor(int floorSelected) {
    if (cppCore != null) {
      cppCore.setAssistPosSelectedFloorEvent(floorSelected);
    }
  }

  public void setAssistPosSelectedNearbyEntity(EntityZone selectedNearbyEntity) {
    if (cppCore != null) {
      // Passes the wrapped core-side entity, not the Java EntityZone.
      cppCore.setAssistPosSelectedNearbyEntity(selectedNearbyEntity.cppEntityZone);
    }
  }

  public void setAssistPosZoneChangeConfirmationResponse(
      ZoneChangeConfirmationResponse selectedResponse) {
    if (cppCore != null) {
      cppCore.setAssistPosZoneChangeConfirmation(selectedResponse);
    }
  }

  public SelectNearbyEntityList getSelectNearbyEntityList(int selectNearbyEntitySubtype) {
    // Returns null once the core is gone.
    return cppCore != null
        ? cppCore.getSelectNearbyEntityList(selectNearbyEntitySubtype)
        : null;
  }

  /**
   * Empty by default; subclasses can configure the core here before callbacks are registered.
   */
  protected void setupDeveloperOptionInitialization(Context context, CalvitiaPositioningCpp cpp) {}

  public boolean isDeveloperOptionsEnabled() {
    return false;
  }

  /**
   * The flag is cleared first, so isInitialized reports false during teardown. Callbacks are
   * detached before delete(), so the core cannot call into modules that are being released.
   */
  protected void onDestroy() {
    mIsInitialized.set(false);

    if (cppCore != null) {
      if (cppCore != null) {
        cppCore.setAlertEventCallback(null);
        cppCore.setAnalyticsCallback(null);
        cppCore.setAnalyticsSessionCallback(null);
        cppCore.setSelectNearbyEntityListCallback(null);
        cppCore.setZoneChangeConfirmationCallback(null);
        cppCore.setBearingCallback(null);
        cppCore.setBleAdHocCallback(null);
        cppCore.setCalibrationCallback(null);
        cppCore.setCppInternalStateCallback(null);
        cppCore.setDatabaseCallback(null);
        cppCore.setGeofenceCallback(null);
        cppCore.setInertialSensorCallback(null);
        cppCore.setLicenceRetrievalCallback(null);
        cppCore.setLicenceStatusCallback(null);
        cppCore.setInitializationCallback(null);
        cppCore.setMarketingEventCallback(null);
        cppCore.setNearbyLocationChangeCallback(null);
        cppCore.setNetworkCallback(null);
        cppCore.setPositioningCallback(null);
        cppCore.setTestModuleCallback(null);
        cppCore.setWirelessCallback(null);
      }
      // Frees the native object; afterwards only the null reference below keeps other methods from
      // touching it.
      cppCore.delete();
    }
    // Every other method treats a null core as destroyed and returns its default.
    cppCore = null;
    if (routingManager != null) {
      routingManager.onDestroy();
    }
    // Cleared so a later getRoutingManager call does not reuse the wrapper around the deleted
    // core.
    routingManager = null;
    if (syncManager != null) {
      syncManager.onDestroy();
      syncManager = null;
    }
    if (metadataRepository != null) {
      metadataRepository.onDestroy();
      metadataRepository = null;
    }
    if (propertyDownloadManager != null) {
      propertyDownloadManager.cancelAll();
      propertyDownloadManager = null;
    }
    // Undoes the CalvitiaAnalyticsApi.onCreate registration made in the constructor.
    CalvitiaAnalyticsApi.onDestroy();

    mCalvitiaDatabase = null;
    mCalvitiaPositioning = null;
    mCalvitiaBleAdHoc = null;
    mCalvitiaAnalytics = null;
    mCalvitiaMarketing = null;
    mCalvitiaAlert = null;
    mCalvitiaLicence = null;
    if (calvitiaSensors != null) {
      calvitiaSensors.unRegisterListeners();
      calvitiaSensors = null;
    }

    if (calvitiaWireless != null) {
      calvitiaWireless.onDestroy();
      calvitiaWireless = null;
    }
    if (calvitiaNetwork != null) {
      calvitiaNetwork.cancel();
      calvitiaNetwork = null;
    }
    // Both listener collections are emptied, so a rebuilt core would start with no listeners.
    zoneChangeConfirmationListeners.clear();
    validBlueDotCallbacks.clear();

    // Stops foreground/background notifications to this instance.
    backgroundManager.stop();

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      // shutdownNow discards tasks not yet started, so pending sensor data, scans and estimate
      // callbacks never run.
      mExecutorService.shutdownNow();
    }
    if (mExecutorScheduleService != null && !mExecutorScheduleService.isShutdown()) {
      mExecutorScheduleService.shutdownNow();
    }
    // Only requests collection and finalization; the JVM is free to ignore both.
    System.gc();
    System.runFinalization();
  }

  public MetadataRepository getMetadataRepository() {
    // Created once with the user id and licence id current at that moment. Later changes to either
    // are not passed to the existing repository.
    if (metadataRepository == null) {
      metadataRepository = new MetadataRepository(mContext, getUserId(), getLicenceId());
    }

    return metadataRepository;
  }

  public void enablePostUserPosition(boolean enablePost) {
    // Within this class, the flag reaches the positioning module only during
    // initializeCalvitiaPrivateApi, so a change takes effect at the next initialization.
    preferences.edit().putBoolean("enablePostUserPosition", enablePost).apply();
  }

  public boolean getEnablePostUserPosition() {
    // Defaults to true when nothing is stored.
    return preferences.getBoolean("enablePostUserPosition", true);
  }

  public PropertyDownloadManager getPropertyDownloadManager() {
    // Created on first use and cancelled and dropped by onDestroy.
    if (propertyDownloadManager == null) {
      propertyDownloadManager = new PropertyDownloadManager(mContext, this);
    }
    return propertyDownloadManager;
  }

  public void addAlert(String jsonAlert) {
    if (cppCore != null) {
      cppCore.addAlert(jsonAlert);
    }
  }

  public void deleteAlert(int propertyId, String alertId) {
    if (cppCore != null) {
      cppCore.deleteAlert(propertyId, alertId);
    }
  }

  public void deleteAlerts(int propertyId) {
    if (cppCore != null) {
      cppCore.deleteAlerts(propertyId);
    }
  }

  /**
   * Blocks the calling thread until the repository finishes loading. It returns (loaded ids, ids
   * not loaded); for example, ids [1,2,3] with [1,3] loaded give ([1,3],[2]). A null map gives two
   * empty lists.
   */
  public Pair<List<Integer>, List<Integer>> loadPropertiesFromCms(
      PropertyInfoMap propertyIdPropertyInfoMap) {
    if (propertyIdPropertyInfoMap == null) {
      return new Pair<>(new ArrayList<>(), new ArrayList<>());
    }
    PropertyInfoMapIterator iterator = propertyIdPropertyInfoMap.getIterator();
    List<Integer> propertyIds = new ArrayList<>();

    while (iterator.hasNext()) {
      // next() advances to the entry that getValue() then reads, so it must come first on each
      // pass.
      iterator.next();
      CppPropertyInfo value = iterator.getValue();
      // Entries with a null value are skipped and appear in neither list.
      if (value != null) {
        int propertyId = value.getPropertyId();
        propertyIds.add(propertyId);
      }
    }
    Future<List<Integer>> validIds =
        getMetadataRepository().loadProperties(propertyIds); // load data for all ids
    List<Integer> goodValues = new ArrayList<>();

    try {
      // If loading fails or the wait is interrupted, goodValues stays empty, so every collected id
      // ends up in the second list.
      goodValues = validIds.get();
    } catch (ExecutionException | InterruptedException e) {

    }
    List<Integer> badValues = new ArrayList<>(propertyIds);
    // removeAll drops every copy of a loaded id, so duplicate ids are split the same way as single
    // ones.
    badValues.removeAll(goodValues);

    ArrayList<Integer> result = new ArrayList<>(badValues);

    return new Pair<>(goodValues, result);
  }

  public void setSensorAvailability(Common.SensorType sensorType, boolean isAvailable) {
    if (cppCore != null) {
      cppCore.setSensorAvailability(sensorType, isAvailable);
    }
  }

  public CalvitiaWireless getCalvitiaWireless() {
    return calvitiaWireless;
  }

  public CalvitiaSensors getCalvitiaSensorsService() {
    return calvitiaSensors;
  }

  public CalvitiaNetwork getNetworkCallback() {
    return calvitiaNetwork;
  }

  /**
   * Restricts GPS/cellular location scanning while the app is in the background and no nearby
   * property is found.
   *
   * <p>This setting is disabled by default.
   *
   * @param restrictOffPremiseBackgroundScanning - {@code true} to enable, {@code false} to disable
   */
  public void restrictOffPremiseBackgroundLocationScanning(
      boolean restrictOffPremiseBackgroundScanning) {
    // Only affects later transitions and periodic checks. While it is off, applyBackgroundState
    // returns early, so scanning stopped earlier is not restarted by foregrounding.
    this.restrictOffPremiseBackgroundScanning = restrictOffPremiseBackgroundScanning;
  }

  public void addMagnetometerAccuracyListener(
      CoreApi.SensorManager.MagnetometerAccuracyListener listener) {
    if (calvitiaSensors != null) {
      calvitiaSensors.addMagnetometerAccuracyListener(listener);
    }
  }

  public void removeMagnetometerAccuracyListener(
      CoreApi.SensorManager.MagnetometerAccuracyListener listener) {
    if (calvitiaSensors != null) {
      calvitiaSensors.removeMagnetometerAccuracyListener(listener);
    }
  }

  public boolean getLastPositionVisibility() {
    return mCalvitiaPositioning.getLastPositionVisibility();
  }

  public boolean addGeofence(int propertyId, CppGeofenceTrigger geofenceTrigger) {
    // False both when the core rejects the trigger and when the core is gone.
    return cppCore != null && cppCore.addGeofence(propertyId, geofenceTrigger);
  }

  public boolean addGeofences(int propertyId, CppGeofenceTriggers geofenceTriggers) {
    return cppCore != null && cppCore.addGeofences(propertyId, geofenceTriggers);
  }

  public boolean removeGeofence(int propertyId, String markerId) {
    return cppCore != null && cppCore.removeGeofence(propertyId, markerId);
  }

  public boolean removeAllGeofences(int propertyId) {
    return cppCore != null && cppCore.removeAllGeofences(propertyId);
  }

  public boolean setGeofenceCallback(GeofenceCallback callback) {
    // Returns true when the callback was handed to the core and false when the core is gone.
    if (cppCore != null) {
      cppCore.setGeofenceCallback(callback);
      return true;
    }
    return false;
  }

  public void reset() {}
}
