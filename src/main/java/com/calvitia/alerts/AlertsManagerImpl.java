package com.calvitia.alerts;

import android.content.Context;

import com.google.gson.Gson;
import com.calvitia.alerts.datasource.AlertsRepository;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.local.EmergencyAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.geofence.triggers.CmsTrigger;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.listeners.CalvitiaPositionNotification;
import com.calvitia.positioning.core.network.PostFirebaseToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class AlertsManagerImpl implements AlertsManager{

  private static AlertsManagerImpl instance;

  private UserAtLocationCallback userAtLocationCallback;

  private final AlertsRepository alertRepository;
  private final AlertsScheduler alertScheduler;
  private final CoreApi coreApi;
  private CalvitiaPositionNotification.Listener positionListener;


  private ExecutorService mExecutorService;
  private ScheduledExecutorService mScheduledExecutorService;

  /**
   * Holds -1 until a position with a property is seen; periodic sync runs only for values above
   * zero.
   */
  private final AtomicInteger userPositionPropertyId = new AtomicInteger(-1);

  public interface UserAtLocationCallback {
    void onNotifyAlert(ScheduledAlert alert, boolean autoDismiss);
  }

  /**
   * Called by the core alert engine when a trigger fires; looks up the alert in the cache and
   * notifies the location callback.
   */
  private final AlertEventCallback alertEventCallback = new AlertEventCallback() {
    @Override
    public void onAlertEvent(int eventType, String triggerId, String alertId) {
      ScheduledAlert alert = alertRepository.getAlertFromCache(alertId);

      // Also guards against a cache miss, since instanceof is false for null.
      if (alert instanceof ScheduledAlert) {
        Gson gson = new Gson();

        AlertsResponse.Alert fullAlert = gson.fromJson(alert.json, AlertsResponse.Alert.class);
        // Matches the fired trigger by id; when none matches, autoDismiss is false.
        CmsTrigger trigger = fullAlert.communication.triggers.stream()
            .filter(t -> t._id.equals(triggerId))
            .findFirst()
            .orElse(null);

        boolean autoDismiss = trigger != null && trigger.location != null && trigger.location.autoDismissedPopup;
        onNotifyAlertCallbacks(alert, autoDismiss);
      }
    }

    void onNotifyAlertCallbacks(ScheduledAlert alert, boolean autoDismiss) {
      // Alert events that fire before setUserAtLocationCallback has been called are not
      // delivered.
      UserAtLocationCallback callback = userAtLocationCallback;
      if (callback != null) {
        callback.onNotifyAlert(alert, autoDismiss);
      }
    }
  };

  /**
   * Singleton keyed on nothing: later calls return the first instance even if a different core API
   * is passed.
   */
  public static synchronized AlertsManager getInstance(Context context, CoreApi coreApi) {
    context.getApplicationContext();
    if (instance == null) {
      instance = new AlertsManagerImpl(context.getApplicationContext(), coreApi);
    }
    return instance;
  }

  /**
   * Registers for alert events, position changes and property unloads, then schedules a background
   * sync every five minutes after a five-minute initial delay.
   */
  private AlertsManagerImpl(Context context, CoreApi coreApi) {
    alertRepository = new AlertsRepository(context.getApplicationContext());
    alertScheduler = new AlertsScheduler(coreApi, alertRepository);
    this.coreApi = coreApi;
    ((CalvitiaCoreApi) coreApi).coreAlerts().addAlertEventListener(alertEventCallback);

    setupAlertsForUserPosition(coreApi);

    coreApi.propertyManager().addPropertyDataListener(new CalvitiaCoreApi.PropertyDataListener() {
      @Override
      protected void onUnloadPropertyData(int propertyId) {
        alertScheduler.tearDownAlertSchedulers(propertyId);
      }
    });

    getScheduledExecutorService()
        .scheduleWithFixedDelay(this::updateSync, 5, 5, TimeUnit.MINUTES);
  }

  /**
   * Recreates the executor if it was shut down, so calls after onDestroy still run.
   */
  private ExecutorService getExecutorService() {
    if (mExecutorService == null || mExecutorService.isShutdown()) {
      mExecutorService = Executors.newSingleThreadExecutor();
    }
    return mExecutorService;
  }

  private ScheduledExecutorService getScheduledExecutorService() {
    if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
      mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }
    return mScheduledExecutorService;
  }

  /**
   * Seeds the schedulers from the last known position, then rebuilds them only when the property
   * id of a new position differs from the current one.
   */
  private void setupAlertsForUserPosition(CoreApi coreApi) {
    Position position = coreApi.locationManager().getLastKnownPosition();
    if (position != null) {
      alertScheduler.setupAlertSchedulers(position.getPropertyId());
      userPositionPropertyId.set(position.getPropertyId());
    }

    positionListener = (type, o) -> {
      if (type == CalvitiaPositionNotification.Type.positionChanged) {
        Position pos = (Position) o;
        if (pos != null) {
          int propertyId = pos.getPropertyId();
          if (userPositionPropertyId.get() != propertyId) {
            alertScheduler.setupAlertSchedulers(propertyId);
            userPositionPropertyId.set(propertyId);
          }
        }
      }
    };
    CalvitiaPositionNotification.addListener(positionListener);
  }

  private void updateSync() {
    // Schedulers are rebuilt only when the repository reports that the sync changed something.
    if (userPositionPropertyId.get() > 0 && alertRepository.updateSync(userPositionPropertyId.get())) {
      alertScheduler.setupAlertSchedulers(userPositionPropertyId.get());
    }
  }

  @Override
  public void registerListener(AlertsOnChangeListener listener) {
    int listenerPropertyId = listener.getPropertyId();
    alertScheduler.registerCallback(listener);
  }

  @Override
  public void unregisterListener(AlertsOnChangeListener listener) {
    alertScheduler.unregisterCallback(listener);
  }

  @Override
  public void setUserAtLocationCallback(UserAtLocationCallback callback) {
    this.userAtLocationCallback = callback;
  }

  @Override
  public void fetchAlertsByAlertIds(List<String> alertIds, Consumer<List<BaseAlert>> callback) {
    // Runs on a single background thread, so the callback is invoked off the caller's thread and
    // requests complete in submission order.
    getExecutorService().execute(() -> {
      List<BaseAlert> alertsFromCache = alertRepository.getAlertsFromCache(alertIds);
      callback.accept(alertsFromCache);
    });
  }

  @Override
  public List<BaseAlert> fetchAlertsByAlertIds(List<String> alertIds) {
    return alertRepository.getAlertsFromCache(alertIds);
  }

  @Override
  public void fetchEmergencyAlerts(int propertyId, Consumer<List<EmergencyAlert>> callback) {
    getExecutorService().execute(() -> {
      List<EmergencyAlert> alertsFromCache = alertRepository.getEmergencyAlerts(propertyId);
      callback.accept(alertsFromCache);
    });
  }

  @Override
  public void sendFirebaseTokenForEmergencyAlerts(Context context, String token) {
    new PostFirebaseToken(context).sendToServer(token);
  }

  @Override
  public void fetchScheduledAlertsById(String alertId, Consumer<ScheduledAlert> callback) {
    getExecutorService().execute(() -> {
      ScheduledAlert alertsFromCache = alertRepository.getAlertFromCache(alertId);
      callback.accept(alertsFromCache);
    });
  }

  @Override
  public List<ScheduledAlert> getOngoingAlertsForProperty(int propertyId) {
    // Returns a copy so callers cannot modify the scheduler's own collection.
    return new ArrayList<>(alertScheduler.getOngoingAlertsForProperty(propertyId));
  }

  @Override
  public List<ScheduledAlert> getOngoingAlertsForEntity(int propertyId, int buildingId, int floorId, int zoneId) {
    // Narrows the property's ongoing alerts to those whose first modified location includes the
    // given building, floor and zone.
    List<ScheduledAlert> alertsForProperty = getOngoingAlertsForProperty(propertyId);

    Gson gson = new Gson();
    // Matching relies on CmsEntityZone equality across all four ids.
    CmsEntityZone entityZone = new CmsEntityZone(propertyId, buildingId, floorId, zoneId);
    return alertsForProperty.stream()
        .filter(Objects::nonNull)
        .filter(alert -> {
          AlertsResponse.Alert data = gson.fromJson(alert.json, AlertsResponse.Alert.class);
          if (data == null) {
            return false;
          }
          // Only the first modified location is checked
          boolean atLocation = false;
          for (AlertsResponse.Alert.ActionPayload.ModifiedLocation modifiedLocation : data.actionPayload.modifiedLocations) {
            atLocation = modifiedLocation.locations.getEntityZones().contains(entityZone);
            break;
          }
          return atLocation;
        })
        .collect(Collectors.toList());
  }

  /**
   * Stops hearing positions and alert events, and clears the singleton so the next getInstance
   * builds a new manager; shutdownNow interrupts any running fetch or sync.
   */
  @Override
  public void onDestroy() {
    CalvitiaPositionNotification.removeListener(positionListener);
    ((CalvitiaCoreApi) coreApi).coreAlerts().removeAlertEventListener(alertEventCallback);
    if (alertScheduler != null) {
      alertScheduler.onDestroy();
    }

    if (mExecutorService != null && !mExecutorService.isShutdown()) {
      mExecutorService.shutdownNow();
    }
    mExecutorService = null;

    if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
      mScheduledExecutorService.shutdownNow();
    }
    mScheduledExecutorService = null;

    instance = null;
  }
}
