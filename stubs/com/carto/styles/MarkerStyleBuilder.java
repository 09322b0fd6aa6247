// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;

/** Builds a marker style. */
public class MarkerStyleBuilder {
    private Bitmap bitmap;
    private float size = -1;
    private float anchorPointX = 0;
    private float anchorPointY = -1;
    private int placementPriority = 0;
    private BillboardScaling scalingMode = BillboardScaling.BILLBOARD_SCALING_CONST_SCREEN_SIZE;
    private BillboardOrientation orientationMode = BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setAnchorPoint(float anchorPointX, float anchorPointY) {
        this.anchorPointX = anchorPointX;
        this.anchorPointY = anchorPointY;
    }

    public void setPlacementPriority(int placementPriority) {
        this.placementPriority = placementPriority;
    }

    public void setScalingMode(BillboardScaling scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void setOrientationMode(BillboardOrientation orientationMode) {
        this.orientationMode = orientationMode;
    }

    public MarkerStyle buildStyle() {
        // An unset size is the bitmap's width.
        float width = size >= 0 ? size : (bitmap != null ? bitmap.getWidth() : 20);
        return new MarkerStyle(bitmap, width, orientationMode);
    }
}
