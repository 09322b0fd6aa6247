// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

import com.carto.core.MapPos;
import com.carto.layers.Layer;
import com.carto.vectorelements.VectorElement;

/** A tap on a vector element. */
public class VectorElementClickInfo extends MapClickInfo {
    private final MapPos elementClickPos;
    private final VectorElement vectorElement;
    private final Layer layer;

    public VectorElementClickInfo(ClickType clickType, MapPos clickPos, MapPos elementClickPos, VectorElement vectorElement, Layer layer) {
        super(clickType, clickPos);
        this.elementClickPos = elementClickPos;
        this.vectorElement = vectorElement;
        this.layer = layer;
    }

    public MapPos getElementClickPos() {
        return elementClickPos;
    }

    public VectorElement getVectorElement() {
        return vectorElement;
    }

    public Layer getLayer() {
        return layer;
    }
}
