package com.calvitia.positioning;

import android.content.Context;
import android.net.Uri;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.GeofenceCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.swig.AnalyticsBundleContent;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTrigger;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTriggers;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.IPoint;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.LatLng;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.beans.DeviceInfo;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.CategoriesResult;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PoiFilter;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.positioning.deeplink.DeeplinkProcessor;
import com.calvitia.positioning.interfaces.AppForegroundBackgroundListener;
import com.calvitia.positioning.interfaces.PropertyDataDownloadListener;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Entry point of the SDK; each accessor returns the manager for one area, and most calls on those
 * managers are only available once initialize has completed.
 */
public interface CoreApi {

    /**
     * Returns the manager for positions, bearing, visibility and nearby properties.
     */
    LocationManager locationManager();

    BuildingManager buildingManager();

    /**
     * Returns the manager for property download, caching, lookup and search.
     */
    PropertyManager propertyManager();

    SensorManager sensorManager();

    AnalyticsManager analyticsManager();

    /**
     * Returns the manager for route requests, distance and time estimates, and navigation.
     */
    RoutingManager routingManager();

    Utilities utilities();

    Config config();

    MarketingManager marketingManager();

    LicenceManager licenceManager();

    /**
     * Starts SDK initialization with the given details; the callback reports success, failure or
     * non-critical messages.
     */
    void initialize(CalvitiaCoreDetail calvitiaCoreDetail, CoreInitCallback coreInitCallback);

    /**
     * True once initialize has finished; callers should check this before using managers marked as
     * available only after initialization.
     */
    boolean isInitialized();

    /**
     * This gets called when the application has been destroyed.
     * Be sure to call this before you destroy the SDK
     */
    void onDestroy();

    /**
     * This must be called when the app goes to the foreground (resume)
     * Availability: This is available regardless when the SDK is initialized or not
     */
    void onResume();

    /**
     * This must be called when the app goes to the background (pause)
     * Availability: This is available regardless when the SDK is initialized or not
     */
    void onPause();

    /**
     * When true, background location scanning is restricted while the device is off premise.
     */
    void restrictOffPremiseBackgroundLocationScanning(boolean restrict);

    /**
     * Listen for app foreground/background actions
     *
     * @param listener
     */
    void setAppForegroundBackgroundListener(AppForegroundBackgroundListener listener);
    
    /**
      Use this method to indicate to the SDK that the intent contains a deep-link. The deep-link would
      then be parsed and processed. The processing depends on the action for the deep-link, for a URL
      the callback would return the url. For search the callback would return the search entity
       */
    boolean processDeeplink(Uri intent, DeeplinkProcessor.Callback callback);

    /**
     * Outcome callback for initialize; onSuccess or onFailure ends the attempt, while onMessage
     * only carries information.
     */
    interface CoreInitCallback {
        /**
         * Called when initialization has completed and the managers can be used.
         */
        void onSuccess();

        /**
         * Called when initialization fails; the error describes the cause.
         */
        void onFailure(SdkError error);

        /**
         * Show the non-critical message to user
         * Availability: When SDK is initialized only
         */
        void onMessage(MessageType type, String message);
    }

    /**
     * This is a basic interface for SDK
     */
    interface LocationManager {
        /**
         * Use this method to check the initialization state of the SDK
         * Availability: This is available regardless when the SDK is initialized or not
         */
        boolean hasInit();

        /**
         * Add position changes called listener<br>
         * The listener will be called when the position is filtered by the position algorithm<br>
         * Please do not block the SDK thread <br>
         * Availability: When SDK is initialized only
         */
        void addPositionChangeListener(PositionChangeListener listener);

        /**
         * Remove position change listener<br>
         * Availability: When SDK is initialized only
         */
        void removePositionChangeListener(PositionChangeListener listener);



        /**
         * Add bearing change listener,<br>
         * Listener will be called when bearing changes,<br>
         * Please don't block SDK thread <br>
         * Availability: When SDK is initialized only
         */
        void addBearingChangeListener(BearingChangeListener listener);

        /**
         * Remove bearing change listener<br>
         * Availability: When SDK is initialized only</>
         */
        void removeBearingChangeListener(BearingChangeListener listener);

