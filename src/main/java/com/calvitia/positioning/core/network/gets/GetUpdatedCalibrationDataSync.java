/*
 * Downloads the calibration hex grid for one building, gzip-decompresses the body, passes it to
 * the native positioning library for parsing, and stores the parsed building data through
 * BuildingDataTable. post returns true only when that final insert reports success. Every earlier
 * failure returns false.
 */
package com.calvitia.positioning.core.network.gets;

import com.calvitia.corepositioning.cppObjects.swig.ByteArray;
import com.calvitia.corepositioning.cppObjects.swig.CalvitiaPositioningCpp;
import com.calvitia.corepositioning.cppObjects.swig.ParsedBuildingDataResponse;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.database.BuildingDataTable;
import com.calvitia.positioning.core.errors.CalvitiaServerException;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.common.Compression;
import com.calvitia.positioning.core.utils.common.Params;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests the up to date calibration hex grid for a building and stores it in the building data table.
 */
public class GetUpdatedCalibrationDataSync {

    /**
     * Supplies the native positioning object at call time. It may be null, in which case post
     * gives up after the download.
     */
    private final CalvitiaPrivateApi api;

    /**
     * Constructor of {@link GetUpdatedCalibrationDataSync} class.
     * @param api Calvitia private api.
     */
    public GetUpdatedCalibrationDataSync(CalvitiaPrivateApi api) { this.api = api; }

    /**
     * Fetches calibration data for the given building id.
     */
    public boolean post(int propertyId) {
        Request.Builder builder = new Request.Builder();
        // The building id goes in the query string. No request body is set, so the builder
        // defaults to a GET, e.g. buildingId=42 is appended for property 42.
        String url = Params.calibrationUrl + "Calibration/GetCalibrationHexGrid/?buildingId=" + propertyId;
        builder.url(url);
        Request request = builder.build();
        Response response;
        try {
            response = WebApiClient.getInstance().getOkHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new CalvitiaServerException("Unexpected HTTP Response code " + response.code() + " when calling " + url);
            }
            // These are the raw response bytes; they are gzip-decompressed in the next step before
            // parsing.
            byte[] unzippedData = response.body().bytes();
            response.body().close();

            ByteArray byteArray = new ByteArray(Compression.GZIPDecompress(unzippedData));
            CalvitiaPositioningCpp cpp = api.getCpp();
            if(cpp == null) {
                // Boolean.FALSE is unboxed to the primitive return type.
                return Boolean.FALSE;
            }

            ParsedBuildingDataResponse result = cpp.deserializeBuildingData(byteArray);
            if (result == null || result.getDataItems() == null) {
                return Boolean.FALSE;
            }
            // The table's result becomes post's result, so a rejected insert also reports false.
            return BuildingDataTable.getInstance().insertOrUpdateBuildingData(result,false);
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
