package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.MarketingDataCallback;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeMarketingEventCallback
 * director, through which the engine calls it.
 */
public interface MarketingEventCallback {
    /**
     * This returns nothing, so content goes back through the passed MarketingDataCallback.
     */
    void onMarketingContentRequest(int requestCode, MarketingDataCallback callback);
    void onMarketingEvent(int eventCode, String eventArgs, String extraData);
}
