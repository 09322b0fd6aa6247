// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

/** How a billboard scales with zoom. */
public enum BillboardScaling {
    BILLBOARD_SCALING_WORLD_SIZE, BILLBOARD_SCALING_SCREEN_SIZE, BILLBOARD_SCALING_CONST_SCREEN_SIZE
}
