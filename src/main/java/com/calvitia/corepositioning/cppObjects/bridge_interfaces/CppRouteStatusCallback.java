package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteNode;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteSegment;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteSegmentVector;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteUserProgress;
import com.calvitia.corepositioning.cppObjects.swig.CppWaypoint;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeRouteStatusCallback
 * director, through which the engine calls it.
 */
public interface CppRouteStatusCallback {
    /**
     * The same CppRouteResponse type arrives here and again in onRouteRecalculation.
     */
    void onRoutingStatus(boolean started, CppRouteResponse routeResponse);
    /**
     * Passed and upcoming segments come as two separate vectors alongside the reached one.
     */
    void onRouteSegmentReached(CppRouteSegment routeSegment, CppRouteSegmentVector passedRouteSegments, CppRouteSegmentVector upcomingRouteSegments);
    void onRouteInstruction(CppRouteNode currentRouteNode, CppRouteNode upcomingRouteNode);
    void onUserProgressAlongRoute(CppRouteUserProgress progress);
    void onDestinationReached(CppWaypoint destination);
    /**
     * A recalculated route comes as a whole new CppRouteResponse, not as a change list.
     */
    void onRouteRecalculation(CppRouteResponse routeResponse);
}
