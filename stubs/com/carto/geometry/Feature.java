// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.Variant;

/** A geometry with properties. */
public class Feature {
    private final Geometry geometry;
    private final Variant properties;

    public Feature(Geometry geometry, Variant properties) {
        this.geometry = geometry;
        this.properties = properties;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Variant getProperties() {
        return properties;
    }
}
