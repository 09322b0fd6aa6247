package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.DistanceTimeMap;
import com.calvitia.corepositioning.cppObjects.swig.DistanceTimeMapIterator;

import java.util.HashMap;
import java.util.Map;

/**
 * A walking distance and the time it takes.
 */
public class DistanceTime {

    private final double distanceMeters;
    private final double timeMinutes;

    private DistanceTime(double distanceMeters, double timeMinutes) {
        this.distanceMeters = distanceMeters;
        this.timeMinutes = timeMinutes;
    }

    /**
     * Returns null for a null native value.
     */
    public static DistanceTime from(com.calvitia.corepositioning.cppObjects.swig.DistanceTime distanceTime) {
        if (distanceTime == null) {
            return null;
        }
        return new DistanceTime(distanceTime.getDistanceMeters(), distanceTime.getTimeMinutes());
    }

    /**
     * Walks the native map into a new HashMap. An empty native map gives an empty map, and null
     * native values stay as null entries.
     */
    public static Map<Integer, DistanceTime> from(DistanceTimeMap distanceTimeMap) {
        final Map<Integer, DistanceTime> map = new HashMap<>();
        final DistanceTimeMapIterator iterator = distanceTimeMap.getIterator();
        while (iterator.hasNext()) {
            // The iterator must be advanced before getKey and getValue read the current entry.
            iterator.next();
            map.put(iterator.getKey(), from(iterator.getValue()));
        }
        return map;
    }

    /**
     * Narrowed from double to float.
     */
    public float getDistanceMeters() {
        return (float) distanceMeters;
    }

    public double getTimeMinutes() {
        return timeMinutes;
    }
}
