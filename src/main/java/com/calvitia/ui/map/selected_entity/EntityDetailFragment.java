/*
 * Shows the details of one map entity in a bottom sheet whose collapse, expansion, dragging and
 * collapsed height are controlled by the parent fragment. A selection event from the
 * activity-scoped MapViewModel reaches onSelectedEntityChanged, which hands the entity to this
 * fragment's own EntityDetailViewModel; that model's LiveData observers, registered in
 * onViewCreated, fill in each view and show or hide it. Most of these setters end in
 * scheduleHeightUpdate, which waits for a short pause in updates, measures the header and reports
 * its height in dp to the parent. Routing errors from the shared view model either go to the
 * parent, show a toast, or open a location chooser whose choice sends a new routing request. The
 * parent must implement RoutingErrorHandler and BottomSheetListener, and may implement
 * AdditionalFunctionListener to add alerts and promotions child fragments.
 */
package com.calvitia.ui.map.selected_entity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.EntityZoneDistanceVector;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.CustomBindingAdapters;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.EntityDetailFragmentBinding;
import com.calvitia.ui.map.LocationChooserDialog;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.RoutingErrorHandler;
import com.calvitia.ui.map.adapters.ImageListAdapter;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.internal.LocationChooserModel;
import com.calvitia.locmarketing.utils.UnitsConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Setup runs in a fixed order: onAttach checks the host types, onCreate resolves the APIs and view
 * models, and onViewCreated wires observers and listeners and ends in the collapsed state. The
 * public methods onExpand, onCollapse and showPromotions read binding, and onExpand and onCollapse
 * also read padding, so they may only be called once the view exists.
 */
public class EntityDetailFragment extends Fragment {

    public static final String TAG = "EntityDetailFragment";

    private MapUiApi mapUiApi;
    private MapApi mapApi;
    private CoreApi coreApi;

    private MapViewModel mapViewModel;
    private EntityDetailViewModel viewModel;

    private EntityDetailFragmentBinding binding;
    private Context hostContext;

    /**
     * Snapshot of the entity name's original padding, taken in onViewCreated. onExpand and
     * onCollapse rebuild the padding from it, so it stays null until the view is created.
     */
    private Padding padding;

    /**
     * The last non-null entity delivered by a selection event. It is null until the first event
     * arrives, and navigation does nothing while it is null.
     */
    private Entity selectedEntity;

    /**
     * Mandatory parent callback: onAttach throws if the parent does not implement it, so it is
     * non-null once the fragment is attached.
     */
    private BottomSheetListener bottomSheetListener;
    /**
     * Optional parent callback, left null when the parent does not implement it. Every use in this
     * class checks for null first.
     */
    private AdditionalFunctionListener additionalFunctionListener;

    /**
     * Assigned in onAttach, which throws when the parent is not a RoutingErrorHandler, so it is
     * non-null after attach.
     */
    private RoutingErrorHandler routingErrorHandler = null;

    /**
     * Collapsed header height in dp, starting at 312. updateCollapsedHeight replaces it once the
     * header has been measured with a positive height that differs from the stored one.
     */
    int collapsedHeight = 312;
    /**
     * Bound to the main looper, so delayed height measurements run on the UI thread, where view
     * sizes can be read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending measurement runnable, kept so that a newer schedule can cancel it before posting
     * its own.
     */
    private Runnable heightUpdate;

    /**
     * Implemented by the parent fragment that owns the bottom sheet. Heights passed to
     * setCollapsedEntityDetailViewHeight are in dp, as computed by updateCollapsedHeight.
     */
    public interface BottomSheetListener {
        void expandEntityDetailView();
        void collapseEntityDetailView();
        void setBottomSheetDraggable(boolean draggable);
        void setCollapsedEntityDetailViewHeight(int height);
    }

    /**
     * Optional extras from the parent. The getters may return null, which this fragment treats as
     * having no alerts or promotions content.
     */
    public interface AdditionalFunctionListener {
        boolean hasAlerts(Entity entity);
        void showAlertDialogForEntity(Entity selectedEntity);
        Fragment getAlertsPartialFragment(Entity entity);
        Fragment getPromotionsFragment();
    }

    /**
     * Creates the fragment with an empty arguments bundle; the entity arrives later through the
     * shared view model, not through arguments.
     */
    public static EntityDetailFragment newInstance() {
        Bundle args = new Bundle();
        EntityDetailFragment fragment = new EntityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * With false, hides the promotions title and button and removes any child fragment in the
     * promotions container. With true, it only shows the title and button and does not add a
     * fragment. Either way the collapsed height is measured again.
     */
    public void showPromotions(boolean show) {

        boolean removePromotions = show == false;
        if (removePromotions) {
            binding.promotionsTitle.setVisibility((View.GONE));
            binding.layoutSelectedEntityFragment.btnPromotion.setVisibility((View.GONE));
            Fragment fragment = getChildFragmentManager().findFragmentById(binding.promotionsContainer.getId());
            if (fragment != null) {
                // getViewLifecycleOwner throws when no view exists, so the view and a live
                // activity are checked before it is used.
                if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                    // LiveData delivers values only to an owner that is at least STARTED, so the
                    // removal waits until the view lifecycle has started.
                    getViewLifecycleOwnerLiveData().observe(getViewLifecycleOwner(), viewLifecycleOwner -> {
                        removeChildFragment(fragment, viewLifecycleOwner);
                    });
                }
            }
        } else {
            binding.promotionsTitle.setVisibility((View.VISIBLE));
            binding.layoutSelectedEntityFragment.btnPromotion.setVisibility((View.VISIBLE));
        }

        scheduleHeightUpdate();

    }

