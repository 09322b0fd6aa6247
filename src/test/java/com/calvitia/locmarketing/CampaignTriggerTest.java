package com.calvitia.locmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calvitia.alerts.AppStart;
import com.calvitia.alerts.VenueScans;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The app started behind the licence check, its location marketing set up as its screens ask for
 * it: coming within 10 m of Bean Cafe fires campaign-1's trigger (stubs/venue/campaigns.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTriggerTest {

    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    private final Lifecycle.State processBefore = process.getCurrentState();

    @After
    public void tearDown() {
        if (processBefore.isAtLeast(Lifecycle.State.STARTED)) {
            process.handleLifecycleEvent(processBefore == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_START);
        }
        AppStart.finish();
    }

    private static FragmentActivity startWithLocationMarketing() {
        FragmentActivity activity = AppStart.mainActivityBehindLicence();
        CoreApiTestSupport.await(() -> AppStart.coreApi().isInitialized());
        ((LocationMarketingApiProvider) activity).getLocationMarketingSdk(sdk -> {
        });
        return activity;
    }

    @Test
    public void inTheForegroundTheCampaignShowsInTheInAppBar() {
        FragmentActivity activity = startWithLocationMarketing();

        // the access point aa:00:00:00:11:02 stands 7 m from the middle of Bean Cafe (1112)
        VenueScans.scanUntil(AppStart.coreApi(), "aa:00:00:00:11:02",
                () -> AppStart.inAppBar(activity).stream().anyMatch(item -> item.getId().equals("campaign-1")));
        assertEquals("Bean Cafe", AppStart.inAppBar(activity).stream()
                .filter(item -> item.getId().equals("campaign-1")).findFirst().get().getTitle());
    }

    @Test
    public void inTheBackgroundTheCampaignIsASystemNotification() {
        // the process-wide background manager then follows this test's SDK, not an earlier one's
        CalvitiaBackgroundManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity activity = startWithLocationMarketing();
        // the user leaves the app
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        VenueScans.scanUntil(AppStart.coreApi(), "aa:00:00:00:11:02", () -> notifications.getAllNotifications().stream()
                .anyMatch(notification -> "Bean Cafe".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        assertTrue(AppStart.inAppBar(activity).stream().noneMatch(item -> item.getId().equals("campaign-1")));
    }
}
