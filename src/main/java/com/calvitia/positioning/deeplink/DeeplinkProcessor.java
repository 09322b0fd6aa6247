package com.calvitia.positioning.deeplink;

import android.net.Uri;

import com.google.gson.Gson;

public class DeeplinkProcessor {
    public static String TAG = "DeeplinkProcessor";

    public static final String FEATURE_FEEDS = "/feeds";
    public static final String FEATURE_MAP_SELECT = "/map/select";
    public static final String FEATURE_MAP_ROUTING = "/map/routing";
    public static final String FEATURE_EMERGENCY_ALERT = "/alerts/emergency_alert";

    public interface Callback {
        void onDeeplinkMatch(DeeplinkData deeplinkData);
    }

    /**
     * Check if deeplink is in expected format.
     *
     * @param deeplinkUri deeplink uri
     * @return true if deeplinkUri can be processed by this DeeplinkProcessor
     */
    public boolean canHandleDeeplink(Uri deeplinkUri) {
        boolean result = false;
        if (deeplinkUri != null) {
            try {
                DeeplinkData data = new DeeplinkData(deeplinkUri);
                String featurePath = data.getFeaturePath();
                // Only the "/map" and "/alerts" prefixes are checked, so any sub-path under them
                // is accepted, not just the listed feature constants.
                result = featurePath.startsWith(FEATURE_FEEDS) || featurePath.startsWith("/map") || featurePath.startsWith("/alerts");
            } catch (Exception e) {
                // ignore this link
            }
        }
        return result;
    }

    /**
     * @param deeplinkUri uri representing deep links
     * @param callback    callback function to be called with the parsed deeplink data
     * @return Returns "true" if successfully handled.
     */
    public boolean processDeepLink(Uri deeplinkUri, Callback callback) {
        // The link is parsed twice: once to check it and once more for the callback.
        if (!canHandleDeeplink(deeplinkUri)) {
            return false;
        }

        try {
            // An exception thrown inside the callback is also caught, and the method then returns
            // false.
            callback.onDeeplinkMatch(new DeeplinkData(deeplinkUri));
            return true;
        } catch (Exception ex) {
            // ignore
        }
        return false;
    }

    /**
     * Expects JSON describing a DeeplinkData, not a link URL. Gson fills the fields directly and
     * skips the constructor, so nothing is re-parsed from the url.
     */
    public static DeeplinkData parse(String link) {
        Gson gson = new Gson();
        return gson.fromJson(link, DeeplinkData.class);
    }
}
