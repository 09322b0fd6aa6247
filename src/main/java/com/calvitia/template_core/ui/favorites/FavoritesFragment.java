/*
 * Shows the user's favorite buildings and favorite points of interest for one property and sends
 * taps on them to other screens. The fragment resolves a property id from its arguments or from
 * the map's selection. The view model then loads favorites on a background thread and publishes
 * them through three LiveData streams that onViewCreated observes. Each list switches between its
 * RecyclerView and an empty-state view depending on whether the posted list is empty. A tap leads
 * either to a Navigation Component action toward the buildings, explore or map screen, or to a
 * dialog when a choice or an error must be shown.
 */
package com.calvitia.template_core.ui.favorites;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.FavoritesFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.buildings.adapters.BuildingsAdapter;
import com.calvitia.template_core.ui.explore.ExploreAdapter;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingsHorizontalAdapter;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.map.explore.ChooseEntityInABuildingDialogFragment;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;

import java.util.List;

public class FavoritesFragment extends BaseFragment {
    private FavoritesFragmentBinding binding;
    FavoritesViewModel viewModel;
    /**
     * -1 means no property yet. onCreate replaces it from the navigation arguments, and then from
     * the map's selected property if it is still -1.
     */
    private int propertyId = -1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.d("onAttach: ");
        // The hosting activity must provide the location marketing API; attaching to any other
        // context fails at once rather than at first use.
        if (!(context instanceof LocationMarketingApiProvider)) {
            throw new IllegalStateException("activity must implement " + LocationMarketingApiProvider.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = requireActivity().getApplication();
        // Scoped to this fragment through ViewModelProvider, so the same view model and its loaded
        // lists survive configuration changes; the factory hands it the shared mapUiApi.
        viewModel = new ViewModelProvider(this, FavoritesViewModel.createProvider(application, this.mapUiApi)).get(FavoritesViewModel.class);
        if (getArguments() != null) {
            // fromBundle yields -1 when the propertyId key is absent, which triggers the fallback
            // below.
            FavoritesFragmentArgs args = FavoritesFragmentArgs.fromBundle(getArguments());
            this.propertyId = args.getPropertyId();
        }
        // Example: arguments without propertyId give -1, so the map's selected property, say 7, is
        // used instead.
        if (this.propertyId == -1) {
            this.propertyId = mapUiApi.getMapApi().getSelectedPropertyId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.favorites_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());     //  to receive updates to the layout

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adding an observer to an activity lifecycle that is already past CREATED makes the
        // lifecycle deliver onCreate to it immediately. The callback then removes itself, so the
        // toolbar setup runs once per registration.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                // When no activityHandler is set, the bottom bar and toolbar are left unchanged.
                if (activityHandler != null) {
                    activityHandler.hideBottombar();
                    activityHandler.setToolbarTitle(getString(R.string.favorites));
                    activityHandler.setToolbarHomeIconAsUp();
                }
            }
        });

        binding.btnAllBuildings.setOnClickListener(v -> {
            // Only positive ids are valid here; -1 or 0 means neither the arguments nor the map
            // gave a property, and the tap is then ignored.
            if (propertyId <= 0) {
                Logger.w("btnAllBuildings: propertyId was not set");
                return;
            }
            navigateToBuildingsFragment(propertyId);
        });

        // The explore action takes no property id, so this button navigates even while propertyId
        // is still -1.
        binding.btnAllPOI.setOnClickListener(v -> navigateToExploreFragment(propertyId));

        BuildingsHorizontalAdapter adapter = new BuildingsHorizontalAdapter(new BuildingsAdapter.BuildingAdapterListener() {
            @Override
            public void onBuildingItemClicked(BuildingListItem item) {
                navigateToMapFragment(item);
            }

            @Override
            public void onSetBuildingAsFavorite(int propertyId, int buildingId, String buildingName, boolean isFavorite) {
                // Building favorites are stored with -1 for the floor and entity ids and with the
                // building name as the entity name key. The view model then updates the matching
                // list item in place.
                viewModel.setAsFavorite(propertyId, buildingId, -1, buildingName, -1, isFavorite);
            }
        });

        binding.recyclerViewBuildings.setAdapter(adapter);
        binding.recyclerViewBuildings.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        // The view model starts this list as an empty list, so the empty view shows until the
        // background load posts its result.
        this.viewModel.getFavoriteBuildingListItems().observe(getViewLifecycleOwner(), buildingItems -> {
            Logger.d("onViewCreated: getRecentBuildingListItems onChange %s", buildingItems.size());
            // On an empty list the adapter keeps its previous items; only the visibility changes.
            if (buildingItems.isEmpty()) {
                binding.emptyBuildingsView.setVisibility(View.VISIBLE);
                binding.recyclerViewBuildings.setVisibility(View.GONE);
            } else {
                adapter.setItems(buildingItems);
                binding.emptyBuildingsView.setVisibility(View.GONE);
                binding.recyclerViewBuildings.setVisibility(View.VISIBLE);
            }
        });


        this.viewModel.getPropertyInfoLiveData().observe(getViewLifecycleOwner(), propertyInfo -> {
            // A null value leaves the property name view in its current state.
            if (propertyInfo != null) {
                String propertyLongName = propertyInfo.getLongName();
                if (!TextUtils.isEmpty(propertyLongName)) {
                    binding.tvPropertyName.setVisibility(View.VISIBLE);
                    binding.tvPropertyName.setText(propertyLongName);
                } else {
                    binding.tvPropertyName.setVisibility(View.GONE);
                }
            }
        });

        this.viewModel.getFavoriteSearchEntityListLiveData().observe(getViewLifecycleOwner(), readOnlySearchEntityList -> {
            if (readOnlySearchEntityList.isEmpty()) {
                binding.recylerViewPoi.setVisibility(View.GONE);
                binding.emptyPoisView.setVisibility(View.VISIBLE);
            } else {
                // The adapter is rebuilt on every emission from the entities grouped by
                // createDataItems. The listener below captures this new adapter for expanding and
                // collapsing groups.
                List<ExploreAdapter.ExpandableGroupData> entityNameDataList = ExploreAdapter.createDataItems(readOnlySearchEntityList, this.viewModel.getCoreApi());

                ExploreAdapter exploreAdapter = new ExploreAdapter(entityNameDataList);

                exploreAdapter.setListener(new ExploreAdapter.ExploreAdapterListener() {
                    @Override
                    public void expandGroup(ExploreAdapter.ExpandableGroupData item, boolean isMultiEntity) {
                        exploreAdapter.toggleGroup(item);
                    }

                    @Override
                    public void onChooseClicked(ISearchable searchEntity, int index) {

                        // Without a view the fragment no longer shows its layout, so no dialog is
                        // opened.
                        if (getView() == null) {
                            return;
                        }

                        FragmentManager childFragmentManager = getChildFragmentManager();
                        // A dialog already registered under this tag is reused instead of creating
                        // another one.
                        ChooseEntityInABuildingDialogFragment resultFragment = (ChooseEntityInABuildingDialogFragment) childFragmentManager.findFragmentByTag(MultiLocationsSearchableDialogFragment.TAG);
                        if (resultFragment == null) {
                            ChooseEntityInABuildingDialogFragment
                                    .newInstance(searchEntity, index, mapUiApi.getMapApi().getCoreApi(), chooseEntityInABuildingDialogFragmentListener)
                                    .show(childFragmentManager, MultiLocationsSearchableDialogFragment.TAG);
                        } else {
                            // The dialog is already on screen, so a repeated tap does nothing
                            // rather than showing it twice.
                            if (resultFragment.isVisible()) {
                                return;
                            }
                            resultFragment.show(childFragmentManager, MultiLocationsSearchableDialogFragment.TAG);
                        }
                    }

                    @Override
                    public void onNearestClicked(ISearchable searchEntity) {
                        CoreApi coreApi = viewModel.getCoreApi();
                        Position lastKnownPosition = coreApi.locationManager().getLastKnownPosition();
                        // Picks the zone closest to the last known position. Example: zones at
                        // distances 30 and 12 yield the zone at 12. With no position the search is
                        // skipped, and an entity with no zones also gives null.
                        EntityZone closestEntityZone = lastKnownPosition == null ? null : searchEntity.getEntityZones().stream()
                                .min((e1, e2) -> {
                                    Double d1 = coreApi.utilities().getDistance(lastKnownPosition, e1.getLocation());
                                    Double d2 = coreApi.utilities().getDistance(lastKnownPosition, e2.getLocation());
                                    return Double.compare(d1, d2);
                                })
                                .orElse(null);

                        Logger.d("onNearestClicked: searchEntity=%s,  closestEntityZone=%s", searchEntity.getName(), closestEntityZone);

                        // Two failures share one dialog. With no known position it shows
                        // not_determine_position; otherwise no zone was found, and the entity's
                        // name is appended to could_not_find_nearest.
                        if (closestEntityZone == null) {
                            String message;
                            if (lastKnownPosition == null) {
                                message = getContext().getString(R.string.not_determine_position);
                            } else {
                                message = getContext().getString(R.string.could_not_find_nearest) + searchEntity.getName();
                            }
                            new AlertDialog.Builder(getContext()).setCancelable(true)
                                    .setTitle(getContext().getString(R.string.error))
                                    .setMessage(message)
                                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                                        dialog.dismiss();
                                    }).show();
                        } else {
                            startMapFragment(closestEntityZone.getPropertyId(), closestEntityZone.getBuildingId(), closestEntityZone.getFloorId(), closestEntityZone.getEntityId());
                        }
                    }

                    @Override
                    public void onViewClicked(int propertyId, int buildingId, int floorId, int entityId) {
                        Logger.d("onViewClicked: propertyId=%s, buildingId=%s, entityId=%s,  ", propertyId, buildingId, entityId);
                        // Selects the building on the map API before navigating, so the selection
                        // matches the buildingId passed to the map.
                        mapUiApi.getMapApi().setSelectedBuilding(buildingId);
                        startMapFragment(propertyId, buildingId, floorId, entityId);
                    }

                    void startMapFragment(int propertyId, int buildingId, int floorId, int entityId) {

                        if (getView() == null) {
                            return;
                        }

                        NavController navController = Navigation.findNavController(getView());

                        // Navigation happens only while this fragment is the current destination.
                        // A later tap, after the first action has already moved away, returns
                        // without navigating again.
                        if (navController.getCurrentDestination().getId() != R.id.favorites_fragment) {
                            return;
                        }

                        // Unlike the dialog path below, this action also carries the floor id.
                        NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections.actionGlobalMapFragment();
                        action.setPropertyId(propertyId);
                        action.setBuildingId(buildingId);
                        action.setFloorId(floorId);
                        action.setEntityId(entityId);

                        NavigationHelper.navigateSafelyToAction(navController, action);
                    }

                });

                binding.recylerViewPoi.setAdapter(exploreAdapter);
                binding.emptyPoisView.setVisibility(View.GONE);
                binding.recylerViewPoi.setVisibility(View.VISIBLE);
            }
        });
        // Added once, outside the observer, because the observer runs on each emission and would
        // otherwise add another divider every time.
        binding.recylerViewPoi.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Starts the background load; its results reach the observers registered above through
        // postValue.
        viewModel.init();


    }

    /**
     * Receives picks from the choose-entity dialog opened in onChooseClicked. It is held in a
     * field, so each new dialog is given the same listener instance.
     */
    final ChooseEntityInABuildingDialogFragment.Listener chooseEntityInABuildingDialogFragmentListener = new ChooseEntityInABuildingDialogFragment.Listener() {
        @Override
        public void onViewClicked(EntityZone entityZone, ISearchable searchEntity) {
            // The building switch happens before the view check, so it takes effect even when the
            // fragment no longer has a view.
            switchSelectedBuilding(searchEntity.getBuildingId());

            if (getView() == null) {
                return;
            }

            // No floor id is set here, so the map action keeps its default floor.
            NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections.actionGlobalMapFragment();
            action.setPropertyId(entityZone.getPropertyId());
            action.setBuildingId(entityZone.getBuildingId());
            action.setEntityId(entityZone.getEntityId());

            NavigationHelper.navigateSafelyToAction(getView(), action);
        }

        private void switchSelectedBuilding(int newBuildingId) {
            int currentBuildingId = mapUiApi.getMapApi().getSelectedLocation().getBuildingId();
            // Example: current 3 and new 5 switches the selection; new 3 or -1 leaves it
            // unchanged.
            if (newBuildingId != -1 && currentBuildingId != newBuildingId) {
                mapUiApi.getMapApi().setSelectedBuilding(newBuildingId);

            }
        }
    };

    /**
     * Builds the explore action with no arguments and navigates through NavigationHelper only when
     * a view exists.
     */
    private void navigateToExploreFragment(int selectedPropertyId) {
        // Access the root view of the layout
        View view = getView();

        if (view != null) {
            NavigationGraphDirections.ActionGlobalExploreFragment action = NavigationGraphDirections.actionGlobalExploreFragment();
            NavigationHelper.navigateSafelyToAction(getView(), action);
        }
    }

    private void navigateToBuildingsFragment(int selectedPropertyId) {
        // Access the root view of the layout
        View view = getView();
        Logger.d("navigateToBuildingsFragment: selectedPropertyId %s", selectedPropertyId);

        if (view != null) {
            NavigationGraphDirections.ActionGlobalBuildingsFragment action = NavigationGraphDirections.actionGlobalBuildingsFragment();
            action.setPropertyId(selectedPropertyId);
            // Tells the buildings screen not to show its own title.
            action.setShowScreenTitle(false);
            // Use Navigation Component to navigate to the destination fragment
            NavController navController = Navigation.findNavController(view);
            // This path calls navigate directly rather than NavigationHelper. The building list
            // screen is reported to analytics only after navigate returns.
            navController.navigate(action);
            CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:BUILDING_LIST");

        }
    }

    /**
     * Opens the map on the tapped building. Only the property and building ids are set, so floor
     * and entity keep the action's defaults.
     */
    private void navigateToMapFragment(@NonNull BuildingListItem item) {

        if (getView() == null) {
            return;
        }

        NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections.actionGlobalMapFragment();
        action.setPropertyId(item.getPropertyId());
        action.setBuildingId(item.getBuildingId());

        // Use Navigation Component to navigate to the destination fragment
        NavigationHelper.navigateSafelyToAction(getView(), action);

    }
}
