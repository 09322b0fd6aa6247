package com.calvitia.positioning.core.models.beans;

/**
 * The stored versions of one property's map data.
 */
public class PropertyVersions extends MapDataVersions {

    private int propertyId;

    /**
     * Shares the data type map of versions; propertyId starts at 0 until set.
     */
    public PropertyVersions(MapDataVersions versions) {
        super(versions);
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }
}
