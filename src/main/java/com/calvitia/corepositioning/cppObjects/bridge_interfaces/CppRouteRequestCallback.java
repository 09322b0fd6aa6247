package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeRouteRequestCallback
 * director, through which the engine calls it.
 */
public interface CppRouteRequestCallback {
    /**
     * The route answer arrives as a single CppRouteResponse proxy.
     */
    void onRouteResponse(CppRouteResponse routeResponse);
}