    /**
     * A null owner means the view lifecycle is gone, and then nothing is removed.
     * commitAllowingStateLoss lets the removal go through even after the state has been saved,
     * where a plain commit would throw.
     */
    private void removeChildFragment(Fragment fragment, LifecycleOwner viewLifecycleOwner) {
        if (viewLifecycleOwner == null) {
            return;
        }

        if (viewLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /* Lifecycle start */

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only the activity type is checked here; onCreate casts requireActivity() to this
        // provider and relies on this check having passed.
        if (context instanceof CalvitiaMapUiApiProvider) {
        } else {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }

        // The parent fragment is checked for each interface in turn, and the first mandatory one
        // it lacks makes attach fail with an IllegalStateException naming that interface.
        if (getParentFragment() instanceof RoutingErrorHandler) {
            routingErrorHandler = (RoutingErrorHandler) getParentFragment();
        } else {
            throw new IllegalStateException("parent fragment must implement " + RoutingErrorHandler.class.getSimpleName());
        }

        if (getParentFragment() instanceof BottomSheetListener) {
            bottomSheetListener = (BottomSheetListener) getParentFragment();
        } else {
            throw new IllegalStateException("parent fragment must implement " + BottomSheetListener.class.getSimpleName());
        }

        if (getParentFragment() instanceof AdditionalFunctionListener) {
            additionalFunctionListener = (AdditionalFunctionListener) getParentFragment();
        } else {
            // optional
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The APIs are reached in a chain: the activity provides the UI API, that provides the map
        // API, and that provides the core API. The core API is later cast to CalvitiaCoreApi for
        // positioning and property lookups.
        mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();

        Application application = requireActivity().getApplication();
        ViewModelProvider.Factory factory = EntityDetailViewModel.createProvider(application, mapUiApi.getMapApi());
        // This view model is scoped to this fragment, so its state lasts only as long as this
        // detail view.
        viewModel = new ViewModelProvider(this, factory).get(EntityDetailViewModel.class);

        ViewModelProvider.Factory mapViewModelFactory = MapViewModel.createProvider(application, mapUiApi);
        // MapViewModel is scoped to the activity, so it is shared with other fragments. That is
        // how selection events and routing errors reach this fragment.
        mapViewModel = new ViewModelProvider(requireActivity(), mapViewModelFactory).get(MapViewModel.class);

        // Kept for the dp-to-pixel conversion in onExpand.
        hostContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EntityDetailFragmentBinding.inflate(inflater, container, false);
        // Lets data-binding expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Switches the sheet into expanded mode: shows minimize, hides the details and alerts buttons,
     * and lets the content scroll. When the cover images are not visible, the name gets 36 dp of
     * extra top padding on top of the padding captured in onViewCreated.
     */
    public void onExpand() {
        binding.btnMinimize.setVisibility(View.VISIBLE);

        if (binding.layoutSelectedEntityFragment.coverImagesSubContainer.getVisibility() != View.VISIBLE) {
            int padingDeltaDP = 36;
            int paddingDeltaPx = UnitsConverter.dpToPx(padingDeltaDP, hostContext);
            int top = padding.top + paddingDeltaPx;
            binding.layoutSelectedEntityFragment.selectedEntityName.setPaddingRelative(padding.left, top, padding.right, padding.bottom);
        } else {
            binding.layoutSelectedEntityFragment.selectedEntityName.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom);
        }

        binding.layoutSelectedEntityFragment.btnDetails.setVisibility(View.GONE);
        binding.layoutSelectedEntityFragment.btnAlerts.setVisibility(View.GONE);

        binding.nestedScrollView.setNestedScrollingEnabled(true);
        // The listener returns false, so touches still reach the scroll view. This replaces the
        // consuming listener set by onCollapse or setAbout, whichever ran last.
        binding.nestedScrollView.setOnTouchListener((v, event) -> onExpandTouch(v, event));
    }

    /**
     * Switches the sheet into collapsed mode: hides minimize, restores the original name padding,
     * shows the details button, scrolls back to the top and blocks scrolling.
     */
    public void onCollapse() {
        binding.btnMinimize.setVisibility(View.INVISIBLE);
        binding.layoutSelectedEntityFragment.selectedEntityName.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom);

        binding.layoutSelectedEntityFragment.btnDetails.setVisibility(View.VISIBLE);

        // when there are alerts for selected entity - the Alerts button must be visible

        Entity selectedEntity = mapUiApi.getMapApi().getSelectedEntity();
        // With no selected entity, the alerts button keeps its current visibility. With no
        // AdditionalFunctionListener, hasAlerts stays false and the button is hidden.
        if (selectedEntity != null) {
            boolean hasAlerts = false;
            if (additionalFunctionListener != null) {
                hasAlerts = additionalFunctionListener.hasAlerts(selectedEntity);
            }
            if (hasAlerts) {
                binding.layoutSelectedEntityFragment.btnAlerts.setVisibility(View.VISIBLE);
            } else {
                binding.layoutSelectedEntityFragment.btnAlerts.setVisibility(View.GONE);
            }
        }

        binding.nestedScrollView.scrollTo(0, 0);
        binding.nestedScrollView.setNestedScrollingEnabled(false);
        // The listener returns true and so consumes every touch, which stops the collapsed content
        // from scrolling.
        binding.nestedScrollView.setOnTouchListener((v, event) -> onCollapseTouch(v, event));
    }

    /**
     * Returning false leaves the touch to the view's own handling.
     */
    private static boolean onExpandTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returning true marks the touch as consumed, so the scroll view never sees it.
     */
    private static boolean onCollapseTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /* Lifecycle end */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared view model sends the entity the user selected on the map.
        mapViewModel.getShowSelectedEntityDetailLiveData().observe(getViewLifecycleOwner(), event -> { 
            onSelectedEntityChanged(event);
        });
        viewModel.getShouldShowHeaderButtonsLiveData().observe(getViewLifecycleOwner(), b -> { 
            setHeaderButtonsVisible(b);
        });

        // One listener expands the sheet from any part of the header. btnAlerts is given it here
        // but is reassigned to onAlertsClicked further down, because a later setOnClickListener
        // replaces an earlier one.
        View.OnClickListener expand = v -> onExpandClicked(v);

        binding.layoutSelectedEntityFragment.dragControl.setOnClickListener(expand);
        binding.layoutSelectedEntityFragment.coverImagesSubContainer.setOnClickListener(expand);
        binding.layoutSelectedEntityFragment.ivEntityLogo.setOnClickListener(expand);
        binding.layoutSelectedEntityFragment.selectedEntityName.setOnClickListener(expand);
        binding.layoutSelectedEntityFragment.selectedEntityCategory.setOnClickListener(expand);
        binding.layoutSelectedEntityFragment.openCloseContainer.setOnClickListener(expand);
        binding.layoutSelectedEntityFragment.btnAlerts.setOnClickListener(expand);

        binding.btnMinimize.setOnClickListener(v -> onMinimizeClicked(v));

        // Must run before the onCollapse call at the end of this method and before any onExpand,
        // both of which rebuild the padding from this snapshot. It stores start and end padding,
        // not left and right.
        padding = new Padding(binding.layoutSelectedEntityFragment.selectedEntityName.getPaddingStart(), binding.layoutSelectedEntityFragment.selectedEntityName.getPaddingTop(), binding.layoutSelectedEntityFragment.selectedEntityName.getPaddingEnd(), binding.layoutSelectedEntityFragment.selectedEntityName.getPaddingBottom());

        // Clips the single cover image to its view's outline, so the drawable's shape is what
        // shows.
        binding.layoutSelectedEntityFragment.ivSingleCover.setClipToOutline(true);

        // Two or more cover images are shown in this horizontal list, with dividers added by the
        // decoration below.
        binding.layoutSelectedEntityFragment.rvEntityBackground.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);

