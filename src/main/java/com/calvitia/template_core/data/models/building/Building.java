/*
 * Immutable value that ties a building id and name to the id and name of its property. All four
 * fields are fixed by the constructor and exposed only through getters.
 */
package com.calvitia.template_core.data.models.building;

public class Building {

    /**
     * Ids here are long, unlike the int and Integer property ids used in the entity classes.
     */
    private long buildingId;
    private long propertyId;
    private String buildingName;
    private String propertyName;

    public Building(long buildingId, long propertyId, String buildingName, String propertyName) {
        this.buildingId = buildingId;
        this.propertyId = propertyId;
        this.buildingName = buildingName;
        this.propertyName = propertyName;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
