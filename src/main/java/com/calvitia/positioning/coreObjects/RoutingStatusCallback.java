package com.calvitia.positioning.coreObjects;

import java.util.List;

/**
 * Told, on the main thread, how the user progresses along a route in navigation mode.
 */
public interface RoutingStatusCallback {

    void onRoutingStatus(boolean status, Route route);

    void onRouteSegmentReached(RouteSegment routeSegment, List<RouteSegment> arrived, List<RouteSegment> alternate);

    void onRouteInstruction(RouteNode routeNode, RouteNode nextRouteNode);

    /**
     * The progress object's distance-time getters may return null, so check them before use.
     */
    void onUserProgressAlongRoute(RouteUserProgress routeUserProgress);

    void onRouteRecalculation(Route route);

    void onDestinationReached(Waypoint waypoint);
}
