/*
 * Holds a native route response, converting its routes into Java Route objects once at
 * construction and passing status and error queries through to the native object. getCurRoute
 * matches the native current route against the converted list by reference and falls back to the
 * first route.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppRoute;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteVector;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class RoutingResponse {

    private final CppRouteResponse routeResponse;
    private final RouteRequest routeRequest;
    /**
     * Stays an empty list when the native route vector is null.
     */
    private List<Route> routes = new ArrayList<>();

    public RoutingResponse(CppRouteResponse cppRouteResponse, MetadataRepository metadataRepository, RouteRequest routeRequest) {
        this.routeResponse = cppRouteResponse;
        this.routeRequest = routeRequest;
        CppRouteVector cppRouteVector = cppRouteResponse.getRoutes();
        if (cppRouteVector != null) {
            // Null native routes are skipped, so positions in this list can differ from positions
            // in the native vector.
            routes = cppRouteVector.stream().filter(Objects::nonNull).map(cppRoute -> new Route(metadataRepository, cppRoute)).collect(Collectors.toList());
        }
    }

    public RouteRequest getRouteRequest() {
        return routeRequest;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public Route getCurRoute() {
        CppRoute cppRoute = routeResponse.getCurRoute();
        if(routes.isEmpty()) return null;
        // Matches by reference equality of the wrapped native route. When no converted route wraps
        // that exact object, the first route is returned, and null is returned only when there are
        // no routes.
        return routes.stream().filter(r -> r.cppRoute == cppRoute).findFirst().orElse(routes.get(0));
    }


    public boolean isSuccessful() {
        return routeResponse.isSuccessful();
    }

    public String getError() {
        return routeResponse.getError();
    }

    public CppRouteResponse.SDKErrorType getErrorType() {
        return routeResponse.getErrorType();
    }

    public StringVector getAlertIds() {
        return routeResponse.getAlertIds();
    }
}
