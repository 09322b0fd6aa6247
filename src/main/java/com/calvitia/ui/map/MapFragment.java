/*
 * Runs the building map screen. It takes the map, core positioning and UI APIs from the host
 * activity and shares an activity-scoped MapViewModel with them. It turns that ViewModel's
 * LiveData events into child fragments, which it shows in two bottom sheets and a full-screen
 * overlay container. onViewCreated sets up the UI, the observers, the floor selector, the first
 * views and the blue-dot status listener; onDestroyView and onDestroy remove the listeners added
 * there. One OnBackPressedCallback is switched on and off as sheets and overlays open, so back
 * collapses or hides a sheet before the map is left. Map style and perspective live in static
 * MapParams fields that are loaded from and saved to PreferenceManager, and static flags shared by
 * every instance limit how often the blue-dot dialogs appear.
 */
package com.calvitia.ui.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.swig.AnalyticsBundleContent;
import com.calvitia.corepositioning.cppObjects.swig.AssistPosInputType;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.EntityZoneDistanceVector;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationRequest;
import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationResponse;
import com.calvitia.map.MapApi;
import com.calvitia.map.MapSelectionChangeListener;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.listeners.interfaces.OnMapNotifiedListener;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.map.map_overlay.datasource.MapOverlayResponseItem;
import com.calvitia.map.models.events.EventType;
import com.calvitia.map.models.events.MapEvent;
import com.calvitia.map.models.events.UpdateMapViewEvent;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPin;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.ZoneChangeConfirmation;
import com.calvitia.positioning.util.CalvitiaDialog;
import com.calvitia.positioning.util.interfaces.DialogListener;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagInfo;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.databinding.MapFragmentBinding;
import com.calvitia.ui.fragments.property_list.SimplePropertyListFragment;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.map.arbitrary_location.ArbitraryLocation;
import com.calvitia.ui.map.arbitrary_location.ArbitraryLocationFragment;
import com.calvitia.ui.map.dialog.ReachedDestinationOnMapFragment;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;
import com.calvitia.ui.map.floorselector.FloorSelectorManager;
import com.calvitia.ui.map.interfaces.IMapUserActions;
import com.calvitia.ui.map.routing.navigation.NavigationModeFragment;
import com.calvitia.ui.map.routing.preview.RoutePreviewFragment;
import com.calvitia.ui.map.routing.steps.StepsFragment;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.map.selected_mapoverlay.MapOverlayDetailFragment;
import com.calvitia.ui.map.tags.TagCreationDialogFragment;
import com.calvitia.ui.map.tags.TagDetailFragment;
import com.calvitia.ui.map.tags.TagsListFragment;
import com.calvitia.ui.mapwidget.CustomMapWidget;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.beans.map.SearchResult;
import com.calvitia.ui.models.internal.LocationChooserModel;
import com.calvitia.ui.models.widget.FloatingCircularSubItemModel;
import com.calvitia.ui.search.SearchDialogFragment;
import com.calvitia.locmarketing.utils.UnitsConverter;
import com.calvitia.ui.utils.helpers.TextToSpeechHelper;
import com.calvitia.ui.views.widgets.FloatingCircularSubItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Besides drawing the map, the class receives callbacks from several child fragments and dialogs:
 * centre-pin requests, routing errors, alert lists, multi-location search choices, map user
 * actions and entity-detail bottom sheet commands.
 */
public class MapFragment extends BaseFragment<MapViewModel> implements ChooseUserPositionFragment.CenterMercatorPin, RoutingErrorHandler, ShowAlertsListListener, MultiLocationsSearchableDialogFragment.Listener, IMapUserActions, EntityDetailFragment.BottomSheetListener {

    /**
     * Tag name for this fragment.
     */
    public static final String TAG = "MapFragment";


    /**
     * View binding inflated in onCreateView; every view access below goes through it, so it must
     * be set before setupUI and the observers run.
     */
    MapFragmentBinding mBinding;

    /**
     * Property id read from the map API each time the view is created; the search dialog and the
     * tag list both use it, but selection-change callbacks do not refresh it.
     */
    protected int selectedPropertyId;

    /**
     * mapUiApi, mapApi and coreApi are all filled in createViewModel from the host activity's
     * provider, in that order, since each comes from the one before it.
     */
    private MapUiApi mapUiApi;
    private MapApi mapApi;
    private CoreApi coreApi;

    /**
     * Behavior of the general-purpose bottom sheet that holds fragments added through
     * showFragmentInBottomSheet; setupUI makes it hideable and not draggable, so only code changes
     * its state.
     */
    private BottomSheetBehavior defaultBottomSheetBehavior;
    /**
     * Behavior of the separate entity-detail sheet; its state drives the back-press callback and
     * the EntityDetailFragment expand and collapse hooks.
     */
    protected BottomSheetBehavior<ConstraintLayout> entityDetailBottomSheetBehavior;
    /**
     * Application context stored in onCreateView, used for preferences, drawables and dialog
     * strings so those calls do not depend on the activity still being attached.
     */
    private Context context;

    /**
     * Field declared for a reached-destination dialog fragment.
     */
    private ReachedDestinationOnMapFragment reachedDestinationOnMapFragment;

    /* manage tags creation. */
    private final Set<MapPin> tagMapPins = new HashSet<>();
    /**
     * Shared retry counter for showPropertyList and the pop runnable it creates; each failed
     * attempt adds one and retries stop once it reaches maxRetries, so at most nine reposts follow
     * an attempt made with the counter at zero.
     */
    int retryCount = 0;
    final int maxRetries = 10;

    /**
     * Set the first time a non-MAP_MOVED map event arrives, so the fragment arguments are acted on
     * once per fragment instance, even if the view is later recreated.
     */
    private boolean bundleHandled;
    private boolean isEmergency;
    /**
     * Header fragment created in setupInitialViews and dropped in onDestroy; the selection-change
     * listener null-checks it before pushing property, building and floor names into it.
     */
    private PropertyInfoFragment propertyInfoFragment;
    /**
     * Last floor chooser shown; showChooseFloorDialog keeps it so that a second dialog is not
     * opened while one is still showing.
     */
    private FloorChooserDialog floorChooserDialog;
    /**
     * Stays null until some building info is known; initFloorSelectorManager replaces it whenever
     * a building is selected, so every caller null-checks it.
     */
    private FloorSelectorManager floorSelectorManager;
    /**
     * Blue-dot status changes are routed to the same dialog logic used at view creation;
     * requireActivity throws if the fragment is no longer attached when the callback fires.
     */
    private ValidBlueDotCallback validBlueDotCallback = type -> showDialogueIfBlueDotIsUnavailable(requireActivity(), type);
    /** Added each time the view is created, so onDestroyView removes it. */
    private MapSelectionChangeListener mapSelectionChangeListener;
    /**
     * Background looper used only to time the tag-status subtitle; each new message quits the
     * previous thread before starting another.
     */
    private HandlerThread tagStatusHandlerThread;


    /**
     * Using {@link MapFragment#newInstance()}
     */
    public MapFragment() {
        // Fragments need a public no-argument constructor so the framework can recreate them; this
        // one only logs the calling stack at debug level.
        Logger.dStacktrace("MapFragment: Stack trace");
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment MapFragment.
     */
    public static MapFragment newInstance() {
        // No argument bundle is set here; the keys read in onViewCreated (arbitrary location JSON,
        // tag id, search entity name, zone ids) only take effect when a bundle is attached to the
        // fragment by other means.
        MapFragment fragment = new MapFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement CalvitiaMapUiApiProvider because createViewModel casts
        // requireActivity to it; failing early here gives a clear message instead of a
        // ClassCastException later.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }
    }

    /**
     * Single place through which both bottom sheets change state.
     */
    private void setBottomSheetBehaviorState(BottomSheetBehavior bottomSheetBehavior, int state) {
        bottomSheetBehavior.setState(state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Restore map options */
        MapParams.baseMapStyle = PreferenceManager.getInstance(requireContext()).getMapTypeOption();
        MapParams.mapPerspective = PreferenceManager.getInstance(requireContext()).getMapPerspective();
        // Making this the primary navigation fragment lets its child FragmentManager take part in
        // back-stack handling for the parent manager.
        getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        getChildFragmentManager().addOnBackStackChangedListener(
                () -> {
                    StringBuilder sb = new StringBuilder();
                    int count = getChildFragmentManager().getBackStackEntryCount();
                    for (int i = 0; i < count; i++) {
                        sb.append(getChildFragmentManager().getBackStackEntryAt(i).getName()).append(", ");
                    }
                }
        );
    }

    @Override
    public void createViewModel() {
        CalvitiaMapUiApiProvider calvitiaMapUiApiProvider = (CalvitiaMapUiApiProvider) requireActivity();
        // The ViewModel factory needs mapUiApi, so these three lookups must come before the
        // ViewModel is built.
        mapUiApi = calvitiaMapUiApiProvider.provideCalvitiaUiApi();
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();

        ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity().getApplication(), mapUiApi);
        // Scoped to the activity, so other fragments of the same activity that ask for
        // MapViewModel get this instance and its LiveData.
        mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
        mViewModel.init();
        // Setup back stack handler
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }


    @Override
    public void onDestroy() {
        // Clearing the last routing response keeps a stale route from being replayed to a later
        // MapFragment that shares this activity-scoped ViewModel.
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.resetLastRoutingResponseLiveData();
        }
        // The callback is bound to this fragment's lifecycle, but it is disabled here as well so
        // no back press reaches it while the fragment is being torn down.
        onBackPressedCallback.setEnabled(false);
        propertyInfoFragment = null;
        if (coreApi != null) {
            // Matches the addValidBlueDotStatusListener call made in onViewCreated.
            coreApi.sensorManager().removeValidBlueDotStatusListener(validBlueDotCallback);
        }
    }


