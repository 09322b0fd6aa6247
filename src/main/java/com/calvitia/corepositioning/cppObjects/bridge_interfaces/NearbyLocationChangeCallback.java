package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.IntHashSet;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeNearbyLocationChangeCallback
 * director, through which the engine calls it.
 */
public interface NearbyLocationChangeCallback {
    /**
     * Both methods take a set of property ids; adding and removing are separate calls.
     */
    void addNearbyProperties(IntHashSet propertiesToDownload);
    void removeNearbyProperties(IntHashSet propertiesToUnload);
}
