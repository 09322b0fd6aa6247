/*
 * An alert kept in the scheduled table, carrying dtStart, a duration in hours, rRule and an icon
 * URL besides the base fields. Equality and hashing use alertId alone. getDtStartAsDateObject
 * parses dtStart into a Joda DateTime.
 */
package com.calvitia.alerts.datasource.local;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ScheduledAlert extends BaseAlert {
    public final String dtStart;
    public final double durationHr;
    public final String rRule;
    public final String iconUrl;
    /**
     * The constructor always overwrites this initial value; the field stays public and mutable.
     */
    public boolean isConfigurationListView = true;

    public ScheduledAlert(String id, int propertyId, String dtStart, double durationHr, String rRule, String iconUrl, boolean isListView, String scheduledJson) {
        super(id, propertyId, scheduledJson);
        this.dtStart = dtStart;
        this.durationHr = durationHr;
        this.rRule = rRule;
        this.iconUrl = iconUrl;
        isConfigurationListView = isListView;
    }

    /**
     * Leaves out the icon URL, the list-view flag and the JSON payload.
     */
    public String asString() {
        return "ScheduledAlert{" +
                "alertId='" + alertId + '\'' +
                ", propertyId=" + propertyId +
                ", dtStart='" + dtStart + '\'' +
                ", durationHr=" + durationHr +
                ", rRule='" + rRule + '\'' +
                ", lastChangedTimestampInS=" + lastChangedTimestampInS +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        // Comparing getClass means a scheduled alert and an emergency alert with the same id are
        // never equal.
        BaseAlert that = (ScheduledAlert) object;
        return alertId.equals(that.alertId);
    }

    public DateTime getDtStartAsDateObject() {
        // dtStart must match this pattern exactly, with milliseconds and a numeric offset such as
        // +0000 after the seconds. Otherwise Joda's parse throws IllegalArgumentException.
        final String dateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        return DateTime.parse(dtStart, DateTimeFormat.forPattern(dateTimePattern));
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
