package com.calvitia.positioning.coreObjects;

/**
 * Styling of an entity's point; the entity may be null.
 */
public class PointStyle {

    private final Entity entity;

    /**
     * A null entity is accepted and kept as given.
     */
    public PointStyle(Entity entity) {
        this.entity = entity;
    }
}
