package com.calvitia.map;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.map.listeners.MapTopNotificationBarHeightListener;
import com.calvitia.map.map_overlay.datasource.MapOverlayRepository;
import com.calvitia.map.models.MapInitializationDetails;
import com.calvitia.map.models.CalvitiaMapManager;
import com.calvitia.map.models.events.MapClickEvent;
import com.calvitia.map.models.events.MapEvent;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.LayerManager;
import com.calvitia.map.models.plotting.SmallIcon;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;

import java.util.List;

/**
 * Main entry point to the map: set-up, property and building selection, camera, routing and
 * navigation, entity highlights and overlays.
 */
public interface MapApi {

    /**
     * Initializes the map API.
     *
     * @param mapConfiguration the map configuration details
     * @param initCallback     the map init callback
     */
    void initializeCalvitiaMapApi(MapInitializationDetails mapConfiguration,
                                 MapInitCallback initCallback);

    /**
     * Getter implemented to retrieve the underlying CoreApi component
     *
     * @return the CoreApi object.
     */
    CoreApi getCoreApi();

    /**
     * Method used to check if the api implementation has been setup or not.
     *
     * @return true if implementation has been setup and nothing need to be initialized
     * otherwise false.
     */
    boolean hasSetup();

    /**
     * Returns the map manager.
     *
     * @return the CalvitiaMapManager object.
     */
    CalvitiaMapManager getCalvitiaMapManager();

    /**
     * Getter implemented to retrieve the LayerManager class used in this implementation.
     *
     * @return the LayerManager object.
     */
    LayerManager getLayerManager();

    /**
     * Gives access to the repository that holds map overlay data.
     */
    MapOverlayRepository mapOverLayRepository();

    /**
     * Receives map update events coming from positioning.
     */
    void onUpdateMapEvent(UpdateMapEvent updateMapEvent);

    /**
     * Lifecycle hooks; call these from the host's matching lifecycle methods so the map can
     * resume, pause and release its work.
     */
    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Method used to set up the language code to be used for all future map operation.
     *
     * @param languageCode the language code to be used.
     */
    void setLanguageCode(String languageCode);

    /**
     * Method called to indicate whether the selection
     * of entities is enabled or not.
     *
     * @return boolean indicating whether entity selection is enabled or not.
     */
    boolean isEnableEntitySelection();

    /**
     * Set whether the selection of entities
     * is enabled or not.
     *
     * @param enableEntitySelection boolean to set whether selection of entities is enabled or not.
     */
    void enableEntitySelection(boolean enableEntitySelection);

    /**
     * Method called to select an Entity
     *
     * @param entity the entity to be selected.
     */
    void selectEntity(Entity entity);

    /**
     * Method called to deselect an entity
     */
    void deselectEntity();

    /**
     * Returns the currently selected entity.
     *
     * @return the currently selected entity.
     */
    Entity getSelectedEntity();

    /**
     * Method called to get the selected location
     *
     * @return the selected location.
     */
    SelectedLocation getSelectedLocation();

    /**
     * Method called to select a location on the map.
     *
     * @param location the location to select.
     */
    void selectMapPositionLocation(IMercatorZone location);

    /**
     * Method used to start download of the specified property
     *
     * @param context    the context.
     * @param propertyId the property ID.
     * @param listener   the download listener.
     */
    void startPropertyDownload(Context context, int propertyId, PropertyDownloadManager.Listener listener);

    /**
     * Method used to select the specified property and draw it if needed.
     *
     * @param propertyId   the property ID.
     * @param listener     the listener to fire when caching or plotting is complete.
     */
    void selectPropertyAndDrawIfNeeded(int propertyId, SelectPropertyListener listener);

    /**
     * Method used to remove the property from map
     *
     * @param propertyId   the property ID.
     */
    void removePropertyFromMap(int propertyId);

    /**
     * Sets the specified building as the selected building.
     *
     * @param buildingId the building to be set as the selected building.
     */
    void setSelectedBuilding(int buildingId);

