// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;
import com.carto.graphics.Color;

/** Builds a line style: its colour and width (the stand-in draws no lines: stretch, join and bitmap are not kept). */
public class LineStyleBuilder {
    private Color color = new Color(0xFFFFFFFF);
    private float width = 12;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setStretchFactor(float stretchFactor) {
    }

    public void setLineJoinType(LineJoinType lineJoinType) {
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public LineStyle buildStyle() {
        return new LineStyle(color, width);
    }
}
