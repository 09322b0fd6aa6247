package com.calvitia.positioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.engine.EngineLicence;
import com.calvitia.positioning.core.models.licences.ReadClientLicenceManager;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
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
        final List<String> events = start(coreApi);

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

    /** A start the licence refused can be tried again, and each try is answered once. */
    @Test
    public void aRefusedStartCanBeTriedAgain() {
        EngineLicence.leaveVerifiedStateForTest();
        final CoreApi coreApi = CoreApiTestSupport.coreApi();
        assertEquals(1, start(coreApi).stream().filter("failure"::equals).count());
        // the service the first try stopped is gone; the platform creates a new one for the next binding
        final Application app = RuntimeEnvironment.getApplication();
        final Service service = Robolectric.setupService(CalvitiaForegroundService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CalvitiaForegroundService.class),
                service.onBind(new Intent(app, CalvitiaForegroundService.class)));
        assertEquals(1, start(coreApi).stream().filter("failure"::equals).count());
    }

    /** Starts the SDK as the app does and collects what its callback is told, up to the outcome. */
    private static List<String> start(CoreApi coreApi) {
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
        return events;
    }

    /** A licence key on the device, which the app takes the licence server's answer for, is still refused. */
    @Test
    public void aLicenceKeyOnTheDeviceIsStillRefused() throws Exception {
        EngineLicence.leaveVerifiedStateForTest();
        final File dir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "calvitia_licence_key");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "android_licence").toPath(), "{\"Key\": \"a-licence-key\"}".getBytes());
        final CoreApi coreApi = CoreApiTestSupport.coreApi();
        final List<String> events = start(coreApi);

        assertTrue(events.toString(), events.contains("CHECK_LICENCE: Retrieving the licence from the server…"));
        assertTrue(events.toString(), !events.contains("success"));
        assertEquals(LicenceStatus.ERR_INVALID, coreApi.licenceManager().getLicenceStatus());
        assertEquals("The licence is not valid", coreApi.licenceManager().getLicenceStatusCode(LicenceStatus.ERR_INVALID));
    }

    /** The licence read from the device is kept in a static field; the app's process would end here. */
    @After
    public void forgetTheLicenceRead() {
        ReflectionHelpers.setStaticField(ReadClientLicenceManager.class, "mClientLicenceFile", null);
    }
}
