// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import java.util.ArrayList;

/** A list of vector elements. */
public class VectorElementVector {
    private final ArrayList<VectorElement> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public VectorElement get(int index) {
        return items.get(index);
    }

    public void add(VectorElement element) {
        items.add(element);
    }
}
