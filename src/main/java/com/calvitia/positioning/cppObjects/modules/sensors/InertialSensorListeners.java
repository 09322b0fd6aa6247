/*
 * Looks up five device sensors once at construction and registers one shared SensorEventListener
 * for all of them on a single-thread executor. Each event is forwarded to CalvitiaSensors, tagged
 * with the engine's matching sensor type. Magnetometer accuracy changes fan out to the registered
 * accuracy listeners. A sensor the device lacks stays null, and two methods report those gaps: one
 * as localized names through a callback, one as engine types. stopListening unregisters and shuts
 * the executor down, and startListening replaces a shut-down executor, so start and stop can
 * alternate repeatedly.
 */
package com.calvitia.positioning.cppObjects.modules.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.FloatVector;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Instantiates, registers, and un-registers listeners on Android device sensors using
 * the Android Sensor Manager.
 * Sends sensor data to positioning engine via #CalvitiaSensors class.
 */
public class InertialSensorListeners {

    /**
     * One instance per CalvitiaSensors, and it owns the sensor registrations and the registration
     * executor.
     */
    private final Context context;
    private final CalvitiaSensors calvitiaSensors;
    private final SensorManager sensorManager;
    /**
     * Not final because startListening swaps in a new executor after stopListening has shut this
     * one down.
     */
    private ExecutorService executor;
    /**
     * SENSOR_DELAY_FASTEST for the inertial sensors; the barometer uses uiDelay instead.
     */
    private int samplingDelay = SensorManager.SENSOR_DELAY_FASTEST;
    /**
     * Used only for the barometer, which is sampled at the normal rate rather than the fastest.
     */
    private final int uiDelay = SensorManager.SENSOR_DELAY_NORMAL;

    /**
     * Each sensor field stays null when the device has no such sensor, and both missing-sensor
     * methods rely on that null.
     */
    private Sensor accelerometer = null;
    private Sensor magnetometer = null;
    private Sensor gyroscope = null;
    private Sensor barometer = null;
    private Sensor gravity = null;

    /**
     * A set, so adding the same listener twice still notifies it only once.
     */
    private final Set<CoreApi.SensorManager.MagnetometerAccuracyListener> magnetometerAccuracyListeners = new HashSet<>();

