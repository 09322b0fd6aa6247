/*
 * Shows the properties that contain one store or point of interest, decoded from the poiJson
 * navigation argument, as a distance-sorted list with a radius slider, and sends the user to the
 * map fragment once a location is chosen. onCreate decodes the POI and the optional search data;
 * onCreateView wires the list adapter, whose callbacks show and hide the activity progress bar and
 * either navigate directly (single zone) or ask the activity view model for location options
 * (several zones). setupUI and setupObservers subscribe to view-model LiveData on the view
 * lifecycle, so they need the binding and adapter to exist first. Each navigation made from a
 * location-option result also records a search analytics event when search data was passed in.
 */
package com.calvitia.template_core.ui.global_search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.WaypointHelper;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.StorePropertyListFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.global_search.interfaces.IOnPropertySelectedListener;
import com.calvitia.template_core.ui.properties.adapters.PropertyListVerticalAdapter;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;
import com.calvitia.ui.search.Poi;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorePropertyListFragment extends BaseFragment {
    public static String KEY_SAVED_STATE_SELECTED_SEARCH_ENTITY_JSON = "KEY_SAVED_STATE_SELECTED_SEARCH_ENTITY";

    /**
     * Decoded in onCreate and read by the adapter callbacks, updatePropertyList and
     * setupObservers, so all of them rely on onCreate having run first.
     */
    private Poi poi;
    private StorePropertyListFragmentBinding binding;
    private PropertyListVerticalAdapter mAdapter;
    /**
     * Adapter callbacks post their toast and progress-bar work through this main-looper handler,
     * so that work runs on the main thread whichever thread invokes the callback.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Null when the searchDataJson argument decodes to nothing;
     * processSearchEventAnalyticsIfNecessary then skips logging.
     */
    private CalvitiaAnalyticsApi.SearchData argSearchData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fromBundle throws IllegalArgumentException when poiJson is absent or null, so this
        // screen cannot be opened without a POI.
        String poiJson = StorePropertyListFragmentArgs.fromBundle(getArguments()).getPoiJson();
        poi = new Gson().fromJson(poiJson, Poi.class);

        // searchDataJson falls back to an empty string in fromBundle when the key is absent.
        String searchDataJson = StorePropertyListFragmentArgs.fromBundle(getArguments()).getSearchDataJson();
        argSearchData = new Gson().fromJson(searchDataJson, CalvitiaAnalyticsApi.SearchData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Giving the binding the view lifecycle owner lets layout-bound LiveData update only while
        // this view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.store_property_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        mAdapter = new PropertyListVerticalAdapter(getActivity(), activityViewModel, getChildFragmentManager());
        mAdapter.setListener(new IOnPropertySelectedListener() {

            @Override
            public void propertySelectionFailed(int propertyId) {
                Logger.d("propertySelectionFailed: propertyId=%s,  ", propertyId);
                uiHandler.post(() -> {
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), getString(R.string.error_selecting_property), Toast.LENGTH_LONG).show();
                    }
                    activityHandler.hideProgressBar();
                });
            }

            @Override
            public void propertySelected(int propertyId) {
                // Hides the spinner first, then stops if the view is already gone, because finding
                // the NavController below needs a live view.
                Logger.d("propertySelected: propertyId=%s,  getView %s", propertyId, getView());
                uiHandler.post(() -> activityHandler.hideProgressBar());

                if (getView() == null) {
                    Logger.w("propertySelected: getView was null");
                    return;
                }

                List<EntityZone> poiZones = poi.getZones();
                // With exactly one zone the map opens straight on it; with zero or several zones
                // the view model fetches location options, which arrive in the observer set up in
                // setupObservers.
                if (poiZones.size() == 1) {
                    NavController currentNavController = Navigation.findNavController(getView());
                    Logger.d("propertySelected: getCurrentDestinationId = %s", currentNavController.getCurrentDestination().toString());
                    // Navigating only while this fragment is the current destination stops a late
                    // or repeated callback from firing the action from another screen.
                    if (currentNavController.getCurrentDestination().getId() == R.id.store_property_list_fragment) {
                        StorePropertyListFragmentDirections.ActionStorePropertyListFragmentToMapFragment action = StorePropertyListFragmentDirections.actionStorePropertyListFragmentToMapFragment();
                        // select first entity zone
                        final EntityZone selectedEntityZone = poi.getZones().get(0);
                        action.setPropertyId(selectedEntityZone.getPropertyId());
                        action.setBuildingId(selectedEntityZone.getBuildingId());
                        action.setFloorId(selectedEntityZone.getFloorId());
                        action.setEntityId(selectedEntityZone.getEntityId());

                        NavigationHelper.navigateSafelyToAction(currentNavController, action);
                    }
                } else {
                    // several locations: let the user pick one in a dialog
                    activityViewModel.retrieveLocationOptionDialogData(poi, poiZones);
                }
            }

            @Override
            public void propertyClicked(int propertyId) {
                // Shows the progress bar when a property is tapped; propertySelected or
                // propertySelectionFailed later hides it.
                Logger.d("propertyClicked: propertyId=%s,  ", propertyId);
                uiHandler.post(() -> {
                    if (getActivity() != null) {
                        activityHandler.showProgressBar();
                    }
                });
            }
        });
        binding.setAdapter(mAdapter);

        AndroidHelper.hideKeyboard(requireActivity());

        // Reports this screen name to the analytics API each time the view is created.
        CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:STORE:PROPERTY_LIST");

        // Must follow the adapter and binding setup, because setupUI hands list data to mAdapter
        // and configures binding views.
        setupUI();

        return binding.getRoot();
    }

    /**
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A lifecycle observer added to an activity that is already created receives onCreate
        // straight away, so the toolbar changes run now; removing itself inside the callback makes
        // it fire only once.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);

                // Once view created show toolbar and hide bottombar, map container
                if (activityHandler != null) {
                    activityHandler.showToolbar();
                    activityHandler.hideMapContainer();
                    activityHandler.hideBottombar();
                }
            }
        });

        setupObservers();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Hides the progress bar on detach so a spinner started by a click does not outlive this
        // screen.
        if (getActivity() != null) {
            activityHandler.hideProgressBar();
        }
    }

    private void setupUI() {
        // Each result rebuilds the list from the POI's zones and resizes the radius slider to fit
        // the data.
        activityViewModel.getPropertiesListItemsResultLiveData().observe(getViewLifecycleOwner(), propertiesListItemsResult -> {
            if (propertiesListItemsResult != null) {
                List<PropertyListItem> entityListItems = updatePropertyList(propertiesListItemsResult.propertyListItems);
                mAdapter.providePropertyList(entityListItems);

                int seekBarMax;
                // A maxRadius of 25 gives a slider maximum of 35; zero or a negative value falls
                // back to 1000.
                if (propertiesListItemsResult.maxRadius > 0) {
                    seekBarMax = propertiesListItemsResult.maxRadius + 10;
                } else {
                    seekBarMax = 1000;
                }

                Logger.d("setupUI: seekBarMax %s", seekBarMax);
                binding.radiusFilterLayout.seekbarRadius.setMax(seekBarMax);

                // Setting progress from code reports fromUser as false, so the listener below does
                // not call changeRadius again; comparing first also leaves the label alone when
                // nothing changed.
                if (binding.radiusFilterLayout.seekbarRadius.getProgress() != propertiesListItemsResult.userInputRadius) {
                    binding.radiusFilterLayout.seekbarRadius.setProgress(propertiesListItemsResult.userInputRadius);
                    binding.radiusFilterLayout.tvRadiusValue.setText(getString(R.string.km, propertiesListItemsResult.userInputRadius));
                }
            }
        });

        binding.radiusFilterLayout.seekbarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and ask the view model for a new radius;
                // programmatic updates from the observer are ignored here.
                if (fromUser) {
                    binding.radiusFilterLayout.tvRadiusValue.setText(getString(R.string.km, progress));
                    activityViewModel.changeRadius(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // radius filter starts collapsed; the button toggles it
        binding.radiusFilterLayout.propertyListRadiusGroup.setVisibility(View.GONE);
        binding.radiusFilterLayout.propertyListRadiusBtn.setOnClickListener(view -> {
            if (binding.radiusFilterLayout.propertyListRadiusGroup.getVisibility() == View.VISIBLE) {
                binding.radiusFilterLayout.propertyListRadiusGroup.setVisibility(View.GONE);
            } else {
                binding.radiusFilterLayout.propertyListRadiusGroup.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Walks the POI's zones in order, looks up each zone's property in the given list, and keeps
     * the first item per property id, skipping zones whose property is not found; for zones in
     * properties 4, 4 and 7 with 7 missing, the result holds one item, property 4.
     */
    private List<PropertyListItem> updatePropertyList(List<PropertyListItem> initialPropertyList) {
        // one list item per property of the POI's zones
        final List<PropertyListItem> updatedPropertyList = new ArrayList<>();
        final List<Integer> processedPropertyIds = new ArrayList<>();

        for (final EntityZone entityZone : poi.getZones()) {
            final PropertyListItem propertyListItem = activityViewModel.getPropertyListItemById(entityZone.getPropertyId(), initialPropertyList);

            if (propertyListItem != null && !processedPropertyIds.contains(propertyListItem.getPropertyInfo().getPropertyId())) {
                updatedPropertyList.add(propertyListItem);
                processedPropertyIds.add(propertyListItem.getPropertyInfo().getPropertyId());
            }
        }

        // sort by distance
        Collections.sort(updatedPropertyList, (a, b) -> a.getDistance() - b.getDistance());

        return updatedPropertyList;
    }

    private void setupObservers() {
        // Titles the screen with the POI's entityNameId value.
        binding.tvStore.setText(poi.entityNameId);

        // show search UI as location with options to select
        activityViewModel.getLocationOptionSearchEntityData().observe(getViewLifecycleOwner(), searchEntityData -> {
            Logger.d("getLocationOptionSearchEntityData onChange: searchEntityData %s, searchEntityData name %s", searchEntityData, searchEntityData != null ? searchEntityData.getName() : null);

            if (searchEntityData != null) {
                // One zone navigates straight to the map, more than one opens a picker dialog, and
                // zero zones does neither; a null result shows an error toast instead.
                if (searchEntityData.getEntityZones().size() == 1) {
                    if (getView() != null) {
                        StorePropertyListFragmentDirections.ActionStorePropertyListFragmentToMapFragment action = StorePropertyListFragmentDirections.actionStorePropertyListFragmentToMapFragment();
                        EntityZone entityZone = searchEntityData.getEntityZones().iterator().next();
                        action.setPropertyId(entityZone.getPropertyId());
                        action.setBuildingId(entityZone.getBuildingId());
                        action.setFloorId(entityZone.getFloorId());
                        action.setEntityId(entityZone.getEntityId());

                        NavigationHelper.navigateSafelyToAction(getView(), action);

                        // Analytics: search event
                        processSearchEventAnalyticsIfNecessary(searchEntityData);
                    }
                } else if (searchEntityData.getEntityZones().size() > 1) {
                    // Both dialog paths open the map on the chosen zone with its property,
                    // building, floor and entity ids and log the search event; the
                    // closest-location path logs the whole searchEntityData, while a tapped row
                    // logs the selected location.
                    MultiLocationsSearchableDialogFragment.newInstance(searchEntityData, mapUiApi, new MultiLocationsSearchableDialogFragment.Listener() {
                        @Override
                        public void navigateClosestLocationClicked(@NonNull MultiLocationsSearchableDialogFragment fragment, String query, EntityZone closestEntityZone) {
                            Logger.d("navigateClosestLocationClicked: ");
                            fragment.dismiss();

                            if (getView() != null) {
                                StorePropertyListFragmentDirections.ActionStorePropertyListFragmentToMapFragment action = StorePropertyListFragmentDirections.actionStorePropertyListFragmentToMapFragment();
                                action.setPropertyId(closestEntityZone.getPropertyId());
                                action.setBuildingId(closestEntityZone.getBuildingId());
                                action.setFloorId(closestEntityZone.getFloorId());
                                action.setEntityId(closestEntityZone.getEntityId());

                                NavigationHelper.navigateSafelyToAction(getView(), action);

                                // Analytics: search event
                                processSearchEventAnalyticsIfNecessary(searchEntityData);
                            }
                        }

                        @Override
                        public void onViewClicked(EntityZone entityZone, SearchEntity selectedLocation) {
                            Logger.d("navigateSelectedLocationClicked: ");

                            StorePropertyListFragmentDirections.ActionStorePropertyListFragmentToMapFragment action = StorePropertyListFragmentDirections.actionStorePropertyListFragmentToMapFragment();
                            action.setPropertyId(entityZone.getPropertyId());
                            action.setBuildingId(entityZone.getBuildingId());
                            action.setFloorId(entityZone.getFloorId());
                            action.setEntityId(entityZone.getEntityId());

                            if (getView() != null) {
                                NavigationHelper.navigateSafelyToAction(getView(), action);

                                // Analytics: search event
                                processSearchEventAnalyticsIfNecessary(selectedLocation);
                            }
                        }
                    }).show(getChildFragmentManager(), MultiLocationsSearchableDialogFragment.TAG);
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.retrieve_search_location_error), Toast.LENGTH_SHORT).show();
            }

            // stop loading spinner
            activityHandler.hideProgressBar();
        });
    }

    /**
     * Does nothing without search data; otherwise it turns the chosen entity into a waypoint and
     * sends it with the search bar id, search string and selected result string.
     */
    private void processSearchEventAnalyticsIfNecessary(SearchEntity selectedSearchEntity) {
        if (argSearchData == null) {
            return;
        }

        Waypoint waypoint = WaypointHelper.from(selectedSearchEntity);
        CalvitiaAnalyticsApi.getInstance().addSearchEvent(argSearchData.searchBarId, argSearchData.searchString, argSearchData.selectedResultString,
                new CalvitiaAnalyticsApi.AnalyticsBundleBuilder()
                        .setWaypoint(waypoint)
                        .build()
        );
    }

}
