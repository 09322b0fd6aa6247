package com.calvitia.alerts;

import android.location.Location;
import android.location.LocationManager;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CoreApiTestSupport;

import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity as LoginActivity opens it, on a device standing in the sample venue (25.293 N, 51.531 E,
 * property 1's centroid): the app's start finds the venue nearby and opens inside home for it.
 */
public final class MainActivityAtVenue {

    private MainActivityAtVenue() {
    }

    /** Starts MainActivity in a fresh process and runs it until it is inside home for property 1. */
    public static ActivityController<MainActivity> start() {
        Location venue = new Location(LocationManager.NETWORK_PROVIDER);
        venue.setLatitude(25.29287);
        venue.setLongitude(51.53096);
        ActivityController<MainActivity> controller = MainActivityStart.launch(venue, null);
        NavController navController = Navigation.findNavController(controller.get(), R.id.nav_content);
        CoreApiTestSupport.await(() -> navController.getCurrentDestination().getId() == R.id.inside_home_fragment);
        return controller;
    }

    /** Whether MainActivity's in-app notification bar shows the text. */
    public static boolean barShows(MainActivity activity, String text) {
        return MainActivityStart.shows(activity.findViewById(R.id.inAppNotificationsContainer), text);
    }
}
