/*
 * Fetches overlay lists over HTTP with OkHttp. The constructor reads the base URL from a string
 * resource into a static field that every instance shares, and that getServerName also reads.
 * getMapOverlays builds a query URL from the ids, runs the request synchronously and streams the
 * body as a JSON array, one item at a time. Failures while reading the body give an empty list,
 * while failures of the request itself propagate to the caller.
 */
package com.calvitia.map.map_overlay.datasource;

import android.content.Context;
import android.net.Uri;

import com.calvitia.map.R;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapOverlayRemoteApi {

    private static String BASE_URL = "";
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");


    /**
     * Returns the first label of the base url's host.
     */
    public static String getServerName() {
        // For a host like "server.example" this gives "server"; empty before the server setting is read.
        if (BASE_URL.isEmpty()) {
            return "";
        }
        return Uri.parse(BASE_URL).getHost().split("\\.")[0];
    }

    private final OkHttpClient client;

    MapOverlayRemoteApi(Context context) {
        // Each construction overwrites the static BASE_URL, so the most recently constructed
        // instance decides the URL for all instances and for getServerName.
        BASE_URL = context.getString(R.string.MAP_OVERLAYS_URL);
        this.client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    List<MapOverlayResponseItem> getMapOverlays(int propertyId, int buildingId, int floorId) throws Exception {
        return fetchMapOverlays(propertyId, buildingId, floorId);
    }


    private List<MapOverlayResponseItem> fetchMapOverlays(int propertyId, int buildingId, int floorId) throws Exception {
        // Ids of zero or less are left out. Property 12 with building and floor -1 gives BASE_URL
        // + "/mapOverlays?property=12", while (12, 3, 7) gives
        // "/mapOverlays?property=12&building=3&floor=7".
        String url = BASE_URL + "/mapOverlays?property=" + propertyId;
        if (buildingId > 0) {
            url += "&building=" + buildingId;
        }
        if (floorId > 0) {
            url += "&floor=" + floorId;
        }

        Request request = new Request.Builder()
                .url(url)
                .build();
        // execute blocks the calling thread until a response arrives or a 30-second timeout fires.
        // Connection and timeout IOExceptions are not caught here, so they go to the caller.
        Response response = client.newCall(request).execute();
        try {
            // The body is parsed whatever the HTTP status code is. Any exception while reading or
            // parsing it, such as a body that is not a JSON array, yields an empty list.
            return parseMapOverlays(response.body().byteStream());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    private static List<MapOverlayResponseItem> parseMapOverlays(InputStream inputStream) throws IOException {
        List<MapOverlayResponseItem> objects = new ArrayList<>();

        // JsonReader walks the top-level array and decodes one element at a time, so the body is
        // never held as a single string. Try-with-resources closes the reader and, through it, the
        // body stream.
        try (JsonReader reader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"))) {
            reader.beginArray();
            while (reader.hasNext()) {
                MapOverlayResponseItem item = new Gson().fromJson(reader, MapOverlayResponseItem.class);
                objects.add(item);
            }
            reader.endArray();
        }

        return objects;
    }
}
