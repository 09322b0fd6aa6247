package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.Colour;

/**
 * The outline of a polygon, or a polyline.
 */
public class LineStyle {

    private static final float LINE_WIDTH = 1f;

    /**
     * baseMapStyle does not change the colour; only selection does, and the colour is grey
     * otherwise.
     */
    public Colour getLineColour(String baseMapStyle, boolean selected) {
        return StyleHelper.getLineColour(baseMapStyle, selected);
    }

    public float getLineWidth() {
        return LINE_WIDTH;
    }
}
