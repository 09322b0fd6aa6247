/*
 * Fetches a property's campaign list from the notify server and turns such JSON into Campaign
 * objects. getCampaignsJson posts a JSON header built from the instance's device and licence ids
 * to the campaign endpoint and returns the raw body, which parseCampaignsResponse later decodes
 * with the shared gson. BASE_URL is static, so the value set by initialize applies to every
 * instance and to getServerName, and it must run before those calls to take effect.
 */
package com.calvitia.locmarketing.datasource;

import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NotifyRemoteApi {

    /**
     * getServerName returns the first dot-separated label of this host, so changing the host
     * changes that value too. initialize replaces it with the setting R.string.NOTIFY_SERVER_URL.
     */
    private static String BASE_URL = "https://public.notify-host.example/api/v2/notify";
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
            .create();

    /**
     * Each phase of a call may take up to 30 seconds, and getCampaignsJson uses the blocking
     * execute, so it has to run on a background thread.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String deviceId;
    private final String licenceId;

    NotifyRemoteApi(String deviceId, String licenceId) {
        this.deviceId = deviceId;
        this.licenceId = licenceId;
    }

    static void initialize(Context context) {
        BASE_URL = context.getString(R.string.NOTIFY_SERVER_URL);
    }

    public static String getServerName() {
        return Uri.parse(BASE_URL).getHost().split("\\.")[0];
    }

    /**
     * A null input gives null rather than an exception, and malformed JSON throws
     * JsonSyntaxException. The TypeToken keeps the List<Campaign> element type, which erasure
     * would otherwise lose.
     */
    public static List<Campaign> parseCampaignsResponse(String campaignsResponse) throws JsonSyntaxException {
        return campaignsResponse != null ? gson.fromJson(campaignsResponse,
                new TypeToken<List<Campaign>>() {
                }.getType()) : null;
    }

    /**
     * Posts to BASE_URL + "/campaign/" + propertyId, so property 42 gives ".../campaign/42". It
     * returns null for a non-2xx status, a missing body or an IOException, so callers cannot tell
     * those cases apart. The body is read inside the try-with-resources because closing the
     * response also closes its body.
     */
    public String getCampaignsJson(int propertyId) {
        RequestHeader requestHeader = new RequestHeader(this.deviceId, this.licenceId);
        RequestBody requestBody = RequestBody.create(gson.toJson(requestHeader), MEDIA_TYPE_JSON);
        Request request = new Request.Builder().url(BASE_URL + "/campaign/" + propertyId).post(requestBody).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    return body.string();
                }
            }
        } catch (IOException e) {
            // network failure is reported as a null result
        }
        return null;
    }

    /**
     * syncId stays null unless setSyncId is called, and Gson leaves null fields out by default, so
     * the sent JSON then holds only deviceId and licenceId.
     */
    public static class RequestHeader {
        @Expose
        private String syncId;
        @Expose
        private final String deviceId;
        @Expose
        private final String licenceId;

        public RequestHeader(String deviceId, String licenceId) {
            this.deviceId = deviceId;
            this.licenceId = licenceId;
        }

        public String getSyncId() {
            return syncId;
        }

        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }
    }

    /**
     * Writes the UTC time followed by a literal Z, so the epoch becomes
     * "1970-01-01T00:00:00.000Z", and reads the same pattern back as UTC.
     */
    public static class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private final DateFormat dateFormat;

        public GsonUTCDateAdapter() {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(dateFormat.format(date));
        }

        @Override
        public Date deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return dateFormat.parse(jsonElement.getAsString());
            } catch (ParseException e) {
                // Wrapping the checked ParseException lets it pass through the deserializer
                // interface, which allows only JsonParseException.
                throw new JsonParseException(e);
            }
        }
    }
}
