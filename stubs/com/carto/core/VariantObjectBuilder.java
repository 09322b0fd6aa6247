// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

import java.util.LinkedHashMap;

/** Builds an object variant from named values. */
public class VariantObjectBuilder {
    private final LinkedHashMap<String, Variant> elements = new LinkedHashMap<>();

    public void setString(String key, String value) {
        elements.put(key, new Variant(value));
    }

    public void setLong(String key, long value) {
        elements.put(key, new Variant(value));
    }

    public void setBool(String key, boolean value) {
        elements.put(key, new Variant(value));
    }

    public void setDouble(String key, double value) {
        elements.put(key, new Variant(value));
    }

    public Variant buildVariant() {
        return new Variant(elements);
    }
}
