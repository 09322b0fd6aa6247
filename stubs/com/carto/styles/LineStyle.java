// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;
import com.carto.graphics.Color;

/** The look of a line. */
public class LineStyle {
    private final Color color;
    private final float width;
    private final float stretchFactor;
    private final LineJoinType lineJoinType;
    private final Bitmap bitmap;

    LineStyle(Color color, float width, float stretchFactor, LineJoinType lineJoinType, Bitmap bitmap) {
        this.color = color;
        this.width = width;
        this.stretchFactor = stretchFactor;
        this.lineJoinType = lineJoinType;
        this.bitmap = bitmap;
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getStretchFactor() {
        return stretchFactor;
    }

    public LineJoinType getLineJoinType() {
        return lineJoinType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
