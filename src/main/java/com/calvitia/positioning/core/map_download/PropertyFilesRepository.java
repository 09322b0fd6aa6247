/*
 * Fetches a property's file list from the positioning data service and downloads the listed files
 * as one zip that is unpacked into the data directory. fetchPropertyFiles posts a JSON
 * PropertyFilesRequest and parses the JSON reply. downloadPropertyFiles passes every data id from
 * that reply in a single fileset request, streams the body to a temporary zip and unzips it,
 * reporting each entry and the outcome through the Callback. The stored property data is updated
 * only after a successful unzip.
 */
package com.calvitia.positioning.core.map_download;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.database.CalvitiaDb;
import com.calvitia.positioning.core.database.PropertyDataTable;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.common.Compression;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.core.utils.helpers.storage.InternalStorageHelper;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;
import com.calvitia.positioning.util.CalvitiaLibraryVersion;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.UUID;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class PropertyFilesRepository {

    private final OkHttpClient okHttpClient;
    private final CalvitiaPrivateApi calvitiaPrivateApi;
    private final AuthenticationManager authenticationManager;
    private final Compression compression;

    public PropertyFilesRepository(Context context, CalvitiaPrivateApi calvitiaPrivateApi) {
        this.calvitiaPrivateApi = calvitiaPrivateApi;
        this.authenticationManager = AuthenticationManager.getInstance(context);
        this.okHttpClient = WebApiClient.getInstance().getOkHttpClient();
        this.compression = new Compression();
    }

    /**
     * onDataItemProcessed fires for each unzipped entry, then onSuccess or onFail gives the unzip
     * result; failures before unzipping are thrown from downloadPropertyFiles instead.
     */
    public interface Callback {
        void onFail(IOException exception);
        void onSuccess();
        void onDataItemProcessed(String name);
    }

    // 1 Fetch files list
    public final PropertyFilesResponse fetchPropertyFiles(PropertyDownloadManager.PropertyDownloadRequest propertyDownloadRequest) {

        String url = Params.posDataUrl + "MapData/PropertyFiles/";
        PropertyFilesRequest originalRequest = new PropertyFilesRequest.Builder(calvitiaPrivateApi, authenticationManager, new CalvitiaLibraryVersion())
                .setMapDataId(propertyDownloadRequest.getPropertyId())
                .setCurrentVersion(propertyDownloadRequest.getCurrentVersion())
                .build();

        String jsonRequest = new Gson().toJson(originalRequest);
        RequestBody requestBody = RequestBody.create(jsonRequest, WebApiClient.MediaTypes.JSON);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        try {
            // execute blocks the calling thread; a non-2xx reply becomes an IOException carrying
            // the code and message.
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful())
                throw new IOException("Error:" + response.code() + ' ' + response.message());
            String jsonResponse = (response.body()).string();
            return new Gson().fromJson(jsonResponse, PropertyFilesResponse.class);
        } catch (IOException exception) {
            // Wrapped as unchecked so the method needs no throws clause; a caller catching
            // Exception still receives it.
            throw new UncheckedIOException(exception);
        }
    }

    // 2 Download files
    public final void downloadPropertyFiles(PropertyFilesResponse response, Callback callback) throws Exception {
        // An empty list reports success at once without any request, and the property data table
        // is not updated.
        if (response.dataItems.isEmpty()) {
            callback.onSuccess();
            return;
        }
        // Data ids are joined with "|", so ids a and b give "a|b".
        String ids = (response.dataItems)
                .stream()
                .map(PropertyFilesRepository::toDataId)
                .collect(Collectors.joining("|"));

        // Reached only when the joined string is empty, for example a single item whose id is
        // empty.
        if (TextUtils.isEmpty(ids)) {
            throw new IllegalArgumentException("psvFilerIds was empty or null");
        }
        HttpUrl url = HttpUrl.parse(Params.fileDataUrl)
                .newBuilder()
                .addPathSegments("/storage/fileset")
                .addQueryParameter("key", "123")
                .addQueryParameter("id", ids)
                .build();
        Request request = new Request.Builder().url(url).build();
        // Built from the shared client with no settings changed.
        Response responseToFile = okHttpClient.newBuilder().build().newCall(request).execute();
        if (!responseToFile.isSuccessful())
            throw new Exception("Error " + responseToFile.code() + ": " + responseToFile.message());
        InputStream byteStream = (responseToFile.body()).byteStream();
        // The random file name keeps concurrent downloads from writing to the same temporary zip.
        final String zipPath = InternalStorageHelper.moveFile(
                byteStream,
                CalvitiaDb.getDataDir() + "/tmp",
                UUID.randomUUID() + ".zip");
        compression.unzip(zipPath, CalvitiaDb.getDataDir(), new Compression.UnZipListener() {
            @Override
            public final void onUnZippedEntry(String zipEntry, String entryName) {
                callback.onDataItemProcessed(entryName);
            }

            @Override
            public final void onUnzipSuccess() {
                // The property table is updated from the file list before the zip is deleted and
                // success is reported.
                PropertyDataTable.getInstance().insertOrUpdate(response);
                deleteZipFile();
                callback.onSuccess();
            }

            @Override
            public final void onUnzipFail(IOException exception) {
                deleteZipFile();
                callback.onFail(exception);
            }

            @Override
            public final String getUpdatedEntryName(String entryName) {
                int indexOfLastDot = entryName.lastIndexOf('.');
                // Drops only the last extension: "map.bin" becomes "map", "a.b.c" becomes "a.b",
                // and a name with no dot is unchanged.
                return indexOfLastDot != -1 ? entryName.substring(0, indexOfLastDot) : entryName;
            }

            private void deleteZipFile() {
                new File(zipPath).delete();
            }
        });
    }

    private static String toDataId(PropertyFilesResponse.DataItem item) {
        return item.dataId;
    }
}
