/*
 * Serves scheduled and emergency alerts for properties by reading a local SQLite cache first and
 * then asking the remote API. When the API returns a list, the cached rows for those properties
 * are replaced and the refreshed data is returned. Response objects become cache entities that
 * keep selected fields plus the whole object serialized to JSON by one shared Gson instance.
 * Exceptions thrown during the remote step or the writes after it are swallowed, so callers still
 * receive the rows read at the start, while updateSync lets its errors propagate.
 */
package com.calvitia.alerts.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvitia.alerts.datasource.local.AlertsSqliteHelper;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.local.EmergencyAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsRemoteApi;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.alerts.datasource.remote.FakeAlertsRemoteApi;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class AlertsRepository {
    /**
     * This single instance serializes the stored JSON copies and is also handed to the remote API.
     */
    private static final Gson gson = new GsonBuilder().create();
    private final AlertsSqliteHelper alertsSqliteHelper;
    private final AlertsRemoteApi alertsRemoteApi = new AlertsRemoteApi(gson);

    public AlertsRepository(Context context) {
        // Both the helper and the API receive the application context instead of the caller's
        // context.
        alertsSqliteHelper = AlertsSqliteHelper.getInstance(context.getApplicationContext());
        AlertsRemoteApi.initialize(context.getApplicationContext());

        // This is a safety check to make sure that we don't use a fake api in production.
        if (alertsRemoteApi instanceof FakeAlertsRemoteApi)
            throw new IllegalStateException("FakeAlertsRemoteApi should not be used on non-debuggable build. Are you mistakenly using FakeAlertsRemoteApi on a release build or a production build?");
    }

    private EmergencyAlert createEmergencyAlert(EmergencyAlertsResponse.EmergencyAlert alert) {
        // The whole response object is stored as JSON beside the extracted id, property id and
        // list-view configuration, so fields without their own column are kept too.
        String jsonData = gson.toJson(alert);
        return new EmergencyAlert(alert.getId(),
                alert.getPropertyId(),
                alert.configuration.listView,
                jsonData);
    }

    private ScheduledAlert createScheduledAlert(AlertsResponse.Alert alert, String imageBaseUrl) {
        String jsonData = gson.toJson(alert);
        return new ScheduledAlert(alert.getId(),
                alert.getPropertyId(),
                alert.getSchedule().getDtStart(),
                alert.getSchedule().getDurationHrs(),
                alert.getSchedule().getRecurrence(),
                null,
                alert.configuration.listView,
                jsonData);
    }

    private List<EmergencyAlert> save(List<EmergencyAlertsResponse.EmergencyAlert> alerts,
                                      List<Integer> propertyIds) {
        List<EmergencyAlert> alertEntities =
                alerts.stream()
                        .filter(Objects::nonNull)
                        .map(this::createEmergencyAlert)
                        .collect(Collectors.toList());
        // Deleting by every requested property id before saving makes the response a full
        // replacement. For ids [4, 7] and a response holding only alerts for property 4, all of
        // property 7's cached emergency rows are removed.
        alertsSqliteHelper.deleteEmergencyAlerts(propertyIds);
        alertsSqliteHelper.saveEmergencyAlerts(alertEntities);

        // The entities built here are returned directly, not re-read from the database.
        return alertEntities;
    }

    public ScheduledAlert getAlertFromCache(String alertId) {
        return alertsSqliteHelper.getScheduledAlert(alertId);
    }

    public List<BaseAlert> getAlertsFromCache(List<String> alertIds) {
        return alertsSqliteHelper.getAlertsByAlertIds(alertIds);
    }

    public List<EmergencyAlert> getEmergencyAlerts(int propertyId) {
        // A single id is wrapped in a one-element list so it shares the multi-property fetch and
        // replacement path.
        return getEmergencyAlerts(Collections.singletonList(propertyId));
    }

    public List<ScheduledAlert> getScheduledAlerts(int propertyId) {
        // 1. get from cache
        List<ScheduledAlert> cachedAlerts = alertsSqliteHelper.getScheduledAlerts(propertyId);

        try {
            // 2. fetch from server
            AlertsResponse alertsResponse = alertsRemoteApi.getAlertsResponse(propertyId);
            String imageBaseUrl = alertsResponse.imageBaseUrl;
            List<AlertsResponse.Alert> alertJsons = alertsResponse.alerts;
            // A response without an alert list leaves the database untouched and returns the first
            // cache read.
            if (alertJsons == null) {
                return cachedAlerts;
            }

            // 3. save to db
            List<ScheduledAlert> alerts = alertJsons.stream()
                    .filter(Objects::nonNull)
                    .filter(AlertsResponse.Alert::isStatusValid)
                    .map(alert -> createScheduledAlert(alert, imageBaseUrl))
                    .collect(Collectors.toList());
            alertsSqliteHelper.deleteScheduledAlerts(propertyId);
            alertsSqliteHelper.saveScheduledAlerts(alerts);

            // 4. get from cache
            cachedAlerts = alertsSqliteHelper.getScheduledAlerts(propertyId);
        } catch (Exception e) {
            // keep the cached alerts when the server request fails
        }

        // If anything in the try block threw, this is still the read from step 1, even when the
        // delete had already run.
        return cachedAlerts;
    }

    public boolean updateSync(int propertyId) {
        // There is no try block here, so a failing server call or save reaches the caller, and the
        // boolean is whatever saveSyncId reports.
        String lastChangedSyncId = alertsRemoteApi.getLatestSyncIdFromServer(propertyId);

        return alertsSqliteHelper.saveSyncId(propertyId, lastChangedSyncId);
    }

    public List<EmergencyAlert> getEmergencyAlerts(List<Integer> propertyIds) {
        List<EmergencyAlert> alerts = alertsSqliteHelper.getEmergencyAlerts(propertyIds);
        try {
            EmergencyAlertsResponse response = alertsRemoteApi.getEmergencyAlertsResponse(propertyIds);
            List<EmergencyAlertsResponse.EmergencyAlert> alertJsons = response.alerts;
            // A missing list keeps the cached alerts and skips the delete, so earlier rows
            // survive.
            if (alertJsons == null) {
                return alerts;
            }
            alerts = save(alertJsons, propertyIds);
        } catch (Exception e) {
            // keep the cached alerts when the server request fails
        }
        // This holds either the rows read before the request or, after a successful save, the
        // entities built from the response.
        return alerts;
    }
}
