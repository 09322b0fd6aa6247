/*
 * Presents the SDK to apps as a set of feature managers, each an inner class that asks
 * getCalvitiaPrivateApi for the private API held by a bound foreground service and forwards the
 * call to it. initialize binds that service and queues the callers' init callbacks while binding
 * runs. Once the service reports back, one internal callback passes success, failure or messages
 * on to every queued callback. onDestroy reverses this: it destroys the private API, shuts down
 * the worker pool and unbinds. The property, building and location managers share one lazily
 * created thread pool for downloads, searches and category loads, and their consumers may run on
 * that pool.
 */
package com.calvitia.positioning;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.GeofenceCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTrigger;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTriggers;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.IPoint;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSet;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSetIterator;
import com.calvitia.corepositioning.cppObjects.swig.LatLng;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.NativePropertyDataCallback;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.PropertyInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.PropertyInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.positioning.core.database.BuildingDataTable;
import com.calvitia.positioning.core.database.PropertyDataTable;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.beans.DeviceInfo;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.CategoriesResult;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PoiFilter;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.WaypointHelper;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.positioning.deeplink.DeeplinkProcessor;
import com.calvitia.positioning.interfaces.AppForegroundBackgroundListener;
import com.calvitia.positioning.interfaces.PropertyDataDownloadListener;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Entry point of the core SDK. Every feature manager below forwards to the CalvitiaPrivateApi owned
 * by the bound foreground service. When that service is not bound yet, each manager returns a
 * neutral value (null, false, -1, empty) instead of throwing.
 */
public class CalvitiaCoreApi implements CoreApi
{
    /**
     * A new connection is created by each initialize call that reaches the bind step. It is kept
     * so unbindService can hand the same object back to Context.unbindService. It stays null until
     * the first bind attempt.
     */
    private ServiceConnection serviceConnection;
    /**
     * Targets serviceClass and is kept so unbindService can pass it to stopService when the
     * binding is torn down.
     */
    private Intent serviceIntent;
    /**
     * Set from the result of bindService and cleared only when unbindService completes without an
     * exception. It gates getCalvitiaPrivateApi and decides whether initialize starts a new bind.
     */
    private final AtomicBoolean serviceBound = new AtomicBoolean(false);
    /**
     * Holds the application context taken in the constructor, so binding and unbinding always go
     * through the same Context.
     */
    private final Context context;
    /**
     * Only enableDeveloperMode sets this flag and nothing clears it, so it lasts for the life of
     * this instance.
     */
    private boolean developerMode = false;

    /**
     * The manager objects are created once in the constructor and returned by the accessor
     * methods. Callers therefore keep the same manager instances across onDestroy and a later
     * initialize, and state such as PropertyManagerImpl's cached infos survives that cycle.
     */
    private final CoreApi.SensorManager sensorManager;
    private final CoreApi.PropertyManager propertyManager;
    private final CoreApi.BuildingManager buildingManager;
    private final CoreApi.Utilities utilities;
    private final CoreApi.LocationManager locationManager;
    private final CoreApi.CoreAlerts coreAlerts;
    private final CoreApi.CoreGeofences coreGeofences;
    private final CoreApi.MarketingManager marketingManager;
    private final CoreApi.Config config;
    private final CoreApi.RoutingManager routingManager;
    /**
     * Held as the concrete type and given a reference back to this instance. LocationManagerImpl
     * calls it directly to load the nearby-entity list.
     */
    private final AssistedPositioningImpl assistedPositioning;
    private final CoreApi.LicenceManager licenceManager;

    /**
     * The class that initialize binds to. onServiceConnected casts the returned binder to
     * CalvitiaForegroundServiceBinder, so a custom class must return that binder type or the cast
     * throws ClassCastException.
     */
    private final Class<?> serviceClass;

    /**
     * Set when the service connects and cleared when it disconnects. onResume, onPause and
     * onDestroy read it directly, without getCalvitiaPrivateApi.
     */
    protected CalvitiaForegroundService mCalvitiaForegroundService;

    /**
     * Set to true only by the internal callback's onSuccess and cleared by onDestroy. Together
     * with serviceBound it lets initialize answer a repeat call at once.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * True from the start of a bind attempt until success or a failure other than licence
     * verification. While it is set, further initialize calls only queue their callback.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Created on demand by getExecutorService. onDestroy shuts it down and sets it back to null,
     * so the next use builds a fresh pool.
     */
    private ExecutorService executorService;

    /**
     * Holds the callbacks waiting for the current initialization. Because this is a set, a
     * callback registered twice is notified once. It is cleared after success and by onDestroy but
     * not after a failure, so callers of a failed attempt stay queued and are notified again by
     * the next attempt's outcome.
     */
    private final HashSet<CoreApi.CoreInitCallback> initCallbacks = new HashSet<>();

    /**
     * Receives a property id after PropertyManagerImpl.unload has unloaded that property's data.
     * Register it through addPropertyDataListener.
     */
    public static abstract class PropertyDataListener
    {
        protected abstract void onUnloadPropertyData(int propertyId);
    }

    /**
     * Used by newInstance(Context) and always binds the default CalvitiaForegroundService.
     */
    private CalvitiaCoreApi(Context context)
    {
        this.sensorManager = new SensorManagerImpl();
        this.propertyManager = new PropertyManagerImpl();
        this.buildingManager = new BuildingManagerImpl();
        this.utilities = new UtilitiesImpl();
        this.locationManager = new LocationManagerImpl();
        this.coreAlerts = new CoreAlertsImpl();
        this.coreGeofences = new CoreGeofencesImpl();
        this.marketingManager = new MarketingManagerImpl();
        this.config = new ConfigImpl();
        this.routingManager = new RoutingManagerImpl();
        this.assistedPositioning = new AssistedPositioningImpl(this);
        this.licenceManager = new LicenceManagerImpl();

        // getApplicationContext is called on the argument, so a null context throws
        // NullPointerException here.
        this.context = context.getApplicationContext();
        this.serviceClass = CalvitiaForegroundService.class;
    }

    /**
     * Lets a subclass bind a different service class. That class must satisfy the binder cast done
     * in onServiceConnected.
     */
    protected CalvitiaCoreApi(Context context, Class<?> serviceClass)
    {
        this.sensorManager = new SensorManagerImpl();
        this.propertyManager = new PropertyManagerImpl();
        this.buildingManager = new BuildingManagerImpl();
        this.utilities = new UtilitiesImpl();
        this.locationManager = new LocationManagerImpl();
        this.coreAlerts = new CoreAlertsImpl();
        this.coreGeofences = new CoreGeofencesImpl();
        this.marketingManager = new MarketingManagerImpl();
        this.config = new ConfigImpl();
        this.routingManager = new RoutingManagerImpl();
        this.assistedPositioning = new AssistedPositioningImpl(this);
        this.licenceManager = new LicenceManagerImpl();

        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
    }

    public Context getAppContext()
    {
        return context;
    }

    /**
     * Every call builds a separate instance with its own binding state, callbacks and managers, so
     * two instances bind the service independently.
     */
    public static CoreApi newInstance(Context context)
    {
        return new CalvitiaCoreApi(context);
    }

    public static CoreApi newInstance(Context context, Class<?> serviceClass)
    {
        return new CalvitiaCoreApi(context, serviceClass);
    }

    /**
     * Checks three things in order: the bound flag, the service reference, and the service's
     * private API. It throws CalvitiaServiceNotInitException with its own message at the first
     * check that fails. A service cleared by onServiceDisconnected while serviceBound is still
     * true fails the second check.
     */
    public CalvitiaPrivateApi getCalvitiaPrivateApi() throws CalvitiaServiceNotInitException
    {
        final boolean isForegroundServiceBound = serviceBound.get();

        if(!isForegroundServiceBound)
        {
            throw new CalvitiaServiceNotInitException("mForegroundService not bounded yet. Possibly because there wasn't any session.");
        }

        if(mCalvitiaForegroundService == null)
        {
            Logger.wtf("getCalvitiaPrivateApi: mForegroundServiceBound flag was bounded but mCalvitiaForegroundService was null. It should not have been null.");
            throw new CalvitiaServiceNotInitException("mForegroundServiceBound flag was bounded but mCalvitiaForegroundService was null. It should not have been null.");
        }
        else
        {
            CalvitiaPrivateApi calvitiaPrivateApi = mCalvitiaForegroundService.getCalvitiaPrivateApi();

            if(calvitiaPrivateApi != null)
            {
                return calvitiaPrivateApi;
            }
            else
            {
                throw new CalvitiaServiceNotInitException("mCalvitiaForegroundService.getCalvitiaPrivateApi() returned null. It should not have been null.");
            }
        }
    }

    public void enableDeveloperMode()
    {
        this.developerMode = true;
    }

    public boolean isDeveloperOptionsEnabled()
    {
        return this.developerMode;
    }

