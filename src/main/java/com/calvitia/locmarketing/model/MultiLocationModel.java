/*
 * Carries one location result for display: building and floor names, the EntityZone, the map data
 * type, a searched entity name, and a nearby landmark name that arrives asynchronously. There is
 * no constructor with arguments, so every field starts null and is filled through its setter.
 */
package com.calvitia.locmarketing.model;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.positioning.coreObjects.EntityZone;

import java.util.concurrent.CompletableFuture;

public class MultiLocationModel {
    private String buildingName;
    private EntityZone entityZone;
    private String floorName;

    public String getBuildingName() {
        return buildingName;
    }

    public EntityZone getEntityZone() {
        return entityZone;
    }

    public String getFloorName() {
        return floorName;
    }

    public Common.MapDataType getMapDataType() {
        return mapDataType;
    }

    private Common.MapDataType mapDataType;

    /**
     * The landmark name is a future, so readers get it by waiting on it or chaining from it.
     * getNearByLandmarkName returns null until a future has been set.
     */
    private CompletableFuture<String> nearByLandmarkName;
    private String searchEntityName;

    public void setNearByLandmarkName(CompletableFuture<String> nearByLandmarkName) {
        this.nearByLandmarkName = nearByLandmarkName;
    }

    public CompletableFuture<String> getNearByLandmarkName() {
        return nearByLandmarkName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setEntityZone(EntityZone entityZone) {
        this.entityZone = entityZone;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setMapDataType(Common.MapDataType mapDataType) {
        this.mapDataType = mapDataType;
    }

    public void setSearchEntityName(String searchEntityName) {
        this.searchEntityName = searchEntityName;
    }

    public String getSearchEntityName() {
        return searchEntityName;
    }
}