        /**
         * Add position visibility change listener<br>
         * this listener will be called when the position become visible, or not visible <br>
         * The user position is not visible is when it is in range of geofences<br>
         * On the map the SDK gives the option to the application to hide the user
         * position when the user is entering a geo-fence<br>
         * The SDK will call this listener accordingly <br>
         * Availability: When SDK is initialized only
         * @param listener
         */
        void addPositionVisibilityChange(PositionVisibilityListener listener);

        /**
         * Remove the SDK's position visibility change listener<br>
         * Availability: When SDK is initialized only
         * @param listener
         */
        void removePositionVisibilityChange(PositionVisibilityListener listener);

        /**
         * Add SDK's position animation listener<br>
         * this listener will be called when the SDK moves the user to a new
         * position or gives it a new bearing. This functionality is running in
         * a background thread<br>
         * Availability: When SDK is initialized only
         */
        void addPositionAnimationListener(PositionAnimationListener listener);

        /**
         * Remove SDK's position animation listener<br>
         * Availability: When SDK is initialized only
         */
        void removePositionAnimationListener(PositionAnimationListener listener);

        /**
         * Retrieve the SDK's last bearing the bearing is real number that
         * represent the direction of the phone
         * Availability: When SDK is initialized only
         *
         * @return null if no valid bearing rendered yet
         */
        Float getLastKnownBearing();

        /**
         * Retrieve the last position of the user according to the SDK
         * User position is always represented in Mercator units<br>
         * Availability: When SDK is initialized only
         *
         * @return last user Position, IPoint will be null if there is no
         * position rendered yet
         * @see Position For Mercator units
         */
        Position getLastKnownPosition();

        /**
         * SDK gives an option to the application external to the SDK
         * to hide user position when it is inside geo-fence<br>
         * This method returns the last visibility state of the user<br>
         * Availability: When SDK is initialized only
         *
         * @return True if current last user position is visible , false
         * if the last user position is not visible
         */
        boolean getLastPositionVisibility();

        /**
         * Get current user zone, the zone that the user is located in
         *
         * @return current zone or null for illegal user zone if the position not initialized or
         * if the user is outside of building, and zone type in such case is NONE_ZONE
         */
        IZone getCurrentUserZone();

        /**
         * Listen to nearby properties changes
         *
         * @param listener
         */
        void addNearbyPropertyChangeListener(NearbyPropertiesChangedListener listener);

        /**
         * Remove nearby properties changes listener
         * @param listener
         */
        void removeNearbyPropertyChangeListener(NearbyPropertiesChangedListener listener);

        /**
         * Get all nearby properties ids
         * @return
         */
        Set<Integer> getNearbyProperties();

        /**
         * Get entities ( properties, products ) near by device current lcoation <be
         * The units are represented as Mercator, each unit is equal to 1 meter
         * @param onResponse consumer which is called with a List<EntityZoneDistance> object containing
         * nearby entities or an empty list if there are no nearby entities
         */
        void getNearByEntities(Consumer<List<EntityZoneDistance>> onResponse );

        /**
         * Get a location estimate from rough data. This Location will be very unstable and thus not
         * usable as a Blue Dot replacement. However, it will be good enough to choose among nearby
         * buildings to complete a search.
         *
         * @param context      The app's context
         * @param coreListener Client's core listener
         */
        void getQuickRoughEstimate(Context context, FusedGpsLocationManager.Listener coreListener);

        /**
         * Listener that is fired when position is changed
         * The units are represented as Mercator, each unit is equal to 1 meter
         */
        interface PositionChangeListener extends Consumer<Position> {
        }

        /**
         * Receives the new bearing each time it changes; as with position listeners, it should not
         * block the SDK thread.
         */
        interface BearingChangeListener extends Consumer<Float> {
        }

        /**
         * Receives true when the user position becomes visible and false when it is hidden, for
         * example inside a geofence.
         */
        interface PositionVisibilityListener extends Consumer<Boolean> {
        }

        /**
         * Receives each animated intermediate position; called on a background thread.
         */
        interface PositionAnimationListener extends Consumer<Position> {
        }

