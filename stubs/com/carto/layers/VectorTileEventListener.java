// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.ui.VectorTileClickInfo;

/** Told of taps on vector tile features. */
public class VectorTileEventListener {

    /** @return true when the tap is taken and goes no further */
    public boolean onVectorTileClicked(VectorTileClickInfo clickInfo) {
        return false;
    }
}
