package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeMobileAnalyticsCallback
 * director, through which the engine calls it.
 */
public interface MobileAnalyticsCallback {
    /**
     * Same id-plus-map shape as the other analytics package callbacks.
     */
    void sendMobileAnalyticsPackage(int package_id, ObjectDataMap obj);
}
