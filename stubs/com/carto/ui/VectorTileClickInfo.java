// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

import com.carto.core.MapPos;
import com.carto.geometry.VectorTileFeature;
import com.carto.layers.Layer;

/** A tap on a vector tile feature. */
public class VectorTileClickInfo extends MapClickInfo {
    private final MapPos featureClickPos;
    private final VectorTileFeature feature;
    private final Layer layer;

    public VectorTileClickInfo(ClickType clickType, MapPos clickPos, MapPos featureClickPos, VectorTileFeature feature, Layer layer) {
        super(clickType, clickPos);
        this.featureClickPos = featureClickPos;
        this.feature = feature;
        this.layer = layer;
    }

    public MapPos getFeatureClickPos() {
        return featureClickPos;
    }

    public VectorTileFeature getFeature() {
        return feature;
    }

    public Layer getLayer() {
        return layer;
    }
}
