package com.calvitia.locmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.alerts.InAppBarScreen;
import com.calvitia.alerts.VenueScans;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/**
 * Location marketing on the SDK started behind the licence check: coming within 10 m of Bean Cafe
 * fires campaign-1's trigger (stubs/venue/campaigns.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class CampaignTriggerTest {

    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    private final Lifecycle.State processBefore = process.getCurrentState();
    private LocMarketing locMarketing;
    private CoreApi coreApi;

    @After
    public void tearDown() {
        if (processBefore.isAtLeast(Lifecycle.State.STARTED)) {
            process.handleLifecycleEvent(processBefore == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_START);
        }
        locMarketing.onDestroy();
    }

    /** Location marketing as the app's main activity sets it up: a campaign goes to its in-app bar. */
    private void start(InAppBarScreen screen) {
        coreApi = CoreApiTestSupport.initializedBehindLicence();
        locMarketing = new LocMarketing(RuntimeEnvironment.getApplication(), coreApi, new LocMarketing.LocMarketingListener() {
            @Override
            public void navigateToMap(String campaignId, List<HomeEntity> homeEntityList) {
            }

            @Override
            public void openWebsite(String campaignId, String url) {
            }

            @Override
            public void showInInAppNotificationBar(Campaign campaign) {
                screen.bar.showInInAppNotificationBar(new CampaignNotification(campaign), false);
            }
        });
    }

    @Test
    public void inTheForegroundTheCampaignShowsInTheInAppBar() {
        InAppBarScreen screen = InAppBarScreen.open();
        start(screen);

        // the access point aa:00:00:00:11:02 stands 7 m from the middle of Bean Cafe (1112)
        VenueScans.scanUntil(coreApi, "aa:00:00:00:11:02", () -> screen.viewed("campaign-1") != null);
        assertEquals("Bean Cafe", screen.viewed("campaign-1").getTitle());
    }

    @Test
    public void inTheBackgroundTheCampaignIsASystemNotification() {
        // the process-wide background manager then follows this test's SDK, not an earlier one's
        CalvitiaBackgroundManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();
        InAppBarScreen screen = InAppBarScreen.open();
        start(screen);
        // the user leaves the app
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE));

        VenueScans.scanUntil(coreApi, "aa:00:00:00:11:02", () -> notifications.getAllNotifications().stream()
                .anyMatch(notification -> "Bean Cafe".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        assertTrue(screen.viewed.isEmpty());
    }
}
