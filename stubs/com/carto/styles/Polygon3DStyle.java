// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** The look of an extruded polygon. */
public class Polygon3DStyle {
    private final Color color;

    Polygon3DStyle(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
