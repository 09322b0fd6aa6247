package com.calvitia.alerts.datasource.remote;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.calvitia.alerts.R;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Alerts server client. The base URL is the setting R.string.ALERTS_SERVER_URL, read by
 * initialize; routes below it:
 * GET /scheduled/{propertyId} (AlertsResponse), GET /emergency?propertyIds=1,2 (EmergencyAlertsResponse)
 * and GET /sync/{propertyId} (SyncIdResponse).
 */
public class AlertsRemoteApi {

    /**
     * Shared by every instance and set only by initialize, which must run before any request is
     * built.
     */
    private static String baseUrl;

    private final Gson gson;

    /**
     * Each instance builds its own client; the 30-second limit applies separately to connecting,
     * reading and writing.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public AlertsRemoteApi(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reads the server setting; called once the application context is known.
     */
    public static void initialize(Context context) {
        baseUrl = context.getString(R.string.ALERTS_SERVER_URL);
    }

    /**
     * First label of the server's host, e.g. "alerts" for "https://alerts.example/api"; empty
     * before initialize.
     */
    public static String getServerName() {
        if (baseUrl == null) {
            return "";
        }
        // The host is split on dots and the first piece kept; a host with no dot is returned
        // whole.
        return Uri.parse(baseUrl).getHost().split("\\.")[0];
    }

    public AlertsResponse getAlertsResponse(int propertyId) throws Exception {
        return gson.fromJson(get(baseUrl + "/scheduled/" + propertyId), AlertsResponse.class);
    }

    public EmergencyAlertsResponse getEmergencyAlertsResponse(List<Integer> propertyIds) throws Exception {
        // Ids are joined with commas, e.g. [1, 2] gives "1,2"; an empty list sends an empty
        // parameter.
        String ids = propertyIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        return gson.fromJson(get(baseUrl + "/emergency?propertyIds=" + ids), EmergencyAlertsResponse.class);
    }

    /**
     * Never null: a failed request or a reply without a syncId gives SyncIdResponse's default "0".
     */
    public String getLatestSyncIdFromServer(int propertyId) {
        try {
            // Any failure here, including a non-2xx reply or unparsable JSON, falls through to the
            // default below.
            SyncIdResponse response = gson.fromJson(get(baseUrl + "/sync/" + propertyId), SyncIdResponse.class);
            if (response != null && response.syncId != null) {
                return response.syncId;
            }
        } catch (Exception e) {
            // reported as the default sync id below
        }
        return new SyncIdResponse().syncId;
    }

    /**
     * Throws IOException on a non-2xx status or a missing body, so callers never parse an error
     * page.
     */
    private String get(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response on every path, after the body has been read in
        // full.
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("alerts server replied " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
