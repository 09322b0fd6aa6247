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

    /** Hands the SDK a scan that hears one access point every half second until the condition holds. */
    public static void scanUntil(CoreApi coreApi, String bssid, BooleanSupplier condition) {
        WifiDataVector scan = new WifiDataVector();
        scan.add(new WifiData(bssid, "venue", -50f, 0f, 1, 2412, 0, 0, 20));
        long[] lastScan = {0};
        CoreApiTestSupport.await(() -> {
            if (System.currentTimeMillis() - lastScan[0] > 500) {
                lastScan[0] = System.currentTimeMillis();
                try {
                    ((CalvitiaCoreApi) coreApi).getCalvitiaPrivateApi().addWifiData(scan);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return condition.getAsBoolean();
        });
    }
}
