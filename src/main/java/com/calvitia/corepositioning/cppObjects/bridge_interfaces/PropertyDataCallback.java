package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativePropertyDataCallback
 * director, through which the engine calls it.
 */
public interface PropertyDataCallback {
    /**
     * Success gives a CppPropertyData; failure gives an error code and message instead.
     */
    void onPropertyDataReady(CppPropertyData propertyData);
    void onPropertyDataFailure(int error_code, String message);
}
