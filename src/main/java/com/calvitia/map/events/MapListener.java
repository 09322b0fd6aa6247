/*
 * Receives camera and click events from the Carto map, forwards them to one optional registered
 * listener, and on movement works out which properties and buildings are in view. Each move stores
 * zoom, rotation, tilt and perspective in atomic fields and, when more than 200 ms have passed
 * since the last one, hands a scan to a single-thread executor. That scan reads those fields,
 * flips ground-oriented icon markers, reapplies overlay settings when zoom or perspective crossed
 * a threshold, and passes the visible and nearest ids to the on-screen listeners. User interaction
 * turns camera following off. onDestroy stops the executor, drops the overlay processor and clears
 * the listeners.
 */
package com.calvitia.map.events;

import android.os.Handler;
import android.os.Looper;

import com.carto.styles.BillboardOrientation;
import com.carto.ui.MapClickInfo;
import com.carto.ui.MapEventListener;
import com.carto.ui.MapInteractionInfo;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;
import com.google.common.util.concurrent.AtomicDouble;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorPolygon;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSet;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSetIterator;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.map_overlay.DynamicMapOverlaySettingProcessor;
import com.calvitia.map.models.interfaces.OnScreenPropertiesAndBuildingsListener;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.map.views.CalvitiaMapViewStatus;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.core.utils.calcs.AngleCalc;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Custom implementation of MapEventListener to respond
 * to events from the Carto map.
 */
public class MapListener extends MapEventListener {
    private final CalvitiaMapApi mapApi;
    private final CoreApi coreApi;
    private final MainMapFragment mapFragment;
    /**
     * Guarded by onScreenListenersLock because the executor thread copies this set while register
     * and unregister may run on other threads.
     */
    private final HashSet<OnScreenPropertiesAndBuildingsListener> onScreenListeners = new HashSet<>();
    private final Object onScreenListenersLock = new Object();
    /**
     * Holds at most one listener; registering replaces the previous one, and every forwarding
     * method checks it for null.
     */
    private ICalvitiaMapEventListener mapEventListener;
    /**
     * Created lazily in onMapMoved, and replaced there if it is null or has been shut down.
     */
    private ExecutorService executor = null;
    /**
     * Time in milliseconds of the last scheduled scan, used by the 200 ms throttle.
     */
    private long lastUpdateTime = 0L;

    /**
     * Volatile so the executor thread sees the null written by onDestroy; the process methods copy
     * it to a local before using it.
     */
    private volatile DynamicMapOverlaySettingProcessor overlaySettingProcessor = new DynamicMapOverlaySettingProcessor();
    /**
     * Camera values are written in onMapMoved and read by the scan on the executor thread, hence
     * the atomics.
     */
    private final AtomicDouble zoom = new AtomicDouble(0);
    private final AtomicDouble rotation = new AtomicDouble(0);
    private final AtomicDouble tilt = new AtomicDouble(90);
    private final AtomicInteger mapPerspective = new AtomicInteger(0);
    private final AtomicBoolean perspectiveEnabled = new AtomicBoolean(false); // Initial state is false
    /**
     * Zoom and rotation at the last overlay update and the last icon pass; the scan compares
     * against them to skip small changes.
     */
    private final AtomicDouble lastZoom = new AtomicDouble(0);
    private final AtomicDouble lastRotation = new AtomicDouble(0);

    public MapListener(MainMapFragment mapFragment, CalvitiaMapApi api) {
        this.mapApi = api;
        this.coreApi = api.getCoreApi();
        this.mapFragment = mapFragment;
    }

    @Override
    public void onMapIdle() {
        if (mapEventListener != null) {
            mapEventListener.onMapIdle();
        }
    }

    @Override
    public void onMapMoved() {
        // Get the current map status
        CalvitiaMapViewStatus status = mapApi.getMapStatus();
        if (status != null) {
            zoom.set(status.getZoom());
            rotation.set(status.getMapRotation());
            tilt.set(status.getTilt());
            mapPerspective.set(mapApi.getMapPerspective());

            // Limit the updates to at most once every 200 milliseconds while
            // the camera is moving
            long now = System.currentTimeMillis();
            // With the last scan scheduled at 1000 ms, moves at 1150 and 1200 schedule nothing and
            // a move at 1201 does; skipped moves still update the camera fields above, and the
            // scan reads those fields, so it uses the latest values.
            if (now - lastUpdateTime > 200) {
                lastUpdateTime = now;
                // The focus point is captured now, so the scan measures distances from the centre
                // as it was at this move.
                final Mercator focusPoint = status.getFocusPosition();
                if (executor == null || executor.isShutdown()) {
                    executor = Executors.newSingleThreadExecutor();
                }
                // A single thread runs the scans one at a time in the order they were submitted.
                executor.execute(() -> notifyOnScreenChanged(status, focusPoint));
            }
        }

        // Forwarding happens on every move, whether or not a scan was scheduled and even when the
        // status is null.
        if (mapEventListener != null) {
            mapEventListener.onMapMoved();
        }
    }

