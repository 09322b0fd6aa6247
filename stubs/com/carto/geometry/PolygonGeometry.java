// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;

/** A polygon with an outer ring and optional holes. */
public class PolygonGeometry extends Geometry {
    private final MapPosVector poses;
    private final MapPosVectorVector holes;

    public PolygonGeometry(MapPosVector poses) {
        this(poses, new MapPosVectorVector());
    }

    public PolygonGeometry(MapPosVector poses, MapPosVectorVector holes) {
        this.poses = poses;
        this.holes = holes;
    }

    public MapPosVector getPoses() {
        return poses;
    }

    public MapPosVectorVector getHoles() {
        return holes;
    }

    @Override
    public MapBounds getBounds() {
        return boundsOf(poses);
    }

    @Override
    MapPosVector vertices() {
        return poses;
    }

    /** Whether pos lies inside the outer ring and outside every hole (even-odd rule). */
    public boolean containsPos(MapPos pos) {
        if (!ringContains(poses, pos)) {
            return false;
        }
        for (int i = 0; i < holes.size(); i++) {
            if (ringContains(holes.get(i), pos)) {
                return false;
            }
        }
        return true;
    }

    static boolean ringContains(MapPosVector ring, MapPos pos) {
        boolean inside = false;
        int count = (int) ring.size();
        for (int i = 0, j = count - 1; i < count; j = i++) {
            MapPos a = ring.get(i);
            MapPos b = ring.get(j);
            if ((a.getY() > pos.getY()) != (b.getY() > pos.getY())
                    && pos.getX() < (b.getX() - a.getX()) * (pos.getY() - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
