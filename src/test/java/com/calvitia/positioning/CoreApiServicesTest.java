package com.calvitia.positioning;

import android.app.Activity;
import android.database.Cursor;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.positioning.core.database.CalvitiaDb;
import com.calvitia.positioning.core.database.DatabaseFileManager;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class CoreApiServicesTest {

    /**
     * A screen the app shows (the map a link opens) reaches the analytics server, queued and sent by the app; so
     * do the search screen opened next and the search made on it, queued while the screen's package waits for the
     * network (the app's client sends one request at a time; here the test keeps it busy).
     */
    @Test
    public void aScreenTheAppShowsReachesTheAnalyticsServer() {
        LocalVenueServer.start();
        final int before = uploads("MobileAnalytics/PostMobileAnalyticsPackage").size();
        Activity activity = MainActivityStart.launchAt(25.2929, 51.5310, "https://sample-venue.example/deeplink/app/map/select?property=1&building=11&floor=111&entity=1112");

        CoreApiTestSupport.await(() -> sent(before).anyMatch(sent -> sent.contains("updateCurrentScreen") && sent.contains("\"MAP\"")));
        // a slow network: the app's client, which sends one request at a time, kept busy
        synchronized (WebApiClient.getInstance()) {
            SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_search).getActionView();
            search.setIconified(false);
            MainActivityStart.on(activity, R.id.search_fragment);
            // the sync has taken the queue (the search screen's package) and waits for the client
            CoreApiTestSupport.await(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(thread -> thread.getKey().getState() == Thread.State.BLOCKED
                    && thread.getValue().length > 0 && thread.getValue()[0].getMethodName().equals("postCompressedBytes")));
            search.setQuery("Fresh", false);
            CoreApiTestSupport.await(() -> MainActivityStart.shows(activity, "Fresh Market"));
            MainActivityStart.tap(MainActivityStart.clickableParent(MainActivityStart.withText(activity.getWindow().getDecorView(), "Fresh Market")));
            // the search is queued beside it
            CoreApiTestSupport.await(() -> queued().anyMatch(queued -> queued.contains("addSearchEvent") && queued.contains("Fresh Market")));
        }

        CoreApiTestSupport.await(() -> sent(before).anyMatch(sent -> sent.contains("updateCurrentScreen") && sent.contains("\"INDOOR:SEARCH\""))
                && sent(before).anyMatch(sent -> sent.contains("addSearchEvent") && sent.contains("Fresh Market")));
        MainActivityStart.started().pause().stop();
        EngineLicence.leaveVerifiedStateForTest();
    }

    /** What the app sent the analytics server after the first uploads (as many as given). */
    public static Stream<String> sent(int before) {
        return uploads("MobileAnalytics/PostMobileAnalyticsPackage").stream().skip(before).map(CoreApiServicesTest::gunzip);
    }

    /** The packages the app has queued to send (those whose file it can read). */
    private static Stream<String> queued() {
        List<String> queued = new ArrayList<>();
        try (Cursor rows = CalvitiaDb.getDb().query("UnsentData", new String[] {"ObjectFilePath"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                byte[] file = DatabaseFileManager.readFile(rows.getString(0));
                if (file != null) {
                    queued.add(gunzip(file));
                }
            }
        }
        return queued.stream();
    }

    private static String gunzip(byte[] body) {
        try {
            return new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<byte[]> uploads(String endpoint) {
        try {
            return LocalVenueServer.uploads(endpoint);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
