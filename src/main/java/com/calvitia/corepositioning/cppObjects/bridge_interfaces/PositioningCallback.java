package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Position;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativePositioningCallback
 * director, through which the engine calls it.
 */
public interface PositioningCallback {
    void onPositionChange(Position position);
    /**
     * Same Position type as onPositionChange, plus an inZone flag.
     */
    void onPositionAnimationEvent(Position position, boolean inZone);
    void setPositionVisibility(boolean visibility);
}
