package com.calvitia.alerts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.engine.EngineLicence;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.stubs.server.LocalVenueServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Starts the SDK as the app does, behind the licence check: the local venue server, the
 * application's CoreApi bound to its foreground service (Robolectric binds services only when
 * handed the binder) and initialize.
 */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    public static CoreApi initializedBehindLicence() {
        EngineLicence.enterVerifiedStateForTest();
        LocalVenueServer.start();
        Application application = RuntimeEnvironment.getApplication();
        CalvitiaForegroundService service = Robolectric.setupService(CalvitiaForegroundService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
        CoreApi coreApi = ((CalvitiaBaseApplication) application).getCoreApi(application);
        AtomicReference<String> result = new AtomicReference<>();
        coreApi.initialize(null, new CoreApi.CoreInitCallback() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure(SdkError sdkError) {
                result.set("failure " + sdkError.errorCode + " " + sdkError.errorMessage);
            }

            @Override
            public void onMessage(MessageType messageType, String message) {
            }
        });
        await(() -> result.get() != null);
        assertTrue(result.get(), "success".equals(result.get()));
        return coreApi;
    }

    /** Runs the main looper until the condition holds (background threads post to it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
