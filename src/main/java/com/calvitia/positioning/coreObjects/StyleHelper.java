package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.Colour;
import com.calvitia.corepositioning.cppObjects.swig.Common;

import java.util.Locale;

/**
 * Plain map styling of entities: the layer each geometry goes to and the colours it is drawn with
 * on light and dark base maps. An entity with no record gets layer -1, which is not drawn.
 */
public class StyleHelper {

    static final int LAYER_POLYGON = 0;
    static final int LAYER_POLYLINE = 1;
    static final int LAYER_POINT = 2;

    /**
     * Any geometry type other than polygon or polyline, including null, goes to the point layer.
     */
    public static int getLayerIdx(Entity entity) {
        if (entity == null) {
            return -1;
        }
        final Common.GeometryType geometryType = entity.getGeometryType();
        if (geometryType == Common.GeometryType.POLYGON) {
            return LAYER_POLYGON;
        } else if (geometryType == Common.GeometryType.POLYLINE) {
            return LAYER_POLYLINE;
        }
        return LAYER_POINT;
    }

    /**
     * The entity is not consulted; only selection and the base map style choose the colour.
     */
    public static Colour getFontColor(Entity entity, String baseMapStyle, boolean selected) {
        if (selected) {
            return new Colour((short) 0, (short) 90, (short) 200, (short) 255);
        }
        return isDark(baseMapStyle)
                ? new Colour((short) 240, (short) 240, (short) 240, (short) 255)
                : new Colour((short) 40, (short) 40, (short) 40, (short) 255);
    }

    public static float getFontSize(Entity entity) {
        return 12f;
    }

    /**
     * Searchable entities get 1; all other entities and null get 0.
     */
    public static int getTextPlacementPriority(Entity entity) {
        return entity != null && entity.isSearchable() ? 1 : 0;
    }

    static Colour getFillColour(String baseMapStyle, boolean selected) {
        if (selected) {
            return new Colour((short) 120, (short) 170, (short) 240, (short) 255);
        }
        return isDark(baseMapStyle)
                ? new Colour((short) 70, (short) 70, (short) 80, (short) 255)
                : new Colour((short) 225, (short) 225, (short) 230, (short) 255);
    }

    static Colour getLineColour(String baseMapStyle, boolean selected) {
        if (selected) {
            return new Colour((short) 0, (short) 90, (short) 200, (short) 255);
        }
        return new Colour((short) 150, (short) 150, (short) 160, (short) 255);
    }

    /**
     * This is a case-insensitive substring test, so Night_DARK counts as dark and null counts as
     * light. Locale.ROOT keeps the lowercasing the same in every device locale.
     */
    private static boolean isDark(String baseMapStyle) {
        return baseMapStyle != null && baseMapStyle.toLowerCase(Locale.ROOT).contains("dark");
    }
}
