// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds a point style (the stand-in draws no points: colour and size are not kept). */
public class PointStyleBuilder {

    public void setColor(Color color) {
    }

    public void setSize(float size) {
    }

    public PointStyle buildStyle() {
        return new PointStyle();
    }
}
