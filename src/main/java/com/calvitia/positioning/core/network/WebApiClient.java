/*
 * Wraps one shared OkHttp client for blocking GET and POST calls that turn non-2xx replies into
 * CalvitiaServerException. initialize builds the singleton and attaches a 10 MB disk cache under
 * the app cache directory. getInstance builds it lazily without a cache, so initialize must run
 * first for caching to apply. Private helpers send each request and check its status, while public
 * wrappers read the body as a string or bytes and close it. The request methods are synchronized
 * on the singleton, so its blocking calls run one at a time.
 */
package com.calvitia.positioning.core.network;

import android.content.Context;

import com.calvitia.positioning.core.errors.CalvitiaServerException;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.core.utils.helpers.storage.InternalStorageApi;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WebApiClient {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the maximum size of the disk cache.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024; //10MB
    private Cache cache;
    private static final int CONNECT_TIMEOUT_SECONDS = 30;
    private static final int READ_WRITE_TIMEOUT_SECONDS = 30;

    /**
     * Public and mutable; initialize and getInstance each create it only while it is still null.
     */
    public static WebApiClient webApiClient;

    /**
     * Used only for the protobuf part in postCompressedProtobufFile.
     */
    private static final MediaType mMediaType_protoBuf = MediaType.parse("application/protobuf;");
    private OkHttpClient okHttpClient;

    /**
     * Not synchronized, unlike getInstance; if getInstance already created the instance, this does
     * nothing and the client keeps running without a cache.
     */
    public static void initialize(Context context) {
        if(webApiClient == null) {
            webApiClient = new WebApiClient();
            webApiClient.setCache(context);
        }
    }

    public static class MediaTypes {
        public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        public static final MediaType BYTE_ARRAY = MediaType.parse("application/octet-stream;");
    }

    public static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(15, TimeUnit.MINUTES)
                    .build();
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl.toString())
                    .build();
        }
    }

    /**
     * Rebuilds okHttpClient from the constructor's client, so the timeouts are kept and the cache
     * is added; it must therefore run after the constructor.
     */
    private void setCache(Context context) {
        File cacheFile = context.getCacheDir();
        File httpCacheDirectory = new File(cacheFile, "HttpResponseCache");

        cache = new Cache(httpCacheDirectory, CACHE_SIZE);

        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        builder.cache(cache);
        okHttpClient = builder.build();
    }

    /**
     * Empties the stored entries when a cache exists and is open; an IOException from eviction is
     * ignored.
     */
    public void closeCache() {
        if(cache == null || cache.isClosed()) return;

        try {
            cache.evictAll();
        } catch (IOException ignored) {
        }
    }

    /**
     * Sets the same 30-second limit for connect, read and write; there is no cache until setCache
     * runs.
     */
    private WebApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Lazy creation here skips setCache, so an instance first made through this method has no HTTP
     * cache.
     */
    public static synchronized WebApiClient getInstance() {
        if (webApiClient == null) {
            webApiClient = new WebApiClient();
        }

        return webApiClient;
    }
    public OkHttpClient getOkHttpClient() { return okHttpClient; }



    public static final String CALVITIA_NAV_AUTH_HEADER_KEY = "Authorization";
    private static final String CALVITIA_NAV_AUTH_HEADER_VALUE_PREFIX = "Basic ";
    private static String authHeader;


    /**
     * @param key The credentials appended to the basic authentication prefix.
     * @return An authorization header that uses basic http authentication, built once and cached.
     */
    public static String getAuthorizationHeader(String key) {
        if (authHeader == null) {
            authHeader = CALVITIA_NAV_AUTH_HEADER_VALUE_PREFIX + key;
        }
        return authHeader;
    }

    /**
     * Blocks on execute; any non-2xx status raises CalvitiaServerException with the code and
     * message in its text. A successful response is returned open for the caller to read and
     * close.
     */
    private synchronized Response get(String url) throws IOException, CalvitiaServerException {
        Response response;
        Request request = new Request.Builder().url(url).build();
        response = this.okHttpClient.newCall(request).execute();

        if (!response.isSuccessful()) {
            throw new CalvitiaServerException("Unexpected HTTP Response code " + response.code() + response.message());
        }

        return response;
    }

    /**
     * Reads the body fully into memory, then closes it; each public wrapper below follows the same
     * read-then-close pattern on a response its helper returned as successful.
     */
    public synchronized String getReturnString(String url) throws IOException, CalvitiaServerException {
        Response response = get(url);
        String res = response.body().string();
        response.body().close();
        return res;
    }

    public synchronized byte[] getReturnBytes(String url) throws IOException, CalvitiaServerException {
        Response response = get(url);
        byte[] res = response.body().bytes();
        response.body().close();
        return res;
    }

    /**
     * An IOException from the call is rethrown as CalvitiaServerException, so callers only see the
     * server exception.
     */
    private synchronized Response post(String url, String json) throws IOException, CalvitiaServerException {
        RequestBody requestBody = RequestBody.create(MediaTypes.JSON, json);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        try {
            Response response = this.okHttpClient.newCall(request).execute();

            if (!response.isSuccessful()) {
                throw new CalvitiaServerException("Unexpected HTTP Response code " + response.code() + ", " + response.message());
            }
            return response;
        } catch (IOException e) {
            throw new CalvitiaServerException(e.toString());
        }
    }


    /**
     * The file is read through InternalStorageApi. A null read throws a plain IOException before
     * any request is made, whereas a failed call is rewrapped as CalvitiaServerException.
     */
    private synchronized Response postCompressedProtobufFile(String url, String filename) throws IOException, CalvitiaServerException {

        InternalStorageApi internalStorageApi = InternalStorageApi.getInstance();
        byte[] fileContents = internalStorageApi.readFile(filename);
        if (fileContents == null) {
            throw new IOException("Could not read file " + filename);
        }

        // Sends the contents as one multipart form part named protobufFile, using the file name as
        // the part's file name and the protobuf media type.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("protobufFile", filename, RequestBody.create(mMediaType_protoBuf, fileContents)).build();

        Request request = new Request.Builder().url(url).post(requestBody).build();

        Response response;
        try {
            response = this.okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            throw new CalvitiaServerException(e.toString());
        }

        if (!response.isSuccessful()) {
            throw new CalvitiaServerException("Unexpected HTTP Response code " + response.code() + ", " + response.message());
        }
        return response;
    }


    /**
     * Works like post but adds an Authorization header whose value the caller passes in, such as
     * one from getAuthorizationHeader.
     */
    private synchronized Response postAuthenticated(String url, String json, String authenticationHeader) throws IOException, CalvitiaServerException {
        RequestBody requestBody = RequestBody.create(MediaTypes.JSON, json);
        Request request = new Request.Builder().url(url).addHeader(CALVITIA_NAV_AUTH_HEADER_KEY, authenticationHeader).post(requestBody).build();
        Response response;
        try {
            response = this.okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            throw new CalvitiaServerException(e.toString());
        }

        if (!response.isSuccessful()) {
            throw new CalvitiaServerException("Unexpected HTTP Response code " + response.code() + ", " + response.message());
        }
        return response;
    }

    public synchronized String postReturnString(String url, String json) throws IOException, CalvitiaServerException {
        Response response = post(url, json);
        String res = response.body().string();
        response.body().close();
        return res;
    }

    public synchronized byte[] postReturnBytes(String url, String json) throws IOException, CalvitiaServerException {
        Response response = post(url, json);
        byte[] res = response.body().bytes();
        response.body().close();
        return res;
    }

    /**
     * This overload sends authenticationHeader; the two-argument overload sends no Authorization
     * header.
     */
    public synchronized String postReturnString(String url, String json, String authenticationHeader) throws IOException, CalvitiaServerException {
        Response response = postAuthenticated(url, json, authenticationHeader);
        String res = response.body().string();
        response.body().close();
        return res;
    }

    public synchronized byte[] postCompressedFileReturnBytes(String url, String filename) throws IOException, CalvitiaServerException {
        Response response = postCompressedProtobufFile(url, filename);
        byte[] res = response.body().bytes();
        response.body().close();
        return res;
    }

    /**
     * Carries the status code with either the body bytes or, on failure, null data and the error
     * body text in msg.
     */
    public static class ByteResponse{
        public ByteResponse(byte [] bytesIn, int httpCodeIn, String msgIn) {
            data = bytesIn;
            httpCode = httpCodeIn;
            msg = msgIn;
        }
        public byte [] data;
        public int httpCode;
        public String msg;
    }

    /**
     * Unlike the other posts, a non-2xx status is returned as a ByteResponse rather than thrown;
     * for example, a 500 reply gives data null, httpCode 500 and msg set to the body text. On
     * success msg is the HTTP status message.
     */
    public synchronized ByteResponse postCompressedBytes(String url, byte[] bytes) throws IOException, CalvitiaServerException {
        if (bytes == null) {
            throw new IOException("Could not post null data");
        }

        RequestBody requestBody = RequestBody.create(
                MediaTypes.BYTE_ARRAY,
                bytes);
        Request request = new Request.Builder().url(url).post(requestBody).build();

        Response response = null;
        try {
            response = this.okHttpClient.newCall(request).execute();

            if (response != null) {
                if(! response.isSuccessful() ){
                    ByteResponse byteResponse = new ByteResponse(null,
                            response.code(),
                            response.body() != null? response.body().string() : "");
                    response.close();
                    return byteResponse;

                }else{
                    // bytes() reads the whole body before the finally block closes the response.
                    byte [] bytesLocal = response.body().bytes();
                    return new ByteResponse(bytesLocal, response.code(), response.message());
                }
            } else {
                throw new CalvitiaServerException("postCompressedBytes null response");
            }

        } catch (Exception ex) {
            // Every exception, including the null-response one, is rewrapped as
            // CalvitiaServerException with ErrorHelper's text.
            throw new CalvitiaServerException(ErrorHelper.getError(ex));

        } finally {
            // Runs on every path, including after a return, so the response is closed whatever
            // happened.
            if (response != null) {
                response.close();
            }
        }
    }
}
