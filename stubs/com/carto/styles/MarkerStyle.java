// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;

/** The look of a marker: a bitmap of a size, anchored at a point of it. */
public class MarkerStyle {
    private final Bitmap bitmap;
    private final float size;
    private final float anchorPointX;
    private final float anchorPointY;
    private final int placementPriority;
    private final BillboardScaling scalingMode;
    private final BillboardOrientation orientationMode;

    MarkerStyle(Bitmap bitmap, float size, float anchorPointX, float anchorPointY, int placementPriority,
                BillboardScaling scalingMode, BillboardOrientation orientationMode) {
        this.bitmap = bitmap;
        this.size = size;
        this.anchorPointX = anchorPointX;
        this.anchorPointY = anchorPointY;
        this.placementPriority = placementPriority;
        this.scalingMode = scalingMode;
        this.orientationMode = orientationMode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getSize() {
        return size;
    }

    public float getAnchorPointX() {
        return anchorPointX;
    }

    public float getAnchorPointY() {
        return anchorPointY;
    }

    public int getPlacementPriority() {
        return placementPriority;
    }

    public BillboardScaling getScalingMode() {
        return scalingMode;
    }

    public BillboardOrientation getOrientationMode() {
        return orientationMode;
    }
}
