// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.carto.core.MapPosVector;

/** A geometry in map coordinates. */
public abstract class Geometry {

    /** The middle of the geometry's bounding box. */
    public MapPos getCenterPos() {
        return getBounds().getCenter();
    }

    public abstract MapBounds getBounds();

    /** The geometry's vertices (all rings for polygons: only the outer ring). */
    abstract MapPosVector vertices();

    static MapBounds boundsOf(MapPosVector poses) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int i = 0; i < poses.size(); i++) {
            MapPos pos = poses.get(i);
            minX = Math.min(minX, pos.getX());
            minY = Math.min(minY, pos.getY());
            maxX = Math.max(maxX, pos.getX());
            maxY = Math.max(maxY, pos.getY());
        }
        if (poses.isEmpty()) {
            return new MapBounds(new MapPos(0, 0), new MapPos(0, 0));
        }
        return new MapBounds(new MapPos(minX, minY), new MapPos(maxX, maxY));
    }

    /** Distance in map units from pos to the nearest vertex or segment of the geometry. */
    public double distanceTo(MapPos pos) {
        MapPosVector poses = vertices();
        double best = Double.MAX_VALUE;
        for (int i = 0; i < poses.size(); i++) {
            MapPos a = poses.get(i);
            MapPos b = i + 1 < poses.size() ? poses.get(i + 1) : a;
            best = Math.min(best, segmentDistance(pos, a, b));
        }
        return best;
    }

    static double segmentDistance(MapPos p, MapPos a, MapPos b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(p.getX() - (a.getX() + t * dx), p.getY() - (a.getY() + t * dy));
    }
}
