package com.calvitia.ui.mapwidget;

import com.calvitia.ui.map.MapStatus;

/**
 * Callback for map status changes.
 */
public interface CalvitiaClientListener {
    /**
     * Implement your callback to receive map status updates for this instance.
     */
    void mapStatusChanged(MapStatus mapStatus);
}
