package com.calvitia.positioning.core.models.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * The overall version of a map data id and the version of each of its data types.
 */
public class MapDataVersions {

    private int version;
    /**
     * Data type to that type's version.
     */
    private final Map<Integer, Integer> dataVersions;

    public MapDataVersions() {
        dataVersions = new HashMap<>();
    }

    protected MapDataVersions(MapDataVersions versions) {
        this.version = versions.version;
        // The copy shares the map, so version objects built from one instance see each other's
        // data version changes.
        this.dataVersions = versions.dataVersions;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Map<Integer, Integer> getDataVersions() {
        return dataVersions;
    }
}
