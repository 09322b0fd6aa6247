/*
 * Shows recent buildings and recent points of interest for one property, with buttons to open the
 * full building list or the explore screen. onCreate builds the view model and settles the
 * property id, from the navigation arguments or else from the map API's selected property.
 * onViewCreated connects adapters and observers to the view model's LiveData and then calls init.
 * Taps on a building, a point of interest, the nearest-zone action or the chooser dialog all lead
 * to the map screen, with the map API's selected building set first wherever a building is known.
 */
package com.calvitia.template_core.ui.recent;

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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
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
import com.calvitia.template_core.databinding.RecentFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.buildings.adapters.BuildingsAdapter;
import com.calvitia.template_core.ui.explore.ExploreAdapter;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingsHorizontalAdapter;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.map.explore.ChooseEntityInABuildingDialogFragment;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;

import java.util.List;

public class RecentFragment extends BaseFragment {

  /**
   * Built in onCreate through the factory from RecentViewModel.createProvider, so it is scoped to
   * this fragment and survives configuration changes.
   */
  RecentViewModel viewModel;
  private RecentFragmentBinding binding;
  /**
   * -1 means no property id has been supplied yet. onCreate replaces it from the arguments or from
   * the map API.
   */
  private int propertyId = -1;

  /**
   * Does nothing once the view is gone, because navigation needs a view to find the controller.
   * The analytics screen name is recorded only when navigation is attempted.
   */
  private void navigateToBuildingsFragment(int selectedPropertyId) {
    final View view = getView();
    Logger.d("navigateToBuildingsFragment: selectedPropertyId %s", selectedPropertyId);
    if (view != null) {
      NavigationGraphDirections.ActionGlobalBuildingsFragment action = NavigationGraphDirections
          .actionGlobalBuildingsFragment();
      action.setPropertyId(selectedPropertyId);
      action.setShowScreenTitle(false);
      NavigationHelper.navigateSafelyToAction(view, action);
      CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:BUILDING_LIST");
    }
  }

  private void navigateToExploreFragment(int selectedPropertyId) {
    if (getView() != null) {
      NavigationHelper.navigateSafelyToAction(getView(), NavigationGraphDirections.actionGlobalExploreFragment());
    }
  }

