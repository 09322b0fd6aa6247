package com.calvitia.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.engine.EngineLicence;
import com.calvitia.map.models.MapInitializationDetails;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The map's main chain behind the licence check: setup puts the map into its container, the sample property is downloaded and drawn. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @Test
    public void setsUpTheMapAndDrawsTheSampleProperty() throws Exception {
        LocalVenueServer.start();
        EngineLicence.enterVerifiedStateForTest();
        Application application = RuntimeEnvironment.getApplication();
        CalvitiaForegroundService service = Robolectric.setupService(CalvitiaForegroundService.class);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.view.View.generateViewId());
        activity.setContentView(container);

        MapApi mapApi = CalvitiaMapApi.newInstance(activity,
                ((CalvitiaBaseApplication) application).getCoreApi(application));
        AtomicReference<String> setup = new AtomicReference<>();
        mapApi.initializeCalvitiaMapApi(new MapInitializationDetails(activity, container), new MapApi.MapInitCallback() {
            @Override
            public void onCoreInitiated() {
            }

            @Override
            public void onMessage(MessageType messageType, String message) {
            }

            @Override
            public void onFailure(SdkError sdkError) {
                setup.set("failure " + sdkError.errorCode + " " + sdkError.errorMessage);
            }

            @Override
            public void onSuccess() {
                setup.set("success");
            }
        });
        await(() -> setup.get() != null);
        assertEquals("success", setup.get());
        await(() -> activity.getSupportFragmentManager().findFragmentById(container.getId()) instanceof MainMapFragment);
        MainMapFragment fragment = (MainMapFragment) activity.getSupportFragmentManager().findFragmentById(container.getId());

        AtomicReference<String> download = new AtomicReference<>();
        mapApi.startPropertyDownload(activity, 1, new PropertyDownloadManager.Listener() {
            @Override
            public void onComplete(int propertyId) {
                download.set("complete");
            }

            @Override
            public void onFail(int propertyId, Exception exception) {
                download.set("fail " + exception);
            }
        });
        await(() -> download.get() != null);
        assertEquals("complete", download.get());
        AtomicReference<Boolean> plotted = new AtomicReference<>();
        mapApi.selectPropertyAndDrawIfNeeded(1, new MapApi.SelectPropertyListener() {
            @Override
            public void onCached(boolean success, int propertyId) {
            }

            @Override
            public void onPlotted(boolean success, int propertyId) {
                plotted.set(success);
            }
        });
        await(() -> plotted.get() != null);
        assertTrue(plotted.get());
        assertNotNull(((CalvitiaMapApi) mapApi).getPropertyLayer(1));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