        /**
         * Reports changes to the nearby property id set as deltas, so a listener that keeps its
         * own copy must apply both added and removed ids.
         */
        interface NearbyPropertiesChangedListener {

            /**
             * Called when the passed in properties are added to the nearby properties set
             * @param propertyIds set of property ids are in nearby properties set
             */
            void onAdded(Set<Integer> propertyIds);

            /**
             * Called when the passed in properties have been removed from the nearby properties set
             * @param propertyIds set of property ids removed from the nearby properties set
             */
            void onRemoved(Set<Integer> propertyIds);
        }
    }

    /**
     * Gives access to building data per property, either as a cached copy or loaded asynchronously
     * through a consumer.
     */
    interface BuildingManager  {

        /**
         * Downloads the data of the building, caches it, and then passes it to the
         * consumer.
         */
        void downloadAndCache(int buildingId, Consumer<BuildingData> consumer);

        /**
         * Returns summary information about the building.
         */
        BuildingInfo getBuildingInfo(int buildingId);

        /**
         * Loads the building data asynchronously and hands it to the consumer.
         */
        void getBuildingData(int buildingId, Consumer<BuildingData> consumer);

        /**
         * Returns the building data already in the cache; it does not start a download.
         */
        BuildingData getCachedBuildingData( int buildingId);
    }

    /**
     * You can download the data you need using this manager<br>
     * The download process start asyncronsly<br>
     * You can use the SDK once data ready<br>
     * You should be using Wi-fi when you are downloading data<br>
     * For best performance you should never run more than one download a time
     */
    interface PropertyManager {
        /**
         * Check if property is downloaded or cached
         * @param propertyId
         * @return
         */
        DownloadStatus getDownloadStatus(int propertyId);

        /**
         * Start download and cache the property
         *
         * @param propertyId property to be downloaded and cached
         * @param listener
         */
        void startDownload(int propertyId, PropertyDownloadManager.Listener listener);

        /**
         * Stop downloading property
         *
         * @param propertyId property to be stopped downloading
         */
        void stopDownload(int propertyId);

        /**
         * Download property data into cache
         * @param propertyId
         * @param callback the callback method is called on background thread, to update UI you should call runOnUiThread()
         */
        void downloadAndCache(int propertyId, Consumer<PropertyData> callback);

        /**
         * Delete the cached property related data in both memory and storage
         *
         * @param propertyId id of property to delete
         */
        void delete(int propertyId);

        /**
         * Release the loaded data of a property from memory; the property the user is in stays
         *
         * @param propertyId id of property to unload
         */
        void unload(int propertyId);

        /**
         * Add/remove a listener told about each property unloaded
         */
        void addPropertyDataListener(CalvitiaCoreApi.PropertyDataListener listener);

        void removePropertyDataListener(CalvitiaCoreApi.PropertyDataListener listener);

        /**
         * Load property data asynchronously, into memory
         * Recommended: you can place that inside Executor or AsyncTask
         * @param propertyId
         * @return
         */
        void deserializePropertyDataAsync(int propertyId, PropertyDataDownloadListener listener);

        /**
         * Check if property data is cached
         * @param propertyId
         * @return property data when its cached, otherwise null
         */
        PropertyData getCached(int propertyId);

        /**
         * Check if properties data are cached
         * @return return set of cached property ids
         */
        Set<Integer> getCachedPropertyIds();

        /**
         * Check if properties data are cached
         * @return return the number of cached property data
         */
        int getNumCachedProperties();

        /**
         * Gets property categories
         * @param propertyId property id
         * @param categoriesRequestCallback
         */
        void getCategories(int propertyId, Consumer<CategoriesResult> categoriesRequestCallback);

        /**
         * Select a new property Id to be the selected property id, the previous
         * given search entity will be reset
         * @param propertyId
         */
        void setSelectedPropertyId(int propertyId);

        /**
         * Returns the selected property Id which is set by calling setSelectedPropertyId(int propertyId)
         * @return
         */
        int getSelectedProperty();

        /**
         *
         * @param propertyName
         * @param propertyId
         * @param consumer will provide a List<SearchEntity>
         */
        void findEntityByName(String propertyName, int propertyId, Consumer<List<SearchEntity>> consumer);