        binding.layoutSelectedEntityFragment.rvEntityBackground.addItemDecoration(itemDecoration);

        // Changes coming from the view model pass through setChecked, which notifies the listener
        // registered next and so also reaches onFavoriteToggled.
        viewModel.isFavoriteLiveData().observe(getViewLifecycleOwner(), isFavorite -> {
            syncFavoriteChecked(isFavorite);
        });

        binding.layoutSelectedEntityFragment.cbFavorite.setOnCheckedChangeListener((buttonView, isChecked) -> { 
            onFavoriteToggled(buttonView, isChecked);
        });

        // Routing failures from any routing request made through the shared view model arrive
        // here, including those this fragment starts.
        mapViewModel.getRoutingRequestErrorEvent().observe(getViewLifecycleOwner(), event -> onRoutingRequestError(event));

        binding.layoutSelectedEntityFragment.btnNavigate.setOnClickListener(v -> onNavigateClicked(v));
        binding.layoutSelectedEntityFragment.btnAddToItinerary.setOnClickListener(v -> onAddToItineraryClicked(v));
        binding.layoutSelectedEntityFragment.btnDetails.setOnClickListener(v -> onDetailsClicked(v));
        binding.layoutSelectedEntityFragment.btnPromotion.setOnClickListener(v -> onPromotionClicked(v));
        binding.layoutSelectedEntityFragment.btnAlerts.setOnClickListener(v -> onAlertsClicked(v));
        // The root view is passed along so that the Glide placeholder can use the view's context.
        viewModel.getCoverImageUrlsLiveData().observe(getViewLifecycleOwner(), list -> { 
            setCoverImages(view, list);
        });

        viewModel.getEntityNameLiveData().observe(getViewLifecycleOwner(), entityName -> { 
            setEntityName(entityName);
        });

        viewModel.getEntityRegionLiveData().observe(getViewLifecycleOwner(), region -> { 
            setRegion(region);
        });

        viewModel.getCategoryNameLiveData().observe(getViewLifecycleOwner(), categoryName -> { 
            setCategoryText(categoryName);
        });

