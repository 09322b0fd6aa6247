// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

/** A point in the map projection (EPSG3857 metres). */
public class MapPos {
    private final double x;
    private final double y;
    private final double z;

    public MapPos(double x, double y) {
        this(x, y, 0);
    }

    public MapPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapPos)) {
            return false;
        }
        MapPos pos = (MapPos) other;
        return x == pos.x && y == pos.y && z == pos.z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "MapPos [x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
