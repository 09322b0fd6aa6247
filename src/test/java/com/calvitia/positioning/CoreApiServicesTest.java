package com.calvitia.positioning;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class CoreApiServicesTest {

    /** A screen the app shows (the map a link opens) reaches the analytics server, queued and sent by the app. */
    @Test
    public void aScreenTheAppShowsReachesTheAnalyticsServer() {
        LocalVenueServer.start();
        final int before = uploads("MobileAnalytics/PostMobileAnalyticsPackage").size();
        MainActivityStart.launchAt(25.2929, 51.5310, "https://sample-venue.example/deeplink/app/map/select?property=1&building=11&floor=111&entity=1112");

        CoreApiTestSupport.await(() -> uploads("MobileAnalytics/PostMobileAnalyticsPackage").stream().skip(before)
                .map(CoreApiServicesTest::gunzip).anyMatch(sent -> sent.contains("updateCurrentScreen") && sent.contains("\"MAP\"")));
        MainActivityStart.started().pause().stop();
        EngineLicence.leaveVerifiedStateForTest();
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
