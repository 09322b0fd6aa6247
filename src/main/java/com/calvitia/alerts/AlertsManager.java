package com.calvitia.alerts;

import android.content.Context;

import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.local.EmergencyAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;

import java.util.List;
import java.util.function.Consumer;

/**
 * Entry point for scheduled and emergency alerts; asynchronous fetches deliver their results
 * through the supplied callbacks.
 */
public interface AlertsManager {

  void registerListener(AlertsOnChangeListener listener);

  void unregisterListener(AlertsOnChangeListener listener);

  void setUserAtLocationCallback(AlertsManagerImpl.UserAtLocationCallback userAtLocationCallback);

  void fetchEmergencyAlerts(int propertyId, Consumer<List<EmergencyAlert>> callback);

  void sendFirebaseTokenForEmergencyAlerts(Context context, String token);

  void fetchAlertsByAlertIds(List<String> alertIds, Consumer<List<BaseAlert>> callback);

  /**
   * Blocking variant that reads the cache on the calling thread.
   */
  List<BaseAlert> fetchAlertsByAlertIds(List<String> alertIds);

  void fetchScheduledAlertsById(String alertId, Consumer<ScheduledAlert> callback);

  List<ScheduledAlert> getOngoingAlertsForProperty(int propertyId);

  List<ScheduledAlert> getOngoingAlertsForEntity(int propertyId, int buildingId, int floorId, int zoneId);

 /**
  * Stops alert scheduling and executors, after which a new instance can be obtained.
  */
 void onDestroy();
}
