package com.calvitia.corepositioning.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calvitia.corepositioning.cppObjects.swig.CalvitiaPositioningCpp;
import com.calvitia.corepositioning.cppObjects.swig.CppEntityWaypoint;
import com.calvitia.corepositioning.cppObjects.swig.CppEntityZone;
import com.calvitia.corepositioning.cppObjects.swig.CppRoute;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteRequest;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.InstructionType;
import com.calvitia.engine.EngineLicence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Routes between entities of the sample venue, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineRoutingTest {

    private CalvitiaPositioningCpp engine;

    @Before
    public void startBehindTheLicenceCheck() throws InterruptedException {
        engine = VenueStore.startBehindTheLicenceCheck(position -> { });
    }

    @After
    public void leaveTheLicenceCheck() {
        EngineLicence.leaveVerifiedStateForTest();
    }

    private CppRouteResponse route(int fromBuilding, int fromFloor, int fromEntity, int toBuilding, int toFloor, int toEntity)
            throws InterruptedException {
        CppEntityWaypoint start = new CppEntityWaypoint.Builder()
                .add(new CppEntityZone(1, fromBuilding, fromFloor, fromEntity), "start").build();
        CppEntityWaypoint destination = new CppEntityWaypoint.Builder()
                .add(new CppEntityZone(1, toBuilding, toFloor, toEntity), "destination").build();
        CppRouteRequest request = new CppRouteRequest.Builder().setStartWaypoint(start).addDestinationWaypoint(destination).build();
        BlockingQueue<CppRouteResponse> responses = new LinkedBlockingQueue<>();
        engine.getRoutingManager().requestRoute(request, responses::add);
        return responses.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void routeBetweenTwoEntitiesReachesTheRoutingCallback() throws InterruptedException {
        CppRouteResponse response = route(11, 111, 1111, 11, 112, 1123);

        assertTrue(response.isSuccessful());
        CppRoute route = response.getCurRoute();
        assertEquals(2, route.getSegments().size());
        assertEquals(111, route.getSegments().get(0).getFloorId());
        assertEquals(112, route.getSegments().get(1).getFloorId());
        assertEquals(InstructionType.ROUTE_START, route.getStartRouteNode().getInstructionType());
        assertEquals(InstructionType.ROUTE_DESTINATION, route.getDestinationRouteNode().getInstructionType());
        // G: shop (35,75) -> (35,88) (60,90) (65,88) (87,90) lift (87,97): 72.6 m; the lift up: 5 m;
        // L1: (87,90) (70,88) -> food court (72.5,75): 37.4 m
        assertEquals(114.9, route.requestEstimate().getDistanceMeters(), 0.1);
    }

    @Test
    public void routeToAnUnknownEntityIsRefused() throws InterruptedException {
        CppRouteResponse response = route(11, 111, 1111, 12, 121, 9999);

        assertFalse(response.isSuccessful());
        assertEquals(CppRouteResponse.SDKErrorType.INVALID_DESTINATION, response.getErrorType());
    }
}
