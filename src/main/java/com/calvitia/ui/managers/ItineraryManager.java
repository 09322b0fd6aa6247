package com.calvitia.ui.managers;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvitia.corepositioning.cppObjects.swig.AssistPosInputType;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.MapAnalyticsActionType;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.map.MapApi;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.WaypointHelper;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.search.SearchRepository;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.beans.map.RouteOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * This class manages an ItineraryStop list and acts as a central spot for multiple components to
 * interact with itinerary.
 */

public class ItineraryManager {

    /**
     * Holds the application context so this manager never keeps an activity alive.
     */
    private Context context;
    private final MapApi mapApi;
    private final CoreApi coreApi;
    private final SearchRepository searchRepository;

    /**
     * Each message is wrapped in a consumable event so an observer shows it once, not again on
     * re-subscription.
     */
    private MutableLiveData<ConsumableEvents.Event<String>> messages = new MutableLiveData<>();

    private String myLocationName;
    private String errorAddItemMessage;
    private String duplicateMessage;
    private String limitMessage;
    private String startPointMessage;
    private String destinationMessage;
    /**
     * Stop list is treated as immutable: every change builds a new list and posts it, and stop 0
     * is the start point while the last stop is the destination.
     */
    private MutableLiveData<List<ItineraryStop>> stopsLiveData;
    /** Latest list built during addAll, read in place of the not-yet-delivered posted value. */
    private List<ItineraryStop> batchStops;

    public ItineraryManager(Context context, MapApi mapApi, SearchRepository searchRepository) {

        this.stopsLiveData = new MutableLiveData<>(new ArrayList<>());
        this.context = context.getApplicationContext();
        this.mapApi = mapApi;
        this.coreApi = mapApi.getCoreApi();
        this.searchRepository = searchRepository;

        Context appContext = context.getApplicationContext();
        this.myLocationName = appContext.getResources().getString(R.string.plan_my_route_my_location);
        this.errorAddItemMessage = appContext.getString(R.string.error_generic_add_item);
        this.duplicateMessage = appContext.getResources().getString(R.string.itinerary_duplicate_found);
        this.limitMessage = appContext.getResources().getString(R.string.itinerary_limit_msg);
        this.startPointMessage = appContext.getResources().getString(R.string.err_routing_set_start_point);
        this.destinationMessage = appContext.getResources().getString(R.string.err_routing_set_destination);

        // Loads the saved itinerary, or the default My Location plus empty stop, before any caller
        // reads the list.
        reset();
    }

    /**
     * We subscribe to messages that prompt the user to do something or perform some broadcast
     * message that's not a list.
     */
    public LiveData<ConsumableEvents.Event<String>> subscribeToMessages() {
        return messages;
    }

    /** Reset this itinerary manager's list. */
    public void reset() {
        // A null result means nothing is saved, so the default two-stop list is built instead.
        List<ItineraryStop> stops = PreferenceManager.getInstance(context).getItineraries(mapApi, searchRepository);
        if (stops == null) {
            // Arrays.asList gives a fixed-size list; callers that change it copy it first.
            stops = Arrays.asList(
                    ItineraryStop.createFromMyLocation(context.getResources()),
                    ItineraryStop.createEmptyStop());
            stopsLiveData.postValue(stops);
        } else {
            stopsLiveData.postValue(stops);
        }
    }

    /**
     * ADDs an ISearchable object to this ItineraryManager's list. If the intent is to ADD an
     * ItineraryStop list object without listening for errors or records, use addAll(List) instead,
     * which does not return anything.
     *
     * @param itineraryStop relevant ItineraryStop object which contains display & position data.
     * @return boolean error-status: true = ADDed; false if not
     */
    public boolean add(ItineraryStop itineraryStop) {
        // A stop with no name cannot be shown or matched, so it is refused with a generic error.
        if (itineraryStop == null || itineraryStop.getName() == null || itineraryStop.getName().isEmpty()) {
            messages.postValue(new ConsumableEvents.Event<>(errorAddItemMessage));
            return false;
        }
        if (itineraryStop != null && containsStop(itineraryStop)) {
            messages.postValue(new ConsumableEvents.Event<>(duplicateMessage));
            return false;
        }

        // postValue is asynchronous, so getValue may still return the list from before a recent
        // post.
        List<ItineraryStop> currentStopsList = batchStops != null ? batchStops : stopsLiveData.getValue();

        // At most 8 stops, counting empty placeholders already in the list.
        if (currentStopsList.size() >= 8) {
            messages.postValue(new ConsumableEvents.Event<>(limitMessage));
            return false;
        }

        // Empty placeholder stops are dropped so the new stop takes their place instead of
        // trailing after one.
        List<ItineraryStop> stops = currentStopsList.stream()
                                                    .filter(Objects::nonNull)
                                                    .filter(ItineraryManager::isNotEmptyStop)
                                                    .collect(Collectors.toList());
        stops.add(itineraryStop);
        // A single stop gets an empty destination placeholder, so the list always has a start and
        // an end slot.
        if (stops.size() == 1) {
            stops.add(ItineraryStop.createEmptyStop());
        }
        // The new list is persisted before it is posted.
        PreferenceManager.getInstance(context).saveItineraries(stops);
        stopsLiveData.postValue(stops);
        if (batchStops != null) batchStops = stops;
        CalvitiaAnalyticsApi.getInstance().addMapAnalyticsEvent(itineraryStop.getSearchable(), MapAnalyticsActionType.ADD_TO_ITINERARY);
        return true;
    }

