// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

import com.carto.core.MapPos;
import com.carto.geometry.VectorTileFeature;

/** A tap on a vector tile feature. */
public class VectorTileClickInfo extends MapClickInfo {
    private final VectorTileFeature feature;

    public VectorTileClickInfo(ClickType clickType, MapPos clickPos, VectorTileFeature feature) {
        super(clickType, clickPos);
        this.feature = feature;
    }

    public VectorTileFeature getFeature() {
        return feature;
    }
}
