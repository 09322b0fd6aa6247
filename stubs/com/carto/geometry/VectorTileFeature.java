// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

import com.carto.core.Variant;

/** A feature as found in a vector tile layer, with the source layer it came from. */
public class VectorTileFeature extends Feature {
    private final long id;
    private final String layerName;

    public VectorTileFeature(long id, String layerName, Geometry geometry, Variant properties) {
        super(geometry, properties);
        this.id = id;
        this.layerName = layerName;
    }

    public long getId() {
        return id;
    }

    public String getLayerName() {
        return layerName;
    }
}
