/*
 * Fetches the property list from the map-data service by posting the request as JSON, skipping any
 * HTTP cache, and parses the reply into PropertyList.Response. requestPropertyList follows
 * redirects itself by calling itself on the Location header. A socket timeout is retried by
 * starting again from fetchPropertyList. Any other failure, a redirect with no Location, or a
 * used-up retry budget gives null.
 */
package com.calvitia.positioning.core.network.gets;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvitia.positioning.core.errors.CalvitiaServerException;
import com.calvitia.positioning.core.models.Requests.PropertyListRequest;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.common.Params;

import java.net.SocketTimeoutException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetPropertyListSync {

    /**
     * Timeout retries left for this instance. It is decremented and never restored, so one object
     * retries at most once across all of its calls.
     */
    private int retryCount = 1;

    public PropertyList.Response fetchPropertyList(PropertyListRequest request){
        String url = Params.posDataUrl + "MapData/PropertyList/";
        return requestPropertyList(url,request);
    }

    private PropertyList.Response requestPropertyList(String url,PropertyListRequest request){
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(WebApiClient.MediaTypes.JSON, jsonRequest);
        Request okRequest = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .post(requestBody)
                .build();

        WebApiClient webapiClient = WebApiClient.getInstance();

        // try-with-resources closes the response on every exit, including after a recursive
        // redirect call returns.
        try (Response webResponse = webapiClient.getOkHttpClient().newCall(okRequest).execute()) {
            if (!webResponse.isRedirect()) {
                if (!webResponse.isSuccessful()){
                    String errorMessage = "";
                    if (webResponse.body() != null) {
                        errorMessage = webResponse.body().string();
                    }

                    throw new CalvitiaServerException("Unexpected HTTP Response code " + webResponse.code() + ", body=" + errorMessage + ", when calling " + url + " with " + jsonRequest);
                }


                String jsonInfoArrayString = webResponse.body().string();
                webResponse.body().close();
                Gson gsonTranslator = new Gson();
                return gsonTranslator.fromJson(jsonInfoArrayString, PropertyList.Response.class);
            }

            String newURL = webResponse.header("Location");
            // Redirects are followed with no hop limit, and each hop sends the same request body.
            if(TextUtils.isEmpty(newURL) == false){
                return requestPropertyList(newURL, request);
            }

        } catch (SocketTimeoutException e){
            if(retryCount > 0){
                --retryCount;
                // A retry starts again at the default URL, not at any redirect target reached so
                // far.
                return fetchPropertyList(request);
            }
            return null;
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
