// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.ui.VectorElementClickInfo;

/** Told of taps on vector elements. */
public class VectorElementEventListener {

    /** @return true when the tap is taken and goes no further */
    public boolean onVectorElementClicked(VectorElementClickInfo clickInfo) {
        return false;
    }
}
