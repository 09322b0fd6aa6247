/*
 * Wraps a native route segment, exposing its ids, type, path geometry, distance and time
 * estimates, and the path split by user progress. Node and key-point accessors wrap native nodes
 * in new RouteNode objects that share this segment's metadata repository. Each node wrapped this
 * way starts its own property metadata load. getFloorNumber resolves the floor's localized short
 * name from building metadata. Equality compares ids, types, node counts and floor names, while
 * hashing uses ids and types only.
 */
package com.calvitia.positioning.coreObjects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteSegment;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.RouteSegmentType;
import com.calvitia.corepositioning.cppObjects.swig.TransitionType;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

/**
 * Represents a route segment.
 */
public class RouteSegment {

    @NonNull
    private final CppRouteSegment cppRouteSegment;

    @NonNull
    private final MetadataRepository metadataRepository;

    /**
     * Package-private, so segments are created only by code in this package.
     */
    RouteSegment(@NonNull MetadataRepository metadataRepository, @NonNull final CppRouteSegment cppRouteSegment) {
        this.cppRouteSegment = cppRouteSegment;
        this.metadataRepository = metadataRepository;
    }

    public int getPropertyId() {
        return cppRouteSegment.getPropertyId();
    }

    public int getBuildingId() {
        return cppRouteSegment.getBuildingId();
    }

    public int getFloorId() {
        return cppRouteSegment.getFloorId();
    }

    /**
     * Starts a property load on every call and passes its future straight to getBuildingInfo. It
     * takes the first level whose floorId matches this segment's floor and returns its localized
     * short name, or an empty string when the building or level is missing.
     */
    public String getFloorNumber() {
        int floorId = getFloorId();
        CompletableFuture<Void> repoToken = metadataRepository.loadPropertyAndItsBuildings(getPropertyId());
        Cms.Entity building = metadataRepository.getBuildingInfo(getPropertyId(),getBuildingId(),repoToken);
        Cms.Level floor = null;
        if (building != null) {
            floor = building.levels.stream().filter(it -> it.floorId == floorId).findFirst().orElse(null);
        }
        if (floor != null) {
            return floor.getLocalizedShortName();
        }
        return "";
    }

    public RouteSegmentType getSegmentType() {
        return cppRouteSegment.getSegmentType();
    }

    /**
     * Builds a new list of new RouteNode wrappers on every call, so node identity is not stable
     * across calls; compare nodes with equals, which uses their ids.
     */
    public List<RouteNode> getRouteNodes() {
        return cppRouteSegment.getRouteNodes()
                .stream()
                .map(node -> new RouteNode(metadataRepository, node))
                .collect(Collectors.toList());
    }

    public MercatorVector getPath() {
        return cppRouteSegment.getPath();
    }

    public TransitionType getSegmentEndTransitionType() {
        return cppRouteSegment.getSegmentEndTransitionType();
    }

    public DistanceTime getSegmentDistanceTime() {
        return DistanceTime.from(cppRouteSegment.getSegmentDistanceTime());
    }

    /**
     * Conversion of the whole map goes through the DistanceTime.from overload for the native map
     * type.
     */
    public Map<Integer, DistanceTime> getKeyPointDistanceTimes() {
        return DistanceTime.from(cppRouteSegment.getKeyPointDistanceTimes());
    }

    public DistanceTime getDistanceTimeByKeyPointNodeId(int keyPointNodeId) {
        return DistanceTime.from(cppRouteSegment.getDistanceTimeByKeyPointNodeId(keyPointNodeId));
    }

    /**
     * Passes the native progress object held by routeUserProgress; the visited and upcoming paths
     * are both computed natively from it.
     */
    public MercatorVector getVisitedPath(final RouteUserProgress routeUserProgress) {
        return cppRouteSegment.getVisitedPath(routeUserProgress.cppRouteUserProgress);
    }

    public MercatorVector getUpcomingPath(final RouteUserProgress routeUserProgress) {
        return cppRouteSegment.getUpcomingPath(routeUserProgress.cppRouteUserProgress);
    }

    /**
     * Returns a new wrapper on each call, and its constructor also starts a metadata load.
     */
    public RouteNode getNextKeyPoint(final RouteUserProgress routeUserProgress) {
        return new RouteNode(metadataRepository, cppRouteSegment.getNextKeyPoint(routeUserProgress.cppRouteUserProgress));
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RouteSegment that = (RouteSegment) obj;
        // Compares node counts and floor names, so each comparison builds node lists and triggers
        // metadata loads on both segments. hashCode hashes only the ids and types compared here.
        return getPropertyId() == that.getPropertyId()
                && getBuildingId() == that.getBuildingId()
                && getFloorId() == that.getFloorId()
                && getRouteNodes().size() == that.getRouteNodes().size()
                && getFloorNumber().equals(that.getFloorNumber())
                && getSegmentType() == that.getSegmentType()
                && getSegmentEndTransitionType() == that.getSegmentEndTransitionType();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPropertyId(), getBuildingId(), getFloorId(),
                getSegmentType(), getSegmentEndTransitionType());
    }
}
