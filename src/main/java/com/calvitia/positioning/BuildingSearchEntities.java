package com.calvitia.positioning;

import com.calvitia.positioning.coreObjects.SearchEntity;

import java.util.Map;

/**
 * The search entities of one building, keyed by name key.
 */
public class BuildingSearchEntities {

    private final int propertyId;
    private final int buildingId;
    private final Map<String, SearchEntity> searchEntityMap;

    /**
     * The map is stored as given, not copied, so later changes by the caller show through
     * getSearchEntityMap.
     */
    public BuildingSearchEntities(int propertyId, int buildingId, Map<String, SearchEntity> searchEntityMap) {
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.searchEntityMap = searchEntityMap;
    }

    public Map<String, SearchEntity> getSearchEntityMap() {
        return searchEntityMap;
    }
}
