/*
 * Carries one camera change request: a type code taken from the four constants, a float value, and
 * an animation duration in seconds. The two-argument constructor uses a duration of 0.25 seconds.
 */
package com.calvitia.map.models.events;

/**
 * Update map view model used to update the camera view for Tilt, Rotate, Recenter and zoom.
 */
public class UpdateMapViewEvent {
    public static final short ROTATE = 0;
    public static final short ZOOM = 1;
    public static final short TILT = 2;
    public static final short RECENTER = 3;

    private short type;
    private float value;
    private float durationSeconds;

    public UpdateMapViewEvent(short type, float value) {
        this.type = type;
        this.value = value;
        this.durationSeconds = 0.25f;
    }

    public UpdateMapViewEvent(short type, float value, float durationSeconds) {
        this.type = type;
        this.value = value;
        this.durationSeconds = durationSeconds;
    }

    public short getType() {
        return type;
    }
    public float getValue() {
        return value;
    }
    public float getDurationSeconds() {
        return durationSeconds;
    }
}
