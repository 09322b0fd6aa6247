package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * These callbacks report entering and exiting a geofence.
*/
@SuppressWarnings({"JavaJniMissingFunction", "unused"})
public interface PromotionsCallback {
    // Both identify the geofence by its nmpDataId and its name.
    void geoFenceEntered(int nmpDataId, String name);
    void geoFenceExited(int nmpDataId, String name);
}
