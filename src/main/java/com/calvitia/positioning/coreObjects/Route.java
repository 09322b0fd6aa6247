/*
 * Wraps a native route and exposes its segments, nodes, progress-based views and estimates as Java
 * wrappers sharing one metadata repository. Construction checks that start and destination belong
 * to the same property, then starts loading that property and its buildings. Segment lists are
 * rebuilt from the native route on every call, dropping null entries, and the progress-based
 * methods pass along the native progress object held by the RouteUserProgress argument. Equality
 * and hashing come from the wrapped segments and two flags rather than from object identity.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppRoute;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteNode;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.RejectedExecutionException;
import java.util.stream.Collectors;

public class Route {

    private static final String english = "en";
    private final MetadataRepository metadataRepository;
    private final String language = Locale.getDefault().getLanguage();
    final CppRoute cppRoute;
    /**
     * Future of the property metadata load; stays null when scheduling that load was rejected.
     */
    private CompletableFuture<Void> repoToken;

    public Route(MetadataRepository metadataRepository, CppRoute cppRoute) {
        this.cppRoute = cppRoute;
        this.metadataRepository = metadataRepository;
        load();
    }

    private void load() {
        try {
            final CppRouteNode cppEndNode = cppRoute.getDestinationRouteNode();
            final CppRouteNode cppStartNode = cppRoute.getStartRouteNode();
            // Endpoints with different property ids make the constructor throw a RuntimeException,
            // because only RejectedExecutionException is caught below.
            if (cppEndNode.getPropertyId() != cppStartNode.getPropertyId()) {
                throw new RuntimeException("routing possible within 1 property only");
            } else {
                int propertyId = cppStartNode.getPropertyId();
                repoToken = metadataRepository.loadPropertyAndItsBuildings(propertyId);
            }

        } catch (RejectedExecutionException e) {
            // the metadata load could not be scheduled; the route stays usable without it
        }
    }

    public List<RouteSegment> getSegments() {
        // Null native segments are filtered out, so positions in this list may differ from native
        // positions; each call creates new RouteSegment wrappers.
        return cppRoute.getSegments().stream()
                .filter(cppRouteSegment -> !Objects.isNull(cppRouteSegment))
                .map(cppRouteSegment -> new RouteSegment(metadataRepository, cppRouteSegment))
                .collect(Collectors.toList());
    }

    public boolean isSuccessful() {
        return cppRoute.isSuccessful();
    }

    public RouteNode getStartRouteNode() {
        CppRouteNode startNode = cppRoute.getStartRouteNode();
        return new RouteNode(metadataRepository, startNode);
    }

    public RouteNode getDestinationRouteNode() {
        CppRouteNode destNode = cppRoute.getDestinationRouteNode();
        return new RouteNode(metadataRepository, destNode);
    }

    public boolean isIntermediateRoute() {
        return cppRoute.isIntermediateRoute();
    }

    public DistanceTime requestEstimate(){
        return DistanceTime.from(cppRoute.requestEstimate());
    }

    public boolean isStartAtUserLocation() {
        return cppRoute.isStartAtUserLocation();
    }

    public boolean hasAlertDetour() {
        return cppRoute.hasAlertDetour();
    }

    public DistanceTime getDetourDistanceTime() {
        return DistanceTime.from(cppRoute.getDetourDistanceTime());
    }

    public List<String> getAlertIds() {
        // Copied into a new ArrayList, so structural changes by the caller do not reach the native
        // list.
        return new ArrayList<>(cppRoute.getAlertIds());
    }

    public List<RouteSegment> getVisitedSegments(RouteUserProgress routeUserProgress) {
        // Same null filtering and wrapping as getSegments, applied to the segments the native side
        // reports as visited for this progress.
        return cppRoute.getVisitedSegments(routeUserProgress.cppRouteUserProgress).stream()
                .filter(cppRouteSegment -> !Objects.isNull(cppRouteSegment))
                .map(cppRouteSegment -> new RouteSegment(metadataRepository, cppRouteSegment))
                .collect(Collectors.toList());
    }

    public List<RouteSegment> getUpcomingSegments(RouteUserProgress progress) {
        return cppRoute.getUpcomingSegments(progress.cppRouteUserProgress).stream()
                .filter(cppRouteSegment -> !Objects.isNull(cppRouteSegment))
                .map(cppRouteSegment -> new RouteSegment(metadataRepository, cppRouteSegment))
                .collect(Collectors.toList());

    }

    public RouteSegment getCurrentSegment(RouteUserProgress progress) {
        return new RouteSegment(metadataRepository, cppRoute.getCurrentSegment(progress.cppRouteUserProgress));
    }

    public MercatorVector getPathOfCurrentSegment(RouteUserProgress progress) {
        return cppRoute.getPathOfCurrentSegment(progress.cppRouteUserProgress);
    }

    public MercatorVector getVisitedPathOfCurrentSegment(RouteUserProgress progress) {
        return cppRoute.getVisitedPathOfCurrentSegment(progress.cppRouteUserProgress);
    }

    public MercatorVector getUpcomingPathOfCurrentSegment(RouteUserProgress progress) {
        return cppRoute.getUpcomingPathOfCurrentSegment(progress.cppRouteUserProgress);
    }

    public RouteNode getNextKeyPoint(RouteUserProgress progress) {
        return new RouteNode(metadataRepository, cppRoute.getNextKeyPoint(progress.cppRouteUserProgress));
    }

    public RouteSegment getStartRouteSegment() {
        final List<RouteSegment> segments = getSegments();
        // Builds the full filtered list just to take its first element; null for a route with no
        // non-null segments.
        return segments.isEmpty() ? null : segments.get(0);
    }

    public RouteSegment getLastRouteSegment() {
        final List<RouteSegment> segments = getSegments();
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    public String getDestinationName() {
        final CppRouteNode destNode = cppRoute.getDestinationRouteNode();
        // Empty string rather than null when the native route has no destination node;
        // getStartName follows the same rule.
        return destNode != null ? new RouteNode(metadataRepository, destNode).getName() : "";
    }

    public String getStartName() {
        final CppRouteNode startNode = cppRoute.getStartRouteNode();
        return startNode != null ? new RouteNode(metadataRepository, startNode).getName() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Route route = (Route) o;
        // Compares freshly built segment lists, so equality rests on RouteSegment's own equals;
        // alert and detour data are not compared.
        return getSegments().equals(route.getSegments()) &&
                isStartAtUserLocation() == route.isStartAtUserLocation() &&
                isIntermediateRoute() == route.isIntermediateRoute();
    }

    @Override
    public int hashCode() {
        // The hash mixes the wrapped segment lists with the same two flags that equality compares.
        return Objects.hash(getSegments(), isStartAtUserLocation(), isIntermediateRoute());
    }

    @Override
    public String toString() {
        // Calls getAlertIds, getDestinationName and getStartName, so printing a route builds new
        // wrappers and queries the native route each time.
        return "Route{" +
                "route=" + cppRoute +
                '\'' + ", hasAlertDetour='" + cppRoute.hasAlertDetour() +
                '\'' + ", alertIds='" + getAlertIds() +
                '\'' + ", destinationNodeName='" +
                getDestinationName() + '\'' +
                ", startNodeName='" + getStartName() + '\'' +
                '}';
    }
}
