/*
 * Drives the map screen's startup: it waits until the core reports property infos, picks a
 * property to open, and tells observers whether startup succeeded and whether indoor or outside
 * mode was chosen. initPositioningOrPropertiesSetup starts a one-second poll on a scheduled
 * executor through retrievePropertyInfos. The poll's callback either uses the preset property id
 * or, when positioning permission is granted, runs retrieveNearbyProperty on a single-thread
 * executor. Each branch ends in processInitializationToIndoorHome or
 * processInitializationToOutsideHome. Progress text and the final result go out through LiveData
 * with postValue, since much of this runs on executor threads. A network callback registered in
 * the constructor feeds connectionLiveData, and onCleared cancels the poll, shuts both executors
 * down and unregisters that callback.
 */
package com.calvitia.ui.map;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.map.MapApi;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.core.utils.LogTime;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.calcs.MapCalc;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseViewModel;
import com.calvitia.ui.managers.ModeManager;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public abstract class CommonViewModel extends BaseViewModel {
    private final MapApi mapApi;
    private final CoreApi coreApi;
    /**
     * Both executors are created lazily by their getters, which build a new one when the field is
     * null or shut down; onCleared shuts them down and sets them to null.
     */
    private ExecutorService mExecutorService;
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Future of the current property-info poll, kept so onCleared can cancel it. Each call to
     * retrievePropertyInfos overwrites it.
     */
    private ScheduledFuture<?> scheduledFuture;
    private int retryCounter = 0;
    /**
     * Only values above zero count as a selection, so the default -1 (or 0) sends startup through
     * the nearby-property lookup. It is read when the poll delivers its result, so it must be set
     * before then to take effect.
     */
    private int mSelectedPropertyId = -1;

    private final MutableLiveData<UserPositionInitResult> userPositionInitResult = new MutableLiveData<>();

    /**
     * Gate for initPositioningOrPropertiesSetup. It is cleared only on the no-connection and
     * no-property-info failures; the success paths leave it set, so later calls return at once.
     */
    private final AtomicBoolean isInitOrInProgress = new AtomicBoolean(false);

    /**
     * Stays null until the first network callback arrives, and isConnected treats null as
     * connected.
     */
    private MutableLiveData<Boolean> connectionLiveData = new MutableLiveData<>();

    /**
     * postValue hands each update to the main thread, so it can be called from whichever thread
     * ConnectivityManager uses to deliver these callbacks.
     */
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            connectionLiveData.postValue(true);
        }

        @Override
        public final void onLost(@NonNull Network network) {
            super.onLost(network);
            connectionLiveData.postValue(false);
        }

        // Only defers to the base class, so capability changes never alter connectionLiveData.
        @Override
        public final void onCapabilitiesChanged(
                @NonNull Network network,
                @NonNull NetworkCapabilities networkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }
    };

    /**
     * Package-private, so other classes in this package can post startup text directly; it is
     * posted from executor threads, hence postValue throughout.
     */
    final MutableLiveData<String> appStartupProgressMessage = new MutableLiveData<>();

    protected CommonViewModel(
            @NonNull Application application,
            @NonNull MapUiApi mapUiApi
    ) {
        super(application, mapUiApi);


        this.coreApi = getCoreApi();
        this.mapApi = getMapApi();

        // Asks for a network with internet capability over Wi-Fi or cellular transport. The
        // request stays active until onCleared unregisters the callback.
        final NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        final ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.requestNetwork(networkRequest, networkCallback);
    }

    @Override
    public void onCleared() {
        // Cancels the poll with interruption before its executor is shut down, so no further ticks
        // run after clearing.
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService.shutdownNow();
        }
        // Nulling the executors lets the lazy getters build fresh ones if work is started again
        // after clearing.
        mScheduledExecutorService = null;

        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdownNow();
        }
        mExecutorService = null;

        final ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Undoes the registration made in the constructor, so ConnectivityManager stops calling
        // into this view model.
        connectivityManager.unregisterNetworkCallback(networkCallback);

        super.onCleared();
    }

    /**
     * Polls property infos once a second starting at once, handing the result to onDone. The loop
     * stops and passes on the first non-empty result, or null after about 20 ticks.
     */
    private void retrievePropertyInfos(@NonNull Consumer<Map<Integer, PropertyInfo>> onDone) {
        // counter counts ticks, finished makes the outcome one-shot, and futureRef lets the task
        // cancel its own future.
        AtomicInteger counter = new AtomicInteger();
        AtomicBoolean finished = new AtomicBoolean(false);
        AtomicReference<ScheduledFuture<?>> futureRef = new AtomicReference<>();
        //Simple loop dealing with Calvitia Core init on SDK install.
        scheduledFuture = getScheduledExecutorService().scheduleAtFixedRate(() -> {
            // The first tick runs with zero delay and may start before futureRef is set below, so
            // its cancel can be skipped; finished then makes the next tick cancel the loop and
            // return without calling onDone again.
            if (finished.get()) {
                if (futureRef.get() != null) {
                    futureRef.get().cancel(false);
                }
                return;
            }
            // Ticks run at 0 s, 1 s, 2 s and so on, so the counter is 1 at 0 s and reaches 21 at
            // about 20 s, when the null result is delivered.
            counter.getAndIncrement();

            //After ~20 seconds, we're not going to network retry.
            if (counter.get() > 20) {
                // Stops the loop so onDone is called only once.
                finished.set(true);
                if (futureRef.get() != null) {
                    futureRef.get().cancel(false);
                }
                onDone.accept(null);
                return;
            }

            //After 10 seconds, we're going to inform user of trouble with network.
            if (counter.get() > 10) {
                // From the eleventh tick (about 10 s) this message is re-posted every second while
                // no infos arrive.
                appStartupProgressMessage.postValue(getContext().getString(R.string.network_congestion));
            }

            // A null or empty map means the core isn't ready yet; the tick just returns and the
            // next one polls again.
            Map<Integer, PropertyInfo> propertyInfos = coreApi.propertyManager().getInfos();
            if (propertyInfos == null || propertyInfos.isEmpty()) {
                return;
            }

            //Stop the loop and hand over what we got.
            finished.set(true);
            if (futureRef.get() != null) {
                futureRef.get().cancel(false);
            }
            onDone.accept(propertyInfos);
        }, 0, 1, TimeUnit.SECONDS);
        // Stored after scheduling so later ticks can cancel the loop; the same future is also kept
        // in scheduledFuture for onCleared.
        futureRef.set(scheduledFuture);
    }

    /**
     * Every path posts to userPositionInitResult and ends the timing ref, either directly here or
     * through the two processInitialization methods.
     */
    public void initPositioningOrPropertiesSetup() {
        if (isInitOrInProgress.get()) {
            return;
        }
        isInitOrInProgress.set(true);

        Logger.vStacktrace("initPositioningOrPropertiesSetup: Stack trace");
        LogTime.Ref logTimeRef = LogTime.getInstance().start("initPositioningOrPropertiesSetup");

        //If we are not connected to the network, we can quiet quit here.
        if (!isConnected()) {
            String message = getApplication().getString(R.string.err_no_connection_try_again);
            userPositionInitResult.postValue(UserPositionInitResult.createError(message));

            logTimeRef.end();
            isInitOrInProgress.set(false);
            return;
        }

        //Fetching property infos.
        appStartupProgressMessage.postValue(getApplication().getResources().getString(
                R.string.fetching_properties));

        // onDone runs on the scheduled executor thread, so every LiveData update inside uses
        // postValue.
        retrievePropertyInfos((propertyInfos) -> {
            //No property infos means Calvitia Core init failed.
            if (propertyInfos == null || propertyInfos.isEmpty()) {
                String message = getApplication().getString(R.string.err_calvitia_init);
                userPositionInitResult.postValue(UserPositionInitResult.createError(message));

                logTimeRef.end();
                isInitOrInProgress.set(false);
                return;
            }

            //We will proceed if our Calvitia Core init produced some results.
            appStartupProgressMessage.postValue(getApplication().getResources().getString(
                    R.string.fetching_properties_complete));

            // A preset id skips the permission check and nearby lookup; if drawing fails the flow
            // falls back to outside mode, not to an error.
            if (mSelectedPropertyId > 0) {
                //This page was instantiated with a property ID, making init easier / shortcut.
                getMapApi().selectPropertyAndDrawIfNeeded(mSelectedPropertyId,
                        new MapApi.DefaultSelectPropertyListener() {
                            @Override
                            public void onCached(boolean drawComplete, int propertyId) {
                                super.onCached(drawComplete, propertyId);

                                if (drawComplete) {
                                    processInitializationToIndoorHome(logTimeRef);
                                } else {
                                    //Trying to draw property failed, default back to outside.
                                    processInitializationToOutsideHome(logTimeRef);
                                }
                            }
                        });
                return;
            }

            //This page wasn't instantiated with a property, having to perform lookup for one.
            //Will only perform a search for a nearby property if we have permissions required to
            // see our own position.
            if (SdkPermissionsWrapper.getInstance(getContext()).isPositioning()) {
                appStartupProgressMessage.postValue(getApplication().getResources().getString(
                        R.string.checking_for_near_by_properties));

                //After our SDK is ready, we need to retrieve info for nearby property (if any).
                retrieveNearbyProperty(propertyInfos, (foundPropertyId) -> {
                    appStartupProgressMessage.postValue(getApplication().getResources().getString(
                            R.string.checking_for_near_by_properties_complete));

                    // Zero or below, including the -1 returned when there is no location or no
                    // bounding-box match, counts as no property.
                    if (foundPropertyId > 0) {
                        //A nearby property was discovered, using said property.
                        appStartupProgressMessage.postValue(getApplication().getResources()
                                .getString(R.string.loading_property));

                        getMapApi().selectPropertyAndDrawIfNeeded(foundPropertyId,
                                new MapApi.DefaultSelectPropertyListener() {
                                    @Override
                                    public void onCached(boolean drawComplete, int propertyId) {
                                        super.onCached(drawComplete, propertyId);

                                        if (drawComplete) {
                                            appStartupProgressMessage.postValue(getApplication()
                                                    .getResources().getString(
                                                            R.string.loading_property_complete));
                                            processInitializationToIndoorHome(logTimeRef);
                                        } else {
                                            //Trying to draw property failed, default back to outside.
                                            processInitializationToOutsideHome(logTimeRef);
                                        }
                                    }
                                });
                    } else {
                        processInitializationToOutsideHome(logTimeRef);
                    }
                });
            } else {
                processInitializationToOutsideHome(logTimeRef);
            }
        });
    }

    /**
     * Terminal step for the indoor case: posts success, starts ModeManager with true, then stops
     * the startup timer.
     */
    final void processInitializationToIndoorHome(LogTime.Ref logTime) {
        postUserPositionInitSuccess();
        ModeManager.getInstance().initializeMode(true);
        logTime.end();
    }

    /**
     * Same as the indoor case but passes false, so a failed draw or missing nearby property still
     * ends in a success result.
     */
    final void processInitializationToOutsideHome(LogTime.Ref logTime) {
        postUserPositionInitSuccess();
        ModeManager.getInstance().initializeMode(false);
        logTime.end();
    }

    /**
     * Using whatever is passed in as our property list and finding the minimum difference between
     * the search mercator and property centroids.
     */
    private PropertyInfo findNearestProperty(
            @NonNull Collection<PropertyInfo> propertyInfos,
            @NonNull Mercator mercator
    ) {
        // Picks the property whose centroid has the smallest MathCalc.distance to the given point;
        // with distances 40 and 15, the second property is returned.
        return propertyInfos.stream()
                .min((p1, p2) -> Double.compare(
                        MathCalc.distance(p1.getCentroid(), mercator),
                        MathCalc.distance(p2.getCentroid(), mercator)))
                .orElseGet(null);
    }

    /**
     * Resolves a property id for the user on the executor thread and hands it to result; -1 means
     * none was found.
     */
    private void retrieveNearbyProperty(
            @NonNull Map<Integer, PropertyInfo> properties,
            @NonNull Consumer<Integer> result
    ) {
        getExecutorService().execute(() -> {
            IZone userZone = coreApi.locationManager().getCurrentUserZone();

            // When the location manager has initialized and already knows the user's zone, that
            // zone's property id is used; otherwise a quick rough estimate is requested and its
            // callback supplies the answer later.
            if (!coreApi.locationManager().hasInit() || userZone == null) {
                coreApi.locationManager().getQuickRoughEstimate(
                        getApplication().getApplicationContext(),
                        location -> {
                            //If we can't figure out where the user is, then we can't figure out-loc.
                            if (location == null) {
                                result.accept(-1);
                                return;
                            }
                            // Latitude and longitude become Mercator so they can be compared with
                            // the property centroids and corner points.
                            Mercator userLocationMercator =
                                    MapCalc.toMercator(location.getLatitude(), location.getLongitude());

                            //The next step is to find the nearest property to user location.
                            final PropertyInfo foundOrNearestPropertyInfo =
                                    findNearestProperty(properties.values(), userLocationMercator);

                            // Only the nearest property's box is tested, so a user inside one
                            // property's box but closer to another property's centroid gets -1.
                            boolean foundPropertyByBoundingBox = false;

                            if (foundOrNearestPropertyInfo != null) {
                                double distance = MathCalc.distance(
                                        foundOrNearestPropertyInfo.getCentroid(),
                                        userLocationMercator);

                                CalvitiaMapBounds bounds = new CalvitiaMapBounds(
                                        foundOrNearestPropertyInfo.getSouthWestMostPoint(),
                                        foundOrNearestPropertyInfo.getNorthEastMostPoint()
                                );

                                //The user counts as inside only if within the property's bounding box.
                                foundPropertyByBoundingBox = bounds.contains(userLocationMercator);
                            }

                            if (foundPropertyByBoundingBox) {
                                result.accept(foundOrNearestPropertyInfo.getPropertyId());
                            } else {
                                result.accept(-1);
                            }
                        });
                // Returns so the direct-zone path below isn't taken as well; the rough-estimate
                // callback delivers the result.
                return;
            }
            //We already have a position.
            int foundPropertyId = userZone.getPropertyId();
            // The zone's id is passed on as is; the caller treats only values above zero as a
            // found property.
            result.accept(foundPropertyId);
        });
    }

    private void postUserPositionInitSuccess() {
        userPositionInitResult.postValue(UserPositionInitResult.createSuccess());
    }
    /**
     * Posts an init failure message.
     *
     * @param e SDK initialization error.
     */
    public void sdkInitFailure(final SdkError e) {
        // Network failures get the app's own init-error string instead of the SDK text; all other
        // errors pass errorMessage through. Both use createMessage, not createError as the startup
        // failures do.
        if(e.isNetworkError()) {
            String message = getApplication().getString(R.string.err_calvitia_init);
            userPositionInitResult.postValue(UserPositionInitResult.createMessage(message));
            return;
        }

        userPositionInitResult.postValue(UserPositionInitResult.createMessage(e.errorMessage));
    }

    /**
     * Takes effect only if set before the property-info poll finishes during
     * initPositioningOrPropertiesSetup.
     */
    public void setPropertyId(final int propertyId) {
        mSelectedPropertyId = propertyId;
    }

    public int getSelectedPropertyId() { return mSelectedPropertyId; }

    public LiveData<UserPositionInitResult> getUserPositionInitResult() {
        return userPositionInitResult;
    }

    public LiveData<Boolean> getConnectionLiveData() {
        return connectionLiveData;
    }

    public boolean isConnected() {
        // Reads the last applied value; a postValue not yet processed on the main thread isn't
        // seen here.
        Boolean isConnected = connectionLiveData.getValue();

        if (isConnected == null) {
            return true;
        }

        return isConnected;
    }

    public LiveData<String> getStartupProgressMessageLiveData() {
        return appStartupProgressMessage;
    }

    /**
     * Callers on any thread may use this; when several posts happen before the main thread runs,
     * observers see only the last one.
     */
    public void setStartupProgressMessage(@NonNull final String message) {
        appStartupProgressMessage.postValue(message);
    }

    /**
     * A single thread means nearby-property lookups run one at a time, in submission order.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    /**
     * One thread runs the poll, so ticks of one poll never overlap each other.
     */
    private ScheduledExecutorService getScheduledExecutorService() {
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        return mScheduledExecutorService;
    }
}