        /**
         * This method get you the search entity from search entity zone obtained by getSearchedEntitySynchronizedWithCurrentProperty or
         * searchPOISInCurrentProperty methods,
         * The new method will code the search entity on the first call then it will cache to be obtained later
         * The operation will require access to storage to deserialize the search entity on the first call
         * This method handles the property change as well by updating the entity id of the zone and deserializing the new entity
         * However the old entity will not be loaded into memory until a new search entity will be selected from the new property
         * For best performance, make sure to call this method in background thread when you want to read the entity in SearchEntityZone<br>
         * @param zone is the zone of the entity
         * @return the entity object representing the search entity zone or null if not found
         */
        void getEntity(EntityZone zone, Consumer<Entity> onSuccess);


        /**
         * Synchronous counterpart of getEntity(EntityZone, Consumer); it reads only what is
         * already cached.
         */
        Entity getCachedEntity(EntityZone zone);

        /**
         * Looks an entity up by its full key; all four ids together identify a single entity.
         */
        Entity getEntity(int propertyId, int buildingId, int floorId, int entityId);

        /**
         * Gets property info
         * @param propertyId
         * @return property info or null if property is not downloaded
         */
        PropertyInfo getInfo(int propertyId);

        /**
         * Same lookup as getInfo, but wrapped in an Optional instead of returning null.
         */
        Optional<PropertyInfo> getInfoOptional(int propertyId);

        /**
         * Gets property infos
         * @return list of property infos
         */
        List<PropertyInfo> getAll();

        /**
         * Property infos keyed by property id.
         */
        Map<Integer, PropertyInfo> getInfos();

        /**
         * Ids of every property known to the manager.
         */
        Set<Integer> getAllIds();
        /**
         * search for entity Synchronized and contains string match with the given search string
         * And belongs to the building Id and floor id,
         *
         * @param propertyId propertyId property Id in which the search will be performed
         * @param filter     the filter that will be used to filter the search results
         */
        void searchPoi(int propertyId, PoiFilter filter, Consumer<List<? extends ISearchable>> callback);

        /**
         * Delivers every search entity of the property through the consumer.
         */
        void getSearchEntityListByPropertyId( int propertyId, Consumer<List<SearchEntity>> consumer);


    }


    /**
     * Geofence operations scoped to one building id; each returns whether the native call
     * succeeded.
     */
    interface CoreGeofences {

        /**
         * This start tracking the geofences by providing the geofence trigger object
         */
        boolean addGeofence(int buildingId, CppGeofenceTrigger cppGeofenceTrigger);

        /**
         * Batch form of addGeofence for several triggers in the same building.
         */
        boolean addGeofences(int buildingId, CppGeofenceTriggers cppGeofenceTriggers);

        /**
         * Stops tracking one geofence, identified by its string id, within the building.
         */
        boolean removeGeofence(int buildingId, String geofenceId);

        /**
         * Clears all geofences registered for the building.
         */
        boolean removeAllGeofences(int buildingId);

        /**
         * Sets the callback that receives geofence trigger events.
         */
        boolean setGeofenceCallback(GeofenceCallback geofenceCallback);
    }

    /**
     * Registers and removes listeners for marketing events.
     */
    interface MarketingManager {
       /**
        * Adds a listener that will receive marketing events.
        */
       void addMarketingEventListener(MarketingEventCallback marketingEventCallback);

       /**
        * Removes a listener that was added earlier.
        */
       void removeMarketingEventListener(MarketingEventCallback marketingEventCallback);
    }


    /**
     * Alerts are added as strings and removed per property, either one at a time or all at once.
     */
    interface CoreAlerts {
        /**
         * Adds an alert; no property id is passed, unlike the remove calls.
         */
        void addAlert(String alert);
        /**
         * Removes one alert from the given property.
         */
        void removeAlert(int propertyId, String alert);
        /**
         * Removes every alert of the given property.
         */
        void removeAlerts(int propertyId);

