/*
 * Immutable pairing of an int region id with its name, both fixed by the constructor.
 */
package com.calvitia.ui.models.beans.buildings.BuildingRegions;

public class RegionIdNamePair {

    private final int id;
    private final String name;

    public RegionIdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
