// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

/** An axis-aligned box in map coordinates; the corners are ordered per axis. */
public class MapBounds {
    private final MapPos min;
    private final MapPos max;

    public MapBounds(MapPos min, MapPos max) {
        this.min = new MapPos(Math.min(min.getX(), max.getX()), Math.min(min.getY(), max.getY()), Math.min(min.getZ(), max.getZ()));
        this.max = new MapPos(Math.max(min.getX(), max.getX()), Math.max(min.getY(), max.getY()), Math.max(min.getZ(), max.getZ()));
    }

    public MapPos getMin() {
        return min;
    }

    public MapPos getMax() {
        return max;
    }

    public MapPos getCenter() {
        return new MapPos((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2, (min.getZ() + max.getZ()) / 2);
    }

    public boolean contains(MapPos pos) {
        return pos.getX() >= min.getX() && pos.getX() <= max.getX() && pos.getY() >= min.getY() && pos.getY() <= max.getY();
    }
}
