package com.calvitia.fifaqatarnavigate;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as LoginActivity does, with the permissions a user grants, location on and the
 * positioning service bound; shared by the tests that begin on the app's main screen.
 */
public final class MainActivityStart {

    private MainActivityStart() {
    }

    /**
     * Starts MainActivity with the intent (null: none) and the device where Play services would place it
     * (null: Play services give no location, as under Robolectric).
     */
    public static ActivityController<MainActivity> launch(Location location, Intent intent) {
        AndroidKeyStoreProvider.install();
        LocalVenueServer.start();
        Application application = RuntimeEnvironment.getApplication();
        // Firebase as its init provider starts it from the app's Firebase settings (Robolectric runs no providers)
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
        LocatedService.location = location;
        CalvitiaForegroundService service = location == null
                ? Robolectric.setupService(CalvitiaForegroundService.class) : Robolectric.setupService(LocatedService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Whether a shown text view of the activity's window holds the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown text view in the view's tree holds the text. */
    public static boolean shows(View view, String text) {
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
}
