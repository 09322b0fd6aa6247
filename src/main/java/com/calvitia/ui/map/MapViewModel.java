/*
 * Holds the map screen's UI state. It turns map clicks, map SDK notifications, search picks,
 * itinerary edits, routing requests and tag database work into LiveData values and events that the
 * screen observes. Nearly every action ends in postValue on a MutableLiveData field, so observers
 * receive it on the main thread and getValue can briefly return the older value. Routing runs
 * through mapApi or the ItineraryManager, and their callbacks post the response, preview and error
 * events. Instances come only from createProvider; init() registers the position and
 * zone-confirmation listeners once, and onCleared removes them.
 */
package com.calvitia.ui.map;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.AnalyticsBundleContent;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.map.MapApi;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.map.models.events.ClickType;
import com.calvitia.map.models.events.MapClickEvent;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.positioning.AssistedPositioningImpl;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.calcs.MapCalc;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.ZoneChangeConfirmation;
import com.calvitia.positioning.deeplink.DeeplinkData;
import com.calvitia.positioning.util.CorePositioningDto;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.R;
import com.calvitia.ui.SingleLiveEvent;
import com.calvitia.ui.data.local.db.repositories.search.SearchRepository;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagInfo;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.managers.ItineraryManager;
import com.calvitia.ui.map.arbitrary_location.ArbitraryLocation;
import com.calvitia.ui.map.interfaces.IItineraryUserActions;
import com.calvitia.ui.map.interfaces.ISelectedEntityUserActions;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.beans.map.SearchResult;
import com.calvitia.ui.search.SearchResultItem;
import com.calvitia.ui.utils.ui.MapSettingsPrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

/**
 * The itinerary manager, search repository, map API and core API come from inherited getters. The
 * two interfaces let the itinerary and selected-entity views call their click handlers directly on
 * this view model.
 */
