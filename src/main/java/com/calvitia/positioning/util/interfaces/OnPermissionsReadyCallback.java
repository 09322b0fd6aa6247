/*
 * Single-method callback interface; implementers supply the action run through
 * onLocationPermissionisGranted.
 */
package com.calvitia.positioning.util.interfaces;

public interface OnPermissionsReadyCallback {
    void onLocationPermissionisGranted();
}
