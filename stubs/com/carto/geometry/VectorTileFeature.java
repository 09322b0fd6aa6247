// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.Variant;

/** A feature as found in a vector tile layer. */
public class VectorTileFeature extends Feature {
    public VectorTileFeature(Geometry geometry, Variant properties) {
        super(geometry, properties);
    }
}
