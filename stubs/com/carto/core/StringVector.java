// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

import java.util.ArrayList;

/** A list of strings. */
public class StringVector {
    private final ArrayList<String> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public String get(int index) {
        return items.get(index);
    }

    public void add(String value) {
        items.add(value);
    }
}