    /**
     * Sets the specified building as the selected building.
     *
     * @param buildingId   the building to be set as the selected building.
     * @param dataListener the selection listener.
     */
    void setSelectedBuilding(int buildingId, MapDataSelection.Listener dataListener);

    /**
     * Returns the view attached to the map under the specified id.
     *
     * @param viewId the id of the view.
     * @return the view.
     */
    View getViewOnMap(String viewId);

    /**
     * Returns the current Zoom
     *
     * @return float representing the Zoom level.
     */
    float getZoom();

    /**
     * Returns the current map style
     *
     * @return integer representing the map style.
     */
    int getMapStyle();

    /**
     * Returns the current map Perspective
     *
     * @return integer representing the map perspective
     */
    int getMapPerspective();

    /**
     * Apply's the specified map style to map.
     *
     * @param mapStyle the map style to be applied.
     * @param context  the context.
     */
    void applyMapStyle(int mapStyle, Context context);

    /**
     * Apply's the specified map perspective to map.
     *
     * @param mapPerspective the map perspective to be applied.
     */
    void applyMapPerspective(int mapPerspective);

    /**
     * Rotate the map to align North to north.
     */
    void rotateToAlignNorth();

    /**
     * Method used to check if the map camera position is following the user position
     * or not.
     *
     * @return true if the map camera position is following the user position
     * otherwise false.
     */
    boolean isCameraFollowUser();

    /**
     * Method used to enable/disable map following user position
     *
     * @param followingUser true to make camera follow map, false to disable.
     */
    void setCameraFollowUser(boolean followingUser);

    /**
     * This method will remove the active user position marker from the map.
     */
    void hideUserPositionMarkerOnMap();

    /**
     * Method used to centre the map camera on the property.
     */
    void centerPropertyInMap();

    /**
     * Method used to request routing from the specified request object.
     *
     * @param routeRequest the route request.
     * @param callback     the request callback.
     */
    void requestRouting(RouteRequest routeRequest, RoutingRequestCallback callback);

    /**
     * Method used to switch the current active route on map to the specified route.
     *
     * @param route the route to be switched to.
     */
    void switchRoute(Route route);

    /**
     * Method used to start the navigation based on the specified route
     *
     * @param route            the route to navigate.
     * @param navigationStatus the callback tracking the status of the running navigation.
     */
    void startNavigation(Route route, RoutingStatusCallback navigationStatus);

    /**
     * Method used to stop navigation.
     */
    void stopNavigation();

    /**
     * Switch the active navigation shown on the map to the specified navigation segment.
     *
     * @param routeSegment the navigation segment to switch to.
     */
    void switchRouteSegment(RouteSegment routeSegment);

    /**
     * Get's the current navigation instruction.
     *
     * @return return the RouteNode.
     */
    RouteNode getCurNavigationInstruction();

    /**
     * Clears all routes on the map for the property with the specified property id.
     *
     * @param propertyId the id of the property whose route's need to be cleared.
     */
    void clearPropertyRoutes(int propertyId);

    /**
     * Clears all registered routes from the map.
     */
    void clearAllRoutes();

    /**
     * Remove all routes for the specified building id.
     *
     * @param buildingId the building id whose routes have to be removed
     */
    void clearBuildingRoutes(int buildingId);

    /**
     * Switch the active floor of the specified building.
     *
     * @param compoundBuildingId the building whose floor is switched.
     * @param floorId            the floor to switch to.
     */
    void switchFloor(int compoundBuildingId, int floorId);

    /**
     * Refreshes the map.
     */
    void refreshMap();

    /**
     * Return the id of the currently selected property.
     *
     * @return the selected property id.
     */
    Integer getSelectedPropertyId();

    /**
     * Returns the layers of the currently selected building.
     *
     * @return the BuildingLayers of the selected building.
     */
    BuildingLayers getSelectedBuildingLayers();

    /**
     * Returns the bounds of the current focused zone of the map
     *
     * @return MercatorZone object representing the bounds.
     */
    MercatorZone getMapFocusZone();

