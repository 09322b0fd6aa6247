/*
 * Posts a DataCaptureListRequest as JSON to the data capture service and turns the JSON reply into
 * a DataCaptureInfo array. The no-argument overload sends a newly built request. Both overloads
 * use one Gson instance to serialize the request and to parse the reply. Any failure (a network
 * error, a non-2xx status or a body that cannot be parsed) is swallowed and shows up only as a
 * null result.
 */
package com.calvitia.positioning.core.network.gets;

import com.google.gson.Gson;
import com.calvitia.positioning.core.errors.CalvitiaServerException;
import com.calvitia.positioning.core.models.Requests.DataCaptureListRequest;
import com.calvitia.positioning.core.models.beans.DataCaptureInfo;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.common.Params;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetDataCaptureListSync {

    private Gson gson;     // Generates JSON representation of DataCaptureListRequest

    public GetDataCaptureListSync() {
        gson = new Gson();
    }

    public DataCaptureInfo[] postRequest() {
        DataCaptureListRequest request = new DataCaptureListRequest();
        return postRequest(request);
    }

    public DataCaptureInfo[] postRequest(DataCaptureListRequest request) {
        // A custom host from the request replaces the default calibration host. The service path
        // is appended to either one by plain concatenation, so the base must end with a slash.
        String customUrl = request.getCustomHostUrl();
        String baseUrl;
        if (customUrl == null) {
            baseUrl = Params.calibrationUrl;
        } else {
            baseUrl = customUrl;
        }
        // Path to call the service
        String targetUrl = baseUrl + "DataCapture/GetPackageList/";
        // JSON representation of the DataCaptureListRequest instance sent to the data capture service
        String jsonInputString = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(WebApiClient.MediaTypes.JSON, jsonInputString);
        Request webRequest = new Request.Builder()
                .url(targetUrl)
                .post(requestBody)
                .build();

        DataCaptureInfo[] retVal = null;
        try {
            Response webResponse = WebApiClient.getInstance().getOkHttpClient().newCall(webRequest).execute();
            if (!webResponse.isSuccessful()) {
                // Thrown only to reach the catch below, so a non-2xx status gives null like any
                // other failure.
                throw new CalvitiaServerException("Unexpected HTTP Response code " + webResponse.code() + " when calling " + targetUrl + " with " + jsonInputString);
            }
            // JSON representation of the DataCaptureInfo array returned from the data capture service
            String jsonInfoArrayString = webResponse.body().string();
            webResponse.body().close();
            // Gson returns null for an empty body, so a null result can also mean the service sent
            // nothing.
            retVal = gson.fromJson(jsonInfoArrayString, DataCaptureInfo[].class);
        } catch (Exception e) {
            // Do nothing.
        }
        return retVal;
    }
}
