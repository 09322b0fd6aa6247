// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** The look of a line. */
public class LineStyle {
    private final Color color;
    private final float width;

    LineStyle(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
