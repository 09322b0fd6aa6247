// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds a point style. */
public class PointStyleBuilder {
    private Color color = new Color(0xFFFFFFFF);
    private float size = 20;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public PointStyle buildStyle() {
        return new PointStyle();
    }
}
