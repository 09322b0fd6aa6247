/*
 * Holds a location reference made of property, building, floor and entity ids, plus a name. The
 * fields mirror Campaign.HomeEntity. Only the name can change after construction, and this is the
 * type PositiveButtonData lists.
 */
package com.calvitia.locmarketing.model;

public class HomeEntity {
    private String name;
    private final int propertyId;
    private final int buildingId;
    private final int floorId;
    private final int entityId;

    public HomeEntity(String name, int propertyId, int buildingId, int floorId, int entityId) {
        this.name = name;
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.entityId = entityId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getEntityId() {
        return entityId;
    }

    public int getFloorId() {
        return floorId;
    }

    public String getName() {
        return name;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
