package com.calvitia.positioning.core.models.beans;

/**
 * The stored versions of one building's map data.
 */
public class BuildingVersions extends MapDataVersions {

    private int buildingId;

    /**
     * Shares, not copies, the data type map of versions; buildingId starts at 0 until set.
     */
    public BuildingVersions(MapDataVersions versions) {
        super(versions);
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }
}
