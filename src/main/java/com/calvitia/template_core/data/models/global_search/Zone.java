/*
 * Gson model for where a record sits, holding property, building and floor ids, each stored as a
 * long.
 */
package com.calvitia.template_core.data.models.global_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Zone {
    /**
     * Missing keys leave the matching id at 0 when Gson fills the object.
     */
    @SerializedName("PropertyId")
    @Expose
    private long propertyId;
    @SerializedName("BuildingId")
    @Expose
    private long buildingId;
    @SerializedName("FloorId")
    @Expose
    private long floorId;

    /**
     * Takes ints that widen to long, so ids above the int range can only come in through the
     * setters or through Gson.
     */
    public Zone(int propertyId, int buildingId, int floorId) {
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.floorId = floorId;
    }
    public long getBuildingId() {
        return buildingId;
    }

    public long getFloorId() {
        return floorId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }
}
