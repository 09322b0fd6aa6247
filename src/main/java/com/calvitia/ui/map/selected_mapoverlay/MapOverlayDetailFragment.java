/*
 * Shows the details of one selected map overlay item and lets the user route to it or add it to
 * the itinerary. newInstance stores the item as Gson JSON in the arguments, and onViewCreated
 * decodes it and passes it to a fragment-scoped view model. That view model's LiveData fill the
 * title, building and distance text views. Routing and itinerary changes go through the
 * activity-scoped MapViewModel, whose routing error events this fragment observes. When the user's
 * position is unknown, it offers a location chooser built from nearby building entities or from
 * the property's search entities, and the chosen zone starts a new routing request.
 */
package com.calvitia.ui.map.selected_mapoverlay;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.EntityZoneDistanceVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.map.MapApi;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.MapOverlayDetailFragmentBinding;
import com.calvitia.ui.map.LocationChooserDialog;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.RoutingErrorHandler;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.internal.LocationChooserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Detail panel for one selected map overlay item. It can start a route from the user's location to
 * the item or add the item to the itinerary. The host activity must implement
 * CalvitiaMapUiApiProvider and the parent fragment must implement RoutingErrorHandler.
 */
public class MapOverlayDetailFragment extends Fragment {
    public static final String TAG = "MapOverlayDetailFragment";

    /**
     * Key under which newInstance stores the item JSON and onViewCreated reads it back.
     */
    private static final String ARG_MAP_OVERLAY_JSON = "ARG_MAP_OVERLAY_JSON";

    /**
     * Assigned in onCreateView and used by every setter and button handler.
     */
    private MapOverlayDetailFragmentBinding binding;
    /**
     * Parent fragment, cast in onAttach; it receives the request to choose a location manually.
     */
    private RoutingErrorHandler routingErrorHandler = null;

