/*
 * Adapts the native InertialSensorCallback to Android sensors. The engine calls startListening and
 * stopListening, which are forwarded to InertialSensorListeners. That object then pushes every
 * reading back through addSensorData into CalvitiaPrivateApi. The three callback methods swallow
 * any exception, so errors never propagate back across the bridge. The remaining methods pass
 * straight through to the listener object.
 */
package com.calvitia.positioning.cppObjects.modules.sensors;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.InertialSensorCallback;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.FloatVector;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaPrivateApi;

import java.util.List;

/**
 * Implements cpp bridging #InertialSensorCallback interface and controls the
 * control flow of the sensor manager and the sending of sensor data to cpp
 * positioning engine.
 */
public class CalvitiaSensors implements InertialSensorCallback {

    private final CalvitiaPrivateApi calvitiaPrivateApi;
    private final InertialSensorListeners inertialSensorListeners;


    public CalvitiaSensors(Context context, CalvitiaPrivateApi calvitiaPrivateApi) {
        this.calvitiaPrivateApi = calvitiaPrivateApi;
        // Passing this lets the listener object send readings back through addSensorData; the
        // device sensors are looked up inside this constructor.
        this.inertialSensorListeners = new InertialSensorListeners(context, this);
    }


    @Override
    public void startListening() {
        try {
            inertialSensorListeners.startListening();
        } catch (Exception exception) {
            // Ignored
        }
    }

    @Override
    public void stopListening() {
        try {
            inertialSensorListeners.stopListening();
        } catch (Exception exception) {
            // Ignored
        }
    }

    /**
     * Called from the sensor event callback once for every reading of every registered sensor.
     */
    @Override
    public void addSensorData(
            Common.SensorType sensor,
            double timeStamp,
            FloatVector sensorReadings,
            int accuracy) {
        try {
            calvitiaPrivateApi.addSensorData(
                    sensor,
                    timeStamp,
                    sensorReadings,
                    accuracy
            );
        } catch (Exception exception) {
            // Ignored
        }
    }

    /**
     * Unlike stopListening, this has no try block, so exceptions from unregistering or shutting
     * down the executor reach the caller.
     */
    public void unRegisterListeners() {
        inertialSensorListeners.stopListening();
    }

    public void setMissingSensorsCallback(CoreApi.SensorManager.MissingSensorsCallback missingSensorsCallback) {
        inertialSensorListeners.setMissingSensorsCallback(missingSensorsCallback);
    }

    public List<Common.SensorType> getMissingSensors() {
        return inertialSensorListeners.getMissingSensors();
    }

    public void addMagnetometerAccuracyListener(CoreApi.SensorManager.MagnetometerAccuracyListener accuracyListener) {
        inertialSensorListeners.addMagnetometerAccuracyListener(accuracyListener);
    }

    public void removeMagnetometerAccuracyListener(CoreApi.SensorManager.MagnetometerAccuracyListener accuracyListener) {
        inertialSensorListeners.removeMagnetometerAccuracyListener(accuracyListener);
    }

}
