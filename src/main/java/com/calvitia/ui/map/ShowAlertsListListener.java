package com.calvitia.ui.map;

import java.util.List;

/**
 * An interface to hoist the call to display alerts back to the map fragment
 */
public interface ShowAlertsListListener {
    /**
     * Request to display the list of blocking alert messages
     * @param errorIds The alert messages
     */
    void showAlertsList(List<String> errorIds);
}
