package com.calvitia.alerts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitia.CalvitiaBaseApplication;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.inapp_notification.InAppNotification;
import com.calvitia.inapp_notification.InAppNotificationAdapter;
import com.calvitia.inapp_notification.InAppNotificationsFragment;
import com.calvitia.inapp_notification.R;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CoreApi;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start behind the licence check, as LoginActivity opens MainActivity (permissions
 * granted, location on, the positioning service bound), against the local venue server.
 */
public final class AppStart {

    private AppStart() {
    }

    public static CoreApi coreApi() {
        Application application = RuntimeEnvironment.getApplication();
        return ((CalvitiaBaseApplication) application).getCoreApi(application);
    }

    public static FragmentActivity mainActivityBehindLicence() {
        EngineLicence.enterVerifiedStateForTest();
        AndroidKeyStoreProvider.install();
        LocalVenueServer.start();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(application.getSystemService(LocationManager.class)).setLocationEnabled(true);
        CalvitiaForegroundService service = Robolectric.setupService(CalvitiaForegroundService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
        // Firebase as its init provider (which Robolectric does not create) would set it up from the
        // app's Firebase project values; the app has none, so a project of the local venue server's
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0").setProjectId("local-venue").setApiKey("none").build());
        }
        // the alerts manager is one per process: one an earlier test's screen left is bound to that test's SDK
        AlertsManagerImpl.getInstance(application, coreApi()).onDestroy();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Back behind the licence check; the screen outlives the test, its alerts manager does not. */
    public static void finish() {
        EngineLicence.leaveVerifiedStateForTest();
        AlertsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), coreApi()).onDestroy();
    }

    /** The items of the activity's in-app notification bar, none while the bar is closed. */
    public static List<InAppNotification> inAppBar(FragmentActivity activity) {
        Fragment bar = activity.getSupportFragmentManager().findFragmentByTag(InAppNotificationsFragment.TAG);
        if (bar == null || bar.getView() == null) {
            return new ArrayList<>();
        }
        ViewPager2 pages = bar.getView().findViewById(R.id.viewPager2);
        return new ArrayList<>(((InAppNotificationAdapter) pages.getAdapter()).getItems());
    }
}
