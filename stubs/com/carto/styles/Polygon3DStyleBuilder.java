// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds an extruded polygon style (the stand-in draws no polygons: the colour is not kept). */
public class Polygon3DStyleBuilder {

    public void setColor(Color color) {
    }

    public Polygon3DStyle buildStyle() {
        return new Polygon3DStyle();
    }
}
