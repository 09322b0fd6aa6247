package com.calvitia.alerts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.calvitia.alerts.MainActivityAtVenue;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's messaging service handling emergency alert pushes and posting its token.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAlertPushTest {

    /**
     * _id becomes the notification's tag ("emergency-1"), and name.en becomes its title.
     */
    private static final String ALERT_JSON = "{\"_id\":\"emergency-1\",\"propertyId\":1,\"name\":{\"en\":\"Evacuation drill\"},"
            + "\"message\":{\"en\":\"Please leave the building by the nearest exit.\"}}";

    private MainActivity activity;

    @After
    public void backBehindTheLicence() {
        // Only a test that opened the screen has one to close.
        if (activity != null) {
            ShadowChoreographer.setPaused(false);
            // started() is the controller MainActivityAtVenue.start launched.
            MainActivityStart.started().pause().stop();
            // the app's process ends: its lifecycle watch with it
            CalvitiaBackgroundManager.getInstance().stop();
            ShadowLooper.idleMainLooper();
            // Left only after the screen has stopped, since the screen started behind the licence.
            EngineLicence.leaveVerifiedStateForTest();
        }
    }

    private static RemoteMessage push(String status) {
        Bundle data = new Bundle();
        // Keys and values as the service reads them. Status decides between posting and
        // cancelling.
        data.putString("AlertJsonData", ALERT_JSON);
        data.putString("AlertType", "EMERGENCY_ALERT");
        data.putString("Status", status);
        return new RemoteMessage(data);
    }

    @Test
    public void activatedPushInTheBackgroundIsASystemNotificationWithTheDeepLinkAndDeactivationCancelsIt() {
        // the push wakes a process of the app with no screen: no lifecycle watch of an earlier test's screens
        CalvitiaBackgroundManager.getInstance().stop();
        // Runs what the stop posted before the service is created.
        ShadowLooper.idleMainLooper();
        DefaultEmergencyAlertsFirebaseMessagingService service =
                Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(push("ACTIVATED"));

        // Posted under the alert id as tag and id 15675. Deactivation cancels by the same pair.
        Notification notification = notifications.getNotification("emergency-1", 15675);
        assertEquals("Evacuation drill", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("EMERGENCY_ALERTS", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap opens the alert's deep link with the alert id as query.
        assertEquals("https://share.alerts.example/deeplink/fifaqatarnavigate/alerts/emergency_alert?id=emergency-1", tap.getDataString());
        // The push's JSON travels unchanged in the tap intent.
        assertEquals(ALERT_JSON, tap.getStringExtra(EmergencyAlertsFirebaseMessagingService.EXTRA_ALERT_JSON_DATA));

        service.onMessageReceived(push("DEACTIVATED"));
        // The DEACTIVATED push for the same _id removes it.
        assertNull(notifications.getNotification("emergency-1", 15675));
    }

    @Test
    public void activatedPushWhileTheAppIsOpenShowsInItsBarNotTheSystems() {
        EngineLicence.enterVerifiedStateForTest();
        activity = MainActivityAtVenue.start().get();
        // frames at the screen's pace, so the bar's auto-dismiss countdown runs in the app's time, not at once
        ShadowChoreographer.setPaused(true);
        DefaultEmergencyAlertsFirebaseMessagingService service =
                Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get();

        service.onMessageReceived(push("ACTIVATED"));

        // The bar is updated on the main looper, not within onMessageReceived.
        CoreApiTestSupport.await(() -> MainActivityAtVenue.barShows(activity, "Evacuation drill"));
        // While the screen is open, no system notification is posted under that tag and id.
        assertNull(shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("emergency-1", 15675));
    }

    @Test
    public void aNewTokenIsPostedToTheServer() throws Exception {
        // The local server records every upload, so the test can read the posted body.
        LocalVenueServer.start();
        DefaultEmergencyAlertsFirebaseMessagingService service =
                Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get();
        // Uploads from earlier tests are counted first, so only a new post ends the wait.
        int before = LocalVenueServer.uploads("firebase/PostUserFirebaseToken").size();

        service.onNewToken("token-of-this-device");

        List<byte[]> posts = LocalVenueServer.uploads("firebase/PostUserFirebaseToken");
        // The token is posted off the test thread. The test polls up to 50 × 100 ms = 5 s.
        for (int wait = 0; wait < 50 && posts.size() == before; wait++) {
            Thread.sleep(100);
            posts = LocalVenueServer.uploads("firebase/PostUserFirebaseToken");
        }
        // The newest upload is the one this call posted, once the count has grown.
        String body = new String(posts.get(posts.size() - 1), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"FirebaseToken\":\"token-of-this-device\""));
        assertTrue(body, body.contains("\"AppPackageName\":\"com.calvitia.fifaqatarnavigate\""));
    }
}
