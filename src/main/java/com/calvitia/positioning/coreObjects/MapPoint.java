/*
 * Wraps a native map point and, at construction, builds an Entity for the point's native entity
 * when it has one. The name and style are read from that Entity, and the ids come from the native
 * point.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPoint;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

/**
 * POI map point.
 */
public class MapPoint {
    private final CppMapPoint point;
    private final MetadataRepository repo;
    /**
     * Stays null when the native point has no entity. getName and getPointStyle use the field as
     * it is.
     */
    private Entity entity;

    public MapPoint(MetadataRepository repo, CppMapPoint point) {
        this.point = point;
        this.repo = repo;
        load();
    }

    private void load() {
        CppEntity entity = this.point.getEntity();
        if (entity != null) {
            this.entity = new Entity(repo, entity);
        }
    }

    /***
     * Get Entity name
     */
    public String getName() {
        return entity.getName();
    }

    public PointStyle getPointStyle() {
        return new PointStyle(this.entity);
    }

    public int getPropertyId() {
        return this.point.getPropertyId();
    }

    public int getBuildingId() {
        return this.point.getBuildingId();
    }

    public int getFloorId() {
        return this.point.getFloorId();
    }

    public Entity getEntity() {
        return this.entity;
    }
}
