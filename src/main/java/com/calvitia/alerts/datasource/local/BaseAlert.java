/*
 * Holds the fields shared by both alert kinds. The id, owning property and raw JSON are fixed at
 * construction, while the last-changed time in seconds is set afterwards by the table readers from
 * the stored column.
 */
package com.calvitia.alerts.datasource.local;

public abstract class BaseAlert {
    public final String alertId;
    public final int propertyId;
    public final String json;
    protected long lastChangedTimestampInS;

    protected BaseAlert(String alertId, int propertyId, String json) {
        this.alertId = alertId;
        this.propertyId = propertyId;
        this.json = json;
    }

    public abstract boolean isConfigurationListView();

    public long getLastChangedTimestampInS() {
        return lastChangedTimestampInS;
    }

    public void setLastChangedTimeStampInS(long lastChangedTimestampInS) {
        this.lastChangedTimestampInS = lastChangedTimestampInS;
    }
}
