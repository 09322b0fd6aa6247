/*
 * Alerts API replacement that reads bundled raw JSON resources and parses them with Gson into the
 * same response types the network path returns.
 */
package com.calvitia.alerts.datasource.remote;

import android.content.Context;

import com.google.gson.Gson;
import com.calvitia.alerts.R;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;

import java.util.List;

/**
 * Serves alerts from bundled raw JSON instead of the network; the propertyId and propertyIds
 * arguments are ignored.
 */
public class FakeAlertsRemoteApi extends AlertsRemoteApi {

    private Context context;

    private final Gson gson;

    public FakeAlertsRemoteApi(Gson gson) {
        super(gson);
        this.gson = gson;
    }

    /**
     * Both getters open their raw resources through the context stored here.
     */
    public FakeAlertsRemoteApi(Context context, Gson gson) {
        super(gson);
        this.context = context;
        this.gson = gson;
    }

    @Override
    public AlertsResponse getAlertsResponse(int propertyId) throws Exception {
        // A plain new Gson() does not honor @Expose, so every non-transient field present in the
        // JSON is filled, not only the exposed ones.
        int resourceId = R.raw.alerts_response_207;
        String json = StringsHelper.streamToString(context.getResources().openRawResource(resourceId));
        Gson gson = new Gson();
        return gson.fromJson(json, AlertsResponse.class);
    }

    @Override
    public EmergencyAlertsResponse getEmergencyAlertsResponse(List<Integer> propertyIds) throws Exception {
        int resourceId = R.raw.emergency_alerts_response_207;
        String json = StringsHelper.streamToString(context.getResources().openRawResource(resourceId));
        Gson gson = new Gson();
        return gson.fromJson(json, EmergencyAlertsResponse.class);
    }
}
