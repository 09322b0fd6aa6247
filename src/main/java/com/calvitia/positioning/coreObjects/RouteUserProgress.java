package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteUserProgress;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

/**
 * Where the user is along a route in navigation mode.
 */
public class RouteUserProgress {

    private final MetadataRepository metadataRepository;
    final CppRouteUserProgress cppRouteUserProgress;

    public RouteUserProgress(MetadataRepository metadataRepository, CppRouteUserProgress cppRouteUserProgress) {
        this.metadataRepository = metadataRepository;
        this.cppRouteUserProgress = cppRouteUserProgress;
    }

    /**
     * May return null when the native side gives no distance and time; the same holds for the
     * end-of-route getter.
     */
    public DistanceTime getDistanceTimeToNextKeyPoint() {
        return DistanceTime.from(cppRouteUserProgress.getDistanceTimeToNextKeyPoint());
    }

    public DistanceTime getDistanceTimeToEndOfRoute() {
        return DistanceTime.from(cppRouteUserProgress.getDistanceTimeToEndOfRoute());
    }

    /**
     * Builds a new RouteSegment on every call.
     */
    public RouteSegment getCurrentSegment() {
        return new RouteSegment(metadataRepository, cppRouteUserProgress.getCurrentSegment());
    }
}
