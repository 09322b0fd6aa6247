/*
 * Carries the parameters of a content request: content and map data type codes, a map data id, a
 * version, and the licence id copied from the SDK object at construction. Every field except the
 * licence id has a setter.
 */
package com.calvitia.positioning.core.models.Requests;

import com.calvitia.positioning.CalvitiaPrivateApi;

public class ContentRequest {
    private int contentType;
    private String licenceId;
    private int mapDataType;
    private int mapDataId;
    /**
     * Starts at -1, unlike the other int fields, which default to 0, until setVersion is called.
     */
    private int version = -1;


    public ContentRequest(CalvitiaPrivateApi sdk) {
        licenceId = sdk.getLicenceId();
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getLicenceId() {
        return licenceId;
    }

    public int getMapDataType() {
        return mapDataType;
    }

    public void setMapDataType(int mapDataType) {
        this.mapDataType = mapDataType;
    }

    public int getMapDataId() {
        return mapDataId;
    }

    public void setMapDataId(int mapDataId) {
        this.mapDataId = mapDataId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
