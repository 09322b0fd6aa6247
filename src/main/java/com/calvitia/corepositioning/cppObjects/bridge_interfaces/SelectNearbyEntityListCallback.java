package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeSelectNearbyEntityListCallback
 * director, through which the engine calls it.
 */
public interface SelectNearbyEntityListCallback {
    /**
     * The whole list arrives in one call as a SelectNearbyEntityList proxy.
     */
    void onSelectNearbyEntityList(SelectNearbyEntityList list);
}
