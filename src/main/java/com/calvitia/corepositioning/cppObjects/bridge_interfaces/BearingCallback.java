package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * This callback store current device bearing
*/
@SuppressWarnings({"JavaJniMissingFunction", "unused"})
public interface BearingCallback {
    // Called with the new heading each time the device bearing changes.
    void onUserBearingChange(float heading);
}
