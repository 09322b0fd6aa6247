package com.calvitia.template_mall.ui.main;

import static com.calvitia.positioning.CoreApiTestSupport.await;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.launchAt;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.MainActivityAtVenue;
import com.calvitia.alerts.VenueScans;
import com.calvitia.alerts.services.DefaultEmergencyAlertsFirebaseMessagingService;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Inside home's "help me find" (favourites, recent, my tags, share) and taps on the in-app
 * notification bar, from MainActivity behind the licence at the sample venue (stubs/venue).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpMeFindJobsTest {

    private static final String BEAN_CAFE = "https://sample-venue.example/deeplink/app/map/select?property=1&building=11&floor=111&entity=1112";

    @After
    public void backBehindTheLicence() {
        ShadowChoreographer.setPaused(false);
        started().pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void aFavouriteSavedOnTheMapIsListedAndOpensTheMap() {
        Activity activity = launchAt(25.2929, 51.5310, BEAN_CAFE);
        on(activity, R.id.map_fragment);
        await(() -> shown(activity, R.id.cb_favorite));
        tap(activity.findViewById(R.id.cb_favorite));
        backTo(activity, R.id.inside_home_fragment);
        tap(activity.findViewById(R.id.btnFavorites));
        on(activity, R.id.favorites_fragment);
        await(() -> shows(activity, "Bean Cafe"));
        RecyclerView places = activity.findViewById(R.id.recylerViewPoi);
        tap(places.getChildAt(0).findViewById(R.id.btnView));
        on(activity, R.id.map_fragment);
        await(() -> shows(activity.findViewById(R.id.selectedEntityFragmentContainer), "Bean Cafe"));
    }

    @Test
    public void recentListsThePlaceLastViewedOnTheMap() {
        Activity activity = launchAt(25.2929, 51.5310, BEAN_CAFE);
        on(activity, R.id.map_fragment);
        // the map shows the linked place's detail
        await(() -> shown(activity, R.id.cb_favorite));
        backTo(activity, R.id.inside_home_fragment);
        tap(activity.findViewById(R.id.btnRecent));
        on(activity, R.id.recent_fragment);
        await(() -> shows(activity, "Bean Cafe"));
    }

    @Test
    public void myTagsListsATagCreatedOnTheMap() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.btnMyTags));
        on(activity, R.id.map_fragment);
        await(() -> shown(activity, R.id.tagsCreate));
        // the user tags the place at the middle of the map
        tap(activity.findViewById(R.id.tagsCreate));
        await(() -> shown(activity, R.id.btnSetLocation));
        tap(activity.findViewById(R.id.btnSetLocation));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etName) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("My car");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
        backTo(activity, R.id.inside_home_fragment);

        tap(activity.findViewById(R.id.btnMyTags));
        on(activity, R.id.map_fragment);
        await(() -> shows(activity.findViewById(R.id.rvTags), "My car"));
    }

    @Test
    public void shareSendsTheAppsShareText() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.btn_share_app));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.share_url)));
    }

    @Test
    public void tappingTheCampaignInTheInAppBarOpensItsFeed() {
        MainActivity activity = inVenueScanning("Bean Cafe");
        tap(withText(activity.findViewById(R.id.inAppNotificationsContainer), "Bean Cafe"));
        on(activity, R.id.feed_fragment);
        await(() -> shows(activity, "Coffee break"));
    }

    @Test
    public void onTheMapTappingTheCampaignShowsItsPopupWhichTakesTheUserToThePlace() {
        MainActivity activity = inVenue();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.map_fragment);
        on(activity, R.id.map_fragment);
        ShadowChoreographer.setPaused(true);
        // the phone hears the access point beside Bean Cafe
        VenueScans.scanUntil(activity.provideCalvitiaCoreApi(), () -> MainActivityAtVenue.barShows(activity, "Bean Cafe"), "aa:00:00:00:11:02", -50f);
        tap(withText(activity.findViewById(R.id.inAppNotificationsContainer), "Bean Cafe"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btPositive) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btPositive));
        await(() -> shown(activity, R.id.cb_favorite) && shows(activity, "Bean Cafe"));
    }

    @Test
    public void tappingAnAlertInTheInAppBarOpensTheMapAtTheBlockedPlace() {
        MainActivity activity = inVenueScanning("Elevator out of service");
        tap(withText(activity.findViewById(R.id.inAppNotificationsContainer), "Elevator out of service"));
        on(activity, R.id.map_fragment);
        // alert-2 blocks the elevator 1114: its detail, with the alert
        await(() -> shows(activity.findViewById(R.id.selectedEntityFragmentContainer), "Elevator")
                && shows(activity.findViewById(R.id.selectedEntityFragmentContainer), "Elevator out of service"));
    }

    @Test
    public void tappingAnEmergencyAlertPushedWhileInTheAppShowsTheAlert() throws Exception {
        MainActivity activity = inVenue();
        // the venue's emergency alert as the push service delivers it while the app is in the foreground
        JsonObject alerts = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/venue/alerts/emergency.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        Bundle data = new Bundle();
        data.putString("AlertJsonData", alerts.getAsJsonArray("alerts").get(0).toString());
        data.putString("AlertType", "EMERGENCY_ALERT");
        data.putString("Status", "ACTIVATED");
        ShadowChoreographer.setPaused(true);
        Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        await(() -> MainActivityAtVenue.barShows(activity, "Evacuation drill"));

        tap(withText(activity.findViewById(R.id.inAppNotificationsContainer), "Evacuation drill"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please leave the building by the nearest exit."));
    }

    /** MainActivity inside the venue, the phone hearing the access point beside Bean Cafe on floor 111 until the in-app bar shows the text. */
    private MainActivity inVenueScanning(String text) {
        MainActivity activity = inVenue();
        // frames at the screen's pace, so an alert's auto-dismiss countdown runs in the app's time, not at once
        ShadowChoreographer.setPaused(true);
        VenueScans.scanUntil(activity.provideCalvitiaCoreApi(), () -> MainActivityAtVenue.barShows(activity, text), "aa:00:00:00:11:02", -50f);
        return activity;
    }

    /** MainActivity behind the licence in a new process, on inside home of the venue. */
    private MainActivity inVenue() {
        EngineLicence.enterVerifiedStateForTest();
        return MainActivityAtVenue.start().get();
    }

    /** Whether the activity holds the view and it is shown. */
    private static boolean shown(Activity activity, int viewId) {
        return activity.findViewById(viewId) != null && activity.findViewById(viewId).isShown();
    }

    /** Presses back until the screen is the destination (an open sheet of the map closes first). */
    private static void backTo(Activity activity, int destinationId) {
        NavController navController = Navigation.findNavController(activity, R.id.nav_content);
        for (int press = 0; press < 4 && navController.getCurrentDestination().getId() != destinationId; press++) {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        on(activity, destinationId);
    }
}
