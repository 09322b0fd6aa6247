package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeLicenceStatusCallback
 * director, through which the engine calls it.
 */
public interface LicenceStatusCallback {
    /**
     * The new status arrives as one LicenceStatus value.
     */
    void onLicenceStatusChanged(LicenceStatus status);
}
