// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.carto.core.MapPosVector;

/** A single point. */
public class PointGeometry extends Geometry {
    private final MapPos pos;

    public PointGeometry(MapPos pos) {
        this.pos = pos;
    }

    @Override
    public MapBounds getBounds() {
        return new MapBounds(pos, pos);
    }

    @Override
    MapPosVector vertices() {
        MapPosVector poses = new MapPosVector();
        poses.add(pos);
        return poses;
    }
}
