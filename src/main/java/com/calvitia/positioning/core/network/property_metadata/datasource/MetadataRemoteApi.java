/*
 * Calls the metadata server over HTTP with OkHttp and turns the JSON replies into Cms response
 * objects with Gson. Each method builds a URL under BASE_URL and sends a JSON body that carries
 * the device and licence ids, then blocks the calling thread until the reply arrives or a
 * 30-second timeout passes. Property and building responses have init called on their info and on
 * each entity before they are returned. Most methods catch failures and return null or an empty
 * list, while search lets IOException reach the caller.
 */
package com.calvitia.positioning.core.network.property_metadata.datasource;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.network.property_metadata.response.PropertySyncResponse;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MetadataRemoteApi {

    /**
     * All endpoints below are built by appending paths to this base (R.string.METADATA_URL, read
     * by Params.initialize, which runs before this class is first used).
     */
    private static final String BASE_URL = Params.metadataUrl;

    private static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Gson gson;

    /**
     * Sent with every request inside a RequestHeader body.
     */
    private final String deviceId;
    private final String licenceId;

    /**
     * The request body serialised to JSON. None of the methods here call setSyncId, and Gson skips
     * null fields by default, so the body carries only the two ids.
     */
    public static class RequestHeader {

        @Expose
        private final String deviceId;
        @Expose
        private final String licenceId;
        @Expose
        private String syncId;

        public RequestHeader(final String deviceId, final String licenceId) {
            this.deviceId = deviceId;
            this.licenceId = licenceId;
        }

        public void setSyncId(final String syncId) {
            this.syncId = syncId;
        }

        public String getSyncId() {
            return syncId;
        }

    }

    /**
     * Returns the first dot-separated label of the base URL's host; for a host such as
     * "api.example.com" the result is "api".
     */
    public static String getServerName() {
            final String hostName = Uri.parse(BASE_URL).getHost();
            final String[] hostLabels = hostName.split("\\.");
            return hostLabels[0];
    }

    MetadataRemoteApi(final File cacheDir, final String deviceId, final String licenceId) {

        // Initialize the HTTP client
        final int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // OkHttp's cache stores only responses to GET requests, so of the calls below only the
        // instructions request can be served from this disk cache.
        Cache cache = new Cache(cacheDir, cacheSize);

        client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        this.deviceId = deviceId;
        this.licenceId = licenceId;

        // Only fields marked @Expose are written or read. This applies to parsing replies as well,
        // so fields of the Cms classes need the annotation to be filled in.
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    /**
     * Builds the URL from the property id CSV, the URL-encoded lookup text, the device's language
     * and any optional category and location filters, then parses the reply as a list of entities.
     * A non-success status or an empty body gives an empty list; IOException propagates to the
     * caller.
     */
    public List<Cms.Entity> search(final SearchParams params) throws IOException {
        final List<Integer> propertyIds = params.propertyIds;
        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);
        final String csv = StringsHelper.createCsvString(propertyIds);
        final String content = csv.toString();

        // Only the lookup text is encoded here, because it is free user text; the property list is
        // appended exactly as StringsHelper formats it.
        final String url = BASE_URL + "/cms/search?properties=" + content
                + "&lookup=" + URLEncoder.encode(params.lookup, StandardCharsets.UTF_8.toString());
        final HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed URL, which yields an empty result without
        // making a request.
        if (httpUrl == null) {
            return new ArrayList<>();
        }
        final HttpUrl.Builder builder = httpUrl.newBuilder();
        // The two-letter language of the default locale, for example "en", is sent as the language
        // parameter.
        builder.addQueryParameter("language", Locale.getDefault().getLanguage());

        if (params.categoryNames != null && !params.categoryNames.isEmpty()) {
            // Category names are joined with commas, for example ["food", "shops"] becomes
            // "food,shops"; addQueryParameter encodes the result.
            builder.addQueryParameter("categories", String.join(",", params.categoryNames));
        }
        // The location filter is added only when a location is set (latitude and longitude not
        // both zero) and the radius is positive.
        if ((params.lat != 0 || params.lon != 0) && params.radius > 0) {
            builder.addQueryParameter("lat", String.valueOf(params.lat));
            builder.addQueryParameter("long", String.valueOf(params.lon));
            builder.addQueryParameter("radius", String.valueOf(params.radius));
        }
        final Request request = new Request.Builder()
                .url(builder.build())
                .post(requestBody)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String jsonString = body.string();
                    final List<Cms.Entity> results = gson.fromJson(jsonString,
                            new TypeToken<List<Cms.Entity>>(){}.getType()
                    );
                    return results;
                }
            }
        }

        return new ArrayList<>();
    }

    /**
     * Returns null when the status is not a success, the body is missing or an IOException occurs.
     * Only IOException is caught here, so a JsonSyntaxException from parsing reaches the caller.
     */
    String getLatestSyncIdFromServer(int propId) {

        Logger.vv("getLatestSyncIdFromServer: %s", propId);
        String syncId = null;

        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);
        final Request request = new Request.Builder()
                .url(BASE_URL + "/cms/property/" + propId + "/sync")
                .post(requestBody)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    String content = body.string();
                    PropertySyncResponse syncResponse = gson.fromJson(content, PropertySyncResponse.class);
                    syncId = syncResponse.syncId;
                }
            }
        } catch (IOException e) {
            // a network failure yields no sync id
        }
        return syncId;
    }

    /**
     * Fetches one property, parses it and calls init on the info and on each entity before
     * returning. Any failure, a non-success status or a missing body yields null.
     */
    Cms.PropertyResponse getPropertyFromServer(final int propId) {

        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);
        final Request request = new Request.Builder()
                .url(BASE_URL + "/cms/property/" + propId)
                .post(requestBody)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String content = body.string();
                    final Cms.PropertyResponse propertyResponse = gson.fromJson(content, Cms.PropertyResponse.class);
                    propertyResponse.info.init();
                    for (final Cms.Entity entity : propertyResponse.entities) {
                        entity.init();
                    }
                    return propertyResponse;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            // failures are reported as a null result
        }
        return null;
    }

    /**
     * Nothing is sent when the id list is empty. The reply is a JSON array of properties, and each
     * one is initialised the same way as in getPropertyFromServer.
     */
    List<Cms.PropertyResponse> getPropertiesFromServer(List<Integer> propIds) {

        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);
        if (propIds.isEmpty()) {
            return new ArrayList<>();
        }
        final String csv = StringsHelper.createCsvString(propIds);
        final String content = csv.toString();
        final Request request = new Request.Builder()
                .url(BASE_URL + "/cms/properties?properties=" + content)
                .post(requestBody)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String jsonString = body.string();
                    final List<Cms.PropertyResponse> propertiesResponse =
                            gson.fromJson(jsonString, new TypeToken<List<Cms.PropertyResponse>>() {}.getType());
                    for (final Cms.PropertyResponse propertyResponse : propertiesResponse) {
                        propertyResponse.info.init();
                        for (final Cms.Entity entity : propertyResponse.entities) {
                            entity.init();
                        }
                    }
                    return propertiesResponse;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            // failures are reported as an empty list
        }
        return new ArrayList<>();
    }

    /**
     * Fetches one building of a property and initialises its info and entities before returning.
     * It returns null on failure, on a non-success status or when the body is missing.
     */
    Cms.BuildingResponse getBuildingFromServer(final int propertyId, final int buildingId) {

        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);
        final Request request = new Request.Builder()
                .url(BASE_URL + "/cms/property/" + propertyId + "/building/" + buildingId)
                .post(requestBody)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String jsonString = body.string();
                    final Cms.BuildingResponse buildingResponse = gson.fromJson(jsonString, Cms.BuildingResponse.class);
                    buildingResponse.info.init();
                    for (final Cms.Entity entity : buildingResponse.entities) {
                        entity.init();
                    }
                    return buildingResponse;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            // failures are reported as a null result
        }
        return null;
    }

    /**
     * Requests the categories for the given properties in one call. The reply is returned without
     * any init step, and failures give null.
     */
    Cms.CategoriesResponse getCategoriesFromServer(List<Integer> propIds) {

        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);

        final String csv = StringsHelper.createCsvString(propIds);
        final String content = csv.toString();
        final Request request = new Request.Builder()
                .url(BASE_URL + "/cms/categories?properties=" + content)
                .post(requestBody)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String jsonString = body.string();
                    final Cms.CategoriesResponse categoriesResponse = gson.fromJson(jsonString, Cms.CategoriesResponse.class);
                    gson.toJson(categoriesResponse);
                    return categoriesResponse;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            // failures are reported as a null result
        }
        return null;
    }

    /**
     * Uses GET, unlike the other calls. There are three outcomes: a parsed response holding the
     * HTTP code on success, a blank response holding only the property id and code on a
     * non-success status, and null on a network or parse failure or when a successful reply has no
     * body.
     */
    Cms.DestinationInstructionsResponse getPropertyDestinationInstructions(final int propId) {

        final RequestHeader requestHeader = new RequestHeader(deviceId, licenceId);
        final RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader),
                MEDIA_TYPE_JSON);

        final Request request = new Request.Builder()
                .url(BASE_URL + "/instructions/" + propId)
                .get()
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String content = body.string();
                    final Cms.DestinationInstructionsResponse instructionsResponse =
                            gson.fromJson(content, Cms.DestinationInstructionsResponse.class);
                    instructionsResponse.setResponseCode(response.code());
                    instructionsResponse.getBuildingRoutingMessages().size();
                    return instructionsResponse;
                }
            } else {
                // Lets callers tell an HTTP error, for example a 404 that still returns this
                // object with the code set, apart from a failed request, which returns null.
                Cms.DestinationInstructionsResponse instructionsResponse = new Cms.DestinationInstructionsResponse();
                instructionsResponse.setPropertyId(propId);
                instructionsResponse.setResponseCode(response.code());
                return instructionsResponse;
            }
        } catch (IOException | JsonSyntaxException e) {
            // failures are reported as a null result
        }
        return null;
    }
}
