// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import java.util.ArrayList;

/** A list of layers. */
public class LayerVector {
    private final ArrayList<Layer> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public Layer get(int index) {
        return items.get(index);
    }

    public void add(Layer layer) {
        items.add(layer);
    }
}
