/*
 * Holds one row of connection history for a property. As its status and timestamps are set, it
 * precomputes display strings for them. Each setter for a raw value that has a string form updates
 * that string in the same call, so the string getters return null until the matching setter has
 * run.
 */
package com.calvitia.positioning.core.models.database;

import com.calvitia.positioning.core.database.ConnectionHistoryTable.DataStatus;
import com.calvitia.positioning.core.utils.helpers.TimeHelper;

public class ConnectionHistoryItem {

    private int propertyId;
    private String propertyName;
    private String dataType;
    private int status;
    private long collectedTimestamp;
    private long sentTimestamp;

    private String statusString = null;
    private String collectedTimestampString = null;
    private String sentTimestampString = null;

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps the status code onto a label. Any code outside the four known statuses gets a
     * single-character placeholder instead of null, so once a status is set there is always
     * something to show.
     */
    public void setStatus(int status) {
        this.status = status;
        // 100 Queued, 200 Received, 400 Failed, 500 Retry Later
        if (status == DataStatus.Queue) {
            statusString = "Queued";
        } else if (status == DataStatus.Received) {
            statusString = "Received";
        } else if (status == DataStatus.Failed) {
            statusString = "Failed";
        } else if (status == DataStatus.ServerErr) {
            statusString = "Retry Later";
        } else {
            statusString = "\u2500";
        }
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public long getCollectedTimestamp() {
        return collectedTimestamp;
    }

    public void setCollectedTimestamp(long collectedTimestamp) {
        this.collectedTimestamp = collectedTimestamp;
        // Formats on every call, including for zero or negative times, unlike the sent time below.
        collectedTimestampString = TimeHelper.getSimplifiedTimeDateFromTimeStamp(collectedTimestamp);
    }

    public long getSentTimestamp() {
        return sentTimestamp;
    }

    public void setSentTimestamp(long sentTimestamp) {
        this.sentTimestamp = sentTimestamp;
        // Only positive times are formatted. A zero or negative value leaves the string as it was:
        // null if it was never set, or the earlier formatted value if a positive time was set
        // before.
        if (sentTimestamp > 0) {
            sentTimestampString = TimeHelper.getSimplifiedTimeDateFromTimeStamp(sentTimestamp);
        }
    }

    public String getStatusString() {
        return statusString;
    }

    public String getCollectedTimestampString() {
        return collectedTimestampString;
    }

    public String getSentTimestampString() {
        return sentTimestampString;
    }

    @Override
    public String toString() {
        // Lists both the raw values and the derived strings, so any mismatch between them is
        // visible in the output.
        return "ConnectionHistoryItem{" +
                "propertyId=" + propertyId +
                ", propertyName='" + propertyName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", status=" + status +
                ", collectedTimestamp=" + collectedTimestamp +
                ", sentTimestamp=" + sentTimestamp +
                ", statusString='" + statusString + '\'' +
                ", collectedTimestampString='" + collectedTimestampString + '\'' +
                ", sentTimestampString='" + sentTimestampString + '\'' +
                '}';
    }
}
