package com.calvitia.map.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.carto.components.RenderProjectionMode;
import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.carto.core.MapRange;
import com.carto.datasources.MBTilesTileDataSource;
import com.carto.datasources.TileDataSource;
import com.carto.layers.CartoBaseMapStyle;
import com.carto.layers.CartoVectorTileLayer;
import com.carto.layers.TileLayer;
import com.carto.layers.VectorTileLayer;
import com.carto.projections.EPSG3857;
import com.carto.projections.Projection;
import com.carto.vectortiles.VectorTileDecoder;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.R;
import com.calvitia.map.listeners.MapTopNotificationBarHeightListener;
import com.calvitia.map.models.CalvitiaMapManager;
import com.calvitia.map.models.events.EventType;
import com.calvitia.map.models.events.MapEvent;
import com.calvitia.map.models.layers.BaseMapStyle;
import com.calvitia.map.utils.MapPackageDownloader;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.locmarketing.utils.UnitsConverter;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyData;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses are expected to set mapApi before setupMapView builds the buttons, because
 * setupMyLocationButton and the click handlers call through it without a null check, unlike
 * onCreate, onViewCreated and onDestroy.
 */
public abstract class BaseMapFragment extends Fragment implements MapViewAndBaseProjectionProvider {

    /**
     * Scoped to the host activity in onCreate, so fragments in the same activity share one
     * instance. isInit keeps init from running twice.
     */
    protected BaseMapViewModel mBaseMapViewModel;
    protected CalvitiaMapApi mapApi;
    protected CalvitiaMapManager calvitiaMapManager;

    protected Context mContext;
    protected Projection mBaseProjection;
    protected TileDataSource mVectorTileDataSource;
    protected TileLayer mBaseLayer;
    protected VectorTileDecoder mVectorTileDecoder;
    /**
     * Set to true by setupMapView and cleared in onDestroy. applyView returns early and
     * onCreateView logs while it is false.
     */
    protected AtomicBoolean isMapInitialized = new AtomicBoolean(false);
    protected ConstraintLayout mMapButtonsContainer;
    RecyclerView recyclerView;
    /**
     * Built lazily by setupMapView, which getMapView calls on demand. It is null again after
     * onDestroy, which is why each lifecycle callback checks it.
     */
    protected CalvitiaMapView mMapView = null;
    protected boolean mPersistentTileCache = true;
    /**
     * A white, full-size layer holding the licence logo and message. It starts GONE, and applyView
     * shows it in place of the map when the licence or map permission check fails.
     */
    protected ConstraintLayout mCalvitiaFakeView;
    protected ImageView mCalvitiaLicenceLogo;
    protected TextView mCalvitiaLicenceText;
    protected RelativeLayout mCopyrightView;
    protected RelativeLayout mLogoView;
    protected RelativeLayout mInfoView;
    protected TextView mCopyrightText;
    protected ImageView mCalvitiaLogo;
    protected ImageButton mCenterBuildingButton;
    protected Button mMyLocationButton;
    protected ImageButton mCompassButton;
    protected ConstraintLayout mUserLayoutContainer;
    /**
     * Records the last visibility asked for while a position was visible.
     * applyMyLocationButtonVisibility leaves it unchanged when no position is visible.
     */
    private final AtomicBoolean myLocationVisible = new AtomicBoolean(false);
    /**
     * Held in a field so that onDestroy removes the same listener instance that
     * setupMyLocationButton registered.
     */
    private final CoreApi.LocationManager.PositionVisibilityListener positionVisibilityListener = this::onPositionVisibilityChanged;
    protected FrameLayout mMainView;
    /**
     * The root view that onCreateView returns. It holds mMainView and, while any notification
     * exists, the notification RecyclerView on top of it.
     */
    protected FrameLayout mMainViewWithTopNotificationBar;
    /**
     * The adapter is given this same list, so every change below is followed by
     * notifyDataSetChanged and refreshTopNotificationBar. Errors go to the front with addFirst and
     * warnings are appended, so errors are listed above warnings.
     */
    LinkedList<MapTopNotification> notifications = new LinkedList<>();
    MapTopNotificationAdapter notificationAdapter;
    /**
     * Kept so that a second tap on the info button does not stack another dialog while one is
     * showing.
     */
    MapTopNotificationExplanationDialog explanationDialog;

    /**
     * Constructor.
     */
    public BaseMapFragment() {
    }

    @Override
    public CalvitiaMapView getMapView() {
        // Builds the map view with the activity as context when none exists yet. Callers therefore
        // get a view even before setupMapView was called explicitly.
        if (mMapView == null) {
            setupMapView(getActivity());
        }

        return mMapView;
    }

    @Override
    public Projection getBaseProjection() {
        return this.mBaseProjection;
    }

