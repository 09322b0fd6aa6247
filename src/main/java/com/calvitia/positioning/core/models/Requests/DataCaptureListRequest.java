package com.calvitia.positioning.core.models.Requests;

/**
 * Request body of DataCapture/GetPackageList/. A null custom host means the calibration server.
 */
public class DataCaptureListRequest {

    /**
     * There is no setter, so this stays null (the calibration server) unless it is set during
     * deserialisation.
     */
    private String customHostUrl;

    public DataCaptureListRequest() {
    }

    public String getCustomHostUrl() {
        return customHostUrl;
    }
}
