// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;

/** Builds a marker style: its bitmap, size and orientation (the stand-in draws no markers: anchor, priority and scaling are not kept). */
public class MarkerStyleBuilder {
    private Bitmap bitmap;
    private float size = -1;
    private BillboardOrientation orientationMode = BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setAnchorPoint(float anchorPointX, float anchorPointY) {
    }

    public void setPlacementPriority(int placementPriority) {
    }

    public void setScalingMode(BillboardScaling scalingMode) {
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
