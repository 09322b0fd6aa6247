/*
 * Stand-in for the native engine libCalvitiaCpp: plane geometry on Mercator metres (points are
 * engine objects with X and Y) and the Mercator / latitude-longitude conversion (EPSG:3857).
 */
package com.calvitia.engine;

import java.util.List;

final class Geometry {

    static final double EARTH_RADIUS = 6378137.0;

    private Geometry() {
    }

    static boolean inside(double x, double y, List<?> ring) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            Rec a = (Rec) ring.get(i);
            Rec b = (Rec) ring.get(j);
            double ax = a.number("X"), ay = a.number("Y"), bx = b.number("X"), by = b.number("Y");
            if ((ay > y) != (by > y) && x < (bx - ax) * (y - ay) / (by - ay) + ax) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Distance from a point to the outline of a polygon; 0 inside it. */
    static double distanceToPolygon(double x, double y, List<?> ring) {
        if (ring.isEmpty()) {
            return Double.MAX_VALUE;
        }
        if (inside(x, y, ring)) {
            return 0;
        }
        double best = Double.MAX_VALUE;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            Rec a = (Rec) ring.get(j);
            Rec b = (Rec) ring.get(i);
            best = Math.min(best, distanceToSegment(x, y, a.number("X"), a.number("Y"), b.number("X"), b.number("Y")));
        }
        return best;
    }

    static double distanceToSegment(double x, double y, double ax, double ay, double bx, double by) {
        double dx = bx - ax, dy = by - ay;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((x - ax) * dx + (y - ay) * dy) / lengthSquared));
        return Math.hypot(x - (ax + t * dx), y - (ay + t * dy));
    }

    /** Area-weighted centroid of a polygon (the mean of its points for lines and degenerate shapes). */
    static double[] centroid(List<?> points) {
        double area = 0, cx = 0, cy = 0, mx = 0, my = 0;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            Rec a = (Rec) points.get(j);
            Rec b = (Rec) points.get(i);
            double cross = a.number("X") * b.number("Y") - b.number("X") * a.number("Y");
            area += cross;
            cx += (a.number("X") + b.number("X")) * cross;
            cy += (a.number("Y") + b.number("Y")) * cross;
            mx += b.number("X");
            my += b.number("Y");
        }
        if (Math.abs(area) < 1e-9) {
            return new double[] {mx / points.size(), my / points.size()};
        }
        return new double[] {cx / (3 * area), cy / (3 * area)};
    }

    static double distance(Rec a, Rec b) {
        return Math.hypot(a.number("X") - b.number("X"), a.number("Y") - b.number("Y"));
    }

    static double[] toMercator(double latitude, double longitude) {
        double x = Math.toRadians(longitude) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS;
        return new double[] {x, y};
    }

    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }
}
