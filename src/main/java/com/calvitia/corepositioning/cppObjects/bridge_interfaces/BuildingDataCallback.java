package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeBuildingDataCallback
 * director, through which the engine calls it.
 */
public interface BuildingDataCallback {
    /**
     * Two outcomes: a CppBuildingData on success, or an error code with a message.
     */
    void onBuildingDataReady(CppBuildingData buildingData);
    void onBuildingDataFailure(int error_code, String message);
}