    private static boolean isNotEmptyStop(ItineraryStop stop) {
        return !stop.isEmptyStop();
    }

    /**
     * Adds items in the passing list of ItineraryStop objects to this ItineraryManager's list. If the
     * intent is to add a single object and get an error status result, use the add(object) method
     * instead.
     */
    public void addAll(List<ItineraryStop> itineraryStops) {
        // A null list is not guarded here and throws in the loop below.
        // Each item goes through add, so names, duplicates and the 8-stop limit are checked and
        // messages posted one by one.
        batchStops = new ArrayList<>(stopsLiveData.getValue());
        try {
            for (ItineraryStop e : itineraryStops) {
                add(e);
            }
        } finally {
            batchStops = null;
        }
    }

    /** Help method to check if records are already in the list, to avoid adding them twice. */
    private boolean containsStop(ItineraryStop itineraryStop) {
        // Compares with equals against the current value, so duplicate rules depend on
        // ItineraryStop.equals.
        List<ItineraryStop> list = new ArrayList<>(batchStops != null ? batchStops : stopsLiveData.getValue());
        for (ItineraryStop stop : list) {
            if (stop.equals(itineraryStop)) return true;
        }
        return false;
    }

    /** Sets all records in this ItineraryManager's list to those in the specified list. */
    public void setAll(List<ItineraryStop> newStops) {
        // No duplicate or size checks are made; the list is stored as given.
        stopsLiveData.postValue(newStops);
        PreferenceManager.getInstance(context).saveItineraries(newStops);
    }

    /** Sets a specified ItineraryStop object into this ItineraryManager's list. */
    public void set(int i, ItineraryStop itineraryStop) {
        // A stop equal to any existing one is refused, even if it is the one already at index i.
        if (itineraryStop != null && containsStop(itineraryStop)) {
            messages.postValue(new ConsumableEvents.Event<>(duplicateMessage));
            return;
        }
        List<ItineraryStop> currentStops = new ArrayList<>(stopsLiveData.getValue());
        // Throws if i is outside the current list.
        currentStops.set(i, itineraryStop);
        stopsLiveData.postValue(currentStops);
        PreferenceManager.getInstance(context).saveItineraries(currentStops);
    }

    /** @return the ItineraryStop object in this ItineraryManager's list at the specified index. */
    public ItineraryStop get(int idx) {
        List<ItineraryStop> stops = stopsLiveData.getValue();
        if (stops == null) return null;
        return stops.get(idx);
    }

    /** @return the list of ItineraryStop objects in this ItineraryManager. */
    public LiveData<List<ItineraryStop>> getItineraryStopsLiveData() {
        return stopsLiveData;
    }

    /** Removes the ISearchable entity at the specified index from this ItineraryManager's list. */
    public void removeIdx(int i) {
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        // Indexes past the end are ignored; negative indexes are not checked.
        if (i >= stops.size()) return;
        // If list size is greater than 2 AND we are removing the destination or an intermediate stop, remove the entity at this index.
        if (stops.size() > 2) {
            // With more than two stops the list can shrink and still keep a start and an end.
            stops.remove(i);
            PreferenceManager.getInstance(context).saveItineraries(stops);
        }
        // If list size is 2 (My Location & Destination / Select End Point) and we are removing an intermediate stop, replace it with a dummy to maintain the stop index.
        else if (stops.size() == 2) {
            stops.set(i, ItineraryStop.createEmptyStop());
            // With two stops the saved itinerary is cleared, though the list still shows the
            // placeholder.
            PreferenceManager.getInstance(context).saveItineraries(null);
        }
        // If list size is 1 and we are removing the first stop, add a new My Location & Destination / Select End Point (dummy) stop at the destination index and keep the default stop.
        else {
            // A list of one gains an empty destination rather than losing its only stop.
            stops.add(ItineraryStop.createEmptyStop());
            PreferenceManager.getInstance(context).saveItineraries(null);
        }
        stopsLiveData.postValue(stops);
    }