        // A non-empty number shows the call button and the telephone row, and both dial the
        // number. An empty or null number makes the call button INVISIBLE, so it keeps its place
        // in the header, while the whole telephone row is GONE.
        viewModel.getTelephoneLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {

            @Override
            public void onChanged(String telephone) {
                if (!TextUtils.isEmpty(telephone)) {
                    binding.layoutSelectedEntityFragment.btnCall.setOnClickListener(v -> onCallClicked(telephone, v));

                    binding.layoutSelectedEntityFragment.btnCall.setVisibility((View.VISIBLE));

                    binding.telephone.setText(telephone);

                    binding.telephone.setOnClickListener(v -> onTelephoneClicked(telephone, v));

                    binding.telephoneGroup.setVisibility((View.VISIBLE));
                } else {
                    binding.layoutSelectedEntityFragment.btnCall.setVisibility(View.INVISIBLE);
                    binding.telephoneGroup.setVisibility((View.GONE));
                }

            }

            // Both click paths dial the same number; the clicked view is not used.
            private void onCallClicked(String telephone, View v) {
                dialNumber(telephone);
            }

            private void onTelephoneClicked(String telephone, View v) {
                dialNumber(telephone);
            }
        });
        viewModel.getSocialLinksLiveData().observe(getViewLifecycleOwner(), socialLinks -> { 
            setSocialLinks(socialLinks);
        });

        viewModel.getLogoUrlLiveData().observe(getViewLifecycleOwner(), logoUrl -> { 
            setLogo(logoUrl);
        });

        viewModel.getOpenCloseStatusLiveData().observe(getViewLifecycleOwner(), status -> { 
            setOpenCloseStatus(status);
        });

        viewModel.getDistanceLiveData().observe(getViewLifecycleOwner(), distance -> { 
            setDistance(distance);
        });

        viewModel.getDescriptionLiveData().observe(getViewLifecycleOwner(), description -> { 
            setAbout(description);
        });

        viewModel.getWorkingHoursLiveData().observe(getViewLifecycleOwner(), workingHours -> { 
            setWorkingHours(workingHours);
        });

        viewModel.getWebsiteLiveData().observe(getViewLifecycleOwner(), website -> { 
            setWebsite(website);
        });

        viewModel.getTagsLiveData().observe(getViewLifecycleOwner(), tags -> { 
            setTags(tags);
        });

        // promotions

        if (additionalFunctionListener != null) {
            // Runs only when the parent provides AdditionalFunctionListener; otherwise the
            // promotions title keeps its visibility from the layout. A fragment is added only when
            // the parent returns one, and its presence makes the sheet draggable.
            Fragment promotionsFragment = additionalFunctionListener.getPromotionsFragment();
            if (promotionsFragment != null) {
                getChildFragmentManager().beginTransaction().replace(binding.promotionsContainer.getId(), promotionsFragment).commit();
                binding.promotionsTitle.setVisibility((View.VISIBLE));
                bottomSheetListener.setBottomSheetDraggable(true);
            } else {
                binding.promotionsTitle.setVisibility((View.GONE));
            }
        }

        // Puts the sheet into its collapsed state on creation. It depends on padding having been
        // captured above.
        onCollapse();
    }

    /**
     * A null event or a null payload is ignored, which leaves the previous entity and its views in
     * place.
     */
    private void onSelectedEntityChanged(ConsumableEvents.Event event) {
        if (event == null) {
            return;
        }

        Entity selectedEntity = (Entity) event.get();
        if (selectedEntity == null) {
            return;
        }

        this.selectedEntity = selectedEntity;

        // Hands the entity to the fragment's view model, which backs the LiveData observed in
        // onViewCreated.
        viewModel.init(selectedEntity);

        if (additionalFunctionListener != null) {
            // When the parent supplies an alerts fragment for this entity, it replaces whatever is
            // in the alerts container and the sheet becomes draggable.
            Fragment alertsFragment = additionalFunctionListener.getAlertsPartialFragment(selectedEntity);
            if (alertsFragment != null) {
                getChildFragmentManager().beginTransaction().replace(binding.alertsFragmentContainer.getId(), alertsFragment).commit();
                bottomSheetListener.setBottomSheetDraggable(true);
            }
        }
    }

    /**
     * Expects a non-null value, because the Boolean is unboxed. When hidden, the buttons are
     * INVISIBLE, so the header keeps its height.
     */
    private void setHeaderButtonsVisible(Boolean shouldShowHeaderButtons) {
        if (shouldShowHeaderButtons) {
            binding.layoutSelectedEntityFragment.buttonsContainer.setVisibility((View.VISIBLE));
            // Reports the current stored height at once; the scheduled measurement that follows
            // may then replace it with the measured one.
            bottomSheetListener.setCollapsedEntityDetailViewHeight(collapsedHeight);
        } else {
            binding.layoutSelectedEntityFragment.buttonsContainer.setVisibility(View.INVISIBLE);
        }
        scheduleHeightUpdate();
    }

    private void onMinimizeClicked(View v) {
        bottomSheetListener.collapseEntityDetailView();
    }

    /**
     * Sets the checkbox only when its state differs from the view model's value.
     */
    private void syncFavoriteChecked(Boolean isFavorite) {
        if (binding.layoutSelectedEntityFragment.cbFavorite.isChecked() != isFavorite) {
            binding.layoutSelectedEntityFragment.cbFavorite.setChecked(isFavorite);
        }
    }

    /**
     * Saves the new favorite state through the view model and shows a short toast for saved or
     * removed.
     */
    private void onFavoriteToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            viewModel.saveAsFavorite(true);
            Toast.makeText(getContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
        } else {
            viewModel.saveAsFavorite(false);
            Toast.makeText(getContext(), getString(R.string.removed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a routing error in one of three ways. An unknown user position opens a chooser of
     * possible start locations. A route blocked by alerts is passed to the parent's dialog. Any
     * other error shows a toast.
     */
    private void onRoutingRequestError(ConsumableEvents.Event event) {
        if (event == null) {
            return;
        }

        MapViewModel.RouteRequestError error = (MapViewModel.RouteRequestError)event.get();
        if (error == null) {
            return;
        }

        if (error.errorType == CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING) {

            if (routingErrorHandler != null) {

                CppRouteResponse.SDKErrorType errorType = error.errorType;

                // Both ids come from the currently selected map location. A building id of -1
                // skips the nearby lookup and goes straight to the property-wide list.
                int buildingId = mapApi.getSelectedLocation().getBuildingId();
                int propertyId = mapApi.getSelectedLocation().getPropertyId();

                if (buildingId != -1) {
                    // Asks assisted positioning for entities near the building. A null result
                    // falls back to the search entities of the whole property.
                    SelectNearbyEntityList cppDataList = ((CalvitiaCoreApi) coreApi).assistedPositioning().getSelectNearbyEntityList(buildingId);

                    if (cppDataList == null) {
                        loadSearchEntitiesForProperty(propertyId, errorType);
                    } else {
                        if (cppDataList != null) {
                            EntityZoneDistanceVector zones = cppDataList.getEntityZoneDistances();
                            // A null or empty nearby list falls back to the property list.
                            if (zones != null && !zones.isEmpty()) {
                                // Each native list element is wrapped in an EntityZoneDistance,
                                // then the wrapped list is turned into chooser rows.
                                List<EntityZoneDistance> list = zones.stream().map( e -> new EntityZoneDistance(e) ).collect(Collectors.toList());
                                List<LocationChooserModel> models = LocationChooserDialog.from(list, coreApi);
                                showLocationChooser(models, errorType);
                            } else {
                                loadSearchEntitiesForProperty(propertyId, errorType);
                            }
                        }
                    }
                } else {
                    loadSearchEntitiesForProperty(propertyId, errorType);
                }
            }
        } else if (error.errorType == CppRouteResponse.SDKErrorType.ALERT_BLOCKING_ROUTE) {
            // The parent shows which alerts block this request.
            routingErrorHandler.showErrorDialogDueToBlockingAlerts(error.alertsBlockingThisRequest);
        } else {
            // Uses the server message when there is one; an empty or null message falls back to
            // the error type's toString, so a toast is always shown.
            String message = !TextUtils.isEmpty(error.errorMessage) ? error.errorMessage : error.errorType.toString();
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes from the user's current location (first stop) to the selected entity (second stop).
     * The button stays disabled until the routing callback re-enables it, so repeated taps cannot
     * start parallel requests.
     */
    private void onNavigateClicked(View v) {

        if (selectedEntity != null) {

            binding.layoutSelectedEntityFragment.btnNavigate.setEnabled(false);

            ArrayList<ItineraryStop> itineraryStops = new ArrayList<>();

            itineraryStops.add(ItineraryStop.createFromMyLocation(v.getResources()));
            itineraryStops.add(ItineraryStop.createFromSearchEntity(SearchEntity.from(selectedEntity)));

            mapViewModel.requestRouting(itineraryStops, this::onRoutingFinished);
        }
    }

    /**
     * Routing completion callback; it re-enables navigation only while a binding exists.
     */
    private void onRoutingFinished(Void r) {
        if (binding != null) {
            binding.layoutSelectedEntityFragment.btnNavigate.setEnabled(true);
        }
    }

    /**
     * Builds a stop from the selected entity and passes it to the shared view model, which handles
     * adding it to the itinerary.
     */
    private void onAddToItineraryClicked(View v) {
        ItineraryStop itineraryStop = ItineraryStop.createFromSearchEntity(SearchEntity.from(selectedEntity));
        mapViewModel.onAddToItineraryClicked(itineraryStop);
    }

    private void onDetailsClicked(View v) {
        bottomSheetListener.expandEntityDetailView();
    }

    /**
     * Expands the sheet, then waits 500 ms before scrolling to the bottom of the content.
     */
    private void onPromotionClicked(View v) {
        bottomSheetListener.expandEntityDetailView();
        binding.nestedScrollView.postDelayed(this::scrollToBottom, 500);
    }

    private void scrollToBottom() {
        // Integer.MAX_VALUE is limited by the scroll view to its largest scroll position, so the
        // scroll ends at the bottom whatever the content height.
        binding.nestedScrollView.smoothScrollTo(0, Integer.MAX_VALUE, 500);
    }

    /**
     * Expands the sheet, then waits 500 ms before scrolling toward the alerts section.
     */
    private void onAlertsClicked(View v) {
        bottomSheetListener.expandEntityDetailView();
        binding.nestedScrollView.postDelayed(this::scrollToAlerts, 500);
    }

    private void scrollToAlerts() {

        // A fixed vertical offset in pixels, not the measured position of the alerts header.
        int alertsHeaderYOffset = 100;

        binding.nestedScrollView.smoothScrollTo(0, alertsHeaderYOffset, 500);
    }

    /**
     * Chooses a layout from the URL count. With 0 the cover area is hidden, with 1 the single
     * image view loads it through Glide, and with 2 or more a horizontal list is shown. For
     * example, three URLs give a list with three items and a hidden single image. The list must
     * not be null.
     */
    private void setCoverImages(View view, List<String> coverImageUrls) {

        int imagesCount = coverImageUrls.size();

        if (imagesCount == 0) {

            binding.layoutSelectedEntityFragment.coverImagesSubContainer.setVisibility(View.GONE);

        } else if (imagesCount >= 2) {

            binding.layoutSelectedEntityFragment.coverImagesSubContainer.setVisibility(View.VISIBLE);
            binding.layoutSelectedEntityFragment.ivSingleCover.setVisibility(View.GONE);
            binding.layoutSelectedEntityFragment.rvEntityBackground.setVisibility(View.VISIBLE);

            ImageListAdapter adapter = new ImageListAdapter(getContext(), coverImageUrls);
            binding.layoutSelectedEntityFragment.rvEntityBackground.setAdapter(adapter);

            // Reports the stored collapsed height right away; the scheduled measurement below
            // corrects it after layout.
            bottomSheetListener.setCollapsedEntityDetailViewHeight(collapsedHeight);

        } else {

            int imageIndex = 0;
            String url = imagesCount > 0 ? coverImageUrls.get(imageIndex) : "";

            binding.layoutSelectedEntityFragment.coverImagesSubContainer.setVisibility(View.VISIBLE);
            binding.layoutSelectedEntityFragment.rvEntityBackground.setVisibility(View.GONE);
            binding.layoutSelectedEntityFragment.ivSingleCover.setVisibility(View.VISIBLE);

            // Shows a circular progress placeholder while loading and a fixed 3:1 placeholder
            // drawable if loading fails, and fits the image inside the view.
            Glide.with(getContext()).load(url).placeholder(CustomBindingAdapters.getCircularProgressDrawable(view.getContext())).error(R.drawable.entity_cover_image_placeholder_3x1).transform(new MultiTransformation<>(new FitCenter()))
            .into(binding.layoutSelectedEntityFragment.ivSingleCover);

            bottomSheetListener.setCollapsedEntityDetailViewHeight(collapsedHeight);

        }

        scheduleHeightUpdate();
    }

    private void setEntityName(String entityName) {
        binding.layoutSelectedEntityFragment.selectedEntityName.setText(entityName);
    }

    /**
     * An empty or null region hides the building name line; either way the height is measured
     * again.
     */
    private void setRegion(String region) {
        if (!TextUtils.isEmpty(region)) {
            binding.layoutSelectedEntityFragment.tvBuildingName.setText(region);
            binding.layoutSelectedEntityFragment.tvBuildingName.setVisibility((View.VISIBLE));
        } else {
            binding.layoutSelectedEntityFragment.tvBuildingName.setVisibility((View.GONE));
        }

        scheduleHeightUpdate();
    }

    /**
     * An empty or null category hides the category line, and the header height is measured again.
     */
    private void setCategoryText(String categoryText) {
        if (!TextUtils.isEmpty(categoryText)) {
            binding.layoutSelectedEntityFragment.selectedEntityCategory.setVisibility((View.VISIBLE));
            binding.layoutSelectedEntityFragment.selectedEntityCategory.setText(categoryText);
        } else {
            binding.layoutSelectedEntityFragment.selectedEntityCategory.setVisibility((View.GONE));
        }

        scheduleHeightUpdate();
    }

    /**
     * Expects a non-null map. A non-empty map shows the social row and then shows each icon only
     * if its key ("facebook", "instagram" or "twitter") has a non-empty link. For example, a map
     * holding only a "youtube" entry shows the row with all three icons hidden.
     */
    private void setSocialLinks(Map<String, String> socialLinks) {

        if (socialLinks.isEmpty()) {
            binding.socialGroup.setVisibility((View.GONE));
        } else {
            binding.socialGroup.setVisibility((View.VISIBLE));
            {
                String facebookLink = socialLinks.get("facebook");
                if (!TextUtils.isEmpty(facebookLink)) {
                    binding.facebook.setVisibility(View.VISIBLE);
                    binding.facebook.setOnClickListener(view -> openFacebook(facebookLink, view));
                } else {
                    binding.facebook.setVisibility((View.GONE));
                }
            }
            {
                String instagramLink = socialLinks.get("instagram");
                if (!TextUtils.isEmpty(instagramLink)) {
                    binding.instagram.setVisibility(View.VISIBLE);
                    binding.instagram.setOnClickListener(view -> openInstagram(instagramLink, view));
                } else {
                    binding.instagram.setVisibility((View.GONE));
                }
            }
            {
                String twitterLink = socialLinks.get("twitter");
                if (!TextUtils.isEmpty(twitterLink)) {
                    binding.twitter.setVisibility(View.VISIBLE);
                    binding.twitter.setOnClickListener(view -> openTwitter(twitterLink, view));
                } else {
                    binding.twitter.setVisibility((View.GONE));
                }
            }
        }
    }

    /**
     * The same drawable is used while loading and on failure. An empty URL makes the logo
     * INVISIBLE, so the header keeps its layout.
     */
    private void setLogo(String logoUrl) {

        if (!TextUtils.isEmpty(logoUrl)) {

            {
                int placeHolder = R.drawable.ic_no_internet_store_icon;
                Glide.with(getContext()).load(logoUrl).placeholder(placeHolder).error(placeHolder).into(binding.layoutSelectedEntityFragment.ivEntityLogo);
            }

            binding.layoutSelectedEntityFragment.ivEntityLogo.setVisibility(View.VISIBLE);
        } else {

            binding.layoutSelectedEntityFragment.ivEntityLogo.setVisibility(View.INVISIBLE);
        }
    }

    private void setOpenCloseStatus(Spannable status) {

        // Text that is only whitespace, such as "  ", counts as empty and hides the status.
        if (status == null || status.toString().trim().length() == 0) {

            binding.layoutSelectedEntityFragment.openCloseStatus.setVisibility((View.GONE));

        } else {

            binding.layoutSelectedEntityFragment.openCloseStatus.setVisibility(View.VISIBLE);
            binding.layoutSelectedEntityFragment.openCloseStatus.setText(status);
        }

        scheduleHeightUpdate();
    }

    /**
     * Formats the distance with the distance_1arg string resource. When the status view already
     * holds text, " | " is put in front; for example, status "Open" and distance "120 m" give " |
     * " followed by the formatted distance. The separator depends on the status text present when
     * this runs, and setOpenCloseStatus does not update the distance.
     */
    private void setDistance(String distance) {
        if (!TextUtils.isEmpty(distance)) {
            String formattedDistance = String.format(Locale.getDefault(), getString(R.string.distance_1arg), distance);

            String distanceText = formattedDistance;
            if (binding.layoutSelectedEntityFragment.openCloseStatus.getText().length() > 0) {
                distanceText = " | " + distanceText;
            }
            binding.layoutSelectedEntityFragment.tvDistance.setText(distanceText);
            binding.layoutSelectedEntityFragment.tvDistance.setVisibility((View.VISIBLE));
        } else {
            binding.layoutSelectedEntityFragment.tvDistance.setVisibility((View.GONE));
        }

        scheduleHeightUpdate();
    }

    /**
     * With a description, the sheet becomes draggable and touches reach the scroll view. Without
     * one, the about row, the details button and the drag control are hidden, dragging is turned
     * off, and touches are consumed. The touch listener set here replaces any set earlier by
     * onExpand or onCollapse.
     */
    private void setAbout(String about) {
        if (!TextUtils.isEmpty(about)) {
            binding.about.setText(about);
            binding.aboutGroup.setVisibility((View.VISIBLE));

            bottomSheetListener.setBottomSheetDraggable(true);
            binding.nestedScrollView.setOnTouchListener((v, event) -> onAboutTouch(v, event));
        } else {
            binding.layoutSelectedEntityFragment.btnDetails.setVisibility(View.GONE);
            binding.aboutGroup.setVisibility((View.GONE));

            binding.layoutSelectedEntityFragment.btnDetails.setVisibility(View.GONE);
            binding.layoutSelectedEntityFragment.dragControl.setVisibility(View.GONE);
            bottomSheetListener.setBottomSheetDraggable(false);
            binding.nestedScrollView.setOnTouchListener((v, event) -> { 
                return onEmptyAboutTouch(v, event);
            });
        }
    }

    /**
     * Returning false lets the scroll view handle the touch.
     */
    private static boolean onAboutTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returning true consumes the touch, so there is no scrolling when there is no description.
     */
    private static boolean onEmptyAboutTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * An empty or null value hides the whole working-hours row.
     */
    private void setWorkingHours(String workingHours) {
        if (!TextUtils.isEmpty(workingHours)) {
            binding.workingHours.setText(workingHours);
            binding.workingHoursGroup.setVisibility((View.VISIBLE));
        } else {
            binding.workingHoursGroup.setVisibility((View.GONE));
        }
    }

    /**
     * A non-empty website is shown and opens in a viewer app when tapped; otherwise the row is
     * hidden.
     */
    private void setWebsite(String website) {
        if (!TextUtils.isEmpty(website)) {
            binding.website.setText(website);
            binding.website.setOnClickListener(view -> openWebsite(website, view));
            binding.websiteGroup.setVisibility((View.VISIBLE));
        } else {
            binding.websiteGroup.setVisibility((View.GONE));
        }
    }

    /**
     * Any exception is swallowed, such as no app being able to handle the link or a null context,
     * so a failed open does nothing and shows no message.
     */
    private void openWebsite(String website, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
            getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same behavior as openWebsite; a link no app can open is ignored silently.
     */
    private void openTwitter(String link, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same behavior as openWebsite; a link no app can open is ignored silently.
     */
    private void openInstagram(String link, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same behavior as openWebsite; a link no app can open is ignored silently.
     */
    private void openFacebook(String link, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * A null list is treated as empty and hides the tags row. A non-empty list shows the row even
     * if every entry is null or empty; for example, [null, ""] shows the row with no tag views,
     * because old tags are still removed and no new ones are created.
     */
    private void setTags(List<String> tags) {

        if (tags == null) {
            tags = new ArrayList<>();
        }

        if (!tags.isEmpty()) {
            binding.tagsGroup.setVisibility((View.VISIBLE));
            List<TextView> textViews = tags.stream().filter(Objects::nonNull).filter(EntityDetailFragment::isNonEmpty).map(tag -> { 
                return createTagView(tag);
            }).collect(Collectors.toList());

            // New tag views are added both to the parent of tagsContainer and through
            // tagsContainer.addView, so removal undoes both.
            ViewGroup parentContainer = (ViewGroup) binding.tagsContainer.getParent();
            // iterate backwards so removing a child does not skip the next one
            for (int idx = parentContainer.getChildCount() - 1; idx >= 0; idx--) {
                View child = parentContainer.getChildAt(idx);
                // Only views marked "tags" by addTagView are removed, so other children of the
                // parent stay in place.
                if (child.getTag() != null && child.getTag().equals("tags")) {
                    parentContainer.removeView(child);
                    binding.tagsContainer.removeView(child);
                }
            }

            textViews.forEach((textView) -> { 
                addTagView(parentContainer, textView);
            });
        } else {
            binding.tagsGroup.setVisibility((View.GONE));
        }
    }

    /**
     * Callers must pass a non-null string; setTags filters out nulls first.
     */
    static private boolean isNonEmpty(String s) {
        return s.length() > 0;
    }

    /**
     * Inflating with a null root means no parent layout params are applied. Each view gets a fresh
     * unique id and is neither clickable nor focusable, so tags are for display only.
     */
    private TextView createTagView(String tag) {

        LayoutInflater inflater = getLayoutInflater();
        TextView child = (TextView) inflater.inflate(R.layout.widget_rounded_textview, null, false);
        child.setId((View.generateViewId()));
        child.setText(tag);
        child.setClickable(false);
        child.setFocusable(false);

        return child;
    }

    private void addTagView(ViewGroup parentContainer, TextView textView) {
        // This "tags" marker is what the next setTags call searches for when it clears the old
        // tags.
        textView.setTag("tags");
        parentContainer.addView(textView);
        binding.tagsContainer.addView(textView);
    }

    /**
     * Immutable snapshot of a view's padding. left and right hold the start and end values,
     * because they are read with getPaddingStart and getPaddingEnd and written back with
     * setPaddingRelative.
     */
    static final class Padding {
        final int left;
        final int top;
        final int right;
        final int bottom;

        Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Loads the property's search entities asynchronously and carries the original error type
     * through to the chooser in the callback.
     */
    private void loadSearchEntitiesForProperty(int propertyId, CppRouteResponse.SDKErrorType errorType) {

        ((CalvitiaCoreApi) coreApi).propertyManager().getSearchEntityListByPropertyId(propertyId, list -> onSearchEntitiesLoaded(errorType, list));
    }

    /**
     * Turns the loaded search entities into chooser rows and opens the chooser with them.
     */
    private void onSearchEntitiesLoaded(CppRouteResponse.SDKErrorType errorType, List<SearchEntity> searchEntities) {
        List<LocationChooserModel> models = LocationChooserDialog.from(searchEntities);
        showLocationChooser(models, errorType);
    }

    /**
     * The chooser opens whenever there are candidate locations; an empty list is ignored. If a
     * dialog with the same tag already exists, it is left as it is and is not
     * rebuilt or shown again.
     */
    private void showLocationChooser(List<LocationChooserModel> models, CppRouteResponse.SDKErrorType errorType) {
        if (models != null && !models.isEmpty()) {

            // Looking the dialog up by tag keeps a second chooser from opening while one is
            // already attached to the child fragment manager.
            LocationChooserDialog dialog = (LocationChooserDialog)getChildFragmentManager().findFragmentByTag(LocationChooserDialog.TAG);
            if (dialog == null) {
                // The listener either sets a chosen start position and routes again, or hands
                // manual selection to the parent.
                dialog = LocationChooserDialog.newInstance(coreApi, errorType, new LocationChooserDialog.EventListener() {
                    @Override
                    public void onLocationSelected(EntityZone selected) {

                        // set user position to the selected entity zone, then request routing from there

                        ((CalvitiaCoreApi) coreApi).assistedPositioning().setAssistPosSelectedNearbyEntity(selected);

                        // A start tag placed at the chosen zone's location, with the
                        // start-location string as its label.
                        Tag tag = new Tag("default", getString(R.string.startLocation), selected.getLocation());
                        tag.setSetAsStartPoint(true);

                        // Picks the destination by what is selected now: a selected entity routes
                        // from the tag to that entity, a selected tag routes from tag to tag, and
                        // with neither the tag becomes the itinerary start and the itinerary is
                        // processed. The null callback means no button is re-enabled afterwards.
                        if (mapViewModel.getSelectedEntity() != null) {

                            List<ItineraryStop> stops = new ArrayList<>();
                            stops.add(ItineraryStop.createFromTag(tag));
                            stops.add(ItineraryStop.createFromSearchEntity(mapViewModel.getSelectedEntity().getSearchEntity()));

                            mapViewModel.requestRouting(stops, null);

                        } else if (mapViewModel.getSelectedTag() != null) {

                            List<ItineraryStop> stops = new ArrayList<>();
                            stops.add(ItineraryStop.createFromTag(tag));
                            stops.add(ItineraryStop.createFromTag(mapViewModel.getSelectedTag()));

                            mapViewModel.requestRouting(stops, null);

                        } else {

                            // add tag to itinerary and request
                            mapViewModel.setStartTagToItinerary(tag);
                            mapViewModel.processItineraryNavigationRequest();

                        }

                    }

                    @Override
                    public void onSelectLocationManually() {
                        // Manual location choice is left to the parent, which is given this
                        // fragment's class.
                        if (routingErrorHandler != null) {
                            // delegate choose location to parent
                            routingErrorHandler.onShowChooseMercatorThenLaunchFragment(EntityDetailFragment.class);

                        }
                    }
                });
                // The candidate rows are set before the dialog is shown.
                dialog.setLocations(models);

                dialog.show(getChildFragmentManager(), LocationChooserDialog.TAG);
            }
        }
    }

    /**
     * Debounces height measurements: each call cancels the pending runnable and posts a new one
     * 200 ms later. For example, calls at 0 ms and 50 ms lead to a single measurement at about 250
     * ms.
     */
    private void scheduleHeightUpdate() {
        if (heightUpdate != null) {
            handler.removeCallbacks(heightUpdate);
        }
        heightUpdate = this::updateCollapsedHeight;
        handler.postDelayed(heightUpdate, 200L);
    }

    /**
     * Measures the header root in pixels and converts the height to dp. It does nothing when there
     * is no view or context, or when the height is not positive, which means layout has not
     * happened yet. For example, if the conversion gives 300 while 312 is stored, the field
     * becomes 300 and the parent is told; a later 300 sends nothing.
     */
    private void updateCollapsedHeight() {
        if (getView() != null) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            int height = UnitsConverter.pxToDp(binding.layoutSelectedEntityFragment.getRoot().getHeight(), context);
            if (height <= 0) {
                return;
            }
            if (height != collapsedHeight) {
                collapsedHeight = height;
                bottomSheetListener.setCollapsedEntityDetailViewHeight(collapsedHeight);
            }
        }
    }

    /**
     * Every header click target shares this action, which only asks the parent to expand the
     * sheet.
     */
    private void onExpandClicked(View view) {
        bottomSheetListener.expandEntityDetailView();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * number is appended to "tel:" exactly as received.
     */
    final void dialNumber(String telephone) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        startActivity(dialIntent);
    }

}
