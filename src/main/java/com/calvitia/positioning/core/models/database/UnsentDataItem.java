/*
 * Holds one pending upload: its data type code, target URL, payload bytes, timestamp and property
 * id. Each is set and read through plain accessors with no checks, and the payload array is kept
 * by reference, not copied.
 */
package com.calvitia.positioning.core.models.database;

public class UnsentDataItem {
    private int dataType;
    private String url;
    private byte[] objectData;
    private long timestamp;
    private int propertyId;

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }




    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setObjectData(byte[] objectData) {
        this.objectData = objectData;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getObjectData() {
        return objectData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
