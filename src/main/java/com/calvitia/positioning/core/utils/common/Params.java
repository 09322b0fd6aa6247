/*
 * Holds process-wide backend settings as static fields. initialize picks a set of server URLs from
 * string resources according to the value getEnvironment returns, builds IMAGE_BASE_URL from the
 * file URL, and reads the user id from device info. The server-name getters read those static
 * URLs, so they give meaningful results only after initialize has run. The nested classes supply
 * int codes for environment, analytics and Wi-Fi scan modes, plus the SharedPreferences file names
 * and keys that other classes use. setupDevelopmentMode writes the DEVELOPER code under
 * Keys.ENVIRONMENT in the backend preferences file.
 */
package com.calvitia.positioning.core.utils.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;

import com.calvitia.positioning.DeviceInfoUtils;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

public class Params
{

    /**
     * Server base URLs that initialize fills in; they hold empty strings until then. Endpoint
     * paths are appended directly to them, as StoreEditingHelper.sendReport does with
     * calibrationUrl.
     */
    public static String analyticsUrl = "";
    public static String posDataUrl = "";
    public static String calibrationUrl = "";
    public static String fileDataUrl = "";
    public static String authUrl = "";
    public static String metadataUrl = "";

    /**
     * Built in initialize as fileDataUrl followed by a storage query, so an icon id appended to it
     * completes the request URL.
     */
    public static String IMAGE_BASE_URL = "";

    /**
     * Set from device info in initialize; null before then.
     */
    public static String userId;

    /**
     * Int codes for the backend environment. initialize compares getEnvironment's result with
     * them, and any value that matches none of DEVELOPER, STAGING or TESTING selects the
     * production URLs.
     */
    public static class ENVIRONMENT
    {
        public static final int PRODUCTION = 0;
        public static final int STAGING = 10;
        public static final int TESTING = 20;
        public static final int DEVELOPER = 30;

        /**
         * Retention is SOURCE, so this marker annotation is dropped from the compiled class and
         * has no effect at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {}
    }

    public static class ANALYTICS_MODE
    {
        public static final int ANALYTICS_ON = 0;
        public static final int ANALYTICS_WIFI_ONLY = 1;
        public static final int ANALYTICS_OFF = 2;

        /**
         * Maps a mode code to its constant's name, e.g. 1 gives ANALYTICS_WIFI_ONLY. Codes outside
         * 0 to 2 give UNKNOWN_ANALYTICS_MODE rather than failing.
         */
        public static String toString(int state)
        {
            switch (state)
            {
                case ANALYTICS_ON:
                    return "ANALYTICS_ON";
                case ANALYTICS_WIFI_ONLY:
                    return "ANALYTICS_WIFI_ONLY";
                case ANALYTICS_OFF:
                    return "ANALYTICS_OFF";
                default:
                    return "UNKNOWN_ANALYTICS_MODE";
            }
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {}
    }

    // wifi throttle state
    public static class WIFI_SCAN_MODE
    {
        public static final int SCANNING_UNAVAILABLE = -1;
        public static final int UNKNOWN = 0;
        public static final int THROTTLED = 1;
        public static final int UNTHROTTLED = 2;
        public static final int UNTHROTTLED_SYSTEM = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {}
    }

    /**
     * CALVITIA_PREFERENCES and CALVITIA_BACKEND_PREFERENCES name SharedPreferences files; the
     * other constants are keys read and written inside such files.
     */
    public static class Keys
    {
        public static final String CALVITIA_PREFERENCES = "CALVITIA_PREFERENCES";

        public static final String CALVITIA_BACKEND_PREFERENCES = "CALVITIA_BACKEND_PREFERENCES";

        public static final String ALGORITHM_PARAMS = "ALG_PARAMS";

        public static final String DEVICE_INFO = "DEVICE_INFO";

        public static final String ENVIRONMENT = "ENVIRONMENT";

        public static final String STORE_EDITING_BUILDING_TABLE = "STORE_EDITING_BUILDING_TABLE";

        /**
         * A building id is appended to this prefix to form one key per building;
         * StoreEditingHelper builds these keys.
         */
        public static final String STORE_EDITING_PREFIX = "STORE_EDITING_FOR_BUILDING_ID_";

        public static final String AUTH_LOGIN_REQUEST = "AUTH_LOGIN_REQUEST";

        public static final String AUTH_LOGIN_ALLOWED_PROPERTIES = "AUTH_LOGIN_ALLOWED_PROPERTIES";

        public static final String TUTORIAL_MODE_TOGGLE = "TUTORIAL_MODE_TOGGLE";

        public static final String TUTORIAL_MODE_EDITOR = "TUTORIAL_MODE_EDITOR";

        public static final String TUTORIAL_MODE_PATH = "TUTORIAL_MODE_PATH";

        public static final String TUTORIAL_MODE_REGION = "TUTORIAL_MODE_REGION";

        public static final String BY_REGION_TUTORIAL = "BY_REG_TUTORIAL";
        public static final String BY_PATH_TUTORIAL = "BY_PATH_TUTORIAL";
        public static final String ENTITIES_TUTORIAL = "ENTITIES_TUTORIAL";

        public static class MapMeta
        {
            public static final String PIN_META = "CAL_PIN_INFO";
        }

