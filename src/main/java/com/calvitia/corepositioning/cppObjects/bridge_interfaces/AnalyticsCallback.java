package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeAnalyticsCallback
 * director, through which the engine calls it.
 */
public interface AnalyticsCallback {
    /**
     * Same id-plus-map shape as the other three package callbacks.
     */
    void sendAnalyticsPackage(int package_id, ObjectDataMap obj);
}
