package com.calvitia.locmarketing.ui.feed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.positioning.CalvitiaCoreApiProvider;
import com.calvitia.positioning.CoreApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The feed screen of the sample venue's property 1, hosted as the app's main activity hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class FeedFragmentTest {

    private static CoreApi coreApi;
    private static LocMarketing locMarketing;
    private static Fragment shown;
    private static final List<String> taps = new CopyOnWriteArrayList<>();

    public static class HostActivity extends FragmentActivity
            implements LocationMarketingApiProvider, CalvitiaCoreApiProvider, FeedFragment.FeedFragmentListener {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), shown).commitNow();
        }

        @Override
        public void getLocationMarketingSdk(Consumer<LocMarketing> callback) {
            callback.accept(locMarketing);
        }

        @Override
        public CoreApi provideCalvitiaCoreApi() {
            return coreApi;
        }

        @Override
        public void onFeedFragmentViewCreated(int propertyId) {
        }

        @Override
        public void onFeedSelected(Feed feedData) {
            taps.add("selected " + feedData.getCampaignId());
        }

        @Override
        public void onFeedViewed(Feed feedData) {
        }

        @Override
        public void onFeedShareClicked(Feed feedData) {
            taps.add("share " + feedData.getCampaignId());
        }
    }

    private static RecyclerView showFeed(Fragment fragment) {
        coreApi = CoreApiTestSupport.initializedBehindLicence();
        locMarketing = new LocMarketing(org.robolectric.RuntimeEnvironment.getApplication(), coreApi, new LocMarketing.LocMarketingListener() {
            @Override
            public void navigateToMap(String campaignId, List<HomeEntity> homeEntityList) {
            }

            @Override
            public void openWebsite(String campaignId, String url) {
            }

            @Override
            public void showInInAppNotificationBar(Campaign campaign) {
            }
        });
        shown = fragment;
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        CoreApiTestSupport.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        return cards;
    }

    @After
    public void tearDown() {
        if (locMarketing != null) {
            locMarketing.onDestroy();
        }
    }

    @Test
    public void theFeedScreenShowsTheCampaignCardWhoseButtonsOpenAndShareIt() {
        taps.clear();
        View card = showFeed(FeedFragment.newInstance(1, null, true)).getChildAt(0);
        assertEquals("Bean Cafe", ((TextView) card.findViewById(R.id.tvFeedTitle)).getText().toString());
        assertEquals("Coffee break", ((TextView) card.findViewById(R.id.tvFeedHeadline)).getText().toString());

        card.findViewById(R.id.item_feed_action).performClick();
        card.findViewById(R.id.item_feed_share).performClick();
        assertEquals(List.of("selected campaign-1", "share campaign-1"), taps);
    }

    @Test
    public void theHorizontalFeedShowsTheCampaignCard() {
        View card = showFeed(HorizontalFeedFragment.newInstance(1, null, null)).getChildAt(0);
        assertEquals("Bean Cafe", ((TextView) card.findViewById(R.id.item_feed_store)).getText().toString());
        assertEquals("Coffee break", ((TextView) card.findViewById(R.id.item_feed_message)).getText().toString());
    }
}
