package com.calvitia.positioning.core.models.userMapReporting;

import com.google.gson.annotations.SerializedName;

/**
 * Class for handling reporting of map changes
 */

public class UserMapReportEvent {

    // Current username
    @SerializedName("UserName")
    private String userName;


    // Entity Name
    @SerializedName("OldEntityName")
    private String oldEntityName;

    @SerializedName("NewEntityName")
    private String newEntityName;

    // Entity id
    @SerializedName("BuildingId")
    private int buildingId;

    @SerializedName("EntityId")
    private int entityId;

    @SerializedName("PropertyId")
    private int propertyId;


    /**
     * Transient, so it is not serialized; its names are copied into the serialized fields by
     * setReportEntityName.
     */
    private transient ReportEntityName reportEntityName = null;

    /**
     * Checks to see if the report is ready to be sent
     * @return boolean whether or not is ready to send.
     */
    public boolean checkIfShouldSend() {
        // The report counts as ready only after a ReportEntityName has been set.
        return reportEntityName != null;
    }

    /**
     * loads a propertyId
     * @param id int
     */
    public void setPropertyId(int id) {
        this.propertyId = id;
    }


    /**
     * @return propertyId
     */
    public int getPropertyId() {
        return propertyId;
    }


    /**
     * get Building id
     * @return set Building id
     */
    public int getBuildingId() {
        return buildingId;
    }

    /**
     *
     * @param id Building id to set
     */
    public void setBuildingId(int id) {
        this.buildingId = id;
    }

    /**
     *
     * @return entity id
     */
    public int getEntityId() {
        return entityId;
    }

    /**
     * Sets the entity id
     * @param id int
     */
    public void setEntityId(int id) {
        this.entityId = id;
    }


    /**
     * Gets the ReportEntityName object
     * @return ReportEntityName
     */
    public ReportEntityName getReportEntityName() {
        return reportEntityName;
    }

    /**
     * Set the reportEntityName. Sets the names internally, for easier parsing to json
     * @param entityName ReportEntityName
     */
    public void setReportEntityName(ReportEntityName entityName) {
        // A null argument throws NullPointerException on the next line, after the reference has
        // already been stored.
        reportEntityName = entityName;
        // Copying the names into the serialized fields lets Gson emit them at the top level of
        // this event's JSON.
        newEntityName = entityName.getNewEntityName();
        oldEntityName = entityName.getOldEntityName();
    }

    /**
     * Gets the current userName
     * @return string userName
     */
    public String getUserName() {
        return userName;
    }


    /**
     * Sets the current user name internally so it can be sent
     * @param userName String userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