    /**
     * Kept so updateMagnetometerNotification can dismiss the dialog it showed and
     * showCompassInstructionDialog can tell whether one is on screen.
     */
    private MapCompassInstructionDialog compassInstructionDialog = null;
    private final List<MapTopNotificationBarHeightListener> barHeightListeners = new LinkedList<>();
    /**
     * Starts at 0, so refreshes while the list is empty notify no listener until the bar first
     * gets a height.
     */
    private int lastNotifiedBarHeight = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create ViewModel
        ViewModelProvider.Factory factory = BaseMapViewModel.createProvider(requireActivity().getApplication());
        // The activity, not the fragment, owns the ViewModel, so it outlives view recreation and
        // is shared with sibling fragments.
        mBaseMapViewModel = new ViewModelProvider(requireActivity(), factory).get(BaseMapViewModel.class);
        // init runs only when mapApi was already set. setupMapView repeats the same guarded call
        // in case mapApi arrives later.
        if (mapApi != null && !mBaseMapViewModel.isInit()) {
            mBaseMapViewModel.init(mapApi.getCoreApi());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter reports taps on a row's info button and removals of a row. Each handler
        // works on the shared notifications list.
        this.notificationAdapter = new MapTopNotificationAdapter(new MapTopNotificationAdapter.Listener() {
            @Override
            public void onInfoClicked(MapTopNotification mapTopNotification, int position) {
                // Compass Accuracy | Wi-Fi Throttling
                if (mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING) {
                    // The tag lookup keeps repeated taps from adding a second throttling dialog
                    // while one is already attached.
                    if (getChildFragmentManager().findFragmentByTag(WifiThrottleDisableWebFragment.TAG) == null) {
                        WifiThrottleDisableWebFragment dialog = WifiThrottleDisableWebFragment.newInstance();
                        dialog.show(getChildFragmentManager(), WifiThrottleDisableWebFragment.TAG);
                    }
                } else if (mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING) {
                    showCompassInstructionDialog();
                } else if (mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING
                        || mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR
                        || mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR) {

                    // Get the list of missing sensors.
                    List<String> missingSensorsList = mBaseMapViewModel.getMissingSensorsLiveData().getValue();
                    // The LiveData may not hold a value yet; an empty list keeps the dialog
                    // factory from getting null.
                    if (missingSensorsList == null) {
                        missingSensorsList = new ArrayList<>();
                    }

                    // Check first to see if the dialog is already visible
                    if (explanationDialog == null
                            || explanationDialog.getDialog() == null
                            || !explanationDialog.getDialog().isShowing()) {

                        // Show the dialog.
                        explanationDialog = MapTopNotificationExplanationDialog.newInstance(mapTopNotification.notificationType, missingSensorsList);
                        explanationDialog.show(getChildFragmentManager(), MapTopNotificationExplanationDialog.TAG);
                    }
                }
            }

            @Override
            public void onItemRemoved(MapTopNotification mapTopNotification, int position) {
                // Removes every notification with the tapped row's type, not only the tapped
                // position. The adapter and bar are refreshed only when something was removed.
                if (notifications.removeIf(notification -> isSameNotificationType(mapTopNotification, notification))) {
                    notificationAdapter.notifyDataSetChanged();
                    refreshTopNotificationBar();
                }
            }
        });
        // The adapter keeps a reference to this list rather than a snapshot; the update methods
        // rely on that when they mutate it.
        this.notificationAdapter.setItems(this.notifications);

        // The RecyclerView is not added to the tree here. refreshTopNotificationBar adds it only
        // while it has a height.
        this.recyclerView = new RecyclerView(this.getActivity());
        this.recyclerView.setAdapter(this.notificationAdapter);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));

        // Current values are applied at once so the bar is right before the first frame. Each
        // update method checks for an existing notification of its type, so when the observers
        // below deliver the same values again no duplicate is added. These calls expect
        // setupMapView to have built mMainView and its root, because adding a notification calls
        // refreshTopNotificationBar.
        updateBlueDotErrorNotification(mBaseMapViewModel.getValidBlueDotErrorType().getValue());
        updateWifiThrottleNotification(mBaseMapViewModel.getWifiThrottleModeLiveData().getValue());
        updateMagnetometerNotification(mBaseMapViewModel.getMagnetometerAccuracyLiveData().getValue());
        updateMissingSensorsNotification(mBaseMapViewModel.getMissingSensorsLiveData().getValue());

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered afresh for each new view.
        mBaseMapViewModel.getValidBlueDotErrorType().observe(getViewLifecycleOwner(), this::updateBlueDotErrorNotification);
        mBaseMapViewModel.getWifiThrottleModeLiveData().observe(getViewLifecycleOwner(), this::updateWifiThrottleNotification);
        mBaseMapViewModel.getMagnetometerAccuracyLiveData().observe(getViewLifecycleOwner(), this::updateMagnetometerNotification);
        mBaseMapViewModel.getMissingSensorsLiveData().observe(getViewLifecycleOwner(), this::updateMissingSensorsNotification);

        // A change of criteria re-evaluates the compass notification and dialog against the last
        // known accuracy.
        MapParams.magneticAccuracyDialogCriteria.observe(getViewLifecycleOwner(), this::onMagneticAccuracyCriteriaChanged);

        // This only logs. The method still returns mMainViewWithTopNotificationBar, which is null
        // when setupMapView never ran.
        if (!this.isMapInitialized.get()) {
            Logger.wtf("Map not initialized. Please call setup before add map fragment");
        }

        // setupMapViews builds this root only once per fragment, so a recreated view gets the same
        // instance back.
        return this.mMainViewWithTopNotificationBar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pan and zoom limits follow MapParams while the view lives. onResume and setupMapView
        // also apply the current values directly.
        MapParams.restrictMapPan.observe(getViewLifecycleOwner(), this::applyPanRestriction);
        MapParams.restrictMapBounds.observe(getViewLifecycleOwner(), this::applyPanBounds);
        MapParams.restrictMapZoom.observe(getViewLifecycleOwner(), this::applyZoomRange);

        if (mapApi != null) {
            // Map events drive the compass rotation and the centre-building button. Without mapApi
            // neither button reacts to movement.
            mapApi.getMapEvents().observe(getViewLifecycleOwner(), this::onMapEvent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map view does not exist until setupMapView runs, so the start callback has nothing
        // to resume before then.
        if (mMapView == null) {
            return;
        }

        mMapView.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mMapView == null) {
            return;
        }
        mMapView.onResume();
        // Pan restriction is applied before bounds because applyPanBounds also sets restricted
        // panning and so has the final say. For example, with a restricting pan type but null
        // bounds, panning ends up unrestricted.
        applyPanRestriction(MapParams.restrictMapPan.getValue());
        applyPanBounds(MapParams.restrictMapBounds.getValue());
        applyZoomRange(MapParams.restrictMapZoom.getValue());
    }

    @Override
    public void onPause() {
        // Paused before the superclass call so rendering stops before the fragment leaves the
        // resumed state.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map view is only paused with the view: the root built in setupMapViews, which
        // onCreateView returns again for a recreated view, still holds it, and onStart resumes it.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The map view is dropped and the initialised flag cleared with the fragment; a later
        // getMapView or setupMapView call builds a new map view. The dropped view no longer reports
        // camera changes, whose listener would ask this fragment for a map view.
        if (mMapView != null) {
            // Detaching the listener stops a map view that outlives the fragment from calling back
            // into it.
            mMapView.setMapEventListener(null);
        }
        mMapView = null;
        isMapInitialized.set(false);
        if (mapApi != null) {
            // Pairs with the registration in setupMyLocationButton; without it the core location
            // manager would keep calling this fragment after destruction.
            mapApi.getCoreApi().locationManager().removePositionVisibilityChange(positionVisibilityListener);
        }
        super.onDestroy();
    }

    /**
     * The new context is stored and the licence view is re-evaluated on the main thread through
     * updateView.
     */
    public void setContext(Context context) {
        mContext = context;
        updateView();
    }

    /**
     * Refreshes the map tiles.
     */
    public void refreshMap() {
        // mBaseLayer is null until loadBaseLayer succeeds, so this does nothing before then.
        // notifyTilesChanged marks the cached tiles as changed, and refresh then redraws the
        // layer.
        if (mBaseLayer != null) {
            mBaseLayer.getDataSource().notifyTilesChanged(false);
            mBaseLayer.refresh();
        }
    }

    /**
     * Steps run in order: init the view model, reuse an existing map view, or create and configure
     * a new one, apply the limits, load the base layer, set the flag, and build the overlays. The
     * flag is set before setupMapViews so applyView, when it runs, sees the map as initialised.
     */
    final void setupMapView(Context context) {
        if (mapApi != null && mBaseMapViewModel != null && !mBaseMapViewModel.isInit()) {
            mBaseMapViewModel.init(mapApi.getCoreApi());
        }

        // When a map view already exists, only the flag is set; the overlays and base layer are
        // not rebuilt.
        if (mMapView != null) {
            // We already have the map view
            isMapInitialized.set(true);
            return;
        }

        mMapView = new CalvitiaMapView(context);

        // Remove the watermark
        mMapView.getOptions().setWatermarkBitmap(null);
        // The bitmap is cleared and the scale zeroed so the map view draws no watermark.
        mMapView.getOptions().setWatermarkScale(0);

        // The projection and gesture options are set only while mBaseProjection is still null,
        // that is on the first build in this fragment.
        if (mBaseProjection == null) {
            mBaseProjection = new EPSG3857();

            mMapView.getOptions().setBaseProjection(mBaseProjection);
            mMapView.getOptions().setRenderProjectionMode(RenderProjectionMode.RENDER_PROJECTION_MODE_SPHERICAL);
            // Tiles are drawn at 256 pixels and loaded on a pool of 4 threads.
            mMapView.getOptions().setTileDrawSize(256);
            mMapView.getOptions().setTileThreadPoolSize(4);

            mMapView.getOptions().setRotatable(true);
            // The default zoom range is 3 to 24, the same range applyZoomRange falls back to when
            // MapParams holds none.
            mMapView.getOptions().setZoomRange(new MapRange(3, 24));
            mMapView.getOptions().setKineticPan(true);
            mMapView.getOptions().setKineticZoom(true);
            mMapView.getOptions().setKineticRotation(true);
            mMapView.getOptions().setSeamlessPanning(true);
        }

        // The current MapParams values are applied now because the observers in onViewCreated only
        // start once a view exists.
        applyPanRestriction(MapParams.restrictMapPan.getValue());
        applyPanBounds(MapParams.restrictMapBounds.getValue());
        applyZoomRange(MapParams.restrictMapZoom.getValue());

        loadBaseLayer(context);

        this.isMapInitialized.set(true);

        setupMapViews(context);
    }

    /**
     * Loads the vector base layer from the downloaded mbtiles file and puts it below all other layers.
     *
     * @param context the context needed to access data source resource.
     */
    public void loadBaseLayer(Context context) {
        if (mMapView == null) {
            return;
        }

        // Any style value other than DARK_MATTER or POSITRON, including an unknown one, resolves
        // to Voyager through the default branch.
        CartoBaseMapStyle basemapStyle = CartoBaseMapStyle.CARTO_BASEMAP_STYLE_VOYAGER;
        switch (MapParams.baseMapStyle) {
            default:
                basemapStyle = CartoBaseMapStyle.CARTO_BASEMAP_STYLE_VOYAGER;
                break;
            case BaseMapStyle.DARK_MATTER:
                basemapStyle = CartoBaseMapStyle.CARTO_BASEMAP_STYLE_DARKMATTER;
                break;
            case BaseMapStyle.POSITRON:
                basemapStyle = CartoBaseMapStyle.CARTO_BASEMAP_STYLE_POSITRON;
                break;
        }

        // OpenStreetMap based vector style
        mVectorTileDecoder = CartoVectorTileLayer.createTileDecoder(basemapStyle);
        try {
            // Create datasource, using the mbtiles database
            mVectorTileDataSource = new MBTilesTileDataSource(0, 14, MapPackageDownloader.getBaseLayerPath(context));

            // Removing the earlier layer keeps repeated calls from stacking several base layers.
            if (mBaseLayer != null) {
                mMapView.getLayers().remove(mBaseLayer);
            }
            mBaseLayer = new VectorTileLayer(mVectorTileDataSource, mVectorTileDecoder);
            // Inserting at index 0 places the base layer under every layer added earlier; add is
            // used only when the list is empty.
            if (mMapView.getLayers().count() > 0) {
                mMapView.getLayers().insert(0, mBaseLayer);
            } else {
                mMapView.getLayers().add(mBaseLayer);
            }
        } catch (IOException ex) {
            // Exception thrown by new MBTilesTileDataSource(); the map goes on without a base layer.
        }
    }

    private void applyPanRestriction(final Integer state) {
        // Only the two restricting pan types turn restriction on; null or any other value turns it
        // off.
        boolean restrict = state != null && (state == MapPanType.RESTRICT_TO_SELECTED_PROPERTY || state == MapPanType.RESTRICT_TO_CUSTOM_BOUNDS);
        if (mMapView != null) {
            mMapView.getOptions().setRestrictedPanning(restrict);
        }
    }

    /**
     * Sets the pan box from the MapParams bounds and enables restricted panning. When the pair is
     * rejected with IllegalArgumentException it is retried with the corners swapped. If both
     * attempts fail, or the bounds are null, restricted panning is switched off.
     */
    private void applyPanBounds(final CalvitiaMapBounds bounds) {
        if (mMapView != null) {
            if (bounds != null) {
                MapPos minPos = PlotHelper.convert(bounds.getMin());
                MapPos maxPos = PlotHelper.convert(bounds.getMax());
                boolean valid = false;
                try {
                    mMapView.getOptions().setPanBounds(new MapBounds(minPos, maxPos));
                    mMapView.getOptions().setRestrictedPanning(true);
                    valid = true;
                } catch (IllegalArgumentException e) {
                    try {
                        mMapView.getOptions().setPanBounds(new MapBounds(maxPos, minPos));
                        mMapView.getOptions().setRestrictedPanning(true);
                        MapPos curPos = mMapView.getFocusPos();
                        // After the swapped retry, a focus outside the min and max box is animated
                        // to its middle over 0.25. For example, min (0, 0) and max (10, 20) move
                        // the focus to (5, 10).
                        if (curPos.getX() < minPos.getX() || curPos.getX() > maxPos.getX() || curPos.getY() < minPos.getY() || curPos.getY() > maxPos.getY()) {
                            mMapView.setFocusPos(new MapPos((minPos.getX() + maxPos.getX()) * 0.5, (minPos.getY() + maxPos.getY()) * 0.5), 0.25f);
                        }
                        valid = true;
                    } catch (Exception ignored) {
                    }
                }
                if (!valid) {
                    mMapView.getOptions().setRestrictedPanning(false);
                }
            } else {
                mMapView.getOptions().setRestrictedPanning(false);
            }
        }
    }

    /**
     * Sets the allowed zoom range and clamps the current zoom into it with a 0.25 animation. For
     * example, range 15 to 20 at zoom 12 animates to 15, and at zoom 22 to 20. With null the range
     * goes back to 3 to 24 and the zoom is left as it is.
     */
    private void applyZoomRange(final CalvitiaMapRange range) {
        if (mMapView != null) {
            if (range != null) {
                mMapView.getOptions().setZoomRange(new MapRange(range.getMin(), range.getMax()));
                float curZoom = mMapView.getZoom();
                if (curZoom < range.getMin()) {
                    mMapView.setZoom(range.getMin(), 0.25f);
                } else if (curZoom > range.getMax()) {
                    mMapView.setZoom(range.getMax(), 0.25f);
                }
            } else {
                mMapView.getOptions().setZoomRange(new MapRange(3, 24));
            }
        }
    }

    /**
     * The criteria argument is not read; the current criteria are fetched again from MapParams
     * inside updateMagnetometerNotification.
     */
    private void onMagneticAccuracyCriteriaChanged(MagneticAccuracyNotificationCriteria criteria) {
        // Update the layout.
        updateMagnetometerNotification(mBaseMapViewModel.getMagnetometerAccuracyLiveData().getValue());
    }

    // region Sensor Error Handler Methods.

    /**
     * Update the SDK errors that cause the blue dot to freeze.
     *
     * @param validBlueDotErrorType The current {@link ValidBlueDotErrorType}.
     */
    private void updateBlueDotErrorNotification(ValidBlueDotErrorType validBlueDotErrorType) {
        // A null value changes nothing, so existing error notifications stay.
        if (validBlueDotErrorType == null) {
            return;
        }

        // The SDK-always-disabled error is checked first and returns early, so while it applies no
        // missing-sensor or unreliable-data notification is added by this call.
        // Check to see if we should show the "SDK Setting Always Disabled" warning.
        boolean showSdkSettingsAlwaysDisabled = validBlueDotErrorType == ValidBlueDotErrorType.kAlwaysDisable;
        if (showSdkSettingsAlwaysDisabled) {
            // Check to make sure we aren't already showing.
            if (notifications.stream().anyMatch(BaseMapFragment::isSdkConfigAlwaysErrorNotification)) {
                return;
            }

            MapTopNotification notification = new MapTopNotification(
                    TOP_NOTIFICATION_TYPE_SDK_CONFIG_ALWAYS_ERROR, getActivity().getResources().getString(R.string.msg_short_blue_dot_unavailable_sdk_settings), true, false);
            // Error notifications go to the front of the list so they appear above warnings, which
            // are appended.
            notifications.addFirst(notification);
            notificationAdapter.notifyDataSetChanged();
            refreshTopNotificationBar();
            return;
        }

        // Check to see if we should show the Missing Sensors error.
        boolean showMissingSensor = validBlueDotErrorType == ValidBlueDotErrorType.kMissingInertialSensors
                || validBlueDotErrorType == ValidBlueDotErrorType.kMissingBarometer;
        if (showMissingSensor) {
            // Check to make sure we aren't already showing.
            if (notifications.stream().anyMatch(BaseMapFragment::isMissingSensorsNotification)) {
                return;
            }

            MapTopNotification notification = new MapTopNotification(
                    TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR, getActivity().getResources().getString(R.string.msg_short_blue_dot_unavailable_missing_sensors), true, false);
            notifications.addFirst(notification);
            notificationAdapter.notifyDataSetChanged();
            refreshTopNotificationBar();
            return;
        }

        boolean malfunctioning = validBlueDotErrorType == ValidBlueDotErrorType.kUnreliableData;

        // Only the unreliable-data notification is removed by this method. The SDK-setting and
        // missing-sensor errors leave the list only through the adapter's onItemRemoved callback.
        boolean showUnreliableData = notifications.stream().anyMatch(BaseMapFragment::isUnreliableDataNotification);
        if (malfunctioning && !showUnreliableData) {
            MapTopNotification notification = new MapTopNotification(
                    TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR, getActivity().getResources().getString(R.string.msg_short_blue_dot_unavailable_unreliable_data), true, false);
            notifications.addFirst(notification);
            notificationAdapter.notifyDataSetChanged();
            refreshTopNotificationBar();
            return;
        }

        // Runs when the current value is neither of the earlier error types and not unreliable
        // data while such a row is listed. That row is then dropped.
        if (!malfunctioning && showUnreliableData) {
            if (notifications.removeIf(BaseMapFragment::isUnreliableDataType)) {
                notificationAdapter.notifyDataSetChanged();
                refreshTopNotificationBar();
            }
        }
    }

    private static boolean isSdkConfigAlwaysErrorNotification(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_SDK_CONFIG_ALWAYS_ERROR;
    }

    private static boolean isMissingSensorsNotification(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR;
    }

    private static boolean isUnreliableDataNotification(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR;
    }

    private static boolean isUnreliableDataType(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR;
    }

    /**
     * Update the Wi-Fi Throttling notification given the current throttle mode.
     * The notification is shown for the modes 0 and 1.
     *
     * @param currentMode The current Wi-Fi throttle mode.
     */
    private void updateWifiThrottleNotification(Integer currentMode) {
        // A null mode leaves the list unchanged.
        if (currentMode == null) {
            return;
        }

        boolean showDisabled = currentMode == 1 || currentMode == 0;
        boolean wifiThrottleShown = notifications.stream().anyMatch(BaseMapFragment::isWifiThrottleNotification);
        if (showDisabled && !wifiThrottleShown) {
            MapTopNotification notification = new MapTopNotification(
                    TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING, getActivity().getResources().getString(R.string.disable_wifi_throttling_message), true, true);
            // Appended after any error notifications at the front.
            notifications.add(notification);
            notificationAdapter.notifyDataSetChanged();
            refreshTopNotificationBar();
            return;
        }

        if (!showDisabled && wifiThrottleShown) {
            if (notifications.removeIf(BaseMapFragment::isWifiThrottleType)) {
                notificationAdapter.notifyDataSetChanged();
                refreshTopNotificationBar();
            }
        }
    }

    private static boolean isWifiThrottleNotification(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING;
    }

    private static boolean isWifiThrottleType(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING;
    }

    /**
     * Drives both the compass top-bar row and the instruction dialog from the accuracy value and
     * the current criteria. Both decisions are taken by the criteria object, so its thresholds
     * live outside this method. Nothing changes when either the accuracy or the criteria is null.
     */
    private void updateMagnetometerNotification(Integer accuracy) {
        if (accuracy == null) {
            return;
        }

        MagneticAccuracyNotificationCriteria magneticAccuracyDialogCriteria = MapParams.magneticAccuracyDialogCriteria.getValue();
        if (magneticAccuracyDialogCriteria == null) {
            return;
        }

        boolean showNotification = magneticAccuracyDialogCriteria.shouldShowTopBar(accuracy);
        boolean showNotificationTab = notifications.stream().anyMatch(BaseMapFragment::isCompassAccuracyNotification);
        // A row is added only when none of its type exists, and removed only when one does, so
        // repeated accuracy values do not churn the list.
        if (showNotification && !showNotificationTab) {
            MapTopNotification notification = new MapTopNotification(
                    TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING, getResources().getString(R.string.calibrate_compass_message), true, true);
            notifications.add(notification);
            notificationAdapter.notifyDataSetChanged();
            refreshTopNotificationBar();
        } else if (!showNotification && showNotificationTab) {
            if (notifications.removeIf(BaseMapFragment::isCompassAccuracyType)) {
                notificationAdapter.notifyDataSetChanged();
                refreshTopNotificationBar();
            }
        }

        // Show the dialog for particular values.
        if (magneticAccuracyDialogCriteria.shouldShowDialog(accuracy)) {
            showCompassInstructionDialog();
        } else if (compassInstructionDialog != null && compassInstructionDialog.isVisible()) {
            compassInstructionDialog.dismiss();
        }
    }

    private static boolean isCompassAccuracyNotification(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING;
    }

    private static boolean isCompassAccuracyType(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING;
    }

    /**
     * Show the compass instruction dialog to the user.
     */
    final void showCompassInstructionDialog() {
        // Check first to see if the dialog is already visible
        boolean isShowing = compassInstructionDialog != null && compassInstructionDialog.getDialog() != null && compassInstructionDialog.getDialog().isShowing();
        if (!isShowing) {

            // Show the dialog.
            compassInstructionDialog = MapCompassInstructionDialog.newInstance(mBaseMapViewModel);
            compassInstructionDialog.show(getChildFragmentManager(), MapCompassInstructionDialog.TAG);

            // Let the criteria know that the dialog was shown.
            MagneticAccuracyNotificationCriteria criteria = MapParams.magneticAccuracyDialogCriteria.getValue();
            // The shown mark is recorded through a static call, and only while criteria are set in
            // MapParams.
            if (criteria != null) {
                MagneticAccuracyNotificationCriteria.markDialogShown();
            }
        }
    }


    /**
     * Adds the missing-sensor warning when the list is non-empty and no missing-sensors error row
     * exists, and removes it otherwise. For example, a list with one entry and no error appends
     * the warning; a later call while that error is listed drops the warning. A null list changes
     * nothing.
     */
    private void updateMissingSensorsNotification(List<String> missingSensorList) {
        if (missingSensorList == null) {
            return;
        }

        boolean showMissingSensor = !notifications.stream().anyMatch(BaseMapFragment::isMissingSensorsType) && !missingSensorList.isEmpty();
        boolean showMissingSensors = notifications.stream().anyMatch(BaseMapFragment::isMissingSensorWarning);
        if (showMissingSensor && !showMissingSensors) {
            MapTopNotification notification = new MapTopNotification(
                    TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING, getActivity().getResources().getString(R.string.msg_missing_sensor_warning), true, false);
            notifications.add(notification);
            notificationAdapter.notifyDataSetChanged();
            refreshTopNotificationBar();
            return;
        }

        if (!showMissingSensor && showMissingSensors) {
            if (notifications.removeIf(BaseMapFragment::isMissingSensorWarningType)) {
                notificationAdapter.notifyDataSetChanged();
                refreshTopNotificationBar();
            }
        }
    }

    private static boolean isMissingSensorsType(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR;
    }

    private static boolean isMissingSensorWarning(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING;
    }

    private static boolean isMissingSensorWarningType(MapTopNotification mapTopNotification) {
        return mapTopNotification.notificationType == TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING;
    }

    // endregion Sensor Error Handler Methods.

    // region TOP NOTIFICATION BAR

    /**
     * Adds a listener to changes to the height of the Top Notification Bar.
     *
     * @param listener The listener.
     **/
    public boolean addTopNotificationBarHeightListener(MapTopNotificationBarHeightListener listener) {
        // The LinkedList accepts duplicates, so this returns true for every listener and one added
        // twice is notified twice.
        return barHeightListeners.add(listener);
    }

    /**
     * Removes a listener for changes to the height of the Top Notification Bar.
     *
     * @param listener The listener to remove.
     **/
    public boolean removeTopNotificationBarHeightListener(MapTopNotificationBarHeightListener listener) {
        // Removes the first matching registration and returns false when the listener was not
        // registered.
        return barHeightListeners.remove(listener);
    }

    /**
     * Gets the height of the top notification bar.
     *
     * @return the height of the top notification bar.
     */
    public int getTopNotificationBarHeight() {
        // One row gives dp_40, two give dp_80, and three or more give dp_120, so rows beyond three
        // share that height. An empty list gives 0. The float dimension is truncated to whole
        // pixels.
        AbstractCollection<?> notifications = this.notifications;
        int rowCount = notifications != null ? notifications.size() : 0;
        return rowCount != 0 ? (int) (rowCount == 1
                ? getActivity().getResources().getDimension(R.dimen.dp_40)
                : rowCount == 2
                ? getActivity().getResources().getDimension(R.dimen.dp_80)
                : getActivity().getResources().getDimension(R.dimen.dp_120))
                : 0;
    }

    /**
     * Values stored in MapTopNotification.notificationType; the type tests and onInfoClicked
     * compare against these.
     */
    public static final int TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING = 0;
    public static final int TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING = 1;
    public static final int TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING = 2;
    public static final int TOP_NOTIFICATION_TYPE_SDK_CONFIG_ALWAYS_ERROR = 9;
    public static final int TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR = 10;
    public static final int TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR = 20;

    /**
     * Source retention means the annotation serves only compile-time checks on int arguments; it
     * is not present at runtime.
     */
    @IntDef(value = {
            TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING,
            TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING,
            TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING,
            TOP_NOTIFICATION_TYPE_SDK_CONFIG_ALWAYS_ERROR,
            TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR,
            TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TopNotificationBarTypeDef {

    }

    /**
     * Refresh the top notification bar. The {@link RecyclerView} is removed and added again with
     * the new height, and the listeners are notified when the height changed.
     */
    final void refreshTopNotificationBar() {
        // The RecyclerView is always removed first and re-added only when the height is above 0,
        // so it never appears twice and disappears when the list is empty. mMainView is padded by
        // the same height so the map content starts below the bar. For example, two notifications
        // give dp_80 for both the bar and the padding.
        int barHeight = getTopNotificationBarHeight();
        this.mMainViewWithTopNotificationBar.removeView(this.recyclerView);
        if (barHeight > 0) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
            this.recyclerView.setLayoutParams(layoutParams);
            // Added after mMainView, so the FrameLayout draws the bar on top of the map.
            this.mMainViewWithTopNotificationBar.addView(this.recyclerView);
        }

        this.mMainView.setPadding(0, barHeight, 0, 0);

        // Notify listeners.
        if (lastNotifiedBarHeight != barHeight) {
            barHeightListeners.forEach(listener -> BaseMapFragment.notifyBarHeightListener(barHeight, listener));
            lastNotifiedBarHeight = barHeight;
        }
    }

    /**
     * Notify the listener of a change to the height of the Top Notification Bar.
     * @param barHeight The height of the bar.
     * @param listener The listener to receive notification.
     */
    private static void notifyBarHeightListener(int barHeight, MapTopNotificationBarHeightListener listener) {
        // Null entries are allowed in the listener list and skipped here.
        if (listener != null) {
            listener.onMapTopNotificationBarHeightChange(barHeight);
        }
    }

    // endregion TOP NOTIFICATION BAR.

    private static boolean isSameNotificationType(MapTopNotification mapTopNotification, MapTopNotification notification) {
        return notification.notificationType == mapTopNotification.notificationType;
    }

    private void setupMapViews(Context context) {
        // MapView Setup
        if (mMainView == null) {
            // FrameLayout main view which houses the map
            mMainViewWithTopNotificationBar = new FrameLayout(context);
            mMainViewWithTopNotificationBar.setId(View.generateViewId());
            mMainView = new FrameLayout(context);
            mMainView.setId(View.generateViewId());
            // MapView overlays with a higher index are displayed on top of the MapView.
            // Info view
            if (mInfoView == null) {
                mInfoView = new RelativeLayout(context);
                mInfoView.setBackgroundColor(Color.TRANSPARENT);
                mInfoView.setId(View.generateViewId());
            }
            // Copyright view
            if (mCopyrightView == null) {
                mCopyrightView = new RelativeLayout(context);
                mCopyrightView.setBackgroundColor(Color.TRANSPARENT);
                mCopyrightView.setId(View.generateViewId());
                mCopyrightText = new TextView(context);
                mCopyrightText.setText(context.getString(R.string.copyright_statement));
                mCopyrightText.setTextColor(Color.GRAY);
                mCopyrightText.setTextSize(11);
                mCopyrightText.setPadding(5, 5, 5, 5);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.bottomMargin = UnitsConverter.dpToPx(4, context);
                layoutParams.setMarginEnd((int) context.getResources().getDimension(R.dimen.copyright_text_margin_end));
                mCopyrightText.setLayoutParams(layoutParams);

                mCopyrightView.addView(mCopyrightText);
            }
            // Map buttons and logo view
            setupMapButtonsContainer(context);
            setupFakeViewConstraints(context);

            mMainView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mMapView != null) {
                mMapView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mCalvitiaFakeView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLogoView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mInfoView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mCopyrightView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mMapButtonsContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mMainView.addView(mMapView);
            mMainView.addView(mCalvitiaFakeView);
            mMainView.addView(mInfoView);
            mMainView.addView(mLogoView);
            mMainView.addView(mCopyrightView);
            mMainView.addView(mMapButtonsContainer);

            mMainViewWithTopNotificationBar.addView(this.mMainView);
        }
    }

    /**
     * The ConstraintSet is applied only after setupLicenceViews has added the logo and text as
     * children, since a set can only place views the layout holds.
     */
    private void setupFakeViewConstraints(Context context) {
        // Main constraint layout
        if (mCalvitiaFakeView == null) {
            mCalvitiaFakeView = new ConstraintLayout(context);
            mCalvitiaFakeView.setBackgroundColor(Color.WHITE);
            mCalvitiaFakeView.setId(View.generateViewId());
        }

        ConstraintSet constraintSet = new ConstraintSet();

        setupLicenceViews(context, constraintSet);

        constraintSet.applyTo(mCalvitiaFakeView);
    }

    private void setupLicenceViews(Context context, ConstraintSet constraintSet) {
        if (mCalvitiaLicenceLogo == null) {
            mCalvitiaLicenceLogo = new ImageView(context);
            mCalvitiaLicenceLogo.setId(View.generateViewId());
            mCalvitiaLicenceLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.calvitia_logo));
            mCalvitiaLicenceLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mCalvitiaLicenceLogo.setAdjustViewBounds(true);
            mCalvitiaLicenceLogo.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        if (mCalvitiaLicenceText == null) {
            mCalvitiaLicenceText = new TextView(context);
            mCalvitiaLicenceText.setId(View.generateViewId());
            mCalvitiaLicenceText.setTextSize(context.getResources().getDimension(R.dimen.licence_error_text_size));
        }

        mCalvitiaFakeView.addView(mCalvitiaLicenceLogo);
        mCalvitiaFakeView.addView(mCalvitiaLicenceText);

        // Hidden until applyView decides whether the licence message must replace the map.
        mCalvitiaFakeView.setVisibility(View.GONE);

        // Guideline
        int guideDown = View.generateViewId();
        constraintSet.create(guideDown, ConstraintSet.HORIZONTAL);
        constraintSet.setGuidelinePercent(guideDown, 0.5f);

        // Setup constraint for fake view
        int calvitiaLogoBottomMargin = (int) context.getResources().getDimension(R.dimen.calvitia_logo_margin_bottom);
        // The side margin is twice the logo bottom margin; for example, 16 px gives 32 px.
        int licenceErrorMargin = (int) context.getResources().getDimension(R.dimen.calvitia_logo_margin_bottom) << 1;
        int licenceTextTopMargin = (int) context.getResources().getDimension(R.dimen.licence_error_text_margin_top);

        // The logo takes half the parent width, with height following its aspect ratio because
        // adjustViewBounds is on.
        constraintSet.constrainPercentWidth(mCalvitiaLicenceLogo.getId(), 0.5f);
        constraintSet.constrainHeight(mCalvitiaLicenceLogo.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.connect(mCalvitiaLicenceLogo.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(mCalvitiaLicenceLogo.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(mCalvitiaLicenceLogo.getId(), ConstraintSet.BOTTOM, guideDown, ConstraintSet.BOTTOM);
        constraintSet.setMargin(mCalvitiaLicenceLogo.getId(), ConstraintSet.BOTTOM, calvitiaLogoBottomMargin);
        constraintSet.setMargin(mCalvitiaLicenceLogo.getId(), ConstraintSet.START, licenceErrorMargin);
        constraintSet.setMargin(mCalvitiaLicenceLogo.getId(), ConstraintSet.END, licenceErrorMargin);

        constraintSet.constrainWidth(mCalvitiaLicenceText.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(mCalvitiaLicenceText.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.connect(mCalvitiaLicenceText.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(mCalvitiaLicenceText.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(mCalvitiaLicenceText.getId(), ConstraintSet.TOP, guideDown, ConstraintSet.TOP);
        constraintSet.setMargin(mCalvitiaLicenceText.getId(), ConstraintSet.TOP, licenceTextTopMargin);
        constraintSet.setMargin(mCalvitiaLicenceText.getId(), ConstraintSet.START, licenceErrorMargin);
        constraintSet.setMargin(mCalvitiaLicenceText.getId(), ConstraintSet.END, licenceErrorMargin);
    }

    /**
     * Moves the logo and info view down together by the configured offset, or back to 0. It needs
     * setupMapViews to have run and mContext to be set, since both are used without a check.
     */
    public void updateCalvitiaWatermarkPosition(boolean needToShift) {
        if (needToShift) {
            float calvitiaLogoTopMargin = mContext.getResources().getDimension(R.dimen.iv_watermark_margin_top_with_entity);
            mCalvitiaLogo.setTranslationY(calvitiaLogoTopMargin);
            mInfoView.setTranslationY(calvitiaLogoTopMargin);
        } else {
            mCalvitiaLogo.setTranslationY(0);
            mInfoView.setTranslationY(0);
        }
    }

    /**
     * The compass is hidden only at exactly 0 rotation; any other value, such as 0.1, shows it
     * rotated. Nothing happens while the compass button is disabled or its setting is unset.
     */
    private void updateCompassRotation(float rotation) {
        if (MapParams.enableCompassButton.getValue() == null || !MapParams.enableCompassButton.getValue()) {
            return;
        }

        if (mCompassButton != null) {
            if (rotation == 0) {
                mCompassButton.setVisibility(View.GONE);
            } else {
                mCompassButton.setVisibility(View.VISIBLE);
                mCompassButton.setRotation(rotation);
            }
        }
    }

    private void updateCenterBuildingButtonVisibility(boolean isShow) {
        // A null or false setting leaves the button's visibility untouched here.
        if (MapParams.enableSelectedPropertyButton.getValue() == null || !MapParams.enableSelectedPropertyButton.getValue()) {
            return;
        }

        if (mCenterBuildingButton != null) {
            if (isShow) {
                mCenterBuildingButton.setVisibility(View.VISIBLE);
            } else {
                mCenterBuildingButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posting to the main looper lets callers on any thread request the update. The view work in
     * applyView then runs later on the UI thread.
     */
    protected void updateView() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                applyView();
            }
        });
    }

    /**
     * Checks the licence first, then the map permission; the first failure hides the map, shows
     * the placeholder with a message and stops. Only when both pass is the map shown and the
     * placeholder made invisible. Nothing happens before setupMapView has run or the placeholder
     * exists.
     */
    private void applyView() {
        if (!this.isMapInitialized.get() || mCalvitiaFakeView == null) {
            return;
        }

        // Check if the licence is verified.
        // If not show the licence view with the error message
        CoreApi coreApi = this.mapApi.getCoreApi();

        if (coreApi.licenceManager().getLicenceStatus() != LicenceStatus.VERIFIED) {
            if (mMapView != null) {
                this.mMapView.setVisibility(View.INVISIBLE);
            }
            mCalvitiaLicenceText.setText(
                    coreApi.licenceManager().getLicenceStatusCode(LicenceStatus.ERR_INVALID));
            mCalvitiaFakeView.setVisibility(View.VISIBLE);
            return;
        }
        // Check if the map is permitted by the current licence
        if (!SdkPermissionsWrapper.getInstance(getContext()).isMap()) {
            if (mMapView != null) {
                this.mMapView.setVisibility(View.INVISIBLE);
            }
            mCalvitiaLicenceText.setText(R.string.licence_not_support_this_feature);
            mCalvitiaFakeView.setVisibility(View.VISIBLE);
            return;
        }

        if (this.mMapView != null) {
            this.mMapView.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the placeholder laid out but not drawn.
        mCalvitiaFakeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only MAP_MOVED events are handled. The compass follows the current rotation, and the
     * centre-building button shows when the focus lies more than 1000 from the selected property's
     * centroid, as MathCalc.distance measures, or the zoom is below 14. For example, zoom 15 at
     * 1500 shows it, while zoom 16 at 200 hides it. Without a selected property the button is
     * hidden.
     */
    private void onMapEvent(MapEvent mapEvent) {
        if (mapEvent.getEventType() == EventType.MAP_MOVED) {
            if (mapApi.getMapStatus() != null) {
                float rotation = mapApi.getMapStatus().getMapRotation();
                updateCompassRotation(rotation);
            }

            PropertyData selectedProperty = mapApi.getSelectedLocation().getPropertyData();
            if (selectedProperty != null && mapApi.getMapStatus() != null) {
                boolean buildingDistanceFurtherThanOneKm = MathCalc.distance(mapApi.getMapStatus().getFocusPosition(),
                        selectedProperty.getPropertyInfo().getCentroid()) > 1000;
                boolean zoomLessThan14 = mapApi.getMapStatus().getZoom() < 14;
                boolean isShowCenteringButton = buildingDistanceFurtherThanOneKm || zoomLessThan14;
                updateCenterBuildingButtonVisibility(isShowCenteringButton);
            } else {
                updateCenterBuildingButtonVisibility(false);
            }
        }
    }

    /**
     * The compass button is set up before the centre-building button because the latter is
     * constrained to the compass button's id. All buttons share one ConstraintSet applied at the
     * end.
     */
    private void setupMapButtonsContainer(Context context) {
        if (mMapButtonsContainer == null) {
            mMapButtonsContainer = new ConstraintLayout(context);
            mMapButtonsContainer.setBackgroundColor(Color.TRANSPARENT);
            mMapButtonsContainer.setId(View.generateViewId());
        }

        // Main constraint layout
        ConstraintSet constraintSet = new ConstraintSet();

        // The compass hangs from a guideline at 60 % of the container height, with the
        // centre-building button below it.
        int guideDown = View.generateViewId();
        constraintSet.create(guideDown, ConstraintSet.HORIZONTAL);
        constraintSet.setGuidelinePercent(guideDown, 0.6f);

        setupLogoView(context);
        setupCompassButton(context, constraintSet, guideDown);
        setupCenterBuildingButton(context, constraintSet);
        setupMyLocationButton(context, constraintSet);

        constraintSet.applyTo(mMapButtonsContainer);
    }

    /**
     * Creates the recentre button once, with either the custom drawable from MapParams or the
     * default text, icon and background. Each call adds it to the container and constrains it to
     * the bottom start corner. It also registers the position visibility listener that onDestroy
     * removes.
     */
    private void setupMyLocationButton(Context context, ConstraintSet constraintSet) {
        if (mMyLocationButton == null) {
            mMyLocationButton = new Button(new ContextThemeWrapper(context,
                    R.style.RoundCornerButtonMyLocation), null, R.style.RoundCornerButtonMyLocation);
            int paddingRight = (int) context.getResources().getDimension(R.dimen.map_button_padding_right_my_location);
            // Need to center align the location icon.
            mMyLocationButton.setPadding(0, 1, paddingRight, 0);
            mMyLocationButton.setId(View.generateViewId());
            ViewCompat.setElevation(mMyLocationButton, UnitsConverter.dpToPx(4, context));
            if (MapParams.customUserLocationDrawable != null) {
                mMyLocationButton.setCompoundDrawables(MapParams.customUserLocationDrawable, null, null, null);
                mMyLocationButton.setCompoundDrawablesWithIntrinsicBounds(MapParams.customUserLocationDrawable, null, null, null);
            } else {
                // Default text, icon and background.
                mMyLocationButton.setMaxLines(1);
                mMyLocationButton.setText(R.string.recentre);
                mMyLocationButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                mMyLocationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_icon_locator_with_shadow, 0, 0, 0);
                mMyLocationButton.setBackgroundResource(R.drawable.selector_map_round_corner_bg);
                mMyLocationButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            mMyLocationButton.setOnClickListener(this::onMyLocationClicked);
        }

        mMapButtonsContainer.addView(mMyLocationButton);

        // Asks for the button to show; the posted update still hides it while the location manager
        // reports no visible position.
        updateMyLocationButtonVisibility(true);

        // A custom height from MapParams wins over the default dimension resource.
        int height = MapParams.customUserLocationDimensions != null
                ? MapParams.customUserLocationDimensions.getHeightDp()
                : (int) context.getResources().getDimension(R.dimen.map_button_height);

        constraintSet.constrainHeight(mMyLocationButton.getId(), height);

        Number marginLeft;
        Number marginRight;
        // Only the custom margins supply a top value; the default path leaves it null.
        Number marginTop = null;
        Number marginBottom;
        if (MapParams.customUserLocationMargins != null) {
            marginLeft = MapParams.customUserLocationMargins.getStartDp();
            marginRight = MapParams.customUserLocationMargins.getEndDp();
            marginTop = MapParams.customUserLocationMargins.getTopDp();
            marginBottom = MapParams.customUserLocationMargins.getBottomDp();
        } else {
            marginLeft = (int) context.getResources().getDimension(R.dimen.my_location_button_margin_left);
            marginRight = (int) context.getResources().getDimension(R.dimen.my_location_button_margin_right);
            marginBottom = (int) context.getResources().getDimension(R.dimen.my_location_button_margin_bottom);
        }

        constraintSet.connect(mMyLocationButton.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(mMyLocationButton.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        if (marginLeft != null) {
            constraintSet.setMargin(mMyLocationButton.getId(), ConstraintSet.START, marginLeft.intValue());
        }
        if (marginRight != null) {
            constraintSet.setMargin(mMyLocationButton.getId(), ConstraintSet.END, marginRight.intValue());
        }
        if (marginTop != null) {
            constraintSet.setMargin(mMyLocationButton.getId(), ConstraintSet.TOP, marginTop.intValue());
        }
        if (marginBottom != null) {
            constraintSet.setMargin(mMyLocationButton.getId(), ConstraintSet.BOTTOM, marginBottom.intValue());
            constraintSet.setMargin(mMyLocationButton.getId(), ConstraintSet.TOP, marginBottom.intValue());
        }

        // The position visibility listener is registered with the buttons, once per fragment, and
        // removed in onDestroy.
        mapApi.getCoreApi()
                .locationManager()
                .addPositionVisibilityChange(positionVisibilityListener);

    }

    /**
     * When the user's zone has a floor id above 0, the map switches to that floor; otherwise the
     * zone's property is selected if it is not already. The camera then follows the user and the
     * button hides, but only while calvitiaMapManager is set.
     */
    private void onMyLocationClicked(View v) {
        IZone zone = mapApi.getCoreApi()
                .locationManager()
                .getCurrentUserZone();
        if (zone != null) {
            if (zone.getFloorId() > 0) {
                mapApi.switchFloor(zone.getBuildingId(), zone.getFloorId());
            } else {
                if (mapApi.getSelectedLocation().getPropertyId() != zone.getPropertyId()) {
                    mapApi.selectPropertyAndDrawIfNeeded(zone.getPropertyId(), null);
                }
            }
        }

        if (calvitiaMapManager != null) {
            calvitiaMapManager.startFollowingUser(true);
            updateMyLocationButtonVisibility(false);
        }
    }

    /**
     * The callback from the location manager is routed through the posting update, so it may
     * arrive on any thread.
     */
    private void onPositionVisibilityChanged(Boolean isVisible) {
        updateMyLocationButtonVisibility(isVisible);
    }

    /**
     * Posts to the main looper because the position listener can call this off the UI thread.
     */
    public void updateMyLocationButtonVisibility(boolean isShow) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                applyMyLocationButtonVisibility(isShow);
            }
        });
    }

    /**
     * While no position is visible the button is hidden whatever was asked, and myLocationVisible
     * keeps its earlier value.
     */
    private void applyMyLocationButtonVisibility(boolean isShow) {
        boolean lastPositionVisibility = mapApi.getCoreApi()
                .locationManager()
                .getLastPositionVisibility();
        if (!lastPositionVisibility) {
            setViewVisible(mMyLocationButton, false);
            return;
        }

        setViewVisible(mMyLocationButton, isShow);
        myLocationVisible.set(isShow);
    }

    /**
     * Builds the centre-building button once with either the custom drawable or the default icon
     * and background. Each call adds it to the container and sets its size and margins.
     */
    private void setupCenterBuildingButton(Context context, ConstraintSet constraintSet) {
        if (mCenterBuildingButton == null) {
            mCenterBuildingButton = new ImageButton(context);
            mCenterBuildingButton.setId(View.generateViewId());
            ViewCompat.setElevation(mCenterBuildingButton, UnitsConverter.dpToPx(4, context));
            if (MapParams.customSelectedPropertyDrawable != null) {
                mCenterBuildingButton.setImageDrawable(MapParams.customSelectedPropertyDrawable);
            } else {
                mCenterBuildingButton.setImageDrawable(context.getDrawable(R.drawable.ic_map_icon_recenter_building_with_shadow));
                mCenterBuildingButton.setBackgroundResource(R.drawable.selector_map_circular_icon);
            }
            mCenterBuildingButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

            mCenterBuildingButton.setOnClickListener(this::onCenterBuildingClicked);
        }

        mMapButtonsContainer.addView(mCenterBuildingButton);

        setViewVisible(
                mCenterBuildingButton, MapParams.enableSelectedPropertyButton.getValue());

        // Observe the button's enabled state.
        new Handler(Looper.getMainLooper())
                .post(this::observeCenterBuildingButtonEnabled);
        int width;
        int height;
        if (MapParams.customSelectedPropertyDimensions != null) {
            width = MapParams.customSelectedPropertyDimensions.getWidthDp();
            height = MapParams.customSelectedPropertyDimensions.getHeightDp();
        } else {
            width = (int) context.getResources().getDimension(R.dimen.map_button_width);
            height = (int) context.getResources().getDimension(R.dimen.map_button_height);
        }

        constraintSet.constrainWidth(mCenterBuildingButton.getId(), width);
        constraintSet.constrainHeight(mCenterBuildingButton.getId(), height);

        Number marginLeft = null;
        Number marginRight;
        Number marginTop;
        Number marginBottom;
        if (MapParams.customSelectedPropertyMargins != null) {
            marginLeft = MapParams.customSelectedPropertyMargins.getStartDp();
            marginRight = MapParams.customSelectedPropertyMargins.getEndDp();
            marginTop = MapParams.customSelectedPropertyMargins.getTopDp();
            marginBottom = MapParams.customSelectedPropertyMargins.getBottomDp();
        } else {
            marginRight = (int) context.getResources().getDimension(R.dimen.center_building_button_margin_right);
            marginBottom = (int) context.getResources().getDimension(R.dimen.center_building_button_margin_bottom);
            marginTop = null;
        }

        // Tied below the compass button and to the parent end; the compass must be set up first so
        // its id is in the set.
        constraintSet.connect(mCenterBuildingButton.getId(), ConstraintSet.TOP, mCompassButton.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(mCenterBuildingButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        if (marginLeft != null) {
            constraintSet.setMargin(mCenterBuildingButton.getId(), ConstraintSet.START, marginLeft.intValue());
            // Gone margins repeat each margin so spacing holds when the compass it is tied to is
            // GONE, which happens at zero rotation.
            constraintSet.setGoneMargin(mCenterBuildingButton.getId(), ConstraintSet.START, marginLeft.intValue());
        }
        if (marginRight != null) {
            constraintSet.setMargin(mCenterBuildingButton.getId(), ConstraintSet.END, marginRight.intValue());
            constraintSet.setGoneMargin(mCenterBuildingButton.getId(), ConstraintSet.END, marginRight.intValue());
        }
        if (marginTop != null) {
            constraintSet.setMargin(mCenterBuildingButton.getId(), ConstraintSet.TOP, marginTop.intValue());
            constraintSet.setGoneMargin(mCenterBuildingButton.getId(), ConstraintSet.TOP, marginTop.intValue());
        }
        if (marginBottom != null) {
            constraintSet.setMargin(mCenterBuildingButton.getId(), ConstraintSet.BOTTOM, marginBottom.intValue());
            constraintSet.setMargin(mCenterBuildingButton.getId(), ConstraintSet.TOP, marginBottom.intValue());
            constraintSet.setGoneMargin(mCenterBuildingButton.getId(), ConstraintSet.BOTTOM, marginBottom.intValue());
            constraintSet.setGoneMargin(mCenterBuildingButton.getId(), ConstraintSet.TOP, marginBottom.intValue());
        }
    }

    /**
     * Centres the selected property and stops the camera following the user, so the following
     * camera does not move the view straight back.
     */
    private void onCenterBuildingClicked(View v) {
        mapApi.centerPropertyInMap();
        mapApi.setCameraFollowUser(false);
    }

    private void observeCenterBuildingButtonEnabled() {
        MapParams.enableSelectedPropertyButton.observe(this, this::onCenterBuildingButtonEnabledChanged);
    }

    private void onCenterBuildingButtonEnabledChanged(final Boolean enable) {
        setViewVisible(mCenterBuildingButton, enable);
    }

    /**
     * Builds the compass button once with either the custom drawable or the default icon and
     * background. Its visibility follows the enable setting, and its top is constrained to the
     * guideline passed in.
     */
    private void setupCompassButton(Context context, ConstraintSet constraintSet, int guideDown) {
        if (mCompassButton == null) {
            mCompassButton = new ImageButton(context);
            mCompassButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Adjust the icon alignment within the drawable.
            mCompassButton.setPadding(0, 1, 0, 0);
            mCompassButton.setId(View.generateViewId());
            ViewCompat.setElevation(mCompassButton, UnitsConverter.dpToPx(4, context));
            if (MapParams.customCompassButtonDrawable != null) {
                mCompassButton.setImageDrawable(MapParams.customCompassButtonDrawable);
            } else {
                mCompassButton.setImageDrawable(context.getDrawable(R.drawable.ic_map_icon_compass_with_shadow));
                mCompassButton.setBackgroundResource(R.drawable.selector_map_circular_icon);
            }
            mCompassButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

            mCompassButton.setOnClickListener(this::onCompassClicked);
        }

        mMapButtonsContainer.addView(mCompassButton);

        // The initial state comes from the setting; updateCompassRotation later hides it at zero
        // rotation.
        setViewVisible(mCompassButton, MapParams.enableCompassButton.getValue());

        // Observe the button's enabled state.
        new Handler(Looper.getMainLooper())
                .post(this::observeCompassButtonEnabled);

        int width;
        int height;
        if (MapParams.customCompassButtonDimensions != null) {
            width = MapParams.customCompassButtonDimensions.getWidthDp();
            height = MapParams.customCompassButtonDimensions.getHeightDp();
        } else {
            width = (int) context.getResources().getDimension(R.dimen.map_button_width);
            height = (int) context.getResources().getDimension(R.dimen.map_button_height);
        }

        constraintSet.constrainWidth(mCompassButton.getId(), width);
        constraintSet.constrainHeight(mCompassButton.getId(), height);

        Number marginLeft = null;
        Number marginRight;
        Number marginTop;
        Number marginBottom;
        if (MapParams.customCompassButtonMargins != null) {
            marginLeft = MapParams.customCompassButtonMargins.getStartDp();
            marginRight = MapParams.customCompassButtonMargins.getEndDp();
            marginTop = MapParams.customCompassButtonMargins.getTopDp();
            marginBottom = MapParams.customCompassButtonMargins.getBottomDp();
        } else {
            marginRight = (int) context.getResources().getDimension(R.dimen.compass_button_margin_right);
            marginBottom = (int) context.getResources().getDimension(R.dimen.compass_button_margin_bottom);
            marginTop = null;
        }

        // The top edge hangs from the 60 % guideline and the end edge from the parent end.
        constraintSet.connect(mCompassButton.getId(), ConstraintSet.TOP, guideDown, ConstraintSet.BOTTOM);
        constraintSet.connect(mCompassButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        if (marginLeft != null) {
            constraintSet.setMargin(mCompassButton.getId(), ConstraintSet.START, marginLeft.intValue());
        }
        if (marginRight != null) {
            constraintSet.setMargin(mCompassButton.getId(), ConstraintSet.END, marginRight.intValue());
        }
        if (marginTop != null) {
            constraintSet.setMargin(mCompassButton.getId(), ConstraintSet.TOP, marginTop.intValue());
        }
        if (marginBottom != null) {
            constraintSet.setMargin(mCompassButton.getId(), ConstraintSet.BOTTOM, marginBottom.intValue());
        }
    }

    /**
     * The button hides at once through the zero-rotation path, and then the map is rotated to
     * north.
     */
    private void onCompassClicked(View v) {
        updateCompassRotation(0f);

        mapApi.rotateToAlignNorth();
    }

    private void observeCompassButtonEnabled() {
        MapParams.enableCompassButton.observe(this, this::onCompassButtonEnabledChanged);
    }

    private void onCompassButtonEnabledChanged(final Boolean enable) {
        setViewVisible(mCompassButton, enable);
    }

    /**
     * Builds the logo view once, taking the drawable, size and start and top margins from
     * MapParams when they are set and from dimension resources otherwise.
     */
    private void setupLogoView(Context context) {
        if (mLogoView == null) {
            mLogoView = new RelativeLayout(context);
            mLogoView.setBackgroundColor(Color.TRANSPARENT);

            mCalvitiaLogo = new ImageView(context);
            if (MapParams.customDynamicLogoDrawable != null) {
                mCalvitiaLogo.setImageDrawable(MapParams.customDynamicLogoDrawable);
            } else {
                mCalvitiaLogo.setImageDrawable(context.getDrawable(R.drawable.calvitia_logo));
            }

            int width;
            int height;
            if (MapParams.customDynamicLogoDimensions != null) {
                width = MapParams.customDynamicLogoDimensions.getWidthDp();
                height = MapParams.customDynamicLogoDimensions.getHeightDp();
            } else {
                width = (int) context.getResources().getDimension(R.dimen.iv_watermark_width);
                height = (int) context.getResources().getDimension(R.dimen.iv_watermark_height);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

            Number marginLeft;
            Number marginTop;
            if (MapParams.customDynamicLogoMargins != null) {
                marginLeft = MapParams.customDynamicLogoMargins.getStartDp();
                marginTop = MapParams.customDynamicLogoMargins.getTopDp();
            } else {
                marginLeft = (int) context.getResources().getDimension(R.dimen.iv_watermark_margin_left);
                marginTop = (int) context.getResources().getDimension(R.dimen.iv_watermark_margin_top);
            }

            layoutParams.setMarginStart(marginLeft.intValue());
            layoutParams.topMargin = marginTop.intValue();
            mCalvitiaLogo.setLayoutParams(layoutParams);
            mLogoView.addView(mCalvitiaLogo);
        }
    }

    /**
     * Hidden views become GONE rather than INVISIBLE, so constraints see them as removed. A null
     * view or a view already in the target state is left alone. The change is posted to the view's
     * own queue, so it takes effect after work already queued for that view.
     */
    static private void setViewVisible(final View view, final boolean isVisible) {
        if (view == null) {
            return;
        }

        int visibilityValue = isVisible ? View.VISIBLE : View.GONE;
        if (view.getVisibility() == visibilityValue) {
            return;
        }

        view.post(() -> applyVisibility(view, visibilityValue));
    }

    private static void applyVisibility(View view, int visibilityValue) {
        view.setVisibility(visibilityValue);
    }

    /**
     * Sets the top margin of the watermark image view to 150 pixels. This can be used to place the
     * watermark under a visible TopNotificationBar.
     */
    public void setWatermarkUnderTopNotificationBar() {
        // The 150 pixel margin is fixed and does not scale with density; the logo must already
        // exist from setupLogoView.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCalvitiaLogo.getLayoutParams();
        layoutParams.topMargin = 150;
        mCalvitiaLogo.setLayoutParams(layoutParams);
        mLogoView.invalidate();
    }

    /**
     * Sets the top margin of the watermark image view to its default value. This can be used to
     * place the watermark above a visible TopNotificationBar.
     */
    public void setWatermarkOnTop() {
        // Before attach there is no context to read the default margin from, so the call does
        // nothing.
        Context context = getContext();
        if (context == null) {
            return;
        }
        int marginTop = (int) context.getResources().getDimension(R.dimen.iv_watermark_margin_top);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCalvitiaLogo.getLayoutParams();
        layoutParams.topMargin = marginTop;
        mCalvitiaLogo.setLayoutParams(layoutParams);
        mLogoView.invalidate();
    }
}