public class MapViewModel extends CommonViewModel implements
        IItineraryUserActions,
        ISelectedEntityUserActions {

    /**********************
     * Map attributes
     */

    public final MutableLiveData<MapStatus> mapStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Zone> zoneLiveData = new MutableLiveData<>();
    /**
     * Starts with an empty map rather than null, so observers never receive a null map as the
     * initial value.
     */
    private final MutableLiveData<HashMap<Integer, DistanceTime>> routeNodeDistanceTimeMapLiveData = new MutableLiveData<>(new HashMap<>());

    /**
     * Holds the location of a tag being created. onTagClicked fills it from the last handled
     * click, and both postStatusChange and detachMapFragment reset it to null, which ends the
     * creation.
     */
    private final MutableLiveData<IMercatorZone> createTag = new MutableLiveData<>();
    /**
     * The status that was current when postStatusChange was last called with flagKeepOldStatus set
     * and a non-null current status.
     */
    private MapStatus previousStatus = null;
    /**
     * The last click event handled while entity selection was enabled. It is compared by reference
     * to skip repeats, and onTagClicked uses its click location as the new tag's position.
     */
    private MapClickEvent previousClickEvent = null;
    /**
     * Receives a search result that has more than one entity zone, so the screen can let the user
     * pick one location.
     */
    private final SingleLiveEvent<SearchResult> multiLocationLiveData = new SingleLiveEvent<>();

    private final MapUiApi mapUiApi;
    private final MapApi mapApi;
    private final CoreApi coreApi;

    /**
     * Payload of routing error events. Each factory fills the type, message and blocking alert
     * ids; a subject field is set only by the factory that takes it, and the other stays null.
     */
    public static class RouteRequestError {
        public CppRouteResponse.SDKErrorType errorType;
        public String errorMessage;
        public List<String> alertsBlockingThisRequest;
        public Tag subjectTag;
        public Entity subjectEntity;

        /**
         * Used by both routing paths here. The result has neither a subject tag nor a subject
         * entity.
         */
        public static RouteRequestError from(CppRouteResponse.SDKErrorType errorType, String errorMessage, List<String> alertIds) {
            RouteRequestError e = new RouteRequestError();
            e.errorType = errorType;
            e.errorMessage = errorMessage;
            e.alertsBlockingThisRequest = alertIds;
            return e;
        }

        /**
         * Same as the plain factory, but the error also records the tag the request was about.
         */
        public static RouteRequestError from(Tag subjectTag, CppRouteResponse.SDKErrorType errorType, String errorMessage, List<String> alertIds) {
            RouteRequestError e = new RouteRequestError();
            e.errorType = errorType;
            e.errorMessage = errorMessage;
            e.alertsBlockingThisRequest = alertIds;
            e.subjectTag = subjectTag;
            return e;
        }

        /**
         * Same as the plain factory, but the error also records the entity the request was about.
         */
        public static RouteRequestError from(Entity subjectEntity, CppRouteResponse.SDKErrorType errorType, String errorMessage, List<String> alertIds) {
            RouteRequestError e = new RouteRequestError();
            e.errorType = errorType;
            e.errorMessage = errorMessage;
            e.alertsBlockingThisRequest = alertIds;
            e.subjectEntity = subjectEntity;
            return e;
        }
    }

    /**********************
     * Search attributes
     */

    private String mSearchQueryText;
    private SingleLiveEvent<Boolean> navigateToEntityDetails;

    private long lastQuerySubmit = 0;
    private final long query_delta_t_ms = 150;


    /**********************
     * Tag Repository Data attribute
     */

    private final TagsRepository tagsRepository;
    private MapSettingsPrefUtils mapSettingsPrefUtils;
    /**
     * Mirrors the saved "show all tags" preference. The constructor reads the saved value for the
     * initial state, and the preference listener posts every later change.
     */
    private final MutableLiveData<Boolean> showTagOptionLiveData;
    /**
     * Set by showEditTag, showTagDetail and the tag branch of onMapSearchResultSelected. Cleared
     * on a property change, on detach, on reaching a destination and when a start tag is set.
     */
    private Tag selectedTag = null;

    /**********************
     * LiveData Events
     */

    private final MutableLiveData<ConsumableEvents.Event<Integer>> showChooseDestinationSearchDialogLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.Event<RoutingResponse>> showRoutePreviewLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.Event<Entity>> showSelectedEntityDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Tag> showSelectedTagLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.EmptyEvent> showItineraryLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.EmptyEvent> showTagsLiveData = new MutableLiveData<>();

    private final MutableLiveData<ConsumableEvents.EmptyEvent> showCreateTagLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.Event<Tag>> showEditTagLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.Event<Tag>> showTagDetailLiveData = new MutableLiveData<>();

    private final MutableLiveData<ConsumableEvents.Event<ArbitraryLocation>> showArbitraryLocationLiveData = new MutableLiveData<>();


    private final MutableLiveData<ConsumableEvents.EmptyEvent> showRouteOptionsLiveData = new MutableLiveData<>();

    /**
     * Starts as an empty list. loadTags replaces it with one property's tags, while createTag and
     * updateTag replace it with every stored tag from fetchTags.
     */
    private final MutableLiveData<List<Tag>> tagsLivedata = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ZoneChangeConfirmation> zoneChangeConfirmationLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConsumableEvents.EmptyEvent> customTagEventUpdate = new MutableLiveData<>();
    /**
     * Plain flag set through showAllCustomTagsOnMap; it starts false.
     */
    private final MutableLiveData<Boolean> customTagDisplay = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isUserPositionAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showAssistedPositioningBtn = new MutableLiveData<>(false);
    /**
     * Ignores null positions. Any non-null fix marks the user position as available. The
     * assisted-positioning button flag turns on only once a fix's property id equals the selected
     * property id, and it is posted only while the current value is false, so repeated fixes do
     * not post again.
     */
    private final CoreApi.LocationManager.PositionChangeListener positionChangeListener = (position) -> {
        // Handle the new position...
        if (position != null) {
            isUserPositionAvailable.postValue(true);
            if (getSelectedPropertyId() == position.getPropertyId()) {
                final Boolean display = showAssistedPositioningBtn.getValue();
                if (display != null && !display) {
                    showAssistedPositioningBtn.postValue(true);
                }
            }
        }
    };

    public LiveData<Boolean> getShowAssistedPositioningBtn() {
        return showAssistedPositioningBtn;
    }

    private boolean isInit = false;

    public LiveData<Boolean> getIsUserPositionAvailable() {
        return isUserPositionAvailable;
    }

    /**
     * Forwards each confirmation unchanged. postValue is used because LiveData allows it from any
     * thread.
     */
    private final AssistedPositioningImpl.ZoneChangeConfirmationListener zoneConfirmationListener = (zoneChangeConfirmation) -> {
        zoneChangeConfirmationLiveData.postValue(zoneChangeConfirmation);
    };

    @Override
    public void onCleared() {
        Logger.vStacktrace("onCleared: Stack trace");
        // Both listeners are removed inside one null check on coreApi. The cast assumes coreApi is
        // a CalvitiaCoreApi, the same cast init() makes.
        if (coreApi != null) {
            coreApi.locationManager().removePositionChangeListener(positionChangeListener);
            ((CalvitiaCoreApi) coreApi).assistedPositioning().removeZoneChangeConfirmationListener(zoneConfirmationListener);
        }
        // Clearing the flag lets a later init() register both listeners again.
        isInit = false;
        super.onCleared();
    }

    /**
     * Private, so createProvider's factory is the only way to build one. mapApi and coreApi are
     * read from the superclass once here and kept for the object's lifetime.
     */
    private MapViewModel(Application application, MapUiApi mapUiApi) {
        super(application, mapUiApi);
        this.mapUiApi = mapUiApi;
        this.mapApi = getMapApi();
        this.coreApi = getCoreApi();
        tagsRepository = TagsRepository.getInstance(application.getApplicationContext());
        // showTagOptionLiveData is assigned only after this listener is created. The listener
        // therefore relies on being called only after construction has finished.
        mapSettingsPrefUtils = new MapSettingsPrefUtils(application.getApplicationContext(), new MapSettingsPrefUtils.MapSettingsChangeListener() {
            @Override
            public void onTagDisplayPrefChanged(boolean showAllTags) {
                MapViewModel.this.showTagOptionLiveData.postValue(showAllTags);
            }
        });
        // The initial value is the saved setting, read after the preferences helper exists.
        showTagOptionLiveData = new MutableLiveData<>(mapSettingsPrefUtils.getTagDisplaySetting());
    }

    /**
     * Guarded by isInit, so repeated calls register each listener only once. The cast requires
     * coreApi to be a CalvitiaCoreApi; any other implementation throws ClassCastException here.
     */
    public void init() {
        if (!isInit) {
            Logger.dStacktrace("init: Stack trace");
            ((CalvitiaCoreApi) coreApi).assistedPositioning().addZoneChangeConfirmationListener(zoneConfirmationListener);
            coreApi.locationManager().addPositionChangeListener(positionChangeListener);
            isInit = true;
        }
    }

    /**
     * Hands this factory to ViewModelProvider so the private constructor can receive the
     * Application and MapUiApi.
     */
    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // isAssignableFrom also accepts a request for a supertype such as ViewModel.class,
                // since a MapViewModel satisfies it. Any unrelated class throws
                // IllegalArgumentException.
                if (modelClass.isAssignableFrom(MapViewModel.class)) {
                    return (T) new MapViewModel(application, mapUiApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());

            }
        };
    }

    /**
     * Dispatches one map SDK notification. Types without a case are ignored.
     */
    public void processCalvitiaMapNotification(CalvitiaMapNotification.Type type, Object data) {
        switch (type) {
            case propertyChange:
                Logger.iToUser(type.name());
                // data must be an Integer or null, otherwise the cast throws. An id of zero or
                // less leaves the property unchanged, but the selected tag is still cleared below.
                Integer propertyId = (Integer) data;
                if (propertyId != null && propertyId > 0 ) {
                    setPropertyId(propertyId);
                }

                selectedTag = null;
                break;

            case routingFailed:
                // The generic routing-failed string is used when no response is passed. Otherwise
                // the response's own error text replaces it, even if that text is empty.
                String errorMessage = getApplication().getApplicationContext().getResources()
                        .getString(R.string.routing_failed);

                if (data != null){
                    RoutingResponse routingResponse = (RoutingResponse) data;
                    errorMessage = routingResponse.getError();
                }

                Toast.makeText(getApplication().getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                break;

            case entityDeselected:
                // The event wraps null, the same value handleMapClickEvents posts for a deselect
                // click.
                showSelectedEntityDetailLiveData.postValue(new ConsumableEvents.Event<>(null));
                break;

            case entitySelected:
                Entity entity = (Entity)data;
                showSelectedEntityDetailLiveData.postValue(new ConsumableEvents.Event<>(entity));
                break;
        }

    }

    /**
     * Turns a map click into an entity-detail event. mapStatus is read only for the log lines.
     */
    public void handleMapClickEvents(MapClickEvent mapClickEvent) {
        MapStatus mapStatus = mapStatusLiveData.getValue();

        // When the map API has entity selection turned off, the whole click is ignored after
        // logging.
        boolean skipSelectEntity = !mapApi.isEnableEntitySelection();

        // ## process new map click events

        IMercatorZone mercatorZone = mapClickEvent.getClickLocation();
        Entity entity = mapClickEvent.getClickEntity();

        Logger.v("handleMapClickEvents: VM clickLocation: mercatorZoneProp=%d mercatorZoneBuild=%d " +
                "mercatorZoneFloor=%d entityId=%d",
            mercatorZone.getPropertyId(), mercatorZone.getBuildingId(), mercatorZone.getFloorId(),
            (entity != null) ? entity.getEntityId() : -1);
        if (entity != null) {
            Logger.v("handleMapClickEvents: click entity: geometryLabel=[%s] entityLabel=[%s]",
                entity.getGeometryTypeLabel(), entity.getEntityTypeLabel());
        }

        // If entity selection is disabled on the map, skip this event.
        if (skipSelectEntity) {
            Logger.vCycleStart("(SKIP due to map status: " + mapStatus + ")");
        } else {
            Logger.vCycleStart(null);
        }

        // Returning here also skips recording previousClickEvent. onTagClicked therefore keeps the
        // last click made while selection was enabled.
        if (skipSelectEntity) {
            return; // exit if skipping this event.
        }

        // #### this is a regular status, handle entity selections

        if (this.previousClickEvent != mapClickEvent) {

            // A single click on an entity opens its details, and a deselect click posts null.
            // Other click types, and single clicks with no entity, post nothing but are still
            // recorded as the previous event.
            if (mapClickEvent.getClickType() == ClickType.CLICK_TYPE_SINGLE && mapClickEvent.getClickEntity() != null) {
                showSelectedEntityDetailLiveData.postValue(new ConsumableEvents.Event<>(mapClickEvent.getClickEntity()));
            } else if (mapClickEvent.getClickType() == ClickType.CLICK_TYPE_DESELECT) {
                showSelectedEntityDetailLiveData.postValue(new ConsumableEvents.Event<>(null));
            }
            this.previousClickEvent = mapClickEvent;
        }
    }

    /**
     * Comes straight from the map API; this class adds no buffering.
     */
    public LiveData<MapClickEvent> getMapClickEvents() {
        return mapApi.getMapClickEvent();
    }

    public LiveData<MapStatus> getMapStatusLiveData() {
        return mapStatusLiveData;
    }

    /**
     * Messages come from the itinerary manager's subscription, not from this class.
     */
    public LiveData<ConsumableEvents.Event<String>> getMessageToShow(){
        return getItineraryManager().subscribeToMessages();
    }

    /**
     * Every status change passes through here, so it is also the point that cancels any pending
     * tag creation.
     */
    private void postStatusChange (MapStatus newMapStatus, boolean flagKeepOldStatus) {

        // send signal for end create Tag if needed
        if (createTag.getValue() != null) {
            createTag.postValue(null);
        }

        // Send signal for status change
        MapStatus previousStatus = mapStatusLiveData.getValue();
        if (previousStatus != null && flagKeepOldStatus) {
            this.previousStatus = previousStatus;
        }
        this.mapStatusLiveData.postValue(newMapStatus);
    }

    /**
     * Public entry for routing screens; it behaves exactly like postStatusChange.
     */
    public void postStatusChangeForRouting(MapStatus newMapStatus, boolean flagKeepOldStatus) {
        postStatusChange(newMapStatus, flagKeepOldStatus);
    }

    /**
     * Clears the map selection, the selected tag and any pending tag creation when the map view
     * goes away.
     */
    public void detachMapFragment() {
        mapApi.deselectEntity();
        selectedTag = null;
        createTag.postValue(null);
    }

    /**
     * Returns "" when there is no building data or building info, and also when the selected
     * property has exactly one building. For example, a property with three buildings returns the
     * selected building's short name, while a one-building property returns "".
     */
    public String getSelectedLocationBuildingName() {

        SelectedLocation selectedLoc = mapApi.getSelectedLocation();
        if (selectedLoc.getBuildingData() != null && selectedLoc.getBuildingData().getBuildingInfo() != null) {
            BuildingInfo buildingInfo = selectedLoc.getBuildingData().getBuildingInfo();
            if (selectedLoc.getPropertyInfo() != null && selectedLoc.getPropertyInfo().getBuildingInfoMap().size() == 1) {
                return "";
            } else {
                return buildingInfo.getShortName();
            }

        } else {
            return "";
        }
    }

    /**
     * Unlike the name lookup above, this guards against a null selected location.
     */
    public BuildingData getSelectedLocationBuildingData() {
        SelectedLocation selectedLoc = mapApi.getSelectedLocation();
        return (selectedLoc != null) ? selectedLoc.getBuildingData() : null;
    }

    public void setSelectedLocationBuildingData(int buildingId) {
        mapApi.setSelectedBuilding(buildingId);
    }

    /**
     * True only when an entity is selected and its name key is non-empty.
     */
    public boolean isSelectedEntityNameAvailable() {
        Entity entity = mapApi.getSelectedEntity();
        return entity != null && !entity.getEntityNameKey().isEmpty();
    }

    public void selectedFloor(int buildingId, int floorId) {
        mapApi.switchFloor(buildingId, floorId);
    }

    public Entity getSelectedEntity() {
        return mapApi.getSelectedEntity();
    }


    public Tag getSelectedTag() {
        return selectedTag;
    }

    /**
     * Adds the stop at the end of the itinerary, then posts the event that opens the itinerary
     * view.
     */
    @Override
    public void onAddToItineraryClicked(ItineraryStop itineraryStop) {
        getItineraryManager().add(itineraryStop);
        showItinerary();
    }
    /**
     * Copies the property, building, floor and x/y/z of the last handled click into a new
     * MercatorZone for tag creation. A click must already have been handled, because
     * previousClickEvent is dereferenced without a check.
     */
    @Override
    public void onTagClicked(){
        MercatorZone mercatorZone = new MercatorZone(
                previousClickEvent.getClickLocation().getPropertyId(),
                previousClickEvent.getClickLocation().getBuildingId(),
                previousClickEvent.getClickLocation().getFloorId(),
                previousClickEvent.getClickLocation().getX(),
                previousClickEvent.getClickLocation().getY(),
                previousClickEvent.getClickLocation().getZ()
        );
        createTag.postValue(mercatorZone);
    }

    public LiveData<ConsumableEvents.Event<Integer>> getShowChooseDestinationSearchDialogLiveData() {
        return showChooseDestinationSearchDialogLiveData;
    }

    /**
     * The posted event carries only the position.
     */
    @Override
    public void showChooseDestinationSearchDialogFragment(ItineraryStop itineraryStop,int position) {
        Logger.v("showChooseDestinationSearchDialogFragment: argType=%d", position);
        showChooseDestinationSearchDialogLiveData.postValue(new ConsumableEvents.Event<>(position));
    }

    /**
     * Replaces the stop at position. If that index does not exist, the new stop is appended
     * instead.
     */
    public void onNewDestinationSelected(ItineraryStop newStop, int position) {
        Logger.v("onNewDestinationSelected: argType=%d", position);
        // The catch turns an IndexOutOfBoundsException from set into an append. With two stops,
        // for example, position 2 adds a third stop.
        try {
            getItineraryManager().set(position, newStop);
        } catch (IndexOutOfBoundsException e) {
            getItineraryManager().add(newStop);
        }
    }

    @Override
    public void onRouteOptionsButtonClicked() {
        showRouteOptionsLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    public LiveData<ConsumableEvents.EmptyEvent> getShowRouteOptionsLiveData() {
        return showRouteOptionsLiveData;
    }

    /**
     * Moves the stop at index 1 to index 0.
     */
    @Override
    public void onSwapItineraryItemsClicked() {
        // A->B :: B->A
        moveItineraryStop(1,0);
    }

    @Override
    public void onStopRemoved(ItineraryStop stop) {
        getItineraryManager().removeStop(stop);
    }


    /**
     * Thin wrapper; the index rules are the itinerary manager's.
     */
    public void moveItineraryStop(int fromIndex, int toIndex) {
        getItineraryManager().move(fromIndex, toIndex);
    }

    /**
     * Removes by index; index rules are the itinerary manager's.
     */
    public void swipeItineraryStop(int index) {
        getItineraryManager().removeIdx(index);
    }

    /**
     * A null tag is ignored. Otherwise the tag is wrapped as a new stop and the itinerary is
     * shown.
     */
    @Override
    public void addTagToItinerary(Tag destinationTag) {
        if(destinationTag!=null){
            getItineraryManager().add(ItineraryStop.createFromTag(destinationTag));
            showItinerary();
        }
    }

    /**
     * Replaces the tag on the existing first stop in place rather than adding a stop, so the
     * itinerary must already hold a stop at index 0. Map selection and the selected tag are then
     * cleared.
     */
    @Override
    public void setStartTagToItinerary(Tag startTag) {
        if(startTag!=null){
            getItineraryManager().get(0).setTag(startTag);
            mapApi.deselectEntity();
            this.selectedTag=null;
            showItinerary();
        }
    }

    public LiveData<HashMap<Integer, DistanceTime>> getRouteNodeDistanceTimeMapLiveData() {
        return routeNodeDistanceTimeMapLiveData;
    }

    /**
     * Shares showRoutingStepsLiveData with resetShowViewStepsLiveData, which posts null to clear
     * it.
     */
    public void onViewStepsClicked() {
        showRoutingStepsLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    public LiveData<ConsumableEvents.EmptyEvent> getShowRoutingStepsLiveData() {
        return showRoutingStepsLiveData;
    }

    public void resetShowViewStepsLiveData() {
        showRoutingStepsLiveData.postValue(null);
    }

    /**
     * Clears the map selection and the selected tag, then drops the reached waypoint from the
     * itinerary.
     */
    public void onDestinationReached(Waypoint waypoint) {
        mapApi.deselectEntity();
        selectedTag = null;
        getItineraryManager().removeEntity(waypoint);
    }

    /**
     * Clears routes on both the user's current property and building. An id of zero or less is
     * skipped, and a null user zone is only logged.
     */
    private void clearPlottedRoutes() {

        // get the current property ID and/or building ID the user is on

        IZone userZone = coreApi.locationManager().getCurrentUserZone();

        if (userZone == null) {
            Logger.wtf("clearPlottedRoutes: current user zone is null");
            return;
        }

        if (userZone.getPropertyId() > 0) {
            mapApi.clearPropertyRoutes(userZone.getPropertyId());
        }
        if (userZone.getBuildingId() > 0) {
            mapApi.clearBuildingRoutes(userZone.getBuildingId());
        }
    }


    /**
     * Package-private, so classes in this package can post errors here directly.
     */
    final MutableLiveData<ConsumableEvents.Event<RouteRequestError>> routingRequestErrorEvent = new MutableLiveData<>();

    public LiveData<ConsumableEvents.Event<RouteRequestError>> getRoutingRequestErrorEvent() {
        return routingRequestErrorEvent;
    }

    final MutableLiveData<RoutingResponse> lastRoutingResponseLiveData = new MutableLiveData<>();


    public LiveData<RoutingResponse> getLastRoutingResponseLiveData() {
        return lastRoutingResponseLiveData;
    }

    /**
     * Lets other screens replace the last response; resetLastRoutingResponseLiveData posts null
     * instead.
     */
    public void setLastRoutingResponseLiveData(RoutingResponse response){
        lastRoutingResponseLiveData.postValue(response);
    }
    public void resetLastRoutingResponseLiveData(){
        lastRoutingResponseLiveData.postValue(null);
    }

    private final MutableLiveData<ConsumableEvents.EmptyEvent> showNavigationViewLiveData = new MutableLiveData<>();

    public LiveData<ConsumableEvents.EmptyEvent> getShowNavigationViewLiveData() {
        return showNavigationViewLiveData;
    }

    public void showNavigationView() {
        showNavigationViewLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    private final MutableLiveData<ConsumableEvents.Event<Boolean>> showProgressBarEventLiveData = new MutableLiveData<>();

    public LiveData<ConsumableEvents.Event<Boolean>> getShowProgressBarEventLiveData() {
        return showProgressBarEventLiveData;
    }

    /**
     * Paired with hideProgressBar. Each routing callback in requestRouting hides the bar on both
     * success and error.
     */
    public void showProgressBar() {
        showProgressBarEventLiveData.postValue(new ConsumableEvents.Event<>(true));
    }

    public void hideProgressBar() {
        showProgressBarEventLiveData.postValue(new ConsumableEvents.Event<>(false));
    }

    public LiveData<ConsumableEvents.Event<RoutingResponse>> getShowRoutePreviewLiveData() {
        return showRoutePreviewLiveData;
    }

    public void showItinerary() {
        showItineraryLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    public LiveData<ConsumableEvents.EmptyEvent> getShowItineraryLiveData() {
        return showItineraryLiveData;
    }

    public LiveData<ConsumableEvents.Event<ArbitraryLocation>> getShowArbitraryLocationLiveData() {
        return showArbitraryLocationLiveData;
    }

    /**
     * Wraps the location in a new event on each call, even when the same location is passed again.
     */
    public void showArbitraryLocationLiveData(ArbitraryLocation arbitraryLocation) {
        showArbitraryLocationLiveData.postValue(new ConsumableEvents.Event<>(arbitraryLocation));
    }

    public LiveData<ZoneChangeConfirmation> getZoneChangeConfirmationLiveData() {
        return zoneChangeConfirmationLiveData;
    }

    /**
     * Shows the progress bar, builds a request from the given stops and asks the map API for a
     * route. Both callbacks call onComplete first when it is non-null, always with a null
     * argument, and then hide the bar.
     */
    public void requestRouting(List<ItineraryStop> itineraryStops, Consumer<Void> onComplete) {
        showProgressBar();

        RouteRequest routeRequest = ItineraryManager.createRequest(getApplication(), itineraryStops, false);

        mapApi.requestRouting(routeRequest, new RoutingRequestCallback() {
            @Override
            public void onSuccess(RoutingResponse response) {
                if (onComplete != null) {
                    onComplete.accept(null);
                }

                hideProgressBar();
                lastRoutingResponseLiveData.postValue(response);
                // Starts the asynchronous start-message lookup before the preview is posted. The
                // message may therefore arrive after the preview is shown.
                setRoutingStartMsg(response);
                showRoutePreviewLiveData.postValue(new ConsumableEvents.Event<>(response));
            }

            @Override
            public void onError(CppRouteResponse.SDKErrorType errorType, List<String> alertIds) {
                if (onComplete != null) {
                    onComplete.accept(null);
                }

                hideProgressBar();
                // Error types with no mapped string give an empty message.
                String errorMsg = getRouteErrorString(errorType);
                RouteRequestError error = RouteRequestError.from(errorType, errorMsg, alertIds);
                routingRequestErrorEvent.postValue(new ConsumableEvents.Event<>(error));
            }
        });
    }

    /**
     * Starts as "" and keeps its last posted value. A route whose start has no matching message
     * does not reset it.
     */
    private final MutableLiveData<String> routingStartMsg = new MutableLiveData<>("");

    /**
     * Only routes that do not start at the user's location get a start message. Only the first
     * route of the response is examined, so the response must contain at least one route.
     */
    private void setRoutingStartMsg(RoutingResponse response){

        if(response.getRoutes().get(0).isStartAtUserLocation()){
            return;
        }

        try {
            ((CalvitiaCoreApi) mapUiApi.getMapApi().getCoreApi())
                    .getMetadataRepository().loadPropertyDestinationInstructions(
                            mapUiApi.getMapApi().getSelectedPropertyId(),
                            true,
                            future -> {
                                try {
                                    // Looks first for the building whose id equals the start
                                    // node's building id, then, inside it, for the routing message
                                    // whose entity id equals the start node's entity id. When both
                                    // match, that message's start text is posted.
                                    if (future.get() != null && future.get().getBuildingRoutingMessages() != null) {
                                        future.get()
                                                .getBuildingRoutingMessages()
                                                .stream()
                                                .filter(item -> item.getBuildingId() ==
                                                        response.getRoutes().get(0).getStartRouteNode().getBuildingId())
                                                .findAny()
                                                .ifPresent(
                                                        buildings -> buildings
                                                                .getRoutingMessages()
                                                                .stream()
                                                                .filter(routingMessages ->
                                                                        routingMessages.getEntityId() ==
                                                                                response.getRoutes().get(0).getStartRouteNode().getEntityId())
                                                                .findAny().ifPresent(routingMessages ->
                                                                        routingStartMsg.postValue(routingMessages.getStartMsg()))
                                                );
                                    }
                                } catch (ExecutionException e) {
                                    // Lookup failures are only printed, so the message keeps its
                                    // previous value.
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            });
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
            // Thrown while the core service is not yet initialized; no lookup happens and the
            // message is unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Reads the last delivered value, so right after a routing success it can still hold the
     * earlier message or "".
     */
    public String getRoutingStartMsg(){
        return routingStartMsg.getValue();
    }

    /**
     * Maps each SDK error type to a localized string. Types not listed fall to "", so the result
     * is never null.
     */
    @NonNull
    String getRouteErrorString(CppRouteResponse.SDKErrorType errorType) {
        String errorMsg;
        switch (errorType) {
            case OUTSIDE_PROPERTY:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_in_property_only);
                break;
            case INVALID_START_PT:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_start);
                break;
            case INVALID_DESTINATION:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_destination);
                break;
            case ALERT_BLOCKING_ROUTE:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_alert);
                break;
            case MISCELLANEOUS:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_miscellaneous);
                break;
            case NO_ROUTING_PERMISSIONS:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_permissions);
                break;
            case UNKNOWN_USER_POSITION_WAYFINDING:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_unknown_user_pos_wayfinding);
                break;
            case UNKNOWN_USER_POSITION_POSITIONING:
                errorMsg = getApplication().getApplicationContext().getResources().getString(R.string.err_routing_unknown_user_pos_positioning);
                break;
            default:
                errorMsg = "";
                break;
        }
        return errorMsg;
    }

    /**
     * Runs the itinerary routing on AsyncTask's executor, off the calling thread. Results and
     * errors are posted to LiveData; a route found opens the route preview, as in requestRouting.
     * The progress bar is not touched here.
     */
    public void processItineraryNavigationRequest() {
        AsyncTask.execute(() -> getItineraryManager().processRoutingRequest(new RoutingRequestCallback() {
            @Override
            public void onSuccess(RoutingResponse response) {
                // These callbacks post rather than set, because they may run on the background
                // thread that processes the request.
                lastRoutingResponseLiveData.postValue(response);
                showRoutePreviewLiveData.postValue(new ConsumableEvents.Event<>(response));
            }

            @Override
            public void onError(CppRouteResponse.SDKErrorType errorType, List<String> alertIds) {
                String errorMsg = getRouteErrorString(errorType);
                RouteRequestError error = RouteRequestError.from(errorType, errorMsg, alertIds);
                routingRequestErrorEvent.postValue(new ConsumableEvents.Event<>(error));
            }
        }));
    }

    /**
     * True only when the route starts at the user's location, the user's zone has a property id
     * above zero, and that id equals the destination's property id. For example, destination
     * property 12 with the user in property 12 gives true; a user property id of 0 gives false.
     */
    public boolean isUserAtRouteProperty(Route route) {
        int destinationPropertyId = route.getDestinationRouteNode().getPropertyId();
        IZone userZone = coreApi.locationManager().getCurrentUserZone();
        if (userZone == null) {
            return false;
        }
        return route.isStartAtUserLocation() && userZone.getPropertyId() > 0 && destinationPropertyId == userZone.getPropertyId();
    }

    public LiveData<List<Tag>> getTags() {
        return tagsLivedata;
    }

    /**
     * Replaces the tag list with one property's tags; it fetches its own repository instance from
     * the Application.
     */
    public void loadTags(int propertyId) {
        TagsRepository.getInstance(getApplication()).fetchTagsByProperty(propertyId, tagsLivedata::postValue);
    }

    /**
     * Selects the {@link SearchResult} in the MapView.
     *
     * @param value value selected (null is ignored)
     */
    public void onSearchResultSelected(SearchResult value) {
        if (value == null) {
            return;
        }

        if (value.getSearchEntity() != null) {

            SearchEntity searchEntity = value.getSearchEntity();

            // find the entity from the first entity zone that resolves to one
            PropertyData propertyData = mapApi.getSelectedLocation().getPropertyData();
            // Building data is read from the cache only, once for the search entity's building id,
            // and reused for every building zone in the loop.
            BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(searchEntity.getBuildingId());
            Entity entityToSelect = null;
            // The first zone that resolves to an entity wins. A zone with a building id above zero
            // is looked up in the building data; otherwise a property id above zero uses the
            // property data. A zone with neither is only logged.
            for (EntityZone zone : searchEntity.getEntityZones() ) {
                if (zone.getBuildingId() > 0) {
                    entityToSelect = (buildingData != null) ? buildingData.getEntity(zone.getEntityId()) : null;
                } else if (zone.getPropertyId() > 0) {
                    entityToSelect = (propertyData != null) ? propertyData.getEntity(zone.getEntityId()) : null;
                } else {
                    Logger.wtf("onSearchResultSelected: ERROR: no data type for search entity");
                }
                if (entityToSelect != null) {
                    break;
                }
            }
            if (entityToSelect != null) {
                mapApi.selectEntity(entityToSelect);
            }
        } else if (value.getTag() != null ){
            // This tag path moves the map and posts the tag but, unlike onMapSearchResultSelected,
            // leaves selectedTag unchanged.
            mapApi.selectMapPositionLocation(value.getTag().toMercatorZone());
            showSelectedTagLiveData.postValue(value.getTag());
        }
    }

    /**
     * Selects the search result on the map and reports the search to analytics.
     * A result with several locations is posted to the multi-location LiveData instead.
     * @param result object to plot in map view
     */
    public void onMapSearchResultSelected(SearchResult result) {

        if (result == null) {
            return;
        }

        if (result.getSearchEntity() != null) {

            // find the entity based on the search entity's entity ID

            SearchEntity searchEntity = result.getSearchEntity();
            PropertyData propertyData = mapApi.getSelectedLocation().getPropertyData();
            // Building data arrives through a callback, so entity selection happens later. The
            // property data used inside it is captured before the call.
            coreApi.buildingManager().getBuildingData(searchEntity.getBuildingId(), buildingData -> {

                Set<EntityZone> searchEntityZones = searchEntity.getEntityZones();
                // More than one zone defers the choice to the multi-location dialog. Exactly one
                // zone is resolved here, and zero zones select nothing.
                if(searchEntityZones.size() > 1){
                    // More than one location for this search result.
                    // Need to display a dialog to user.

                    multiLocationLiveData.postValue(result);

                }else{
                    Entity entityToSelect = null;
                    for (EntityZone zone : searchEntityZones) {
                        int entityId = zone.getEntityId();
                        // Here the search entity's map data type, not the zone's ids, decides
                        // whether property or building data is searched.
                        if (searchEntity.getMapDataType() == Common.MapDataType.PROPERTY) {
                            entityToSelect = (propertyData != null) ? propertyData.getEntity(entityId) : null;
                        } else if (searchEntity.getMapDataType() == Common.MapDataType.BUILDING) {
                            entityToSelect = (buildingData != null) ? buildingData.getEntity(entityId) : null;
                        } else {
                            Logger.wtf("onMapSearchResultSelected: ERROR: no data type for search entity");
                        }

                        if (entityToSelect != null) {
                            break;
                        }
                    }
                    if (entityToSelect != null) {
                        mapApi.selectEntity(entityToSelect);
                    }
                }

            });
        }else if (result.getTag() != null ){
            // Records the tag as selected before moving the map to it and posting it for display.
            selectedTag = result.getTag();
            mapApi.selectMapPositionLocation(result.getTag().toMercatorZone());
            showSelectedTagLiveData.postValue(result.getTag());
        }

        //send custom event to Analytics
        final AnalyticsBundleContent bundle = new AnalyticsBundleContent();
        CalvitiaAnalyticsApi.getInstance().addSearchEvent("map_search", mSearchQueryText, result.getName(), bundle);
    }

    /**
     * A non-negative position replaces that stop. A negative value appends "my location" as a new
     * stop.
     */
    public void onMyLocationSelected(int position) {
        // For example, position 0 replaces the start stop with "my location", and -1 appends it as
        // a new last stop.
        if (position >= 0) {
            getItineraryManager().set(position, ItineraryStop.createFromMyLocation(getApplication().getResources()));
        } else {
            getItineraryManager().add(ItineraryStop.createFromMyLocation(getApplication().getResources()));
        }
        showItinerary();
    }

    /**
     * Delegates to the search repository with the time-estimate mode; any result arrives there,
     * not here.
     */
    public void getEstimation(SearchResult searchResult){
        getSearchRepository().getEstimation(SearchRepository.TIME_ESTIMATE,searchResult);
    }

    /**
     * Searches the selected property's search entities first, then the cached data of each of its
     * buildings in list order. The first match goes through onSearchResultSelected. Synchronized
     * on this view model, so concurrent calls run one at a time.
     */
    @Deprecated
    public synchronized void selectSearchEntityById(String searchEntityId) {

        PropertyData propertyData = mapApi.getSelectedLocation().getPropertyData();
        if (propertyData != null) {
            Map<String, SearchEntity> propertySearchMap = propertyData.getPropertySearchEntities().getSearchEntityMap();

            if (propertySearchMap.containsKey(searchEntityId)) {
                onSearchResultSelected(new SearchResult(coreApi, propertySearchMap.get(searchEntityId)));
                return;
            }

            // may throw if the service is not initialized yet
            try {
                // If the core service is not initialized, the exception below is swallowed and no
                // building is searched.
                List<BuildingInfo> buildings = CorePositioningDto.getAllBuildingsByProperty(
                        ((CalvitiaCoreApi) coreApi).getMetadataRepository(), propertyData.getPropertyInfo());

                if (buildings.size() > 0) {
                    for (BuildingInfo building : buildings) {

                        // Buildings without cached data are skipped, not loaded.
                        BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(building.getBuildingId());
                        if (buildingData != null) {
                            // check if search entity id is in building
                            Map<String, SearchEntity> buildingSearchMap = buildingData
                                    .getBuildingSearchEntities().getSearchEntityMap();
                            if (buildingSearchMap.containsKey(searchEntityId)) {
                                SearchEntity searchEntity = buildingSearchMap.get(searchEntityId);
                                onSearchResultSelected(new SearchResult(coreApi, searchEntity));
                                return;
                            }
                        }
                    }
                }
            } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException ex) {
                // can be ignored
            }
        }
    }

    /**
     * Selects the first non-null entity in the cached property data whose building id and property
     * id both match. Nothing happens if the property is not cached or no entity matches.
     * Synchronized on this view model.
     */
    public synchronized void selectBuilding(int propertyId, int buildingId) {

        Logger.vToUser("selectBuilding: propertyId [%d] buildingId [%d]", propertyId, buildingId);

        PropertyData propertyData = coreApi.propertyManager().getCached(propertyId);
        if (propertyData == null) {
            Logger.vToUser("selectBuilding: no property data for propertyId [%d]", propertyId);
            return;
        }

        Entity buildingEntity = propertyData.getPropertyEntities().values()
                .stream()
                .filter(Objects::nonNull)
                .peek(e -> Logger.vToUser("entity buildingId [%d]", buildingId))
                .filter(e -> e.getBuildingId() == buildingId && e.getPropertyId() == propertyId)
                .findFirst().orElse(null);

        if (buildingEntity == null) {
            return;
        }

        mapApi.selectEntity(buildingEntity);
    }

    /**
     * A null entity centers the property instead. Camera following is turned off in both cases, so
     * the camera stays where the selection put it.
     */
    public void selectEntity(Entity entity) {
        if (entity != null) {
            mapApi.selectEntity(entity);
        } else {
            mapApi.centerPropertyInMap();
        }
        mapApi.setCameraFollowUser(false);
    }

    /**
     * Resolves the zone asynchronously. If no entity is found, it falls back to selecting the
     * building when the zone has a building id above zero, otherwise to centering the property.
     * Camera following is turned off afterwards in every branch.
     */
    public void selectEntity(EntityZone entityZone) {
        Logger.vToUser("selectEntity: entityZone [%s]", StringsHelper.asString(entityZone));
        coreApi.propertyManager().getEntity(entityZone, entity -> {
            if (entity != null) {
                mapApi.selectEntity(entity);
            } else if (entityZone.getBuildingId() > 0) {
                selectBuilding(entityZone.getPropertyId(), entityZone.getBuildingId());
            } else {
                mapApi.centerPropertyInMap();
            }
            mapApi.setCameraFollowUser(false);
        });
    }

    private final MutableLiveData<ConsumableEvents.Event<MapOverlayItem>> showMapOverlayItemDetailLiveData = new MutableLiveData<>();

    public LiveData<ConsumableEvents.Event<MapOverlayItem>> getShowMapOverlayItemDetailLiveData() {
        return showMapOverlayItemDetailLiveData;
    }

    /**
     * Wraps the item in a new event on each call.
     */
    public void selectMapOverlayItemDetail(MapOverlayItem item) {
        showMapOverlayItemDetailLiveData.postValue(new ConsumableEvents.Event<>(item));
    }

    public LiveData<ConsumableEvents.EmptyEvent> getShowTagsLiveData() {
        return showTagsLiveData;
    }

    public void showMyTags() {
        showTagsLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    /**
     * Signals that custom tags changed. The create, update and delete custom-tag methods below
     * post it after a successful database change.
     */
    public void postCustomTagEvent() {
        customTagEventUpdate.postValue(new ConsumableEvents.EmptyEvent());
    }

    public void showCreateTag() {
        showCreateTagLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    public LiveData<ConsumableEvents.EmptyEvent> getShowCreateTagLiveData() {
        return showCreateTagLiveData;
    }

    public LiveData<ConsumableEvents.EmptyEvent> getCustomTagEvent() {
        return customTagEventUpdate;
    }

    public LiveData<Boolean> getCustomTagDisplay() {
        return customTagDisplay;
    }

    /**
     * Records the tag as selected before posting the edit event, so getSelectedTag returns it
     * while the editor is open.
     */
    public void showEditTag(Tag tag) {
        selectedTag = tag;
        showEditTagLiveData.postValue(new ConsumableEvents.Event<>(tag));
    }

    public LiveData<ConsumableEvents.Event<Tag>> getShowEditTagLiveData() {
        return showEditTagLiveData;
    }

    /**
     * LiveData notify when multiple locations are available for a selected the search result
     */
    public LiveData<SearchResult> getMultiLocationLiveData() {
        return multiLocationLiveData;
    }

    /**
     * Posting null clears the multi-location request once it has been handled.
     */
    public void resetMultiLocationLiveData() {
        multiLocationLiveData.postValue(null);
    }

    /**
     * Returns the mutable instance, so callers can post zone values directly.
     */
    public MutableLiveData<Zone> getZoneLiveData(){
        return zoneLiveData;
    }

    public String getmSearchQueryText() {
        return mSearchQueryText;
    }

    /**
     * Returns whether a selection was requested: true for a non-null entity, false for null.
     */
    public boolean updateMapStatusEntityNearest(Entity e) {

        Logger.iToUser("updateMapStatusEntityNearest");

        if (e != null) {
            mapApi.selectEntity(e);
            return true;
        }

        return false;
    }

    public void updateMapStatusEntitySpecific(Entity e){
        if (e != null) {
            mapApi.selectEntity(e);
        }
    }

    public SingleLiveEvent<Boolean> getNavigateToEntityDetails() {
        return navigateToEntityDetails;
    }

    /**
     * Once the insert succeeds, the list is reloaded and the tags screen is shown. On failure
     * nothing is posted.
     */
    public void createTag(Tag tag) {
        // The repository reports success as a boolean. After success, fetchTags reloads every
        // stored tag, not only the current property's.
        tagsRepository.createTag(tag, success -> {
            if (success) {
                tagsRepository.fetchTags(list -> {
                    tagsLivedata.postValue(list);
                    showTagsLiveData.postValue(new ConsumableEvents.EmptyEvent());
                });
            }
        });
    }

    /**
     * A non-null id from upsert means the write succeeded. The list is then reloaded from every
     * stored tag and the tags screen event is posted; on a null id nothing is posted.
     */
    public void updateTag(Tag tag) {
        tagsRepository.upsert(tag, id -> {
            if (id != null) {
                tagsRepository.fetchTags(list -> {
                    tagsLivedata.postValue(list);
                    showTagsLiveData.postValue(new ConsumableEvents.EmptyEvent());
                });
            }
        });
    }

    /**************************
     ** CUSTOM TAG
     ***************************/

    /**
     * Create CustomTag objects in DB.
     *
     * @param info name and icon of the tag
     * @param zone location of the tag
     * @param callback receives the created tag, or null on failure
     */
    public void createCustomTag(TagInfo info, MercatorZone zone, Consumer<Tag> callback) {
        // a missing zone or tag info yields no tag
        if (zone == null) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        if (info == null) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        // The property id comes from the map's selected property, not from the zone; building,
        // floor and x/y/z come from the zone.
        Tag tag = new Tag("default", info.getTagName(), mapApi.getSelectedPropertyId(), zone.getBuildingId(), zone.getFloorId(), zone.getX(), zone.getY(), zone.getZ());
        tag.setTagIconId(info.getTagIconId());
        tag.setTagIconSize(info.getTagIconSize());
        tagsRepository.createCustomTag(tag, id -> {
            // The repository reports failure as -1. On success the new id is stored on the tag,
            // and observers are notified before the callback runs.
            if (id != -1) {
                tag.setId(id);
                postCustomTagEvent();
                if (callback != null) {
                    callback.accept(tag);
                }
            } else {
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }

    /**
     * An empty or null name fails at once with a null callback. Otherwise the stored tag is loaded
     * by id and only its title and icon id are changed. If no tag has that id, the callback is not
     * called.
     */
    public void updateCustomTag(TagInfo info, Consumer<Tag> callback) {
        if (TextUtils.isEmpty(info.getTagName())) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }

        tagsRepository.fetchTagById(info.getTagId(), tag -> {
            if (tag != null) {

                tag.setTitle(info.getTagName());
                tag.setTagIconId(info.getTagIconId());

                tagsRepository.upsert(tag, id -> {
                    // On success the callback runs before the change event, the reverse of
                    // createCustomTag's order.
                    if (id != null) {
                        if (callback != null) {
                            callback.accept(tag);
                        }
                        postCustomTagEvent();
                    } else {
                        if (callback != null) {
                            callback.accept(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the tag first so the callback can receive the deleted tag. A missing id or a failed
     * removal gives null.
     */
    public void deleteCustomTag(int id, Consumer<Tag> callback) {
        tagsRepository.fetchTagById(id, tag -> {
            if (tag == null) {
                if (callback != null) {
                    callback.accept(null);
                }
                return;
            }

            tagsRepository.removeTag(tag, resp -> {
                if (resp) {
                    if (callback != null) {
                        callback.accept(tag);
                    }
                    postCustomTagEvent();
                } else {
                    if (callback != null) {
                        callback.accept(null);
                    }
                }
            });
        });
    }

    /**
     * The callback runs only when removal reports success, and then always with true. On failure
     * neither the callback nor the change event fires.
     */
    public void deleteCustomTags(ArrayList<Integer> ids, Consumer<Boolean> callback) {
        tagsRepository.removeTags(ids, resp -> {
            if (resp) {
                postCustomTagEvent();
                if (callback != null) {
                    callback.accept(resp);
                }
            }

        });
    }
    /**
     * A null callback is allowed; the fetch still runs.
     */
    public void requestAllCustomsTags(Consumer<List<Tag>> callback){
        tagsRepository.fetchTags(list->{
            if(callback!=null){
                callback.accept(list);
            }
        });
    }

    public void showAllCustomTagsOnMap(boolean displayState) {
        customTagDisplay.postValue(displayState);
    }

    public LiveData<Boolean> getShowTagOptionLiveData() {
        return showTagOptionLiveData;
    }

    /**
     * Saves the preference. The preference listener set in the constructor then updates
     * showTagOptionLiveData.
     */
    public void updateMapTagSetting(boolean showAllTags) {
        if (mapSettingsPrefUtils != null) {
            mapSettingsPrefUtils.saveTagDisplaySetting(showAllTags);
        }
    }

    public void showTagDetail(Tag tag) {
        selectedTag = tag;
        showTagDetailLiveData.postValue(new ConsumableEvents.Event<>(tag));
    }

    /**
     * The fetched tag becomes selectedTag and is posted even when the lookup finds nothing and
     * returns null.
     */
    public void showTagDetail(int id) {
        tagsRepository.fetchTagById(id, tag -> {
            this.selectedTag = tag;
            showTagDetailLiveData.postValue(new ConsumableEvents.Event<>(tag));
        });
    }

    public MutableLiveData<ConsumableEvents.Event<Tag>> getShowTagDetailLiveData() {
        return showTagDetailLiveData;
    }

    public LiveData<List<Tag>> getTagsListLiveData() {
        return tagsLivedata;
    }

    /**
     * Removes the tag from the itinerary first, then starts the database removal with no callback.
     * The tags screen event is posted without waiting for that removal to finish.
     */
    public void deleteTag(Tag tag) {
        // Delete from iti if exists
        deleteTagFromItineraryList(tag);

        // Delete from DB
        tagsRepository.removeTag(tag, null);

        showTagsLiveData.postValue(new ConsumableEvents.EmptyEvent());
    }

    /**
     * Scans the itinerary's current LiveData value and removes only the first stop whose tag id
     * matches. A null itinerary is left alone.
     */
    private void deleteTagFromItineraryList(Tag tag) {

        ItineraryManager manager = getItineraryManager();

        List<ItineraryStop> itinerary = manager.getItineraryStopsLiveData().getValue();

         if(itinerary != null) {
             for (int i = 0; i < itinerary.size(); ++i) {
                 ItineraryStop stop = itinerary.get(i);
                 if (stop.getTag() != null && stop.getTag().getId() == tag.getId()) {
                     manager.removeIdx(i);
                     return;
                 }
             }
         }
     }

    public LiveData<Boolean> getTagsMapPinsVisibilityLiveData() {
        return tagsMapPinsVisibilityLiveData;
    }

    public void setTagsMapPinsVisibilityLiveData(Boolean tagsEnabled) {
        tagsMapPinsVisibilityLiveData.postValue(tagsEnabled);
    }

    private final MutableLiveData<Boolean> tagsMapPinsVisibilityLiveData = new MutableLiveData<>();


    /**
     * Package-private so other classes in this package can post to it.
     */
    MutableLiveData<ConsumableEvents.EmptyEvent> showRoutingStepsLiveData = new MutableLiveData<>();

    /**************************
     ** Search
     ***************************/

    MutableLiveData<Boolean> showTagsMapPinsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<String>> alertsIdsList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isAlertAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isCustomUIInject = new MutableLiveData<>(false);

    public MutableLiveData<List<String>> getAlertsIdsList() {
        return alertsIdsList;
    }

    public MutableLiveData<Boolean> hasAlertAvailable() {
        return isAlertAvailable;
    }

    /**
     * Converts deep-link destinations into searchables. For an "entity" destination, each search
     * entity of the property is added when one of its zones matches both the destination's entity
     * id and building id; the break stops after the first matching zone, so each entity is added
     * at most once per destination.
     */
    public static List<ISearchable> extractRoutingParams(CoreApi coreApi, int propertyId, List<DeeplinkData.Destination> destinations){

        List<ISearchable> tmpExtractedParams = new ArrayList<>();

        for(DeeplinkData.Destination d : destinations){
            if("entity".equals(d.getType())){
                coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, searchEntities -> {
                    for (SearchEntity se : searchEntities) {
                        for (EntityZone ez : se.getEntityZones()) {
                            if (ez.getEntityId() == d.entityId && ez.getBuildingId() == d.buildingId) {
                                tmpExtractedParams.add(se);
                                break;
                            }
                        }
                    }
                });
            }else if("tag".equals(d.getType())){
                try {
                    // Latitude and longitude are parsed from strings and converted to map
                    // coordinates. Any exception, such as a non-numeric value, is caught and skips
                    // that destination.
                    Mercator mercator = MapCalc.toMercator(Double.parseDouble(d.lat), Double.parseDouble(d.lon));
                    MercatorZone mz = new MercatorZone(d.propertyId, d.buildingId, d.floorId, mercator.getX(), mercator.getY(), mercator.getZ());
                    tmpExtractedParams.add(new Tag("default", "tag", mz));
                } catch (Exception e) {
                }
            }
        }

        Logger.vToUser("extractRoutingParams: size [%d]", tmpExtractedParams.size());

        return tmpExtractedParams;
    }

    public LiveData<ConsumableEvents.Event<Entity>> getShowSelectedEntityDetailLiveData() {
        return showSelectedEntityDetailLiveData;
    }

    public LiveData<Tag> getShowSelectedTagLiveData(){
        return  showSelectedTagLiveData;
    }

    /**************************
     ** Recent Search items
     ***************************/
    private MutableLiveData<List<SearchResultItem>> recentSearchItemsLiveData = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<SearchResultItem>> getRecentSearchItemsLiveData() {
        return recentSearchItemsLiveData;
    }

    /**
     * Posts the list as given; this class keeps no copy of it.
     */
    public void setRecentSearchItemsLiveData(List<SearchResultItem> items) {
        recentSearchItemsLiveData.postValue(items);
    }
}
