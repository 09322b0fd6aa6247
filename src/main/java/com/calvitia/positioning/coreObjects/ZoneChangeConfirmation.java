package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationRequest;
import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationResponse;
import com.calvitia.positioning.CalvitiaPrivateApi;

/**
 * The engine asks the user to confirm a change of zone (for example of floor); the answer goes
 * back through sendResponse.
 */
public class ZoneChangeConfirmation {

    private final CalvitiaPrivateApi privateApi;
    private final ZoneChangeConfirmationRequest request;

    public ZoneChangeConfirmation(CalvitiaPrivateApi privateApi, ZoneChangeConfirmationRequest request) {
        this.privateApi = privateApi;
        this.request = request;
    }

    public ZoneChangeConfirmationRequest getRequest() {
        return request;
    }

    /**
     * Forwards each call to the private API; nothing here ties the response to this request or
     * stops a second call.
     */
    public void sendResponse(ZoneChangeConfirmationResponse response) {
        privateApi.setAssistPosZoneChangeConfirmationResponse(response);
    }
}
