/*
 * Forwards vector tile clicks to one delegate; setting a new delegate replaces the previous one.
 */
package com.calvitia.map.events;

import com.carto.ui.VectorTileClickInfo;

public class VectorTileClickListener implements ICalvitiaVectorTileClicked {
    private ICalvitiaVectorTileClicked tileListener = null;

    public void setVectorTileClickedListener(ICalvitiaVectorTileClicked clickedListener) {
        this.tileListener = clickedListener;
    }

    @Override
    public boolean onVectorTileClicked(VectorTileClickInfo vectorTileClickInfo) {
        // Without a delegate, clicks are reported as not handled.
        return tileListener != null && tileListener.onVectorTileClicked(vectorTileClickInfo);
    }
}
