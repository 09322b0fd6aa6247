package com.calvitia.alerts;

import com.calvitia.alerts.datasource.local.ScheduledAlert;

import java.util.Set;

/**
 * Receives additions and removals in the ongoing alerts of one property, fixed at construction.
 */
public abstract class AlertsOnChangeListener {

    private final int propertyId;

    public AlertsOnChangeListener(int propertyId) {
        this.propertyId = propertyId;
    }

    public abstract void onChangeInOngoingAlerts(Set<ScheduledAlert> added, Set<ScheduledAlert> removed);

    public int getPropertyId() {
        return propertyId;
    }
}
