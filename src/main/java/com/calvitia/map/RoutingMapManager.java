/*
 * Draws routing results onto the map's property and floor routing layers, moves the camera to
 * route segments, and passes navigation events from the core routing manager on to a caller's
 * callback after restyling the drawn route. A new routing result enters through
 * handleRoutingResponse, which clears the previous drawing, stores the response, draws its first
 * route and focuses its segments. startNavigation draws a route and wraps the caller's callback,
 * so that progress, segment, recalculation and instruction events update the drawing and the
 * shared state first. The response, start node, instruction node, active route and user progress
 * are shared by these paths, and every method that touches them except getCurrentInstruction is
 * synchronized on the instance. setup assigns the line and marker styles used for drawing; until
 * it runs, those fields are null.
 */
package com.calvitia.map;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.graphics.Color;
import com.carto.styles.LineJoinType;
import com.carto.styles.LineStyle;
import com.carto.styles.LineStyleBuilder;
import com.carto.styles.MarkerStyle;
import com.carto.vectorelements.Line;
import com.carto.vectorelements.Marker;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.RouteSegmentType;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.models.CalvitiaMapManager;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.layers.MapLayer;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.map.utils.Colours;
import com.calvitia.map.utils.MapHelper;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RouteUserProgress;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.Waypoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages routing in the map.
 */
class RoutingMapManager {

    private final CalvitiaMapApi mapApi;
    /**
     * Both coreApi and mapManager are taken from mapApi once, in the constructor.
     */
    private final CoreApi coreApi;
    private final CalvitiaMapManager mapManager;
    private final Resources resources;

    /**
     * Holds the last successful response. clearRoutes walks its routes to clear their layers and
     * then sets it back to null.
     */
    private RoutingResponse routingResponse = null;
    /**
     * Holds the route last passed to showRoute. Its layers are cleared before the next route is
     * drawn there.
     */
    private Route activeRoute;
    /**
     * Holds the start node of the response's current route, which getCurrentInstruction returns
     * until an instruction arrives.
     */
    private RouteNode startRouteNode = null;
    /**
     * Set by onRouteInstruction and reset to null by clearRoutes.
     */
    private RouteNode currentInstructionNode = null;
    private LineStyle routeLineStyle;
    private LineStyle visitedLineStyle;
    private MarkerStyle startMarkerStyle;
    private MarkerStyle endMarkerStyle;

    /**
     * Holds the last progress reported during navigation. clearRoutes does not reset it, so
     * handleRoutingResponse may focus a segment from earlier progress.
     */
    private RouteUserProgress userProgress;

    public RoutingMapManager(CalvitiaMapApi mapApi, Resources resources) {
        this.mapApi = mapApi;
        this.coreApi = mapApi.getCoreApi();
        this.mapManager = mapApi.getCalvitiaMapManager();
        this.resources = resources;
    }

