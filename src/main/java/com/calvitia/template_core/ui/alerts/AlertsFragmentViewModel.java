/*
 * Presents the alerts for one property. After init picks a property, a single background thread
 * loads its info, its ongoing scheduled alerts and its emergency alerts, and posts each into
 * LiveData for the screen to observe. A listener registered with the alerts manager reloads the
 * scheduled list whenever ongoing alerts change. totalRows combines both lists into one count and
 * stays -1 until both lists have arrived. onCleared unregisters the listener and stops the shared
 * executor.
 */
package com.calvitia.template_core.ui.alerts;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.alerts.AlertsManager;
import com.calvitia.alerts.AlertsManagerImpl;
import com.calvitia.alerts.AlertsOnChangeListener;
import com.calvitia.alerts.datasource.local.EmergencyAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.base.BaseViewModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class AlertsFragmentViewModel extends BaseViewModel {

    /**
     * Starts as null so totalRows can tell a list that has not loaded yet apart from an empty
     * list.
     */
    private final MutableLiveData<List<ScheduledAlert>> alertsLiveData = new MutableLiveData<>(null);
    private final MutableLiveData<List<EmergencyAlert>> emergencyAlertsLiveData = new MutableLiveData<>(null);
    private AlertsManager alertsManager;
    /**
     * -1 means no property has been chosen yet; init ignores a call with the id already held, so
     * calling init(-1) before any other call does nothing.
     */
    private int propertyId = -1;
    private ExecutorService mExecutorService;
    private MutableLiveData<PropertyInfo> propertyInfoLiveData = new MutableLiveData<>();
    private final AlertsOnChangeListener alertsOnChangeListener;
    /**
     * Recomputed whenever either alert list changes: 2 scheduled and 3 emergency alerts give 5,
     * while a null in either list gives -1.
     */
    public final MediatorLiveData<Integer> totalRows = new MediatorLiveData<>();

    /**
     * The unchecked cast is guarded by the isAssignableFrom test, and a request for any unrelated
     * class gets IllegalArgumentException.
     */
    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi sdk) {

        return new ViewModelProvider.Factory() {
            @NonNull
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass.isAssignableFrom(AlertsFragmentViewModel.class)) {
                    return (T) new AlertsFragmentViewModel(application, sdk);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    public AlertsFragmentViewModel(@NonNull Application application, MapUiApi mapUiApi) {

        super(application, mapUiApi);

        Logger.d("AlertsFragmentViewModel: application=%s, propertyId=%s, mapUiApi=%s,  ", application, propertyId, mapUiApi);

        // The callback reads the propertyId field when it runs, so reloads use the id set by the
        // latest init rather than the value passed here, which is still -1 at construction.
        alertsOnChangeListener = new AlertsOnChangeListener(propertyId) {
            @Override
            public void onChangeInOngoingAlerts(Set<ScheduledAlert> before, Set<ScheduledAlert> after) {
                Logger.d("onChangeInOngoingAlerts: before size=%s, after size=%s,  ", before.size(), after.size());
                // The reload is queued on the shared executor, so it runs after any load already
                // in progress rather than on the listener's thread.
                getExecutorService().execute(() -> updateOngoingAlerts(AlertsFragmentViewModel.this.propertyId));
            }
        };

        totalRows.addSource(alertsLiveData, scheduledAlerts -> {
            if (emergencyAlertsLiveData.getValue() == null) {
               totalRows.setValue(-1);
            } else {
                int  alertSize = emergencyAlertsLiveData.getValue().size();
                int  scheduledSize = scheduledAlerts.size();
                totalRows.setValue(alertSize+ scheduledSize);
            }
        });
        totalRows.addSource(emergencyAlertsLiveData, emergencyAlerts -> {
            if (alertsLiveData.getValue() == null) {
                totalRows.setValue(-1);
            } else {
                int alertSize = alertsLiveData.getValue().size();
                int emergSize = emergencyAlerts.size();
                totalRows.setValue(alertSize+ emergSize);
            }
        });
    }


    /**
     * Recreates the executor after onCleared has shut it down; being single-threaded, it runs
     * tasks strictly in submission order.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    /**
     * Requires init to have set alertsManager first; keeps only alerts flagged
     * isConfigurationListView and uses postValue because it runs on the executor thread.
     */
    private void updateOngoingAlerts(int propertyId) {
        Logger.vStacktrace("updateOngoingAlerts: propertyId=" + propertyId);

        List<ScheduledAlert> ongoingAlertsForProperty = alertsManager.getOngoingAlertsForProperty(propertyId);

        Logger.d("updateOngoingAlerts: ongoingAlertsForProperty size=%s,  ", ongoingAlertsForProperty.size());

        List<ScheduledAlert> current = ongoingAlertsForProperty.stream()
                .filter(alert -> alert.isConfigurationListView)
                .collect(Collectors.toList());

        alertsLiveData.postValue(current);
    }

    public LiveData<List<ScheduledAlert>> getAlertsLiveData() {
        return alertsLiveData;
    }

    public LiveData<List<EmergencyAlert>> getEmergencyAlertsLiveData() {
        return emergencyAlertsLiveData;
    }

    public LiveData<PropertyInfo> getPropertyInfoLiveData() {
        return propertyInfoLiveData;
    }

    /**
     * Switching to a new id fetches the manager again and registers the listener, then queues one
     * task that loads property info, then ongoing alerts, then emergency alerts, in that order.
     */
    public void init(int newPropertyId) {
        Logger.d("init: this.propertyId %s, propertyId=%s,  ", propertyId, newPropertyId);
        if (propertyId == newPropertyId) {
            return;
        }

        propertyId = newPropertyId;

        alertsManager = AlertsManagerImpl.getInstance(getApplication().getApplicationContext(), ((CalvitiaCoreApi)getCoreApi()));
        alertsManager.registerListener(alertsOnChangeListener);

        getExecutorService().execute(() -> {

            PropertyInfo info = getCoreApi().propertyManager().getInfo(newPropertyId);
            if (info != null) {
                // A property with no info leaves the earlier value in place rather than posting
                // null.
                propertyInfoLiveData.postValue(info);
            }

            updateOngoingAlerts(newPropertyId);
                        // The fetched emergency alerts are posted for the list and also handed,
                        // one JSON at a time, to the core alerts store.
                        alertsManager.fetchEmergencyAlerts(newPropertyId, emergencyAlerts -> {
                                emergencyAlertsLiveData.postValue(emergencyAlerts);
                                emergencyAlerts.forEach( alert -> {
                                    ((CalvitiaCoreApi) getCoreApi()).coreAlerts().addAlert(alert.json);
                                });
            });
        });
    }

    @Override
    public void onCleared() {
        Logger.d("onCleared:  ");
        if (alertsManager != null) {
            alertsManager.unregisterListener(alertsOnChangeListener);
        }
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            // shutdownNow interrupts a running load; clearing the field below lets
            // getExecutorService build a fresh executor if anything asks for one later.
            mExecutorService.shutdownNow();
        }
        mExecutorService = null;
        super.onCleared();
    }
}