  /**
   * Opens the map on the tapped building's property and building, with no floor or entity.
   */
  private void navigateToMapFragment(final BuildingListItem buildingListItem) {
    if (getView() != null) {
      NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections
          .actionGlobalMapFragment();
      action.setPropertyId(buildingListItem.getPropertyId());
      action.setBuildingId(buildingListItem.getBuildingId());
      NavigationHelper.navigateSafelyToAction(getView(), action);
    }
  }

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    Logger.d("onAttach: ");
    // The host activity must implement LocationMarketingApiProvider. Attaching to any other host
    // fails at once with IllegalStateException.
    if (!(context instanceof LocationMarketingApiProvider)) {
      throw new IllegalStateException("activity must implement " + LocationMarketingApiProvider.class);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Application application = requireActivity().getApplication();
    viewModel = new ViewModelProvider(this, RecentViewModel.createProvider(application, mapUiApi)).get(RecentViewModel.class);
    if (getArguments() != null) {
      // fromBundle returns -1 when the argument is absent, so an absent argument and an explicit
      // -1 both fall through to the map API below.
      propertyId = RecentFragmentArgs.fromBundle(getArguments()).getPropertyId();
    }
    if (propertyId == -1) {
      propertyId = mapUiApi.getMapApi().getSelectedPropertyId();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    binding = DataBindingUtil.inflate(inflater, R.layout.recent_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // An observer added to a lifecycle is brought up to the current state at once, so onCreate
    // fires right away if the activity is already created. The observer removes itself first, so
    // the toolbar setup runs once per view creation.
    getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override public void onCreate(@NonNull final LifecycleOwner owner) {
        getActivity().getLifecycle().removeObserver(this);
        // When activityHandler is null, the toolbar and bottom bar are left as they are.
        if (activityHandler != null) {
          activityHandler.hideBottombar();
          activityHandler.setToolbarTitle(getString(R.string.recent));
          activityHandler.setToolbarHomeIconAsUp();
        }
      }
    });
    binding.btnAllBuildings.setOnClickListener(v -> {
      // Only positive property ids are treated as set; with 0 or -1 the tap is ignored rather
      // than opening the building list for no property.
      if (propertyId > 0) {
        navigateToBuildingsFragment(propertyId);
      } else {
        Logger.w("btnAllBuildings: propertyId was not set");
      }
    });
    binding.btnAllPOI.setOnClickListener(v -> navigateToExploreFragment(propertyId));
    //init components
    final BuildingsHorizontalAdapter adapter = new BuildingsHorizontalAdapter(new BuildingsAdapter.BuildingAdapterListener() {
      @Override
      public void onBuildingItemClicked(BuildingListItem buildingItem) {
        // The building is selected in the map API before navigating, so the map opens on it.
        mapUiApi.getMapApi().setSelectedBuilding(buildingItem.getBuildingId());
        navigateToMapFragment(buildingItem);
      }
    
      @Override
      public void onSetBuildingAsFavorite(int propertyId, int buildingId, String buildingName, boolean buildingIsFavorite) {
      }
    });
    adapter.enableFavoriteButton(false);
    binding.recyclerViewBuildings.setAdapter(adapter);
    // Decorations are added once per view here, not inside the observers, so repeated emissions do
    // not stack dividers.
    binding.recyclerViewBuildings.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
    
	
    viewModel.getRecentBuildingListItems().observe(getViewLifecycleOwner(), buildingsItems -> {
      Logger.d("onViewCreated: getRecentBuildingListItems onChange %s", buildingsItems.size());
      // With no buildings, the adapter keeps its old items but the list is hidden behind the empty
      // view.
      if (buildingsItems.isEmpty()) {
        binding.emptyBuildingsView.setVisibility(View.VISIBLE);
        binding.recyclerViewBuildings.setVisibility(View.GONE);
      } else {
        adapter.setItems(buildingsItems);
        binding.emptyBuildingsView.setVisibility(View.GONE);
        binding.recyclerViewBuildings.setVisibility(View.VISIBLE);
      }
    });
    viewModel.getPropertyInfoLiveData().observe(getViewLifecycleOwner(), propertyInfo -> {
      // A null property info changes nothing. A blank long name hides the title.
      if (propertyInfo != null) {
        final String longName = propertyInfo.getLongName();
        if (!TextUtils.isEmpty(longName)) {
          binding.tvPropertyName.setVisibility(View.VISIBLE);
          binding.tvPropertyName.setText(longName);
        } else {
          binding.tvPropertyName.setVisibility(View.GONE);
        }
      }

    });
    // init search
    viewModel.getSearchEntityListLiveData().observe(getViewLifecycleOwner(), searchables -> {
      Logger.d("onViewCreated: getSearchEntityListLiveData onChange size %s", searchables.size());
      if (searchables.isEmpty()) {
        binding.recylerViewPoi.setVisibility(View.GONE);
        binding.emptyPoisView.setVisibility(View.VISIBLE);
      } else {
        // A new ExploreAdapter and listener are built on each non-empty emission and replace the
        // previous ones, so group expansion starts over whenever the list changes.
        List<ExploreAdapter.ExpandableGroupData> expandableGroupDataList = ExploreAdapter.createDataItems(searchables, viewModel.getCoreApi());
        final ExploreAdapter exploreAdapter = new ExploreAdapter(expandableGroupDataList);
        exploreAdapter.setListener(new ExploreAdapter.ExploreAdapterListener() {
          @Override
          public void expandGroup(ExploreAdapter.ExpandableGroupData expandableGroupData, boolean expand) {
            exploreAdapter.toggleGroup(expandableGroupData);
          }
    
          @Override public void onChooseClicked(final ISearchable parentSearchable, int entityId) {
            if (getView() != null) {
              FragmentManager fragmentManager = getChildFragmentManager();
              // Looks up an existing chooser by tag so that repeated taps do not stack dialogs. If
              // none is found, one is created and shown; if one is found but hidden, it is shown
              // again; a visible one is left alone.
              ChooseEntityInABuildingDialogFragment locationDialogFragment = (ChooseEntityInABuildingDialogFragment) fragmentManager
                  .findFragmentByTag(MultiLocationsSearchableDialogFragment.TAG);
              if (locationDialogFragment == null) {
                ChooseEntityInABuildingDialogFragment.newInstance(
                    parentSearchable, entityId, mapUiApi.getMapApi().getCoreApi(), chooseEntityInABuildingDialogFragmentListener
                ).show(fragmentManager, MultiLocationsSearchableDialogFragment.TAG);
              } else if (!locationDialogFragment.isVisible()) {
                locationDialogFragment.show(fragmentManager, MultiLocationsSearchableDialogFragment.TAG);
              }
            }
          }
    
          @Override public void onNearestClicked(ISearchable searchable) {
            final CoreApi coreApi = viewModel.getCoreApi();
            final Position currentPosition = coreApi.locationManager().getLastKnownPosition();
           
            // Picks the zone closest to the last known position; for example, zones at distances
            // 12.0 and 5.5 give the 5.5 one. No position or no zones gives null.
            final EntityZone closestEntityZone = currentPosition == null ? null : searchable.getEntityZones().stream().min((zone1, zone2) -> {
              Double distancePosToZone1 = coreApi.utilities().getDistance(currentPosition, zone1.getLocation());
              Double distancePosToZone2 = coreApi.utilities().getDistance(currentPosition, zone2.getLocation());
              return Double.compare(distancePosToZone1, distancePosToZone2);
            }).orElse(null);
    
            Logger.d("onNearestClicked: searchEntity=%s,  closestEntityZone=%s", searchable.getName(),
                closestEntityZone);
            if (closestEntityZone == null) {
              String errorMessage;
              // The error text separates having no position from having a position but no zone
              // that could be picked.
              if (currentPosition == null) {
                errorMessage = getContext().getString(R.string.could_not_determine_your__position);
              } else {
                errorMessage = getContext().getString(R.string.could_not_find_nearest) + searchable.getName();
              }
              new AlertDialog.Builder(getContext()).setCancelable(true).setTitle(getContext().getString(R.string.error))
                  .setMessage(errorMessage)
                  .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
            } else {
              startMapFragment(
                  closestEntityZone.getPropertyId(),
                  closestEntityZone.getBuildingId(),
                  closestEntityZone.getFloorId(),
                  closestEntityZone.getEntityId()
              );
            }
          }
    
          @Override
          public void onViewClicked(
              int propertyId, int buildingId, int floorId, int entityId
          ) {
            // Selects the building in the map API before navigating, as the building-list click
            // does.
            mapUiApi.getMapApi().setSelectedBuilding(buildingId);
            startMapFragment(propertyId, buildingId, floorId, entityId);
          }
    
          private void startMapFragment(int propertyId, int buildingId, int floorId, int entityId) {
            if (getView() != null) {
              NavController navController = Navigation.findNavController(getView());
              // Navigates only while this fragment is the current destination, so a second tap
              // after navigation has started does not push another map screen.
              if (navController.getCurrentDestination().getId() == R.id.recent_fragment) {
                NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections
                    .actionGlobalMapFragment();
                action.setPropertyId(propertyId);
                action.setBuildingId(buildingId);
                action.setFloorId(floorId);
                action.setEntityId(entityId);
                NavigationHelper.navigateSafelyToAction(navController, action);
              }
            }
          }
        });
        binding.recylerViewPoi.setAdapter(exploreAdapter);
        binding.emptyPoisView.setVisibility(View.GONE);
        binding.recylerViewPoi.setVisibility(View.VISIBLE);
      }
    });
    binding.recylerViewPoi.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    // Called last, once every observer and adapter is in place.
    viewModel.init();
  }

