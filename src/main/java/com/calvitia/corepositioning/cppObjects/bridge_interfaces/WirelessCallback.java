package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.StringVector;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeWirelessCallback
 * director, through which the engine calls it.
 */
public interface WirelessCallback {
    /**
     * Every source has a matching start and stop method.
     */
    void startListeningGpsCellular();
    void startListeningWifi();
    void startListeningWifiConnectivity();
    void startListeningBle();
    /**
     * This overload also takes BLE addresses; stopListeningBle has no matching overload.
     */
    void startListeningBle(StringVector bleAddresses);
    void stopListeningGpsCellular();
    void stopListeningWifi();
    void stopListeningWifiConnectivity();
    void stopListeningBle();
}
