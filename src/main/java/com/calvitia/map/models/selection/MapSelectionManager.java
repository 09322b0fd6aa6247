/*
 * Coordinates which property and building the map shows as selected, keeping a SelectedLocation in
 * step with the core property manager and the map. Explicit calls (setSelectedBuildingId,
 * setSelectedPropertyId, selectAndCacheProperty) first make sure the building or property data is
 * cached, then funnel into applySelection, which notifies listeners, records the new ids and has
 * the map draw the building. Nearby-property events from the location manager run on a private
 * background handler. There, properties that come into range are auto-selected while the user is
 * outside any property, with retries. Properties that leave range are taken off the map after a
 * delay, unless they come back first.
 */
package com.calvitia.map.models.selection;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.utils.MapPackageDownloader;
import com.calvitia.map.views.MapPanType;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.cppObjects.local_interfaces.OnNearbyLocationChangeListener;
import com.calvitia.positioning.interfaces.PropertyDataDownloadListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Receives nearby-property add and remove events from the location manager, and turns them into
 * delayed selection and removal tasks.
 */
public class MapSelectionManager implements OnNearbyLocationChangeListener {

    /** Used to handle events on building changes. */
    public interface SelectedLocationChangeListener {
        /** Called when map selects or deselects a building going from one building to another.
         *
         * @param propertyId id of the parent property of the buildings
         * @param newBuildingId buildingId that becomes selected by the map
         * @param previousBuildingId buildingId that lost selection on the map
         */
        void onBuildingSelectionChange(int propertyId, int newBuildingId, int previousBuildingId);

        /** Called when map selects or deselects a property going from one property to another.
         *
         * @param newPropertyId propertyId that gets selected on the map
         * @param previousPropertyId propertyId that gets deselected on the map
         */
        void onPropertySelectionChange(int newPropertyId, int previousPropertyId);
    }

    /**
     * Holds the ids this manager treats as current; applySelection reads it for the previous ids
     * before overwriting them.
     */
    private SelectedLocation selectedLocation;
    private SelectedLocationChangeListener selectedLocationChangeListener;

    /**
     * Pending delayed removal runnables keyed by property id; kept so that a property reappearing
     * nearby can cancel its removal with handler.removeCallbacks.
     */
    private SparseArray<Runnable> removalTasks = new SparseArray<>();
    /**
     * Pending selection runnables keyed by property id, kept so that a failed cache attempt can
     * re-post the same runnable and a property leaving range can cancel it.
     */
    private SparseArray<Runnable> selectionTasks = new SparseArray<>();
    /**
     * Property ids currently considered nearby. setSelectedPropertyId leaves these on the map when
     * deselecting, and handleNearbyPropertiesAdded uses the set so that each property is
     * auto-selected only once while it stays nearby.
     */
    private Set<Integer> activePropertyIds = new HashSet<>();

    private final CalvitiaMapApi mapApi;
    private final CoreApi coreApi;
    private Handler handler;
    private Context context;

    /**
     * Starts a dedicated HandlerThread so that every nearby-property task and its cancellation run
     * on one looper, one after another. The application context is kept rather than the passed
     * one, so the manager does not hold on to a shorter-lived context.
     */
    public MapSelectionManager(Context context, CalvitiaMapApi mapApi) {
        HandlerThread handlerThread = new HandlerThread("MapSelectionManager");
        handlerThread.start();

        this.context = context.getApplicationContext();
        this.mapApi = mapApi;
        this.coreApi = mapApi.getCoreApi();
        this.handler = new Handler(handlerThread.getLooper());

        this.selectedLocation = new SelectedLocation(coreApi);
    }

    /**
     * Seeds the nearby-property handling with the set the location manager already knows, as if
     * those properties had just been added.
     */
    public void setupMapSelectionBasedOnNearbyProperties() {
        Set<Integer> propertyIds = coreApi.locationManager().getNearbyProperties();
        onNearbyPropertiesAdded(propertyIds);
    }

    public SelectedLocation getSelectedLocation() {
        return selectedLocation;
    }

