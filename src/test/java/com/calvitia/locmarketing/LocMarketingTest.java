package com.calvitia.locmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.alerts.VenueScans;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PositiveButtonData;
import com.calvitia.positioning.CoreApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Location marketing started on the SDK (behind the licence check) with the sample venue's
 * campaign "campaign-1" (stubs/venue/campaigns.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class LocMarketingTest {

    private final List<String> calls = new CopyOnWriteArrayList<>();
    private LocMarketing locMarketing;
    private CoreApi coreApi;

    @After
    public void tearDown() {
        if (locMarketing != null) {
            locMarketing.onDestroy();
        }
    }

    private LocMarketing start() {
        coreApi = CoreApiTestSupport.initializedBehindLicence();
        return new LocMarketing(RuntimeEnvironment.getApplication(), coreApi, new LocMarketing.LocMarketingListener() {
            @Override
            public void navigateToMap(String campaignId, List<HomeEntity> homeEntityList) {
                calls.add("map " + campaignId + " " + homeEntityList.get(0).getEntityId());
            }

            @Override
            public void openWebsite(String campaignId, String url) {
                calls.add("website " + campaignId + " " + url);
            }

            @Override
            public void showInInAppNotificationBar(Campaign campaign) {
                calls.add("bar " + campaign._id);
            }
        });
    }

    private static Intent notificationTap(String action, String websiteUrl) {
        PositiveButtonData data = new PositiveButtonData("Take me there", action,
                List.of(new HomeEntity("Bean Cafe", 1, 11, 111, 1112)), websiteUrl);
        return new Intent("com.calvitia.notification")
                .putExtra(NotificationHelper.EXTRA_POSITIVE_ACTION_DATA_JSON, new Gson().toJson(data))
                .putExtra(NotificationHelper.EXTRA_CAMPAIGN_ID, "campaign-1")
                .putExtra(NotificationHelper.EXTRA_NOTIFICATION_ID, 7);
    }

    @Test
    public void theFeedOfThePropertyHoldsItsCampaign() {
        locMarketing = start();
        AtomicReference<List<Feed>> feeds = new AtomicReference<>();
        locMarketing.getFeedsAsync(List.of(1), result -> {
            if (!result.isEmpty()) {
                feeds.set(result);
            }
        });
        CoreApiTestSupport.await(() -> feeds.get() != null);
        assertEquals("campaign-1", feeds.get().get(0).getCampaignId());
        assertEquals("Coffee break", feeds.get().get(0).getHeadline());
    }

    @Test
    public void aNotificationTapNavigatesOrOpensTheWebsite() {
        locMarketing = start();
        Intent navigate = notificationTap("NAVIGATE", "");
        assertTrue(LocMarketing.canHandle(navigate));
        locMarketing.onNewIntent(navigate);
        locMarketing.onNewIntent(notificationTap("WEBSITE", "http://127.0.0.1:18480/venue"));
        locMarketing.onNewIntent(notificationTap("NONE", ""));
        assertEquals(List.of("map campaign-1 1112", "website campaign-1 http://127.0.0.1:18480/venue"), calls);
    }

    @Test
    public void thePopUpShowsTheCampaignAndItsButtonNavigates() {
        locMarketing = start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<DialogFragment> popUp = new AtomicReference<>();
        CoreApiTestSupport.await(() -> {
            if (popUp.get() == null) {
                locMarketing.showPopUpDialog(activity, "campaign-1");
            }
            popUp.set((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NotifyDialogFragment"));
            return popUp.get() != null && popUp.get().getDialog() != null && popUp.get().getDialog().isShowing();
        });
        TextView title = popUp.get().getDialog().findViewById(R.id.tvTitle);
        assertEquals("Bean Cafe", title.getText().toString());

        popUp.get().getDialog().findViewById(R.id.btPositive).performClick();
        CoreApiTestSupport.await(() -> !calls.isEmpty());
        assertEquals(List.of("map campaign-1 1112"), calls);
    }

    @Test
    public void comingNearTheCafeShowsItsCampaignInTheInAppBar() {
        locMarketing = start();
        // the access point aa:00:00:00:11:02 stands 7 m from the middle of Bean Cafe (1112)
        VenueScans.scanUntil(coreApi, "aa:00:00:00:11:02", () -> !calls.isEmpty());
        assertEquals("bar campaign-1", calls.get(0));
    }
}
