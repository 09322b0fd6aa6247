package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A request for a route from a start (or the current location) through destinations in order.
 */
public class RouteRequest {

    private final CppRouteRequest cppRouteRequest;
    private final List<Waypoint> destinationWaypoints;

    private RouteRequest(CppRouteRequest cppRouteRequest, List<Waypoint> destinationWaypoints) {
        this.cppRouteRequest = cppRouteRequest;
        // Wrapped unmodifiable so callers of getDestinationWaypoints cannot change the request's
        // waypoints.
        this.destinationWaypoints = Collections.unmodifiableList(destinationWaypoints);
    }

    public CppRouteRequest getCppRouteRequest() {
        return cppRouteRequest;
    }

    public List<Waypoint> getDestinationWaypoints() {
        return destinationWaypoints;
    }

    /**
     * Collects the start, the destinations and the options into a native request builder.
     */
    public static class Builder {
        private final CppRouteRequest.Builder builder = new CppRouteRequest.Builder();
        private final List<Waypoint> destinationWaypoints = new ArrayList<>();

        public Builder setRouteOptions(RouteOptions routeOptions) {
            builder.setRouteOptions(routeOptions.cppRouteOptions);
            return this;
        }

        public Builder setStartWaypoint(Waypoint waypoint) {
            builder.setStartWaypoint(waypoint.cppWaypoint);
            return this;
        }

        /**
         * Adds to the native builder and the Java list together, so index i of
         * getDestinationWaypoints matches the i-th native destination.
         */
        public Builder addDestinationWaypoint(Waypoint waypoint) {
            builder.addDestinationWaypoint(waypoint.cppWaypoint);
            destinationWaypoints.add(waypoint);
            return this;
        }

        public RouteRequest build() {
            // Copies the list, so further adds on this builder leave an already built request's
            // list unchanged.
            return new RouteRequest(builder.build(), new ArrayList<>(destinationWaypoints));
        }
    }
}
