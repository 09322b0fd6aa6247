package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteOptions;

/**
 * What a route may use and how it is chosen; a view over the native route options.
 */
public class RouteOptions {

    /**
     * Package-private so RouteRequest.Builder can hand the native options to the native request
     * builder.
     */
    final CppRouteOptions cppRouteOptions;

    /**
     * Every field takes the native defaults.
     */
    public RouteOptions() {
        cppRouteOptions = new CppRouteOptions();
    }

    public RouteOptions(boolean fromCurrentLocation, boolean accessibility) {
        cppRouteOptions = new CppRouteOptions(fromCurrentLocation, accessibility);
    }

    public RouteOptions(boolean fromCurrentLocation, boolean accessibility, boolean revisitBuildings,
                        boolean includeElevators, boolean includeEscalators) {
        cppRouteOptions = new CppRouteOptions(fromCurrentLocation, accessibility, revisitBuildings,
                includeElevators, includeEscalators);
    }

    /**
     * Setters write straight through to the native object; this class keeps no copy of its own.
     */
    public void setOptimizeRoute(boolean optimizeRoute) {
        cppRouteOptions.setOptimizeRoute(optimizeRoute);
    }

    public void setFromCurrentLocation(boolean fromCurrentLocation) {
        cppRouteOptions.setFromCurrentLocation(fromCurrentLocation);
    }

    /**
     * Reads back the native value, including one set by a constructor.
     */
    public boolean getFromCurrentLocation() {
        return cppRouteOptions.getFromCurrentLocation();
    }

    public void setAccessibility(boolean accessibility) {
        cppRouteOptions.setAccessibility(accessibility);
    }

    public void setIncludeElevators(boolean includeElevators) {
        cppRouteOptions.setIncludeElevators(includeElevators);
    }

    public void setIncludeEscalators(boolean includeEscalators) {
        cppRouteOptions.setIncludeEscalators(includeEscalators);
    }

    public void setIncludeStairs(boolean includeStairs) {
        cppRouteOptions.setIncludeStairs(includeStairs);
    }

    public void setEmergency(boolean emergency) {
        cppRouteOptions.setEmergency(emergency);
    }
}