    /**
     * Static method to instantiate fragment
     *
     * @return A Fragment that can be attached to an Activity
     */
    @NonNull
    public static MapOverlayDetailFragment newInstance(MapOverlayItem selectedItem, Listener listener) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        // The item is stored as Gson JSON in the arguments, so it survives fragment recreation.
        // The listener is a plain field and does not survive recreation. After a system-driven
        // recreation it is null, and onResume/onStop then skip the notification.
        args.putString(ARG_MAP_OVERLAY_JSON, gson.toJson(selectedItem));
        MapOverlayDetailFragment fragment = new MapOverlayDetailFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }


    private CoreApi coreApi;
    private MapOverlayDetailViewModel viewModel;
    private MapViewModel mapViewModel;
    private MapApi mapApi;
    private MapUiApi mapUiApi;

    /**
     * Set only by newInstance; notified from onResume and onStop when non-null.
     */
    private Listener listener;

    /**
     * Fails fast when the host activity or the parent fragment lacks a required interface, so the
     * activity cast in onCreate and the handler field can rely on them.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }
        if (!(getParentFragment() instanceof RoutingErrorHandler)) {
            throw new IllegalStateException("parent fragment must implement " + RoutingErrorHandler.class.getSimpleName());
        }
        routingErrorHandler = (RoutingErrorHandler) getParentFragment();
    }

    /**
     * Resolves the API chain provider, then MapUiApi, then MapApi, then CoreApi. The detail view
     * model is scoped to this fragment, while MapViewModel is scoped to the activity, so its
     * routing state and error events are shared with other fragments of that activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CalvitiaMapUiApiProvider provider = (CalvitiaMapUiApiProvider) requireActivity();
        mapUiApi = provider.provideCalvitiaUiApi();
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();

        Application app = requireActivity().getApplication();
        ViewModelProvider.Factory factory = MapOverlayDetailViewModel.createProvider(app, coreApi);
        viewModel = new ViewModelProvider(this, factory).get(MapOverlayDetailViewModel.class);

        ViewModelProvider.Factory mapViewModelFactory = MapViewModel.createProvider(app, mapUiApi);
        mapViewModel = new ViewModelProvider(requireActivity(), mapViewModelFactory).get(MapViewModel.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onStop() {
        // The listener is notified before the framework's own stop handling runs.
        if (listener != null) {
            listener.onStop();
        }
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MapOverlayDetailFragmentBinding.inflate(inflater, container, false);
        // Ties LiveData used by the layout binding to the view lifecycle, not the fragment
        // lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments set by newInstance; the JSON is turned back into a separate
        // MapOverlayItem each time the view is created.
        String mapItemJson = getArguments().getString(ARG_MAP_OVERLAY_JSON);
        Gson gson = new Gson();
        MapOverlayItem selectedItem = gson.fromJson(mapItemJson, MapOverlayItem.class);

        // Starts the background loading of title, building name and distance; a null item is
        // ignored by init.
        viewModel.init(selectedItem);

        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:SELECT_TAG", new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().build());

        viewModel.getMercatorZoneLiveData().observe(getViewLifecycleOwner(), this::moveMapToZone);
        // The decoded item is captured by the click lambda; the root view supplies the resources
        // for the "my location" stop.
        binding.btnNavigate.setOnClickListener(v -> navigateToItem(selectedItem, view, v));
        // Observed with the view lifecycle, so routing errors are handled only while this view
        // exists.
        mapViewModel.getRoutingRequestErrorEvent().observe(getViewLifecycleOwner(), this::handleRoutingRequestError);
        binding.btnAddToItinerary.setOnClickListener(v -> addToItinerary(selectedItem, v));

        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(), this::setTitle);
        viewModel.getBuildingNameLiveData().observe(getViewLifecycleOwner(), this::setSubtitle1);
        viewModel.getRelativeTimeSpanStringLiveData().observe(getViewLifecycleOwner(), this::setSubtitle2b);
        viewModel.getDistanceLiveData().observe(getViewLifecycleOwner(), this::setDistance);
    }

    /**
     * Turns off camera follow, then sends a 0.3 second animated camera move to the given zone
     * through the map API.
     */
    private void moveMapToZone(MercatorZone mapCenter) {

        mapUiApi.getMapApi().setCameraFollowUser(false);

        UpdateMapEvent event = new UpdateMapEvent();
        //set duration to move view to selected tag
        final float durationSeconds = 0.3f;
        event.setDuration(durationSeconds);
        event.setNewMapPos(mapCenter);
        mapUiApi.getMapApi().onUpdateMapEvent(event);
    }


    /**
     * Builds a two-stop itinerary: the user's current location as start and the item as
     * destination. The button stays disabled until the completion callback re-enables it, so a
     * second tap cannot start another request while one is pending.
     */
    private void navigateToItem(MapOverlayItem item, View view, View v) {
        if (item != null) {

            ArrayList<ItineraryStop> stops = new ArrayList<>();

            ItineraryStop startA = ItineraryStop.createFromMyLocation(view.getResources());
            stops.add(startA);

            ItineraryStop destinationA = ItineraryStop.createFromMapOverlayItem(item);
            stops.add(destinationA);

            binding.btnNavigate.setEnabled(false);

            mapViewModel.requestRouting(stops, o -> onRoutingRequestCompleted(o));
        }

    }

    /**
     * Completion callback of requestRouting; turns the navigate button back on so the user can try
     * again.
     */
    private void onRoutingRequestCompleted(Void unused) {
        if (binding != null) {
            binding.btnNavigate.setEnabled(true);
        }
    }


    /**
     * Handles only the UNKNOWN_USER_POSITION_WAYFINDING error type; other types are ignored here.
     * With a building selected (id not -1), it offers that building's nearby entities from
     * assisted positioning. A missing building, a null nearby list or an empty distance vector
     * falls back to the property's search entities. A non-null list whose distance vector is null
     * shows nothing.
     */
    private void handleRoutingRequestError(ConsumableEvents.Event<MapViewModel.RouteRequestError> errorEvent) {
        if (errorEvent == null) {
            return;
        }
        MapViewModel.RouteRequestError error = errorEvent.get();
        if (error == null) {
            return;
        }
        if (error.errorType == CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING) {// could not find location
            if (routingErrorHandler != null) {

                CppRouteResponse.SDKErrorType sdkErrorType = error.errorType;
                // Building and property ids come from the map's currently selected location, not
                // from the overlay item.
                int buildingId = mapApi.getSelectedLocation().getBuildingId();
                int propertyId = mapApi.getSelectedLocation().getPropertyId();
                if (buildingId != -1) {
                    // The cast requires coreApi to be a CalvitiaCoreApi, because only that type
                    // exposes assisted positioning.
                    SelectNearbyEntityList entityList = ((CalvitiaCoreApi) coreApi).assistedPositioning().getSelectNearbyEntityList(buildingId);
                    if (entityList != null) {
                        if (entityList != null) {
                            EntityZoneDistanceVector entityZoneDistanceList = entityList.getEntityZoneDistances();
                            if (entityZoneDistanceList != null) {
                                // If the building's nearby list is empty, the chooser falls back
                                // to the property list.
                                if (!entityZoneDistanceList.isEmpty()) {
                                    // Wraps each SWIG vector element in an EntityZoneDistance so
                                    // LocationChooserDialog.from can build the chooser rows.
                                    List<EntityZoneDistance> entityZoneDistances = entityZoneDistanceList.stream().map(distance -> new EntityZoneDistance(distance)).collect(Collectors.toList());
                                    List<LocationChooserModel> locations = LocationChooserDialog.from(entityZoneDistances, coreApi);
                                    showLocationChooserDialog(locations, sdkErrorType);
                                } else {
                                    showLocationChooserForProperty(propertyId, sdkErrorType);
                                }
                            }
                        }
                    } else {
                        showLocationChooserForProperty(propertyId, sdkErrorType);
                    }
                } else {
                    showLocationChooserForProperty(propertyId, sdkErrorType);
                }

            }
        }
    }


    /**
     * Adds the given map overlay item to the itinerary.
     */
    private void addToItinerary(@Nullable MapOverlayItem item, View view) {
        if (item != null) {

            //ADD TO ITINERARY
            ItineraryStop destinationA = ItineraryStop.createFromMapOverlayItem(item);
            // Only the destination stop is created here; MapViewModel decides how it joins the
            // itinerary.
            mapViewModel.onAddToItineraryClicked(destinationA);

        }
    }


    private void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Null or empty hides the subtitle. The LiveData starts as null and is set to null when
     * property or building info is missing, so the line stays hidden in those cases.
     */
    private void setSubtitle1(String buildingName) {
        if (TextUtils.isEmpty(buildingName)) {
            binding.tvSubtitle1.setVisibility(View.GONE);
        } else {
            binding.tvSubtitle1.setVisibility(View.VISIBLE);
            binding.tvSubtitle1.setText(buildingName);
        }
    }

    private void setSubtitle2b(String relativeTimeSpanString) {
        binding.tvSubTitle2b.setText(relativeTimeSpanString);
    }

    /**
     * Fills the distance_1arg string template. If the text view already holds text, the result
     * starts with " | ", for example " | <distance>". An empty value hides the view.
     */
    private void setDistance(String distanceString) {
        if (!TextUtils.isEmpty(distanceString)) {
            String distance = String.format(Locale.getDefault(), getString(R.string.distance_1arg), distanceString);
            if (binding.tvSubTitle2a.getText().length() > 0) {
                distance = " | " + distance;
            }
            binding.tvSubTitle2a.setText(distance);

        } else {
            binding.tvSubTitle2a.setVisibility(View.GONE);
        }
    }

    /**
     * Asynchronous: the property manager calls back with the property's search entities, which
     * then feed the same chooser dialog.
     */
    private void showLocationChooserForProperty(int propertyId, CppRouteResponse.SDKErrorType sdkErrorType) {
        coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, searchEntities ->
                showLocationChooser(sdkErrorType, searchEntities));
    }

    /**
     * Uses the LocationChooserDialog.from overload for search entities, which takes no CoreApi.
     */
    private void showLocationChooser(CppRouteResponse.SDKErrorType sdkErrorType, List searchEntities) {
        final List<LocationChooserModel> locationChooserModels = LocationChooserDialog.from(searchEntities);
        showLocationChooserDialog(locationChooserModels, sdkErrorType);
    }


    /**
     * This shows  a fragment that allows the user to choose an entity from near by this user tag.
     * If the user can't find it they can chose to open up the EntityDetailFragment to browse for an location in this property
     *
     * @param nearbyEntities locations offered to the user
     */
    private void showLocationChooserDialog(List<LocationChooserModel> nearbyEntities, CppRouteResponse.SDKErrorType sdkErrorType) {
        // The dialog opens whenever there are candidates. With none, the error produces no
        // dialog.
        if (nearbyEntities != null && !nearbyEntities.isEmpty()) {
            // Looks up the chooser by its tag in the child fragment manager, so a repeated error
            // does not stack a second dialog on an open one.
            LocationChooserDialog chooserFragment = (LocationChooserDialog) getChildFragmentManager().findFragmentByTag(LocationChooserDialog.TAG);
            if (chooserFragment == null) {
                LocationChooserDialog.EventListener listener = new LocationChooserDialog.EventListener() {
                    @Override
                    public void onSelectLocationManually() {
                        // Asks the parent to let the user pick a position, then open
                        // EntityDetailFragment.
                        if (routingErrorHandler != null) {
                            routingErrorHandler.onShowChooseMercatorThenLaunchFragment(EntityDetailFragment.class);
                        }
                    }

                    @Override
                    public void onLocationSelected(EntityZone nearbyZone) {

                        CalvitiaCoreApi mediatorCoreApi = (CalvitiaCoreApi) coreApi;
                        mediatorCoreApi.assistedPositioning().setAssistPosSelectedNearbyEntity(nearbyZone);

                        Tag startTag = new Tag("default", getString(R.string.startLocation), nearbyZone.getLocation());
                        startTag.setSetAsStartPoint(true);

                        if (mapViewModel.getSelectedEntity() != null) {
                            List<ItineraryStop> itinerary = new ArrayList<>();
                            ItineraryStop startA = ItineraryStop.createFromTag(startTag);
                            itinerary.add(startA);

                            ItineraryStop destinationA = ItineraryStop.createFromSearchEntity(mapViewModel.getSelectedEntity().getSearchEntity());
                            itinerary.add(destinationA);

                            mapViewModel.requestRouting(itinerary, null);

                        } else if (mapViewModel.getSelectedTag() != null) {
                            List<ItineraryStop> itinerary = new ArrayList<>();
                            ItineraryStop startA = ItineraryStop.createFromTag(startTag);
                            itinerary.add(startA);

                            ItineraryStop destinationA = ItineraryStop.createFromTag(mapViewModel.getSelectedTag());
                            itinerary.add(destinationA);
                            mapViewModel.requestRouting(itinerary, null);

                        } else {
                            mapViewModel.setStartTagToItinerary(startTag);
                            mapViewModel.processItineraryNavigationRequest();
                        }
                    }
                };

                // Shown under LocationChooserDialog.TAG, the same tag the lookup above checks.
                LocationChooserDialog dialog = LocationChooserDialog.newInstance(coreApi, sdkErrorType, listener);
                dialog.setLocations(nearbyEntities);
                dialog.show(getChildFragmentManager(), LocationChooserDialog.TAG);
            }
        }
    }

    /**
     * Callbacks that mirror this fragment's onResume and onStop to whoever created it through
     * newInstance.
     */
    public interface Listener {
        void onResume();

        void onStop();
    }


}
