/*
 * Groups a set of item data type codes under one map data type and a scope value, all exposed as
 * plain settable properties.
 */
package com.calvitia.positioning.core.models.database;

import java.util.HashSet;

public class MapDataItemDataTypeGroup {

    private int mapDataType;
    private int itemDataTypeScope;
    /**
     * Starts as an empty set, so getItemDataTypes is non-null unless null is passed to the setter.
     * The getter returns this live set, so callers that add to it change the group directly.
     */
    private HashSet<Integer> itemDataTypes = new HashSet<>();

    // ----------------------------------------------------------------------------------
    // Properties
    // ----------------------------------------------------------------------------------

    public int getMapDataType() {
        return mapDataType;
    }

    public void setMapDataType(int mapDataType) {
        this.mapDataType = mapDataType;
    }

    public int getItemDataTypeScope() {
        return itemDataTypeScope;
    }

    public void setItemDataTypeScope(int itemDataTypeScope) {
        this.itemDataTypeScope = itemDataTypeScope;
    }

    public HashSet<Integer> getItemDataTypes() {
        return itemDataTypes;
    }

    public void setItemDataTypes(HashSet<Integer> itemDataTypes) {
        this.itemDataTypes = itemDataTypes;
    }
}