        /**
         * Adds a listener that will receive alert events.
         */
        void addAlertEventListener(AlertEventCallback alertEventCallback);
        /**
         * Removes an alert event listener.
         */
        void removeAlertEventListener(AlertEventCallback alertEventCallback) ;
    }


    /**
     * Here you can set the interfaces for the sensor manager
     * they will be called regardless of the SDK initialization status
     */
    interface SensorManager {
        /**
         * This is here to be able to listen for obtaining the valid blue dot
         * @param validBlueDotCallback
         * @return true upon success
         */
        boolean addValidBlueDotStatusListener(ValidBlueDotCallback validBlueDotCallback);

        /**
         * This is here to be able to remove listener for obtaining the valid blue dot
         * @param validBlueDotCallback
         * @return true upon success
         */
        boolean removeValidBlueDotStatusListener(ValidBlueDotCallback validBlueDotCallback);

        /**
         * A getter for the current valid blue dot status
         */
        ValidBlueDotErrorType getValidBlueDotStatus();

        /**
         * Type of interface used to get magnetometer accuracy
         */
        interface MagnetometerAccuracyListener extends Consumer<Integer> {
        }

        /**
         * Adds a listener for Magnetometer accuracy
         * @param magnetometerAccuracyListener
         */
        void addMagnetometerAccuracyListener(MagnetometerAccuracyListener magnetometerAccuracyListener);

        /**
         * Removes the magnetometer accuracy listener
         * @param magnetometerAccuracyListener
         */
        void removeMagnetometerAccuracyListener(MagnetometerAccuracyListener magnetometerAccuracyListener);

        /**
         * This can be used only after successfully initializing the SDK in order to get callback
         * when anu of sensors is missing ( light / barometer ) on the device or any error occurred
         * while checking.
         *
         * @param callback Using this the client listens for missing sensors
         */
        void setMissingSensorsCallback(MissingSensorsCallback callback);

        /**
         * Type of interface used to get missing sensors list
         */
        interface MissingSensorsCallback extends Consumer<List<String>> {
        }
    }

    /**
     * If not explicitly set , the language is taken from the current running device locale
     */
    interface Config {
        /**
         * Returns the language code in use, which comes from the device locale unless it was set
         * explicitly.
         */
        String getLanguageCode();

        /**
         * Sets current device language code (as ISO3language code ), general practice will be just language code like
         * 'AR' for Arabic and 'EN' for English
         * @param languageCodeISO3
         */
        void setLanguageCode(String languageCodeISO3);

        /**
         * Get a device detailed infos as DeviceInfo object
         * @return DeviceInfo instance describing the device
         */
        DeviceInfo getDeviceInfo(Context context);
    }

    /**
     * Reports screen, search and marketing interactions to analytics, and controls location
     * reporting and the collection mode.
     */
    interface AnalyticsManager {

        /**
         * Places a marketing analytics event to the backend for reporting the interaction with marketing
         * effort. examples are - Banner ad displayed, banner ad clicked, popup ad displayed, etc
         * @param eventType one of the defined marketing event types
         * @param interactionType one of the defined marketing interaction types
         */
        void addMarketingAnalyticsEvent(String advertisementUuid, MarketingEventType eventType,
                MarketingInteractionType interactionType);

        /**
         * Update the current screen visibility in the analytics backend, this will be used by the analytics to prepare
         * statistics about page visibility
         * @param screenName the name of the screen currently visible in the application screen
         * @param dataBundle Bundle containing more data about screen.
         * Example would be the waypoint or search entity visited, category of search entity currently visible, city , city district
         */
        void updateScreen(String screenName, AnalyticsBundleContent dataBundle);

        /**
         * Update the current screen visibility in the analytics backend, this will be used by the analytics to prepare
         * statistics about page visibility
         * @param screenName the name of the screen currently visible in the application screen
         */
        void updateScreen(String screenName);

        /**
         * Add a search analytics event when the user interacts with the search text bar
         * @param selectorId The id of the controls that initiated the search request
         * @param searchValue the value used to search in the input box the user selected a query result from
         * @param queryResultValue the actual result selected from the search data Example, the search
         * can contains all Starbucks coffee in property 1, and the result can be the a Starbucks
         * Coffee location somewhere in the property
         */
        void addSearchEvent(String selectorId, String searchValue, String queryResultValue, AnalyticsBundleContent dataBundle);