    public synchronized final void handleRoutingResponse(RoutingResponse routingResponse, boolean isRerouting) {
        // In both failure branches the previously drawn routes stay on the map, because
        // clearRoutes is only reached after the success check. The failure notification is posted
        // only for a fresh request, so a failed reload after recalculation stays silent.
        if (routingResponse == null) {
            if (!isRerouting) {
                CalvitiaMapNotification.post(CalvitiaMapNotification.Type.routingFailed);
            }
            return;
        }

        if (!routingResponse.isSuccessful()) {
            if (!isRerouting) {
                CalvitiaMapNotification.post(CalvitiaMapNotification.Type.routingFailed, routingResponse);
            }
            return;
        }

        // Clearing happens before the new response is stored, so it removes the layers of the old
        // response's routes.
        clearRoutes();
        this.routingResponse = routingResponse;
        List<Route> routes = routingResponse.getRoutes();
        // An empty route list leaves the new response stored but draws nothing and posts no
        // notification.
        if (routes == null || routes.isEmpty()) {
            return;
        }
        final Route curRoute = this.routingResponse.getCurRoute();
        // The second clearRoutes drops the response stored just above, and the failure is posted
        // even when rerouting.
        if (curRoute == null) {
            clearRoutes();
            CalvitiaMapNotification.post(CalvitiaMapNotification.Type.routingFailed);
            return;
        }

        mapApi.deselectEntity();

        // 1. Draw the first route, then record the first segment of each building along the current route
        this.startRouteNode = curRoute.getStartRouteNode();
        // Only the first route in the list is drawn, while the segments focused below come from
        // getCurRoute().
        drawRoute(routes.get(0));

        // Keeps the index of the first segment seen for each building id. For segment building ids
        // [5, 5, 7, 5, 9] the indexes are [0, 2, 4].
        Set<Integer> touchedBuildingIds = new HashSet();
        List<Integer> firstSegmentIndexes = new ArrayList<>();

        for (int segmentIndex = 0; segmentIndex < curRoute.getSegments().size(); segmentIndex++) {
            RouteSegment segment = curRoute.getSegments().get(segmentIndex);
            if (segment != null && !touchedBuildingIds.contains(segment.getBuildingId())) {
                int buildingId = segment.getBuildingId();
                touchedBuildingIds.add(buildingId);
                firstSegmentIndexes.add(segmentIndex);
            }
        }

        // 2. Focus the first segment of each building, ending with the route's first segment
        for (int i = firstSegmentIndexes.size() - 1; i >= 0; i--) {
            // Each call makes the segment's layer visible and posts a camera update, so the last
            // call wins. Walking backwards (4, 2, 0 in the example) leaves the camera on index 0,
            // and every building's layer has been shown.
            showRouteSegment(curRoute.getSegments().get(firstSegmentIndexes.get(i)));
        }

        // 3. Show the user's current segment unless rerouting a route that starts at the user location
        final boolean startAtUserLocation = curRoute.isStartAtUserLocation();
        // The only case skipped is a reroute of a route that starts at the user location.
        // Otherwise the user's current segment, if progress is known, takes the camera after step
        // 2.
        if (!isRerouting || !startAtUserLocation) {
            if (userProgress != null) {
                showSegment(userProgress.getCurrentSegment());
            }
        }

        // 4. Notify property layers that a new routing response has been loaded
        int propertyId = startRouteNode != null ? startRouteNode.getPropertyId() : -1;
        PropertyLayers propertyLayer = mapApi.getPropertyLayer(propertyId);
        if (propertyLayer != null) {
            propertyLayer.onRoutingResponse(routingResponse);
        }
    }

    // Draws the start and end markers of the route and all of its segments as lines
    private synchronized void drawRoute(Route route) {
        if (route == null) {
            return;
        }

        final RouteSegment routeSegmentLast = route.getLastRouteSegment();
        final RouteSegment routeSegmentFirst = route.getStartRouteSegment();

        // No start marker is drawn when the route starts at the user location.
        if (!route.isStartAtUserLocation()) {
            VectorElementMapLayer layerStart = getSegmentLayer(routeSegmentFirst, false);
            if (layerStart != null) {
                Mercator posStartMercator = routeSegmentFirst.getPath().get(0);
                MapPos posStartPlot = PlotHelper.convert(posStartMercator);
                Marker markerStart = new Marker(posStartPlot, startMarkerStyle);
                markerStart.setVisible(true);
                layerStart.add(markerStart);
            }
        }

        VectorElementMapLayer layerEnd = getSegmentLayer(routeSegmentLast, false);
        if (layerEnd != null) {
            MercatorVector routeSegmentLastPath = routeSegmentLast.getPath();
            Mercator posEndMercator = routeSegmentLastPath.get(routeSegmentLastPath.size() - 1);
            MapPos posEndPlot = PlotHelper.convert(posEndMercator);
            Marker markerEnd = new Marker(posEndPlot, endMarkerStyle);
            markerEnd.setVisible(true);
            layerEnd.add(markerEnd);
        }

        List<RouteSegment> segments = route.getSegments();
        for (RouteSegment segment : segments) {
            // Every segment is first drawn with the upcoming style. Navigation callbacks later
            // restyle segments.
            drawSegment(segment, routeLineStyle);
        }
    }

    private synchronized void drawSegment(RouteSegment segment, LineStyle lineStyle) {
        // The layer is not cleared here, so drawing a segment again with another style adds a
        // second line on top of the first.
        VectorElementMapLayer layer = getSegmentLayer(segment, false);
        if (layer == null) {
            return;
        }

        MercatorVector positions = segment.getPath();
        MapPosVector mapPositions = PlotHelper.convert(positions);
        // A segment whose path converts to no positions adds nothing.
        if (!mapPositions.isEmpty()) {
            Line line = new Line(mapPositions, lineStyle);
            layer.add(line);
        }
    }

