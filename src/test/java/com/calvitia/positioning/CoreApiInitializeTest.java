package com.calvitia.positioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.engine.EngineLicence;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CoreApiInitializeTest {

    /** A new user's first start: the foreground service comes up and the licence refusal reaches the app. */
    @Test
    public void startWithoutLicenceShowsTheServiceNotificationAndPassesTheRefusalOn() {
        EngineLicence.leaveVerifiedStateForTest();
        final CoreApi coreApi = CoreApiTestSupport.coreApi();
        final List<String> events = new ArrayList<>();
        coreApi.initialize(null, new CoreApi.CoreInitCallback() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailure(SdkError sdkError) {
                events.add("failure");
            }

            @Override
            public void onMessage(MessageType messageType, String message) {
                events.add(messageType + ": " + message);
            }
        });
        CoreApiTestSupport.await(() -> events.contains("failure"));

        assertTrue(events.toString(), !events.contains("success"));
        assertTrue(!coreApi.isInitialized());

        final Notification notification = shadowOf(CoreApiTestSupport.service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Indoor positioning is running", notification.extras.getString(Notification.EXTRA_TITLE));
        final Notification.Action stop = notification.actions[0];
        assertEquals("Stop", stop.title.toString());
        final ShadowPendingIntent stopIntent = shadowOf(stop.actionIntent);
        assertTrue(stopIntent.isServiceIntent());
        final Intent intent = stopIntent.getSavedIntent();
        assertEquals("stopService", intent.getAction());
        assertEquals(CalvitiaForegroundService.class.getName(), intent.getComponent().getClassName());

        // What is behind the licence check stays shut, routing among it.
        final AtomicReference<CppRouteResponse.SDKErrorType> routing = new AtomicReference<>();
        coreApi.routingManager().requestRouting(new RouteRequest.Builder().setRouteOptions(new RouteOptions()).build(),
                new RoutingRequestCallback() {
                    @Override
                    public void onSuccess(RoutingResponse response) {
                    }

                    @Override
                    public void onError(CppRouteResponse.SDKErrorType errorType, List<String> errors) {
                        routing.set(errorType);
                    }
                });
        assertEquals(CppRouteResponse.SDKErrorType.NO_ROUTING_PERMISSIONS, routing.get());
    }

    @Test
    public void startBehindTheLicenceCheckSucceeds() {
        final CoreApi coreApi = CoreApiTestSupport.initializedBehindLicence();
        assertTrue(coreApi.isInitialized());
        assertTrue(coreApi.licenceManager().getLicenceStatusCode(coreApi.licenceManager().getLicenceStatus()) == null);
    }
}
