package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.BleAdHocProp;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeBleAdHocCallback
 * director, through which the engine calls it.
 */
public interface BleAdHocCallback {
    /**
     * Advertising and listening each have a start and a stop; only starting advertising takes
     * data.
     */
    void startAdvertisingBleAdHoc(byte[] data);
    void stopAdvertisingBleAdHoc();
    void startListeningBleAdHoc();
    void stopListeningBleAdHoc();
    void onBleAdHocDataReady(BleAdHocProp adHocProp, byte[] data);
}
