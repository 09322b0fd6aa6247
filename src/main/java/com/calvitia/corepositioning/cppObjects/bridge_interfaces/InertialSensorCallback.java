package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.FloatVector;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeInertialSensorCallback
 * director, through which the engine calls it.
 */
public interface InertialSensorCallback {
    void startListening();
    void stopListening();
    /**
     * Each reading carries its sensor type, a double timestamp, a FloatVector of values and an
     * accuracy.
     */
    void addSensorData(Common.SensorType sensorType, double timestamp, FloatVector sensorData, int accuracy);
}
