/*
 * Adapts the map SDK's vector element listener to a single ICalvitiaVectorElementListener,
 * forwarding each element click to it.
 */
package com.calvitia.map.events;

import com.carto.layers.VectorElementEventListener;
import com.carto.ui.VectorElementClickInfo;

public class VectorElementListener extends VectorElementEventListener {

    private ICalvitiaVectorElementListener elementListener;

    /**
     * Only one listener is held; registering again replaces it.
     */
    public void registerCalvitiaVectorElementListener(ICalvitiaVectorElementListener listener) {
        this.elementListener = listener;
    }

    @Override
    public boolean onVectorElementClicked(final VectorElementClickInfo clickInfo) {
        // With no listener registered, clicks are reported as not handled.
        if(elementListener != null) {
            return elementListener.onVectorElementClicked(clickInfo);
        }
        return false;
    }
}
