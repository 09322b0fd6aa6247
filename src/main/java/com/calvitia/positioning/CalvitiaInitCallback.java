/*
 * Callback contract reporting init messages, overall success or failure, and separate core and map
 * readiness.
 */
package com.calvitia.positioning;

public interface CalvitiaInitCallback {
    void onMessage(MessageType type, String message);
    void onSuccess();
    void onFailure(SdkError sdkError);
    void onCoreInitialized();
    void onMapInitialized();
}
