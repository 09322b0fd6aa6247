package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeTestingModuleCallback
 * director, through which the engine calls it.
 */
public interface TestingModuleCallback {
    void onToastMessage(String message);
    /**
     * Key and value both arrive as plain strings.
     */
    void update(String key, String value);
}