    /**
     * Matches by name and removes only the first stop with that name.
     */
    public void removeEntity(Waypoint waypoint) {
        String name = waypoint.getName();
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getName().equals(waypoint.getName())) {
                removeIdx(i);
                return;
            }
        }
    }

    /** Removes the specified ItineraryStop record from this ItineraryManager's list. */
    public void removeStop(ItineraryStop location) {
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        // Removes the first stop equal to location; nothing changes if none matches.
        stops.remove(location);
        // Refills the list so it always holds at least a start and a destination slot.
        if (stops.isEmpty()) {
            stops.add(ItineraryStop.createFromMyLocation(context.getResources()));
            stops.add(ItineraryStop.createEmptyStop());
        } else if (stops.size() == 1) {
            stops.add(ItineraryStop.createEmptyStop());
        }
        PreferenceManager.getInstance(context).saveItineraries(stops);
        stopsLiveData.postValue(stops);
    }

    /**
     * Moves an item in the list from one index to another.
     *
     * @param idxFrom the 'from' index of the item in the list to move.
     * @param idxTo the 'to' index of the item in the list.
     */
    public void move(int idxFrom, int idxTo) {
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        // Either index out of range makes this a no-op.
        if (stops.size() <= idxFrom || stops.size() <= idxTo) return;

        // Adjacent swaps shift items between the indexes; moving 0 to 2 on [A,B,C] gives [B,C,A].
        if (idxFrom < idxTo) {
            for (int i = idxFrom; i < idxTo; i++) {
                Collections.swap(stops, i, i + 1);
            }
        } else {
            for (int i = idxFrom; i > idxTo; i--) {
                Collections.swap(stops, i, i - 1);
            }
        }

        PreferenceManager.getInstance(context).saveItineraries(stops);
        stopsLiveData.postValue(stops);
    }

    /**
     * Returns whether this ItineraryManager has a valid starting record to initiate itinerary.
     *
     * @return true if the starting point record is a blank string.
     */
    public boolean isInvalidStart() {
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        if (stops.isEmpty()) return true;
        // An empty name marks a placeholder, so an empty start slot counts as invalid.
        return stops.get(0).getName().equals("");
    }

    /**
     * Returns whether this ItineraryManager has a valid destination record.
     *
     * @return true if the destination record is a blank string.
     */
    public boolean isInvalidDestination() {
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        // Fewer than two stops, or an empty last slot, means no destination was chosen.
        if (stops.size() < 2 || stops.get(stops.size() - 1).getName().equals("")) {
            String invalidDestinationMessage = context.getResources().getString(R.string.choose_destination);
            messages.postValue(new ConsumableEvents.Event<>(invalidDestinationMessage));
            return true;
        }
        // returns true if the last ADDed record is the 'my location' name string.
        if (stops.get(stops.size() - 1).getName().equals(myLocationName)) {
            String invalidMyLocationMessage = context.getResources().getString(R.string.invalid_my_location_message);
            messages.postValue(new ConsumableEvents.Event<>(invalidMyLocationMessage));
            return true;
        }

        // Only read in the branch that compares stops with the selected property.
        final SelectedLocation selectedLocation = mapApi.getSelectedLocation();
        IZone startZone = null;
        // A tag marked as start point sets the start zone in place of the user's live zone.
        if (startsAtMyLocation()) {
            ItineraryStop myLocation = stops.get(0);
            if (myLocation.getTag() != null && myLocation.getTag().isSetAsStartPoint()) {
                startZone = new Zone(myLocation.getTag().getPropertyId(),
                        myLocation.getTag().getBuildingId(),
                        myLocation.getTag().getFloorId());
            } else startZone = coreApi.locationManager().getCurrentUserZone();
        }

        // From My Location, any tagged stop needs both its own and the start property known (not
        // -1); otherwise every stop must be in the selected property.
        for (ItineraryStop stop : stops) {
            if (startsAtMyLocation()){
                if (stop.getTag() != null &&
                        (
                              stop.getTag().getPropertyId() == -1
                              ||
                              startZone == null
                              ||
                              startZone.getPropertyId() == -1
                        )
                ) {
                    final String errorMessage = context.getResources().getString(R.string.tag_routing_not_supported);
                    messages.postValue(new ConsumableEvents.Event<>(errorMessage));
                    return true;
                }
            } else if (stop.getPropertyId() != selectedLocation.getPropertyId()){
                final String notInCurrentPropertyMessage = context.getResources().getString(R.string.not_in_current_property_message);
                messages.postValue(new ConsumableEvents.Event<>(notInCurrentPropertyMessage));
                return true;
            }
        }
        return false;
    }

    private boolean startsAtMyLocation() {
        List<ItineraryStop> stops = new ArrayList<>(stopsLiveData.getValue());
        if (stops.isEmpty()) {
            return false;
        }
        return stops.get(0).isMyLocation();
    }

    /**
     * Attempt to learn routes based on the items in this ItineraryManager's list, if the route
     * is requested by the user.
     */
    public void processRoutingRequest(RoutingRequestCallback routingRequestCallback) {
        // Checks run in order and the first failure posts its message and stops the request.
        if (isInvalidStart()) {
            messages.postValue(new ConsumableEvents.Event<>(startPointMessage));
            return;
        }

        if (isInvalidDestination()) return;

        int stopCount = stopsLiveData.getValue().size();
        if (stopCount <= 1) {
            messages.postValue(new ConsumableEvents.Event<>(destinationMessage));
            return;
        }

        SelectedLocation selectedLocation = mapApi.getSelectedLocation();
        // Routing needs a selected property; without one this returns without any message.
        if (!selectedLocation.isPropertySelected()) return;

        RouteOptions routeOptions = PreferenceManager.getInstance(context).getRouteOptions();
        com.calvitia.positioning.coreObjects.RouteOptions request = new com.calvitia.positioning.coreObjects.RouteOptions();
        request.setOptimizeRoute(routeOptions.isShortestRoute());
        request.setFromCurrentLocation(startsAtMyLocation());
        request.setAccessibility(routeOptions.isAccessibilityRequired());
        request.setIncludeElevators(routeOptions.isAllowElevators());
        request.setIncludeEscalators(routeOptions.isAllowEscalators());
        request.setIncludeStairs(routeOptions.isAllowStairs());

        RouteRequest.Builder builder = new RouteRequest.Builder().setRouteOptions(request);

        ItineraryStop startStop = stopsLiveData.getValue().get(0);
        // A start that is not My Location goes in as the start waypoint; a My Location start needs
        // no waypoint unless a tag stands in for it.
        if (!request.getFromCurrentLocation() && (startStop != null && startStop.getSearchable() != null)) {
            builder.setStartWaypoint(WaypointHelper.from(startStop.getSearchable()));
        } else if (request.getFromCurrentLocation() && (startStop != null && startStop.getSearchable() != null && startStop.getTag() != null && startStop.getTag().isSetAsStartPoint())) {
            // a tag chosen as start point stands in for the current location
            builder.setStartWaypoint(WaypointHelper.from(startStop.getSearchable()));
            // Only the Calvitia core supports assisted positioning; the tag's first location is fed
            // as the user-chosen position.
            if (coreApi instanceof CalvitiaCoreApi) {
                if (startStop.getSearchable() != null
                        && startStop.getSearchable().getLocations() != null
                        && !startStop.getSearchable().getLocations().isEmpty()) {
                    ((CalvitiaCoreApi)coreApi).assistedPositioning().setAssistPosSelectedCurrentLocation(AssistPosInputType.kUser, startStop.getSearchable().getLocations().get(0));
                }
            }
        }

        int endIdx = stopsLiveData.getValue().size() - 1;

        // Walks indexes 1 to the end, skipping placeholders and stops without a searchable.
        for (int i = 0; i < endIdx; i++) {
            ItineraryStop stop = stopsLiveData.getValue().get(i+1);
            if (stop == null || stop.getSearchable() == null || stop.getName().isEmpty()) {
                continue;
            }
            builder.addDestinationWaypoint(WaypointHelper.from(stop.getSearchable()));
        }

        RouteRequest routeRequest = builder.build();
        // TODO make sure first start has valid property ID / level ID
        if (startStop !=null && startStop.getSearchable() != null)
            CalvitiaAnalyticsApi.getInstance().addMapAnalyticsEvent(startStop.getSearchable(), MapAnalyticsActionType.NAVIGATE);
        mapApi.requestRouting(routeRequest, routingRequestCallback);
    }

    /**
     * Routes from a tag, used as current location, straight to one destination.
     */
    public void processRoutingRequest(Tag tag, ISearchable destination, RoutingRequestCallback routingRequestCallback) {
        // create IZone object from tag Id fields    
        IZone startZone = new Zone(tag.getPropertyId(), tag.getBuildingId(), tag.getFloorId());

        // neither the destination building nor the tag's property is known
        if (destination.getBuildingId() < 0 && startZone.getPropertyId() < 0) {
            messages.postValue(new ConsumableEvents.Event<>(destinationMessage));
            return;
        }

        RouteOptions routeOptions = PreferenceManager.getInstance(context).getRouteOptions();
        com.calvitia.positioning.coreObjects.RouteOptions routeRequestOptions = new com.calvitia.positioning.coreObjects.RouteOptions();
        routeRequestOptions.setOptimizeRoute(routeOptions.isShortestRoute());
        routeRequestOptions.setFromCurrentLocation(true);
        routeRequestOptions.setAccessibility(routeOptions.isAccessibilityRequired());
        routeRequestOptions.setIncludeElevators(routeOptions.isAllowElevators());
        routeRequestOptions.setIncludeEscalators(routeOptions.isAllowEscalators());
        routeRequestOptions.setIncludeStairs(routeOptions.isAllowStairs());

        RouteRequest.Builder builder = new RouteRequest.Builder().setRouteOptions(routeRequestOptions);

        builder.setStartWaypoint(WaypointHelper.from(tag));
        builder.addDestinationWaypoint(WaypointHelper.from(destination));
        RouteRequest routeRequest = builder.build();

        // tag.getLocations() is assumed non-null here.
        if (coreApi instanceof CalvitiaCoreApi && !tag.getLocations().isEmpty()) {
                ((CalvitiaCoreApi) coreApi).assistedPositioning().setAssistPosSelectedCurrentLocation(
                        AssistPosInputType.kUser, tag.getLocations().get(0));
        }
        // TODO make sure first start has valid property ID / level ID
        CalvitiaAnalyticsApi.getInstance().addMapAnalyticsEvent(tag, MapAnalyticsActionType.NAVIGATE);
        mapApi.requestRouting(routeRequest, routingRequestCallback);
    }

    /**
     * Builds a request without posting messages; fewer than two stops yields a request with
     * options only.
     */
    public static RouteRequest createRequest(Context context, List<ItineraryStop> stops, boolean isEmergency) {


        boolean empty = stops == null || stops.isEmpty();
        RouteOptions routeOptions = PreferenceManager.getInstance(context).getRouteOptions();
        com.calvitia.positioning.coreObjects.RouteOptions options = new com.calvitia.positioning.coreObjects.RouteOptions();
        options.setOptimizeRoute(routeOptions.isShortestRoute());
        options.setAccessibility(routeOptions.isAccessibilityRequired());
        options.setIncludeElevators(routeOptions.isAllowElevators());
        options.setIncludeEscalators(routeOptions.isAllowEscalators());
        options.setIncludeStairs(routeOptions.isAllowStairs());
        options.setEmergency(isEmergency);

        RouteRequest.Builder builder = new RouteRequest.Builder();

        // stops is dereferenced even when empty was computed as true, so null stops throws here.
        if (stops.size() >= 2) {
            ItineraryStop startStop = stops.get(0);
            if (startStop.isMyLocation()) {
                options.setFromCurrentLocation(true);
            } else {
                options.setFromCurrentLocation(false);
                ISearchable searchable = startStop.getSearchable();
                if (searchable != null) {
                    builder.setStartWaypoint(WaypointHelper.from(searchable));
                }
            }
            // Every stop after the first becomes a destination in list order; stops without a
            // searchable are left out.
            List<ItineraryStop> stopsToDestination = stops.subList(1, stops.size());

            for (ItineraryStop stop : stopsToDestination) {
                ISearchable searchable = stop.getSearchable();
                if (searchable != null) builder.addDestinationWaypoint(WaypointHelper.from(searchable));
            }
        }

        return builder
                .setRouteOptions(options)
                .build();
    }
}
