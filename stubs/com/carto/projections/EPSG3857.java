// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.projections;

import com.carto.core.MapBounds;
import com.carto.core.MapPos;

/** Spherical (web) Mercator, in metres, on a sphere of radius 6378137 m. */
public class EPSG3857 extends Projection {
    public static final double EARTH_RADIUS = 6378137.0;
    /** Half the width of the world: PI * radius. */
    public static final double HALF_WORLD = Math.PI * EARTH_RADIUS;
}
