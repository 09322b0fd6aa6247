/*
 * Hosts the map view and connects it to the positioning core. newInstance takes the map API and
 * pulls its core API and map manager from it. It then registers the fragment for position
 * notifications, sets up the map view and creates the plotter and pin. Only when a map view exists
 * does it create the map, vector element and tile click listeners. Camera and layer changes arrive
 * as UpdateMapEvent objects in onUpdateMapEvent, which applies zone selection, then rotate, zoom,
 * tilt and recenter steps, then bounds fitting, then a focus position, in that order. Position and
 * bearing callbacks feed the plotters, and while MapParams.cameraFollowUser is set they build new
 * events that return through mapApi.onUpdateMapEvent.
 */
package com.calvitia.map.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.carto.core.ScreenBounds;
import com.carto.core.ScreenPos;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BearingCallback;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.MapListener;
import com.calvitia.map.events.CalvitiaMapEventManager;
import com.calvitia.map.events.VectorElementListener;
import com.calvitia.map.events.VectorTileClickListener;
import com.calvitia.map.models.events.UpdateMapViewEvent;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.interfaces.OnScreenPropertiesAndBuildingsListener;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.map.position.MapPlotter;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.listeners.CalvitiaPositionNotification;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.interfaces.OnPositionChangeListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MainMapFragment extends BaseMapFragment
        implements BearingCallback, OnScreenPropertiesAndBuildingsListener, CalvitiaPositionNotification.Listener, OnPositionChangeListener {

    private MapPin mapPin;
    private MapPlotter mapPlotter;
    private CoreApi coreApi;
    private MapListener mapListener = null;
    private VectorElementListener vectorElementListener = null;
    private VectorTileClickListener vectorTileClickListener = null;
    /**
     * Becomes true at the first position that arrives while properties are cached; after that,
     * onPositionChanged no longer calls mapListener.onMapMoved.
     */
    private boolean collectDependencies = false;


    public MapPlotter getMapPlotter() {
        return mapPlotter;
    }

    public MapPin getMapPin() {
        return mapPin;
    }

    /**
     * Create a new map fragment using CalviTiaMapApi and context
     */
    public static MainMapFragment newInstance(Context context, CalvitiaMapApi calvitiaMapApi){
        MainMapFragment fragment = new MainMapFragment();
        // Fields are set directly on the new instance before it is attached, so onViewCreated
        // relies on calvitiaMapManager already being non-null when it calls registerObservers.
        fragment.mapApi = calvitiaMapApi;
        fragment.coreApi = calvitiaMapApi.getCoreApi();
        fragment.calvitiaMapManager = calvitiaMapApi.getCalvitiaMapManager();
        // Registered here and removed in onDestroy, so each instance must reach onDestroy to stop
        // getting notifications.
        CalvitiaPositionNotification.addListener(fragment);
        // initialize the map with context
        fragment.setupMapView(context);
        fragment.mapPlotter = new MapPlotter(fragment, context, calvitiaMapApi);
        fragment.mapPin = new MapPin(calvitiaMapApi);
        // When setupMapView leaves mMapView null, none of the three listeners are created and
        // mapListener stays null, which is why registerListener, onDestroy and onPositionChanged
        // check before using them.
        if (fragment.mMapView != null) {
            fragment.mapListener = new MapListener(fragment, fragment.mapApi);
            fragment.vectorElementListener = new VectorElementListener();
            fragment.vectorTileClickListener = new VectorTileClickListener();
            fragment.mMapView.setMapEventListener(fragment.mapListener);
            // The building and property plotters share one element listener and one tile click
            // listener, so clicks from either kind of layer reach the same handlers.
            fragment.mapPlotter.buildingPlotter().setVectorElementListener(fragment.vectorElementListener);
            fragment.mapPlotter.buildingPlotter().setVectorTileClickedListener(fragment.vectorTileClickListener);
            fragment.mapPlotter.propertyPlotter().setVectorElementListener(fragment.vectorElementListener);
            fragment.mapPlotter.propertyPlotter().setVectorTileClickedListener(fragment.vectorTileClickListener);
            // Subscribing the fragment here is what makes visible-area changes from the map
            // listener arrive in onScreenPropertiesAndBuildingUpdate.
            fragment.mapListener.registerOnScreenPropertiesAndBuildingsListener(fragment);
        }
        // This has to run after mapPlotter is created, because setPositionVisibility forwards
        // straight to mapPlotter.currentPlotter().
        boolean positionVisibility = fragment.coreApi.locationManager().getLastPositionVisibility();
        fragment.setPositionVisibility(positionVisibility);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The problem is only logged; creation continues even when neither a context nor an
        // activity is available.
        if (getContext() == null && getActivity() == null) {
            Logger.wtf("onCreate: Cannot get context and activity from onCreate in MainMapFragment. This is not possible.");
        }
        // A recreated fragment would get none of the state injected by newInstance, so retaining
        // the instance is what keeps the API references, plotters and listeners across
        // configuration changes.
        setRetainInstance(true);
    }

    // After the  view of the fragment is created
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with calvitiaMapManager.onDestroy in onDestroyView, so the observers are
        // registered once for each created view.
        calvitiaMapManager.registerObservers();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if(calvitiaMapManager!=null){
            calvitiaMapManager.onDestroy();
        }
        super.onDestroyView();
    }

    // The listener, map listener and plotters are set up once in newInstance and kept by the
    // retained instance across recreated views, so they are released only with the fragment.
    @Override
    public void onDestroy() {
        CalvitiaPositionNotification.removeListener(this);
        if(mapListener!=null) {
            mapListener.onDestroy();
        }
        if(mapPlotter!=null){
            mapPlotter.onDestroy();
        }
        super.onDestroy();
    }

    public void onUpdateMapEvent(@NotNull UpdateMapEvent updateMapEvent) {

        // Without a map view no part of the event can be applied, so the whole event is dropped,
        // including any redraw request.
        if (mMapView == null) {
            return;
        }
        Logger.vv("onUpdateMapEvent: %s", updateMapEvent);

        //update propertyId, buildingId, floorId. When buildingId and floorId are both defined, then propertyId must also be defined
        if (updateMapEvent.getNewZone() != null) {
            final int propertyId = updateMapEvent.getNewZone().getPropertyId();
            final int buildingId = updateMapEvent.getNewZone().getBuildingId();
            final int floorId = updateMapEvent.getNewZone().getFloorId();

            // A full zone, with all three ids positive, switches the floor. If its building is not
            // the selected one, the building is selected first and the floor switch waits until
            // that building's data is cached.
            if (propertyId > 0 && buildingId > 0 && floorId > 0) {
                if (mapApi.getSelectedLocation().getBuildingId() != buildingId) {
                    mapApi.selectBuildingAndDrawIfNeeded(buildingId, new MapDataSelection.Listener() {
                        // The flag limits the floor switch to the first onMapDataCached callback;
                        // later cache callbacks for the same selection do nothing.
                        private boolean switched = false;

                        @Override
                        public final void onMapDataCached(Common.MapDataType mapDataType, int entityId, boolean redraw) {
                            if (!switched) {
                                final BuildingLayers buildingLayer = mapApi.getBuildingLayers(buildingId);
                                if (buildingLayer != null) {
                                    buildingLayer.switchFloor(floorId);
                                }
                                switched = true;
                            }
                        }

                        @Override
                        public final void onMapDataPlotted(Common.MapDataType mapDataType, int entityId, boolean fromPropertyChange) {
                        }
                    });
                } else {
                    final BuildingLayers buildingLayer = mapApi.getBuildingLayers(buildingId);
                    if (buildingLayer != null) {
                        buildingLayer.switchFloor(floorId);
                    }
                }
            } else if (propertyId > 0 && floorId < 0) {
                // Reached for a property-level zone, where the property id is positive and the
                // floor id negative. The property is reselected only when it differs, with no
                // completion listener. A zone that matches neither branch, such as floor id 0,
                // changes nothing.
                if (mapApi.getSelectedLocation().getPropertyId() != propertyId) {
                    mapApi.selectPropertyAndDrawIfNeeded(propertyId, null);
                }
            }

        }

        // Update map's North/up angle, zoom level and tilt
        if (updateMapEvent.getUpdateMapViewEvents() != null) {
            // Steps run in list order, each with its own duration; a type that matches no case is
            // ignored.
            for (UpdateMapViewEvent updateMapViewEvent : updateMapEvent.getUpdateMapViewEvents()) {
                switch (updateMapViewEvent.getType()) {
                    // Rotate map
                    case UpdateMapViewEvent.ROTATE: {
                        mMapView.setMapRotation(updateMapViewEvent.getValue(), updateMapViewEvent.getDurationSeconds());
                        break;
                    }
                    // Zoom map
                    case UpdateMapViewEvent.ZOOM: {
                        mMapView.setZoom(updateMapViewEvent.getValue(), updateMapViewEvent.getDurationSeconds());
                        break;
                    }
                    //change map tilt
                    case UpdateMapViewEvent.TILT: {
                        mMapView.setTilt(updateMapViewEvent.getValue(), updateMapViewEvent.getDurationSeconds());
                        break;
                    }
                    // update map position to current position of stationary user
                    case UpdateMapViewEvent.RECENTER: {
                        // With no last known position this returns from onUpdateMapEvent entirely,
                        // so any later view events, the bounds step, the focus step and a redraw
                        // in the same event are all skipped.
                        Position currentLocation = coreApi.locationManager().getLastKnownPosition();
                        if (currentLocation == null) {
                            return;
                        }
                        // If the event then carries a new map position, the camera focuses there
                        // now and again in the focus step after the loop.
                        updateMapEvent.setMapPosToUserPosition(coreApi);
                        if (updateMapEvent.getNewMapPos() != null) {
                            mMapView.setFocusPos(updateMapEvent.getNewMapPos(), updateMapViewEvent.getDurationSeconds());
                            // The floor is switched only when the position lies on a building
                            // floor, with both ids positive.
                            if (currentLocation.getBuildingId() > 0 && currentLocation.getFloorId() > 0) {
                                final BuildingLayers buildingLayer = mapApi.getBuildingLayers(currentLocation.getBuildingId());
                                if (buildingLayer != null) {
                                    buildingLayer.switchFloor(currentLocation.getFloorId());
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        if (updateMapEvent.getMapBounds() != null) {
            // Bounds fitting uses the event's duration, or 0.2 seconds when it has none.
            Float d = updateMapEvent.getDuration() != null ? updateMapEvent.getDuration() : .2f;
            CalvitiaMapBounds calvitiaMapBounds = updateMapEvent.getMapBounds();
            double area = calvitiaMapBounds.getArea();
            float currentZoom = mMapView.getZoom();
            // With avoid-far-zoom-out set, small bounds are not fitted. The camera instead zooms
            // to at least 21, 20 or 19 for areas under 1000, 3000 or 6000, and centres on the
            // centroid. For example, area 2500 at zoom 18 moves to zoom 20, while at zoom 20.5
            // nothing moves, not even the focus. An area of 6000 or more, or the flag unset, falls
            // through to fitting the bounds.
            if (calvitiaMapBounds.isAvoidFarZoomOut() && area < 1000) {
                if (currentZoom < 21) {
                    mMapView.setZoom(21, d);
                    mMapView.setFocusPos(PlotHelper.convert(calvitiaMapBounds.getCentroid()), d);
                }
            } else if (calvitiaMapBounds.isAvoidFarZoomOut() && area < 3000) {
                if (currentZoom < 20) {
                    mMapView.setZoom(20, d);
                    mMapView.setFocusPos(PlotHelper.convert(calvitiaMapBounds.getCentroid()), d);
                }
            } else if (calvitiaMapBounds.isAvoidFarZoomOut() && area < 6000) {
                if (currentZoom < 19) {
                    mMapView.setZoom(19, d);
                    mMapView.setFocusPos(PlotHelper.convert(calvitiaMapBounds.getCentroid()), d);
                }
            } else {
                // The screen bounds span the whole map view, from (0, 0) to its width and height,
                // so the map bounds are fitted to the full view.
                ScreenPos bottomLeft = new ScreenPos(0, 0);
                ScreenPos topRight = new ScreenPos(mMapView.getWidth(), mMapView.getHeight());
                ScreenBounds screenBounds = new ScreenBounds(bottomLeft, topRight);
                mMapView.moveToFitBounds(updateMapEvent.getMapBounds(), screenBounds, false, d);
            }
        }

        // This runs after the bounds step, so a new map position overrides the focus that the
        // bounds step chose.
        if (updateMapEvent.getNewMapPos() != null) {
            Float d = .2f;
            if (updateMapEvent.getDuration() != null) {
                d = updateMapEvent.getDuration();
            }
            mMapView.setFocusPos(updateMapEvent.getNewMapPos(), d);
        }

        if (updateMapEvent.getIfRedrawMap()) {
            updateMap();
        }
    }

    public void updateMap() {
        // Redraws only when the core has cached properties; an empty set leaves the plotted
        // properties as they are.
        Set<Integer> newPropIds = coreApi.propertyManager().getCachedPropertyIds();
        if (newPropIds.size() > 0) {
            mapPlotter.propertyPlotter().updateMapToNewPropertySet(newPropIds);
        }
    }

    public void registerListener(@NotNull CalvitiaMapEventManager calvitiaMapEventManager) {
        // Returns quietly when no map view or plotter was set up; the three listeners are created
        // only in newInstance's map-view branch.
        if (mMapView == null || mapPlotter == null) {
            return;
        }
        mapListener.registerCalvitiaMapEventListener(calvitiaMapEventManager);
        vectorElementListener.registerCalvitiaVectorElementListener(calvitiaMapEventManager);
        vectorTileClickListener.setVectorTileClickedListener(calvitiaMapEventManager);
    }


    // Listener from map events
    // update property and building layer

    @Override
    public void onScreenPropertiesAndBuildingUpdate(HashSet<Integer> onScreenPropertyIds,
                                                    HashSet<Integer> onScreenBuildingIds,
                                                    int closestToCenterPropertyId,
                                                    int closestToCenterBuildingId,
                                                    float zoom) {
        Logger.vv("onScreenPropertiesAndBuildingUpdate: onScreenPropertyIds=%s, onScreenBuildingIds=%s, closestToCenterPropertyId=%s, closestToCenterBuildingId=%s, zoom=%s,  ",
                onScreenPropertyIds, onScreenBuildingIds, closestToCenterPropertyId, closestToCenterBuildingId, zoom);
        // Update property layer plot when bunch of new properties become visible
        mapPlotter.propertyPlotter().updateMapToNewPropertySet(onScreenPropertyIds);
        // Layer zoom handling needs at least one property and one building on screen, and it uses
        // the layer of the property closest to the centre. The property plot above is updated even
        // when both sets are empty.
        if (onScreenPropertyIds.size() > 0 && onScreenBuildingIds.size() > 0) {

            final PropertyLayers propertyLayer = mapApi.getPropertyLayer(closestToCenterPropertyId);
            if (propertyLayer != null) {
                propertyLayer.handleZoom(onScreenBuildingIds, closestToCenterBuildingId, zoom,true);
                // Select center building if camera is not following the user and nothing else is selected
                if (!mapApi.isCameraFollowUser()
                        && mapApi.getSelectedEntity() == null
                        && closestToCenterBuildingId > 0) {
                    mapApi.setSelectedBuilding(closestToCenterBuildingId);
                }
            }
        }
    }

    @Override
    public void onCalvitiaPositionNotification(CalvitiaPositionNotification.@NotNull Type type,
                                              Object payload) {
        // Only startListening and licenseStatusChanged refresh the view; every other notification
        // type is ignored.
        switch (type) {
            case startListening:
            case licenseStatusChanged: {
                updateView();
                break;
            }
        }
    }

    // Listener From Position Manager

    @Override
    public void onPositionChanged(@NotNull Position position) {
        // Calls mapListener.onMapMoved once, at the first position seen while properties are
        // cached. Positions that arrive before any property is cached leave the flag unset, so a
        // later position tries again.
        if(!collectDependencies && mapListener!=null){
            if(coreApi.propertyManager().getNumCachedProperties()>0) {
                collectDependencies=true;
                mapListener.onMapMoved();
            }
        }
        // The plotters, the camera and building selection react only to positions inside the
        // currently selected property; positions elsewhere stop here.
        if(mapApi.getSelectedLocation().getPropertyId() == position.getPropertyId()){
            mapPlotter.propertyPlotter().onPositionChanged(position);
            mapPlotter.buildingPlotter().onPositionChanged(position);
            mapPlotter.currentPlotter().onPositionChanged(position);
            // Camera follow goes back through mapApi.onUpdateMapEvent with a 0.6 second pan to a
            // copy of the position.
            if(MapParams.cameraFollowUser.get()){
                UpdateMapEvent updateMapEvent = new UpdateMapEvent();
                updateMapEvent.setNewMapPos(Mercator.clone(position));
                updateMapEvent.setDuration(0.6f);
                mapApi.onUpdateMapEvent(updateMapEvent);
            }
            // In routing navigation mode, the building the user is in becomes the selected
            // building.
            if(calvitiaMapManager.isInRoutingNavigationMode()){
                mapApi.setSelectedBuilding(position.getBuildingId());
            }
        }
    }

    @Override
    public void onPositionAnimationChanged(@NotNull Position position) {
        mapPlotter.currentPlotter().onPositionAnimationChanged(position);
    }

    @Override
    public void setPositionVisibility(boolean positionVisibility) {
        mapPlotter.currentPlotter().setPositionVisibility(positionVisibility);
    }

    @Override
    public void onUserBearingChange(float bearing) {
        // The map is rotated by the negated bearing over 0.6 seconds only while the camera follows
        // the user; the current-position plotter receives every bearing.
        if (MapParams.cameraFollowUser.get()) {
            UpdateMapEvent updateMapEvent = new UpdateMapEvent();
            ArrayList<UpdateMapViewEvent> updateMapViewEvents = new ArrayList<>();
            // type 0 rotates the map
            updateMapViewEvents.add(new UpdateMapViewEvent(UpdateMapViewEvent.ROTATE, -bearing, .6F));
            updateMapEvent.setUpdateMapViewEvents(updateMapViewEvents);
            mapApi.onUpdateMapEvent(updateMapEvent);
        }
        mapPlotter.currentPlotter().onUserBearingChange(bearing);
    }

    public String addView(String tag, View view) {
        // If a view with the tag is already present, the passed view is not added. The tag is
        // returned in both cases.
        if(mMainView.findViewWithTag(tag) == null){
            view.setTag(tag);
            mMainView.addView(view);
        }
        return tag;
    }

    // Get view on map with given tag
    public View getViewOnMap(String tag){
        return mMainView.findViewWithTag(tag);
    }

    public void removeFromMap(String tag){
        View viewToRemove = mMainView.findViewWithTag(tag);
        // An unknown tag is ignored.
        if(viewToRemove == null){
            return;
        }
        mMainView.removeView(viewToRemove);
    }

}