    /**
     * Asking for the building already selected reports cached and plotted success at once and
     * changes nothing. Otherwise cached building data goes straight to selection, and missing data
     * is downloaded first, with onBuildingDataDownloaded continuing the work.
     */
    public synchronized void setSelectedBuildingId(int buildingId, MapDataSelection.Listener dataSelectionListener) {
        if (selectedLocation.getBuildingId() == buildingId) {
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataCached(Common.MapDataType.BUILDING, buildingId, true);
                dataSelectionListener.onMapDataPlotted(Common.MapDataType.BUILDING, buildingId, true);
            }
            return;
        }

        // Checking if user wants to "deselect" the building.
        if (buildingId < 0) {
            return;
        }

        // The building data supplies the parent property id, which selectCachedBuilding needs in
        // order to check that the property is in memory.
        final BuildingData cachedBd = coreApi.buildingManager().getCachedBuildingData(buildingId);
        if (cachedBd != null) {
            selectCachedBuilding(cachedBd.getPropertyId(), buildingId, dataSelectionListener);
        } else {
            coreApi.buildingManager().downloadAndCache(buildingId, newBd ->
                    onBuildingDataDownloaded(buildingId, dataSelectionListener, newBd));
        }
    }

    /**
     * On success the selection proceeds whether or not a listener was supplied.
     */
    private void onBuildingDataDownloaded(int buildingId, MapDataSelection.Listener dataSelectionListener, BuildingData newBd) {
        if (newBd == null) {
            Logger.wtf("setSelectedBuildingId:" +
                            " Failed to select buildingId: %s, could not download building data",
                    buildingId);
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataCached(Common.MapDataType.BUILDING, buildingId, false);
            }
        } else {
            selectCachedBuilding(newBd.getPropertyId(), buildingId, dataSelectionListener);
        }
    }

    /**
     * Building selection requires the parent property's data to be cached already. Without it, a
     * cached-failure callback is sent for the building. With it, cached success is reported before
     * applySelection does the drawing.
     */
    private void selectCachedBuilding(int propertyId, int buildingId,
                                      MapDataSelection.Listener dataSelectionListener) {
        PropertyData propertyData = coreApi.propertyManager().getCached(propertyId);
        if (propertyData == null) {
            Logger.wtf("setSelectedBuildingId: Want to select propertyId:" +
                            " %s, but property data not exists in memory",
                    propertyId);
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataCached(Common.MapDataType.BUILDING, buildingId, false);
            }
        } else {
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataCached(Common.MapDataType.BUILDING, buildingId, true);
            }
            applySelection(propertyId, buildingId, dataSelectionListener);
        }
    }

    public void setSelectedLocationChangeListener(SelectedLocationChangeListener listener) {
        selectedLocationChangeListener = listener;
    }

    /**
     * Re-selecting the current property reports success immediately, and -1 clears both ids. For
     * any other id, the previous property is removed from the map unless it is still nearby, and
     * the property's cached data and info must both exist. A building is then chosen: the user's
     * building if the user's zone lies in this property, else the only building if there is
     * exactly one, else none (-1).
     */
    public synchronized void setSelectedPropertyId(int propertyId, MapDataSelection.Listener dataSelectionListener) {
        if (selectedLocation.getPropertyId() == propertyId) {
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataCached(Common.MapDataType.PROPERTY, propertyId, true);
                dataSelectionListener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, true);
            }
            return;
        }

        // Checking if user wants to deselect the property.
        if (propertyId == -1) {
            applySelection(-1, -1, dataSelectionListener);
            return;
        }

        //removes the property from the map before selecting
        final SelectedLocation selectedLocationManager = mapApi.getSelectedLocation();

        int previousPropertyId = selectedLocationManager.getPropertyId();

        // Only a positive previous id that is not in activePropertyIds is removed, so nearby
        // properties stay drawn after losing selection.
        if (selectedLocationManager.isPropertySelected() &&
                previousPropertyId != propertyId &&
                !activePropertyIds.contains(previousPropertyId)) {
            mapApi.removePropertyFromMap(previousPropertyId);
        }

        // Checking if we know anything about the property
        PropertyData propertyData = coreApi.propertyManager().getCached(propertyId);
        if (propertyData == null) {
            Logger.wtf("setSelectedPropertyId:" +
                            " Want to select propertyId: %s, but property data not exists in memory",
                    propertyId);
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, false);
            }
            return;
        }

        PropertyInfo propertyInfo = propertyData.getPropertyInfo();
        if (propertyInfo == null) {
            Logger.wtf("setSelectedPropertyId:" +
                            " Want to select property: %s,  but do not have any property info",
                    propertyId);
            if (dataSelectionListener != null) {
                dataSelectionListener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, false);
            }
            return;
        }

        // Selecting property of the user's zone (if there is one)
        int newBuildingId = -1;
        IZone userZone = coreApi.locationManager().getCurrentUserZone();
        // Example: the user stands in building 7 of this property, so building 7 is chosen even if
        // the property has several buildings.
        if (userZone != null && userZone.getPropertyId() == propertyId &&
                userZone.getBuildingId() > 0) {
            newBuildingId = userZone.getBuildingId();
        }
        // Checking if property has one building, in this case we will select that building.
        else if (propertyInfo.getBuildingInfos().size() == 1) {
            newBuildingId = propertyInfo.getDefaultBuildingId();
        }

        applySelection(propertyId, newBuildingId, dataSelectionListener);

        // When no building was chosen, such as for a property with three buildings and the user
        // outside it, the listener gets a property plotted-success callback instead.
        if (newBuildingId > 0) {
            mapApi.selectBuildingAndDrawIfNeeded(newBuildingId, dataSelectionListener);
        } else if (dataSelectionListener != null) {
            dataSelectionListener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, true);
        }
    }

    /**
     * Applies new ids in a fixed order. Property listeners and the notification fire before
     * selectedLocation is updated, so code reacting to them still reads the previous ids. When the
     * building has to be drawn, the building id is recorded only once the map reports it plotted.
     */
    private void applySelection(int newPropertyId, final int newBuildingId, final MapDataSelection.Listener callback) {
        Logger.dStacktrace(new StringBuilder()
                .append("select: Stack trace, ")
                .append(" propertyId ").append(newPropertyId)
                .append(", buildingId ").append(newBuildingId).toString());

        final int previousPropertyId = selectedLocation.getPropertyId();
        final int previousBuildingId = selectedLocation.getBuildingId();
        final int propertyId = newPropertyId;
        final int buildingId = newBuildingId;

        // Property side effects, namely the notification, listener, stored ids and pan bounds, run
        // only when the property id really changes.
        final boolean wasNewPropertyIdSelected = propertyId != previousPropertyId;

        if (wasNewPropertyIdSelected) {
            CalvitiaMapNotification.post(CalvitiaMapNotification.Type.propertyChange, propertyId);

            if (selectedLocationChangeListener != null) {
                selectedLocationChangeListener.onPropertySelectionChange(propertyId, previousPropertyId);
            }
            selectedLocation.setSelectedPropertyId(propertyId);
            coreApi.propertyManager().setSelectedPropertyId(propertyId);

            //restrict map bounds
            final Integer mapPanType = MapParams.restrictMapPan.getValue();
            // Pan bounds are the property's extent padded on each side by twice its size, with at
            // least 500 units, then widened into a square. Example: SW (0,0) and NE (100,400) give
            // padding 500 and 800, so bounds run from (-500,-800) to (600,1200). Height 2000
            // exceeds width 1100, so x is widened by 450 on each side, giving (-950,-800) to
            // (1050,1200).
            if (mapPanType != null && mapPanType==MapPanType.RESTRICT_TO_SELECTED_PROPERTY && propertyId != -1) {
                PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
                if (propertyInfo != null) {
                    Mercator southWest = propertyInfo.getSouthWestMostPoint();
                    Mercator northEast = propertyInfo.getNorthEastMostPoint();

                    double deltaX = northEast.getX() - southWest.getX();
                    double deltaY = northEast.getY() - southWest.getY();
                    double paddingX = Math.max(deltaX * 2.0, 500.0);
                    double paddingY = Math.max(deltaY * 2.0, 500.0);

                    Mercator southWestBounds = new Mercator(southWest.getX() - paddingX, southWest.getY() - paddingY);
                    Mercator northEastBounds = new Mercator(northEast.getX() + paddingX, northEast.getY() + paddingY);

                    double boundsWidth = northEastBounds.getX() - southWestBounds.getX();
                    double boundsHeight = northEastBounds.getY() - southWestBounds.getY();

                    if (boundsWidth > boundsHeight) {
                        // Expand bounds vertically
                        double heightDiff = (boundsWidth - boundsHeight) * 0.5;
                        southWestBounds.setY(southWestBounds.getY() - heightDiff);
                        northEastBounds.setY(northEastBounds.getY() + heightDiff);
                    } else if (boundsHeight > boundsWidth) {
                        // Expand bounds horizontally
                        double widthDiff = (boundsHeight - boundsWidth) * 0.5;

                        southWestBounds.setX(southWestBounds.getX() - widthDiff);
                        northEastBounds.setX(northEastBounds.getX() + widthDiff);
                    }

                    CalvitiaMapBounds bounds = new CalvitiaMapBounds(southWestBounds, northEastBounds);
                    MapParams.restrictMapBounds.postValue(bounds);
                }
            }
        }
        // Work is skipped only when the building is unchanged and already plotted. A non-positive
        // building id never counts as plotted, so it always takes the drawing branch.
        final boolean buildingChanged = buildingId != previousBuildingId;
        final boolean selectedBuildingAlreadyPlotted = buildingId > 0 && mapApi.isBuildingPlotted(buildingId);
        if (buildingChanged || !selectedBuildingAlreadyPlotted) {
            // A building already on the map needs no drawing, so success is reported and the new
            // id is recorded at once.
            if (selectedBuildingAlreadyPlotted) {
                if (callback != null) {
                    callback.onMapDataPlotted(Common.MapDataType.BUILDING, buildingId, true);
                }
                if (selectedLocationChangeListener != null) {
                    selectedLocationChangeListener.onBuildingSelectionChange(propertyId, buildingId, previousBuildingId);
                }

                selectedLocation.setSelectedBuildingId(buildingId);
            } else {
                // The previous id is captured now because selectedLocation may change before the
                // asynchronous plotted callback arrives.
                final int capturedBuildingId = previousBuildingId;

                mapApi.selectBuildingAndDrawIfNeeded(buildingId, new MapDataSelection.Listener() {
                    // Ensures the building-change listener and the stored building id are updated
                    // only on the first plotted callback, whether or not it succeeded.
                    boolean buildingSelectionNotified = false;

                    @Override
                    public void onMapDataCached(Common.MapDataType mapDataType, int mapDataId, boolean success) {
                        // Relay the callback if it's present
                        if (callback != null) {
                            callback.onMapDataCached(mapDataType, mapDataId, success);
                        }
                    }

                    @Override
                    public void onMapDataPlotted(Common.MapDataType mapDataType, int mapDataId, boolean success) {
                        // Relay the callback if it's present
                        if (callback != null) {
                            callback.onMapDataPlotted(mapDataType, mapDataId, success);
                        }

                        if (!buildingSelectionNotified) {
                            if (selectedLocationChangeListener != null) {
                                selectedLocationChangeListener.onBuildingSelectionChange(propertyId, buildingId, capturedBuildingId);
                            }
                            selectedLocation.setSelectedBuildingId(buildingId);

                            buildingSelectionNotified = true;
                        }
                    }

                });
            }
        }
    }

    /**
     * Deserializes the property data asynchronously. On success it reports cached success and then
     * selects the property. On failure the callback gets cached and plotted failure and the
     * selection is left as it was. Property tiles are requested in either case.
     */
    public synchronized void selectAndCacheProperty(final int propertyId, final MapDataSelection.Listener callback){
        coreApi.propertyManager().deserializePropertyDataAsync(propertyId, new PropertyDataDownloadListener() {
            @Override
            public void onPropertyDataReady(CppPropertyData propertyData) {
                if (propertyData != null && propertyData.getPropertyInfo() != null) {
                    if (callback != null) {
                        callback.onMapDataCached(Common.MapDataType.PROPERTY, propertyId, true);
                    }
                    // Re-enters the synchronized setSelectedPropertyId from the asynchronous
                    // callback, so that selection takes the same lock as direct calls.
                    setSelectedPropertyId(propertyId,callback);
                } else {
                    if (callback != null) {
                        callback.onMapDataCached(Common.MapDataType.PROPERTY, propertyId, false);
                        callback.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, false);
                    }
                }

                //download and load property tiles (if any)
                MapPackageDownloader.sharedInstance(context, mapApi::refreshMap).downloadFile(propertyId);
            }

            @Override
            public void onPropertyDataProgress(int totalFiles, int filesLeft) {
            }
        });
    }

    @Override
    public void onNearbyPropertiesAdded(Set<Integer> set) {
        // Posts to the private handler so the task maps and activePropertyIds are only touched on
        // that thread.
        handler.post(() -> handleNearbyPropertiesAdded(set));
    }

    /**
     * For each incoming id, first cancels any pending removal. Then, if the property is newly
     * active and the user is in no property, it queues an automatic selection. Tiles are requested
     * for every id, including already active ones.
     */
    private void handleNearbyPropertiesAdded(Set<Integer> propertyIds) {
        for (int propertyId : propertyIds) {
            // The property is nearby again, so cancel its pending removal
            if (removalTasks.get(propertyId) != null) {
                Runnable existingTask = removalTasks.get(propertyId);
                handler.removeCallbacks(existingTask);
                removalTasks.remove(propertyId);
            }

            if (!activePropertyIds.contains(propertyId)) {
                activePropertyIds.add(propertyId);

                IZone userZone = coreApi.locationManager().getCurrentUserZone();
                if (userZone == null || userZone.getPropertyId() < 0 /* if the user is outside */) {
                    // On cached failure, re-posts the stored selection runnable after 3 seconds,
                    // so the attempt repeats until it succeeds or the property leaves range. On
                    // success it forces a map redraw and drops the stored task.
                    final MapDataSelection.Listener listener = new MapDataSelection.Listener() {
                        @Override
                        public void onMapDataCached(Common.MapDataType mapDataType, int mapDataId, boolean success) {
                            //if the map data failed to be cached,
                            //retry the selection later
                            if (success) {
                                UpdateMapEvent updateMapEvent = new UpdateMapEvent();
                                updateMapEvent.setIfRedrawMap(true);
                                mapApi.onUpdateMapEvent(updateMapEvent);

                                selectionTasks.remove(propertyId);
                            } else {
                                Runnable selectionTask = selectionTasks.get(propertyId);
                                handler.postDelayed(selectionTask, 3000);
                            }
                        }

                        @Override
                        public void onMapDataPlotted(Common.MapDataType mapDataType, int mapDataId, boolean success) {

                        }
                    };

                    // The runnable is stored before posting so that the listener and
                    // scheduleRemoval can look it up by property id.
                    selectionTasks.put(propertyId, () -> scheduleProperty(propertyId, listener));
                    handler.post(selectionTasks.get(propertyId));
                }
            }

            //download and load property tiles (if any)
            MapPackageDownloader.sharedInstance(context, mapApi::refreshMap).downloadFile(propertyId);
        }
    }

    private void scheduleProperty(int propertyId, MapDataSelection.Listener listener) {
        selectAndCacheProperty(propertyId, listener);
    }

    @Override
    public void onNearbyPropertiesRemoved(Set<Integer> set) {
        handler.post(() -> scheduleRemoval(set));
    }


    /**
     * Cancels any pending selection for each departing property, then schedules its removal 60
     * seconds later. An existing pending removal is kept rather than restarted, so repeated remove
     * events do not extend the delay.
     */
    private void scheduleRemoval(Set<Integer> propertyIds) {
        Runnable removalTask;
        for (int propertyId : propertyIds) {

            if (selectionTasks.get(propertyId) != null) {
                Runnable existingTask = selectionTasks.get(propertyId);
                handler.removeCallbacks(existingTask);
                selectionTasks.remove(propertyId);
            }

            if (removalTasks.get(propertyId) == null) {
                removalTask = () -> removeProperty(propertyId);

                removalTasks.put(propertyId, removalTask);
                handler.postDelayed(removalTasks.get(propertyId), 60 * 1000);
            }
        }
    }

    /**
     * Runs after the delay: the property stops being active and its task entry is cleared. It is
     * taken off the map only while some property is selected and it is not that selected property.
     */
    private void removeProperty(int propertyId) {
        activePropertyIds.remove(propertyId);

        removalTasks.remove(propertyId);

        if (selectedLocation.isPropertySelected()) {
            if (propertyId != selectedLocation.getPropertyId())
                mapApi.removePropertyFromMap(propertyId);
        }
    }


}
