/*
 * Connects the core positioning API to the main map fragment and drives the camera-follow
 * behaviour. Position, animation, bearing and visibility callbacks from the location manager are
 * re-posted onto three background HandlerThreads and then forwarded to the fragment.
 * registerObservers must start those threads before any callback arrives, because the listeners
 * read the thread fields; onDestroy unregisters the listeners and quits the threads. The
 * receivedPositionUpdate flag is shared between the position listener and startFollowingUser.
 * startFollowingUser builds an UpdateMapEvent with position, zoom, tilt and rotation changes and
 * hands it to the map API.
 */
package com.calvitia.map.models;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.carto.components.Layers;
import com.carto.layers.Layer;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.models.events.UpdateMapViewEvent;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.utils.MapHelper;
import com.calvitia.map.views.BaseMapFragment;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.CalvitiaMapView;
import com.calvitia.positioning.AssistedPositioningImpl;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.ZoneChangeConfirmation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CalvitiaMapManager {

    private CalvitiaMapApi mapApi;
    private MainMapFragment mMainMapFragment;
    private CoreApi coreApi;
    private HandlerThread mPositionThread;
    private HandlerThread mPositionAnimationThread;
    private HandlerThread mBearingThread;
    /**
     * Stays false until the first position has been handled on the position thread; after that,
     * startFollowingUser may return early when the zone is unchanged.
     */
    private final AtomicBoolean receivedPositionUpdate = new AtomicBoolean(false);
    private final AtomicBoolean mInRoutingNavigationMode = new AtomicBoolean(false);

    /**
     * Each callback creates a Handler on mPositionThread's looper, so it fails if
     * registerObservers has not started that thread or onDestroy has set the field to null.
     */
    private final CoreApi.LocationManager.PositionChangeListener positionChangeListener = position -> {
        Logger.vv("CalvitiaMapManager: positionObserver onChange position=%s", StringsHelper.asString(position));
        new Handler(mPositionThread.getLooper()).post(() -> {
            if (mMainMapFragment != null) {
                mMainMapFragment.onPositionChanged(position);
            }

            // Only the first position reaches this branch: if the position is visible it starts
            // camera following, then sets the flag so later positions never re-trigger it.
            if (!receivedPositionUpdate.get()) {
                if (coreApi != null && coreApi.locationManager().getLastPositionVisibility()) {
                    startFollowingUser();
                }
                receivedPositionUpdate.set(true);
            }
        });
    };

    private final CoreApi.LocationManager.PositionAnimationListener positionAnimationListener = position -> {
        new Handler(mPositionAnimationThread.getLooper()).post(() -> {
            if (mMainMapFragment != null) {
                mMainMapFragment.onPositionAnimationChanged(position);
            }
        });
    };

    private final CoreApi.LocationManager.BearingChangeListener bearingChangeListener = bearingDeg -> {
        new Handler(mBearingThread.getLooper()).post(() -> {
            if (mMainMapFragment != null) {
                Logger.vv("onChanged: bearingDeg=%s,  ", bearingDeg);
                mMainMapFragment.onUserBearingChange(bearingDeg.floatValue());
            }
        });
    };

    /**
     * Uses the position thread rather than its own, so visibility changes and position updates are
     * handled in the order they were posted.
     */
    private final CoreApi.LocationManager.PositionVisibilityListener positionVisibilityChangeListener = isVisible -> {
        new Handler(mPositionThread.getLooper()).post(() -> {
            if (mMainMapFragment != null) {
                mMainMapFragment.setPositionVisibility(isVisible);
            }

            // Hiding the position also switches off camera following, so the camera does not keep
            // tracking a dot the user cannot see.
            if (!isVisible) {
                if (mapApi.isCameraFollowUser()) {
                    mapApi.setCameraFollowUser(false);
                }
            }
        });
    };

    /**
     * Runs on the caller's thread. It re-centres with force only when the camera is not already
     * following and the blue dot is on screen; force skips the same-zone early return in
     * startFollowingUser.
     */
    private final AssistedPositioningImpl.ZoneChangeConfirmationListener zoneChangeConfirmationListener = (ZoneChangeConfirmation confirmation) -> {
        if (!MapParams.cameraFollowUser.get()) {
            if (getMainMapFragment() != null && getMainMapFragment().getMapPlotter().currentPlotter().isBlueDotOnScreen()) {
                startFollowingUser(true);
            }
        }
    };

    public CalvitiaMapManager(CalvitiaMapApi mapApi) {
        this.mapApi = mapApi;
        this.coreApi = mapApi.getCoreApi();
    }

    /**
     * Creates the fragment. The metadata listener refreshes all layer styles only while the
     * fragment is added. If the core service is not initialised, the exception is caught and no
     * listener is registered.
     */
    public void setup(Context context) {
        mMainMapFragment = MainMapFragment.newInstance(context, mapApi);
        try {
            ((CalvitiaCoreApi) coreApi).getMetadataRepository().addListener(ignored -> {
                if (mMainMapFragment.isAdded()){
                    mapApi.getLayerManager().refreshAllStyles();
                }
            });
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException calvitiaServiceNotInitException) {
        }
    }

    /**
     * Like getViewOnMap and removeViewFromMap, this does nothing and returns null until setup has
     * created the fragment.
     */
    public String addView(String tag, View view){
        if (mMainMapFragment == null){
            return null;
        }
        return mMainMapFragment.addView(tag, view);
    }

    public View getViewOnMap(String tag){
        if (mMainMapFragment == null){
            return null;
        }
        return mMainMapFragment.getViewOnMap(tag);
    }

    public void removeViewFromMap(String tag){
        if (mMainMapFragment == null){
            return;
        }
        mMainMapFragment.removeFromMap(tag);
    }

    /**
     * Threads are created lazily and started only while still in the NEW state. After onDestroy
     * sets the fields to null, a later call builds fresh threads, because a quit thread cannot be
     * restarted.
     */
    public void registerObservers() {
        if (mPositionThread == null) {
            mPositionThread = new HandlerThread("Position");
        }
        if (!mPositionThread.isAlive() && mPositionThread.getState() == Thread.State.NEW) {
            mPositionThread.start();
        }

        if (mPositionAnimationThread == null) {
            mPositionAnimationThread = new HandlerThread("PositionAnimation");
        }
        if (!mPositionAnimationThread.isAlive() && mPositionAnimationThread.getState() == Thread.State.NEW) {
            mPositionAnimationThread.start();
        }

        if (mBearingThread == null) {
            mBearingThread = new HandlerThread("Bearing");
        }
        if (!mBearingThread.isAlive() && mBearingThread.getState() == Thread.State.NEW) {
            mBearingThread.start();
        }

        coreApi.locationManager().addPositionChangeListener(positionChangeListener);
        coreApi.locationManager().addPositionAnimationListener(positionAnimationListener);
        coreApi.locationManager().addBearingChangeListener(bearingChangeListener);
        // The visibility listener is added only for CalvitiaCoreApi, yet the zone listener below
        // casts unconditionally, so a different CoreApi throws ClassCastException here.
        if (coreApi instanceof CalvitiaCoreApi) {
            coreApi.locationManager().addPositionVisibilityChange(positionVisibilityChangeListener);
        }
        ((CalvitiaCoreApi) mapApi.getCoreApi()).assistedPositioning().addZoneChangeConfirmationListener(zoneChangeConfirmationListener);
    }

    public void unregisterObservers() {
        coreApi.locationManager().removePositionChangeListener(positionChangeListener);
        coreApi.locationManager().removePositionAnimationListener(positionAnimationListener);
        coreApi.locationManager().removeBearingChangeListener(bearingChangeListener);
        coreApi.locationManager().removePositionVisibilityChange(positionVisibilityChangeListener);
        ((CalvitiaCoreApi) mapApi.getCoreApi()).assistedPositioning().removeZoneChangeConfirmationListener(zoneChangeConfirmationListener);
    }

    /**
     * Listeners are removed before the threads are quit and set to null, so no callback tries to
     * post to a missing looper.
     */
    public void onDestroy() {
        unregisterObservers();
        if (mPositionThread != null && mPositionThread.isAlive()) {
            mPositionThread.quit();
        }

        mPositionThread = null;

        if (mPositionAnimationThread != null && mPositionAnimationThread.isAlive()) {
            mPositionAnimationThread.quit();
        }
        mPositionAnimationThread = null;

        if (mBearingThread != null && mBearingThread.isAlive()) {
            mBearingThread.quit();
        }
        mBearingThread = null;
    }


    /**
     * Only clears the shared flag; the camera itself is not moved.
     */
    public void stopFollowingUser() {
        Logger.vStacktrace("stopFollowingUser: Stack trace");
        if (!MapParams.cameraFollowUser.get()) {
            return;
        }

        MapParams.cameraFollowUser.set(false);
    }

    public void startFollowingUser() {
        startFollowingUser(false);
    }

    /**
     * Sets the follow flag first. It returns early only when a position was already received,
     * force is false, and the user's zone matches the selected location's property and building.
     * Otherwise it sends a camera update.
     */
    public void startFollowingUser(boolean force) {
        MapParams.cameraFollowUser.set(true);

        IZone currentUserZone = coreApi.locationManager().getCurrentUserZone();

        SelectedLocation selectedLocation = mapApi.getSelectedLocation();
        // Without a selected location the user is treated as being in a different zone.
        boolean isSameZone = (
                currentUserZone != null && selectedLocation != null && currentUserZone.getPropertyId() == selectedLocation.getPropertyId() && currentUserZone.getBuildingId() == selectedLocation.getBuildingId()
        );

        if (MapParams.cameraFollowUser.get() && receivedPositionUpdate.get() && !force && isSameZone) {
            return;
        }

        boolean isInRoutingNavigationMode = mInRoutingNavigationMode.get();

        UpdateMapEvent updateMapEvent = new UpdateMapEvent();

        Position position = coreApi.locationManager().getLastKnownPosition();

        // With no last known position, the event carries only the view adjustments below, with no
        // new map position or zone.
        if (position != null) {
            updateMapEvent.setNewMapPos(Mercator.clone(position));
            updateMapEvent.setNewZone(position);
        }

        // event types: 0 = rotation, 1 = zoom, 2 = tilt
        ArrayList<UpdateMapViewEvent> events = new ArrayList<>();

        if (mMainMapFragment != null) {
            CalvitiaMapView calvitiaMapView = mMainMapFragment.getMapView();
            if (calvitiaMapView != null) {
                // In routing mode any zoom of 19.1 or below jumps to 20: a zoom of 19.0 becomes
                // 20, while 19.5 is left alone. Tilt is reset to the navigation tilt only on a
                // forced call.
                if (isInRoutingNavigationMode) {
                    if (calvitiaMapView.getZoom() <= 19.1f) {
                        events.add(new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM, 20f));
                    }
                    if (force && calvitiaMapView.getTilt() >= MapHelper.Tilts.getNavNotTiltedFarEnough()) {
                        events.add(new UpdateMapViewEvent(UpdateMapViewEvent.TILT, MapHelper.Tilts.getNavigationMode()));
                    }
                } else {
                    // Outside routing, a zoom of 18.0 or below becomes 19. A tilt at or below the
                    // too-far threshold is reset to the default tilt.
                    if (calvitiaMapView.getZoom() <= 18.0f) {
                        events.add(new UpdateMapViewEvent(UpdateMapViewEvent.ZOOM, 19f));
                    }
                    if (calvitiaMapView.getTilt() <= MapHelper.Tilts.getTiltedTooFar()) {
                        events.add(new UpdateMapViewEvent(UpdateMapViewEvent.TILT, MapHelper.Tilts.getDefault()));
                    }

                }
            }
            // Rotation uses the negated bearing, so a bearing of 90 produces a ROTATE event of
            // -90. This step is skipped when no bearing is known.
            Number bearingDeg = coreApi.locationManager().getLastKnownBearing();

            if (bearingDeg != null) {
                events.add(new UpdateMapViewEvent(UpdateMapViewEvent.ROTATE, -bearingDeg.floatValue()));
            }

            // The view events are attached only when at least one adjustment was added.
            if (events.size() > 0) {
                updateMapEvent.setUpdateMapViewEvents(events);
            }

            updateMapEvent.setDuration(0.6f);
            mapApi.onUpdateMapEvent(updateMapEvent);

            // Sets the flag again after dispatch. When the fragment is null nothing is sent, but
            // the flag is still true from the start of the method.
            MapParams.cameraFollowUser.set(true);
        }
    }

    public MainMapFragment getMainMapFragment() {
        return mMainMapFragment;
    }

    public void setIsInRoutingNavigationMode(boolean isInRoutingNavigationMode) {
        mInRoutingNavigationMode.set(isInRoutingNavigationMode);
    }

    public boolean isInRoutingNavigationMode() {
        return mInRoutingNavigationMode.get();
    }

    /**
     * Returns one line per layer in the form "index SimpleClassName", or an empty string when the
     * fragment or its map view does not exist yet.
     */
    public String layersNames() {
        BaseMapFragment mapFragment = getMainMapFragment();
        if (mapFragment == null){
            return "";
        }
        CalvitiaMapView mapView = mapFragment.getMapView();
        if (mapView == null){
            return "";
        }
        Layers layers = mapView.getLayers();
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<layers.count(); i++){
            Layer layer = layers.get(i);
            sb.append(i).append(" ").append(layer.getClass().getSimpleName()).append("\n");
        }
        return sb.toString();
    }
}
