/*
 * Pairs a store entity id with the new name given to it; both are set once in the constructor and
 * only read afterwards.
 */
package com.calvitia.positioning.core.models.userMapReporting;

/**
 * Class for handling a store edit
 */

public class StoreEditingLog {

    private Integer storeEntityId;
    private String newName;

    public StoreEditingLog(Integer storeEntityId, String newName) {
        this.storeEntityId = storeEntityId;
        this.newName = newName;
    }

    public Integer getStoreEntityId() {
        return storeEntityId;
    }

    public String getNewName() {
        return newName;
    }
}
