/*
 * Wraps a native map polygon and, at construction, builds an Entity from the polygon's native
 * entity when present. The name and style come from that Entity, while the geometry and ids are
 * read from the native polygon on each call.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolygon;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVectorVector;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

/**
 * POI map polygon.
 */
public class MapPolygon {
    private final CppMapPolygon polygon;
    private final MetadataRepository repo;
    /**
     * Stays null when the native polygon has no entity. getName, getPolygonStyle and getEntity use
     * the field as it is.
     */
    private Entity entity;

    public MapPolygon(MetadataRepository repo, CppMapPolygon polygon) {
        this.repo = repo;
        this.polygon = polygon;
        load();
    }

    private void load() {
        CppEntity entity = polygon.getEntity();
        if (entity != null) {
            this.entity = new Entity(repo, entity);
        }
    }

    public String getName() {
        return entity.getName();
    }

    public PolygonStyle getPolygonStyle() {
        return new PolygonStyle(this.entity);
    }

    /**
     * The centroid, holes and boundary are returned straight from the native polygon on each call.
     */
    public Mercator getCentroid() {
        return polygon.getCentroid();
    }

    public MercatorVectorVector getHoles() {
        return polygon.getHoles();
    }

    public MercatorVector getBoundary() {
        return polygon.getBoundary();
    }

    public int getPropertyId() {
        return polygon.getPropertyId();
    }

    public int getBuildingId() {
        return polygon.getBuildingId();
    }

    public int getFloorId() {
        return polygon.getFloorId();
    }

    public Entity getEntity() {
        return this.entity;
    }
}
