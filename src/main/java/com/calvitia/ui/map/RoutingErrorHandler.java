package com.calvitia.ui.map;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * An interface in fragments that handle errors from routing
 */
public interface RoutingErrorHandler {
    /**
     * Show the choose mercator fragment and upon selection, launch the provided fragment class
     * @param fragmentToLaunchClass The fragment class to launch after a mercator is selected
     */
    void onShowChooseMercatorThenLaunchFragment(Class<? extends Fragment> fragmentToLaunchClass);

    /**
     * Show Miscellaneous Error returned from Routing API
     * @param errorMessage String to be displayed representing the error message
     */
    void showMiscellaneousErrorDialog(String errorMessage);

    /**
     * Shows a message due to current alerts that are blocking routing.
     * @param alerts The list of alerts
     */
    void showErrorDialogDueToBlockingAlerts(List<String> alerts);
}
