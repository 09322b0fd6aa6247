// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.MapBounds;
import com.carto.core.MapPosVector;

/** A polyline. */
public class LineGeometry extends Geometry {
    private final MapPosVector poses;

    public LineGeometry(MapPosVector poses) {
        this.poses = poses;
    }

    @Override
    public MapBounds getBounds() {
        return boundsOf(poses);
    }

    @Override
    MapPosVector vertices() {
        return poses;
    }
}
