// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds a polygon style. */
public class PolygonStyleBuilder {
    private Color color = new Color(0xFFFFFFFF);
    private LineStyle lineStyle;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setLineStyle(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    public PolygonStyle buildStyle() {
        return new PolygonStyle(color, lineStyle);
    }
}
