/*
 * An alert kept in the emergency table, adding only a list-view flag to the base fields. Equality
 * and hashing use alertId alone, and toString includes the stored JSON.
 */
package com.calvitia.alerts.datasource.local;

import java.util.Objects;

public class EmergencyAlert extends BaseAlert {
    /**
     * The constructor always overwrites this initial value; the field stays public and mutable.
     */
    public boolean isConfigurationListView = true;

    public EmergencyAlert(String alertId, int propertyId, boolean isListView, String alertJson) {
        super(alertId, propertyId, alertJson);
        isConfigurationListView = isListView;
    }

    public String asString() {
        return "EmergencyAlert{" +
                "alertId='" + alertId + '\'' +
                ", propertyId=" + propertyId +
                ", lastChangedTimestampInS=" + lastChangedTimestampInS +
                "\n..., alertJson='" + json + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass means an emergency alert and a scheduled alert with the same id are
        // never equal.
        if (object == null || getClass() != object.getClass()) return false;
        BaseAlert that = (EmergencyAlert) object;
        return alertId.equals(that.alertId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alertId);
    }

    @Override
    public String toString() {
        return asString();
    }

    public boolean isConfigurationListView() {
        return isConfigurationListView;
    }
}