    /**
     * Method used to return map click events.
     *
     * @return the LiveData of MapClickEvent.
     */
    LiveData<MapClickEvent> getMapClickEvent();

    /**
     * Method used to return different map events.
     *
     * @return the LiveData of MapEvent.
     */
    LiveData<MapEvent> getMapEvents();

    /**
     * Adds a listener for the height of the top notification bar.
     *
     * @return true if the listener has be successfully added, otherwise false.
     */
    boolean addTopNotificationBarHeightListener(MapTopNotificationBarHeightListener listener);

    /**
     * Removes a listener for the height of the top notification bar.
     *
     * @return true if the listener has successfully removed, otherwise false.
     */
    boolean removeTopNotificationBarHeightListener(MapTopNotificationBarHeightListener listener);

    /**
     * Method to return the height of the top notification margin.
     *
     * @return the height of top notification bar.
     */
    int getTopNotificationBarHeight();

    /**
     * Gets the underlying BuildingLayers object for the specified building.
     *
     * @param buildingId the building id.
     * @return the BuildingLayers.
     */
    BuildingLayers getBuildingLayers(int buildingId);

    /**
     * Method used to add view to the map.
     *
     * @param coordinates the position of the view.
     * @param view        the view to be added.
     * @return the view id of the attached view, use this to remove the view from
     * the map.
     */
    String addViewToMapFragment(String coordinates, View view);

    /**
     * Method used to remove the view from map.
     *
     * @param viewId the unique id returned when the view is added to the map.
     */
    void removeViewFromMap(String viewId);

    /**
     * Returns the names of the current selection as an array of strings.
     */
    String[] getSelectedLocationName();

    /**
     * Clears the building selection, the counterpart of setSelectedBuilding.
     */
    void deselectBuilding();

    /**
     * Registered listeners get property, building, floor and entity selection changes; pass the
     * same instance to remove it.
     */
    void addMapSelectionChangeListener(MapSelectionChangeListener listener);

    void removeMapSelectionChangeListener(MapSelectionChangeListener listener);

    /**
     * The colour is an HTML colour string, and entities highlighted in one colour can be removed
     * together with removeEntityHighlightsByColor.
     */
    void highlightEntity(Entity entity, String htmlColorValue);

    void highlightEntities(List<Entity> entity, String htmlColorValue);

    void removeEntityHighlight(Entity entity);

    void removeEntityHighlight(List<Entity> entity);

    /**
     * Clears highlights for one property only; other properties keep theirs.
     */
    void removeAllEntityHighlights(int propertyId);

    void removeEntityHighlightsByColor(int propertyId, String color);

    /**
     * Icons added here are removed by passing the same SmallIcon objects to removeIcons.
     */
    void addIcons(Context context, List<SmallIcon> icons);

    void removeIcons(List<SmallIcon> iconIds);

    /**
     * Reports initialisation progress: the core stage, messages along the way, then either failure
     * or success.
     */
    interface MapInitCallback {

        void onCoreInitiated();

        void onMessage(MessageType messageType, String message);

        void onFailure(SdkError sdkError);

        void onSuccess();
    }

    /**
     * Selecting a property reports twice, once when its data is cached and once when it is
     * plotted, each with its own success flag.
     */
    interface SelectPropertyListener {
        void onCached(boolean success, int propertyId);

        void onPlotted(boolean success, int propertyId);
    }

    /**
     * Fallback listener that ignores both results; the boxing calls have no effect, and onPlotted
     * only logs a verbose stack trace of the call.
     */
    class DefaultSelectPropertyListener implements SelectPropertyListener {

        @Override
        public void onCached(boolean success, int propertyId) {
            Boolean.valueOf(success);
            Integer.valueOf(propertyId);
        }

        @Override
        public void onPlotted(boolean success, int propertyId) {
            Boolean.valueOf(success);
            Integer.valueOf(propertyId);
            Logger.vStacktrace("onPlotted: Stack trace");
        }
    }

}