    private synchronized void drawProgress(RouteSegment segment, RouteUserProgress progress) {
        VectorElementMapLayer layer = getSegmentLayer(segment, false);
        if (layer == null) {
            return;
        }

        // Both portions depend on how far along the segment the progress is.
        MercatorVector visitedPositions = segment.getVisitedPath(progress); // portion of the segment already covered by the user
        MercatorVector leftPositions = segment.getUpcomingPath(progress); // portion of the segment still ahead of the user

        MapPosVector visitedMapPositions = PlotHelper.convert(visitedPositions);
        MapPosVector leftMapPositions = PlotHelper.convert(leftPositions);

        // The lines are replaced only when the user is strictly inside the segment, so that both
        // portions have points. At either end the existing drawing is left as it is.
        if (!visitedMapPositions.isEmpty() && !leftMapPositions.isEmpty()) {
            // clear() empties the whole routing layer of that property or floor, which also
            // removes other segments and markers drawn in the same layer.
            layer.clear(); // clear initial route
            layer.add(new Line(visitedMapPositions, visitedLineStyle)); // draw two routes w/ different colours denoting visited and upcoming routes
            layer.add(new Line(leftMapPositions, routeLineStyle));
        }
    }

    /**
     * Chooses the layer by segment type. A property segment uses its property's routing layer, and
     * a building segment uses the routing layer of its floor in that building. Other types, or a
     * property, building or floor without layers, give null. With shouldClear the layer is emptied
     * before it is returned, and for a property the pin layer is emptied too.
     */
    @Nullable
    private synchronized VectorElementMapLayer getSegmentLayer(RouteSegment segment, boolean shouldClear) {

        if (segment.getSegmentType() == RouteSegmentType.ROUTE_WITHIN_PROPERTY) {
            int propertyId = segment.getPropertyId();
            PropertyLayers propertyLayer = mapApi.getPropertyLayer(propertyId);
            if (propertyLayer != null) {
                if (shouldClear) {
                    propertyLayer.clearRoutingLayer();
                    propertyLayer.clearPinLayer();
                }
                return propertyLayer.getRoutingLayer();
            }
        } else if (segment.getSegmentType() == RouteSegmentType.ROUTE_WITHIN_BUILDING) {
            int buildingId = segment.getBuildingId();
            int floorId = segment.getFloorId();
            BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
            FloorLayer floorLayers = null;
            if (buildingLayers != null) {
                floorLayers = buildingLayers.getFloorLayer(floorId);
            }

            if (floorLayers != null) {
                if (shouldClear) {
                    floorLayers.clearRoutingLayer();
                }
                return floorLayers.getRoutingLayer();
            }
        }

        return null;
    }

    /**
     * Reset routing state and remove routing markers
     */
    final synchronized void clearRoutes() {
        // Each segment is cleared through getSegmentLayer(segment, true), which empties whole
        // routing layers rather than single lines.
        if (routingResponse != null && routingResponse.getRoutes() != null) {
            routingResponse.getRoutes().forEach(this::clearRoute);
        }
        routingResponse = null;
        startRouteNode = null;
        currentInstructionNode = null;

        // The property notified is the currently selected one, which need not be the property the
        // cleared route was drawn in. It receives null to signal that no routing response is
        // loaded.
        Number propertyId = mapApi.getSelectedPropertyId();
        PropertyLayers propertyLayer = propertyId != null ? mapApi.getPropertyLayer(propertyId.intValue()) : null;
        if (propertyLayer != null) {
            propertyLayer.onRoutingResponse(null);
        }
    }

    /**
     * Segments on the same floor or property share one layer, so that layer is cleared once per
     * segment.
     */
    synchronized void clearRoute(Route route) {
        if (route == null || route.getSegments() == null) {
            return;
        }
        for (int segmentIndex = 0; segmentIndex < route.getSegments().size(); segmentIndex++) {
            RouteSegment segment = route.getSegments().get(segmentIndex);
            if (segment == null) {
                continue;
            }
            getSegmentLayer(segment, true);
        }
    }

