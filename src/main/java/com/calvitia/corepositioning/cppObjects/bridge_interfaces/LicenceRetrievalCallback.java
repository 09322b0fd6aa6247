package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeLicenceRetrievalCallback
 * director, through which the engine calls it.
 */
public interface LicenceRetrievalCallback {
    String getLicenceFromFile();
    /**
     * Returns only a boolean; unlike getLicenceFromFile it hands back no licence text.
     */
    boolean getLicenceFromServer(String licenceKey);
}
