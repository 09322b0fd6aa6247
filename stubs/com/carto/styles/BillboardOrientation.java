// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

/** How a billboard faces the viewer. */
public enum BillboardOrientation {
    BILLBOARD_ORIENTATION_FACE_CAMERA, BILLBOARD_ORIENTATION_GROUND
}
