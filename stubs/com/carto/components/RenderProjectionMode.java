// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.components;

/** How the map is laid on the screen. */
public enum RenderProjectionMode {
    RENDER_PROJECTION_MODE_PLANAR, RENDER_PROJECTION_MODE_SPHERICAL
}
