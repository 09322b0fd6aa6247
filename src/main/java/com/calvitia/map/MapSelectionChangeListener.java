package com.calvitia.map;

import com.calvitia.positioning.coreObjects.Entity;

/**
 * Receives selection changes from the map; each method gives both the old and new id, so a
 * listener can tell what was left and what was entered.
 */
public interface MapSelectionChangeListener {

    /**
     * Use to listen for property selection change.
     *
     * @param oldPropertyId the property id of the old selected property.
     * @param newPropertyId the property id of the new selected property.
     */
    void onPropertySelectionChange(int oldPropertyId, int newPropertyId);

    /**
     * Use to listen for building selection change.
     *
     * @param propertyId    the property id to where this building belongs to.
     * @param oldBuildingId the building id of the old selected building.
     * @param newBuildingId the building id of the new selected building.
     */
    void onBuildingSelectionChange(int propertyId, int oldBuildingId, int newBuildingId);

    /**
     * Use to listen for floor selection change.
     *
     * @param buildingId the building id to where this floor belongs to.
     * @param oldFloorId the floor id of the old selected floor.
     * @param newFloorId the floor id of the new selected floor.
     */
    void onFloorSelectionChange(int buildingId, int oldFloorId, int newFloorId);

    /**
     * Use to listen for entity selection change.
     *
     * @param entity the new selected entity.
     */
    void onEntitySelectionChange(Entity entity);
}
