package com.calvitia.positioning.coreObjects;

import java.util.Map;

/**
 * The search entities of one property, keyed by name key.
 */
public class PropertySearchEntities {

    private final Map<String, SearchEntity> searchEntityMap;
    private final int propertyId;

    public PropertySearchEntities(Map<String, SearchEntity> searchEntityMap, int propertyId) {
        // Stored as given, not copied; later changes to the caller's map show through
        // getSearchEntityMap.
        this.searchEntityMap = searchEntityMap;
        this.propertyId = propertyId;
    }

    public Map<String, SearchEntity> getSearchEntityMap() {
        return searchEntityMap;
    }
}
