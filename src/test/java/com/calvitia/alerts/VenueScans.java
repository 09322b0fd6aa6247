package com.calvitia.alerts;

import com.calvitia.corepositioning.cppObjects.swig.WifiData;
import com.calvitia.corepositioning.cppObjects.swig.WifiDataVector;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CoreApiTestSupport;

import java.util.function.BooleanSupplier;

/** Wi-Fi scans of the sample venue's access points (stubs/venue/engine), as the phone would hand them over. */
public final class VenueScans {

    private VenueScans() {
    }

    /** Hands the SDK a scan of these access points (bssid, strength, ...) every half second until the condition holds. */
    public static void scanUntil(CoreApi coreApi, BooleanSupplier condition, Object... heard) {
        WifiDataVector scan = new WifiDataVector();
        // Arguments come in pairs: a String BSSID, then a Float strength. An odd count or another
        // type throws.
        for (int i = 0; i < heard.length; i += 2) {
            scan.add(new WifiData((String) heard[i], "venue", (Float) heard[i + 1], 0f, 1, 2412, 0, 0, 20));
        }
        // An array, so the lambda can update it.
        long[] lastScan = {0};
        // the screen's own clock moves on too (page scrolls, animations)
        CoreApiTestSupport.await(() -> {
            // Starts at 0, so the first check hands over a scan at once. After that, one scan per
            // 500 ms of wall clock.
            if (System.currentTimeMillis() - lastScan[0] > 500) {
                lastScan[0] = System.currentTimeMillis();
                try {
                    ((CalvitiaCoreApi) coreApi).getCalvitiaPrivateApi().addWifiData(scan);
                } catch (Exception e) {
                    // The SDK call throws checked exceptions; any of them fails the test.
                    throw new AssertionError(e);
                }
            }
            return condition.getAsBoolean();
        });
    }
}