    /**
     * Handles three cases. If the instance is already initialized and bound, the callback gets
     * onSuccess at once. If initialization is under way, the callback is queued and the call
     * returns. Otherwise a new bind starts. For example, a second call made while binding is
     * pending adds its callback to initCallbacks, and the single onSuccess that follows notifies
     * both callers.
     */
    @Override
    public void initialize(CalvitiaCoreDetail calvitiaCoreDetail, final CoreInitCallback frontEndInitCallback)
    {
        if (this.initialized.get() && serviceBound.get())
        {
            if (frontEndInitCallback != null)
                frontEndInitCallback.onSuccess();
            return;
        }

        // A null callback is stored as well, because HashSet accepts null. Every notification loop
        // skips null entries.
        this.initCallbacks.add(frontEndInitCallback);

        if (this.initializing.get())
        {
            return;
        }

        this.initializing.set(true);

        CalvitiaCoreWorker.setup(this.context);

        // Any earlier binding is torn down first because the bind step below runs only while
        // serviceBound is false. This covers, for example, an earlier attempt whose bind was
        // accepted but that never reported success.
        unbindService(context);

        final Context context = this.context;

        // This is the only callback handed to the service. It updates the flags and then relays
        // each outcome to all queued front-end callbacks.
        final CoreApi.CoreInitCallback internalCallback = new CoreApi.CoreInitCallback() {
            @Override
            public final void onSuccess()
            {
                // The flags change before the loop runs. A callback that calls initialize again
                // from inside onSuccess therefore takes the early return and is not added to the
                // set while the set is being iterated.
                CalvitiaCoreApi.this.initialized.set(true);
                CalvitiaCoreApi.this.initializing.set(false);

                // The launch count rises once per successful initialization, however many callers
                // were waiting on it.
                SdkLaunchCounter.getInstance(CalvitiaCoreApi.this.context).incrementAndGet();

                for(CoreApi.CoreInitCallback next : CalvitiaCoreApi.this.initCallbacks)
                {
                    if (next != null)
                        next.onSuccess();
                }

                // Clearing the set stops a later attempt's outcome from reaching callers that
                // already received success.
                CalvitiaCoreApi.this.initCallbacks.clear();
            }

            @Override
            public final void onFailure(SdkError sdkError)
            {
                // A licence check still in progress is not an end state. initializing stays true
                // and the set is not cleared, so later initialize calls keep queuing. The
                // listeners only receive a CHECK_LICENCE message carrying the localized progress
                // text.
                if (sdkError.isAwaitingLicenceVerification())
                {
                    // Send out the message to all the listeners that the licence message is being verified.
                    for (CoreApi.CoreInitCallback next : CalvitiaCoreApi.this.initCallbacks)
                    {
                        if (next != null)
                            next.onMessage(MessageType.CHECK_LICENCE, getAppContext()
                                    .getResources().getString(R.string.licence_verification_in_progress));
                    }
                    return;
                }

                // Clearing initializing lets the next initialize call start a new bind instead of
                // queuing behind this failed one.
                CalvitiaCoreApi.this.initializing.set(false);

                // The caller's callback was added to the set earlier, so this branch fires only if
                // the set no longer holds it, for example after onDestroy cleared it. In the
                // normal case the loop below notifies it, and the caller is not told twice.
                if (frontEndInitCallback != null && !CalvitiaCoreApi.this.initCallbacks.contains(frontEndInitCallback))
                    frontEndInitCallback.onFailure(sdkError);

                for(CoreApi.CoreInitCallback next : CalvitiaCoreApi.this.initCallbacks)
                {
                    if (next != null)
                        next.onFailure(sdkError);
                }
            }

            @Override
            public final void onMessage(MessageType messageType, String message) {
                // Progress messages go to every queued callback and leave the queue unchanged.
                for(CoreApi.CoreInitCallback next : CalvitiaCoreApi.this.initCallbacks)
                {
                    if (next != null)
                        next.onMessage(messageType, message);
                }
            }
        };

        // After unbindService, serviceBound is normally false here. If it is still set, no bind
        // starts and initializing stays true, so later calls only queue.
        if (context != null && !this.serviceBound.get())
        {
            // A null detail argument is replaced before binding, so the service always receives a
            // non-null CalvitiaCoreDetail.
            if (calvitiaCoreDetail == null)
            {
                // Without caller-supplied details, defaults are built from the application context
                // and also stored globally through CalvitiaCoreDetail.set.
                calvitiaCoreDetail = new CalvitiaCoreDetail.Builder(context.getApplicationContext()).build();
                CalvitiaCoreDetail.set(calvitiaCoreDetail);
            }

            // calvitiaCoreDetail may be reassigned above, so the anonymous connection cannot
            // capture it. This final copy is what the connection passes to init.
            final CalvitiaCoreDetail coreDetail = calvitiaCoreDetail;

            // A fresh Intent is built for each attempt and stored so unbindService can stop the
            // same service later.
            this.serviceIntent = new Intent(context, this.serviceClass);

            this.serviceConnection = new ServiceConnection()
            {
                @Override
                public final void onServiceConnected(ComponentName name, IBinder service)
                {
                    // Android delivers onServiceConnected on the main thread, so the cast and the
                    // init call below run there.
                    CalvitiaForegroundService.CalvitiaForegroundServiceBinder calvitiaForegroundServiceBinder = (CalvitiaForegroundService.CalvitiaForegroundServiceBinder) service;
                    mCalvitiaForegroundService = calvitiaForegroundServiceBinder.getCalvitiaForegroundService();

                    if(mCalvitiaForegroundService != null)
                    {
                        Logger.d( "onServiceConnected on thread: " + Thread.currentThread().getName());
                        // The outcome of initialization arrives later through internalCallback.
                        // initialize itself has already returned by then.
                        mCalvitiaForegroundService.init(context, internalCallback, coreDetail);
                    }
                    else
                    {
                        Logger.wtf("onServiceConnected: mCalvitiaForegroundService was null");

                        if (internalCallback != null)
                        {
                            // A binder that yields no service ends the attempt as INVALID_STATE.
                            // This clears initializing and notifies the queued callbacks.
                            internalCallback.onFailure(new SdkError(SdkError.ErrorCodes.INVALID_STATE, "Foreground service not enabled"));
                        }
                    }
                }

                @Override
                public final void onServiceDisconnected(ComponentName name)
                {
                    // Only the service reference is cleared; serviceBound stays true. Calls then
                    // fail inside getCalvitiaPrivateApi until initialize or onDestroy rebinds or
                    // unbinds.
                    mCalvitiaForegroundService = null;
                }

                @Override
                public final void onBindingDied(ComponentName name)
                {
                }

                @Override
                public final void onNullBinding(ComponentName name)
                {
                }
            };

            Logger.d("bindCalvitiaForegroundService on thread: " + Thread.currentThread().getName());
            // BIND_AUTO_CREATE creates the service if it is not running. A false return means the
            // system refused the binding, and onServiceConnected will not follow.
            boolean bindAccepted = context.bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            Logger.v("isForegroundServiceBound:" + bindAccepted);

            if (!bindAccepted)
            {
                // A refused bind fails right away on the calling thread through the same path a
                // service-side failure takes.
                internalCallback.onFailure(new SdkError(SdkError.ErrorCodes.INTERNAL_ERROR, "Could not bind to service"));
            }

            Logger.recordCustomKey("isForegroundServiceBound", String.valueOf(bindAccepted));
            // serviceBound can be true before onServiceConnected delivers the service. In that
            // window getCalvitiaPrivateApi throws because mCalvitiaForegroundService is still null.
            serviceBound.set(bindAccepted);
        }
    }

    /**
     * Does nothing unless both serviceBound and the stored connection are set. It unbinds, then
     * stops the service, and only then clears serviceBound. If either call throws, the exception
     * is swallowed and serviceBound stays true.
     */
    private void unbindService(Context context)
    {
        if (context == null)
            return;

        if (serviceBound.get())
        {
            if (serviceConnection != null)
            {
                try
                {
                    context.unbindService(serviceConnection);
                    context.stopService(serviceIntent);
                    serviceBound.set(false);
                }
                catch (Exception exception) {
                    // Ignore.
                }
            }
            else
                Logger.wtf("unbindForegroundService: mForegroundServiceBound flag was true (ie. bounded) but mForegroundServiceConnection was null. It should not have been null");
        }
        else
        {
            Logger.d("isForegroundServiceBound:" + serviceBound.get());
        }
    }

    /**
     * Both the local flag and the service's own initialization state must be true. Any unbound or
     * half-connected state gives false instead of an exception.
     */
    @Override
    public boolean isInitialized()
    {
        boolean result = false;

        try
        {
            result = (initialized.get() && getCalvitiaPrivateApi().isInitialized());
        }
        catch (CalvitiaServiceNotInitException ignored) {

        }

        return result;
    }

    /**
     * @param versionName - The marketing version of your application.
     * @param versionBuildNumber - The build version of your application.
     */
    public void setMobileAppVersion(final String versionName, final String versionBuildNumber)
    {
        try
        {
            getCalvitiaPrivateApi().setMobileAppVersion(versionName, versionBuildNumber);
        }
        catch (CalvitiaServiceNotInitException ignored)
        {

        }
    }

    /**
     * Reports SDK_SIMULATOR whenever the private API cannot be reached, including the short window
     * after bindService returns and before onServiceConnected arrives.
     */
    public SdkMode getSdkMode()
    {
        SdkMode sdkMode;
        try
        {
            sdkMode = getCalvitiaPrivateApi().getSdkMode();
        }
        catch(CalvitiaServiceNotInitException e)
        {
            sdkMode = SdkMode.SDK_SIMULATOR;
        }

        return sdkMode;
    }

    /**
     * Checks only the service reference, not serviceBound, so it reaches the service whenever a
     * connection has delivered one.
     */
    @Override
    public void onResume()
    {
        if (mCalvitiaForegroundService != null)
        {
            mCalvitiaForegroundService.onResume();
        }
    }

