// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;
import com.carto.graphics.Color;

/** Builds a line style. */
public class LineStyleBuilder {
    private Color color = new Color(0xFFFFFFFF);
    private float width = 12;
    private float stretchFactor = 1;
    private LineJoinType lineJoinType = LineJoinType.LINE_JOIN_TYPE_MITER;
    private Bitmap bitmap;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setStretchFactor(float stretchFactor) {
        this.stretchFactor = stretchFactor;
    }

    public void setLineJoinType(LineJoinType lineJoinType) {
        this.lineJoinType = lineJoinType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public LineStyle buildStyle() {
        return new LineStyle(color, width);
    }
}
