package com.calvitia.locmarketing.ui.feed;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.firstRow;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.MainActivityAtVenue;
import com.calvitia.alerts.VenueScans;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.map.MapApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

/**
 * The sample venue's campaigns (stubs/venue/campaigns.json: campaign-1, Bean Cafe's "Coffee break"; campaign-2 at
 * Care Pharmacy) in MainActivity behind the licence check: a feed card and each notification lead to the map at its place.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    @After
    public void backBehindTheLicence() {
        if (started().get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            started().pause().stop();
        }
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void theFeedCardsShowMeTheWayOpensTheMapAtTheCampaignsPlace() {
        Activity activity = feedShown();
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        tap(firstRow(cards).findViewById(R.id.item_feed_action));
        on(activity, R.id.map_fragment);
        awaitSelected(activity, "Bean Cafe");
    }

    @Test
    public void aFeedLinkTappedOnTheFeedKeepsOneDividerBetweenTheCards() {
        Activity activity = feedShown();
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> before = cards.getAdapter();
        started().newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.alerts.example/deeplink/fifaqatarnavigate/feeds?property=1")));
        await(() -> cards.getAdapter() != before && shows(activity, "Coffee break"));
        assertEquals(1, cards.getItemDecorationCount());
    }

    @Test
    public void twoCampaignNotificationsEachOpenTheMapAtTheirOwnPlace() {
        EngineLicence.enterVerifiedStateForTest();
        ActivityController<MainActivity> controller = MainActivityAtVenue.start();
        MainActivity activity = controller.get();
        // the user leaves the app and walks to Care Pharmacy (its access point 12:03), then to Bean Cafe (11:02):
        // each campaign comes as a notification
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Notification pharmacy = notified(controller, "Care Pharmacy", "aa:00:00:00:12:03");
        Notification cafe = notified(controller, "Bean Cafe", "aa:00:00:00:11:02");

        // the user taps the first notification, then, back in the notification list, the second
        controller.restart();
        tapped(controller, pharmacy);
        awaitSelected(activity, "Care Pharmacy");
        controller.pause();
        tapped(controller, cafe);
        awaitSelected(activity, "Bean Cafe");
    }

    /** The venue's feed, opened from inside home's "view all", showing its cards. */
    private static Activity feedShown() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.home_feed_view_all));
        on(activity, R.id.feed_fragment);
        await(() -> shows(activity, "Coffee break"));
        return activity;
    }

    /** The notification titled with the place, posted while the phone hears the access point beside it. */
    private static Notification notified(ActivityController<MainActivity> controller, String place, String accessPoint) {
        MainActivity activity = controller.get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification[] campaign = new Notification[1];
        VenueScans.scanUntil(activity.provideCalvitiaCoreApi(), () -> (campaign[0] = notifications.getAllNotifications().stream()
                .filter(n -> place.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                .findFirst().orElse(null)) != null, accessPoint, -50f);
        return campaign[0];
    }

    /**
     * The tap opens the launcher's LoginActivity, which hands its intent on to the running MainActivity once
     * signed in; the local server refuses sign-ins, so the intent is handed on here as LoginActivity does.
     */
    private static void tapped(ActivityController<MainActivity> controller, Notification notification) {
        Intent tapped = new Intent(shadowOf(notification.contentIntent).getSavedIntent()).setClass(controller.get(), MainActivity.class);
        controller.newIntent(tapped);
        controller.resume();
        on(controller.get(), R.id.map_fragment);
    }

    private static void awaitSelected(Activity activity, String place) {
        MapApi mapApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi();
        await(() -> mapApi.getSelectedEntity() != null && place.equals(mapApi.getSelectedEntity().getName()));
    }
}
