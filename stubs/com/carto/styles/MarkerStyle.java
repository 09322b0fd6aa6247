// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

/** The look of a marker: its size and orientation. */
public class MarkerStyle {
    private final float size;
    private final BillboardOrientation orientationMode;

    MarkerStyle(float size, BillboardOrientation orientationMode) {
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