    @Override
    public void onDestroyView() {
        Logger.dStacktrace("onDestroyView: Stack trace");
        // Persists the static MapParams options so the next map screen restores the style and
        // perspective the user last chose.
        PreferenceManager.getInstance(context).setMapTypeOption(MapParams.baseMapStyle);
        PreferenceManager.getInstance(context).setMapPerspective(MapParams.mapPerspective);
        // Both listeners are added in setupObservers on each view creation, so they are removed
        // here on each view destruction to avoid duplicate deliveries to a dead view.
        CalvitiaMapNotification.removeListener(onMapNotifiedListener);
        mapApi.removeMapSelectionChangeListener(mapSelectionChangeListener);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to the container here; the fragment manager attaches the returned root
        // view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.map_fragment, container, false);
        mBinding.setListener(this);
        // Application context is stored rather than the activity, so later uses outlive
        // configuration changes without holding the activity.
        context = getActivity().getApplicationContext();
        // define selected property in this moment
        selectedPropertyId = mapUiApi.getMapApi().getSelectedPropertyId();
        return mBinding.getRoot();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When a location is already selected, the ViewModel gets its property id and the
        // analytics screen event carries that property; otherwise the plain MAP screen event is
        // sent.
        SelectedLocation selectedLocation = mapUiApi.getMapApi().getSelectedLocation();
        if (selectedLocation != null) {
            mViewModel.setPropertyId(selectedLocation.getPropertyId());
            CalvitiaAnalyticsApi.getInstance().updateScreen("MAP", new CalvitiaAnalyticsApi.AnalyticsBundleBuilder()
                .setPropertyId(selectedLocation.getPropertyId()).build());
        } else {
            CalvitiaAnalyticsApi.getInstance().updateScreen("MAP");
        }
        // setupUI must come before setupObservers and setupInitialViews because it creates both
        // BottomSheetBehavior fields those methods use.
        setupUI();
        ((CalvitiaMapApi)mapApi).getCalvitiaMapEventManager().getMapEventLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object item) { // Handle the fragment arguments once the map reports its first event
                MapEvent event = (MapEvent) item;
                // MAP_MOVED events are skipped, so only another event type triggers handling, and
                // bundleHandled makes it happen once.
                if (!bundleHandled && event.getEventType() != EventType.MAP_MOVED) {
                    bundleHandled = true;
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        String searchEntityName = bundle.getString("searchEntityNameKey",null);
                        int tagId = bundle.getInt("tagId", -1);
                        boolean isTag = bundle.getBoolean("isTag", false);
                        bundle.getBoolean("isAddItinerary", false);
                        isEmergency = bundle.getBoolean("isEmergency", false);
                        String arbitraryLocationJson = bundle.getString("arbitraryLocationJson", null);
                        if (!TextUtils.isEmpty(arbitraryLocationJson)) {
                            // Gson rebuilds the ArbitraryLocation from the JSON string passed in
                            // the arguments.
                            ArbitraryLocation arbitraryLocation = new Gson().fromJson(arbitraryLocationJson, ArbitraryLocation.class);
                            handler.postDelayed(() -> { showArbitraryLocation(arbitraryLocation); }, 500);
                        } else {
                            if (isTag && tagId >= 0) {
                                handler.postDelayed( () -> { showTagDetailById(tagId); }, 500);
                            } else {
                                int propertyId = bundle.getInt("propertyId", -1);
                                int buildingId = bundle.getInt("buildingId", -1);
                                int floorId = bundle.getInt("floorId", -1);
                                int entityId = bundle.getInt("entityId", -1);
                                EntityZone deepLinkZone = null;
                                // A zone is built only for a property id of 0 or more; the
                                // building, floor and entity ids may stay -1. For example
                                // propertyId 5 with no other keys gives EntityZone(5, -1, -1, -1).
                                if (propertyId >= 0) {
                                    deepLinkZone = new EntityZone(propertyId, buildingId, floorId, entityId);
                                }
                                if (!isTag) {
                                    if (!TextUtils.isEmpty(searchEntityName)) {
                                        handler.postDelayed(() -> selectSearchEntity(searchEntityName), 500);
                                    } else if (deepLinkZone != null) {
                                        // Need to wait for map to stabilize with all the landmarks, etc...
                                        EntityZone zone = deepLinkZone;
                                        handler.postDelayed( () -> { selectEntityZone(zone); }, 500);
                                    } else {
                                        if (mapApi != null) {
                                            // With no deep link, the camera is centred on the
                                            // property and stops following the user.
                                            mapApi.centerPropertyInMap();
                                            // Turn follow user off if there was no deep link
                                            mapApi.setCameraFollowUser(false);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Each helper checks mViewModel again because it runs 500 ms after posting, when the
            // fragment state may have changed.
            private void showArbitraryLocation(ArbitraryLocation arbitraryLocation) {
                if (mViewModel != null) {
                    mViewModel.showArbitraryLocationLiveData(arbitraryLocation);
                }
            }
            private void showTagDetailById(int tagId) {
                if (mViewModel != null) {
                    mViewModel.showTagDetail(tagId);
                }
            }

            private void selectSearchEntity(String searchEntityId) {
                if (mViewModel != null) {
                    mViewModel.selectSearchEntityById(searchEntityId);
                }
            }

            private void selectEntityZone(EntityZone deepLinkZone) {
                if(mViewModel != null) {
                    mViewModel.selectEntity(deepLinkZone);
                }
            }
        });


        // Observers come first, then a floor selector is built from the selected property's
        // building when both can be resolved; a null building id from a missing selection is
        // passed straight to getBuildingInfoOptional.
        setupObservers();
        // setup floor selector
        coreApi.propertyManager()
                .getInfoOptional(selectedPropertyId)
                .flatMap(propertyInfo -> propertyInfo.getBuildingInfoOptional(selectedLocation != null ? selectedLocation.getBuildingId() : null))
                        .ifPresent(this::initFloorSelectorManager);

        setupInitialViews();

        // The current status is applied once right away, and the listener then handles later
        // changes through validBlueDotCallback.
        ValidBlueDotErrorType status = coreApi.sensorManager().getValidBlueDotStatus();
        showDialogueIfBlueDotIsUnavailable(requireActivity(), status);
        coreApi.sensorManager().addValidBlueDotStatusListener(validBlueDotCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Tells the shared ViewModel that this fragment no longer holds it.
        mViewModel.detachMapFragment();
        super.onDetach();
    }

    @Override
    public void bottomSheetClick() {
        // Makes the sheet's content container visible and expands the default sheet only when it
        // is collapsed; other states are left as they are.
        mBinding.mapBottomSheetContainer.setVisibility(View.VISIBLE);
        if (defaultBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setupUI() {
        // Hook called before the rest of the UI is built.
        doTestForTags();
        // setup search activation
        mBinding.btnSearch.setOnClickListener(v -> showOverlaySearchFragment(false, -1));
        // Toggles the tag list: if it is already visible, one back-stack entry is popped,
        // otherwise the ViewModel is asked to show the tags.
        mBinding.mapTags.setOnClickListener(v -> {
                Fragment tagListFragment = getChildFragmentManager().findFragmentByTag(TagsListFragment.TAG);
                if (tagListFragment != null && tagListFragment.isVisible()) {
                    getChildFragmentManager().popBackStack();
                } else {
                    mViewModel.showMyTags();
                }
        });

        // Choices made in the popup are written into the static MapParams fields and applied to
        // the map at once; onDestroyView later persists them.
        MapThemesPopup mapThemesPopup = new MapThemesPopup(mapApi, getActivity());
        mapThemesPopup.setListener(new MapThemesPopupListener() {
            @Override
            public void onMapTypeSelected(int mapType) {
                MapParams.baseMapStyle = mapType;
                Context context = getContext();
                if (context != null) {
                    mapApi.applyMapStyle(mapType, context);
                }
            }

            @Override
            public void onMapPerspectiveSelected(int perspective) {
                MapParams.mapPerspective = perspective;
                mapApi.applyMapPerspective(perspective);
            }
        });

        // Reapplies the stored style and perspective to the map each time the view is set up; the
        // style needs a context, so it is skipped when none is available.
        Context context = getContext();
        // get map style back onto the map
        if (context != null) {
            mapApi.applyMapStyle(MapParams.baseMapStyle, context);
        }
        // get the perspective back into it.
        mapApi.applyMapPerspective(MapParams.mapPerspective);

        // user options button
        mBinding.ibMapOptions.setOnClickListener(v -> mapThemesPopup.showAsDropDown(mBinding.ibMapOptions));
        // setup bottom sheet
        defaultBottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetContainer);
        // The default sheet can be hidden but not dragged, so only calls in this class move it.
        defaultBottomSheetBehavior.setHideable(true);
        defaultBottomSheetBehavior.setDraggable(false);

        // The entity-detail sheet is hideable and keeps default dragging until
        // setBottomSheetDraggable changes it.
        entityDetailBottomSheetBehavior = BottomSheetBehavior.from(mBinding.entityDetailBottomSheet);
        entityDetailBottomSheetBehavior.setHideable(true);

        entityDetailBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // getChildFragmentManager throws when the fragment is not attached, and sheet
                // callbacks can still arrive during teardown, so they stop here.
                if(!isAdded()) {
                    return;
                }

                EntityDetailFragment entityDetailFragment = (EntityDetailFragment) getChildFragmentManager().findFragmentByTag(EntityDetailFragment.TAG);
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // ignore
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        // ignore
                        break;
                    // Expanded and collapsed states are forwarded to the attached
                    // EntityDetailFragment so it can switch its layout; dragging and settling are
                    // ignored.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (entityDetailFragment != null) {
                            entityDetailFragment.onExpand();
                        }
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (entityDetailFragment != null) {
                            entityDetailFragment.onCollapse();
                        }
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // Hiding the sheet deselects the entity on the map; the call is posted so
                        // it runs after this state callback returns.
                        new Handler(Looper.getMainLooper()).post(() -> clearEntitySelection());
                        break;
                }
            }

            private void clearEntitySelection() {
                mapApi.deselectEntity();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if(!isAdded()) {
                    return;
                }

                // Slide offsets strictly between 0.4 and 0.5 are treated as a drag away from
                // expanded and put the detail fragment in collapsed layout: 0.45 does so, 0.5 does
                // not.
                EntityDetailFragment entityDetailFragment = (EntityDetailFragment) getChildFragmentManager().findFragmentByTag(EntityDetailFragment.TAG);
                // check if is dragging
                if (slideOffset > 0.4 && slideOffset < 0.5 && entityDetailFragment != null) {
                    //User is dragging the sheet
                    entityDetailFragment.onCollapse();
                }
            }
        });

        // The property-list button and the tag button are shown or hidden from UiParams flags read
        // at setup time.
        mBinding.ibGotoPropertyList.setVisibility(UiParams.enablePropertyListSelection.get() ? View.VISIBLE : View.GONE);
        mBinding.ibGotoPropertyList.setOnClickListener(v -> {
            // Posted to the main looper so the fragment transaction in showPropertyList runs after
            // the click handling finishes.
            new Handler(Looper.getMainLooper()).post(() -> showPropertyList(false));
        });
        if (!UiParams.enableTagUI.get()) {
            mBinding.mapTags.setVisibility(View.GONE);
        }
        mBinding.assistedPositioningBtn.setOnClickListener(v -> {
            // Built anew on each click, so the items reflect the selected building at that moment.
            FCBLocationPopupFloating popUp = prepareFloatingPop();
            if (popUp != null) {
                popUp.show(mBinding.assistedPositioningBtn);
            }
        });

        // The checkbox mirrors the stored speech preference; each toggle stores the new value and
        // briefly shows a status subtitle.
        mBinding.speechChkBox.setChecked(TextToSpeechHelper.getInstance().isSpeechPreferenceEnabled(getContext()));
        mBinding.speechChkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TextToSpeechHelper.getInstance().setSpeechPreference(getContext(), isChecked);
            speechStatusToastMessageHandler(isChecked);
        });
    }

    /**
     * Builds the assisted-positioning popup. The incorrect-floor item is offered only when a
     * building id above 0 can be found, taken from the selected location's building data or,
     * without it, from the user's current zone. The incorrect-location item is always offered.
     */
    private FCBLocationPopupFloating prepareFloatingPop() {
        List<ConstraintLayout> subItemList = new ArrayList<>();

        FloatingCircularSubItem incorrectFloor = new FloatingCircularSubItem(context, new FloatingCircularSubItemModel(R.drawable.ic_incorrect_floor, getString(R.string.incorrectFloor)));
        ConstraintLayout incorrectFloorItemView = incorrectFloor.build();

        FloatingCircularSubItem incorrectLocation = new FloatingCircularSubItem(context, new FloatingCircularSubItemModel(R.drawable.ic_incorrect_location, getString(R.string.incorrectLocation)));
        ConstraintLayout incorrectLocationItemView = incorrectLocation.build();

        SelectedLocation selectedLocation = mapApi.getSelectedLocation();
        BuildingData buildingData = selectedLocation != null ? selectedLocation.getBuildingData() : null;
        // Example: no building data and no current zone give -1, so the popup offers only
        // incorrect location.
        int buildingId;
        if (buildingData == null) {
            IZone currentZone = coreApi.locationManager().getCurrentUserZone();
            buildingId = currentZone != null ? currentZone.getBuildingId() : -1;
        } else {
            buildingId = buildingData.getBuildingInfo() == null ? -1 : buildingData.getBuildingInfo().getBuildingId();
        }

        if (buildingId > 0) subItemList.add(incorrectFloorItemView);
        subItemList.add(incorrectLocationItemView);

        FCBLocationPopupFloating popupFloating = new FCBLocationPopupFloating(getActivity(), subItemList);
        // Read after the popup is built: it gives each item a fresh id, the one its listener receives.
        int incorrectFloorId = incorrectFloorItemView.getId();
        // Item ids are compared inside the listener; any other id shows a debug toast with the id.
        int incorrectLocationId = incorrectLocationItemView.getId();
        popupFloating.setListener(id -> {
                    if (id == incorrectFloorId) showChooseFloorDialog();
                    else if (id == incorrectLocationId) {
                        // Read again at click time, so the building comes from the current
                        // selection rather than the one used to build the popup.
                        int currentBuildingId = mapApi.getSelectedLocation().getBuildingId();
                        boolean isAssistedPositioningRequested = false;
                        // Both assisted actions need a CalvitiaCoreApi; with any other CoreApi,
                        // choosing incorrect location does nothing.
                        if (coreApi instanceof CalvitiaCoreApi) {
                            // The nearby-entity list is asked for only when a building is
                            // selected; if no chooser dialog results from it, the user is sent to
                            // pick a place on the map instead.
                            if (currentBuildingId > 0) {
                                SelectNearbyEntityList entityList = ((CalvitiaCoreApi) coreApi).assistedPositioning().getSelectNearbyEntityList(currentBuildingId);
                                isAssistedPositioningRequested = processSelectNearbyEntityListEvent(entityList);
                            }

                            if (!isAssistedPositioningRequested)
                                this.processPickAPlaceOnMap();
                        }
                    } else {
                        Toast.makeText(context, "Position " + id + " is clicked.", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        return popupFloating;
    }

    private void speechStatusToastMessageHandler(boolean statusChecked) {
        // Shows the speech on/off label at once with a fade-in, then hides it 2000 ms later if the
        // view still exists.
        Animation fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        Animation fade_out = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        mBinding.speechSubtitle.setVisibility(View.VISIBLE);
        if (statusChecked) {
            mBinding.speechSubtitle.setText(getString(R.string.speech_status_enabled).toUpperCase());
        } else {
            mBinding.speechSubtitle.setText(getString(R.string.speech_status_disabled).toUpperCase());
        }
        mBinding.speechSubtitle.setAnimation(fade_in);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (this.getView() != null) {
                mBinding.speechSubtitle.setAnimation(fade_out);
                mBinding.speechSubtitle.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    /**
     * Opens the position picker; the chosen zone is sent to assisted positioning as user input.
     * The cast means coreApi must be a CalvitiaCoreApi or a ClassCastException is thrown.
     */
    final void processPickAPlaceOnMap() {
        // let the user pick their position on the map
        showChooseUserPosition(new ChooseUserPositionFragment.Listener() {
            @Override
            public void onUserPositionSet(MercatorZone userPosition) {
                ((CalvitiaCoreApi)coreApi).assistedPositioning().setAssistPosSelectedCurrentLocation(AssistPosInputType.kUser, userPosition);
                // Toast confirms that the location update was requested; cancelling does nothing.
                Toast.makeText(getContext(), getString(R.string.updating_location), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Reports the floor the user picked to assisted positioning; it uses the same CalvitiaCoreApi
     * cast as the other assisted calls.
     */
    private void processAssistPosFloorChange(FloorInfo floorInfo) {
        ((CalvitiaCoreApi)coreApi).assistedPositioning().setAssistPosSelectedFloor(floorInfo.getFloorId());
    }

    /**
     * Binds every ViewModel LiveData stream to the view lifecycle and registers the
     * map-notification and selection-change listeners. Most streams carry events read with get(),
     * which, unlike peek() used by a few streams, appears to consume the value so it is handled
     * once. These observers stop with the view, while the ViewModel outlives it.
     */
    private void setupObservers() {
        // show arbitraryLocationFragment when needing to show an ArbitraryLocation.
        mViewModel.getShowArbitraryLocationLiveData().observe(getViewLifecycleOwner(), arbitraryLocationEvent -> {
            // peek() reads the event without consuming it; only a non-null location opens the
            // arbitrary location sheet.
            if (arbitraryLocationEvent == null) return;
            ArbitraryLocation arbitraryLocation = arbitraryLocationEvent.peek();
            if (arbitraryLocation == null) return;
                showFragmentInBottomSheet(ArbitraryLocationFragment.newInstance(), ArbitraryLocationFragment.TAG, true);
        });
        // The itinerary sheet opens only when the event carries true.
        mViewModel.getShowItineraryLiveData().observe(getViewLifecycleOwner(), showItineraryEvent -> {
            if (showItineraryEvent == null) return;
            Boolean hasToShow = showItineraryEvent.get();
            if (hasToShow) showFragmentInBottomSheet(ItineraryFragment.newInstance(), ItineraryFragment.TAG, true);
        });

        mViewModel.getShowSelectedEntityDetailLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            Entity selectedEntity = event.peek();
            // Only searchable entities get a detail sheet, and only when entity selection views
            // are enabled; a null or non-searchable entity hides the detail sheet.
            if (selectedEntity != null && selectedEntity.isSearchable()) {
                if (UiParams.enableEntitySelectionView.get()) {
                    showEntitySelectedBottomSheet(selectedEntity);
                }
            } else {
                setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        mViewModel.getShowSelectedTagLiveData().observe(getViewLifecycleOwner(), tag -> {
            if (tag == null) return;
            showTagDetailBottomSheet(tag);
        });

        // A null event or null value hides the bar. Showing it also schedules a hide 10000 ms
        // later, so the bar cannot stay up for good if no false event arrives.
        mViewModel.getShowProgressBarEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                hideProgressBar();
                return;
            }
            Boolean state = event.get();
            if (state == null) {
                hideProgressBar();
                return;
            }
            if (state) {
                showProgressBar();
                // Handler() without a looper binds to the current thread's looper, which for a
                // LiveData observer is the main thread.
                new Handler().postDelayed(() -> {
                    if (this.getView() != null) {
                        hideProgressBar();
                    }
                }, 10000);
            } else {
                hideProgressBar();
            }
        });

        // show routePreviewFragment when needing to display the routing steps
        mViewModel.getShowRoutePreviewLiveData().observe(getViewLifecycleOwner(), routePreviewEvent -> {
            // A routing response opens the route preview overlay; null events or responses are
            // ignored.
            if (routePreviewEvent == null) return;
            RoutingResponse routingResponse = routePreviewEvent.get();
            if (routingResponse == null) return;
            showRoutePreviewFragment(routingResponse);
        });

        // show navigationModeFragment when needing to display the navigation steps
        mViewModel.getShowNavigationViewLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            if (event.get()) showNavigatingViews();
        });

        // show stepsFragment when needing to display the navigation steps
        mViewModel.getShowRoutingStepsLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            if (event.get()) showRoutingStepsFragment();
        });

        // The alert list is passed on only when it has entries.
        mViewModel.getAlertsIdsList().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> alertsList) {
                if (!alertsList.isEmpty()) {
                    MapFragment.this.showAlertsList(alertsList);
                }
            }
        });

        // The new-alerts button is shown or removed entirely to match the flag.
        mViewModel.hasAlertAvailable().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAlertAvailable) {
                if (isAlertAvailable) {
                    mBinding.btnAlertsMapNew.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnAlertsMapNew.setVisibility(View.GONE);
                }
            }
        });

        // register to the map notification
        CalvitiaMapNotification.addListenerAndPost(onMapNotifiedListener);

        // For a new zone, the floor selector is loaded with the building's ordered floors and the
        // current floor is marked. A building with no floors hides the selector. An unknown
        // property or building leaves the UI unchanged.
        mViewModel.getZoneLiveData().observe(getViewLifecycleOwner(), new Observer<Zone>() {
            @Override
            public void onChanged(Zone zone) {
                if (zone == null) {
                    return;
                }
                int buildingId = zone.getBuildingId();
                PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(zone.getPropertyId());
                if (propertyInfo == null) return;
                BuildingInfo buildingInfo = propertyInfo.getBuildingInfos().get(buildingId);
                if (buildingInfo == null) return;
                List<FloorInfo> floorInfos = buildingInfo.getOrderedFloorInfos();
                FloorInfo defaultFloor = buildingInfo.getDefaultFloor();

                if (!floorInfos.isEmpty()) {
                    if (floorSelectorManager != null) {
                        floorSelectorManager.setFloors(floorInfos, defaultFloor);
                    }
                    mBinding.layoutFloorChanger.floorSelectorParent.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutFloorChanger.floorSelectorParent.setVisibility(View.GONE);
                }
                FloorInfo currFloor = buildingInfo.getFloorInfo(zone.getFloorId());
                if (currFloor != null) {
                    // Errors while marking the current floor are printed and ignored so the rest
                    // of the zone update stands.
                    try {
                        if (floorSelectorManager != null) {
                            floorSelectorManager.updateCurrentFloor(currFloor);
                        }
                    } catch ( Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Hidden uses INVISIBLE, not GONE, so the button keeps its place in the layout.
        mViewModel.getShowAssistedPositioningBtn().observe(getViewLifecycleOwner(), isEnabled -> {
            if (isEnabled == null) {
                return;
            }
            if (isEnabled) {
                mBinding.assistedPositioningBtn.setVisibility(View.VISIBLE);
            } else {
                mBinding.assistedPositioningBtn.setVisibility(View.INVISIBLE);
            }
        });

        // Map clicks are observed only if automated click processing is enabled when the observers
        // are set up; each click is handled by the ViewModel and then clears the floor selector's
        // state through emptyClick.
        if (MapParams.allowAutomatedClickProcessing.get()) {
            mViewModel.getMapClickEvents().observe(getViewLifecycleOwner(), mapClickEvent -> {
                if (mapClickEvent != null) {
                    mViewModel.handleMapClickEvents(mapClickEvent);
                    if (floorSelectorManager != null) {
                        floorSelectorManager.emptyClick();
                    }
                }
            });
        }
        // A non-null message is shown as a toast; the progress bar is hidden either way.
        mViewModel.getMessageToShow().observe(getViewLifecycleOwner(), messageEvent -> {
            if (messageEvent == null) {
                return;
            }
            String message = messageEvent.get();
            if (message != null) {
                toast(message);
            }
            hideProgressBar();
        });

        // A search result with several locations opens a searchable dialog, and this fragment
        // receives the choice through the Listener methods below.
        mViewModel.getMultiLocationLiveData().observe(getViewLifecycleOwner(), searchResult -> {
            if (searchResult != null) {
                MultiLocationsSearchableDialogFragment multiLocationsSearchableDialogFragment = MultiLocationsSearchableDialogFragment.newInstance(searchResult.getSearchEntity(), mapUiApi, MapFragment.this);
                multiLocationsSearchableDialogFragment.show(getChildFragmentManager(), MultiLocationsSearchableDialogFragment.TAG);
            }
        });

        // Tied to the view lifecycle owner; the cast assumes coreApi is a CalvitiaCoreApi and
        // throws otherwise.
        NearbyEntityListCallback nearbyEntityListCallback = new NearbyEntityListCallback(this, getViewLifecycleOwner());
        ((CalvitiaCoreApi)coreApi).assistedPositioning().setSelectNearbyEntityListCallback(nearbyEntityListCallback);

        // Stop 0 opens search with the itinerary option, any other stop without it. Example: stop
        // 2 calls showOverlaySearchFragment(false, 2).
        mViewModel.getShowChooseDestinationSearchDialogLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
                // The integer is the stop position inside the itinerary.
                Integer stopNumber = event.get();
                // 0 is the starting point, everything else is a later stop.
                if (stopNumber != null) {
                    if(stopNumber == 0) {
                        showOverlaySearchFragment(true, stopNumber);
                    } else {
                        showOverlaySearchFragment(false, stopNumber);
                    }
                }

        });

        // Route options open only when the event is true and itinerary support is enabled.
        mViewModel.getShowRouteOptionsLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            if (event.get()) {
                if (UiParams.enableItinerary.get()) {
                    RouteOptionsBSDialogFragment routeOptionsBSDialogFragment = new RouteOptionsBSDialogFragment();
                    routeOptionsBSDialogFragment.show(getChildFragmentManager(), RouteOptionsBSDialogFragment.TAG);
                }
            }
        });

        // Shows or hides the tag pins already drawn; it neither adds nor removes pins.
        mViewModel.getTagsMapPinsVisibilityLiveData().observe(getViewLifecycleOwner(), toShow -> {
            if (toShow != null) {
                tagMapPins.forEach(tagMapPin -> {
                    if (toShow) {
                        tagMapPin.show();
                    } else {
                        tagMapPin.hide();
                    }
                });
            }
        });
        // True fetches and draws all tags; false removes every tag pin.
        mViewModel.getShowTagOptionLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean toShow) {
                if (toShow != null) {
                    if (toShow) {
                        MapFragment.this.showTagPinOnMap();
                    } else {
                        MapFragment.this.removeAllTagMarkers();
                    }
                }

            }
        });

        // Each confirmation request goes to showNewZoneConfirmation, which ignores null.
        mViewModel.getZoneChangeConfirmationLiveData().observe(getViewLifecycleOwner(), zoneChangeConfirmation -> {
            MapFragment.this.showNewZoneConfirmation(zoneChangeConfirmation);
        });

        mViewModel.getShowTagsLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            // Before the tag list sheet opens, routes are cleared, the floor selector is shown and
            // the speech toggle hidden.
            if (event.get()) {
                hideProgressBar();
                clearRoutes();
                mBinding.layoutFloorChanger.floorSelectorParent.setVisibility(View.VISIBLE);
                if (UiParams.enableTagUI.get()) {
                    mBinding.mapTags.setVisibility(View.VISIBLE);
                }
                mBinding.speechChkBox.setVisibility(View.GONE);
                TagsListCallback tagListCallback = new TagsListCallback(MapFragment.this);
                TagsListFragment tagsListFragment = TagsListFragment.newInstance(selectedPropertyId, tagListCallback);
                showFragmentInBottomSheet(tagsListFragment, TagsListFragment.TAG, true);
            }
        });

        mViewModel.getCustomTagEvent().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            if (event.get()) {
                // getValue is unboxed here, so the custom-tag display LiveData must hold a value
                // when this event fires.
                if(mViewModel.getCustomTagDisplay().getValue()) {
                    showTagPinOnMap();
                } else {
                    removeAllTagMarkers();
                }
            }
        });
        mViewModel.getShowCreateTagLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            if (event.get()) {
                // Picking a position here starts tag creation through CreateTagPositionListener.
                showChooseUserPosition(new CreateTagPositionListener(this));
            }
        });

        mViewModel.getShowEditTagLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            Tag tag = event.get();
            if (tag != null) {
                // Editing reuses the creation dialog, filled from the existing tag.
                TagEditListener tagEditListener = new TagEditListener(this);
                TagCreationDialogFragment tagCreationDialogFragment = TagCreationDialogFragment.newInstance(tag, tagEditListener);
                tagCreationDialogFragment.show(getChildFragmentManager(), TagCreationDialogFragment.TAG);
            }
        });

        mViewModel.getShowMapOverlayItemDetailLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            MapOverlayItem mapOverlayItem = event.get();
            if (mapOverlayItem == null) {
                return;
            }
            // The detail sheet opens first, then the map switches to the item's building and
            // floor.
            showMapOverlayDetailBottomSheet(mapOverlayItem);
            mapUiApi.getMapApi().switchFloor(mapOverlayItem.getBuildingId(), mapOverlayItem.getFloorId());
        });

        mViewModel.getShowTagDetailLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            Tag tag = event.get();
            if (tag != null) {
                // A negative floor id skips the floor switch, but the detail sheet still opens.
                if (tag.getFloorId() >=0) mapApi.switchFloor(tag.getBuildingId(), tag.getFloorId());
                showTagDetailBottomSheet(tag);
            }
        });

        // Kept in a field so onDestroyView can remove the same instance; it keeps the floor
        // selector and the property header in step with map selections.
        mapSelectionChangeListener = new MapSelectionChangeListener() {
            @Override
            public void onPropertySelectionChange(int previousPropertyId, int newPropertyId) {
                if (propertyInfoFragment != null) {
                    propertyInfoFragment.updateWithPropertyInfo(getPropertyName(newPropertyId));
                }
            }

            @Override
            public void onBuildingSelectionChange(int propertyId, int buildingId, int floorId) {
                // The floor selector is rebuilt for the new building only while the view exists,
                // since it holds views from the binding.
                coreApi.propertyManager().getInfoOptional(propertyId)
                        .flatMap(propertyInfo -> propertyInfo.getBuildingInfoOptional(buildingId))
                        .ifPresent(buildingInfo -> {
                            if (getView() != null) {
                                initFloorSelectorManager(buildingInfo);
                            }
                        });
                if (propertyInfoFragment != null) {
                    String propertyName = getPropertyName(propertyId);
                    String buildingName = getBuildingName(buildingId);
                    // On a building change, the header shows the building's default floor name.
                    propertyInfoFragment.updateWithFloorInfo(propertyName, buildingName, getDefaultFloorName(buildingId));
                }
            }

            @Override
            public void onFloorSelectionChange(int propertyId, int buildingId, int floorId) {
                // On a floor change, a missing selector is built from the building and the new
                // floor marked. The floor name prefers the short name; any error is printed and
                // ignored.
                try {
                    BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(buildingId);
                    if (floorSelectorManager == null) {
                        initFloorSelectorManager(buildingInfo);
                    }
                    if (floorSelectorManager != null) {
                        floorSelectorManager.updateCurrentFloor(floorId);
                    }
                    if (propertyInfoFragment != null) {
                        String propertyName = getPropertyName(propertyId);
                        String buildingName = getBuildingName(buildingId);
                        String floorName = "";
                        if (buildingInfo != null) {
                            FloorInfo newFloorInfo = buildingInfo.getFloorInfo(floorId);
                            if (newFloorInfo != null) {
                                floorName = !TextUtils.isEmpty(newFloorInfo.getShortName()) ? newFloorInfo.getShortName() : newFloorInfo.getLongName();
                            }
                        }
                        propertyInfoFragment.updateWithFloorInfo(propertyName, buildingName, floorName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEntitySelectionChange(Entity entity) {
                // no op
            }
        };
        mapApi.addMapSelectionChangeListener(mapSelectionChangeListener);
    }

    /**
     * Prefers the long name and falls back to the short one; an unknown property gives an empty
     * string.
     */
    private String getPropertyName(int propertyId) {
        PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
        return propertyInfo != null ? !TextUtils.isEmpty(propertyInfo.getLongName()) ? propertyInfo.getLongName() : propertyInfo.getShortName() : "";
    }

    /**
     * Same fallback as for properties: long name first, then short name, empty when the building
     * is unknown.
     */
    private String getBuildingName(int buildingId) {
        BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(buildingId);
        return buildingInfo != null ? !TextUtils.isEmpty(buildingInfo.getLongName()) ? buildingInfo.getLongName() : buildingInfo.getShortName() : "";
    }

    /**
     * Floors take the opposite order: the short name first, then the long one. Example: short "L2"
     * and long "Level 2" give "L2"; an empty short name gives "Level 2".
     */
    private String getDefaultFloorName(int buildingId) {
        BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(buildingId);
        if (buildingInfo != null) {
            FloorInfo defaultFloorInfo = buildingInfo.getDefaultFloor();
            if (defaultFloorInfo != null) {
                return !TextUtils.isEmpty(defaultFloorInfo.getShortName()) ? defaultFloorInfo.getShortName() : defaultFloorInfo.getLongName();
            }
        }
        return "";
    }


    /**
     * A null building leaves the existing manager in place; otherwise a new manager replaces it
     * and is bound to the view lifecycle.
     */
    private void initFloorSelectorManager(BuildingInfo buildingInfo) {
        if (buildingInfo == null) {
            return;
        }
        floorSelectorManager = new FloorSelectorManager(mBinding.getRoot().getContext()
            , getViewLifecycleOwner()
            , mBinding.layoutFloorChanger.grpFloorSelector
            , mBinding.layoutFloorChanger.floorChangerUp
            , mBinding.layoutFloorChanger.floorChangerDown
            , mBinding.layoutFloorChanger.floorSelectorParent
            , new FloorSelectorManager.SelectedFloorListener() {
                @Override
                public void onFloorItemSelected(FloorInfo previousFloor, FloorInfo selectedFloor) {
                    // Choosing a floor in the selector stops the camera following the user and
                    // switches the map to that floor.
                    if (mViewModel != null) {
                        mapApi.setCameraFollowUser(false);
                        mapApi.switchFloor(selectedFloor.getBuildingId(), selectedFloor.getFloorId());
                    }
                }
            });
        // The floor initially marked is the one currently drawn for the building, if a drawn layer
        // exists.
        BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingInfo.getBuildingId());
        int floorId = -1;
        if (buildingLayers != null) {
            FloorLayer currentFloorLayer = buildingLayers.getCurFloorLayer();
            if (currentFloorLayer != null) {
                floorId = currentFloorLayer.getFloorId();
            }
        }
        // Only floor ids above 0 are looked up, and an unknown id falls back to the default floor.
        // Examples: id 3 in the map gives floor 3, id 7 not in the map gives the default, and -1
        // (no layer) gives the default.
        FloorInfo selectedFloor = floorId > 0 ? buildingInfo.getFloorInfos().getOrDefault(floorId, buildingInfo.getDefaultFloor()) : buildingInfo.getDefaultFloor();
        floorSelectorManager.setFloors(buildingInfo.getOrderedFloorInfos(), selectedFloor);
    }

    /**
     * Replaces all tag pins with one per tag. Only pins that setPinToMapPos accepts are kept in
     * tagMapPins, so removeAllTagMarkers clears exactly what was drawn.
     */
    private void addTagsMapPinMarkers(List<Tag> tags) {
        removeAllTagMarkers();
        // Atomic holders are used because the lambda can only capture effectively final locals but
        // has to change these values; size -1 stands for the default size.
        AtomicInteger icon = new AtomicInteger(R.drawable.ic_location_green); // Default icon.
        AtomicReference<Float> iconSize = new AtomicReference<>((float) -1); // Default icon size.
        tags.forEach( tag -> {
            try {
                // A tag icon is used only if it is not -1 and resolves to a drawable; if the
                // lookup throws, the exception is printed and the held icon and size stay as they
                // are.
                if (tag.getTagIcon() != -1 && context.getDrawable(tag.getTagIcon()) != null) {
                    icon.set(tag.getTagIcon());
                    iconSize.set(tag.getTagIconSize());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MapPin mapPin = new MapPin(icon.get(),iconSize.get(), (CalvitiaMapApi) mapApi);
            if (mapPin.setPinToMapPos(tag.toMercatorZone())) {
                tagMapPins.add(mapPin);
            }
        });
    }
    final void removeAllTagMarkers() {
        // Each pin is removed from the map before the set is emptied.
        tagMapPins.forEach(tagMapPin -> tagMapPin.removePin());
        tagMapPins.clear();
    }

    final void showTagPinOnMap() {
        // Tags are loaded through the repository callback; a null list draws nothing.
        TagsRepository.getInstance(getContext()).fetchTags(tags -> {
            if (tags == null) return;
            addTagsMapPinMarkers(tags);
        });
    }

    /**
     * Starts disabled and is switched on only while the entity-detail sheet is open or more
     * back-stack entries are pending. An expanded detail sheet collapses and the callback stays
     * on; a collapsed one hides, pops its entry and the callback turns off. Otherwise a collapsed
     * default sheet pops one child entry when more than one is counted, or the map itself is
     * popped from the parent stack.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // The state names are computed here but not used by the decisions below.
            StringsHelper.BottomSheetBehaviorStateAsString(entityDetailBottomSheetBehavior.getState());
            StringsHelper.BottomSheetBehaviorStateAsString(defaultBottomSheetBehavior.getState());
            boolean entityDetailHandled = false;

            if (entityDetailBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                collapseEntityDetailView();
                setEnabled(true);
                entityDetailHandled = true;
            } else if (entityDetailBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
                getChildFragmentManager().popBackStackImmediate();
                setEnabled(false);
                entityDetailHandled = true;
            }

            if (!entityDetailHandled) {
                if (defaultBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    boolean popBackStack = false;
                    int stackCount = getChildFragmentManager().getBackStackEntryCount();
                    // The callback stays enabled only while more than one entry is counted after
                    // the pop.
                    if (stackCount > 1) {
                        getChildFragmentManager().popBackStack();
                        stackCount = getChildFragmentManager().getBackStackEntryCount();
                        popBackStack = stackCount > 1;
                    }
                    setEnabled(popBackStack);
                } else {
                    // Bottom layout is enabled to navigate up to the host activity
                    FragmentManager fragmentManager = getParentFragmentManager();
                    // Pops the parent's entry named after this class, inclusive, which leaves the
                    // map screen and returns to what the host showed before it.
                    fragmentManager.popBackStackImmediate(MapFragment.this.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }

        }
    };

    /**
     * Asks the user to confirm a floor change and answers the request. Yes confirms the new zone
     * and a timeout accepts it. No answers with the previous zone. When either floor cannot be
     * resolved in the selected building, or the new floor has no long name, no dialog is shown and
     * no answer is sent.
     */
    private void showNewZoneConfirmation(ZoneChangeConfirmation event) {
        if(event == null) {
            return;
        }
        ZoneChangeConfirmationRequest request = event.getRequest();
        Zone prevZone = request.getPrevZone();
        Zone newZone = request.getNewZone();
        if (prevZone == null || newZone == null) {
            return;
        }
        BuildingData buildingData = mViewModel.getSelectedLocationBuildingData();
        BuildingInfo buildingInfo = buildingData != null ? buildingData.getBuildingInfo() : null;
        FloorInfo newFloor = buildingInfo != null ? buildingInfo.getFloorInfo(newZone.getFloorId()) : null;
        String newFloorName = newFloor != null ? newFloor.getLongName() : "";
        FloorInfo prevFloor = buildingInfo != null ? buildingInfo.getFloorInfo(prevZone.getFloorId()) : null;
        if (prevFloor == null || newFloor == null) {
            return;
        }
        String direction = "";
        // Direction comes from floor numbers: previous 1 and new 3 give the up string, 3 to 1
        // gives down, and equal numbers leave it empty.
        if (newFloor.getFloorNumber() > prevFloor.getFloorNumber()) {
            direction = getString(R.string.up);
        } else if (newFloor.getFloorNumber() < prevFloor.getFloorNumber()) {
            direction = getString(R.string.down);
        }
        if (newFloorName == null || newFloorName.isEmpty()) {
            return;
        }
        // The question string is formatted with the direction and the new floor's long name.
        TimerConfirmationFragment newZoneConfirmationFragment = TimerConfirmationFragment.newInstance(
                getString(R.string.change_floor_question, direction, newFloorName),
                getString(R.string.yes),
                getString(R.string.no)
        );
        newZoneConfirmationFragment.setListener(new TimerConfirmationFragment.Listener() {
            @Override
            public void onResponsePositive() { // checkmark
                // An explicit yes is sent as a confirmed zone, unlike the timeout case that
                // follows.
                ZoneChangeConfirmationResponse response = new ZoneChangeConfirmationResponse();
                response.setConfirmedZone(newZone);
                event.sendResponse(response);
            }

            @Override
            public void onResponseTimeoutPositive() { // times up and implicit approval.
                ZoneChangeConfirmationResponse response = new ZoneChangeConfirmationResponse();
                response.setTimerElapsedZone(newZone);
                event.sendResponse(response);
            }

            @Override
            public void onResponseNegative() { // X
                ZoneChangeConfirmationResponse response = new ZoneChangeConfirmationResponse();
                response.setTimerElapsedZone(prevZone);
                event.sendResponse(response);
            }
        });
        // Shown in the child manager, so the dialog goes away with this fragment.
        newZoneConfirmationFragment.show(getChildFragmentManager(), TimerConfirmationFragment.TAG);
    }

    private void showChooseFloorDialog() {
        // A new dialog opens only when none exists or the last one is no longer showing, which
        // stops the same chooser from stacking.
        if (floorChooserDialog == null || floorChooserDialog.getDialog() == null || !floorChooserDialog.getDialog().isShowing()) {
            SelectedLocation selectedLocation = mapApi.getSelectedLocation();
            BuildingData currentBuildingData = selectedLocation != null ? selectedLocation.getBuildingData() : null;
            BuildingInfo buildingInfo = currentBuildingData != null ? currentBuildingData.getBuildingInfo() : null;

            Map<Integer, FloorInfo> floorInfos = buildingInfo != null ? buildingInfo.getFloorInfos() : null;

            if(floorInfos != null) {
                // A picked floor is reported to assisted positioning first, then the map switches
                // to it.
                floorChooserDialog = FloorChooserDialog.newInstance(floorInfos, floorInfo -> {
                    this.processAssistPosFloorChange(floorInfo);
                    mapApi.switchFloor(floorInfo.getBuildingId(), floorInfo.getFloorId());
                });
                floorChooserDialog.show(getChildFragmentManager(), FloorChooserDialog.TAG);
            }
        }


    }

    /**
     * Static package-level entry point that forwards a nearby-entity list to the private handler
     * of the given fragment.
     */
    static boolean handleNearbyEntityList(MapFragment mapFragment, SelectNearbyEntityList e) {
        return mapFragment.processSelectNearbyEntityListEvent(e);
    }

    /**
     * Returns true only when a nearby list of 10 or more locations is available. In that case the
     * chooser dialog is shown, or it is already open under its tag. Example: 7 locations return
     * false, so the caller falls back to picking on the map; 12 return true.
     */
    private boolean processSelectNearbyEntityListEvent(SelectNearbyEntityList e) {
        boolean nearbyEntityListViewShown = false;
        if (e == null) {
            return false;
        }
        EntityZoneDistanceVector evList = e.getEntityZoneDistances();

        if (evList != null && !evList.isEmpty()) {
            // Each native distance entry is wrapped in EntityZoneDistance before
            // LocationChooserDialog converts the list into chooser models.
            List<LocationChooserModel> locations = LocationChooserDialog.from(evList.stream().map(entityZoneDistance -> new EntityZoneDistance(entityZoneDistance)).collect(Collectors.toList()), coreApi);
            if (locations != null && locations.size() >= 10) {
                if (getChildFragmentManager().findFragmentByTag(LocationChooserDialog.TAG) == null) {
                    // A chosen entity is sent to assisted positioning; choosing to select manually
                    // opens the map position picker.
                    LocationChooserDialog dialog = LocationChooserDialog.newInstance(coreApi, null, new LocationChooserDialog.EventListener() {
                        @Override
                        public void onLocationSelected(EntityZone e) {
                            ((CalvitiaCoreApi)coreApi).assistedPositioning().setAssistPosSelectedNearbyEntity(e);
                        }

                        @Override
                        public void onSelectLocationManually() {
                            MapFragment.this.processPickAPlaceOnMap();
                        }
                    });
                    dialog.setLocations(locations);
                    dialog.show(getChildFragmentManager(), LocationChooserDialog.TAG);
                }
                nearbyEntityListViewShown = true;
            }
        }
        return nearbyEntityListViewShown;
    }

    /**
     * A null status is ignored; any other status clears the floor selector's state, and no status
     * has its own branch.
     */
    private void handleMapStatusChanges(MapStatus mapStatus) {
        if (mapStatus == null) {
            return;
        }
        if (floorSelectorManager != null) {
            floorSelectorManager.emptyClick();
        }
        switch (mapStatus) {
            default:
                // no op
        }
    }
    /**
     * Sets the starting layout. The property header is always added. When the property list is not
     * shown on launch or a property is already selected, both sheets are hidden and the map
     * controls shown. Otherwise, if property list selection is enabled, the list opens after 500
     * ms and checks for a GPS fix. The header then gets the current property and building names.
     */
    private void setupInitialViews() {
        SdkPermissionsWrapper permissionsWrapper = SdkPermissionsWrapper.getInstance(context);
        if (!permissionsWrapper.isPositioning()) {
            permissionsWrapper.isRouting();
        }

        final boolean hideMapList = !UiParams.showPropertyListOnMapLaunch;
        // getSelectedLocation is used here without a null check, unlike the check a few lines
        // below.
        final boolean mapIsSelected = mapApi.getSelectedLocation().isPropertySelected();

        propertyInfoFragment = PropertyInfoFragment.newInstance(() -> mViewModel.showItinerary());
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.propertyInfoContainer, propertyInfoFragment, PropertyInfoFragment.TAG)
            .commit();

        if (hideMapList || mapIsSelected) {
            hideProgressBar();
            clearRoutes();
            setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
            setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
            if (UiParams.enableTagUI.get()) {
                mBinding.mapTags.setVisibility(View.VISIBLE);
            }
            if (UiParams.enablePropertyListSelection.get()) {
                mBinding.ibGotoPropertyList.setVisibility(View.VISIBLE);
            }
            mBinding.layoutFloorChanger.floorSelectorParent.setVisibility(View.VISIBLE);
            mBinding.ibMapOptions.setVisibility(View.VISIBLE);
            mBinding.speechChkBox.setVisibility(View.GONE);
        } else if (UiParams.enablePropertyListSelection.get()) {
            // Delayed so the map view is laid out before the full-screen list covers it.
            new Handler().postDelayed(() -> showPropertyList(true),500);
        }
        SelectedLocation selectedLocation = mapApi.getSelectedLocation();
        if (selectedLocation != null) {
            String propertyName = getPropertyName(selectedLocation.getPropertyId());
            String buildingName = getBuildingName(selectedLocation.getBuildingId());
            propertyInfoFragment.updateWithBuildingInfo(propertyName, buildingName);
        }
    }

    /**
     * Opens the route preview as a full-screen overlay on the back stack. The sheet states are
     * captured before it opens and restored when it is destroyed, along with the control
     * visibilities saved when it is created.
     */
    public void showRoutePreviewFragment(RoutingResponse routingResponse) {
        hideProgressBar();
        int defaultBottomSheetState = defaultBottomSheetBehavior.getState();
        int entityDetailBottomSheetState = entityDetailBottomSheetBehavior.getState();
        RoutePreviewFragment routePreviewFragment = RoutePreviewFragment.newInstance(
            routingResponse,
            new RoutePreviewFragment.Listener() {
                private int speechCheckBoxVisibility;
                private int mapTagsVisibility;
                private int visibilityIbMapOptions;
                private int visibilityAssisted;

                @Override
                public void onRoutePreviewCreated() {
                    // Each control's visibility is saved before hiding it so
                    // onRoutePreviewDestroyed can restore exactly what was there, not just make it
                    // visible.
                    speechCheckBoxVisibility = mBinding.speechChkBox.getVisibility();
                    mBinding.speechChkBox.setVisibility(View.GONE);
                    mapTagsVisibility = mBinding.mapTags.getVisibility();
                    mBinding.mapTags.setVisibility(View.GONE);
                    visibilityIbMapOptions = mBinding.ibMapOptions.getVisibility();
                    mBinding.ibMapOptions.setVisibility(View.GONE);
                    visibilityAssisted = mBinding.assistedPositioningBtn.getVisibility();
                    mBinding.assistedPositioningBtn.setVisibility(View.GONE);

                    setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
                    setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
                }

                @Override
                public void onRoutePreviewDestroyed() {
                    mBinding.speechChkBox.setVisibility(speechCheckBoxVisibility);
                    mBinding.mapTags.setVisibility(mapTagsVisibility);
                    mBinding.ibMapOptions.setVisibility(visibilityIbMapOptions);
                    mBinding.assistedPositioningBtn.setVisibility(visibilityAssisted);

                    // These states are the ones captured before the preview opened, not the ones
                    // current when it closes.
                    setBottomSheetBehaviorState(defaultBottomSheetBehavior, defaultBottomSheetState);
                    setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, entityDetailBottomSheetState);
                    clearRoutes();
                }
            });
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.fullScreenOverlayContainer, routePreviewFragment, RoutePreviewFragment.TAG)
            .show(routePreviewFragment)
            .addToBackStack(RoutePreviewFragment.TAG)
            .commit();
        // Back presses go to the fragment back stack while the preview is open, not to this
        // callback.
        onBackPressedCallback.setEnabled(false);
        mBinding.speechChkBox.setVisibility(View.GONE);
        mBinding.layoutFloorChanger.floorSelectorParent.setVisibility(View.VISIBLE);
        if (floorSelectorManager != null) {
            // Refreshes the floor up/down buttons for the current floor now that the selector is
            // visible.
            floorSelectorManager.showChangerButtonsByParent(floorSelectorManager.getCurrentFloor());
        }
        setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void showOverlaySearchFragment(boolean shouldShowItineraryOption, int whichStop) {
        // Shown through the parent fragment manager, so the search dialog does not belong to this
        // fragment's child stack.
        SearchDialogFragment searchDialogFragment = SearchDialogFragment.newInstance(selectedPropertyId, shouldShowItineraryOption, whichStop);
        searchDialogFragment.show(getParentFragmentManager(), SearchDialogFragment.TAG);
    }

    /**
     * While the overlay detail is resumed, the item's position is selected on the map and the
     * camera zoomed to suit the overlay; when it stops, the position selection is cleared.
     */
    private void showMapOverlayDetailBottomSheet(MapOverlayItem item) {
        showFragmentInBottomSheet(MapOverlayDetailFragment.newInstance(item, new MapOverlayDetailFragment.Listener() {
            @Override
            public void onResume() {
                // Builds a mercator zone from the item's position and its property, building and
                // floor ids.
                MercatorZone mercatorZone = new MercatorZone.Builder()
                        .setMercator(item.getPosition())
                        .setZone(new Zone(
                                item.getPropertyId(),
                                item.getBuildingId(),
                                item.getFloorId()))
                        .build();
                mapApi.selectMapPositionLocation(mercatorZone);

                MapOverlayResponseItem mapOverlayResponseItem = item.getMapOverlayResponseItem();
                if (mapOverlayResponseItem != null) {
                    MapOverlayResponseItem.DynamicOverlaySettings dynamicOverlaySettings = mapOverlayResponseItem.dynamicOverlaySettings;
                    MapOverlayResponseItem.DynamicOverlaySettings.Zoom startZoom = dynamicOverlaySettings.startZoom;
                    MapOverlayResponseItem.DynamicOverlaySettings.Zoom endZoom = dynamicOverlaySettings.endZoom;
                    UpdateMapViewEvent updateMapViewEvent = null;
                    if (startZoom != null && endZoom != null) {
                        // With both zoom settings present, the level with the higher fill opacity
                        // wins and ties go to the end zoom. Example: start 17 at opacity 0.2 and
                        // end 19 at 0.8 give 19. With only one setting, it is used only if its
                        // opacity is above 0.
                        float zoomToShow = startZoom.fillOpacity > endZoom.fillOpacity ? startZoom.value : endZoom.value;
                        updateMapViewEvent = new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM, zoomToShow);
                    } else if (startZoom != null && startZoom.fillOpacity > 0) {
                        updateMapViewEvent = new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM, startZoom.value);
                    } else if (endZoom != null && endZoom.fillOpacity > 0) {
                        updateMapViewEvent = new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM, endZoom.value);
                    }
                    if (updateMapViewEvent != null) {
                        ArrayList<UpdateMapViewEvent> updateMapViewEvents = new ArrayList<>();
                        updateMapViewEvents.add(updateMapViewEvent);
                        UpdateMapEvent updateMapEvent = new UpdateMapEvent();
                        updateMapEvent.setUpdateMapViewEvents(updateMapViewEvents);
                        // The zoom goes to the map as a one-element UpdateMapEvent list.
                        mapUiApi.getMapApi().onUpdateMapEvent(updateMapEvent);
                    }
                }
            }

            @Override
            public void onStop() {
                mapApi.selectMapPositionLocation(null);
            }
        }), MapOverlayDetailFragment.TAG, true);
    }

    /**
     * Shows a tag's details. While the sheet exists all tag pins are drawn; when it is destroyed
     * they are removed unless the show-tag option is on.
     */
    private void showTagDetailBottomSheet(Tag tag) {
        TagDetailFragment.Listener listener = new TagDetailFragment.Listener() {
            @Override
            public void editTag(Tag tag) {
                if (tag != null) mViewModel.showEditTag(tag);
            }

            @Override
            public void deleteTag(Tag tag) {
                mViewModel.deleteTag(tag);
            }

            @Override
            public void onTagDetailFragmentCreated() {
                showTagPinOnMap();
            }

            @Override
            public void onTagDetailFragmentDestroyed() {
                  Boolean showTagOption = mViewModel.getShowTagOptionLiveData().getValue();
                   // A null option counts as off, so the pins are removed.
                   if (showTagOption == null || !showTagOption) {
                        removeAllTagMarkers();
                   }
            }
        };
        showFragmentInBottomSheet(TagDetailFragment.newInstance(tag, listener), TagDetailFragment.TAG, true);
    }

    /**
     * Replaces the content of the default sheet. It hides the entity sheet and pops any resumed
     * fragment under the same tag so the entry is not doubled. It then commits the replacement,
     * optionally on the back stack, collapses the sheet and schedules expansion 280 ms later when
     * the sheet is not reported as expanded.
     */
    private void showFragmentInBottomSheet(Fragment insideBottomSheetFragment, String tag, boolean addToBackStack) {
        // Back handling goes to the fragment back stack for sheet content, so the callback is
        // turned off.
        onBackPressedCallback.setEnabled(false);
        setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        // If the fragment already exists, pop the back stack up to it.
        if(fragment != null && fragment.isResumed()) {
            getChildFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (addToBackStack) fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.map_bottom_sheet_container,
                insideBottomSheetFragment, tag);
        fragmentTransaction.commit();

        setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_COLLAPSED);
        if (!isBottomSheetVisible()) {
            bottomSheetDelayedChangeOfState();
        }
    }

    protected void showEntitySelectedBottomSheet(Entity selectedEntity) {
        // Shows the entity-detail sheet. The default sheet is hidden, an existing detail fragment
        // is refreshed in place, and otherwise a new one is added with a back-stack entry. The
        // detail sheet then collapses and the back callback is enabled so back closes it.
        setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment entityFragment = getChildFragmentManager().findFragmentById(R.id.selectedEntityFragmentContainer);
        if (entityFragment instanceof EntityDetailFragment) {
            // The detach is committed on its own, before the attach, so the detail view is built anew for the new entity
            getChildFragmentManager().beginTransaction().detach(entityFragment).commit();
            // Attached in the second transaction, committed after the detach.
            fragmentTransaction.attach(entityFragment);
        } else {
            fragmentTransaction.addToBackStack(EntityDetailFragment.TAG);
            EntityDetailFragment entityDetailFragment = EntityDetailFragment.newInstance();
            fragmentTransaction.replace(R.id.selectedEntityFragmentContainer, entityDetailFragment, EntityDetailFragment.TAG);
        }
        fragmentTransaction.commit();
        collapseEntityDetailView();
        onBackPressedCallback.setEnabled(true);
    }

    /**
     * Expands only when not already expanded and re-enables the back callback, so back collapses
     * it again.
     */
    protected void expandEntitySelectionBottomSheet() {
        if (entityDetailBottomSheetBehavior != null && entityDetailBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_EXPANDED);
            onBackPressedCallback.setEnabled(true);
        }
    }

    @Override
    public void showCenterMercatorPin(boolean show) {
        if (show) {
            mBinding.chooseMercatorPin.setVisibility(View.VISIBLE);
        } else {
            mBinding.chooseMercatorPin.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the property list as a full-screen overlay. A selection in the list posts popRunnable,
     * which pops the list. With checkGpsCurrentFix and no current zone, the first position with a
     * property id above 0 selects and draws that property; once plotting succeeds the list is
     * popped and the position listener removed. IllegalStateException on commit or pop is retried
     * on the main looper while retryCount stays below maxRetries.
     */
    private void showPropertyList(boolean checkGpsCurrentFix) {
        try {
            SimplePropertyListFragment simplePropertyListFragment = new SimplePropertyListFragment();
            if (mViewModel != null) {
                // Passes the ViewModel's itinerary manager to the list when the ViewModel exists.
                simplePropertyListFragment.setItineraryManager(mViewModel.getItineraryManager());
            }
            Runnable popRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Pops the list's back-stack entry and everything above it; this can throw
                        // IllegalStateException if state is already saved, which is why the retry
                        // below reposts the runnable.
                        getChildFragmentManager().popBackStackImmediate(SimplePropertyListFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (IllegalStateException e) {
                        ErrorHelper.getError(e);
                        if (++retryCount < maxRetries) {
                            // retry
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(this);
                        }
                    } catch (Exception e) {
                        ErrorHelper.getError(e);
                    }
                }
            };
            // Posting the pop to the main looper moves it out of the list's own selection
            // callback.
            simplePropertyListFragment.setMapDataSelectionListener(() -> new Handler(Looper.getMainLooper()).post(popRunnable));

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fullScreenOverlayContainer, simplePropertyListFragment)
                    .addToBackStack(SimplePropertyListFragment.TAG)
                    .commit();

            // Reads as "asked to check GPS and no current user zone".
            if (checkGpsCurrentFix && !(coreApi.locationManager().getCurrentUserZone() != null)) {
                CoreApi.LocationManager.PositionChangeListener positionListener = new CoreApi.LocationManager.PositionChangeListener() {
                    @Override
                    public void accept(Position position) {
                        // Positions with property id 0 or less are ignored, and the listener stays
                        // registered until one arrives.
                        if (position.getPropertyId() > 0) {
                            // process once a position is received
                            new Handler(Looper.getMainLooper()).post(() -> selectProperty(position, popRunnable, this));
                        }
                    }

                    private void selectProperty(Position position, Runnable popRunnable, CoreApi.LocationManager.PositionChangeListener positionListener) {
                       mapApi.selectPropertyAndDrawIfNeeded(position.getPropertyId(), new MapApi.DefaultSelectPropertyListener() {
                            @Override
                            public void onPlotted(boolean success, int propertyId) {
                                super.onPlotted(success, propertyId);
                                if (success) {
                                    new Handler(Looper.getMainLooper()).post(popRunnable);
                                    // The listener removes itself only after a successful plot, so
                                    // a failed plot waits for the next position.
                                    coreApi.locationManager().removePositionChangeListener(positionListener);
                                }
                            }
                        });
                    }
                };
                coreApi.locationManager().addPositionChangeListener(positionListener);
            }
            // A full pass without an exception resets the shared retry counter.
            retryCount = 0;
        } catch (IllegalStateException e) {
            ErrorHelper.getError(e);
            if (++retryCount < maxRetries) {
                // retry
                Handler handler = new Handler(Looper.getMainLooper());
                // Retries the whole method with the same flag.
                handler.post(() -> showPropertyList(checkGpsCurrentFix));
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
    }

    /**
     * Counts only the expanded state as visible; collapsed, hidden and settling all return false.
     */
    private boolean isBottomSheetVisible() {
        return (defaultBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    private void bottomSheetDelayedChangeOfState() {
        // Expands 280 ms later, after the collapse requested just before has been applied.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_EXPANDED);
        }, 280);
    }


    /**
     * Opens the navigation overlay, with the same save-and-restore of control visibilities and
     * sheet states as the route preview. The speech toggle, however, is shown while navigating and
     * set to gone when it ends.
     */
    public void showNavigatingViews() {
        mBinding.speechChkBox.setVisibility(View.VISIBLE);
        int defaultBottomSheetState = defaultBottomSheetBehavior.getState();
        int entityDetailBottomSheetState = entityDetailBottomSheetBehavior.getState();
        NavigationModeFragment navigationModeFragment = NavigationModeFragment.newInstance(
            new NavigationModeFragment.Listener() {
                private int mapTagsVisibility;
                private int visibilityIbMapOptions;
                private int visibilityAssisted;

                @Override
                public void onNavigationModeCreated() {
                    mBinding.speechChkBox.setVisibility(View.VISIBLE);
                    mapTagsVisibility = mBinding.mapTags.getVisibility();
                    mBinding.mapTags.setVisibility(View.GONE);
                    visibilityIbMapOptions = mBinding.ibMapOptions.getVisibility();
                    mBinding.ibMapOptions.setVisibility(View.GONE);
                    visibilityAssisted = mBinding.assistedPositioningBtn.getVisibility();
                    mBinding.assistedPositioningBtn.setVisibility(View.GONE);
                    setBottomSheetBehaviorState(defaultBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
                    setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_HIDDEN);
                }

                @Override
                public void onNavigationModeDestroyed() {
                    mBinding.speechChkBox.setVisibility(View.GONE);
                    mBinding.mapTags.setVisibility(mapTagsVisibility);
                    mBinding.ibMapOptions.setVisibility(visibilityIbMapOptions);
                    mBinding.assistedPositioningBtn.setVisibility(visibilityAssisted);
                    setBottomSheetBehaviorState(defaultBottomSheetBehavior, defaultBottomSheetState);
                    setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, entityDetailBottomSheetState);
                }
            }
        );

        getChildFragmentManager()
                .beginTransaction()
            .replace(R.id.fullScreenOverlayContainer, navigationModeFragment, NavigationModeFragment.TAG)
            .addToBackStack(NavigationModeFragment.TAG)
            .commit();
        // Back presses go to the fragment back stack while navigating.
        onBackPressedCallback.setEnabled(false);
    }

    /**
     * Protected hook that receives each new steps fragment before it is committed; the body is
     * empty, so subclasses can supply the wiring.
     */
    protected void setShowAlertsListListener(StepsFragment stepsFragment) {

    }

    private void showRoutingStepsFragment() {
        // The steps fragment is added, not replaced, so it stacks over whatever overlay is
        // showing; the same slide animation is used for enter, exit and the back-stack pop.
        final StepsFragment fragment = StepsFragment.newInstance();
        setShowAlertsListListener(fragment);
        getChildFragmentManager()
                .beginTransaction()
                .addToBackStack(StepsFragment.TAG)
                .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_bottom,
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_bottom)
                .add(R.id.fullScreenOverlayContainer, fragment)
                .commit();

        // Posts null to clear the map status, then resets the steps event so it does not fire
        // again.
        mViewModel.mapStatusLiveData.postValue(null);
        mViewModel.resetShowViewStepsLiveData();
        onBackPressedCallback.setEnabled(false);
    }

    @Override
    public void onShowChooseMercatorThenLaunchFragment(Class<? extends Fragment> goToFragmentClass) {
        // save the state of widgets and controls.
        showChooseUserPosition(new ChooseUserPositionFragment.Listener() {

            // Lets the user pick a start point, then routes. With an entity selected, the route
            // goes from the pick to that entity; with a tag selected, from the pick to that tag;
            // otherwise the pick becomes the start of the itinerary and itinerary navigation is
            // requested. The picker's back-stack entry is popped in every case, a null pick shows
            // an error toast first.
            private void showLocationError() {
                Toast.makeText(getContext(), "An error occurred setting the location. Please try again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUserPositionSet(MercatorZone goToMercator) {
                // A null position shows the error on the main looper, pops the picker and stops.
                if (goToMercator == null) {
                    new Handler(Looper.getMainLooper()).post(this::showLocationError);
                    getChildFragmentManager().popBackStackImmediate();
                    return;
                }
                // Wraps the picked position in a temporary tag marked as the start point so it can
                // be turned into an itinerary stop.
                Tag tag = new Tag(
                        "default",
                        getString(R.string.startLocation),
                        goToMercator);
                tag.setSetAsStartPoint(true);

                if (mViewModel != null) {
                    if (mViewModel.getSelectedEntity() != null) {
                        List<ItineraryStop> itStopList = new ArrayList<>();
                        itStopList.add(ItineraryStop.createFromTag(tag));
                        itStopList.add(ItineraryStop.createFromSearchEntity(
                                mViewModel.getSelectedEntity().getSearchEntity()));
                        mViewModel.requestRouting(itStopList, null);
                    } else if (mViewModel.getSelectedTag() != null) {
                        List<ItineraryStop> itStopList = new ArrayList<>();
                        itStopList.add(ItineraryStop.createFromTag(tag));
                        itStopList.add(ItineraryStop.createFromTag(mViewModel.getSelectedTag()));
                        mViewModel.requestRouting(itStopList, null);
                    } else {
                        mViewModel.setStartTagToItinerary(tag);
                        mViewModel.processItineraryNavigationRequest();
                    }
                }
                getChildFragmentManager().popBackStackImmediate();
            }

            @Override
            public void onCancel() {
                getChildFragmentManager().popBackStackImmediate();
            }

        });

    }

    @Override
    public void showErrorDialogDueToBlockingAlerts(List<String> alertsList) {
        // Just in case we are in a different thread
        new Handler(Looper.getMainLooper()).post(() -> {
            // Runs on the main thread and only while the view exists. The message is a plural
            // chosen by the number of alerts, and a show-alerts button is added only when the list
            // has entries.
            if (this.getView() != null) {
                String title = (getString(R.string.err_routing_alert));
                String messageFmt = getResources().getQuantityString(R.plurals.err_routing_dialog_alert_blocking_route_message, alertsList.size());

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setCancelable(true)
                        .setTitle(title)
                        .setMessage(messageFmt)
                        .setPositiveButton(R.string.close, (di, i) -> di.dismiss());

                if (alertsList != null && !alertsList.isEmpty()) {
                    builder.setNegativeButton(R.string.show_alerts, (di, i) -> showAlertsList(alertsList));
                }

                builder.show();
            }
        });
    }

    @Override
    public void showMiscellaneousErrorDialog(String message) {
        // Just in case we are in a different thread
        new Handler(Looper.getMainLooper()).post(() -> {
            // An empty or null message falls back to the default miscellaneous error text.
            if (this.getView() != null) {
                String title = getString(R.string.err_routing_miscellaneous);
                String defaultMessage = getString(R.string.err_routing_dialog_miscellaneous_error_message);
                String messageFmt = TextUtils.isEmpty(message) ? defaultMessage : message;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setCancelable(true)
                        .setTitle(title)
                        .setMessage(messageFmt)
                        .setPositiveButton(R.string.close, (di, i) -> di.dismiss());
                builder.show();
            }
        });
    }

    /**
     * Saves the visibility of six controls, hides them all and then opens the position picker in
     * the default sheet. The saved values are passed, with the caller's listener, to
     * UserPositionCallback.
     */
    private void showChooseUserPosition(final ChooseUserPositionFragment.Listener callback) {

        /* Save view states */
        final int visibilitySpeechCheckBox = mBinding.speechChkBox.getVisibility();
        final int visibilityOptionsLayout = mBinding.ibMapOptions.getVisibility();
        final int visibilityMapTagsLayout = mBinding.mapTags.getVisibility();
        final int visibilityAssisted = mBinding.assistedPositioningBtn.getVisibility();
        final int visibilityBtnSearch = mBinding.btnSearch.getVisibility();
        final int visibilityBtnAlertMap = mBinding.btnAlertsMapNew.getVisibility();

        mBinding.speechChkBox.setVisibility(View.GONE);
        mBinding.ibMapOptions.setVisibility(View.GONE);
        mBinding.mapTags.setVisibility(View.GONE);
        mBinding.assistedPositioningBtn.setVisibility(View.GONE);
        mBinding.btnSearch.setVisibility(View.GONE);
        mBinding.btnAlertsMapNew.setVisibility(View.GONE);

        // The picker is created and shown in a later main-looper message, after the controls have
        // been hidden.
        new Handler(Looper.getMainLooper()).post(() -> {
            final ChooseUserPositionFragment chooseUserPositionFragment = ChooseUserPositionFragment.newInstance(true);
            chooseUserPositionFragment.setCallback(new UserPositionCallback(this, callback,
                    visibilitySpeechCheckBox, visibilityOptionsLayout, visibilityMapTagsLayout,
                    visibilityAssisted, visibilityBtnSearch, visibilityBtnAlertMap));
            showFragmentInBottomSheet(chooseUserPositionFragment, ChooseUserPositionFragment.TAG, true);
        });
    }

    /**
     * bringToFront keeps the bar above siblings added later, such as custom widgets.
     */
    private void showProgressBar() {
        mBinding.progressBar.bringToFront();
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Clears the property's routes, then those of every building in its building map; the native
     * iterator is advanced with next() before getValue reads the entry.
     */
    private synchronized void clearRoutes() {
        SelectedLocation selectedLocation = mapUiApi.getMapApi().getSelectedLocation();
        mapUiApi.getMapApi().clearPropertyRoutes(selectedLocation.getPropertyId());
        PropertyInfo propertyInfo = selectedLocation.getPropertyInfo();
        if (propertyInfo != null) {
            BuildingInfoMapIterator iterator = propertyInfo.getBuildingInfoMap().getIterator();
            while ((iterator != null) && iterator.hasNext()) {
                iterator.next();
                CppBuildingInfo buildingInfo = iterator.getValue();
                if (buildingInfo != null) {
                    mapUiApi.getMapApi().clearBuildingRoutes(buildingInfo.getBuildingId());
                }
            }
        }
    }

    /**
     * Shows the tag on/off label with a fade-in and hides it 3000 ms later; the delay runs on a
     * dedicated HandlerThread and the view change is sent back with runOnUiThread.
     */
    private void tagStatusToastMessageHandler() {
        Activity activity = getActivity();
        if (activity != null) {
            Animation fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            Animation fade_out = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            // A thread left from an earlier call is quit before a new one starts, so the earlier
            // label's pending hide does not run.
            if (tagStatusHandlerThread != null && tagStatusHandlerThread.getState() != Thread.State.TERMINATED) {
                tagStatusHandlerThread.quit();
            }
            tagStatusHandlerThread = new HandlerThread("tag_status_toast_message");
            tagStatusHandlerThread.start();
            mBinding.tagSubtitle.setVisibility(View.VISIBLE);
            if (UiParams.enableTagUI.get()) {
                mBinding.tagSubtitle.setText(getString(R.string.tag_status_enabled).toUpperCase());
            } else {
                mBinding.tagSubtitle.setText(getString(R.string.tag_status_disabled).toUpperCase());
            }
            mBinding.tagSubtitle.setAnimation(fade_in);
            new Handler(tagStatusHandlerThread.getLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tagSubtitle.setAnimation(fade_out);
                            mBinding.tagSubtitle.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * Forwards every map notification to the ViewModel while it exists; added in setupObservers
     * and removed in onDestroyView.
     */
    private final OnMapNotifiedListener onMapNotifiedListener = (type, info) -> {
        // delegate to the ViewModel
        if (mViewModel != null) {
            mViewModel.processCalvitiaMapNotification(type, info);
        }
    };
    /* INTERFACE EVENTS */

    /**
     * Callback after the user selects the closest location.
     *
     * @param dialogFragment closed dialog
     * @param searchTerm     the user's search term
     * @param hitLocation    selected unique position
     */

    @Override
    public void navigateClosestLocationClicked(MultiLocationsSearchableDialogFragment dialogFragment, String searchTerm, EntityZone hitLocation) {
        // The dialog is dismissed first. The chosen zone is then resolved to an entity
        // asynchronously and passed to the ViewModel, and the search is logged with the stored
        // query and the chosen term.
        dialogFragment.dismiss();

        coreApi.propertyManager().getEntity(hitLocation, entity -> {
                mViewModel.updateMapStatusEntityNearest(entity);
                AnalyticsBundleContent bundle = new AnalyticsBundleContent();
                CalvitiaAnalyticsApi.getInstance().addSearchEvent("map_search", mViewModel.getmSearchQueryText(), searchTerm, bundle);
                mViewModel.resetMultiLocationLiveData();
        });
    }

    /**
     * Callback after the user selects a location.
     *
     * @param hitLocation    selected unique position
     * @param searchHit      The hit for this search fragment
     */

    @Override
    public void onViewClicked(EntityZone hitLocation, SearchEntity searchHit) {

        // Looks the entity up in the selected property's data for property-level hits or in the
        // cached building data for building-level hits. The ViewModel gets the result even when it
        // is null, but the multi-location result is reset only when an entity was found.
        PropertyData propertyData = mapUiApi.getMapApi().getSelectedLocation().getPropertyData();
        BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(searchHit.getBuildingId());

        Entity selectedEntity = null;
        if (searchHit.getMapDataType() == Common.MapDataType.PROPERTY) {
            if (propertyData != null) {
                selectedEntity = propertyData.getEntity(hitLocation.getEntityId());
            }
        } else if (searchHit.getMapDataType() == Common.MapDataType.BUILDING) {
            if (buildingData != null) {
                selectedEntity = buildingData.getEntity(hitLocation.getEntityId());
            }
        } else {
            Logger.wtf("onViewClicked: ERROR: no data type for search entity");
        }

        mViewModel.updateMapStatusEntitySpecific(selectedEntity);

        if (selectedEntity == null) {
            return;
        }
        mViewModel.resetMultiLocationLiveData();
    }

    /**
     * Adds a custom widget view to the MapFragment
     * @param customMapWidget The MapCustomWidget used to add with custom widget to the MapFragment
     */
    public void addCustomMapWidget(CustomMapWidget customMapWidget) {
        // Widgets are added as children of the main layout; the show, hide and remove methods
        // below find them again by view tag.
        mBinding.mapMainLayout.addView(customMapWidget.getViewGroup());
    }

    public void addView(View customView) {
        mBinding.mapMainLayout.addView(customView);
    }

    public void showCustomMapWidget(String customMapWidgetTag) {
        // Child tags are cast to String and compared with the given tag; only the first match is
        // changed.
        for (int idx = 0; idx < mBinding.mapMainLayout.getChildCount(); idx++) {
            String tag = (String) mBinding.mapMainLayout.getChildAt(idx).getTag();
            if (tag != null && tag.equals(customMapWidgetTag)) {
                mBinding.mapMainLayout.getChildAt(idx).setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public void hideCustomMapWidget(String customMapWidgetTag) {
        for (int idx = 0; idx < mBinding.mapMainLayout.getChildCount(); idx++) {
            String tag = (String) mBinding.mapMainLayout.getChildAt(idx).getTag();
            if (tag != null && tag.equals(customMapWidgetTag)) {
                mBinding.mapMainLayout.getChildAt(idx).setVisibility(View.GONE);
                return;
            }
        }
    }

    public void removeCustomMapWidget(String customMapWidgetTag) {
        for (int idx = 0; idx < mBinding.mapMainLayout.getChildCount(); idx++) {
            View view = mBinding.mapMainLayout.getChildAt(idx);
            String tag = (String) view.getTag();
            if (tag != null && tag.equals(customMapWidgetTag)) {
                mBinding.mapMainLayout.removeView(view);
                // Stops at the first match, so only one widget with that tag is removed.
                mBinding.mapMainLayout.invalidate();
                break;
            }
        }
    }

    public void setCustomTag(Tag customTag) {
        // Posted to the main looper, so it can be called from any thread; the tag is handled like
        // a chosen search result.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mViewModel != null) {
                mViewModel.onMapSearchResultSelected(new SearchResult(coreApi, customTag));
            }
        });
    }

    public void selectEntity(int propertyId, int buildingId, int floorId, int entityId) {
        if (mViewModel != null) {
            // Builds a zone from the four ids and lets the ViewModel select it.
            EntityZone location = new EntityZone(propertyId, buildingId, floorId, entityId);
            mViewModel.selectEntity(location);
        }
    }

    @Override
    public void expandEntityDetailView() {
        expandEntitySelectionBottomSheet();
    }

    @Override
    public void collapseEntityDetailView() {
        // Collapsed height comes from the peek height, which setCollapsedEntityDetailViewHeight
        // sets.
        if (entityDetailBottomSheetBehavior != null) {
            setBottomSheetBehaviorState(entityDetailBottomSheetBehavior, BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setCollapsedEntityDetailViewHeight(int heightInDp) {
        if (entityDetailBottomSheetBehavior != null && getContext() != null) {
            // Converts dp to pixels first, since peek height is in pixels.
            int currentHeightInPx = UnitsConverter.dpToPx(heightInDp, getContext());
            entityDetailBottomSheetBehavior.setPeekHeight(currentHeightInPx);
        }
    }

    @Override
    public void setBottomSheetDraggable(boolean b) {
        // Changes only the entity-detail sheet; the default sheet stays non-draggable.
        entityDetailBottomSheetBehavior.setDraggable(b);
    }

    public void showAllCustomTagsOnMap(boolean show) {
        mViewModel.showAllCustomTagsOnMap(show);
    }

    public void chooseMercatorZone(Consumer<MercatorZone> callback) {
        // Reuses the position picker; a cancel reaches the callback as null, so callers must
        // handle a null zone.
        showChooseUserPosition(new ChooseUserPositionFragment.Listener() {
            @Override
            public void onUserPositionSet(MercatorZone userPosition) {
                if (callback != null) {
                    callback.accept(userPosition);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }

    public void createCustomTag(TagInfo tagInfo, MercatorZone mercatorZone, Consumer<Tag> callback) {
        // The tag methods below pass straight to the ViewModel along with the caller's callback.
        mViewModel.createCustomTag(tagInfo, mercatorZone, callback);
    }

    public void updateCustomTag(TagInfo tagInfo, Consumer<Tag> callback) {
        mViewModel.updateCustomTag(tagInfo, callback);
    }

    public void deleteCustomTag(int tagId, Consumer<Tag> callback) {
        mViewModel.deleteCustomTag(tagId, callback);
    }

    public void deleteCustomTags(ArrayList<Integer> customTagIds, Consumer<Boolean> callback) {
        mViewModel.deleteCustomTags(customTagIds, callback);
    }

    public void requestAllCustomsTags(Consumer<List<Tag>> callback) {
        mViewModel.requestAllCustomsTags(callback);
    }

    /**
     * Hook run at the start of setupUI; the body is empty.
     */
    public void doTestForTags() {
    }
    protected void showDialogueIfBlueDotIsUnavailable(Activity parentActivity, ValidBlueDotErrorType error_status) {
        // Missing inertial sensors, a missing barometer or an always-disabled setting count as
        // permanent; unreliable data counts as temporary. The permanent dialog is shown at most
        // once per process, since its flag is static and never reset. The temporary flag is
        // cleared by kNoError, so a sequence of unreliable, ok, unreliable shows the temporary
        // dialog twice.
        boolean invalidateBlueDotPermanently = (error_status == ValidBlueDotErrorType.kMissingInertialSensors)
                || (error_status == ValidBlueDotErrorType.kMissingBarometer)
                || (error_status == ValidBlueDotErrorType.kAlwaysDisable);

        boolean invalidateBlueDotTemporarily = error_status == ValidBlueDotErrorType.kUnreliableData;
        if ( invalidateBlueDotPermanently && !alreadyShownBlueDotNavUnAvailablePermanentlyDialog) {
            showDialogueIfBlueDotIsUnavailablePermanently(parentActivity, error_status);
            alreadyShownBlueDotNavUnAvailablePermanentlyDialog = true;
        } else if (invalidateBlueDotTemporarily && !alreadyShownBlueDotNavUnAvailableTemporaryDialog){
            showDialogueIfBlueDotIsUnavailableTemporarily(parentActivity, error_status);
            alreadyShownBlueDotNavUnAvailableTemporaryDialog = true;
        } else if (error_status == ValidBlueDotErrorType.kNoError) {
            alreadyShownBlueDotNavUnAvailableTemporaryDialog = false;
        }
    }

    private void showDialogueIfBlueDotIsUnavailablePermanently(Activity parentActivity, @NonNull ValidBlueDotErrorType error_status) {
        String message;
        switch (error_status) {
            case kMissingInertialSensors:
            case kMissingBarometer:
                // Both sensor errors share one message; any other status here, such as the
                // always-disabled setting, gets the settings message.
                message = context.getString(com.calvitia.map.R.string.msg_full_blue_dot_unavailable_missing_sensors);
                break;
            default:
                message = context.getString(com.calvitia.map.R.string.msg_full_blue_dot_unavailable_sdk_settings);
        }
        // One acknowledge button with an empty second label; both click handlers only dismiss the
        // dialog.
        CalvitiaDialog.show(parentActivity, message, context.getString(com.calvitia.map.R.string.acknowledge), "",
                false, new DialogListener() {
                    @Override
                    public void OnPositiveClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void OnNegativeClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void showDialogueIfBlueDotIsUnavailableTemporarily(Activity parentActivity, ValidBlueDotErrorType error_status) {
        // Same single-button dialog with the unreliable-data message.
        CalvitiaDialog.show(parentActivity, context.getString(com.calvitia.map.R.string.msg_full_blue_dot_unavailable_unreliable_data),
                context.getString(com.calvitia.map.R.string.acknowledge), "", false, new DialogListener() {
                    @Override
                    public void OnPositiveClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void OnNegativeClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showAlertsList(List<String> alertsList) {
    }

    /**
     * Static, so these flags are shared by every MapFragment in the process and survive the
     * fragment being recreated.
     */
    private static boolean alreadyShownBlueDotNavUnAvailablePermanentlyDialog = false;
    private static boolean alreadyShownBlueDotNavUnAvailableTemporaryDialog = false;
}