    /**
     * Enable or disable sending location to analytics server<br>
     *
     * @param enabled true to enable sending reporting the user location, false to disable
     */
        void enableLocationReporting(boolean enabled);

      /**
       * Set the collection modes that will choose which analytics will be collected and sent
       * @param mode the analytics collection mode
       */
    void setAnalyticsCollectionMode(int mode);
}

    /**
     * Route calculation, distance and time estimates, and navigation control.
     */
    interface RoutingManager {
        /**
         * Starts a routing request from one of the set waypoints
         * @param request Routing request
         * @param callback Success result callback
         *                 Failure result callback
         */
        void requestRouting(RouteRequest request, RoutingRequestCallback callback);

        /**
         * Gets Distance and Time estimates between two waypoints.
         * Same as requestRouting which, however, returns minimum necessary data, for efficiency.
         * @param from A waypoint to set the start of the expected route
         * @param to A waypoint to set the end of the expected route
         * @param options minimum required estimate options
         * @param onResponse callback which is called on completed. The results will be passed to
         *                   the callback as a DistanceTime instance or null in case of failure
         */
        void getDistanceTimeEstimate(IMercatorZone from, IMercatorZone to, RouteOptions options,
                Consumer<DistanceTime> onResponse);

        /**
         * Gets Distance and Time estimates between a waypoint and user's Location.
         * Same as requestRouting which, however, returns minimum necessary data, for efficiency.
         * @param to A waypoint to set the end of the expected route
         * @param options minimum required estimate options
         * @param onResponse callback which is called on completed. The results will be passed to
         *                   the callback as a DistanceTime instance or null in case of failure
         */
        void getDistanceTimeEstimate(IMercatorZone to, RouteOptions options,
                                     Consumer<DistanceTime> onResponse);

        /**
         * Estimate from the user's location to a search entity, with the same callback rules as
         * the IMercatorZone overload.
         */
        void getDistanceTimeEstimate( SearchEntity to, RouteOptions options,
                                     Consumer<DistanceTime> onResponse);

        /**
         * Start navigation using the passed route
         * @param route Route to navigate
         * @param routingStatusListener listen to navigation completion
         */
        void startNavigation(Route route, RoutingStatusCallback routingStatusListener);

        /**
         * Stop navigation in progress
         */
        void stopNavigation();
    }

    /**
     * Reports licence state for the SDK.
     */
    interface LicenceManager {
        /**
         * Returns the current licence status.
         */
        LicenceStatus getLicenceStatus();

        /**
         * Converts a licence status into its string code.
         */
        String getLicenceStatusCode(LicenceStatus status);

        /**
         * Returns the licence id.
         */
        String getLicenceId();
    }

    /**
     * Geometry and search helpers; positions are in Mercator units.
     */
    interface Utilities {
         /**
          * Sort poi list by the predicate @{@link ISearchable searchable#getName()}.toLowercase().contains( predicate.toLowercase() )
          * @param bestEstimate
          * @param poiList
          * @return
          */
         List<? extends ISearchable> filterAndSortSearchables(String bestEstimate, List<? extends ISearchable> poiList);

         /**
          * True when the point lies inside the polygon.
          */
         boolean isPointInPolygon(IPoint pointsList, MercatorVector polygon);
         /**
          * True when the point falls within the boundary of the given floor.
          */
         boolean isPointWithinFloorBoundary(IPoint point, int floor);
         /**
          * Distance from the point to the polygon, in Mercator units.
          */
         double getDistFromPointToPolygon(IPoint point, MercatorVector polygon);
         /**
          * Distance between two Mercator points.
          */
         double getDistance(IMercator p1, IMercator p2);
         /**
          * Distance between two latitude and longitude positions.
          */
         double getDistance(LatLng latLng1, LatLng latLng2);
         /**
          * Returns the zone, meaning the property and building, that contains the point.
          */
         IZone findPropertyAndBuilding(IPoint point);
         /**
          * Returns the current timestamp in milliseconds, as a double.
          */
         double getTimestampMs();
    }
}
