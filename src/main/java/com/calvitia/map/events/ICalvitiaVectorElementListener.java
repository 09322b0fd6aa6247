/*
 * Callback for clicks on vector elements, returning a boolean to its caller.
 */
package com.calvitia.map.events;

import com.carto.ui.VectorElementClickInfo;

public interface ICalvitiaVectorElementListener {
    boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo);
}