    @Override
    public void onMapStable() {
        if (mapEventListener != null) {
            mapEventListener.onMapStable();
        }
    }

    @Override
    public void onMapClicked(MapClickInfo mapClickInfo) {
        if (mapEventListener != null) {
            mapEventListener.onMapClicked(mapClickInfo);
        }
    }

    @Override
    public void onMapInteraction(MapInteractionInfo clickInfo) {
        // Any user gesture stops the camera from following the user and asks the fragment to show
        // the my-location button.
        if (mapApi.isCameraFollowUser()) {
            mapApi.setCameraFollowUser(false);
        }
        mapFragment.updateMyLocationButtonVisibility(true);
    }

    /**
     * Registers the listener that receives map events
     */
    public void registerCalvitiaMapEventListener(ICalvitiaMapEventListener listener) {
        mapEventListener = listener;
    }

    /**
     * Only the map event listener is cleared; on-screen listeners stay registered.
     */
    public void unregisterListeners() {
        mapEventListener = null;
    }

    public void onDestroy() {
        mapEventListener = null;
        // shutdownNow discards queued scans and interrupts a running one.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;

        if (overlaySettingProcessor != null) {
            overlaySettingProcessor.onDestroy();
            overlaySettingProcessor = null;
        }
        synchronized (onScreenListenersLock) {
            onScreenListeners.clear();
        }
    }

    public void registerOnScreenPropertiesAndBuildingsListener(OnScreenPropertiesAndBuildingsListener listener) {
        synchronized (onScreenListenersLock) {
            onScreenListeners.add(listener);
        }
    }

    public void unRegisterOnScreenPropertiesAndBuildingsListener(OnScreenPropertiesAndBuildingsListener listener) {
        synchronized (onScreenListenersLock) {
            onScreenListeners.remove(listener);
        }
    }

