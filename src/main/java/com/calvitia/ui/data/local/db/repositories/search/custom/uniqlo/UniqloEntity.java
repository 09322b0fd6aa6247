/*
 * Holds a search entity's name, map data type and building ID as plain fields that the setters
 * fill. It overrides the CppEntity getters so that the map data type and building ID come from
 * those fields. The entity ID is still read from the parent. The name is stored here but no getter
 * returns it.
 */
package com.calvitia.ui.data.local.db.repositories.search.custom.uniqlo;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppEntity;

/**
 * Class representing the "entity" of a Uniqlo search.
 */
public class UniqloEntity extends CppEntity {
    private String name;
    private Common.MapDataType mapDataType;
    private int buildingId;

    @SuppressWarnings("unused")
    @Override
    public int getEntityId() {
        return super.getEntityId();
    }

    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Common.MapDataType getMapDataType() {
        return mapDataType;
    }

    @SuppressWarnings("unused")
    public void setMapDataType(Common.MapDataType mapDataType) {
        this.mapDataType = mapDataType;
    }

    @Override
    public int getBuildingId() {
        return buildingId;
    }

    @SuppressWarnings("unused")
    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }
}
