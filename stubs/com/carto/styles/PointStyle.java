// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** The look of a point: a dot of a colour and size in pixels. */
public class PointStyle {
    private final Color color;
    private final float size;

    PointStyle(Color color, float size) {
        this.color = color;
        this.size = size;
    }

    public Color getColor() {
        return color;
    }

    public float getSize() {
        return size;
    }
}
