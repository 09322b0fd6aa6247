// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

import com.carto.core.MapPos;
import com.carto.vectorelements.VectorElement;

/** A tap on a vector element. */
public class VectorElementClickInfo extends MapClickInfo {
    private final VectorElement vectorElement;

    public VectorElementClickInfo(ClickType clickType, MapPos clickPos, VectorElement vectorElement) {
        super(clickType, clickPos);
        this.vectorElement = vectorElement;
    }

    public VectorElement getVectorElement() {
        return vectorElement;
    }
}
