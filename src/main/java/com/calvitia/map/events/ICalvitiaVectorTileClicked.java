/*
 * Callback for clicks on vector tiles, returning a boolean to its caller.
 */
package com.calvitia.map.events;

import com.carto.ui.VectorTileClickInfo;

public interface ICalvitiaVectorTileClicked {
    boolean onVectorTileClicked(VectorTileClickInfo vectorTileClickInfo);
}
