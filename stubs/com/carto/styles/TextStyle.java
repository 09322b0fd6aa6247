// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** The look of a text label. */
public class TextStyle {
    private final Color color;

    TextStyle(TextStyleBuilder builder) {
        this.color = builder.color;
    }

    public Color getColor() {
        return color;
    }
}
