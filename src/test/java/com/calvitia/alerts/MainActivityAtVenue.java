package com.calvitia.alerts;


import android.location.Location;
import android.location.LocationManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;
import com.calvitia.ui.managers.ModeManager;

import org.robolectric.Robolectric;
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
        // Runs before anything of the new screen starts, so it never sees an earlier test's
        // singletons.
        newProcess();
        Location venue = new Location(LocationManager.NETWORK_PROVIDER);
        // 25.29287 N, 51.53096 E rounds to property 1's centroid in the class comment.
        venue.setLatitude(25.29287);
        venue.setLongitude(51.53096);
        ActivityController<MainActivity> controller = MainActivityStart.launch(venue, null);
        NavController navController = Navigation.findNavController(controller.get(), R.id.nav_content);
        // The app's start reaches inside home asynchronously, after finding the venue nearby.
        CoreApiTestSupport.await(() -> navController.getCurrentDestination().getId() == R.id.inside_home_fragment);
        return controller;
    }

    /** Leaves the process as a new one starts it: no mode, alerts manager or lifecycle state of an earlier test's screens. */
    private static void newProcess() {
        try {
            Field mode = ModeManager.class.getDeclaredField("instance");
            mode.setAccessible(true);
            // With the field unset, the next getInstance builds a fresh ModeManager.
            mode.set(null, null);
            Field alerts = AlertsManagerImpl.class.getDeclaredField("instance");
            alerts.setAccessible(true);
            // Only an existing manager is destroyed. None is created here.
            if (alerts.get(null) != null) {
                ((AlertsManager) alerts.get(null)).onDestroy();
            }
            ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            // Counters at 0 and both events marked sent is the state of a process with no started
            // screen. The next start then dispatches ON_START and ON_RESUME again.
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
            // These are library-internal names. A rename fails the test here rather than leaving
            // the old state behind.
            throw new AssertionError(e);
        }
        // The background manager's lifecycle watch belongs to the old process and stops before the
        // provider is set up again.
        CalvitiaBackgroundManager.getInstance().stop();
        // Runs what stop posted before the new provider registers.
        ShadowLooper.idleMainLooper();
        // the manifest's lifecycle-process provider, which Robolectric does not create by itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Whether MainActivity's in-app notification bar shows the text. */
    public static boolean barShows(MainActivity activity, String text) {
        return MainActivityStart.shows(activity.findViewById(R.id.inAppNotificationsContainer), text);
    }
}
