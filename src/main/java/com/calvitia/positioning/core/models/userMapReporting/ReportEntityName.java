/*
 * Holds the old and new names from one entity name edit. Gson writes the two names under the keys
 * OldEntityName and NewEntityName, and the entity type stays in memory only.
 */
package com.calvitia.positioning.core.models.userMapReporting;

import com.google.gson.annotations.SerializedName;

/**
 * Class for handling entity name editing log
 */

public class ReportEntityName {

    // Store data for sending
    @SerializedName("OldEntityName")
    private String oldEntityName;

    @SerializedName("NewEntityName")
    private String newEntityName;

    /**
     * Transient, so Gson skips it when serialising.
     */
    private transient int entityType;


    public ReportEntityName(String oldName, String newName, int entityType) {
        this.oldEntityName = oldName;
        this.newEntityName = newName;
        this.entityType = entityType;
    }

    public String getOldEntityName() {
        return oldEntityName;
    }

    public String getNewEntityName() {
        return newEntityName;
    }
}