    /**
     * Runs on the executor and finds which properties and buildings are
     * within the visible bounds, then notifies the on-screen listeners.
     */
    private void notifyOnScreenChanged(CalvitiaMapViewStatus status, Mercator viewCenter) {
        // Without the core API no listeners are notified for this scan.
        if (coreApi == null) {
            return;
        }

        final HashSet<Integer> visiblePropertyIds = new HashSet<>();
        final HashSet<Integer> visibleBuildingIds = new HashSet<>();

        // Iterate through each property to see if it's within
        // the visible map bounds.  We'll keep track of all of the visible ones
        int nearestPropertyId = -1;
        // A large starting distance lets the first measured property or building become the
        // nearest; the ids stay -1 if nothing is measured.
        double nearestPropertyDist = 10000000000.0;

        int nearestBuildingId = -1;
        double nearestBuildingDist = 10000000000.0;

        // Ids that are null, or have no cached data or property info, are skipped rather than
        // loaded.
        for (Integer propertyId : coreApi.propertyManager().getAllIds()) {
            PropertyData propertyData = null;
            if (propertyId != null) {
                propertyData = coreApi.propertyManager().getCached(propertyId);
            }
            if (propertyData != null && propertyData.getPropertyInfo() != null) {
                CalvitiaMapBounds intersectionBounds = new CalvitiaMapBounds(
                        propertyData.getPropertyInfo().getSouthWestMostPoint(),
                        propertyData.getPropertyInfo().getNorthEastMostPoint()
                );
                // Intersection rather than containment, so a property only partly on screen still
                // counts as visible.
                if (status.getMapBounds().intersects(intersectionBounds)) {
                    // Property is within the current bounds
                    visiblePropertyIds.add(propertyId);

                    PropertyInfo propertyInfo = propertyData.getPropertyInfo();
                    if (propertyInfo != null) {
                        // Distance is taken from the focus point to the property centroid; strict
                        // less-than keeps the earlier property on a tie.
                        double dist = MathCalc.distance(viewCenter, propertyInfo.getCentroid());
                        if (dist < nearestPropertyDist) {
                            nearestPropertyId = propertyId;
                            nearestPropertyDist = dist;
                        }
                    }

                    // Building ids come from the property and the focus point, and every id
                    // returned is added as visible even when it has no cached boundary to measure.
                    IntHashSet localBuildingIds = propertyData.getLocalBuildingIds(viewCenter);
                    if (localBuildingIds != null) {
                        IntHashSetIterator iter = localBuildingIds.getIterator();
                        while (iter.hasNext()) {
                            // A building may extend beyond it's 'local property'
                            // so get building bounds and see if it contains
                            int buildingId = iter.next();
                            visibleBuildingIds.add(buildingId);

                            BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(buildingId);
                            IMercatorPolygon buildingPolygon = (buildingData != null) ? buildingData.getBuildingBoundary() : null;
                            MercatorVector buildingBoundaryVec = (buildingPolygon != null) ? buildingPolygon.getBoundary() : null;
                            if (buildingBoundaryVec != null) {
                                boolean intersects = coreApi.utilities().isPointInPolygon(viewCenter, buildingBoundaryVec);
                                if (intersects) {
                                    // A building containing the screen centre wins outright; the
                                    // rest of this property's buildings are still added as visible,
                                    // and later properties can still replace it.
                                    nearestBuildingDist = 0.0;
                                    nearestBuildingId = buildingId;
                                    continue;
                                } else {
                                    // Finds the closest building to the center of the screen
                                    double dist = coreApi.utilities().getDistFromPointToPolygon(viewCenter, buildingBoundaryVec);
                                    // Strict less-than keeps the first building found at an equal
                                    // distance.
                                    if (dist < nearestBuildingDist) {
                                        nearestBuildingDist = dist;
                                        nearestBuildingId = buildingId;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A single visible property or building is preferred over
        // the nearest one.
        if (visiblePropertyIds.size() == 1) {
            // Since only visible properties are measured, this mainly matters for buildings: when
            // the one visible building had no cached boundary it was never measured, and
            // nearestBuildingId would otherwise stay -1.
            nearestPropertyId = visiblePropertyIds.iterator().next();
        }
        if (visibleBuildingIds.size() == 1) {
            nearestBuildingId = visibleBuildingIds.iterator().next();
        }

        // Read from the atomics here, so these can be newer than the status captured when the scan
        // was scheduled.
        final float zoom = (float) this.zoom.get();
        final float rotation = (float) this.rotation.get();

        // Rotate property and building icons
        double diff = Math.abs(lastRotation.get() - rotation); // only update it if the rotation changed by more than 1 degree
        // With lastRotation at 10 a rotation of 10.8 skips the icon pass, while 11.5 runs it and
        // becomes the new baseline; because lastRotation starts at 0, a first scan at rotation 0
        // does not touch the icons.
        if (diff > 1) {
            lastRotation.set(rotation);
            updateIcons(visiblePropertyIds, visibleBuildingIds, zoom, rotation);
        }

        // Perspective counts as enabled unless the map perspective is 30
        // with a tilt below 80
        final boolean enablePerspective = (mapPerspective.get() != MapPerspective.MAP_3D
                || tilt.get() >= 80);

        final float previousZoom = (float) lastZoom.get();

        // Check if an update is necessary based on zoom change threshold or perspective state
        boolean dirty = Math.abs(previousZoom - zoom) >= 0.25f || perspectiveEnabled.get() != enablePerspective;

        if (MapParams.enableMapOverlayFeature.get() && dirty) {
            // Only processes overlay changes when the state actually changed
            lastZoom.set(zoom);
            perspectiveEnabled.set(enablePerspective);

            if (MapParams.enableMapOverlayFeature.get()) {
                // Handle property overlay
                visiblePropertyIds.stream()
                        .map(this::getPropertyOverlayLayer)
                        .forEach(overlayLayer -> processPropertyOverlay(previousZoom, zoom, enablePerspective, overlayLayer));

                // Handle building overlay
                visibleBuildingIds.stream()
                        .map(this::getBuildingOverlayLayer)
                        .forEach(overlayLayer -> processBuildingOverlay(previousZoom, zoom, enablePerspective, overlayLayer));
            }
        }

        final HashSet<OnScreenPropertiesAndBuildingsListener> listenersCopy;
        synchronized (onScreenListenersLock) {
            // The set is copied under the lock so listeners are called without holding it, which
            // lets a listener register or unregister during its callback.
            listenersCopy = new HashSet<>(onScreenListeners);
        }
        for (OnScreenPropertiesAndBuildingsListener listener : listenersCopy) {
            if (listener != null) {
                // Pass the data to the listeners
                listener.onScreenPropertiesAndBuildingUpdate(visiblePropertyIds,
                        visibleBuildingIds, nearestPropertyId,
                        nearestBuildingId, zoom);
            }
        }
    }

    /**
     * Retrieves the overlay layer for a specific property ID
     */
    private VectorElementMapLayer getPropertyOverlayLayer(Integer propertyId) {
        // A null id or a property with no layers yields null.
        PropertyLayers property = (propertyId != null) ? mapApi.getPropertyLayer(propertyId) : null;
        return (property != null) ? property.getOverlayLayer() : null;
    }

    /**
     * Processes property overlay settings and adjusts drawing properties for overlays
     */
    private void processPropertyOverlay(float previousZoom, float zoom, boolean enablePerspective, VectorElementMapLayer overlayLayer) {
        // The local copy means a concurrent onDestroy that nulls the field cannot take effect
        // between the null check and the call.
        final DynamicMapOverlaySettingProcessor processor = overlaySettingProcessor;
        if (overlayLayer != null && processor != null) {
            processor.processDynamicSettingForElements(
                    overlayLayer,
                    previousZoom,
                    zoom,
                    enablePerspective
            );
        }
    }

    /**
     * Retrieves the overlay layer for a specific building ID
     */
    private VectorElementMapLayer getBuildingOverlayLayer(Integer buildingId) {
        BuildingLayers building = (buildingId != null) ? mapApi.getBuildingLayers(buildingId) : null;
        // Only the current floor's overlay layer is returned, so other floors are left unchanged.
        FloorLayer thisFloor = (building != null) ? building.getCurFloorLayer() : null;
        return (thisFloor != null) ? thisFloor.getOverlayLayer() : null;
    }

    /**
     * Processes building overlay settings and adjusts drawing properties for overlays
     */
    private void processBuildingOverlay(float previousZoom, float zoom, boolean enablePerspective, VectorElementMapLayer overlayLayer) {
        final DynamicMapOverlaySettingProcessor processor = overlaySettingProcessor;
        if (overlayLayer != null && processor != null) {
            processor.processDynamicSettingForElements(
                    overlayLayer,
                    previousZoom,
                    zoom,
                    enablePerspective
            );
        }
    }

    private void updateIcons(HashSet<Integer> propertyIds, HashSet<Integer> buildingIds, float zoom, float rotation) {
        // Map rotation is in degrees and is compared with marker rotations in radians.
        final float rot = rotation * AngleCalc.DEG_TO_RAD;

        for (int id : propertyIds) {
            PropertyLayers property = mapApi.getPropertyLayer(id);
            if (property != null) {
                // For properties, only the base icon layer is checked.
                rotateMarkers(property.getBaseIconLayer().getAll(), rot);
            }
        }

        for (int id : buildingIds) {
            // A building's icons are found in the owning property's per-building icon layer,
            // reached through the building's property id, and in each floor's icon layer.
            BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(id);
            if (buildingInfo != null) {
                PropertyLayers property = mapApi.getPropertyLayer(buildingInfo.getPropertyId());
                VectorElementMapLayer layer = property != null ? property.getIconLayer(id) : null;
                if (layer != null) {
                    rotateMarkers(layer.getAll(), rot);
                }
                BuildingLayers buildingLayers = mapApi.getBuildingLayers(id);
                if (buildingLayers != null) {
                    for (int indice = 0; indice < buildingLayers.getFloorLayers().size(); indice++) {
                        FloorLayer fl = buildingLayers.getFloorLayers().valueAt(indice);
                        VectorElementMapLayer floorLayer = fl != null ? fl.getIconLayer() : null;
                        if (floorLayer != null) {
                            rotateMarkers(floorLayer.getAll(), rot);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only markers lying flat on the ground are checked; when AngleCalc.angleDiff between the
     * marker's rotation, converted to radians, and the map rotation exceeds a quarter turn, a 180
     * degree flip is posted to the main looper, since this runs on the executor thread.
     */
    private static void rotateMarkers(VectorElementVector vector, float rot) {
        if (vector == null) {
            return;
        }
        for (int index = 0; index < vector.size(); index++) {
            VectorElement vectorElement = vector.get(index);
            if (vectorElement instanceof Marker) {
                final Marker marker = (Marker) vectorElement;
                if (marker.getStyle().getOrientationMode() == BillboardOrientation.BILLBOARD_ORIENTATION_GROUND) {
                    double angleDiff = AngleCalc.angleDiff(marker.getRotation() * AngleCalc.DEG_TO_RAD, rot);
                    if (angleDiff > Math.PI / 2.0) {
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        mHandler.post(() -> flipMarker(marker));
                    }
                }
            }
        }
    }

    private static void flipMarker(final Marker marker) {
        // Adds a half turn in degrees without wrapping, so a marker at 30 becomes 210 and one at
        // 210 becomes 390.
        marker.setRotation(marker.getRotation() + 180.0f);
    }
}
