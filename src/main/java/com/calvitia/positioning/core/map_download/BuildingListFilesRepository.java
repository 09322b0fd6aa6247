/*
 * Fetches building map data in two phases. loadBuildingListFiles posts the requested building ids
 * and data versions as JSON on a background thread, and returns the server's list of data items
 * sorted with the largest buildings first. downloadDataItems then walks that list: it downloads
 * each building's files as one zip, unzips them into the data directory and records the building
 * in BuildingDataTable. Progress and outcome go back through Callback, keyed by the caller's
 * download session id. The first failure sets a shared abort flag that ends the loop, so later
 * buildings are not attempted.
 */
package com.calvitia.positioning.core.map_download;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.database.BuildingDataTable;
import com.calvitia.positioning.core.database.CalvitiaDb;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.common.Compression;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.core.utils.helpers.storage.InternalStorageHelper;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class BuildingListFilesRepository {
    /**
     * Shared client from WebApiClient, used directly for the list request and as the base for the
     * per-building file downloads.
     */
    private final OkHttpClient httpClient;
    private final Compression compression;
    private final AuthenticationManager authManager;
    private final CalvitiaPrivateApi privateApi;

    /**
     * The auth manager and HTTP client come from their process singletons, while privateApi
     * supplies the SDK mode, licence id and map data used when the request is built.
     */
    public BuildingListFilesRepository(Context context, CalvitiaPrivateApi privateApi) {
        this.privateApi = privateApi;
        this.authManager = AuthenticationManager.getInstance(context);
        httpClient = WebApiClient.getInstance().getOkHttpClient();
        compression = new Compression();
    }

    /**
     * Each call creates its own single-thread executor and runs the blocking request on it, so
     * callers get either the parsed response or the thrown exception from Future.get.
     */
    public final Future<BuildingListFilesResponse> loadBuildingListFiles(Set<PropertyDownloadManager.BuildingDownloadRequest> buildingDownloadRequests) {
        return Executors.newSingleThreadExecutor().submit(() -> executeBuildingListRequest(buildingDownloadRequests));
    }

    /**
     * No buildings yields an empty response; an HTTP, I/O or JSON error is thrown and surfaces
     * through the returned Future.
     */
    private BuildingListFilesResponse executeBuildingListRequest(Set<PropertyDownloadManager.BuildingDownloadRequest> buildingDownloadRequests) throws Exception {
        try {
            if (buildingDownloadRequests.isEmpty()) {
                return new BuildingListFilesResponse();
            }

            final String url = Params.posDataUrl + "MapData/BuildingListFiles/";
            final BuildingListFilesRequest.Builder requestBuilder = new BuildingListFilesRequest.Builder(this.privateApi, authManager);
            // Each requested building becomes one entry in the request body, added in the set's
            // iteration order.
            for (PropertyDownloadManager.BuildingDownloadRequest buildingDownloadRequest : buildingDownloadRequests) {
                requestBuilder.addBuilding(buildingDownloadRequest.getBuildingId(), buildingDownloadRequest.getDataVersion());
            }

            final BuildingListFilesRequest request = requestBuilder.build();

            // The request is serialized with a plain Gson instance, so the JSON keys come from the
            // SerializedName annotations or the field names, for example licenceId, Buildings, Id,
            // Version and PositioningMode.
            final String requestJson = new Gson().toJson(request);
            final RequestBody requestBody = RequestBody.create(requestJson, WebApiClient.MediaTypes.JSON);
            final okhttp3.Request okRequest = new okhttp3.Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            final Call call = httpClient.newCall(okRequest);
            // execute blocks the executor thread until the server answers.
            final Response response = call.execute();
            // The body is read before the status check, so on an error response it is consumed and
            // dropped when the IOException is thrown.
            final String responseJson = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("Error " + response.code() + ": " + response.message());
            }

            final BuildingListFilesResponse responseObject = new Gson().fromJson(responseJson, BuildingListFilesResponse.class);
            // Largest buildings first
            responseObject.buildingDataItems.sort((a, b) -> compareBySizeDesc(a, b));
            return responseObject;

        } catch (IOException | JsonParseException ex) {
            throw ex;
        }
    }

    /**
     * The arguments are swapped in Integer.compare to get descending order. For a=900 and b=200,
     * compare(200, 900) is negative, so a sorts before b. Equal sizes compare as 0.
     */
    private static int compareBySizeDesc(BuildingListFilesResponse.BuildingDataItem a, BuildingListFilesResponse.BuildingDataItem b) {
        return Integer.compare(b.totalSizeKb, a.totalSizeKb);
    }

    /**
     * Runs on the caller's thread and handles buildings one at a time in list order. An empty list
     * reports success at once.
     */
    public final void downloadDataItems(BuildingListFilesResponse response, int downloadSessionId, BuildingListFilesRepository.Callback callback) {
        if (response.buildingDataItems.isEmpty()) {
            callback.onSuccessfullyComplete(downloadSessionId);
            return;
        }

        final Iterator<BuildingListFilesResponse.BuildingDataItem> iterator = response.buildingDataItems.iterator();
        // Shared with the unzip listener, so an unzip failure ends the while loop before the next
        // building, just like any exception caught below.
        final AtomicBoolean aborted = new AtomicBoolean(false);
        while (iterator.hasNext() && !aborted.get()) {
            final BuildingListFilesResponse.BuildingDataItem dataItem = iterator.next();
            // Stays null unless the fileset download succeeded, and that gates the unzip step.
            String zipPath = null;

            try {
                // A building with no files reports completion only when it is the last building.
                if (dataItem.dataItems.isEmpty()) {
                    if (!iterator.hasNext()) {
                        callback.onSuccessfullyComplete(downloadSessionId);
                    }
                    continue;
                }

                if (!dataItem.dataItems.isEmpty()) {
                    // All file ids of one building are joined with '|' into a single id query
                    // value, so ids A, B and C become A|B|C and each building needs only one
                    // download request.
                    final String psvFileIds = dataItem.dataItems
                            .stream()
                            .map(BuildingListFilesRepository::getFilerId)
                            .collect(Collectors.joining("|"));

                    // This only trips when the joined string is empty, for example a single item
                    // whose filerId is an empty string. Two empty ids still give "|" and pass.
                    if (TextUtils.isEmpty(psvFileIds)) {
                        throw new IllegalArgumentException("psvFilerIds was empty or null");
                    }

                    final HttpUrl httpUrl = HttpUrl.parse(Params.fileDataUrl).newBuilder()
                            .addPathSegments("/storage/fileset")
                            .addQueryParameter("key", "123")
                            .addQueryParameter("id", psvFileIds)
                            .build();

                    final okhttp3.Request request = new okhttp3.Request.Builder().url(httpUrl).build();
                    // A client derived with newBuilder keeps the base client's settings and shares
                    // its connection pool.
                    final OkHttpClient client = httpClient.newBuilder().build();
                    final Response fileDataResponse = client.newCall(request).execute();

                    if (fileDataResponse.isSuccessful()) {
                        InputStream inputStream = fileDataResponse.body().byteStream();

                        // The body is streamed into a zip under the data directory's tmp folder.
                        // The random UUID name keeps repeated or parallel downloads from writing
                        // to the same file.
                        final String zipName = UUID.randomUUID() + ".zip";
                        zipPath = InternalStorageHelper.moveFile(inputStream, CalvitiaDb.getDataDir() + "/tmp", zipName);
                    } else {
                        // A non-successful fileset response reaches the catch below and is
                        // reported as a failure for this building.
                        throw new Exception("Error " + fileDataResponse.code() + ": " + fileDataResponse.message());
                    }
                }

                if (zipPath != null) {
                    final String zipPathFinal = zipPath;
                    // Entries are extracted into the data directory, and each extracted file is
                    // passed to the callback with this building's id.
                    compression.unzip(zipPath, CalvitiaDb.getDataDir(), new Compression.UnZipListener() {
                        // Strips the file extension from the entry name
                        @Override
                        public final String getUpdatedEntryName(String entryName) {
                            // For example, floor.psv becomes floor, a.b.c becomes a.b, and a name
                            // without a dot comes back unchanged.
                            final int extIndex = entryName.lastIndexOf('.');
                            return extIndex != -1 ? entryName.substring(0, extIndex) : entryName;
                        }

                        @Override
                        public final void onUnZippedEntry(String entryName, String absPath) {
                            callback.onDataItemProcessed(downloadSessionId, dataItem.buildingId, absPath);
                        }

                        @Override
                        public final void onUnzipFail(IOException e) {
                            // The temporary zip is deleted on both unzip outcomes. Failure also
                            // sets the abort flag, so the remaining buildings are skipped.
                            deleteZip();
                            aborted.set(true);
                            callback.onFail(downloadSessionId, dataItem.buildingId, e);
                        }

                        @Override
                        public final void onUnzipSuccess() {
                            // The building is stored in BuildingDataTable only after extraction
                            // succeeds. Overall success is then reported only if the shared
                            // iterator has no building left.
                            BuildingDataTable.getInstance().insertOrUpdate(dataItem);
                            deleteZip();
                            if (!iterator.hasNext()) {
                                callback.onSuccessfullyComplete(downloadSessionId);
                            }
                        }

                        private void deleteZip() {
                            new File(zipPathFinal).delete();
                        }

                    });
                }
            } catch (Exception e) {
                // Any exception for this building, including HTTP errors and the empty-id check,
                // is reported with its building id and stops the loop.
                aborted.set(true);
                callback.onFail(downloadSessionId, dataItem.buildingId, e);
            }
        }
    }

    private static String getFilerId(BuildingListFilesResponse.BuildingDataItem.DataItem dataItem) {
        return dataItem.filerId;
    }

    /**
     * Every call carries the session id passed to downloadDataItems, so the receiver can tell
     * sessions apart.
     */
    interface Callback {
        void onDataItemProcessed(int downloadSessionId, int buildingId, String psvFileAbsPath);

        void onSuccessfullyComplete(int downloadSessionId);

        void onFail(int downloadSessionId, int buildingId, Exception ex);
    }
}
