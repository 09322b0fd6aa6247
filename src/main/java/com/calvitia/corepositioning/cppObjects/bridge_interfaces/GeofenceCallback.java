package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeGeofenceCallback
 * director, through which the engine calls it.
 */
public interface GeofenceCallback {
    /**
     * Details arrive as a JSON string, left for the implementation to parse.
     */
    void onGeofenceTriggered(int geofenceTriggered, String json);
}
