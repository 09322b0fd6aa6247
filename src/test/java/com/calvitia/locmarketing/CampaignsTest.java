package com.calvitia.locmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.locmarketing.datasource.NotifyRepository;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Campaigns from the local venue server (stubs/venue/campaigns.json) into the cache and the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class CampaignsTest {

    @Test
    public void campaignsAreLoadedKeptForTheEngineAndTurnedIntoFeeds() throws Exception {
        LocalVenueServer.start();
        NotifyRepository repository = new NotifyRepository(RuntimeEnvironment.getApplication());
        repository.loadCampaigns(List.of(1));

        CompletableFuture<List<Campaign>> loaded = new CompletableFuture<>();
        repository.getCampaigns(1, campaigns -> {
            if (!campaigns.isEmpty()) {
                loaded.complete(campaigns);
            }
        });
        List<Campaign> campaigns = loaded.get(10, TimeUnit.SECONDS);
        assertEquals("campaign-1", campaigns.get(0)._id);

        CompletableFuture<String> raw = new CompletableFuture<>();
        repository.getCampaignsResponse(1, raw::complete);
        assertTrue(raw.get(10, TimeUnit.SECONDS).contains("\"campaign-1\""));

        List<Feed> feeds = FeedsHelper.parseCampaignsToFeeds(campaigns, null);
        assertEquals(1, feeds.size());
        Feed feed = feeds.get(0);
        assertEquals("Bean Cafe", feed.getTitle());
        assertEquals("Two drinks for the price of one at Bean Cafe.", feed.getBody());
        assertEquals("NAVIGATE", feed.getPositiveButtonData().getAction());
        assertTrue(feed.getLogoURL(), feed.getLogoURL().endsWith("campaign-1-icon"));
    }
}
