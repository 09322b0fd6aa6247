package com.calvitia.positioning.core.models.userMapReporting;

import java.util.HashMap;

/**
 * The store name edits of one building, keyed by store entity id; a later edit of a store
 * replaces the earlier one.
 */
public class BuildingStoreEditingLog {

    private Integer buildingId;
    private HashMap<Integer, StoreEditingLog> storeEditingLog = new HashMap<>();

    public BuildingStoreEditingLog(Integer buildingId) {
        this.buildingId = buildingId;
    }

    public void insert(StoreEditingLog log) {
        storeEditingLog.put(log.getStoreEntityId(), log);
    }

    /**
     * Returns the live map, so changes made to it change this log.
     */
    public HashMap<Integer, StoreEditingLog> getStoreEditingLog() {
        return storeEditingLog;
    }

    /**
     * Null when the store has no edit.
     */
    public StoreEditingLog getNameOrNull(Integer storeEntityId) {
        return storeEditingLog.get(storeEntityId);
    }
}
