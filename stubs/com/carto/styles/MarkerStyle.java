// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Bitmap;

/** The look of a marker: a bitmap of a size. */
public class MarkerStyle {
    private final Bitmap bitmap;
    private final float size;
    private final BillboardOrientation orientationMode;

    MarkerStyle(Bitmap bitmap, float size, BillboardOrientation orientationMode) {
        this.bitmap = bitmap;
        this.size = size;
        this.orientationMode = orientationMode;
    }

    public float getSize() {
        return size;
    }

    public BillboardOrientation getOrientationMode() {
        return orientationMode;
    }
}
