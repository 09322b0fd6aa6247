// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds an extruded polygon style. */
public class Polygon3DStyleBuilder {
    private Color color = new Color(0xFFFFFFFF);

    public void setColor(Color color) {
        this.color = color;
    }

    public Polygon3DStyle buildStyle() {
        return new Polygon3DStyle();
    }
}
