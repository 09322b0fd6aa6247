/*
 * Receives a route request's result on the main thread: the response, or the error type with alert
 * ids.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;

import java.util.List;

public interface RoutingRequestCallback {
    void onSuccess(RoutingResponse response);
    void onError(CppRouteResponse.SDKErrorType errorType, List<String> errors);
}
