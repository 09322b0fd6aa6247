/*
 * Callback contract for map idle, movement, stable and click events.
 */
package com.calvitia.map.events;

import com.carto.ui.MapClickInfo;

public interface ICalvitiaMapEventListener {
    void onMapIdle();

    void onMapMoved();

    void onMapStable();

    void onMapClicked(MapClickInfo mapClickInfo);
}
