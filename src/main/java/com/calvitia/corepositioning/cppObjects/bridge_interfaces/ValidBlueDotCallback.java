package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeValidBlueDotCallback
 * director, through which the engine calls it.
 */
public interface ValidBlueDotCallback {
    /**
     * Each state change is reported as a ValidBlueDotErrorType.
     */
    void onValidBlueDotStateChange(ValidBlueDotErrorType errorType);
}
