package com.calvitia.alerts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.messaging.RemoteMessage;
import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's messaging service handling emergency alert pushes and posting its token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class EmergencyAlertPushTest {

    private static final String ALERT_JSON = "{\"_id\":\"emergency-1\",\"propertyId\":1,\"name\":{\"en\":\"Evacuation drill\"},"
            + "\"message\":{\"en\":\"Please leave the building by the nearest exit.\"}}";

    private static RemoteMessage push(String status) {
        Bundle data = new Bundle();
        data.putString("AlertJsonData", ALERT_JSON);
        data.putString("AlertType", "EMERGENCY_ALERT");
        data.putString("Status", status);
        return new RemoteMessage(data);
    }

    @Test
    public void activatedPushInTheBackgroundIsASystemNotificationWithTheDeepLinkAndDeactivationCancelsIt() {
        DefaultEmergencyAlertsFirebaseMessagingService service =
                Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(push("ACTIVATED"));

        Notification notification = notifications.getNotification("emergency-1", 15675);
        assertEquals("Evacuation drill", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("EMERGENCY_ALERTS", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("https://share.alerts.example/deeplink/fifaqatarnavigate/alerts/emergency_alert?id=emergency-1", tap.getDataString());
        assertEquals(ALERT_JSON, tap.getStringExtra(EmergencyAlertsFirebaseMessagingService.EXTRA_ALERT_JSON_DATA));

        service.onMessageReceived(push("DEACTIVATED"));
        assertNull(notifications.getNotification("emergency-1", 15675));
    }

    @Test
    public void activatedPushInTheForegroundGoesToTheInAppBarInsteadOfTheSystem() {
        // the manifest's lifecycle-process provider, which Robolectric does not create by itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        CalvitiaBackgroundManager.getInstance().init(new CalvitiaBackgroundManager.CalvitiaBackgroundManagerListener() {
            @Override
            public void onAppForeground() {
            }

            @Override
            public void onAppBackground() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(Activity.class).setup();
        DefaultEmergencyAlertsFirebaseMessagingService service =
                Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get();

        Object before = InAppNotificationLiveDatas.ActivatedLiveData.getInstance().getValue();
        service.onMessageReceived(push("ACTIVATED"));
        shadowOf(Looper.getMainLooper()).idle();

        // a new event for the in-app bar (an observer the app left open may already have consumed it)
        Object posted = InAppNotificationLiveDatas.ActivatedLiveData.getInstance().getValue();
        assertTrue(posted != null && posted != before);
        assertNull(shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("emergency-1", 15675));
        CalvitiaBackgroundManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewTokenIsPostedToTheServer() throws Exception {
        LocalVenueServer.start();
        DefaultEmergencyAlertsFirebaseMessagingService service =
                Robolectric.buildService(DefaultEmergencyAlertsFirebaseMessagingService.class).create().get();
        int before = LocalVenueServer.uploads("firebase/PostUserFirebaseToken").size();

        service.onNewToken("token-of-this-device");

        List<byte[]> posts = LocalVenueServer.uploads("firebase/PostUserFirebaseToken");
        for (int wait = 0; wait < 50 && posts.size() == before; wait++) {
            Thread.sleep(100);
            posts = LocalVenueServer.uploads("firebase/PostUserFirebaseToken");
        }
        String body = new String(posts.get(posts.size() - 1), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"FirebaseToken\":\"token-of-this-device\""));
        assertTrue(body, body.contains("\"AppPackageName\":\"com.calvitia.fifaqatarnavigate\""));
    }
}
