// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

import java.util.ArrayList;

/** A list of position lists (polygon holes). */
public class MapPosVectorVector {
    private final ArrayList<MapPosVector> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public MapPosVector get(int index) {
        return items.get(index);
    }

    public void add(MapPosVector poses) {
        items.add(poses);
    }
}
