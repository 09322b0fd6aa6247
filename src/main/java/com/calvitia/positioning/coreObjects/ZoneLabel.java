package com.calvitia.positioning.coreObjects;

/**
 * The names of one zone (for example a floor) of a searchable.
 */
public interface ZoneLabel {

    /**
     * The three ids place the zone as property, building and floor.
     */
    int getPropertyId();

    int getBuildingId();

    int getFloorId();

    String getLongName();

    String getShortName();
}
