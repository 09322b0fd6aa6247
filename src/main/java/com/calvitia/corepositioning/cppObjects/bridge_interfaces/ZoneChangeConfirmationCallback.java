package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationRequest;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeZoneChangeConfirmationCallback
 * director, through which the engine calls it.
 */
public interface ZoneChangeConfirmationCallback {
    /**
     * The whole request is handed over as one ZoneChangeConfirmationRequest proxy.
     */
    void onZoneChangeConfirmationRequest(ZoneChangeConfirmationRequest req);
}
