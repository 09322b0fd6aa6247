// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import java.util.ArrayList;

/** An immutable collection of features (a copy of the vector it was made from). */
public class FeatureCollection {
    private final ArrayList<Feature> features = new ArrayList<>();

    public FeatureCollection(FeatureVector features) {
        for (int i = 0; i < features.size(); i++) {
            this.features.add(features.get(i));
        }
    }

    public int getFeatureCount() {
        return features.size();
    }

    public Feature getFeature(int index) {
        return features.get(index);
    }
}
