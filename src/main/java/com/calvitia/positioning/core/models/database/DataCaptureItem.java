/*
 * Pairs a data capture id with its serialized bytes. setObjectData stores the caller's array
 * itself, so later changes to that array show through getObjectData.
 */
package com.calvitia.positioning.core.models.database;

public class DataCaptureItem {

    private byte[] objectData;
    private int dataCaptureId;

    public int getDataCaptureId() {
        return dataCaptureId;
    }

    public void setDataCaptureId(int dataCaptureId) {
        this.dataCaptureId = dataCaptureId;
    }

    public byte[] getObjectData() {
        return objectData;
    }

    public void setObjectData(byte[] objectData) {
        this.objectData = objectData;
    }
}
