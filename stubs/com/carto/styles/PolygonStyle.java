// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** The look of a polygon: fill colour and optional outline. */
public class PolygonStyle {
    private final Color color;
    private final LineStyle lineStyle;

    PolygonStyle(Color color, LineStyle lineStyle) {
        this.color = color;
        this.lineStyle = lineStyle;
    }

    public Color getColor() {
        return color;
    }

    public LineStyle getLineStyle() {
        return lineStyle;
    }
}
