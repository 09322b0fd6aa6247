package com.calvitia.positioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.positioning.core.models.userMapReporting.ReportEntityName;
import com.calvitia.positioning.core.models.userMapReporting.UserMapReportEvent;
import com.calvitia.positioning.core.utils.helpers.StoreEditingHelper;
import com.calvitia.positioning.deeplink.DeeplinkData;
import com.calvitia.stubs.server.LocalVenueServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class CoreApiServicesTest {

    @Test
    public void deeplinkToARouteIsParsedAndOthersAreRefused() {
        final CoreApi coreApi = CoreApiTestSupport.coreApi();
        final AtomicReference<DeeplinkData> data = new AtomicReference<>();

        assertTrue(coreApi.processDeeplink(Uri.parse(
                "https://venue.link/deeplink/app/map/routing?property=1&destinations=11:1112,12:121!51.53!25.29"), data::set));
        assertEquals("/map/routing", data.get().getFeaturePath());
        assertEquals(1, data.get().getPropertyId());
        final List<DeeplinkData.Destination> destinations = data.get().getDestinations();
        assertEquals(DeeplinkData.Destination.TYPE_ENTITY, destinations.get(0).getType());
        assertEquals(1112, destinations.get(0).entityId);
        assertEquals(DeeplinkData.Destination.TYPE_TAG, destinations.get(1).getType());
        assertEquals("25.29", destinations.get(1).lat);

        assertFalse(coreApi.processDeeplink(Uri.parse("https://venue.link/deeplink/app/profile"), data::set));
    }

    @Test
    public void userMapReportReachesTheServer() throws Exception {
        CoreApiTestSupport.coreApi();
        final UserMapReportEvent report = new UserMapReportEvent();
        report.setUserName("visitor");
        report.setPropertyId(1);
        report.setBuildingId(11);
        report.setEntityId(1112);
        report.setReportEntityName(new ReportEntityName("Bean Cafe", "Bean & Leaf Cafe", 2));
        final int before = LocalVenueServer.uploads("UserMapReport/PostUserMapReportEvent").size();
        final AtomicReference<String> result = new AtomicReference<>();
        StoreEditingHelper.sendReport(report, new StoreEditingHelper.ResultCallback() {
            @Override
            public void onSuccess() {
                result.set("sent");
            }

            @Override
            public void onFail(String errorMessage) {
                result.set(errorMessage);
            }
        });
        CoreApiTestSupport.await(() -> result.get() != null);

        assertEquals("sent", result.get());
        final List<byte[]> reports = LocalVenueServer.uploads("UserMapReport/PostUserMapReportEvent");
        assertEquals(before + 1, reports.size());
        final JsonObject sent = JsonParser.parseString(new String(reports.get(before), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("Bean & Leaf Cafe", sent.get("NewEntityName").getAsString());
        assertEquals(1112, sent.get("EntityId").getAsInt());
    }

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
