package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeNetworkCallback
 * director, through which the engine calls it.
 */
public interface NetworkCallback {
    /**
     * Each returns a boolean to the engine; all but the list take a propertyId.
     */
    boolean downloadPropertyList();
    boolean downloadPropertyData(int propertyId);
    boolean downloadBuildingData(int propertyId);
    boolean downloadBuildingCalibrationHexs(int propertyId);
}
