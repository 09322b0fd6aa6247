/*
 * Connects the map SDK's managers, views and background work to one CoreApi and exposes them as
 * the public map API. The constructor creates each manager with a reference to this object.
 * initializeCalvitiaMapApi starts the core, and on success it sets up the map, routing and
 * nearby-property tracking on the main thread, adds the map fragment and marks setup as done. Most
 * map operations are queued on one single-thread setup executor, so they run in submission order
 * away from the caller's thread. Debounced signals and progress ticks use a scheduled pool, and
 * property-selection callbacks are posted to a dedicated looper thread. onDestroy shuts these
 * down, but the lazy getters create them again if the object is used afterwards.
 */
package com.calvitia.map;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.carto.core.MapPos;
import com.carto.layers.VectorElementEventListener;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorPolygon;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.events.CalvitiaMapEventManager;
import com.calvitia.map.listeners.MapTopNotificationBarHeightListener;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.listeners.OnMapSdkSetupListener;
import com.calvitia.map.map_overlay.datasource.MapOverlayRepository;
import com.calvitia.map.models.MapInitializationDetails;
import com.calvitia.map.models.CalvitiaMapManager;
import com.calvitia.map.models.events.MapClickEvent;
import com.calvitia.map.models.events.MapEvent;
import com.calvitia.map.models.events.UpdateMapViewEvent;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.LayerManager;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.map.models.plotting.SmallIcon;
import com.calvitia.map.models.selection.MapSelectionManager;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.map.position.MapPlotter;
import com.calvitia.map.position.MapPlotterForBuilding;
import com.calvitia.map.position.MapPlotterForProperty;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.utils.EntitySelectionManager;
import com.calvitia.map.utils.MapHelper;
import com.calvitia.map.utils.MapPackageDownloader;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.map.views.BaseMapFragment;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPin;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.map.views.CalvitiaMapView;
import com.calvitia.map.views.CalvitiaMapViewStatus;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CalvitiaCoreDetail;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.MapPolygon;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.Waypoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The {@code CalvitiaMapApi} class provides an implementation of the {@link MapApi} interface to offer access to the
 * map functionality of the Calvitia Map SDK.
 *
 * @see MapApi
 */
public class CalvitiaMapApi implements MapApi {

    /**
     * Application context, used for error strings and for looking up the SDK permission wrapper.
     */
    private final Context mContext;
    /**
     * Source of property, building, location, routing and utility data for every operation here.
     */
    private final CoreApi coreApi;

    /**
     * True when the caller passed in its own core through newInstance(context, coreApi); onDestroy
     * destroys the core only when this is false, because the caller owns a supplied core.
     */
    private final boolean userSuppliedCoreApi;
    final CalvitiaMapManager calvitiaMapManager;
    private final LayerManager layerManager;
    private final RoutingMapManager routingMapManager;
    private final EntitySelectionManager entitySelectionManager;
    private final CalvitiaMapEventManager calvitiaMapEventManager;
    private final MapSelectionManager mapSelectionManager;
    /**
     * Created on demand by getExecutorService as an 8-thread scheduled pool, then shut down and
     * set to null in onDestroy; it runs the 2 s debounce signals and the download progress ticks.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Created on demand by getSetupExecutor as a single-thread executor, so queued map tasks never
     * overlap and run in the order they were submitted.
     */
    private ExecutorService mSetupExecutor;
    private final MapOverlayRepository mapOverLayRepository;

    /**
     * Read once, near the end of completeSetup; a listener set after the core has finished
     * initializing is not called for that setup.
     */
    private OnMapSdkSetupListener onMapSdkSetupListener;

    /**
     * Within this class only onDestroy reads these two; the listener built in
     * selectPropertyAndDrawIfNeeded declares its own fields with the same names and stores its
     * signals there.
     */
    private ScheduledFuture<?> scheduledCachedCompleteSignal;
    private ScheduledFuture<?> scheduledPlottingCompleteSignal;
    /**
     * Created lazily by placePinOnEntity once the main fragment has a context, then reused: later
     * selections move this pin instead of making a new one.
     */
    private MapPin selectedEntityPin;
    /**
     * Looper thread that receives property-selection callbacks; it is created by
     * getSelectPlotHandler and quit in onDestroy, both under this object's monitor.
     */
    private HandlerThread selectPlotThread;

    /**
     * Becomes true only at the end of completeSetup and is never reset, not even by onDestroy;
     * once true, initializeCalvitiaMapApi only re-adds the fragment.
     */
    private final AtomicBoolean sHasInitSetup = new AtomicBoolean(false);
    /**
     * Never reset, so over the object's lifetime a failed prefetch download restarts the prefetch
     * at most once.
     */
    private final AtomicBoolean prefetchRestarted = new AtomicBoolean(false);
    /**
     * Read only in completeSetup; changing it after setup has completed does not start or stop a
     * prefetch.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final AtomicBoolean sIsPrefetchMapData = new AtomicBoolean(false);

    /**
     * True from the start of requestRouting until its callback; while it is set, a finished
     * property plot does not move the camera to the property.
     */
    private final AtomicBoolean isRouteRequestInProgress = new AtomicBoolean(false);

    /**
     * Plain HashSet guarded by synchronizing on the set itself; every add, remove, clear and
     * iteration here takes that lock, and listeners are called while the lock is held.
     */
    private final Set<MapSelectionChangeListener> mapSelectionChangeListeners = new HashSet<>();

    /**
     * Building ids whose plot result is still pending. Although the set is concurrent, each
     * check-then-add and each removal is done under the lock of
     * selectBuildingAndDraw_WaitingListeners, which makes the guard atomic.
     */
    Set<Integer> selectBuildingAndDraw_PlottingInProgress = ConcurrentHashMap.newKeySet();
    // Listeners of calls made while their building was being plotted; they get that plot's result.
    private final Map<Integer, List<MapDataSelection.Listener>> selectBuildingAndDraw_WaitingListeners = new HashMap<>();
    /**
     * Replaced as a whole by requestRouting and startNavigation and cleared by stopNavigation and
     * onDestroy; removeBuildingFromMap refuses to remove these ids unless forced.
     */
    private Set<Integer> buildingIdsInvolvedInRoutingSession = new HashSet<>();

    /**
     * Registered with the location manager in completeSetup and removed in onDestroy; each change
     * is handed to the setup executor so that it is ordered with the other queued map work.
     */
    private final CoreApi.LocationManager.NearbyPropertiesChangedListener nearbyPropertiesChangeListener =
            new CoreApi.LocationManager.NearbyPropertiesChangedListener() {
                @Override
                public void onAdded(Set<Integer> ids) {
                    try {
                        // The rejection can happen when the executor is shut down after
                        // getSetupExecutor has returned it, for example during onDestroy; that
                        // update is then dropped.
                        getSetupExecutor().execute(() -> mapSelectionManager.onNearbyPropertiesAdded(ids));
                    } catch (RejectedExecutionException ignore) {
                    }
                }

                @Override
                public void onRemoved(Set<Integer> ids) {
                    try {
                        // Same handling as onAdded: the removal is dropped if the executor rejects
                        // the task.
                        getSetupExecutor().execute(() -> mapSelectionManager.onNearbyPropertiesRemoved(ids));
                    } catch (RejectedExecutionException ignore) {
                    }
                }
            };

    /**
     * Nothing is bound to the core here; that waits for initializeCalvitiaMapApi. The selection
     * manager must exist before its change listener is attached below.
     */
    protected CalvitiaMapApi(final Context context, final CoreApi coreApi, final boolean isUserSuppliedCoreApi) {
        final Resources resources = context.getResources();
        this.mContext = context;
        this.coreApi = coreApi;
        this.userSuppliedCoreApi = isUserSuppliedCoreApi;
        this.calvitiaMapManager = new CalvitiaMapManager(this);
        this.layerManager = new LayerManager(this);
        this.routingMapManager = new RoutingMapManager(this, resources);
        this.entitySelectionManager = new EntitySelectionManager(this);
        this.calvitiaMapEventManager = new CalvitiaMapEventManager(this);
        this.mapSelectionManager = new MapSelectionManager(context, this);
        this.mapSelectionManager.setSelectedLocationChangeListener(new MapSelectionManager.SelectedLocationChangeListener() {
            // These remember the last building change that was forwarded. They start at 0, so a
            // first change of (0, 0, 0) is dropped like a repeat.
            private int lastPropertyId;
            private int lastBuildingId;
            private int lastFloorId;

            @Override
            public void onPropertySelectionChange(final int propertyId, final int buildingId) {
                // Property changes are forwarded every time and do not update the last* values
                // used to filter building changes.
                synchronized (mapSelectionChangeListeners) {
                    mapSelectionChangeListeners.forEach(listener -> listener.onPropertySelectionChange(propertyId, buildingId));
                }
            }

            @Override
            public void onBuildingSelectionChange(final int propertyId, final int buildingId, final int floorId) {
                // For example, (5, 12, 3) followed again by (5, 12, 3) forwards only once, while a
                // following (5, 12, 4) is forwarded because the floor differs.
                if (lastPropertyId == propertyId && lastBuildingId == buildingId && lastFloorId == floorId) {
                    return;
                }
                lastPropertyId = propertyId;
                lastBuildingId = buildingId;
                lastFloorId = floorId;
                synchronized (mapSelectionChangeListeners) {
                    mapSelectionChangeListeners.forEach(listener -> listener.onBuildingSelectionChange(propertyId, buildingId, floorId));
                }
            }
        });
        this.mapOverLayRepository = new MapOverlayRepository(context);
    }

    /**
     * Must be set before the core finishes initializing; completeSetup checks it only once.
     */
    public void setOnMapSdkSetupListener(final OnMapSdkSetupListener onMapSdkSetupListener) {
        this.onMapSdkSetupListener = onMapSdkSetupListener;
    }

    /**
     * Creates an instance with its own {@link CoreApi}.
     *
     * @param context the application-level {@link Context} instance.
     */
    private CalvitiaMapApi(final Context context) {
        // Owns the core it creates, so userSuppliedCoreApi is false and onDestroy destroys that
        // core as well.
        this(context, CalvitiaCoreApi.newInstance(context), false);
    }

    /**
     * Creates a {@link MapApi} with its own {@link CoreApi}.
     *
     * @param context the global application {@link Context} instance.
     * @return an instance of {@link MapApi}.
     */
    public static MapApi newInstance(final Context context) {
        return new CalvitiaMapApi(context);
    }

    /**
     * Creates a {@link MapApi} that uses the given {@link CoreApi}.
     *
     * @param context the global application {@link Context} instance.
     * @param coreApi the application-level instance of {@link CoreApi}
     * @return an instance of {@link MapApi}.
     */
    public static MapApi newInstance(final Context context, final CoreApi coreApi) {
        // Marks the core as supplied by the caller, so onDestroy leaves it running.
        return new CalvitiaMapApi(context, coreApi, true);
    }

