package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolyline;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

/**
 * POI map polyline.
 */
public class MapPolyline {
    private final CppMapPolyline polyline;
    private final MetadataRepository repo;
    /**
     * Stays null when the native polyline has no entity.
     */
    private Entity entity;

    public MapPolyline(MetadataRepository repo, CppMapPolyline polyline) {
        this.polyline = polyline;
        this.repo = repo;
        load();
    }

    private void load() {
        CppEntity entity = this.polyline.getEntity();
        if (entity != null) {
            this.entity = new Entity(this.repo, entity);
        }
    }

    public String getName() {
        // Throws NullPointerException when the polyline has no entity.
        return this.entity.getName();
    }

    public PolylineStyle getPolylineStyle() {
        // May receive a null entity, so PolylineStyle must tolerate it.
        return new PolylineStyle(this.entity);
    }

    /**
     * Points of the polyline.
     *
     * @return the points of the polyline.
     */
    public MercatorVector getPoints() {
        return this.polyline.getPoints();
    }

    /**
     * Get property id of the polyline.
     *
     * @return property id of the polyline.
     */
    public int getPropertyId() {
        return this.polyline.getPropertyId();
    }

    /**
     * Get building id of the polyline.
     *
     * @return building id of the polyline.
     */
    public int getBuildingId() {
        return this.polyline.getBuildingId();
    }

    /**
     * Get floor id of the polyline.
     *
     * @return floor id of the polyline.
     */
    public int getFloorId() {
        return this.polyline.getFloorId();
    }

    public Entity getEntity() {
        return this.entity;
    }
}
