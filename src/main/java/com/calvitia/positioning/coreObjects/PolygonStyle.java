package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.Colour;

/**
 * Styling of an entity's polygon; the entity may be null.
 */
public class PolygonStyle {

    private final Entity entity;

    public PolygonStyle(Entity entity) {
        this.entity = entity;
    }

    /**
     * Layer follows the entity's geometry type, so a non-polygon entity can get 1 or 2; a null
     * entity gives -1.
     */
    public int getLayerIdx() {
        return StyleHelper.getLayerIdx(entity);
    }

    public Colour getFillColour(String baseMapStyle, boolean selected) {
        return StyleHelper.getFillColour(baseMapStyle, selected);
    }

    public LineStyle getLine() {
        return new LineStyle();
    }
}
