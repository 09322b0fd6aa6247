package com.calvitia.alerts;

import com.calvitia.alerts.datasource.local.ScheduledAlert;

import java.util.Set;

/**
 * Receives the ongoing alerts of one property, fixed at construction, before and after each
 * change.
 */
public abstract class AlertsOnChangeListener {

    private final int propertyId;

    public AlertsOnChangeListener(int propertyId) {
        this.propertyId = propertyId;
    }

    public abstract void onChangeInOngoingAlerts(Set<ScheduledAlert> before, Set<ScheduledAlert> after);

    public int getPropertyId() {
        return propertyId;
    }
}
