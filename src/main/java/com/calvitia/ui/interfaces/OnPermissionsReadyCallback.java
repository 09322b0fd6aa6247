/*
 * Callback invoked once the location permissions are ready for use.
 */
package com.calvitia.ui.interfaces;

public interface OnPermissionsReadyCallback {
    void onLocationPermissionsReady();
}
