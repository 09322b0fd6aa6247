// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import java.util.ArrayList;

/** A list of features. */
public class FeatureVector {
    private final ArrayList<Feature> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public Feature get(int index) {
        return items.get(index);
    }

    public void add(Feature feature) {
        items.add(feature);
    }

    public void clear() {
        items.clear();
    }
}