    @Override
    public void onPause()
    {
        if (mCalvitiaForegroundService != null)
        {
            mCalvitiaForegroundService.onPause();
        }
    }

    /**
     * Resets the flags and drops queued callbacks first. Callers waiting on a pending
     * initialization are never notified, and a later initialize starts a new bind. The private API
     * is destroyed while the service is still bound, and unbinding follows the pool shutdown and
     * the authentication teardown.
     */
    @Override
    public void onDestroy()
    {
        this.initialized.set(false);
        this.initializing.set(false);
        this.initCallbacks.clear();

        try
        {
            // The private API is read straight from the service instead of through
            // getCalvitiaPrivateApi, so it is destroyed even if serviceBound was already cleared.
            CalvitiaPrivateApi calvitiaPrivateApi = null;

            if(mCalvitiaForegroundService != null)
            {
                calvitiaPrivateApi = mCalvitiaForegroundService.getCalvitiaPrivateApi();
            }

            if(calvitiaPrivateApi != null)
            {
                calvitiaPrivateApi.onDestroy();
            }
        }
        catch(Exception e)
        {
            // Errors from the service teardown are passed to ErrorHelper, and the remaining
            // cleanup steps still run.
            ErrorHelper.getError(e);
        }

        // shutdownNow interrupts running tasks and discards queued ones, so consumers waiting on
        // downloads, searches or category loads may never be called. Setting the field to null
        // lets getExecutorService build a new pool after a later initialize.
        if (executorService != null && !executorService.isShutdown())
            executorService.shutdownNow();
        executorService = null;

        AuthenticationManager.onDestroy();

        unbindService(this.context);

        CalvitiaCoreWorker.cancel(this.context);

        WebApiClient.getInstance().closeCache();

        // Both calls only ask the runtime to collect and finalize; neither guarantees it happens.
        System.gc();
        System.runFinalization();
    }

    @Override
    public CoreApi.SensorManager sensorManager()
    {
        return sensorManager;
    }

    /**
     * Forwards sensor callbacks and listeners to the private API. A listener added before the
     * service is bound is silently dropped, so registration has to happen after initialization
     * succeeds.
     */
    final class SensorManagerImpl implements CoreApi.SensorManager
    {
        @Override
        public void setMissingSensorsCallback(MissingSensorsCallback callback)
        {
            try
            {
                getCalvitiaPrivateApi().setMissingSensorsCallback(callback);
            }
            catch (CalvitiaServiceNotInitException e)
            {
                // Ignore.
            }
        }

