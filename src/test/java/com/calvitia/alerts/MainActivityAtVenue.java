package com.calvitia.alerts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;
import com.calvitia.ui.managers.ModeManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * MainActivity as LoginActivity opens it, on a device standing in the sample venue (25.293 N, 51.531 E,
 * property 1's centroid): the app's start finds the venue nearby and opens inside home for it.
 */
public final class MainActivityAtVenue {

    private MainActivityAtVenue() {
    }

    /** Starts MainActivity in a fresh process and runs it until it is inside home for property 1. */
    public static ActivityController<MainActivity> start() {
        newProcess();
        Application application = RuntimeEnvironment.getApplication();
        AndroidKeyStoreProvider.install();
        LocalVenueServer.start();
        // as Firebase's init provider starts it from the app's Firebase settings (Robolectric runs no providers)
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("sample-venue").setApiKey("AIzaSample").setGcmSenderId("1").build());
        }
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CalvitiaForegroundService service = Robolectric.setupService(AtVenueService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavController navController = Navigation.findNavController(controller.get(), R.id.nav_content);
        CoreApiTestSupport.await(() -> navController.getCurrentDestination().getId() == R.id.inside_home_fragment);
        return controller;
    }

    /** Leaves the process as a new one starts it: no mode, alerts manager or lifecycle state of an earlier test's screens. */
    private static void newProcess() {
        try {
            Field mode = ModeManager.class.getDeclaredField("instance");
            mode.setAccessible(true);
            mode.set(null, null);
            Field alerts = AlertsManagerImpl.class.getDeclaredField("instance");
            alerts.setAccessible(true);
            if (alerts.get(null) != null) {
                ((AlertsManager) alerts.get(null)).onDestroy();
            }
            ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            for (String counter : new String[] {"mStartedCounter", "mResumedCounter"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
                field.setAccessible(true);
                field.setInt(process, 0);
            }
            for (String sent : new String[] {"mPauseSent", "mStopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
                field.setAccessible(true);
                field.setBoolean(process, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CalvitiaBackgroundManager.getInstance().stop();
        ShadowLooper.idleMainLooper();
        // the manifest's lifecycle-process provider, which Robolectric does not create by itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Whether MainActivity's in-app notification bar shows the text. */
    public static boolean barShows(MainActivity activity, String text) {
        return shows(activity.findViewById(R.id.inAppNotificationsContainer), text);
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
     * one-shot location the app asks them for (the venue's centroid) goes straight to the app's handler.
     */
    public static class AtVenueService extends CalvitiaForegroundService {
        @Override
        protected CalvitiaPrivateApi newInstanceCalvitiaPrivateApi() {
            return new CalvitiaPrivateApi(this) {
                @Override
                public void getLocationOneShot(Context context, FusedGpsLocationManager.Listener listener, boolean forceLocationOn) {
                    Location location = new Location(LocationManager.NETWORK_PROVIDER);
                    location.setLatitude(25.29287);
                    location.setLongitude(51.53096);
                    listener.onNewLocation(location);
                }
            };
        }
    }
}