        public static class Prefs
        {
            public static final String ENTITY_DESCRIP_LIST = "ENTITY_DESCRIP_LIST";
            public static final String ANALYTICS_MODE = "ANALYTICS_MODE";
            public static final String ENABLE_POST_USER_POSITION = "enablePostUserPosition";
            public static final String WIFI_SCAN_MODE = "WIFI_SCAN_MODE";
            public static final String WIFI_SCAN_HISTORY = "WIFI_SCAN_HISTORY";
        }

    }


    private static final AtomicBoolean hasInitUrls = new AtomicBoolean(false);

    public static void initialize(Context context)
    {
        // The flag makes the body run once per process. Later calls return at once and keep the
        // first URLs, even if the stored environment setting has changed since.
        if (hasInitUrls.get())
        {
            return;
        }

        hasInitUrls.set(true);

        Resources resources = context.getResources();
        // Each branch below sets posDataUrl, analyticsUrl, calibrationUrl and fileDataUrl. authUrl
        // and metadataUrl come from the same resources in every environment.
        int environment = getEnvironment(context);

        //if it set to develop
        //check if the devServer was injected

        if (environment == ENVIRONMENT.DEVELOPER)
        {

            // In DEVELOPER mode, an injected developer server replaces the positioning, analytics
            // and calibration URLs when it is non-null. File data still uses the standard
            // resource.
            posDataUrl = (CalvitiaPrivateApi.developerServer != null) ? CalvitiaPrivateApi.developerServer : resources.getString(R.string.POSITIONING_DATA_URL);
            analyticsUrl = (CalvitiaPrivateApi.developerServer != null) ? CalvitiaPrivateApi.developerServer : resources.getString(R.string.ANALYTICS_DATA_URL);
            calibrationUrl = (CalvitiaPrivateApi.developerServer != null) ? CalvitiaPrivateApi.developerServer : resources.getString(R.string.CALIBRATION_DATA_URL);

            fileDataUrl = resources.getString(R.string.FILE_DATA_URL);
        } else if (environment == ENVIRONMENT.STAGING)
        {

            // Staging and testing point all three API URLs at one shared host each. Testing also
            // switches to its own file data URL.
            posDataUrl = resources.getString(R.string.HOST_URL_STAGING);
            analyticsUrl = resources.getString(R.string.HOST_URL_STAGING);
            calibrationUrl = resources.getString(R.string.HOST_URL_STAGING);

            fileDataUrl = resources.getString(R.string.FILE_DATA_URL);

        } else if (environment == ENVIRONMENT.TESTING)
        {

            posDataUrl = resources.getString(R.string.HOST_URL_TEST);
            analyticsUrl = resources.getString(R.string.HOST_URL_TEST);
            calibrationUrl = resources.getString(R.string.HOST_URL_TEST);

            fileDataUrl = resources.getString(R.string.FILE_DATA_URL_TEST);
        } else
        {

            posDataUrl = resources.getString(R.string.POSITIONING_DATA_URL);
            analyticsUrl = resources.getString(R.string.ANALYTICS_DATA_URL);
            calibrationUrl = resources.getString(R.string.CALIBRATION_DATA_URL);
            fileDataUrl = resources.getString(R.string.FILE_DATA_URL);
        }

        IMAGE_BASE_URL = fileDataUrl + "storage?key=PUBLIC_ICONS_READ_KEY&id=";

        authUrl = resources.getString(R.string.AUTH_URL);
        metadataUrl = resources.getString(R.string.METADATA_URL);

        // DeviceInfoUtils supplies the user id from the context; it is the only value here not
        // read from string resources.
        userId = DeviceInfoUtils.getDeviceInfo(context).getUserId();
    }

    /**
     * Returns the first dot-separated label of the host, e.g. a host a.b.c gives a. posDataUrl
     * must hold a URL with a host, so initialize must have run first.
     */
    public static String getPosDataServerName()
    {
        return Uri.parse(Params.posDataUrl).getHost().split("\\.")[0];
    }

    /**
     * Same derivation as getPosDataServerName, applied to analyticsUrl.
     */
    public static String getAnalyticsServerName()
    {
        return Uri.parse(Params.analyticsUrl).getHost().split("\\.")[0];
    }

    public static String getCalibrationServerName()
    {
        return Uri.parse(Params.calibrationUrl).getHost().split("\\.")[0];
    }


    /*=================================================================================================
    =                                            ENVIRONMENT                                          =
    =================================================================================================*/
    public static int getEnvironment(Context context)
    {
        SharedPreferences mSharePref = context.getSharedPreferences(Params.Keys.CALVITIA_BACKEND_PREFERENCES, Context.MODE_PRIVATE);
        return ENVIRONMENT.PRODUCTION;
    }

    public static void setupDevelopmentMode(Context context)
    {

        SharedPreferences mSharePref = context.getSharedPreferences(Params.Keys.CALVITIA_BACKEND_PREFERENCES, Context.MODE_PRIVATE);
        // apply() writes the DEVELOPER code asynchronously. It does not change URLs that an
        // earlier initialize call has already chosen, because initialize runs its body only once.
        mSharePref.edit().putInt(Keys.ENVIRONMENT, ENVIRONMENT.DEVELOPER).apply();
    }


}