    /**
     * Draws the specified {@link Route} on the map, clearing the previously shown route, and shows its first segment.
     */
    public synchronized final void showRoute(Route route) {
        // Needs the routing permission only. Without it nothing is cleared or drawn.
        boolean isRouting = SdkPermissionsWrapper.getInstance().isRouting();
        if (!isRouting) {
            return;
        }
        // The previously active route is cleared if there is one. Otherwise the new route's own
        // layers are cleared, so they start empty.
        if (activeRoute != null) {
            clearRoute(activeRoute);
        } else {
            clearRoute(route);
        }
        drawRoute(route);
        activeRoute = route;
        List<RouteSegment> segments = route.getSegments();
        if (segments != null) {
            // showSegment is called directly because the permission check has already passed
            // above.
            showSegment(segments.get(0));
        }
    }

    /**
     * Shows the specified {@link RouteSegment} on the map if routing is enabled.
     */
    public synchronized final void showRouteSegment(@NonNull RouteSegment segment) {
        // Camera moves requested from outside go through this check. Internal callers use
        // showSegment directly.
        boolean isRouting = SdkPermissionsWrapper.getInstance().isRouting();
        if (!isRouting) {
            return;
        }
        showSegment(segment);
    }

    private synchronized void showSegment(@Nullable RouteSegment segment) {
        if (segment == null) {
            return;
        }
        // No matching layer means neither visibility nor camera changes.
        MapLayer layer = getSegmentLayer(segment, false);
        if (layer == null) {
            return;
        }
        layer.setVisible(true);

        // this bounds represents where the segment we want to 'show' is located
        MercatorVector bounds = segment.getPath();
        int id = segment.getPropertyId();
        int buildingId = segment.getBuildingId();
        int floorId = segment.getFloorId();

        UpdateMapEvent updateEvent = new UpdateMapEvent();
        // The whole segment path becomes the bounds the camera fits. The zone built from the
        // segment's property, building and floor ids tells the map which floor to show.
        updateEvent.setMapBounds(MapHelper.Zooms.toMapBounds(bounds));
        updateEvent.setNewZone(new Zone(id, buildingId, floorId));
        mapApi.onUpdateMapEvent(updateEvent);
    }


    /**
     * Start routing.
     */
    public synchronized final void startNavigation(@NonNull final Route route,
                                                   @NonNull final RoutingStatusCallback callback) {
        // Needs both the routing and the positioning permission. Without them the route is not
        // drawn and core navigation is not started.
        boolean isRouting = SdkPermissionsWrapper.getInstance().isRouting();
        boolean isPositioning = SdkPermissionsWrapper.getInstance().isPositioning();
        if (!isRouting || !isPositioning) {
            return;
        }
        // The route is drawn without clearing earlier drawings first.
        drawRoute(route);
        // Navigation mode and user following are switched on before the core manager starts
        // navigating, so the first callbacks already find the map in that mode.
        mapManager.setIsInRoutingNavigationMode(true);
        mapManager.startFollowingUser(true);

        coreApi.routingManager().startNavigation(route, new RoutingStatusCallback() {
            @Override
            public void onRoutingStatus(boolean isNavigating, @NonNull Route route) {
                // When the core reports that navigation has stopped, the map leaves navigation
                // mode through stopRouting before the caller hears of it.
                if (!isNavigating) {
                    stopRouting();
                }
                callback.onRoutingStatus(isNavigating, route);
            }

            @Override
            public void onUserProgressAlongRoute(RouteUserProgress progress) {
                // Stored for handleRoutingResponse, which uses the current segment when a response
                // is reloaded.
                userProgress = progress;
                final RouteSegment curSegment = progress.getCurrentSegment();
                drawProgress(curSegment, progress);
                callback.onUserProgressAlongRoute(progress);
            }

            @Override
            public void onRouteSegmentReached(RouteSegment curSegment, List<RouteSegment> visitedSegments, List<RouteSegment> leftSegments) {
                // Every listed segment gets a new line on top of its old one: gray for visited,
                // the upcoming style for the current and remaining ones.
                drawSegment(curSegment, routeLineStyle);
                for (RouteSegment segment : visitedSegments) {
                    drawSegment(segment, visitedLineStyle);
                }
                for (RouteSegment segment : leftSegments) {
                    drawSegment(segment, routeLineStyle);
                }
                callback.onRouteSegmentReached(curSegment, visitedSegments, leftSegments);
            }

            @Override
            public void onDestinationReached(Waypoint destination) {
                // Only this route's layers are cleared. The stored response and instruction node
                // are kept until clearRoutes runs.
                mapManager.setIsInRoutingNavigationMode(false);
                clearRoute(route);
                callback.onDestinationReached(destination);
            }

            @Override
            public void onRouteRecalculation(Route newRoute) {
                // Keep the response in a local first, because clearRoutes() sets the field to
                // null before the delayed reload runs.
                RoutingResponse storedResponse = routingResponse;
                clearRoutes();
                // A new thread is started for each recalculation. After 2000 ms it reloads the
                // stored response on that thread, and quitSafely then ends it. The reload uses the
                // stored response, not newRoute, and with isRerouting true a null or failed
                // response returns silently.
                HandlerThread handlerThread = new HandlerThread("RECALCULATING_ROUTE_DELAY_THREAD");
                handlerThread.start();
                new Handler(handlerThread.getLooper()).postDelayed(() -> {
                    reloadRouting(storedResponse);
                    handlerThread.quitSafely();
                }, 2000);
                // The caller is told at once, before the delayed reload draws anything.
                callback.onRouteRecalculation(newRoute);
            }

            private void reloadRouting(RoutingResponse response) {
                handleRoutingResponse(response, true);
            }

            @Override
            public void onRouteInstruction(@NonNull RouteNode routeNode, @NonNull RouteNode nextRouteNode) {
                // The notification carries no payload, so listeners read the node through
                // getCurrentInstruction.
                currentInstructionNode = routeNode;
                CalvitiaMapNotification.post(CalvitiaMapNotification.Type.routingInstruction);
                callback.onRouteInstruction(routeNode, nextRouteNode);
            }
        });
    }

