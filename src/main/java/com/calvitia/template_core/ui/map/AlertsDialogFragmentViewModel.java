/*
 * Backs the alerts dialog. fetchAlerts asks the AlertsManager for the alerts with the given ids,
 * and the manager's callback posts the result into a LiveData that the dialog observes.
 * createProvider supplies the factory that passes in the manager, because the constructor needs
 * one that a default factory could not provide.
 */
package com.calvitia.template_core.ui.map;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.alerts.AlertsManager;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.positioning.core.utils.Logger;

import java.util.List;

public class AlertsDialogFragmentViewModel extends AndroidViewModel {

    private final AlertsManager alertsManager;
    /**
     * Starts with no value, so observers receive nothing until the first fetch completes.
     */
    private final MutableLiveData<List<BaseAlert>> alertsLiveData;

    public AlertsDialogFragmentViewModel(@NonNull Application application,
                                         AlertsManager alertsManager) {
        super(application);

        alertsLiveData = new MutableLiveData<>();

        this.alertsManager = alertsManager;
    }

    public void init() {
    }

    public static ViewModelProvider.Factory createProvider(final Application application,
                                                           final AlertsManager alertsManager) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
                // This passes when the requested class is this view model or one of its
                // supertypes. Any other class throws.
                if (modelClass.isAssignableFrom(AlertsDialogFragmentViewModel.class)) {
                    return (T) new AlertsDialogFragmentViewModel(application, alertsManager);
                }
                throw new IllegalArgumentException("Cannot create model for "
                        + modelClass.getName());
            }
        };
    }

    public void fetchAlerts(List<String> alertIds) {

        Logger.d("fetchAlerts: alertIds=%s, " +
                " ", alertIds);

        // postValue allows the callback to run on any thread, and the value is delivered on the
        // main thread. If several results are posted before delivery, only the last one reaches
        // observers.
        alertsManager.fetchAlertsByAlertIds(alertIds, alertsLiveData::postValue);
    }

    public LiveData<List<BaseAlert>> getAlertsLiveData() {
        return alertsLiveData;
    }
}