        @Override
        public void addMagnetometerAccuracyListener(MagnetometerAccuracyListener listener)
        {
            try {
                getCalvitiaPrivateApi().addMagnetometerAccuracyListener(listener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeMagnetometerAccuracyListener(MagnetometerAccuracyListener listener)
        {
            try {
                getCalvitiaPrivateApi().removeMagnetometerAccuracyListener(listener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        /**
         * When the service is unavailable this returns kNoError, the same value as a real no-error
         * state.
         */
        @NonNull
        @Override
        public ValidBlueDotErrorType getValidBlueDotStatus()
        {
            ValidBlueDotErrorType validBlueDotErrorType;

            try {
                validBlueDotErrorType = getCalvitiaPrivateApi().getValidBlueDotErrorType();
            } catch (CalvitiaServiceNotInitException e) {
                validBlueDotErrorType = ValidBlueDotErrorType.kNoError; // Ignore.
            }

            return validBlueDotErrorType;
        }

        /**
         * Returns whatever the private API reports, or false when the service cannot be reached,
         * so false alone does not say which happened.
         */
        @Override
        public boolean addValidBlueDotStatusListener(ValidBlueDotCallback callback) {

            boolean result;

            try
            {
                result = getCalvitiaPrivateApi().addValidBlueDotStatusListener(callback);
            }
            catch (CalvitiaServiceNotInitException e)
            {
                result = false; // Ignore.
            }

            return result;
        }

        @Override
        public boolean removeValidBlueDotStatusListener(ValidBlueDotCallback callback)
        {
            boolean result;

            try
            {
                result = getCalvitiaPrivateApi().removeValidBlueDotStatusListener(callback);
            }
            catch (CalvitiaServiceNotInitException e) {
                result = false; // Ignore.
            }

            return result;
        }
    }

    /**
     * Returns the concrete type, so callers get members that the CoreApi interface does not
     * declare.
     */
    public AssistedPositioningImpl assistedPositioning()
    {
        return this.assistedPositioning;
    }

    @Override
    public CoreApi.PropertyManager propertyManager()
    {
        return propertyManager;
    }

    /**
     * Wraps native property information and data in Java objects backed by the MetadataRepository.
     * It caches the map of allowed property infos after the first load and also holds the selected
     * property id and the unload listeners.
     */
    final class PropertyManagerImpl implements CoreApi.PropertyManager
    {
        /**
         * Set by the first getInfos call that reaches the service, even if MapDataManager was
         * missing and the map is empty. After that the stored map is returned without asking the
         * service again, and nothing in this class resets it.
         */
        private final AtomicBoolean infosLoaded = new AtomicBoolean(false);
        /**
         * Returned to callers as it is, so getInfos, getAll and getAllIds all read this one map
         * once it is loaded.
         */
        private Map<Integer, PropertyInfo> infos;
        /**
         * Starts at 0 until setSelectedPropertyId is called. Nothing here checks that the id names
         * a known property.
         */
        private int selectedPropertyId;

        @Nullable
        @Override
        public PropertyInfo getInfo(int propertyId)
        {
            PropertyInfo propertyInfo;
            try
            {
                MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                if(mapDataManager != null)
                {
                    // Reads straight from MapDataManager on every call. Unlike getInfos, the
                    // result is not cached and not limited to the ids that AuthenticationManager
                    // allows.
                    CppPropertyInfo cppPropertyInfo = mapDataManager.getPropertyInfo(propertyId);

                    if(cppPropertyInfo != null)
                    {
                        propertyInfo = new PropertyInfo(getMetadataRepository(), cppPropertyInfo);
                    }
                    else
                    {
                        propertyInfo = null;
                    }
                }
                else
                {
                    propertyInfo = null;
                }
            }
            catch(CalvitiaServiceNotInitException e)
            {
                propertyInfo = null;
            }

            return propertyInfo;
        }

        @NonNull
        @Override
        public Optional<PropertyInfo> getInfoOptional(int propertyId)
        {
            PropertyInfo propertyInfo = getInfo(propertyId);
            return Optional.ofNullable(propertyInfo);
        }

        /**
         * The first successful call filters the native infos against the allowed ids, passes the
         * unfiltered native map to loadPropertiesFromCms, and wraps only the filtered entries. For
         * example, with 5 native properties of which 3 are allowed, callers see 3 entries while
         * the CMS load receives all 5.
         */
        @Override
        public Map<Integer, PropertyInfo> getInfos()
        {
            final boolean propertiesLoaded = infosLoaded.get();

            Map<Integer, PropertyInfo> privacyPropertyInfos;

            if(propertiesLoaded)
            {
                privacyPropertyInfos = infos;
            }
            else
            {
                Map<Integer, PropertyInfo> infosMap = new HashMap<>();

                try
                {
                    MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                    if(mapDataManager != null)
                    {
                        PropertyInfoMap propertyInfoMap = mapDataManager.getPropertyInfos();

                        Map<Integer, CppPropertyInfo> cppPropertyInfoHashMap = filterAllowedProperties(propertyInfoMap);

                        getCalvitiaPrivateApi().loadPropertiesFromCms(propertyInfoMap);

                        // If wrapping hits the unbound-service case it returns an empty map. That
                        // map is still stored and marked as loaded below.
                        infosMap = wrapPropertyInfos(cppPropertyInfoHashMap);
                    }

                    privacyPropertyInfos = infosMap;
                    infos = infosMap;
                    infosLoaded.set(true);
                }
                catch(CalvitiaServiceNotInitException e)
                {
                    // An unreachable service is not marked as loaded, so the next call tries
                    // again.
                    privacyPropertyInfos = new HashMap<>();
                }
            }

            return privacyPropertyInfos;
        }

        /**
         * Applies no filter when AuthenticationManager has no instance or returns null for the
         * allowed ids. An empty allowed collection removes every property. For example, native ids
         * {1, 2, 3} with allowed ids {2} keep only 2, and with no manager they keep all three.
         */
        private Map<Integer, CppPropertyInfo> filterAllowedProperties(final PropertyInfoMap propertyInfoMap)
        {
            Map<Integer, CppPropertyInfo> filteredInfos = new HashMap<>();

            if (propertyInfoMap == null)
            {
                return filteredInfos; // return empty to avoid NPE
            }

            final AuthenticationManager authenticationManager = AuthenticationManager.getNullableInstance();
            final AbstractCollection<Integer> allowedIds;

            if (authenticationManager != null)
            {
                allowedIds = authenticationManager.getAllowedProperties();
            }
            else
            {
                allowedIds = null;
            }

            PropertyInfoMapIterator iterator = propertyInfoMap.getIterator();

            while (iterator.hasNext())
            {
                // This iterator has to be advanced with next before getKey and getValue read the
                // current entry.
                iterator.next();
                final int id = iterator.getKey();
                final CppPropertyInfo info = iterator.getValue();

                // Only add if authManager is unavailable or id is allowed
                if (allowedIds == null || allowedIds.contains(id))
                {
                    filteredInfos.put(id, info);
                }
            }

            // The removed count logged below is total minus kept; 5 native entries with 3 kept
            // logs 2.
            Logger.d("propertyInfoMap.size() " + propertyInfoMap.size());
            Logger.d("filteredInfos.size() " + filteredInfos.size());
            Logger.d("âœ… Removed properties (" + (propertyInfoMap.size() - filteredInfos.size()) + ")");

            return filteredInfos;
        }

        /**
         * Fetches the repository once and shares it among all wrappers. If the service is
         * unavailable, an empty map is returned instead of a partial one.
         */
        private Map<Integer, PropertyInfo> wrapPropertyInfos(Map<Integer, CppPropertyInfo> propertyInfoMap)
        {
            try {
                final MetadataRepository metadataRepository = getMetadataRepository();

                Map<Integer, PropertyInfo> propertyIdAndPropertyMap = new HashMap<>();

                for(Map.Entry<Integer, CppPropertyInfo> entry : propertyInfoMap.entrySet())
                {
                    int propertyId = entry.getKey();
                    CppPropertyInfo cppPropertyInfo = entry.getValue();
                    PropertyInfo propertyInfo = new PropertyInfo(metadataRepository, cppPropertyInfo);
                    propertyIdAndPropertyMap.put(propertyId, propertyInfo);
                }

                return propertyIdAndPropertyMap;
            } catch (CalvitiaServiceNotInitException e) {
                return new HashMap<>();
            }
        }

        @NonNull
        @Override
        public List<PropertyInfo> getAll()
        {
            Map<Integer, PropertyInfo> infosMap =  getInfos();
            Logger.v(String.format("Found %d properties.", infosMap.size()));
            // The list is a new copy in HashMap iteration order, not sorted by id or name.
            return new ArrayList<>(infosMap.values());
        }

        @NonNull
        @Override
        public Set<Integer> getAllIds()
        {
            // Once the infos are loaded this is the key set view of the stored map, so removing
            // from it also removes entries from the cached infos.
            return getInfos().keySet();
        }

        @Override
        public Set<Integer> getCachedPropertyIds()
        {
            // The native id set is copied into a new Java set. It stays empty when the service is
            // unreachable or MapDataManager is missing.
            Set<Integer> propertyIds = new HashSet<>();

            try
            {
                MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                IntHashSet cachedPropertyIds;

                if(mapDataManager != null)
                    cachedPropertyIds = mapDataManager.getCachedPropertyIds();
                else
                    cachedPropertyIds = new IntHashSet();

                IntHashSetIterator iterator = cachedPropertyIds.getIterator();

                while(iterator.hasNext())
                {
                    // Unlike the property info iterator, next here returns the element directly.
                    int cachedPropertyId = iterator.next();

                    propertyIds.add(cachedPropertyId);
                }
            }
            catch (CalvitiaServiceNotInitException ignored) {

            }

            return propertyIds;
        }

        /**
         * Returns -1 when the service is unreachable and 0 when MapDataManager is missing, so the
         * two cases can be told apart. The native size is narrowed to int by the cast.
         */
        @Override
        public int getNumCachedProperties()
        {
            int numCachedProperties;

            try {
                MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                if(mapDataManager != null)
                    numCachedProperties = (int) mapDataManager.getCachedPropertyIds().size();
                else
                    numCachedProperties = 0;
            } catch (CalvitiaServiceNotInitException e) {
                numCachedProperties = -1;
            }


            return numCachedProperties;
        }

        /**
         * Any exception from the lookup, including the unbound-service one from
         * getMetadataRepository, is routed through ErrorHelper and turned into null.
         */
        @Nullable
        @Override
        public Entity getCachedEntity(EntityZone entityZone)
        {
            Entity entity;

            try {
                entity = entityZone.getEntity(getMetadataRepository());
            } catch (Exception e) {
                ErrorHelper.getError(e);
                entity = null;
            }

            return entity;
        }

        /**
         * Tries the lookup on the calling thread first and calls the consumer there if it finds
         * the entity. Otherwise it downloads data and calls the consumer from a pool thread,
         * possibly with null when the download yields nothing.
         */
        @Override
        public void getEntity(EntityZone entityZone, Consumer<Entity> entityConsumer)
        {
            Entity entity;

            entity = getCachedEntity(entityZone);

            if(entity != null)
            {
                entityConsumer.accept(entity);

                return;
            }

            try {
                entity = entityZone.getEntity(getMetadataRepository());
            } catch (Exception e) {
                ErrorHelper.getError(e);
                entity = null;
            }

            if(entity != null)
            {
                entityConsumer.accept(entity);

                return;
            }

            int propertyId = entityZone.getPropertyId();
            int buildingId = entityZone.getBuildingId();

            // A positive building id means the entity is looked up in that building's data;
            // otherwise the whole property is downloaded. For example, building 12 downloads
            // building 12, while building 0 downloads property data for the zone's property id.
            if(buildingId > 0)
            {
                CalvitiaCoreApi.this.buildingManager.downloadAndCache(buildingId, buildingData -> {

                    Entity downloadedEntity;

                    if(buildingData != null)
                        downloadedEntity = buildingData.getEntity(entityZone.getEntityId());
                    else
                        downloadedEntity = null;

                    entityConsumer.accept(downloadedEntity);
                });
            }
            else
            {
                CalvitiaCoreApi.this.propertyManager.downloadAndCache(propertyId, propertyData -> {

                    Entity downloadedEntity;

                    if(propertyData != null)
                        downloadedEntity = propertyData.getEntity(entityZone.getEntityId());
                    else
                        downloadedEntity = null;

                    entityConsumer.accept(downloadedEntity);
                });
            }
        }

        /**
         * Reads only cached data and never downloads. It checks the building cache first and then
         * the property cache. For example, buildingId 0 skips the building step, and an entity
         * missing from a cached building is then looked up in the property's entities.
         */
        @Override
        public Entity getEntity(int propertyId, int buildingId, int floorId, int entityId)
        {
            Entity entity = null;

            if(buildingId > 0)
            {
                BuildingData buildingData = CalvitiaCoreApi.this.buildingManager.getCachedBuildingData(buildingId);

                if(buildingData != null)
                {
                    entity = buildingData.getBuildingEntities().get(entityId);
                }
            }

            if(entity != null)
            {
                return entity;
            }

            if(propertyId > 0)
            {
                PropertyData propertyData = getCached(propertyId);

                if(propertyData != null)
                {
                    entity = propertyData.getPropertyEntities().get(entityId);
                }
            }

            if(entity != null)
            {
                return entity;
            }

            return null;
        }

        /**
         * Waits for the property's native data through deserializePropertyDataAsync and then
         * builds the search entities from the MetadataRepository. The consumer is not called when
         * the repository cannot be reached.
         */
        @Override
        public void searchPoi(int propertyId, PoiFilter poiFilter, final Consumer<List<? extends ISearchable>> searchEntitiesConsumer)
        {
            // The property data must be ready before searching; it is downloaded if not cached.

            Logger.v(String.format("%s %d called", "searchPoi", propertyId));

            PropertyDataDownloadListener propertyDataListener = new PropertyDataDownloadListener()
            {
                @Override
                public void onPropertyDataReady(final CppPropertyData cppPropertyDataUi)
                {
                    try
                    {
                        CompletableFuture<Void> roundTripFuture =
                                getMetadataRepository().loadPropertyAndItsBuildings(propertyId);

                        Map<String, SearchEntity> searchEntityMap =
                                getMetadataRepository().getSearchEntitiesMap(propertyId, roundTripFuture);

                        if (poiFilter != null)
                        {
                            // With a filter, the consumer runs on a pool thread. Without one, it
                            // runs on whatever thread delivered the property data.
                            getExecutorService().execute(() -> filterSearchEntities(searchEntityMap, poiFilter, searchEntitiesConsumer));
                        }
                        else
                        {
                            List<SearchEntity> searchEntities = new ArrayList<>(searchEntityMap.values());
                            searchEntitiesConsumer.accept(searchEntities);
                        }
                    }
                    catch (CalvitiaServiceNotInitException e)
                    {
                        e.printStackTrace();
                    }
                }

                private void filterSearchEntities(Map<String, SearchEntity> searchEntityMap,
                                                  PoiFilter poiFilter, final Consumer<List<? extends ISearchable>> searchEntitiesConsumer)
                {
                    // Null entries are dropped before the filter sees them, so
                    // PoiFilter.includePoi never receives null.
                    List<SearchEntity> searchEntities = searchEntityMap.values()
                            .stream()
                            .filter(Objects::nonNull)
                            .filter(searchEntity -> matchesFilter(poiFilter, searchEntity))
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList());

                    Logger.v(String.format("searchPoi: searchFilteredEntities: %d", searchEntities.size()));

                    searchEntitiesConsumer.accept(searchEntities);
                }

                private boolean matchesFilter(PoiFilter poiFilter, SearchEntity searchEntity)
                {
                    return PoiFilter.includePoi(poiFilter, searchEntity);
                }

                @Override
                public void onPropertyDataProgress(int current, int total)
                {

                }
            };
            propertyManager.deserializePropertyDataAsync(propertyId, propertyDataListener);
        }

        @Override
        public void getCategories(int propertyId, final Consumer<CategoriesResult> categoriesConsumer)
        {
            Logger.v(String.format("%s %d called", "getCategories", propertyId));

            // Loads the root categories on a pool thread and delivers the result from that thread.
            // Nothing is delivered when the service cannot be reached.
            getExecutorService().execute(() -> {
                try {
                    MetadataRepository metadataRepository = getMetadataRepository();
                    List<Category> categories = metadataRepository.getRootCategories(propertyId);
                    Logger.v(String.format("%s called. calling categoriesConsumer. categories.size(): %d", "getCategories", categories.size()));

                    CategoriesResult categoriesResult = new CategoriesResult(categories);
                    categoriesConsumer.accept(categoriesResult);
                } catch (CalvitiaServiceNotInitException ignored) {

                }
            });
        }

        /**
         * Keeps each native callback referenced from Java, keyed by property id, while its request
         * is pending, and removes it when the callback fires. A second request for the same
         * property replaces the first entry.
         */
        private final Map<Integer, NativePropertyDataCallback> pendingPropertyDataCallbacks = new HashMap<>();

        @Override
        public void deserializePropertyDataAsync(final int propertyId, final PropertyDataDownloadListener listener)
        {
            Logger.d(String.format("%s for %d called", "buildingDeserializationListeners", propertyId));

            // Lets only the first of ready or failure reach the listener. Any later notification
            // for the same request is ignored.
            final AtomicBoolean buildingsIsCompleted = new AtomicBoolean();

            NativePropertyDataCallback propertyDataCallback = new NativePropertyDataCallback()
            {
                @Override
                public void onPropertyDataReady(CppPropertyData cppPropertyDataUi)
                {
                    boolean callbackInvoked = buildingsIsCompleted.get();
                    if(callbackInvoked)
                    {
                        return;
                    }
                    buildingsIsCompleted.set(true);

                    listener.onPropertyDataReady(cppPropertyDataUi);

                    pendingPropertyDataCallbacks.remove(propertyId);
                }

                @Override
                public void onPropertyDataFailure(final int errorType, String errorMessage)
                {
                    Logger.e(String.format(Locale.ENGLISH, "%s failed with errorCode: %d", "buildingDeserializationListeners", errorType));

                    boolean callbackInvoked = buildingsIsCompleted.get();
                    if(callbackInvoked)
                    {
                        return;
                    }

                    buildingsIsCompleted.set(true);

                    // A failure reaches the listener as onPropertyDataReady with null, so
                    // listeners must accept null data.
                    listener.onPropertyDataReady(null);

                    pendingPropertyDataCallbacks.remove(propertyId);
                }
            };

            // The callback is registered before the native request because the request may call
            // back right away. The remove inside the callback then finds the entry.
            pendingPropertyDataCallbacks.put(propertyId, propertyDataCallback);

            try
            {
                MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                // When MapDataManager is missing or the service is unbound, no request is made and
                // the listener is never notified.
                if(mapDataManager != null)
                    mapDataManager.getOrDownloadPropertyDataAsync(propertyId, propertyDataCallback);
            }
            catch(CalvitiaServiceNotInitException ignored) {
            }
        }

        /**
         * Wraps only data already held in the native cache and returns null instead of starting a
         * download.
         */
        @Nullable
        @Override
        public PropertyData getCached(int propertyId)
        {
            PropertyData propertyData;

            try {
                MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                if(mapDataManager != null)
                {
                    CppPropertyData cppPropertyData = mapDataManager.getCachedPropertyData(propertyId);
                    if(cppPropertyData != null)
                    {
                        propertyData = new PropertyData(getMetadataRepository(), cppPropertyData);
                    }
                    else
                    {
                        propertyData = null;
                    }
                }
                else
                {
                    propertyData = null;
                }
            }
            catch(CalvitiaServiceNotInitException e)
            {
                propertyData = null;
            }

            return propertyData;
        }

        @Override
        public void downloadAndCache(int propertyId, Consumer<PropertyData> propertyConsumer)
        {
            // getOrDownloadPropertyData is called on a pool thread, not on the caller's thread.
            // The consumer receives null when MapDataManager is missing and is not called at all
            // when the service is unreachable.
            getExecutorService().execute(() -> {
                try {
                    PropertyData propertyData;

                    MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                    if(mapDataManager != null)
                    {
                        CppPropertyData cppPropertyData = mapDataManager.getOrDownloadPropertyData(propertyId);
                        propertyData = new PropertyData(getMetadataRepository(), cppPropertyData);
                    }
                    else
                    {
                        propertyData = null;
                    }

                    propertyConsumer.accept(propertyData);
                } catch (CalvitiaServiceNotInitException ignored) {

                }
            });
        }

        /**
         * Unloads first, then has the download manager delete the property, removes each of its
         * buildings' rows, and finally removes the property row. The building ids come from
         * getInfo, so buildings are skipped when no property info is available. Deletion goes
         * ahead even when unload returned early because the user is inside the property.
         */
        @Override
        public void delete(int propertyId)
        {
            unload(propertyId);

            try {
                getCalvitiaPrivateApi().getPropertyDownloadManager().delete(propertyId);

                PropertyInfo propertyInfo = getInfo(propertyId);

                if(propertyInfo != null)
                {
                    BuildingInfoMapIterator iterator = propertyInfo.getBuildingInfoMap().getIterator();

                    while(iterator.hasNext())
                    {
                        iterator.next();
                        int buildingId = iterator.getKey();

                        BuildingDataTable.getInstance().deleteBuildingData(buildingId);
                    }
                }


                PropertyDataTable.getInstance().deletePropertyData(propertyId);
            } catch (CalvitiaServiceNotInitException ignored) {

            }
        }

        /**
         * Does nothing when the user's current zone lies in this property. For example, a user in
         * property 7 makes unload(7) return at once, while unload(9) unloads each building of 9
         * and then 9 itself.
         */
        @Override
        public void unload(int propertyId)
        {
            IZone locationManagerCurrentUserZone = CalvitiaCoreApi.this.locationManager.getCurrentUserZone();
            if (locationManagerCurrentUserZone != null)
            {
                int currentPropertyId = locationManagerCurrentUserZone.getPropertyId();
                if (propertyId == currentPropertyId)
                {
                    Logger.v(String.format("unloadPropertyData was called for %d, but exiting unload because user is already in it", currentPropertyId));
                    return;
                }
            }

            PropertyInfo propertyInfo = getInfo(propertyId);

            try {
                MapDataManager mapDataManager = getCalvitiaPrivateApi().getMapDataManager();

                if(mapDataManager != null)
                {
                    if(propertyInfo != null)
                    {
                        BuildingInfoMapIterator iterator = propertyInfo.getBuildingInfoMap()
                                .getIterator();

                        while(iterator.hasNext())
                        {
                            iterator.next();
                            int buildingId = iterator.getKey();
                            mapDataManager.unloadBuildingData(buildingId);
                        }
                    }
                    mapDataManager.unloadPropertyData(propertyId);
                }

                // Listeners are called on the caller's thread. They still run when MapDataManager
                // is missing, but not when the service is unreachable.
                this.propertyDataListeners.forEach(propertyDataListener -> propertyDataListener.onUnloadPropertyData(propertyId));
            }
            catch (CalvitiaServiceNotInitException ignored) {
            }
        }

        /**
         * A plain list, so a listener added twice is notified twice. removePropertyDataListener
         * drops only its first occurrence.
         */
        private final List<PropertyDataListener> propertyDataListeners = new ArrayList<>();

        @Override
        public void addPropertyDataListener(final PropertyDataListener listener)
        {
            if (listener != null) {
                this.propertyDataListeners.add(listener);
            }
        }

        @Override
        public void removePropertyDataListener(final PropertyDataListener listener)
        {
            this.propertyDataListeners.remove(listener);
        }

        /**
         * Adds the listener to the download manager on every call before queueing the id. When the
         * service cannot be reached, the listener's onFail receives the exception at once on the
         * calling thread.
         */
        @Override
        public void startDownload(int propertyId, PropertyDownloadManager.Listener listener)
        {
            try {

                PropertyDownloadManager propertyDownloadManager
                        = getCalvitiaPrivateApi().getPropertyDownloadManager();

                propertyDownloadManager.addListener(listener);

                propertyDownloadManager.enqueue(propertyId);
            } catch (CalvitiaServiceNotInitException e) {

                listener.onFail(propertyId, e);
            }
        }

        @Override
        public void stopDownload(int propertyId)
        {
            try
            {
                PropertyDownloadManager propertyDownloadManager =
                        getCalvitiaPrivateApi().getPropertyDownloadManager();

                propertyDownloadManager.cancel(propertyId);
            }
            catch (CalvitiaServiceNotInitException e)
            {
                // Ignore.
            }
        }

        @Override
        public DownloadStatus getDownloadStatus(int propertyId)
        {
            DownloadStatus downloadStatus;

            try
            {
                PropertyDownloadManager propertyDownloadManager =
                        getCalvitiaPrivateApi().getPropertyDownloadManager();

                downloadStatus = propertyDownloadManager.getPropertyDownloadStatus(propertyId);
            }
            catch (CalvitiaServiceNotInitException e)
            {
                // UNKNOWN is reported whenever the download manager cannot be reached.
                downloadStatus = new DownloadStatus(DownloadStatus.UNKNOWN);
            }

            return downloadStatus;
        }

        /**
         * Runs on the calling thread and hands over the entities sorted by SearchEntity's natural
         * ordering. Unlike searchPoi, it does not wait for native property data first.
         */
        @Override
        public void getSearchEntityListByPropertyId(final int propertyId, final Consumer<List<SearchEntity>> consumer)
        {
            Logger.v(String.format(Locale.ENGLISH, "getSearchEntityListByPropertyId for %d called", propertyId));

            try
            {
                CalvitiaPrivateApi calvitiaPrivateApi = getCalvitiaPrivateApi();

                Logger.v(String.format(Locale.ENGLISH, "getSearchEntityListByPropertyId came here with propertyId %d", propertyId));

                MetadataRepository metadataRepository = calvitiaPrivateApi.getMetadataRepository();

                CompletableFuture<Void> roundTripFuture =
                        metadataRepository.loadPropertyAndItsBuildings(propertyId);

                Map<String, SearchEntity> searchEntityMap =
                        metadataRepository.getSearchEntitiesMap(propertyId, roundTripFuture);

                List<SearchEntity> searchEntities = new ArrayList<>(searchEntityMap.values());

                Collections.sort(searchEntities);

                consumer.accept(searchEntities);
            }
            catch (CalvitiaServiceNotInitException ignored) {

            }
        }

        @Override
        public void findEntityByName(String entityName, final int propertyId, final Consumer<List<SearchEntity>> consumer)
        {
            Logger.v(String.format(Locale.ENGLISH, "findEntityByName %s for property id %d called", entityName, propertyId));

            Consumer<List<SearchEntity>> listConsumer = new Consumer<List<SearchEntity>>()
            {
                @Override
                public void accept(List<SearchEntity> searchEntities)
                {
                    // The searchables passed in are all SearchEntity objects, which is what allows
                    // the cast back. An empty name returns the sorted list unchanged.
                    List<SearchEntity> searchEntityList = utilities().filterAndSortSearchables(entityName, searchEntities)
                            .stream()
                            .map(searchEntity -> (SearchEntity) searchEntity)
                            .collect(Collectors.toList());

                    consumer.accept(searchEntityList);
                }
            };
            getSearchEntityListByPropertyId(propertyId, listConsumer);
        }

        @Override
        public int getSelectedProperty()
        {
            // Returns 0 if no property has been selected yet.
            return selectedPropertyId;
        }

        @Override
        public void setSelectedPropertyId(int propertyId) {
            this.selectedPropertyId = propertyId;
        }

    }

    @Override
    public CoreApi.BuildingManager buildingManager()
    {
        return buildingManager;
    }

    /**
     * Wraps native building data and info for one building id, reading cached data or downloading
     * it on the shared pool.
     */
    final class BuildingManagerImpl implements CoreApi.BuildingManager
    {
        @Nullable
        @Override
        public BuildingData getCachedBuildingData(int buildingId)
        {
            BuildingData buildingData;

            try {
                if(getCalvitiaPrivateApi().getMapDataManager() != null)
                {
                    CppBuildingData cppBuildingData = getCalvitiaPrivateApi()
                            .getMapDataManager()
                            .getCachedBuildingDataUi(buildingId);

                    if(cppBuildingData != null)
                    {
                        buildingData = new BuildingData(getMetadataRepository(), cppBuildingData);
                    }
                    else
                    {
                        buildingData = null;
                    }
                }
                else
                {
                    buildingData = null;
                }

            } catch (CalvitiaServiceNotInitException e) {

                buildingData = null;
            }

            return buildingData;
        }

        @Override
        public void downloadAndCache(int buildingId, Consumer<BuildingData> buildingDataConsumer)
        {
            // Unlike the property version, the consumer is always called, with null when the
            // service is unreachable, MapDataManager is missing, or the download yields no data.
            getExecutorService().execute(() -> {
                BuildingData buildingData = null;

                try {
                    if(getCalvitiaPrivateApi().getMapDataManager() != null)
                    {
                        CppBuildingData cppBuildingData = getCalvitiaPrivateApi()
                                .getMapDataManager()
                                .getOrDownloadBuildingDataUi(buildingId);

                        if(cppBuildingData != null)
                        {
                            buildingData = new BuildingData(getMetadataRepository(), cppBuildingData);
                        }
                    }
                } catch (CalvitiaServiceNotInitException ignored) {

                }

                buildingDataConsumer.accept(buildingData);
            });
        }

        /**
         * A cached hit calls the consumer on the calling thread; a miss calls it later from a pool
         * thread.
         */
        @Override
        public void getBuildingData(final int buildingId, final Consumer<BuildingData> buildingDataConsumer)
        {
            BuildingData buildingData = getCachedBuildingData(buildingId);

            if(buildingData == null)
            {
                downloadAndCache(buildingId, buildingDataConsumer);
            }
            else
                buildingDataConsumer.accept(buildingData);
        }

        /**
         * Returns null for an unreachable service, a missing MapDataManager or an unknown building
         * id alike.
         */
        @Override
        public BuildingInfo getBuildingInfo(int buildingId)
        {
            try
            {
                if(getCalvitiaPrivateApi().getMapDataManager() != null)
                {
                    CppBuildingInfo cppBuildingInfo = getCalvitiaPrivateApi()
                            .getMapDataManager()
                            .getBuildingInfo(buildingId);

                    if (cppBuildingInfo != null)
                    {
                        return new BuildingInfo(getMetadataRepository(), cppBuildingInfo);
                    }
                }
            }
            catch (CalvitiaServiceNotInitException ignored)
            {
            }

            return null;
        }
    }

    @Override
    public CoreApi.LocationManager locationManager()
    {
        return locationManager;
    }

    /**
     * Forwards position, bearing and visibility listeners to the private API and answers zone and
     * nearby queries from the last known position.
     */
    final class LocationManagerImpl implements CoreApi.LocationManager
    {
        @Override
        public boolean getLastPositionVisibility()
        {
            boolean result;

            try
            {
                result = getCalvitiaPrivateApi().getLastPositionVisibility();
            }
            catch (CalvitiaServiceNotInitException e)
            {
                result = false;
            }

            return result;
        }

        @Override
        public void addNearbyPropertyChangeListener(NearbyPropertiesChangedListener nearbyPropertiesChangedListener)
        {
            try {
                getCalvitiaPrivateApi().addNearbyPropertyChangeListener(nearbyPropertiesChangedListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeNearbyPropertyChangeListener(NearbyPropertiesChangedListener nearbyPropertiesChangedListener)
        {
            try {
                getCalvitiaPrivateApi().removeNearbyPropertyChangeListener(nearbyPropertiesChangedListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void addPositionChangeListener(PositionChangeListener positionChangeListener)
        {
            try
            {
                getCalvitiaPrivateApi().addPositionListener(positionChangeListener);
            }
            catch (CalvitiaServiceNotInitException ignored) {

            }
        }

        @Override
        public void removePositionChangeListener(PositionChangeListener positionChangeListener)
        {
            try
            {
                getCalvitiaPrivateApi().removePositionListener(positionChangeListener);
            }
            catch (CalvitiaServiceNotInitException ignored) {

            }
        }

        @Nullable
        @Override
        public Position getLastKnownPosition()
        {
            Position position;

            try {
                position = getCalvitiaPrivateApi().getLastPosition();
            } catch (CalvitiaServiceNotInitException e) {
                position = null;
            }

            return position;
        }

        @Override
        public void addPositionAnimationListener(PositionAnimationListener positionAnimationListener)
        {
            try {
                getCalvitiaPrivateApi().addPositionAnimationListener(positionAnimationListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removePositionAnimationListener(PositionAnimationListener positionAnimationListener)
        {
            try {
                getCalvitiaPrivateApi().removePositionAnimationListener(positionAnimationListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void addPositionVisibilityChange(PositionVisibilityListener positionVisibilityListener)
        {
            try {
                getCalvitiaPrivateApi().addPositionVisibilityListener(positionVisibilityListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removePositionVisibilityChange(PositionVisibilityListener positionVisibilityListener)
        {
            try {
                getCalvitiaPrivateApi().removePositionVisibilityListener(positionVisibilityListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void addBearingChangeListener(BearingChangeListener listener)
        {
            try {
                getCalvitiaPrivateApi().addBearingChangeListener(listener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeBearingChangeListener(BearingChangeListener listener)
        {
            try {
                getCalvitiaPrivateApi().removeBearingChangeListener(listener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Nullable
        @Override
        public Float getLastKnownBearing()
        {
            Float lastBearing;

            try {
                lastBearing = getCalvitiaPrivateApi().getLastBearing();
            } catch (CalvitiaServiceNotInitException e) {
                lastBearing = null;
            }

            return lastBearing;
        }

        /**
         * Passes on only the first location seen for a given flag; later calls with the same flag
         * are ignored.
         */
        private static void notifyLocationOnce(final AtomicBoolean isLocationForwarded, final FusedGpsLocationManager.Listener listener, final Location location)
        {
            if (!isLocationForwarded.get()){
                listener.onNewLocation(location);
                isLocationForwarded.set(true);
            }
        }

        /**
         * Reflects only whether a position has been received, not whether initialize has
         * completed.
         */
        @Override
        public boolean hasInit()
        {
            return (getLastKnownPosition() != null);
        }

        /**
         * The last known position serves as the user's zone, so this is null before the first fix
         * or while the service is unreachable. PropertyManagerImpl.unload relies on it to protect
         * the current property.
         */
        @Override
        public IZone getCurrentUserZone()
        {
            return getLastKnownPosition();
        }

        @NonNull
        @Override
        public Set<Integer> getNearbyProperties()
        {
            Set<Integer> properties;

            try
            {
                properties = getCalvitiaPrivateApi().getNearbyPropertyIds();
            }
            catch (CalvitiaServiceNotInitException e)
            {
                properties = new HashSet<>();
            }

            return properties;
        }

        @Override
        public void getNearByEntities(final Consumer<List<EntityZoneDistance>> consumer)
        {
            // Results go back to the calling thread's looper. Threads without a looper, such as
            // pool threads, get them on the main thread instead.
            Handler handler = Looper.myLooper() != null
                    ? new Handler(Looper.myLooper())
                    : new Handler(Looper.getMainLooper());
            final IZone zone = CalvitiaCoreApi.this.locationManager.getCurrentUserZone();

            if (zone == null)
            {
                // With no known zone, the consumer is called at once on the calling thread, with
                // no handler post.
                consumer.accept(new ArrayList<>());
                return;
            }

            // The building id is read before the task is queued, so a position change while
            // waiting does not change which building is queried.
            final int buildingId = zone.getBuildingId();

            getExecutorService().execute( () -> {
                loadNearbyEntities(buildingId, handler, consumer);
            });
        }

        /**
         * Runs on a pool thread. A null handler or consumer ends the call without any callback. A
         * null entity list is delivered as an empty list, and each native entry is wrapped in an
         * EntityZoneDistance.
         */
        private void loadNearbyEntities(final int buildingId, final Handler handler, final Consumer<List<EntityZoneDistance>> consumer)
        {
            SelectNearbyEntityList complete = CalvitiaCoreApi.this.assistedPositioning.getSelectNearbyEntityList(buildingId);

            if (handler == null || consumer == null)
            {
                return;
            }

            if (complete == null)
            {
                handler.post(()-> acceptEmptyList(consumer));
                return;
            }

            final List<EntityZoneDistance> entityList = complete.getEntityZoneDistances()
                    .stream()
                    .map(EntityZoneDistance::new)
                    .collect(Collectors.toList());

            handler.post(()-> acceptList(consumer, entityList));
        }

        private static void acceptEmptyList(Consumer<List<EntityZoneDistance>> consumer)
        {
            consumer.accept(new ArrayList<>());
        }

        private static void acceptList(final Consumer<List<EntityZoneDistance>> consumer, final List<EntityZoneDistance> list)
        {
            consumer.accept(list);
        }

        @Override
        public void getQuickRoughEstimate(Context context, FusedGpsLocationManager.Listener listener)
        {
            try
            {
                // A fresh flag for each request means the listener gets at most one location, even
                // if the one-shot request reports more than once.
                AtomicBoolean isLocationForwarded = new AtomicBoolean(false);

                getCalvitiaPrivateApi().getLocationOneShot(context, location -> {
                    notifyLocationOnce(isLocationForwarded, listener, location);
                }, false);
            }
            catch (CalvitiaServiceNotInitException ignored)
            {

            }
        }
    }

    @Override
    public CoreApi.MarketingManager marketingManager()
    {
        return marketingManager;
    }

    /**
     * Forwards marketing event callbacks; registrations made before the service is bound are
     * dropped.
     */
    final class MarketingManagerImpl implements CoreApi.MarketingManager
    {
        @Override
        public void addMarketingEventListener(MarketingEventCallback marketingEventCallback)
        {
            try {
                getCalvitiaPrivateApi().registerMarketingEventCallback(marketingEventCallback);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeMarketingEventListener(MarketingEventCallback marketingEventCallback)
        {
            try {
                getCalvitiaPrivateApi().unregisterMarketingEventCallback(marketingEventCallback);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }
    }

    @Override
    public CoreApi.Config config()
    {
        return config;
    }

    @Override
    public RoutingManager routingManager() {
        return this.routingManager;
    }

    @Override
    public CalvitiaAnalyticsApi analyticsManager() {
        return CalvitiaAnalyticsApi.getInstance();
    }

    @Override
    public LicenceManager licenceManager()
    {
        return this.licenceManager;
    }

    /**
     * Keeps the language code locally with a default of "en". It is not passed to the service
     * here, and any value, including null, is stored as given.
     */
    final class ConfigImpl implements CoreApi.Config
    {
        private String languageCode = "en";

        @Nullable
        @Override
        public DeviceInfo getDeviceInfo(final Context context)
        {
            return DeviceInfoUtils.getDeviceInfo(context);
        }

        @Override
        public void setLanguageCode(String languageCode)
        {
            this.languageCode = languageCode;
        }

        @Override
        public String getLanguageCode()
        {
            return this.languageCode;
        }
    }

    /**
     * Start, stop and route requests first check the routing permission through
     * SdkPermissionsWrapper. Distance and time estimates are not gated by it.
     */
    final class RoutingManagerImpl implements CoreApi.RoutingManager
    {

        @Override
        public void startNavigation(Route route, RoutingStatusCallback routingStatusCallback)
        {
            final SdkPermissionsWrapper sdkPermissions = SdkPermissionsWrapper.getInstance(context);
            // Without routing permission, navigation start and stop return without any callback.
            if (!sdkPermissions.isRouting())
            {
                return;
            }

            try
            {
                getCalvitiaPrivateApi().startNavigationMode(route, routingStatusCallback);
            }
            catch (CalvitiaServiceNotInitException e)
            {

            }
        }

        @Override
        public void stopNavigation()
        {
            final SdkPermissionsWrapper sdkPermissions = SdkPermissionsWrapper.getInstance(context);
            if (!sdkPermissions.isRouting())
            {
                return;
            }

            try
            {
                getCalvitiaPrivateApi().stopNavigationMode();
            }
            catch (CalvitiaServiceNotInitException e)
            {

            }
        }

        @Override
        public void requestRouting(final RouteRequest routeRequest,
                                   final RoutingRequestCallback routingRequestCallback)
        {
            final SdkPermissionsWrapper sdkPermissions = SdkPermissionsWrapper.getInstance(context);
            if (!sdkPermissions.isRouting())
            {
                Logger.wtf("requestRouting: isRoutingPermission SDKPermissions.isRouting() was false");
                // Unlike start and stop, a route request without permission is answered through
                // the callback with NO_ROUTING_PERMISSIONS and a null second argument.
                routingRequestCallback.onError(CppRouteResponse.SDKErrorType.NO_ROUTING_PERMISSIONS, null);
                return;
            }

            // When the service cannot be reached, the routing callback is never called.
            try {
                getCalvitiaPrivateApi().requestRoute(routeRequest, routingRequestCallback);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void getDistanceTimeEstimate(IMercatorZone mercatorZone, RouteOptions routeOptions, Consumer<DistanceTime> distanceTimeConsumer)
        {
            try {
                getCalvitiaPrivateApi().requestEstimateToZone(mercatorZone, routeOptions, distanceTimeConsumer);
            } catch (CalvitiaServiceNotInitException e) {

                // Each estimate overload passes null to its consumer when the service is
                // unreachable, so consumers must handle null.
                distanceTimeConsumer.accept(null);
            }
        }

        @Override
        public void getDistanceTimeEstimate(IMercatorZone mercatorZone1, IMercatorZone mercatorZone2, RouteOptions routeOptions, Consumer<DistanceTime> distanceTimeConsumer)
        {
            try {
                getCalvitiaPrivateApi().requestEstimateBetweenZones(mercatorZone1, mercatorZone2, routeOptions, distanceTimeConsumer);
            } catch (CalvitiaServiceNotInitException e) {

                distanceTimeConsumer.accept(null);
            }
        }

        @Override
        public void getDistanceTimeEstimate(SearchEntity destination, RouteOptions routeOptions, Consumer<DistanceTime> distanceTimeConsumer)
        {
            // A null destination is answered with null at once, before it is turned into a
            // Waypoint.
            if (destination == null) {
                distanceTimeConsumer.accept(null);
                return;
            }

            Waypoint waypoint = WaypointHelper.from(destination);

            try {
                getCalvitiaPrivateApi().requestEstimateToWaypoint(waypoint, routeOptions, distanceTimeConsumer);
            } catch (CalvitiaServiceNotInitException e) {

                distanceTimeConsumer.accept(null);
            }
        }
    }

    /**
     * Reads licence details from the private API. The getters marked non-null fall back to an
     * empty string instead of null.
     */
    final class LicenceManagerImpl implements CoreApi.LicenceManager
    {
        @Nullable
        @Override
        public LicenceStatus getLicenceStatus()
        {
            LicenceStatus licenceStatus;

            try
            {
                licenceStatus = getCalvitiaPrivateApi().getLicenceStatus();
            }
            catch (CalvitiaServiceNotInitException e)
            {
                licenceStatus = null;
            }

            return licenceStatus;
        }

        @NonNull
        @Override
        public String getLicenceStatusCode(LicenceStatus licenceStatus)
        {
            String code;
            try
            {
                code = getCalvitiaPrivateApi().getLicenceStatusCode(licenceStatus);
            }
            catch (CalvitiaServiceNotInitException e)
            {
                code = "";
            }

            return code;
        }

        @NonNull
        @Override
        public String getLicenceId()
        {
            String licenceId;
            try
            {
                licenceId = getCalvitiaPrivateApi().getLicenceId();
            }
            catch (CalvitiaServiceNotInitException e)
            {
                licenceId = "";
            }

            return licenceId;
        }
    }

    @Override
    public CoreApi.Utilities utilities()
    {
        return utilities;
    }

    /**
     * Geometry, distance, timing and search-filtering helpers backed by the private API.
     */
    final class UtilitiesImpl implements CoreApi.Utilities
    {
        @NonNull
        @Override
        public List<? extends ISearchable> filterAndSortSearchables(String searchTerm, List<? extends ISearchable> searchables)
        {
            List<? extends ISearchable> filteredList;

            try
            {
                // TextUtils.isEmpty is also true for null, so a null or empty term returns the
                // same list instance without needing the service. For example, an empty term with
                // 10 entries returns those 10 even while unbound.
                if(TextUtils.isEmpty(searchTerm))
                {
                    filteredList = searchables;
                }
                else
                {
                    // Throws when the foreground service is not bound.
                    getCalvitiaPrivateApi();
                    // With a non-empty term, an unreachable service yields an empty list even
                    // though the filtering itself is done by a static method.
                    filteredList = CalvitiaPrivateApi.filterSearchables(searchTerm, searchables);
                }
            }
            catch(CalvitiaServiceNotInitException e)
            {
                filteredList = new ArrayList<>();
            }

            return filteredList;
        }

        @Override
        public boolean isPointInPolygon(IPoint mercator, MercatorVector vertices)
        {
            boolean result;

            try
            {
                result = getCalvitiaPrivateApi().isPointInPolygon(mercator, vertices);
            }
            catch(CalvitiaServiceNotInitException e)
            {
                result = false;
            }

            return result;
        }

        @Nullable
        @Override
        public IZone findPropertyAndBuilding(IPoint mercator)
        {
            IZone findBuilding;

            try {
                findBuilding = getCalvitiaPrivateApi().findPropertyAndBuilding(mercator);
            } catch (CalvitiaServiceNotInitException e) {
                findBuilding = null;
            }

            return findBuilding;
        }

        @Override
        public boolean isPointWithinFloorBoundary(IPoint mercator, int floorId)
        {
            boolean result;

            try {
                result = getCalvitiaPrivateApi().isPointWithinFloorBoundary(mercator, floorId);
            } catch (CalvitiaServiceNotInitException e) {
                result = false;
            }

            return result;
        }

        /**
         * Both distance overloads and the polygon distance return -1 when the service cannot be
         * reached, a value no real distance takes.
         */
        @Override
        public double getDistance(IMercator mercator1, IMercator mercator2) {
            double level;

            try {
                level = getCalvitiaPrivateApi().getDistance(mercator1, mercator2);
            } catch (CalvitiaServiceNotInitException e) {
                level = -1;
            }

            return level;
        }

        @Override
        public double getDistance(LatLng latLng1, LatLng latLng2) {
            double level;

            try {
                level = getCalvitiaPrivateApi().getDistance(latLng1, latLng2);
            } catch (CalvitiaServiceNotInitException e) {
                level = -1;
            }

            return level;
        }

        @Override
        public double getDistFromPointToPolygon(IPoint mercator, MercatorVector vertices)
        {
            double level;

            try {
                level = getCalvitiaPrivateApi().getDistanceFromPointToPolygon(mercator, vertices);
            } catch (CalvitiaServiceNotInitException e) {
                level = -1;
            }

            return level;
        }

        /**
         * Falls back to 0 when the service cannot be reached.
         */
        @Override
        public double getTimestampMs()
        {
            double level;

            try {
                level = getCalvitiaPrivateApi().getTimestampMs();
            } catch (CalvitiaServiceNotInitException e) {
                level = 0;
            }

            return level;
        }
    }

    public CoreApi.CoreGeofences coreGeofences()
    {
        return coreGeofences;
    }

    /**
     * Passes on the private API's boolean results. False is also returned when the service cannot
     * be reached, so false alone does not say which case occurred.
     */
    final class CoreGeofencesImpl implements CoreApi.CoreGeofences
    {
        @Override
        public boolean addGeofence(int propertyId, CppGeofenceTrigger geofence)
        {
            boolean result;
            try
            {
                result = getCalvitiaPrivateApi().addGeofence(propertyId, geofence);
            }
            catch(CalvitiaServiceNotInitException e)
            {
                result = false;
            }

            return result;
        }

        @Override
        public boolean addGeofences(int propertyId, CppGeofenceTriggers geofenceTriggers)
        {
            boolean result;
            try
            {
                result = getCalvitiaPrivateApi().addGeofences(propertyId, geofenceTriggers);
            }
            catch(CalvitiaServiceNotInitException e)
            {
                result = false;
            }

            return result;
        }

        @Override
        public boolean removeGeofence(int propertyId, String geofenceId)
        {
            boolean result;
            try {
                result = getCalvitiaPrivateApi().removeGeofence(propertyId, geofenceId);
            } catch (CalvitiaServiceNotInitException e) {
                result = false;
            }

            return result;
        }

        @Override
        public boolean removeAllGeofences(int propertyId)
        {
            boolean result;
            try
            {
                result = getCalvitiaPrivateApi().removeAllGeofences(propertyId);
            }
            catch(CalvitiaServiceNotInitException e)
            {
                result = false;
            }

            return result;
        }

        @Override
        public boolean setGeofenceCallback(GeofenceCallback geofenceCallback)
        {
            boolean result;

            try {
                result = getCalvitiaPrivateApi().setGeofenceCallback(geofenceCallback);
            } catch (CalvitiaServiceNotInitException e) {
                result = false;
            }

            return result;
        }
    }

    public CoreApi.CoreAlerts coreAlerts()
    {
        return coreAlerts;
    }

    /**
     * Registers alert callbacks and adds or deletes alerts. removeAlert and removeAlerts map to
     * the private API's deleteAlert and deleteAlerts.
     */
    final class CoreAlertsImpl implements CoreApi.CoreAlerts
    {
        @Override
        public void addAlertEventListener(AlertEventCallback alertEventListener)
        {
            try {
                getCalvitiaPrivateApi().registerAlertEventCallback(alertEventListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeAlertEventListener(AlertEventCallback alertEventListener)
        {
            try {
                getCalvitiaPrivateApi().unregisterAlertEventCallback(alertEventListener);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void addAlert(String calvitiaCampaignId) {
            try {
                getCalvitiaPrivateApi().addAlert(calvitiaCampaignId);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeAlert(int propertyId, String eventProgramAssignmentId)
        {
            Logger.v("removeAlert called with propertyId: " + propertyId);

            try {
                getCalvitiaPrivateApi().deleteAlert(propertyId, eventProgramAssignmentId);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }

        @Override
        public void removeAlerts(int propertyId)
        {
            Logger.v("removeAlerts called with propertyId: " + propertyId);

            try {
                getCalvitiaPrivateApi().deleteAlerts(propertyId);
            } catch (CalvitiaServiceNotInitException e) {
                // Ignore.
            }
        }
    }

    /**
     * Throws instead of returning null, so the manager wrappers that build PropertyInfo,
     * PropertyData and BuildingData objects fall into their unbound fallback.
     */
    public MetadataRepository getMetadataRepository() throws CalvitiaServiceNotInitException
    {
        return getCalvitiaPrivateApi().getMetadataRepository();
    }

    @Override
    public void setAppForegroundBackgroundListener(AppForegroundBackgroundListener listener)
    {
        try {
            getCalvitiaPrivateApi().setAppForegroundBackgroundListener(listener);
        } catch (CalvitiaServiceNotInitException e) {
            // Ignore.
        }
    }

    @Override
    public void restrictOffPremiseBackgroundLocationScanning(boolean needed)
    {
        try {
            getCalvitiaPrivateApi().restrictOffPremiseBackgroundLocationScanning(needed);
        } catch (CalvitiaServiceNotInitException e) {
            // Ignore.
        }
    }

    @Override
    public boolean processDeeplink(Uri deeplink, DeeplinkProcessor.Callback callback) {
        // Builds a new DeeplinkProcessor on each call and does not go through the service, so it
        // works before initialization.
        return new DeeplinkProcessor().processDeepLink(deeplink, callback);
    }

    @Nullable
    @VisibleForTesting
    public Integer getWifiThrottleMode()
    {
        Integer wifiThrottleMode;

        try
        {
            wifiThrottleMode = getCalvitiaPrivateApi().getWifiThrottleMode();
        }
        catch (CalvitiaServiceNotInitException ignored)
        {
            // Null here means the service could not be reached.
            wifiThrottleMode = null;
        }

        return wifiThrottleMode;
    }

    @VisibleForTesting
    public void addWifiThrottleModeListener(WifiThrottleChangeListener wifiModeListener)
    {
        try
        {
            getCalvitiaPrivateApi().addWifiThrottleModeListener(wifiModeListener);
        }
        catch (CalvitiaServiceNotInitException ignored) {

        }
    }

    @VisibleForTesting
    public void removeWifiThrottleModeListener(WifiThrottleChangeListener wifiModeListener)
    {
        try
        {
            getCalvitiaPrivateApi().removeWifiThrottleModeListener(wifiModeListener);
        }
        catch (CalvitiaServiceNotInitException ignored) {

        }
    }

    @VisibleForTesting
    public interface WifiThrottleChangeListener extends Consumer<Integer> {}

    /**
     * Builds a fixed pool with one thread per available processor the first time it is needed, or
     * again after shutdown. For example, 8 processors give 8 threads, and further tasks wait in
     * the pool's queue.
     */
    private ExecutorService getExecutorService()
    {
        if(executorService == null || executorService.isShutdown())
        {
            executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }

        return executorService;
    }

    /**
     * A checked exception, so every forwarding call must catch it or declare it. Each manager
     * turns it into its own fallback.
     */
    public static class CalvitiaServiceNotInitException extends Exception
    {
        public CalvitiaServiceNotInitException(String s)
        {
            super(s);
        }
    }
}