    /* Sensor Event Callback */
    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Only these five types are registered, so any other type falls through the switch and
            // is ignored.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    sendSensorData(Common.SensorType.kAccelerometer, event);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    sendSensorData(Common.SensorType.kMagnetometer, event);
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    sendSensorData(Common.SensorType.kGyroscope, event);
                    break;
                case Sensor.TYPE_PRESSURE:
                    sendSensorData(Common.SensorType.kBarometer, event);
                    break;
                case Sensor.TYPE_GRAVITY:
                    sendSensorData(Common.SensorType.kGravity, event);
                    break;
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Accuracy changes for sensors other than the magnetometer are dropped.
            if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerAccuracyListeners.forEach(accuracyListener ->
                        notifyAccuracyListener(
                                accuracy,
                                accuracyListener
                        )
                );
            }
        }

        private static void notifyAccuracyListener(int accuracy, CoreApi.SensorManager.MagnetometerAccuracyListener accuracyListener) {
            accuracyListener.accept(accuracy);
        }

        // Copies every value into a native FloatVector, so an accelerometer event with x, y and z
        // gives a three-element vector. The event timestamp, which Android gives in nanoseconds,
        // is passed through unchanged.
        private void sendSensorData(Common.SensorType sensorType, SensorEvent event) {
            FloatVector sensorValues = new FloatVector();
            for (int i = 0; i < event.values.length; i++) {
                sensorValues.add(event.values[i]);
            }
            calvitiaSensors.addSensorData(sensorType, event.timestamp, sensorValues, event.accuracy);
        }

    };

    public InertialSensorListeners(Context context, CalvitiaSensors calvitiaSensors) {
        this.context = context;
        this.calvitiaSensors = calvitiaSensors;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        executor = Executors.newSingleThreadExecutor();

        // getDefaultSensor is queried once to test and again to assign; absent sensors leave the
        // field null.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }

        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
            gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }

        if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
            barometer = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        }

        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }
    }

    public void startListening() {
        // shutdownNow in stopListening leaves the old executor rejecting new tasks, so a fresh one
        // is needed before queueing registration again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        // Registration is queued rather than run inline, so startListening returns before the
        // listeners are actually registered.
        executor.execute(this::registerAllListeners);  // Register on a background thread
    }

    private void registerAllListeners() {
        sensorManager.registerListener(
                sensorListener,
                accelerometer,
                samplingDelay
        );

        sensorManager.registerListener(
                sensorListener,
                magnetometer,
                samplingDelay
        );

        sensorManager.registerListener(
                sensorListener,
                gyroscope,
                samplingDelay
        );

        sensorManager.registerListener(
                sensorListener,
                gravity,
                samplingDelay
        );

        sensorManager.registerListener(
                sensorListener,
                barometer,
                uiDelay
        );
    }

    /**
     * Unregistering runs directly on the caller's thread. shutdownNow then discards any
     * registration task still queued, so a stop that follows a start quickly can cancel that
     * registration.
     */
    public void stopListening() {
        sensorManager.unregisterListener(sensorListener, accelerometer);
        sensorManager.unregisterListener(sensorListener, magnetometer);
        sensorManager.unregisterListener(sensorListener, gyroscope);
        sensorManager.unregisterListener(sensorListener, gravity);
        sensorManager.unregisterListener(sensorListener, barometer);
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }

    /**
     * Builds the list and calls the callback once, right away; the callback is not kept. The list
     * is empty when all five sensors exist.
     */
    public void setMissingSensorsCallback(CoreApi.SensorManager.MissingSensorsCallback missingSensorsCallback) {
        List<String> missingSensorsList = new ArrayList<>();

        if (accelerometer == null) {
            missingSensorsList.add(context.getString(R.string.sensor_accelerometer));
        }
        if (magnetometer == null) {
            missingSensorsList.add(context.getString(R.string.sensor_magnetometer));
        }
        if (gyroscope == null) {
            missingSensorsList.add(context.getString(R.string.sensor_gyroscope));
        }
        if (barometer == null) {
            missingSensorsList.add(context.getString(R.string.sensor_barometer));
        }
        if (gravity == null) {
            missingSensorsList.add(context.getString(R.string.sensor_gravity));
        }
        missingSensorsCallback.accept(missingSensorsList);
    }

    /**
     * Uses the same five checks in the same order as the method above, but returns engine sensor
     * types instead of display names.
     */
    public List<Common.SensorType> getMissingSensors() {
        List<Common.SensorType> missingSensors = new ArrayList<>();
        if (accelerometer == null) {
            missingSensors.add(Common.SensorType.kAccelerometer);
        }
        if (magnetometer == null) {
            missingSensors.add(Common.SensorType.kMagnetometer);
        }
        if (gyroscope == null) {
            missingSensors.add(Common.SensorType.kGyroscope);
        }
        if (barometer == null) {
            missingSensors.add(Common.SensorType.kBarometer);
        }
        if (gravity == null) {
            missingSensors.add(Common.SensorType.kGravity);
        }
        return missingSensors;
    }

    public void addMagnetometerAccuracyListener(CoreApi.SensorManager.MagnetometerAccuracyListener accuracyListener) {
        // Null listeners are skipped, so the forEach in onAccuracyChanged never receives a null
        // listener.
        if (accuracyListener != null) {
            magnetometerAccuracyListeners.add(accuracyListener);
        }
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    public void removeMagnetometerAccuracyListener(CoreApi.SensorManager.MagnetometerAccuracyListener accuracyListener) {
        magnetometerAccuracyListeners.remove(accuracyListener);
    }

}
