package com.calvitia.template_mall.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** MainActivity's start against the local venue server: splash, force-update check, SDK start behind the licence. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    private static ActivityController<MainActivity> controller;

    @After
    public void backBehindTheLicence() {
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void theSplashStaysWithTheReasonWhenTheLicenceIsRefused() {
        EngineLicence.leaveVerifiedStateForTest();
        Activity activity = launch();
        TextView message = activity.findViewById(R.id.tvMessage);
        await(() -> message.getVisibility() == View.VISIBLE && message.getText().toString().contains("licence"));

        assertEquals(R.id.splash_screen_fragment,
                Navigation.findNavController(activity, R.id.nav_content).getCurrentDestination().getId());
        // the server's force-update answer is "false": no update screen
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void behindTheLicenceTheStartLooksForANearbyProperty() {
        EngineLicence.enterVerifiedStateForTest();
        Activity activity = launch();
        TextView progress = activity.findViewById(R.id.splash_progress_message);
        String looking = activity.getString(R.string.checking_for_near_by_properties);
        await(() -> looking.contentEquals(progress.getText()));
    }

    /** Starts MainActivity as LoginActivity does, with the permissions a user grants, location on and the positioning service bound. */
    private static Activity launch() {
        AndroidKeyStoreProvider.install();
        LocalVenueServer.start();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CalvitiaForegroundService service = Robolectric.setupService(CalvitiaForegroundService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (the server's answers and the engine post to it). */
    private static void await(BooleanSupplier condition) {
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