  /**
   * Handles the chooser dialog's result. The dialog receives this listener when onChooseClicked
   * creates it.
   */
  final ChooseEntityInABuildingDialogFragment.Listener chooseEntityInABuildingDialogFragmentListener = new ChooseEntityInABuildingDialogFragment.Listener() {
	
	private void switchSelectedBuilding(int buildingIdToBeNavigated) {
		Logger.d("switchSelectedBuilding: %s", buildingIdToBeNavigated);
		final int currentSelectedBuildingId = mapUiApi.getMapApi().getSelectedLocation().getBuildingId();
		// -1 and the already selected building are skipped. With building 7 selected, a target of
		// 7 or -1 leaves the selection unchanged, while 9 selects building 9.
		if (buildingIdToBeNavigated != -1 && currentSelectedBuildingId != buildingIdToBeNavigated) {
		  mapUiApi.getMapApi().setSelectedBuilding(buildingIdToBeNavigated);
		}
	  }
	 
	@Override
	public void onViewClicked(EntityZone zoneToBeNavigated, ISearchable searchableToBeNavigated) {
		Logger.d("navigateSelectedLocationClicked: entityZone=%s,  searchEntity=%s,  ", zoneToBeNavigated, searchableToBeNavigated);
		// The building comes from the searchable, but the map arguments come from the zone, and no
		// floor id is passed.
		switchSelectedBuilding(searchableToBeNavigated.getBuildingId());
		if (getView() != null) {
          NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections
              .actionGlobalMapFragment();
          action.setEntityId(zoneToBeNavigated.getEntityId());
          action.setBuildingId(zoneToBeNavigated.getBuildingId());
          action.setPropertyId(zoneToBeNavigated.getPropertyId());
          NavigationHelper.navigateSafelyToAction(getView(), action);
        }
		
	}
  }; 
	 
	 

}
