package com.calvitia.positioning.coreObjects;

/**
 * Styling of an entity's polyline; the entity may be null.
 */
public class PolylineStyle extends LineStyle {

    private final Entity entity;

    public PolylineStyle(Entity entity) {
        this.entity = entity;
    }

    /**
     * Follows the entity's geometry type; a null entity gives -1, which is not drawn.
     */
    public int getLayerIdx() {
        return StyleHelper.getLayerIdx(entity);
    }
}
