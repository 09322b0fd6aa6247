// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** An insertion-ordered map from names to variants (element metadata). */
public class StringVariantMap {
    private final LinkedHashMap<String, Variant> items = new LinkedHashMap<>();

    public long size() {
        return items.size();
    }

    public boolean has_key(String key) {
        return items.containsKey(key);
    }

    public Variant get(String key) {
        Variant value = items.get(key);
        if (value == null) {
            throw new IndexOutOfBoundsException("key not found: " + key);
        }
        return value;
    }

    public void set(String key, Variant value) {
        items.put(key, value);
    }

    public String get_key(int index) {
        return new ArrayList<>(items.keySet()).get(index);
    }
}
