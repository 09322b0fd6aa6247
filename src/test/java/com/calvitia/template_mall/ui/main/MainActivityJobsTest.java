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
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Bundle;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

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

    @Test
    public void awayFromTheVenueTheStartOpensOutsideHomeWithTheVenueListed() {
        EngineLicence.enterVerifiedStateForTest();
        Activity activity = launchAt(51.5, -0.12);
        NavController navController = Navigation.findNavController(activity, R.id.nav_content);
        await(() -> navController.getCurrentDestination().getId() == R.id.outside_home_fragment);
        await(() -> shows(activity, "Sample Venue"));
    }

    /** Starts MainActivity with the device somewhere Play services would place it. */
    private static Activity launchAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocatedService.location = location;
        return launch(LocatedService.class);
    }

    private static Activity launch() {
        LocatedService.location = null;
        return launch(CalvitiaForegroundService.class);
    }

    /** Whether a shown text view of the activity's window holds the text. */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The positioning service as on a device with Play services: Robolectric has none, so the
     * one-shot location the app asks them for is handed straight to the app's own result handler.
     */
    public static class LocatedService extends CalvitiaForegroundService {
        static Location location;

        @Override
        protected CalvitiaPrivateApi newInstanceCalvitiaPrivateApi() {
            return new CalvitiaPrivateApi(this) {
                @Override
                public void getLocationOneShot(Context context, FusedGpsLocationManager.Listener listener, boolean forceLocationOn) {
                    listener.onNewLocation(location);
                }
            };
        }
    }

    /** Starts MainActivity as LoginActivity does, with the permissions a user grants, location on and the positioning service bound. */
    private static Activity launch(Class<? extends CalvitiaForegroundService> serviceClass) {
        AndroidKeyStoreProvider.install();
        LocalVenueServer.start();
        Application application = RuntimeEnvironment.getApplication();
        // Firebase as the libraries' merged manifests register it (the manifest does not merge them) and
        // as its init provider starts it from the app's Firebase settings (Robolectric runs no providers)
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = application.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        for (String registrar : new String[] {"messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                "datatransport.TransportRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar, "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(application.getPackageManager()).addOrUpdateService(discovery);
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("sample-venue").setApiKey("AIzaSample").setGcmSenderId("1").build());
        }
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CalvitiaForegroundService service = Robolectric.setupService(serviceClass);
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
