package com.calvitia.fifaqatarnavigate;

import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.cppObjects.modules.wireless.FusedGpsLocationManager;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Starts MainActivity as LoginActivity does, with the permissions a user grants, location on, the
 * network up and the positioning service bound; shared by the tests that begin on the app's main
 * screen, with the ways a user goes about it.
 */
public final class MainActivityStart {

    /**
     * Static, so tearDown can stop the screen a helper started. It is replaced on every launch.
     */
    private static ActivityController<MainActivity> started;

    private MainActivityStart() {
    }

    /** The MainActivity started last, for the test's end. */
    public static ActivityController<MainActivity> started() {
        return started;
    }

    /**
     * Starts MainActivity with the intent (null: none) and the device where Play services would place it
     * (null: Play services give no location, as under Robolectric), in a new process (the app's
     * process-wide singletons unset: MainActivity ends by killing its process).
     */
    public static ActivityController<MainActivity> launch(Location location, Intent intent) {
        // the screens' saved places and tags start empty too (the map screen's tests keep theirs)
        ReflectionHelpers.setStaticField(SavedEntitiesDbHelper.class, "instance", null);
        // The tags repository is dropped too, so the new screen builds its own.
        TagsRepository.onDestroy();
        // Installed before anything of the app's start runs.
        AndroidKeyStoreProvider.install();
        Application application = RuntimeEnvironment.getApplication();
        // Firebase as its init provider starts it from the app's Firebase settings (Robolectric runs no providers)
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("sample-venue").setApiKey("AIzaSample").setGcmSenderId("1").build());
        }
        // Granted before setup, so the permission checks made while the screen starts pass.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        // Location is on, with both providers, so the app's start does not ask the user to turn it
        // on.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Read by LocatedService's API, so it is set before the service is bound.
        LocatedService.location = location;
        // With no location, the plain service is bound. Under Robolectric its Play services call
        // gives no location.
        CoreApiTestSupport.bindService(location == null ? CalvitiaForegroundService.class : LocatedService.class);
        // setup runs the activity through create, start and resume, and makes it visible.
        started = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // a connected device answers the app's network requests with its network (Robolectric's answers nothing by itself)
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        // These callbacks were registered during setup. Each is told the active network is
        // available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        return started;
    }

    /** Starts MainActivity behind the licence with the device where Play services would place it, opened with the link (null: none). */
    public static Activity launchAt(double latitude, double longitude, String link) {
        // The screen must start behind the licence. Callers leave the licence at their end.
        EngineLicence.enterVerifiedStateForTest();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A null link still opens with ACTION_VIEW, only with no data.
        return launch(location, new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link))).get();
    }

    /** MainActivity started behind the licence away from the venue, on outside home. */
    public static Activity outsideHome() {
        // Far from the venue, so the start lands on outside home.
        Activity activity = launchAt(51.5, -0.12, null);
        on(activity, R.id.outside_home_fragment);
        return activity;
    }

    /** MainActivity started behind the licence at the venue (its centre), on inside home. */
    public static Activity insideHome() {
        Activity activity = launchAt(25.2929, 51.5310, null);
        on(activity, R.id.inside_home_fragment);
        return activity;
    }

    /** Waits until the screen is the destination and its view is in place. */
    public static void on(Activity activity, int destinationId) {
        NavController navController = Navigation.findNavController(activity, R.id.nav_content);
        await(() -> navController.getCurrentDestination().getId() == destinationId);
        // Runs the destination's posted work so its view exists.
        ShadowLooper.idleMainLooper();
    }

    /** A user's tap, a moment after the last one (rows ignore taps in quick succession). */
    public static void tap(View view) {
        // One second of app time clears the rows' guard against quick taps. Idling afterwards runs
        // the tap's work.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the side menu from the toolbar and taps the item. */
    public static void sideMenu(Activity activity, int itemId) {
        MotionLayout menu = activity.findViewById(R.id.sideMenuParent);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child is tapped. The side menu opens from the toolbar's button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        // The item is tapped only once the menu is fully open. The closing wait leaves it shut for
        // the next call.
        slide(menu, menu.getEndState());
        tap(activity.findViewById(itemId));
        slide(menu, menu.getStartState());
    }

    /** Draws the menu until it has slid to the state: it moves by the wall clock, and a user waits for it. */
    private static void slide(MotionLayout menu, int state) {
        // createBitmap throws on a zero width or height, which a menu not yet laid out has.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, menu.getWidth()), Math.max(1, menu.getHeight()), Bitmap.Config.ARGB_8888);
        await(() -> {
            // MotionLayout advances its transition while drawing, so each draw moves the slide on.
            menu.draw(new Canvas(frame));
            return menu.getCurrentState() == state;
        });
    }

    /** The list's first row, the list laid out on a phone's screen. */
    public static View firstRow(RecyclerView list) {
        // 1080 wide exactly, up to 1920 high. Laying out at the measured height binds the rows.
        // With none bound, findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The first view under the view whose text holds the text. */
    public static View withText(View view, String text) {
        // Depth-first, parent before children. Unlike shows, hidden views count too.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view or its nearest parent that takes taps (tabs and rows take them on their layouts). */
    public static View clickableParent(View view) {
        // Climbs until a view with a listener. With none, it returns the topmost View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether a shown text view of the activity's window holds the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown text view in the view's tree holds the text. */
    public static boolean shows(View view, String text) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole.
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
        /**
         * Static because the framework creates the service. launch sets it before binding.
         */
        static Location location;

        @Override
        protected CalvitiaPrivateApi newInstanceCalvitiaPrivateApi() {
            return new CalvitiaPrivateApi(this) {
                @Override
                public void getLocationOneShot(Context context, FusedGpsLocationManager.Listener listener, boolean forceLocationOn) {
                    // Answers at once on the caller's thread, with the location launch set.
                    listener.onNewLocation(location);
                }
            };
        }
    }
}
