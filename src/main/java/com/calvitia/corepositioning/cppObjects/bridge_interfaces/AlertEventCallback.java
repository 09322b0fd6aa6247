package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeAlertEventCallback
 * director, through which the engine calls it.
 */
public interface AlertEventCallback {
    /**
     * Receives plain values only: an int id and two strings.
     */
    void onAlertEvent(int eventId, String eventName, String eventData);
}
