// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

import java.util.ArrayList;

/** A list of map positions. */
public class MapPosVector {
    private final ArrayList<MapPos> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public MapPos get(int index) {
        return items.get(index);
    }

    public void add(MapPos pos) {
        items.add(pos);
    }
}
