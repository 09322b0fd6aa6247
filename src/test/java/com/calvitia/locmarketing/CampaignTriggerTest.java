package com.calvitia.locmarketing;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.calvitia.alerts.MainActivityAtVenue;
import com.calvitia.alerts.VenueScans;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Location marketing as the app starts it behind the licence check, inside the sample venue:
 * coming within 10 m of Bean Cafe fires campaign-1's trigger (stubs/venue/campaigns.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTriggerTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startInsideTheVenue() {
        EngineLicence.enterVerifiedStateForTest();
        controller = MainActivityAtVenue.start();
        activity = controller.get();
    }

    @After
    public void backBehindTheLicence() {
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause().stop();
        }
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    /** Hands the SDK the scans of the access point aa:00:00:00:11:02, 7 m from the middle of Bean Cafe (1112). */
    private void walkToBeanCafeUntil(BooleanSupplier seen) {
        VenueScans.scanUntil(activity.provideCalvitiaCoreApi(), seen, "aa:00:00:00:11:02", -50f);
    }

    @Test
    public void inTheForegroundTheCampaignShowsInTheInAppBar() {
        walkToBeanCafeUntil(() -> MainActivityAtVenue.barShows(activity, "Bean Cafe"));
    }

    @Test
    public void inTheBackgroundTheCampaignIsASystemNotification() {
        // the user leaves the app; the process goes to the background once the pause has settled
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        walkToBeanCafeUntil(() -> notifications.getAllNotifications().stream()
                .anyMatch(notification -> "Bean Cafe".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        assertFalse(MainActivityAtVenue.barShows(activity, "Bean Cafe"));
    }
}