    /**
     * Not synchronized. The instruction the navigation last reported, or the route's start node
     * before the first one. Returns null unless both permissions are granted.
     */
    @Nullable
    public final RouteNode getCurrentInstruction() {
        boolean isRouting = SdkPermissionsWrapper.getInstance().isRouting();
        boolean isPositioning = SdkPermissionsWrapper.getInstance().isPositioning();
        if (!isRouting || !isPositioning) {
            return null;
        }
        return currentInstructionNode != null ? currentInstructionNode : startRouteNode;
    }

    /**
     * Stop routing.
     */
    public synchronized final void stopRouting() {
        // Without both permissions nothing happens, and core navigation is not stopped either.
        boolean isRouting = SdkPermissionsWrapper.getInstance().isRouting();
        boolean isPositioning = SdkPermissionsWrapper.getInstance().isPositioning();
        if (!isRouting || !isPositioning) {
            return;
        }
        mapManager.setIsInRoutingNavigationMode(false);
        mapApi.rotateToAlignNorth();
        // The drawn route is not cleared here.
        coreApi.routingManager().stopNavigation();
    }

    public final void setup(Context context) {
        // One builder is reused for both styles. Both get width 6, stretch factor 2 and round
        // joins, and only the colour differs.
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color(Colours.Calvitia.PATH_COLOR_BLUE));
        lineStyleBuilder.setWidth(6.0f);
        lineStyleBuilder.setStretchFactor(2.0f);
        lineStyleBuilder.setLineJoinType(LineJoinType.LINE_JOIN_TYPE_ROUND);
        routeLineStyle = lineStyleBuilder.buildStyle();
        lineStyleBuilder.setColor(new Color(Colours.Calvitia.PATH_COLOR_GRAY));
        lineStyleBuilder.setWidth(6.0f);
        lineStyleBuilder.setStretchFactor(2.0f);
        lineStyleBuilder.setLineJoinType(LineJoinType.LINE_JOIN_TYPE_ROUND);
        visitedLineStyle = lineStyleBuilder.buildStyle();

        // Both markers are built from drawable resources with size 30.
        startMarkerStyle = PlotHelper.getMarkerStyle(context, R.drawable.ic_map_my_location, 30.0f);
        endMarkerStyle = PlotHelper.getMarkerStyle(context, R.drawable.ic_map_destination, 30.0f);
    }
}
