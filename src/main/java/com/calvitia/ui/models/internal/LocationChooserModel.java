/*
 * Captures a display name plus the property, building, floor and entity ids of an EntityZone at
 * construction time, fixing the ids for the object's life. The category name is not set by the
 * constructor, so it stays null until setCategoryName is called.
 */
package com.calvitia.ui.models.internal;

import com.calvitia.positioning.coreObjects.EntityZone;

public class LocationChooserModel {

    public String entityName;
    private final int buildingId;
    private final int floorId;
    private final int propertyId;
    private final int entityId;
    public String categoryName;

    /**
     * The zone is read only here, so later changes to it are not reflected in this model.
     */
    public LocationChooserModel(String entityName, EntityZone entityZone) {
        this.entityName = entityName;
        this.propertyId = entityZone.getPropertyId();
        this.buildingId = entityZone.getBuildingId();
        this.floorId = entityZone.getFloorId();
        this.entityId = entityZone.getEntityId();
    }

    public String getEntityName() {
        return entityName;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getFloorId() {
        return floorId;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