    /**
     * Prepares Calvitia for use.
     * The method must be called before usage of any other Calvitia functionality.
     * It initializes the core API, sets up the map and adds the map fragment to the given container.
     * If setup has already completed, this function only adds the map fragment again.
     *
     * @param mapInitializationDetails Required parameters one needs to setup calvitia framework.
     * @param mapInitCallback          callback to handle Calvitia setup result.
     */
    @Override
    public void initializeCalvitiaMapApi(final MapInitializationDetails mapInitializationDetails, final MapInitCallback mapInitCallback) {
        // A null details object only reports error 9101 through the callback, if there is one; no
        // state changes.
        if (mapInitializationDetails == null) {
            if (mapInitCallback != null) {
                mapInitCallback.onFailure(new SdkError(9101, mContext.getString(R.string.map_initializatiion_detail_null)));
            }
            return;
        }

        final AppCompatActivity activity = mapInitializationDetails.getActivity();
        // Runs on every call with details, including the repeat-call path below.
        Params.initialize(activity);

        // The flag is set only at the end of completeSetup, so this path handles calls made after
        // a completed setup, not calls made while a setup is still running.
        if (sHasInitSetup.get()) {
            Logger.dStacktrace("MapSdk: Initialize: Setup Library More Than Once. Calvitia Library Should Only Be Initialized Only Once.");
            // The no-argument Handler binds to the calling thread's looper, so this path must be
            // called from a looper thread. After 200 ms it re-adds the fragment and reports
            // onSuccess; onCoreInitiated is not called again.
            new Handler().postDelayed(() -> {
                addMapFragment(mapInitializationDetails.getMapContainerView().getId(),
                        mapInitializationDetails.getActivity().getSupportFragmentManager().beginTransaction());
                if (mapInitCallback != null) {
                    mapInitCallback.onSuccess();
                }
            }, 200);
            return;
        }

        // A CalvitiaCoreDetail already stored globally is reused; otherwise one is built from the
        // activity's application context and class and then stored for later calls.
        CalvitiaCoreDetail coreDetail = CalvitiaCoreDetail.get();
        if (coreDetail == null) {
            coreDetail = new CalvitiaCoreDetail.Builder(activity.getApplicationContext())
                    .setActivityName(activity.getClass()).build();
            CalvitiaCoreDetail.set(coreDetail);
        }

        // Core callbacks are posted to this main-thread handler because completeSetup works with
        // fragments and views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        coreApi.initialize(coreDetail, new CoreApi.CoreInitCallback() {
            @Override
            public void onSuccess() {
                Logger.dStacktrace("onSuccess: Stack trace :" + this);
                mainHandler.post(() -> completeSetup(mapInitCallback, activity, mapInitializationDetails));
            }

            private void completeSetup(final MapInitCallback mapInitCallback,
                                       final AppCompatActivity activity, final MapInitializationDetails mapInitializationDetails) {
                // onCoreInitiated reaches the caller before any map setup; onSuccess comes only at
                // the end of completeSetup.
                if (mapInitCallback != null) {
                    mapInitCallback.onCoreInitiated();
                }
                // download core map data
                MapPackageDownloader
                        .sharedInstance(activity, () -> refreshMap())
                        .downloadBaseMapLayer();

                // The base-layer download above is started before this setup; its callback,
                // refreshMap, does nothing until the main fragment exists.
                calvitiaMapManager.setup(activity);
                // If no fragment exists, the event manager is not registered as a listener, but
                // addMapFragment below then throws.
                MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
                if (mainMapFragment != null) {
                    mainMapFragment.registerListener(calvitiaMapEventManager);
                }

                routingMapManager.setup(activity);
                // Nearby-property changes are accepted only from here on, and they go through the
                // setup executor.
                coreApi.locationManager().addNearbyPropertyChangeListener(nearbyPropertiesChangeListener);
                // The prefetch runs on its own thread, so it does not delay the rest of this
                // setup.
                if (sIsPrefetchMapData.get()) {
                    prefetchAllMapDataAsync(activity);
                }

                // The transaction is committed later on the main thread, so the fragment is not
                // yet attached when the steps below run.
                addMapFragment(
                        mapInitializationDetails.getMapContainerView().getId(),
                        activity.getSupportFragmentManager().beginTransaction());

                mapSelectionManager.setupMapSelectionBasedOnNearbyProperties();

                // completeSetup already runs on the main thread, and runOnUiThread runs its action
                // at once on that thread, so the setup listener is called before the flag below is
                // set and before onSuccess.
                if (onMapSdkSetupListener != null) {
                    mapInitializationDetails.getActivity().runOnUiThread(() -> notifySdkSetup(mapInitializationDetails));
                }

                // Set after the fragment transaction has been posted, not after it has committed.
                sHasInitSetup.set(true);

                if (mapInitCallback != null) {
                    mapInitCallback.onSuccess();
                }
            }

            private void notifySdkSetup(final MapInitializationDetails mapInitializationDetails) {
                onMapSdkSetupListener.onMapSdkSetup(mapInitializationDetails.getActivity());
            }

            @Override
            public void onMessage(final MessageType type, final String message) {
                if (mapInitCallback != null) {
                    mapInitCallback.onMessage(type, message);
                }
            }

            // On failure the flag stays false, so a later call goes through full core
            // initialization again.
            @Override
            public void onFailure(final SdkError sdkError) {
                if (mapInitCallback != null) {
                    mapInitCallback.onFailure(sdkError);
                }
            }
        });
    }

    /**
     * Sets whether entities that are not searchable may be selected on the map.
     *
     * @param allow {@code true} to allow selecting non-searchable entities; {@code false} to exclude them.
     */
    public void setAllowNonSearchableEntitySelecting(final boolean allow) {
        this.calvitiaMapEventManager.setAllowNonSearchableEntitySelecting(allow);
    }

    /**
     * Changes the processing state for automated click events on {@link CalvitiaMapView}.
     * <p>
     * The state is only changed when {@link MapParams#allowAutomatedClickProcessing} is set.
     *
     * <pre>{@code
     * mapApi.changeAutomatedClickProcessingState(true); // Enable processing
     * mapApi.changeAutomatedClickProcessingState(false); // Disable processing
     * }</pre>
     *
     * @param enabled {@code true} to enable processing of automated click events, {@code false} to disable.
     * @return {@code true} if the processing state was changed; {@code false} otherwise.
     * @see #isAutomatedClickProcessing()
     */
    public boolean changeAutomatedClickProcessingState(final boolean enabled) {
        if (MapParams.allowAutomatedClickProcessing.get()) {
            calvitiaMapEventManager.changeAutomatedClickProcessingState(enabled);
            // Returns true whenever the global allow flag is on, even if the state was already the
            // requested one.
            return true;
        }
        return false;
    }

    /**
     * Checks if automated click event processing is enabled on {@link CalvitiaMapView}.
     *
     * @return {@code true} if automated click processing is allowed and currently enabled; {@code false} otherwise.
     * @see #changeAutomatedClickProcessingState(boolean)
     */
    public boolean isAutomatedClickProcessing() {
        if (!MapParams.allowAutomatedClickProcessing.get()) {
            return false;
        }
        return calvitiaMapEventManager.isAutomatedClickProcessing();
    }

    /**
     * Forces a refresh of the map display by invoking {@link BaseMapFragment#refreshMap()} on the main map fragment, if present.
     */
    @Override
    public void refreshMap() {
        BaseMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        if (mainMapFragment != null) {
            mainMapFragment.refreshMap();
        }
    }

    /**
     * Returns the current initialization state of the Calvitia Maps SDK instance.
     *
     * @return {@code true} if {@link #initializeCalvitiaMapApi(MapInitializationDetails, MapApi.MapInitCallback)} has completed setup; {@code false} otherwise.
     **/
    @Override
    public boolean hasSetup() {
        return sHasInitSetup.get();
    }

    /**
     * Runs on a plain new thread that neither executor tracks, so onDestroy does not stop it. It
     * first polls getInfos once per second until the result is not null, with no limit, and it
     * keeps polling when interrupted. Then, for each property, it either starts the download or
     * selects and draws the property when it is already downloaded.
     */
    private void prefetchAllMapDataAsync(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<Integer, PropertyInfo> infos = coreApi.propertyManager().getInfos();
                while (infos == null) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignore) {
                    }
                    infos = coreApi.propertyManager().getInfos();
                }

                // Captured once for the first callback below: with exactly one property, that
                // property is selected when its download completes; with, say, three properties,
                // completed downloads select nothing.
                final int propertyCount = infos.size();
                for (Map.Entry<Integer, PropertyInfo> integerPropertyInfoEntry : infos.entrySet()) {
                    final int propertyId = integerPropertyInfoEntry.getKey();
                    int status = coreApi.propertyManager().getDownloadStatus(propertyId).getStatus();
                    if (status == DownloadStatus.NOT_DOWNLOADED) {
                        startPropertyDownload(context, propertyId, new PropertyDownloadManager.Listener() {
                            @Override
                            public void onProgress(int propertyId, int progress, int total) {

                            }

                            @Override
                            public void onComplete(int propertyId) {
                                if (propertyCount == 1) {
                                    selectPropertyAndDrawIfNeeded(propertyId, null);
                                }
                            }

                            @Override
                            public void onFail(int propertyId, Exception e) {
                                // The first failed download restarts the whole prefetch once,
                                // which walks every property again in a new thread.
                                if (prefetchRestarted.compareAndSet(false, true)) {
                                    // On the restarted pass, properties that have finished
                                    // downloading since the first pass take the else branch and
                                    // are selected and drawn.
                                    prefetchAllMapDataAsync(context);
                                }
                            }
                        });
                    } else {
                        // Each property found downloaded is selected in turn, and the listener
                        // moves the map to that property's centroid once the property has been
                        // cached.
                        selectPropertyAndDrawIfNeeded(propertyId, new DefaultSelectPropertyListener() {
                            @Override
                            public void onCached(boolean cached, int propertyId) {
                                super.onCached(cached, propertyId);
                                // The centroid event goes through onUpdateMapEvent, so it is
                                // queued behind any earlier work on the setup executor.
                                PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
                                if (propertyInfo != null) {
                                    UpdateMapEvent updateMapEvent = new UpdateMapEvent();
                                    updateMapEvent.setNewMapPos(propertyInfo.getCentroid());
                                    onUpdateMapEvent(updateMapEvent);
                                }
                            }
                        });
                    }
                }
            }

        }).start();
    }

    /**
     * Package-private switch; it has an effect only if it is called before completeSetup runs.
     */
    void setPrefetchMapData(boolean enabled) {
        sIsPrefetchMapData.set(enabled);
    }

    @Override
    public void selectEntity(final Entity entity) {
        // When automated click processing is off or not allowed, the call does nothing, and no
        // notification is posted either.
        if (!isEnableEntitySelection()) {
            return;
        }
        // The floor is switched on the caller's thread before the task is queued; a negative
        // building or floor id skips the switch, and switchFloor itself does nothing when the
        // building has no layers.
        if (entity.getFloorId() >= 0 && entity.getBuildingId() >= 0) {
            switchFloor(entity.getBuildingId(), entity.getFloorId());
        }
        // Camera following stops at once, so later position updates do not pull the view away from
        // the entity.
        calvitiaMapManager.stopFollowingUser();
        getSetupExecutor().execute(() -> {
            boolean buildingSelected;
            boolean buildingEntityHandled;
            boolean propertyEntityHandled;
            boolean anyHandled;
            // All three are called, because each result is stored in its own variable rather than
            // combined with short-circuit operators. For example, a PROPERTY entity can still
            // cause its building to be selected through handleBuildingSelection.
            buildingSelected = handleBuildingSelection(entity);
            buildingEntityHandled = handleEntitySelection_Building(entity);
            propertyEntityHandled = handleEntitySelection_Property(entity);

            // Both entity handlers return true for their own data type whether or not drawing has
            // finished, so any BUILDING or PROPERTY entity notifies the listeners.
            anyHandled = buildingSelected || buildingEntityHandled || propertyEntityHandled;

            if (anyHandled) {
                synchronized (mapSelectionChangeListeners) {
                    mapSelectionChangeListeners.forEach(listener -> listener.onEntitySelectionChange(entity));
                }
            }
            // Posted even when none of the handlers accepted the entity.
            CalvitiaMapNotification.post(CalvitiaMapNotification.Type.entitySelected, entity);
        });
    }

    /**
     * Same as {@link #isAutomatedClickProcessing()}.
     */
    @Override
    public boolean isEnableEntitySelection() {
        return isAutomatedClickProcessing();
    }

    /**
     * Same as {@link #changeAutomatedClickProcessingState(boolean)}.
     */
    @Override
    public void enableEntitySelection(boolean enabled) {
        changeAutomatedClickProcessingState(enabled);
    }

    /**
     * Clears the pins of the currently selected property, then looks the entity's building up only
     * within that property's building map. A building from another property, or one whose maximum
     * data version is not above 0, is not selected and the method returns false.
     */
    private boolean handleBuildingSelection(final Entity entity) {
        SelectedLocation selectedLocation = getSelectedLocation();
        PlotHelper.clearPropertyPinLayer(selectedLocation.getPropertyId(), this);
        PropertyInfo propertyInfo = selectedLocation.getPropertyInfo();
        BuildingInfoMap buildingInfoMap = propertyInfo != null ? propertyInfo.getBuildingInfoMap() : null;
        CppBuildingInfo buildingInfo = buildingInfoMap != null ? buildingInfoMap.get(entity.getBuildingId()) : null;
        if (buildingInfo != null && buildingInfo.getBuildingDataMaxVersion() > 0) {
            setSelectedBuilding(buildingInfo.getBuildingId());
            return true;
        }
        return false;
    }

    private boolean handleEntitySelection_Building(final Entity entity) {
        if (entity.getMapDataType() != Common.MapDataType.BUILDING) {
            return false;
        }
        // If the building already has layers, the entity is acted on now; otherwise the action
        // waits for a plot result with handled true, which may come from a plot already in
        // progress for the same building.
        if (getBuildingLayers(entity.getBuildingId()) != null) {
            entitySelectionAction(entity);
        } else {
            selectBuildingAndDrawIfNeeded(entity.getBuildingId(), new MapDataSelection.Listener() {
                @Override
                public void onMapDataPlotted(Common.MapDataType mapDataType, int id, boolean handled) {
                    if (handled) {
                        entitySelectionAction(entity);
                    }
                }

                @Override
                public void onMapDataCached(Common.MapDataType mapDataType, int id, boolean handled) {
                }
            });
        }
        // Returns true even when the action is deferred or never happens because the plot fails.
        return true;
    }

    private boolean handleEntitySelection_Property(final Entity entity) {
        if (entity.getMapDataType() != Common.MapDataType.PROPERTY) {
            return false;
        }
        // If the property is already the selected one, selectPropertyAndDrawIfNeeded calls
        // onPlotted(true) synchronously, so the action still runs on this thread.
        if (getPropertyLayer(entity.getPropertyId()) != null) {
            entitySelectionAction(entity);
        } else {
            selectPropertyAndDrawIfNeeded(entity.getPropertyId(), new DefaultSelectPropertyListener() {
                @Override
                public void onPlotted(boolean success, int id) {
                    super.onPlotted(success, id);
                    if (success) {
                        entitySelectionAction(entity);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Prefers the entity's default icon location and falls back to its text location; with
     * neither, no pin is placed. An existing pin is cleared and reused, and a new pin is created
     * only when the main fragment exists and has a context.
     */
    private void placePinOnEntity(final Entity selectedEntity) {
        IMercatorZone entityLocation = selectedEntity.getDefaultMapIconLocation() != null
                ? selectedEntity.getDefaultMapIconLocation()
                : selectedEntity.getTextLocation();
        if (entityLocation == null) {
            return;
        }
        if (selectedEntityPin != null) {
            selectedEntityPin.removePin();
        } else {
            MainMapFragment mainMapFragment = getCalvitiaMapManager().getMainMapFragment();
            if (mainMapFragment == null) {
                return;
            }
            if (mainMapFragment.getContext() == null) {
                return;
            }
            selectedEntityPin = new MapPin(this);
        }
        MapPos location = PlotHelper.convert(entityLocation);
        selectedEntityPin.setPinToEntity(location, selectedEntity);
    }

    /**
     * The pin object is kept, so the next placePinOnEntity reuses it.
     */
    public void removeSelectEntityPin() {
        if (selectedEntityPin != null) {
            selectedEntityPin.removePin();
        }
    }

    /**
     * Records the selection and places the pin first, so these two steps happen even when the
     * fragment, map view or entity location is missing and the camera is not moved.
     */
    private void entitySelectionAction(Entity entity) {
        entitySelectionManager.selectEntity(entity);
        placePinOnEntity(entity);
        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        if (mainMapFragment == null) {
            return;
        }
        CalvitiaMapView mapView = mainMapFragment.getMapView();
        if (mapView == null) {
            return;
        }
        MercatorZone entityLocation = entity.getLocation();
        if (entityLocation == null) {
            return;
        }
        MapPos entityPosition = PlotHelper.convert(entityLocation);
        UpdateMapEvent updateMapEvent = new UpdateMapEvent();
        updateMapEvent.setNewZone(new Zone(entity.getPropertyId(),
                entity.getBuildingId(), entity.getFloorId()));
        updateMapEvent.setNewMapPos(entityLocation);
        MapPolygon entityPolygon = entity.getPolygon();
        // With a polygon, the camera fits its boundary without zooming far out. Without one, the
        // camera recenters on the selected property and stops following the user.
        if (entityPolygon != null) {
            CalvitiaMapBounds mapZoomAction =
                    MapHelper.Zooms.toMapBounds(entityPolygon.getBoundary());
            mapZoomAction.setAvoidFarZoomOut(true);
            updateMapEvent.setMapBounds(mapZoomAction);
        }
        else {
            // centerPropertyInMap queues its update on the setup executor; when this method is
            // already running on that executor, as it is from selectEntity, that recentering runs
            // only after this method has finished.
            centerPropertyInMap();
            setCameraFollowUser(false);
        }
        updateMapEvent.setDuration(0.6f);

        // Delivered directly to the fragment on the current thread, not through the executor.
        mainMapFragment.onUpdateMapEvent(updateMapEvent);
        mapView.setFocusPos(entityPosition, 0.25f);
        if (entity.getGeometryType() == Common.GeometryType.POINT) {
            // Only point geometry zooms in: at zoom 16 the view animates to 19, while at 18.5 it
            // stays where it is.
            if (mapView.getZoom() < 18f) {
                mapView.setZoom(19f, 0.25f);
            }
        }
    }

    @Override
    public void selectMapPositionLocation(final IMercatorZone mapPositionLocation) {
        getSetupExecutor().execute(() -> {
            if (mapPositionLocation == null) {
                MapPin mapPin = calvitiaMapManager.getMainMapFragment().getMapPin();
                mapPin.hide();
                mapPin.removePin();
                return;
            }
            PlotHelper.clearPropertyPinLayer(mapPositionLocation.getPropertyId(), this);
            SelectedLocation selectedLocation = getSelectedLocation();
            PlotHelper.clearBuildingPinLayers(selectedLocation.getBuildingId(), this);
            PlotHelper.clearPropertyPinLayer(selectedLocation.getPropertyId(), this);
            CalvitiaMapView calvitiaMapView = calvitiaMapManager.getMainMapFragment().getMapView();
            MapPos plotPosition = PlotHelper.convert(mapPositionLocation);
            if (calvitiaMapView != null) {
                calvitiaMapView.setFocusPos(plotPosition, 0.25f);
                if (calvitiaMapView.getZoom() < 18f) {
                    calvitiaMapView.setZoom(19f, 0.25f);
                }
            }
            UpdateMapEvent mapEvent = new UpdateMapEvent();
            // The zone changes only when all three ids are positive; for example, (3, 7, 0) has
            // floor 0, so only focus, zoom and pin are updated.
            if (mapPositionLocation.getPropertyId() > 0 &&
                    mapPositionLocation.getBuildingId() > 0 &&
                    mapPositionLocation.getFloorId() > 0) {
                mapEvent.setNewZone(mapPositionLocation);
                calvitiaMapManager.getMainMapFragment().onUpdateMapEvent(mapEvent);
            }
            calvitiaMapManager.getMainMapFragment().getMapPin().setPinToMapPos(mapPositionLocation);
        });
    }

    /**
     * Removes the current entity selection and its pin from the map.
     */
    @Override
    public void deselectEntity() {
        // Runs on the caller's thread, not on the setup executor, so it is not ordered with queued
        // selection tasks.
        updateCalvitiaWatermarkPosition(false);
        if (selectedEntityPin != null) {
            selectedEntityPin.removePin();
        }
        if (entitySelectionManager != null) {
            entitySelectionManager.deselectEntity();
        }
        SelectedLocation selectedLocation = getSelectedLocation();
        PlotHelper.clearBuildingPinLayers(selectedLocation.getBuildingId(), this);
        PlotHelper.clearPropertyPinLayer(selectedLocation.getPropertyId(), this);
        CalvitiaMapNotification.post(CalvitiaMapNotification.Type.entityDeselected);
    }

    /**
     * Retrieves the latest selected entity.
     *
     * @return the last selected entity.
     * @see MapApi#selectEntity(Entity)
     */
    @Override
    public Entity getSelectedEntity() {
        return entitySelectionManager.getSelectedEntity();
    }

    @Override
    public void highlightEntities(final List<Entity> entities, final String color) {
        entities.stream().map(e -> String.valueOf(e.getEntityId())).collect(Collectors.joining(", "));
        getSetupExecutor().execute(() -> {
            for (Entity entity : entities) {
                if (entity == null) {
                    continue;
                }
                int propertyId = getSelectedLocation().getPropertyId();
                if (propertyId != entity.getPropertyId()) {
                    continue;
                }
                PropertyLayers propertyVectorTile = getPropertyLayer(entity.getPropertyId());
                if (propertyVectorTile != null) {
                    propertyVectorTile.highlightEntity(entity, color);
                }
            }
        });
    }

    @Override
    public void highlightEntity(final Entity entity, final String color) {
        // Unlike highlightEntities, this does not check which property is selected; any property
        // that has layers is highlighted.
        getSetupExecutor().execute(() -> {
            PropertyLayers propertyLayers = getPropertyLayer(entity.getPropertyId());
            if (propertyLayers != null) {
                propertyLayers.highlightEntity(entity, color);
            }
        });
    }

    /**
     * Removes all entity highlights of the given property.
     */
    @Override
    public void removeAllEntityHighlights(final int propertyId) {
        // Queued on the setup executor, so it runs after highlights submitted earlier.
        getSetupExecutor().execute(() -> {
            PropertyLayers propertyLayers = getPropertyLayer(propertyId);
            if (propertyLayers != null) {
                propertyLayers.removeAllEntityHighlights();
            }
        });
    }

    @Override
    public void removeEntityHighlight(final Entity entity) {
        // Does nothing when the entity's property has no layers at the time the task runs.
        getSetupExecutor().execute(() -> {
            PropertyLayers propertyLayers = getPropertyLayer(entity.getPropertyId());
            if (propertyLayers != null) {
                propertyLayers.removeEntityHighlight(entity);
            }
        });
    }

    @Override
    public void removeEntityHighlight(final List<Entity> entities) {
        entities
                .stream()
                .filter(Objects::nonNull)
                .map(e -> String.valueOf(e.getEntityId())).collect(Collectors.joining(", "));
        getSetupExecutor().execute(() -> {
            // Null entries are dropped and the rest are grouped by property, so each property's
            // layers receive one call with its own subset; for example, entities of properties 2,
            // 2 and 9 make two calls.
            entities.stream()
                    .filter(Objects::nonNull)
                    .collect(Collectors.groupingBy(Entity::getPropertyId))
                    .forEach((id, list) -> {
                        PropertyLayers propertyLayers = getPropertyLayer(id);
                        if (propertyLayers != null) {
                            propertyLayers.removeEntitiesHighlight(list);
                        }
                    });
        });
    }

    @Override
    public void removeEntityHighlightsByColor(final int propertyId, final String color) {
        // Only highlights of that color in that property are removed.
        getSetupExecutor().execute(() -> {
            PropertyLayers propertyLayers = getPropertyLayer(propertyId);
            if (propertyLayers != null) {
                propertyLayers.removeEntityHighlightsByColor(color);
            }
        });
    }

    @Override
    public void addIcons(final Context context, List<SmallIcon> icons) {
        // Icons are grouped by their entity's property; icons for properties without layers when
        // the task runs are not added, and they are not kept for later.
        getSetupExecutor().execute(() -> {
            icons.stream()
                    .filter(Objects::nonNull)
                    .collect(Collectors.groupingBy(icon -> icon.getEntity().getPropertyId()))
                    .forEach((id, iconGroup) -> {
                        PropertyLayers propertyLayers = getPropertyLayer(id);
                        if (propertyLayers != null) {
                            propertyLayers.addIcons(context, iconGroup);
                        }
                    });
        });
    }

    @Override
    public void removeIcons(List<SmallIcon> icons) {
        // Grouped the same way as addIcons, so each property's layers remove only their own icons.
        getSetupExecutor().execute(() -> {
            icons.stream()
                    .filter(Objects::nonNull)
                    .collect(Collectors.groupingBy(icon -> icon.getEntity().getPropertyId()))
                    .forEach((id, iconGroup) -> {
                        PropertyLayers propertyLayers = getPropertyLayer(id);
                        if (propertyLayers != null) {
                            propertyLayers.removeIcons(iconGroup);
                        }
                    });
        });
    }

    /**
     * Floor changes are forwarded every time, without the repeat filtering applied to building
     * changes.
     */
    public void notifyMapFloorSelectorChanged(final int propertyId, final int buildingId, final int floorId) {
        synchronized (mapSelectionChangeListeners) {
            mapSelectionChangeListeners.forEach(listener -> listener.onFloorSelectionChange(propertyId, buildingId, floorId));
        }
    }

    /**
     * {@link MapApi#getMapEvents}: get live data for all map events.
     * Client should retrieve this livedata instance and observe for any change of interest.
     *
     * @return Live data for all map events that are published within map fragment.
     */
    @Override
    public LiveData<MapEvent> getMapEvents() {
        return calvitiaMapEventManager.getMapEventLiveData();
    }

    /**
     * @return Live data for map click events.
     */
    @Override
    public LiveData<MapClickEvent> getMapClickEvent() {
        return calvitiaMapEventManager.getMapClickEventLiveData();
    }

    /**
     * The null check runs on the calling thread and throws there. The transaction the caller
     * started is committed later on the main thread, and replace removes any fragment already in
     * the container.
     */
    void addMapFragment(final int containerViewId, final FragmentTransaction fragmentTransaction) {
        final MainMapFragment fragment = calvitiaMapManager.getMainMapFragment();
        if (fragment == null) {
            throw new RuntimeException("mainmapfragment should not be null");
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            // commitAllowingStateLoss lets the commit go ahead after the activity has saved its
            // state, at the cost of that change possibly not being restored.
            fragmentTransaction.replace(containerViewId, fragment).commitAllowingStateLoss();
        });
    }

    void removeMapFragment(final FragmentTransaction fragmentTransaction) {
        // Without map permission, the fragment stays in place.
        if (SdkPermissionsWrapper.getInstance(mContext).isMap()) {
            fragmentTransaction.remove(calvitiaMapManager.getMainMapFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * Null when there is no fragment or the fragment has no map view yet.
     */
    public CalvitiaMapViewStatus getMapStatus() {
        BaseMapFragment mainMapFragment = calvitiaMapManager != null ? calvitiaMapManager.getMainMapFragment() : null;
        final CalvitiaMapView mapView = mainMapFragment != null ? mainMapFragment.getMapView() : null;
        return mapView == null ? null : mapView.getStatus();
    }

    /**
     * Gets a map zoom level
     *
     * @return zoom or -1 if MapStatus is null
     */
    @Override
    public float getZoom() {
        // Returns -1 as a sentinel whenever no map view exists.
        return getMapStatus() != null
                ? getMapStatus().getZoom()
                : -1;
    }

    /**
     * Hides the user marker on map
     */
    @Override
    public void hideUserPositionMarkerOnMap() {
        // Only hides the marker; the position visibility has to be turned on again elsewhere.
        if (calvitiaMapManager.getMainMapFragment() != null) {
            calvitiaMapManager.getMainMapFragment().getMapPlotter().currentPlotter().setPositionVisibility(false);
        }
    }

    private void updateCalvitiaWatermarkPosition(boolean hasSelectedEntity) {
        if (calvitiaMapManager.getMainMapFragment() != null) {
            calvitiaMapManager.getMainMapFragment().updateCalvitiaWatermarkPosition(hasSelectedEntity);
        }
    }

    @Override
    public void onUpdateMapEvent(final UpdateMapEvent updateMapEvent) {
        // Queued, so the update runs after previously submitted map tasks; it is dropped if the
        // fragment is missing when the task runs.
        getSetupExecutor().execute(() -> {
            MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
            if (mainMapFragment != null) {
                mainMapFragment.onUpdateMapEvent(updateMapEvent);
            }
        });
    }

    /**
     * Switches currently selected floor.
     * <p>
     *
     * @param buildingId is the id of the building.
     * @param floorId    is the id of the floor within the building.
     */
    @Override
    public void switchFloor(final int buildingId, final int floorId) {
        // Runs on the caller's thread. Nothing happens when the building has no layers, and floor
        // listeners are told only when the building's info is also found.
        BuildingLayers buildingLayers = getBuildingLayers(buildingId);
        if (buildingLayers != null) {
            buildingLayers.switchFloor(floorId);
            BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(buildingId);
            if (buildingInfo != null) {
                notifyMapFloorSelectorChanged(buildingInfo.getPropertyId(), buildingId, floorId);
            }
        }
    }

    /**
     * Gets currently selected location.
     *
     * @return currently selected location.
     */
    @Override
    public SelectedLocation getSelectedLocation() {
        return mapSelectionManager.getSelectedLocation();
    }

    /**
     * Gets the name of the currently selected property/building
     *
     * @return name of property [0] and name of building [1]; the building name is only set when the property has more than one building.
     */
    @Override
    public String[] getSelectedLocationName() {
        // Both entries stay null when no property info exists. For example, a property with one
        // building gives {property name, null}, and a property with three buildings and one
        // selected also fills the building name.
        String[] names = new String[2];
        SelectedLocation selectedLocation = getSelectedLocation();
        if (selectedLocation.getPropertyInfo() != null) {
            names[0] = selectedLocation.getPropertyInfo().getLongName();
            if (selectedLocation.getPropertyInfo().getBuildingInfoMap().size() > 1 && selectedLocation.getBuildingData() != null) {
                names[1] = selectedLocation.getBuildingData().getBuildingInfo().getLongName();
            }
        }
        return names;
    }

    /**
     * Moves the map to show the selected building, or else the selected property.
     */
    @Override
    public void centerPropertyInMap() {
        // Chooses the first target available: the selected building's boundary, then the property
        // boundary, then the property centroid. With no property data or info, nothing is sent.
        Logger.dStacktrace("centerPropertyInMap: Stack trace");
        SelectedLocation selectedLocation = getSelectedLocation();
        BuildingData buildingData = selectedLocation.getBuildingData();
        PropertyData propertyData = selectedLocation.getPropertyData();
        UpdateMapEvent updateMapEvent = new UpdateMapEvent();
        updateMapEvent.setDuration(0.6f);
        PropertyInfo propertyInfo = selectedLocation.getPropertyInfo();
        if (buildingData != null && buildingData.getBuildingBoundary() != null) {
            updateMapEvent.setMapBounds(MapHelper.Zooms.toMapBounds(buildingData.getBuildingBoundary().getBoundary(), -0.2, -0.2, -500, -500));
        } else if (propertyData != null) {
            // When property data exists but has no boundary, the event is still sent carrying only
            // its duration.
            IMercatorPolygon propertyBoundary = propertyData.getPropertyBoundary();
            if (propertyBoundary != null) {
                updateMapEvent.setMapBounds(MapHelper.Zooms.toMapBoundsTightFit(propertyBoundary.getBoundary()));
            }
        } else if (propertyInfo != null) {
            updateMapEvent.setNewMapPos(propertyInfo.getCentroid());
        } else {
            return;
        }
        onUpdateMapEvent(updateMapEvent);
    }

    /**
     * rotate so map view align to the north
     */
    @Override
    public void rotateToAlignNorth() {
        // Both view changes take 0.2 s and are sent as one queued update.
        UpdateMapViewEvent rotateToNorth = new UpdateMapViewEvent(UpdateMapViewEvent.ROTATE, 0, 0.2f);
        UpdateMapViewEvent tiltDefault = new UpdateMapViewEvent(UpdateMapViewEvent.TILT, MapHelper.Tilts.getDefault(), 0.2f);
        ArrayList<UpdateMapViewEvent> updateMapViewEvents = new ArrayList<>();
        updateMapViewEvents.add(rotateToNorth);
        updateMapViewEvents.add(tiltDefault);
        UpdateMapEvent updateMapEvent = new UpdateMapEvent();
        updateMapEvent.setUpdateMapViewEvents(updateMapViewEvents);
        updateMapEvent.setDuration(0.2f);
        onUpdateMapEvent(updateMapEvent);
    }

    /**
     * Focuses the map view onto current user location and zooms in when zoomed out far.
     * When the selected building differs from the building at the user position, selects the user's property.
     * If the location manager has not been initialized, only zooms in.
     */
    public void centerCurrentLocation() {
        // Tells whether the location manager has been initialized, which is required to recenter
        // on the user.
        boolean isLinkedToLocationManager = coreApi.locationManager().hasInit();
        if (isLinkedToLocationManager) {
            UpdateMapViewEvent positionToCurrentUser =
                    new UpdateMapViewEvent(UpdateMapViewEvent.RECENTER, 0, 0.6f);
            ArrayList<UpdateMapViewEvent> updateMapViewEvents = new ArrayList<>();

            updateMapViewEvents.add(positionToCurrentUser);

            CalvitiaMapViewStatus status = getMapStatus();
            // Zooms in only when far out: at zoom 12 the view recenters and zooms to 17, while at
            // 15 it only recenters.
            if (status != null && status.getZoom() < 13.35f) {
                UpdateMapViewEvent zoomToDefaultCurrentUser = new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM,
                        17f, 0.6f);
                updateMapViewEvents.add(zoomToDefaultCurrentUser);
            }

            UpdateMapEvent updateMapEvent = new UpdateMapEvent();
            updateMapEvent.setUpdateMapViewEvents(updateMapViewEvents);
            onUpdateMapEvent(updateMapEvent);
            IZone currentUserZone = coreApi.locationManager().getCurrentUserZone();
            // Here a zone with ids of 0 is accepted, but the reselection below requires a property
            // id above 0.
            if (currentUserZone != null && currentUserZone.getPropertyId() >= 0 && currentUserZone.getBuildingId() >= 0 && currentUserZone.getFloorId() >= 0) {
                SelectedLocation selectedLocation = getSelectedLocation();
                // Reselects only when a property is selected and its selected building differs
                // from the user's building; the zone is read again before the property is used.
                if (selectedLocation.isPropertySelected() && selectedLocation.getBuildingId() != currentUserZone.getBuildingId()) {
                    IZone currentUserZone1 = coreApi.locationManager().getCurrentUserZone();
                    if (currentUserZone1 != null && currentUserZone1.getPropertyId() > 0) {
                        selectPropertyAndDrawIfNeeded(currentUserZone1.getPropertyId(), null);
                    }
                }
            }
        } else {
            // Without location tracking, the method only zooms to 19 around the current focus.
            UpdateMapViewEvent zoomIn = new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM,
                    19f, 0.2f);
            ArrayList<UpdateMapViewEvent> updateMapViewEvents = new ArrayList<>();
            updateMapViewEvents.add(zoomIn);
            UpdateMapEvent updateMapEvent = new UpdateMapEvent();
            updateMapEvent.setUpdateMapViewEvents(updateMapViewEvents);
            onUpdateMapEvent(updateMapEvent);
        }
    }

    @Override
    public BuildingLayers getBuildingLayers(final int buildingId) {
        if (layerManager == null) {
            return null;
        }

        return layerManager.getBuildingLayers(buildingId);
    }

    /**
     * Sets map style
     *
     * @param mapStyle           the base map style
     * @param requestingActivity the calling activity
     */
    @Override
    public void applyMapStyle(final int mapStyle, final Context requestingActivity) {
        // MapParams is static, so the style is shared by all instances and is stored even when no
        // fragment exists yet.
        MapParams.baseMapStyle = mapStyle;
        if (calvitiaMapManager.getMainMapFragment() != null) {
            calvitiaMapManager.getMainMapFragment().loadBaseLayer(requestingActivity);
        }
        layerManager.applyMapStyle(mapStyle);
    }

    @Override
    public int getMapStyle() {
        return MapParams.baseMapStyle;
    }

    /**
     * Applies a map perspective
     *
     * @param mapPerspective the map perspective to apply
     */
    @Override
    public void applyMapPerspective(final int mapPerspective) {
        // This only forwards to the layer manager; getMapPerspective reads
        // MapParams.mapPerspective, which this method does not set.
        layerManager.applyMapPerspective(mapPerspective);
    }

    /**
     * Gets map perspective
     *
     * @return map perspective
     */
    @Override
    public int getMapPerspective() {
        return MapParams.mapPerspective;
    }

    /**
     * Gets if camera follows the current user position on map
     *
     * @return true if camera updates position if moving
     */
    @Override
    public boolean isCameraFollowUser() {
        // A static flag, so it is shared by every instance of this class.
        return MapParams.cameraFollowUser.get();
    }

    /**
     * Sets camera follow user position
     *
     * @param cameraFollowUser true if camera update position to user position
     */
    @Override
    public void setCameraFollowUser(final boolean cameraFollowUser) {
        MapParams.cameraFollowUser.set(cameraFollowUser);
    }

    /**
     * Gets currently selected building data
     *
     * @return returns {@link BuildingData} of the selected building
     */
    public BuildingData getSelectedBuildingData() {
        if (mapSelectionManager == null) {
            return null;
        }
        return mapSelectionManager.getSelectedLocation().getBuildingData();
    }

    @Override
    public void setSelectedBuilding(final int buildingId) {
        setSelectedBuilding(buildingId, null);
    }

    /**
     * Sets currently selected building
     *
     * @param buildingId          the id of the building to select.
     * @param mapDataSelection    a {@link MapDataSelection.Listener} instance for receiving loading events.
     */
    @Override
    public void setSelectedBuilding(final int buildingId, MapDataSelection.Listener mapDataSelection) {
        if (mapSelectionManager == null) {
            if (mapDataSelection != null) {
                mapDataSelection.onMapDataCached(Common.MapDataType.BUILDING, buildingId, false);
            }
            return;
        }
        // The selection manager reports cache and plot events to the given listener, which may be
        // null.
        mapSelectionManager.setSelectedBuildingId(buildingId, mapDataSelection);
    }

    /**
     * Deselects the selected building by selecting only its property again.
     */
    @Override
    public void deselectBuilding() {
        if (mapSelectionManager == null) {
            return;
        }
        SelectedLocation selectedLocation = mapSelectionManager.getSelectedLocation();
        // Deselecting means selecting the same property again without a building, with no
        // listener.
        mapSelectionManager.setSelectedPropertyId(selectedLocation.getPropertyId(), null);
    }

    /**
     * Selects the given building and plots it on the map if needed.
     * Calls made while the same building is still being plotted are ignored.
     *
     * @param buildingId is the id of the building to be selected.
     * @param mapDataSelectionListener receives the caching and plotting results; may be null.
     */
    public void selectBuildingAndDrawIfNeeded(final int buildingId, MapDataSelection.Listener mapDataSelectionListener) {
        // This is a re-entrancy guard keyed by building id. A second request for a building whose
        // plot has not yet reported (such as the selection this call makes itself) waits for that
        // plot's result.
        synchronized (selectBuildingAndDraw_WaitingListeners) {
            // For example, call A for building 12 adds 12 and starts work; call B for 12 before
            // A's plot result has its listener queued and returns. When A's onMapDataPlotted runs,
            // 12 is removed and B receives A's result.
            if (selectBuildingAndDraw_PlottingInProgress.contains(buildingId)) {
                if (mapDataSelectionListener != null) {
                    selectBuildingAndDraw_WaitingListeners.computeIfAbsent(buildingId, id -> new ArrayList<>()).add(mapDataSelectionListener);
                }
                return;
            }
            // The id stays in the set until this call's onMapDataPlotted runs, whether that comes
            // from a real plot or is produced by onMapDataCached below.
            selectBuildingAndDraw_PlottingInProgress.add(buildingId);
        }
        getSetupExecutor().execute(() -> {
            // Set when no plot will follow, either because caching was not handled or because no
            // plotter exists; it turns the final result into a failure.
            AtomicBoolean complete = new AtomicBoolean(false);
            MapDataSelection.Listener myListener = new MapDataSelection.Listener() {
                private boolean updateOverlay;

                @Override
                public void onMapDataCached(Common.MapDataType mapDataType, final int id, final boolean handled) {
                    // A handled cache triggers a plot with this same listener, so the plotter's
                    // result comes back to onMapDataPlotted below.
                    if (handled) {
                        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
                        MapPlotter mapPlotter = mainMapFragment != null ? mainMapFragment.getMapPlotter() : null;
                        if (mapPlotter != null) {
                            mapPlotter.buildingPlotter().plot(id, this);
                        } else {
                            complete.set(true);
                        }
                    }
                    // The caller always hears the cache result first, including failures.
                    if (mapDataSelectionListener != null) {
                        mapDataSelectionListener.onMapDataCached(mapDataType, id, handled);
                    }
                    if (!handled) {
                        complete.set(true);
                    }
                    // With no plot coming, a plot result with handled false is produced here, so
                    // the guard is cleared and any waiting listeners are released.
                    if (complete.get()) {
                        onMapDataPlotted(mapDataType, id, false);
                    }
                }

                @Override
                public void onMapDataPlotted(Common.MapDataType mapDataType, final int id, final boolean handled) {
                    List<MapDataSelection.Listener> waitingListeners;
                    synchronized (selectBuildingAndDraw_WaitingListeners) {
                        // The guard is cleared under the lock, but waiting listeners are called
                        // outside it, so a listener can safely start a new selection of the same
                        // building.
                        selectBuildingAndDraw_PlottingInProgress.remove(buildingId);
                        waitingListeners = selectBuildingAndDraw_WaitingListeners.remove(buildingId);
                    }
                    if (waitingListeners != null) {
                        for (MapDataSelection.Listener waitingListener : waitingListeners) {
                            // Waiting listeners see true only for a real handled plot; a real plot
                            // with handled true gives true, while a result produced after a
                            // failure gives false.
                            waitingListener.onMapDataPlotted(mapDataType, id, handled && !complete.get());
                        }
                    }
                    // On the produced result the caller has already had onMapDataCached with
                    // handled false, so no plotted callback is sent to it.
                    if (complete.get()) {
                        return;
                    }
                    if (mapDataSelectionListener != null) {
                        mapDataSelectionListener.onMapDataPlotted(mapDataType, id, handled);
                    }
                    // The overlay is tried on each plot result until it succeeds once, which needs
                    // the building's layers and info to exist.
                    if (!updateOverlay) {
                        updateOverlay = updateMapOverlay(buildingId);
                    }
                }
            };
            // A property id of 0 or less means the building is not known, which leads to a cache
            // failure and then the produced plot result.
            int propertyId = MapDataManager.getInstance().getPropertyIdByBuildingId(buildingId);
            if (propertyId > 0) {
                if (mapSelectionManager == null) {
                    return;
                }
                // myListener is handed to the selection manager, so that manager's cache result
                // drives the chain above.
                mapSelectionManager.setSelectedBuildingId(buildingId, myListener);
            } else {
                myListener.onMapDataCached(Common.MapDataType.BUILDING, buildingId, false);
            }
        });
    }

    /**
     * Plots a building without changing the selection, for example the buildings of a route.
     * Buildings that are already plotted are skipped, and the overlay is applied on the first
     * handled plot result.
     */
    public void plotBuilding(final int buildingId) {
        if (isBuildingPlotted(buildingId)) {
            return;
        }
        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        if (mainMapFragment != null) {
            mainMapFragment.getMapPlotter().buildingPlotter().plot(buildingId, new MapDataSelection.Listener() {
                private boolean updateOverlay;

                @Override
                public void onMapDataCached(Common.MapDataType mapDataType, int id, boolean handled) {
                }

                @Override
                public void onMapDataPlotted(Common.MapDataType mapDataType, int id, boolean handled) {
                    if (handled && !updateOverlay) {
                        updateOverlay = updateMapOverlay(buildingId);
                    }
                }
            });
        }
    }

    /**
     * Applies the overlay for the building's default floor; it returns true only when the building
     * has layers and its info is found.
     */
    final boolean updateMapOverlay(int buildingId) {
        int propertyId = MapDataManager.getInstance().getPropertyIdByBuildingId(buildingId);
        BuildingLayers buildingLayers = getBuildingLayers(buildingId);
        if (buildingLayers != null) {
            BuildingInfo activeBuildingInfo = coreApi.buildingManager().getBuildingInfo(buildingId);
            if (activeBuildingInfo != null) {
                int floorId = activeBuildingInfo.getDefaultFloor().getFloorId();
                buildingLayers.updateMapOverlay(propertyId, buildingId, floorId);
                return true;
            }
        }
        return false;
    }

    public boolean isBuildingPlotted(int buildingId) {
        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        MapPlotter mapPlotter = mainMapFragment != null ? mainMapFragment.getMapPlotter() : null;
        MapPlotterForBuilding buildingPlotter = mapPlotter != null ? mapPlotter.buildingPlotter() : null;
        // False whenever the fragment, plotter or building plotter is missing.
        return buildingPlotter != null && buildingPlotter.isBuildingPlotted(buildingId);
    }

    /**
     * Gets {@link BuildingLayers} of the selected building
     * Returns null if there doesn't exist any {@link BuildingLayers} associated with the selected building.
     *
     * @return building layers of the selected building
     */
    @Override
    public BuildingLayers getSelectedBuildingLayers() {
        if (mapSelectionManager == null) {
            return null;
        }
        return getBuildingLayers(mapSelectionManager.getSelectedLocation().getBuildingId());
    }

    /**
     * Returns false when there is no fragment. Without force, the method keeps the building of the
     * user's last known position and any building in the routing set. For example, with the user
     * last seen in building 8, removeBuildingFromMap(8, false) returns false, while
     * removeBuildingFromMap(8, true) deletes it.
     */
    public boolean removeBuildingFromMap(int buildingId, boolean force) {
        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        if (mainMapFragment == null) {
            return false;
        }

        if (!force) {
            Position position = coreApi.locationManager().getLastKnownPosition();

            // With no position the comparison is against -1, so a request to remove building -1 is
            // refused as well.
            if (buildingId == (position != null ? position.getBuildingId() : -1)) {
                return false;
            }

            if (buildingIdsInvolvedInRoutingSession.contains(buildingId)) {
                return false;
            }
        }

        MapPlotterForBuilding buildingPlotter = mainMapFragment.getMapPlotter().buildingPlotter();
        return buildingPlotter != null ? buildingPlotter.deletePlottedBuilding(buildingId) : false;
    }

    public PropertyLayers getPropertyLayer(final int propertyId) {
        return layerManager == null ? null : layerManager.getPropertyLayer(propertyId);
    }

    /**
     * Gets currently selected property id
     *
     * @return id of the selected property
     */
    @Override
    public Integer getSelectedPropertyId() {
        // Returns the boxed id of the selected location; it is null only when there is no
        // selection manager.
        if (mapSelectionManager == null) {
            return null;
        }
        return mapSelectionManager.getSelectedLocation().getPropertyId();
    }

    /**
     * Gets currently selected property data
     *
     * @return {@link PropertyData} of selected property
     */
    public PropertyData getSelectedPropertyData() {
        if (mapSelectionManager == null) {
            return null;
        }
        return mapSelectionManager.getSelectedLocation().getPropertyData();
    }

    @Override
    public void startPropertyDownload(final Context context, final int propertyId, final PropertyDownloadManager.Listener downloadListener) {
        coreApi.propertyManager().startDownload(propertyId, new PropertyDownloadManager.Listener() {
            private final Map<Integer, ScheduledFuture<?>> scheduledTasks = new HashMap<>();
            private final Map<Integer, Pair<Integer, Integer>> progressByProperty = new HashMap<>();

            private void refreshMapView() {
                CalvitiaMapApi.this.refreshMap();
            }

            // Advances the reported progress slowly while the property's metadata is still loading
            private void tickProgress(final int propertyId, final PropertyDownloadManager.Listener downloadListener) {
                // Works from the last stored pair and adds 0 or 1 percentage point. For example, a
                // stored (900, 1000) is 90%, so the next report is (90, 100) or (91, 100); once
                // the stored value reaches 99%, nothing more is reported. Without a stored pair,
                // ticks do nothing.
                Pair<Integer, Integer> progressPair = progressByProperty.get(propertyId);
                if (progressPair != null) {
                    int progress = progressPair.first;
                    int total = progressPair.second;
                    int percentProgress = (int) (((float) progress / total) * 100);
                    if (percentProgress < 99) {
                        int rand = new Random().nextInt(2);
                        progressPair = new Pair<>(percentProgress + rand, 100);
                        progressByProperty.put(propertyId, progressPair);
                        downloadListener.onProgress(propertyId, progressPair.first, progressPair.second);
                    }
                }
            }

            private void finishProgress(final int propertyId, final PropertyDownloadManager.Listener downloadListener, final boolean developerOptionsEnabled, final Exception exception) {
                // 100% is reported first, even when the result turns out to be a failure.
                downloadListener.onProgress(propertyId, 100, 100);
                ScheduledFuture<?> scheduledFuture = scheduledTasks.get(propertyId);
                if (scheduledFuture != null) {
                    // The tick task is cancelled with interrupt and both maps drop the property,
                    // so a stray tick finds no pair and reports nothing.
                    scheduledFuture.cancel(true);
                    scheduledTasks.remove(propertyId);
                }
                progressByProperty.remove(propertyId);
                // With developer options on, an error from the metadata load is reported as a
                // completion.
                if (!developerOptionsEnabled && exception != null) {
                    downloadListener.onFail(propertyId, exception);
                } else {
                    downloadListener.onComplete(propertyId);
                }
            }

            @Override
            public void onProgress(int propertyId, int progress, int total) {
                // the last 10% are reserved for loading the property's metadata
                if (progress >= total * 0.9f) {
                    // For example, a core report of 95/100 reaches the caller as 85/100 and
                    // 100/100 as 90/100, and that pair is stored for the ticks; 80/100 passes
                    // unchanged and is not stored.
                    Pair<Integer, Integer> progressPair = new Pair<>((int) (progress * 0.9f), total);
                    downloadListener.onProgress(propertyId, progressPair.first, progressPair.second);
                    progressByProperty.put(propertyId, progressPair);
                } else {
                    downloadListener.onProgress(propertyId, progress, total);
                }
            }

            @Override
            public void onFail(int propertyId, Exception exception) {
                // A core failure is forwarded at once, without a 100% report, and no tick task was
                // started for it.
                downloadListener.onFail(propertyId, exception);
            }

            @Override
            public void onComplete(final int propertyId) {
                MapPackageDownloader.sharedInstance(context, () -> refreshMapView()).downloadBaseMapLayer();

                // Ticks start 2 s after completion and repeat every 2 s on the shared scheduled
                // pool until finishProgress cancels them.
                int delay = 2;
                // Developer options can only be on when the core is a CalvitiaCoreApi.
                boolean developerOptionsEnabled = coreApi instanceof CalvitiaCoreApi &&
                        ((CalvitiaCoreApi)coreApi).isDeveloperOptionsEnabled();
                ScheduledFuture<?> scheduledFuture = getExecutorService()
                        .scheduleWithFixedDelay(() -> tickProgress(propertyId, downloadListener), delay, delay, TimeUnit.SECONDS);
                scheduledTasks.put(propertyId, scheduledFuture);

                // The callback receives null on success or the error, and finishProgress decides
                // between onComplete and onFail.
                downloadPropertyCmsData(propertyId, e -> {
                    finishProgress(propertyId, downloadListener, developerOptionsEnabled, e);
                });
            }
        });
    }

    private void downloadPropertyCmsData(final int propertyId, final Consumer<Exception> consumer) {
        // The consumer is called with null on success and with the error on failure. If the core
        // is not a CalvitiaCoreApi, the cast throws ClassCastException, which is not caught here.
        // If the service is not initialised, the callback never fires.
        try {
            ((CalvitiaCoreApi) coreApi)
                    .getMetadataRepository()
                    .loadPropertyAndItsBuildings(propertyId)
                    .whenComplete((complete, throwable) -> {
                        // A throwable that is not an Exception, such as an Error, is wrapped in a
                        // new Exception so that the consumer receives an Exception.
                        consumer.accept(throwable == null ? null
                                : throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
                    });
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
        }
    }

    /**
     * Selects the given property, caches its data and plots it on the map if needed.
     * If the property is already selected, the listener is notified right away.
     *
     * @param propertyId is selected to be plotted (added to map).
     * @param selectPropertyListener receives the caching and plotting results; may be null.
     */
    @Override
    public void selectPropertyAndDrawIfNeeded(final int propertyId,
                                              final SelectPropertyListener selectPropertyListener) {
        // Listener callbacks are posted to one shared looper thread so they never run on the
        // scheduler thread. That thread is quit in onDestroy.
        final Handler handler = getSelectPlotHandler();

        // For example, with property 3 selected, a call for 3 gives onCached(true, 3) and then
        // onPlotted(true, 3) on the caller's thread, not through the handler, and nothing is
        // plotted again.
        Number selectedPropertyId = getSelectedPropertyId();
        if (selectedPropertyId != null && selectedPropertyId.intValue() == propertyId) {
            if (selectPropertyListener != null) {
                selectPropertyListener.onCached(true, propertyId);
                selectPropertyListener.onPlotted(true, propertyId);
            }
            return;
        }
        // Each cached item is plotted at once with this same listener, chosen by data type, so
        // plot results return here; only the notifications to the caller are debounced.
        MapDataSelection.Listener listener = new MapDataSelection.Listener() {
            boolean cacheNotified, plotNotified;
            // Each selection keeps its own pending signals, so an overlapping selection of another
            // property does not cancel them.
            ScheduledFuture<?> scheduledCachedCompleteSignal, scheduledPlottingCompleteSignal;

            @Override
            public void onMapDataCached(final Common.MapDataType mapDataType,
                                        final int id, final boolean handled) {
                // The pending signal is cancelled with interrupt before a new one replaces it.
                if (scheduledCachedCompleteSignal != null && !scheduledCachedCompleteSignal.isCancelled()) {
                    scheduledCachedCompleteSignal.cancel(true);
                }
                // Each cache callback cancels the pending signal and schedules a new one 2 s out,
                // so the listener hears onCached only after cache events have been quiet for 2 s.
                scheduledCachedCompleteSignal = getExecutorService().schedule(() -> notifyCachedOnce(selectPropertyListener, handler, propertyId), 2000, TimeUnit.MILLISECONDS);

                MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
                if (mainMapFragment != null) {
                    // Data types other than PROPERTY and BUILDING are cached but not plotted here.
                    if (mapDataType == Common.MapDataType.PROPERTY) {
                        mainMapFragment.getMapPlotter().propertyPlotter().plot(id, this);
                    } else if (mapDataType == Common.MapDataType.BUILDING) {
                        mainMapFragment.getMapPlotter().buildingPlotter().plot(id, this);
                    }
                }
            }

            // Runs on the scheduled pool; cacheNotified limits onCached to once per call, and
            // onCached always reports true, whatever the cache results were.
            private void notifyCachedOnce(final SelectPropertyListener selectPropertyListener, final Handler handler, final int propertyId) {
                if (!cacheNotified) {
                    if (selectPropertyListener != null) {
                        handler.post(() -> notifyCachedListener(selectPropertyListener, propertyId));
                        // The signal is this running task itself; it is marked done without
                        // interrupting its thread.
                        if (scheduledCachedCompleteSignal != null) {
                            scheduledCachedCompleteSignal.cancel(false);
                        }
                    }
                    // Set even without a listener, so later cache bursts on this selection do
                    // nothing.
                    cacheNotified = true;
                }
            }

            private static void notifyCachedListener(final SelectPropertyListener selectPropertyListener, final int propertyId) {
                selectPropertyListener.onCached(true, propertyId);
            }

            @Override
            public void onMapDataPlotted(final Common.MapDataType mapDataType,
                                         final int id, final boolean handled) {
                Logger.dStacktrace("onMapDataPlotted: Stack trace");
                if (scheduledPlottingCompleteSignal != null && !scheduledPlottingCompleteSignal.isCancelled()) {
                    scheduledPlottingCompleteSignal.cancel(true);
                }

                // For example, a property plot followed by three building plots within 2 s gives
                // one notification 2 s after the last one. handled and id then come from that last
                // event, and the caller still receives propertyId.
                scheduledPlottingCompleteSignal = getExecutorService().schedule(() -> notifyPlotted(selectPropertyListener, handler, handled, propertyId, id), 2000, TimeUnit.MILLISECONDS);
            }

            private void notifyPlotted(final SelectPropertyListener selectPropertyListener, final Handler handler, final boolean handled, final int propertyId, final int id) {
                // All the follow-up work below needs a non-null listener, so calls without one,
                // such as those from centerCurrentLocation, neither recenter nor select a
                // building.
                if (!plotNotified) {
                    if (selectPropertyListener != null) {
                        handler.post(() -> notifyPlottedListener(selectPropertyListener, handled, propertyId));
                        // The signal is this running task itself; it is marked done without
                        // interrupting its thread.
                        if (scheduledPlottingCompleteSignal != null) {
                            scheduledPlottingCompleteSignal.cancel(false);
                        }
                        if (handled) {
                            IZone currentUserZone = coreApi.locationManager().getCurrentUserZone();
                            boolean currentUserInProperty = currentUserZone != null && currentUserZone.getPropertyId() == id;
                            Entity selectedEntity = getSelectedEntity();
                            boolean onSelectedEntity = selectedEntity != null && selectedEntity.getPropertyId() == id;
                            // The camera recenters only when the user is not in the property, no
                            // selected entity belongs to it and no route request is pending; the
                            // camera then stops following the user.
                            if (!currentUserInProperty && !onSelectedEntity && !isRouteRequestInProgress.get()) {
                                centerPropertyInMap();
                                setCameraFollowUser(false);
                            }

                            // For example, a user inside building 14 of the property makes 14
                            // preferred; otherwise the property's default building is used, and an
                            // id of 0 or less selects no building.
                            int preferredBuildingId = -1;
                            if (currentUserInProperty && currentUserZone.getBuildingId() > 0) {
                                preferredBuildingId = currentUserZone.getBuildingId();
                            } else {
                                PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(id);
                                if (propertyInfo != null) {
                                    preferredBuildingId = propertyInfo.getDefaultBuildingId();
                                }
                            }

                            if (preferredBuildingId > 0) {
                                selectBuildingAndDrawIfNeeded(preferredBuildingId, null);
                            }
                        }
                    }
                    plotNotified = true;
                }
            }

            private static void notifyPlottedListener(final SelectPropertyListener selectPropertyListener, final boolean handled, final int propertyId) {
                selectPropertyListener.onPlotted(handled, propertyId);
            }
        };
        if (mapSelectionManager == null) {
            return;
        }
        // The selection manager reports caching and plotting to the listener above, which drives
        // both debounced notifications.
        mapSelectionManager.selectAndCacheProperty(propertyId, listener);
    }

    /**
     * Removes a property and its buildings from the map, reverting {@link #selectPropertyAndDrawIfNeeded(int, SelectPropertyListener)}.
     * The property the user is currently located in is not removed.
     *
     * @param propertyId is property id selected by {@link #selectPropertyAndDrawIfNeeded(int, SelectPropertyListener)} method previously.
     */
    @Override
    public void removePropertyFromMap(final int propertyId) {
        // Protects the user's property, taken from the current zone, or else from the last known
        // position; with neither, -2 is used, so any real id goes ahead.
        IZone currentUserZone = coreApi.locationManager().getCurrentUserZone();
        int currentProperty;
        if (currentUserZone != null) {
            currentProperty = currentUserZone.getPropertyId();
        } else {
            Position lastKnownPosition = coreApi.locationManager().getLastKnownPosition();
            currentProperty = lastKnownPosition != null ? lastKnownPosition.getPropertyId()
                    : -2/*Special values means no property*/;
        }
        if (currentProperty == propertyId) {
            return;
        }
        if (layerManager == null || mapSelectionManager == null) {
            return;
        }

        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        if (mainMapFragment == null) {
            return;
        }
        // The plot and layers are removed first; without cached property data the method stops
        // here, before its buildings are removed, the property is unloaded, the map is redrawn or
        // the selection is reset.
        mainMapFragment.getMapPlotter().propertyPlotter().removePlottedProperty(propertyId);

        layerManager.deletePropertyLayers(propertyId);

        PropertyData propertyData = coreApi.propertyManager().getCached(propertyId);
        if (propertyData == null) {
            return;
        }
        BuildingInfoMap buildingInfoMap = propertyData.getPropertyInfo().getBuildingInfoMap();
        BuildingInfoMapIterator iterator = buildingInfoMap.getIterator();
        while (iterator.hasNext()) {
            iterator.next();
            // Removal is forced, so buildings that hold the user's last position or belong to a
            // route are removed too; next() advances the iterator and getKey() then reads its
            // current key.
            removeBuildingFromMap(iterator.getKey(), true);
        }
        // Unloading follows the removal of the buildings, and the redraw event goes straight to
        // the fragment, not through the executor.
        coreApi.propertyManager().unload(propertyId);
        UpdateMapEvent updateMapEvent = new UpdateMapEvent();
        updateMapEvent.setIfRedrawMap(true);
        calvitiaMapManager.getMainMapFragment().onUpdateMapEvent(updateMapEvent);

        // Clears the selection with -1 only when the removed property was the selected one.
        if (getSelectedLocation().getPropertyId() == propertyId) {
            mapSelectionManager.setSelectedPropertyId(-1, null);
        }
    }

    public void initPropertyLayer(int propertyId,
                                  VectorElementEventListener vectorElementEventListener,
                                  ICalvitiaVectorTileClicked calvitiaVectorTileClickedListener) {
        // Layers are added only when the property's data is cached and the layer manager exists.
        PropertyData propertyData = coreApi.propertyManager().getCached(propertyId);
        if (layerManager == null) {
            return;
        }
        if (propertyData == null) {
            return;
        }
        if (propertyData.getPropertyEntities().size() < 300) {

        }
        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        layerManager.addPropertyLayer(propertyId, vectorElementEventListener, calvitiaVectorTileClickedListener, mainMapFragment, this);
    }

    public boolean isPropertyPlotted(int propertyId) {
        MainMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        MapPlotter mapPlotter = mainMapFragment != null ? mainMapFragment.getMapPlotter() : null;
        // False whenever the fragment, plotter or property plotter is missing.
        MapPlotterForProperty propertyPlotter = mapPlotter != null ? mapPlotter.propertyPlotter() : null;
        return propertyPlotter != null && propertyPlotter.isPropertyPlotted(propertyId);
    }

    /**
     * Retrieves the current navigation instruction.
     *
     * @return {@link RouteNode}, or null if routing or positioning is not permitted
     */
    @Override
    public RouteNode getCurNavigationInstruction() {
        // The current instruction needs both routing and positioning permission, while switchRoute
        // needs only routing.
        if (SdkPermissionsWrapper.getInstance(mContext).isRouting() &&
                SdkPermissionsWrapper.getInstance(mContext).isPositioning()) {
            if (routingMapManager == null) {
                return null;
            }
            return routingMapManager.getCurrentInstruction();
        }
        return null;
    }

    /**
     * Shows the given route on the map.
     */
    @Override
    public void switchRoute(final Route route) {
        if (!SdkPermissionsWrapper.getInstance(mContext).isRouting()) {
            return;
        }
        if (routingMapManager == null) {
            return;
        }
        // Shows the route without changing the routing building set or click processing.
        routingMapManager.showRoute(route);
    }

    @Override
    public void switchRouteSegment(final RouteSegment routeSegment) {
        if (!SdkPermissionsWrapper.getInstance(mContext).isRouting()) {
            return;
        }
        if (routingMapManager == null) {
            return;
        }
        // Needs routing permission only, like switchRoute.
        routingMapManager.showRouteSegment(routeSegment);
    }

    /**
     * Stops navigation and re-enables automated click processing.
     */
    @Override
    public void stopNavigation() {
        if (SdkPermissionsWrapper.getInstance(mContext).isRouting() &&
                SdkPermissionsWrapper.getInstance(mContext).isPositioning()) {
            if (routingMapManager == null) {
                return;
            }
            // Clearing the set lets the route's buildings be removed again without force; click
            // processing is turned back on only if the global allow flag is set.
            buildingIdsInvolvedInRoutingSession.clear();
            changeAutomatedClickProcessingState(true);
            routingMapManager.stopRouting();
        }
    }

    /**
     * Starts navigation along the given route, plotting the buildings it passes through
     * and disabling automated click processing.
     *
     * @param route to be started
     */
    @Override
    public void startNavigation(final Route route, final RoutingStatusCallback routingStatusCallback) {
        if (!SdkPermissionsWrapper.getInstance(mContext).isRouting() ||
                !SdkPermissionsWrapper.getInstance(mContext).isPositioning() ||
                routingMapManager == null) {
            return;
        }

        // The previous set is replaced by the segments' building ids, with -1 excluded, and each
        // building not yet plotted is plotted without selecting it.
        buildingIdsInvolvedInRoutingSession = route.getSegments().stream()
                .map(RouteSegment::getBuildingId)
                .filter(buildingId -> buildingId != -1)
                .collect(Collectors.toSet());

        buildingIdsInvolvedInRoutingSession.forEach(this::plotBuilding);

        // Has no effect when the global allow flag is off, since
        // changeAutomatedClickProcessingState then changes nothing.
        changeAutomatedClickProcessingState(false);
        routingMapManager.startNavigation(route, routingStatusCallback);
    }

    /**
     * Requests a route from the {@link CoreApi} routing manager and shows the response on the map.
     * The destination buildings are plotted first.
     *
     * @param routeRequest           is a route request
     * @param routingRequestCallback to handle the response from {@link CoreApi}
     */
    @Override
    public void requestRouting(final RouteRequest routeRequest,
                               final RoutingRequestCallback routingRequestCallback) {
        // No permission check is made here. Null destination building ids are dropped, and the set
        // from any earlier routing is replaced.
        buildingIdsInvolvedInRoutingSession = routeRequest.getDestinationWaypoints().stream().map(Waypoint::getBuildingId).filter(Objects::nonNull).collect(Collectors.toSet());
        buildingIdsInvolvedInRoutingSession.forEach(this::plotBuilding);
        // Set before the request is sent, so a property plot that finishes meanwhile does not move
        // the camera to that property.
        isRouteRequestInProgress.set(true);
        coreApi.routingManager().requestRouting(routeRequest, new RoutingRequestCallback() {
            @Override
            public void onSuccess(RoutingResponse routingResponse) {
                if (routingMapManager != null) {
                    routingMapManager.handleRoutingResponse(routingResponse, false);
                }
                // The flag is cleared only after the caller's callback has returned.
                routingRequestCallback.onSuccess(routingResponse);
                isRouteRequestInProgress.set(false);
            }

            @Override
            public void onError(CppRouteResponse.SDKErrorType sdkErrorType, List<String> errorMessages) {
                routingRequestCallback.onError(sdkErrorType, errorMessages);
                isRouteRequestInProgress.set(false);
            }
        });
        // Always runs after the request call, even when the request fails; clicks stay disabled
        // until clearAllRoutes or stopNavigation turns them back on.
        changeAutomatedClickProcessingState(false);
    }

    /**
     * Clears all routes that were displayed on the map view
     * and re-enables automated click processing.
     */
    @Override
    public void clearAllRoutes() {
        if (routingMapManager != null) {
            routingMapManager.clearRoutes();
        }
        // Re-enables click processing even when no routing manager exists.
        changeAutomatedClickProcessingState(true);
    }

    /**
     * Clears the routes of the given building that were displayed on the map view
     *
     * @param buildingId
     */
    @Override
    public void clearBuildingRoutes(int buildingId) {
        PlotHelper.clearBuildingRoutes(buildingId, this);
    }

    /**
     * Clears the routes of the given property that were displayed on the map view
     *
     * @param propertyId
     */
    @Override
    public void clearPropertyRoutes(int propertyId) {
        PlotHelper.clearPropertyRoutes(propertyId, this);
    }

    @Override
    public void setLanguageCode(final String languageCode) {
        // The language is set before the styles are refreshed, so refreshed labels use it.
        coreApi.config().setLanguageCode(languageCode);
        if (layerManager != null) {
            layerManager.refreshAllStyles();
        }
    }

    @Override
    public void onResume() {
        coreApi.onResume();
    }

    @Override
    public void onPause() {
        coreApi.onPause();
    }

    @Override
    public void onDestroy() {
        // Tears down in order: layers, overlay data, the nearby listener, selection listeners and
        // the routing set, then the managers. It then shuts down the executors and cancels the
        // class-level signals. sHasInitSetup is not reset, so a later initializeCalvitiaMapApi
        // takes the re-add path.
        layerManager.onDestroy();
        mapOverLayRepository.onDestroy();
        coreApi.locationManager().removeNearbyPropertyChangeListener(nearbyPropertiesChangeListener);
        synchronized (mapSelectionChangeListeners) {
            mapSelectionChangeListeners.clear();
        }
        buildingIdsInvolvedInRoutingSession.clear();
        calvitiaMapManager.unregisterObservers();
        calvitiaMapManager.onDestroy();
        calvitiaMapEventManager.onDestroy();
        // shutdownNow discards queued tasks and interrupts running ones; the lazy getters create
        // new executors if this object is used again.
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService.shutdownNow();
        }
        this.mScheduledExecutorService = null;
        if (mSetupExecutor != null && !mSetupExecutor.isShutdown()) {
            mSetupExecutor.shutdownNow();
        }
        mSetupExecutor = null;
        if (scheduledCachedCompleteSignal != null && !scheduledCachedCompleteSignal.isCancelled()) {
            scheduledCachedCompleteSignal.cancel(true);
        }
        if (scheduledPlottingCompleteSignal != null && !scheduledPlottingCompleteSignal.isCancelled()) {
            scheduledPlottingCompleteSignal.cancel(true);
        }
        // Uses the same monitor as getSelectPlotHandler; quitSafely still delivers messages
        // already due but drops delayed ones.
        synchronized (this) {
            if (selectPlotThread != null) {
                selectPlotThread.quitSafely();
                selectPlotThread = null;
            }
        }
        // A core supplied by the caller is left for the caller to destroy.
        if (!userSuppliedCoreApi) {
            coreApi.onDestroy();
        }
        System.gc();
        System.runFinalization();
    }

    @Override
    public String addViewToMapFragment(final String key, final View view) {
        return calvitiaMapManager.addView(key, view);
    }

    @Override
    public View getViewOnMap(final String key) {
        return calvitiaMapManager.getViewOnMap(key);
    }

    @Override
    public void removeViewFromMap(final String key) {
        calvitiaMapManager.removeViewFromMap(key);
    }

    @Override
    public CoreApi getCoreApi() {
        return this.coreApi;
    }

    /**
     * Provides access to a {@link CalvitiaMapManager} instance.
     *
     * @return an instance of {@link CalvitiaMapManager}
     */
    @Override
    public CalvitiaMapManager getCalvitiaMapManager() {
        return this.calvitiaMapManager;
    }

    /**
     * Provides access to a {@link LayerManager} instance.
     *
     * @return an instance of {@link LayerManager}
     */
    @Override
    public LayerManager getLayerManager() {
        return this.layerManager;
    }

    /**
     * Provides access to a {@link MapSelectionManager} instance
     *
     * @return an instance of {@link MapSelectionManager}
     */
    protected MapSelectionManager getMapSelectionManager() {
        return this.mapSelectionManager;
    }

    /**
     * Provides access to a {@link RoutingMapManager} instance
     *
     * @return an instance of {@link RoutingMapManager}
     */
    protected RoutingMapManager getRoutingMapManager() {
        return this.routingMapManager;
    }

    /**
     * Provides access to a {@link EntitySelectionManager} instance
     *
     * @return an instance of {@link EntitySelectionManager}
     */
    protected EntitySelectionManager getEntitySelectionManager() {
        return this.entitySelectionManager;
    }

    /**
     * Provides access to a {@link CalvitiaMapEventManager} instance
     *
     * @return an instance of {@link CalvitiaMapEventManager}
     */
    public CalvitiaMapEventManager getCalvitiaMapEventManager() {
        return this.calvitiaMapEventManager;
    }

    /**
     * finds zone of the current map focus
     *
     * @return zone at focus position
     */
    @Override
    public MercatorZone getMapFocusZone() {
        // Maps the view's focus point to a zone. Inside a building, the building must have layers
        // and the point must lie within the current floor's boundary, otherwise the result is
        // null. Outside buildings the floor is -1; for example, with no zone found, the result is
        // (-1, -1, -1) at the focus point.
        CalvitiaMapViewStatus status = getMapStatus();
        if (status == null) {
            return null;
        }
        Mercator focusPos = status.getFocusPosition();
        if (focusPos == null) {
            return null;
        }
        IZone zone = coreApi.utilities().findPropertyAndBuilding(focusPos);
        int propertyId = zone != null ? zone.getPropertyId() : -1;
        int buildingId = zone != null ? zone.getBuildingId() : -1;
        int floorId = -1;
        if (buildingId > 0) {
            BuildingLayers buildingLayers = getBuildingLayers(buildingId);
            if (buildingLayers == null) {
                return null;
            }
            floorId = buildingLayers.getCurrentFloorId();
            if (!coreApi.utilities().isPointWithinFloorBoundary(focusPos, floorId)) {
                return null;
            }
        }
        return new MercatorZone.Builder().setPropertyId(propertyId).setBuildingId(buildingId).setFloorId(floorId).setMercator(focusPos).build();
    }

    @Override
    public void addMapSelectionChangeListener(MapSelectionChangeListener mapSelectionChangeListener) {
        // Adds under the set's own lock; the set ignores a listener that is already registered, so
        // it is never called twice.
        synchronized (mapSelectionChangeListeners) {
            mapSelectionChangeListeners.add(mapSelectionChangeListener);
        }
    }

    @Override
    public void removeMapSelectionChangeListener(MapSelectionChangeListener mapSelectionChangeListener) {
        synchronized (mapSelectionChangeListeners) {
            mapSelectionChangeListeners.remove(mapSelectionChangeListener);
        }
    }

    /**
     * Adds a listener to monitor changes in the height of the top notification bar.
     *
     * @param listener a {@link MapTopNotificationBarHeightListener} to receive updates when the height changes.
     * @return {@code true} if the listener was successfully added, {@code false} if the {@link BaseMapFragment} is null.
     */
    @Override
    public boolean addTopNotificationBarHeightListener(MapTopNotificationBarHeightListener listener) {
        BaseMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        return mainMapFragment != null && mainMapFragment.addTopNotificationBarHeightListener(listener);
    }

    /**
     * Removes a previously registered listener from monitoring changes in the top notification bar's height.
     *
     * @param listener the {@link MapTopNotificationBarHeightListener} to be removed.
     * @return {@code true} if the listener was successfully removed, {@code false} if the {@link BaseMapFragment} is null.
     */
    @Override
    public boolean removeTopNotificationBarHeightListener(MapTopNotificationBarHeightListener listener) {
        BaseMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        return mainMapFragment != null && mainMapFragment.removeTopNotificationBarHeightListener(listener);
    }

    /**
     * Retrieves the currently measured height of the top notification bar.
     *
     * @return the height of the top notification bar, or {@code 0} if the {@link BaseMapFragment} is null.
     */
    @Override
    public int getTopNotificationBarHeight() {
        BaseMapFragment mainMapFragment = calvitiaMapManager.getMainMapFragment();
        return mainMapFragment != null ? mainMapFragment.getTopNotificationBarHeight() : 0;
    }

    @Override
    public MapOverlayRepository mapOverLayRepository() {
        return this.mapOverLayRepository;
    }

    /**
     * A single thread, so a blocking task delays all later map work queued behind it; after a
     * shutdown, the next call creates a new executor.
     */
    private ExecutorService getSetupExecutor() {
        if (mSetupExecutor == null || mSetupExecutor.isShutdown()) {
            mSetupExecutor = Executors.newSingleThreadExecutor();
        }
        return mSetupExecutor;
    }

    /**
     * Eight threads let debounce signals and progress ticks of different selections and downloads
     * run at the same time.
     */
    private ScheduledExecutorService getExecutorService() {
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService = Executors.newScheduledThreadPool(8);
        }
        return mScheduledExecutorService;
    }

    /**
     * Synchronized with the teardown in onDestroy; the looper thread is started once and shared,
     * and each call wraps it in a new Handler. After onDestroy has quit it, the next call starts a
     * new thread.
     */
    private synchronized Handler getSelectPlotHandler() {
        if (selectPlotThread == null) {
            selectPlotThread = new HandlerThread("selectPlot");
            selectPlotThread.start();
        }
        return new Handler(selectPlotThread.getLooper());
    }
}
