/*
 * Sends this device's push-messaging token to the analytics server as JSON, without waiting for
 * the result. The constructor captures the user id and package name from the application context
 * and initialises Params before sendToServer reads Params.analyticsUrl. sendToServer puts both
 * values and the token into a UserFirebaseToken, serialises it with Gson and posts it
 * asynchronously through the shared WebApiClient HTTP client.
 */
package com.calvitia.positioning.core.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvitia.positioning.DeviceInfoUtils;
import com.calvitia.positioning.core.utils.common.Params;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostFirebaseToken {
    private final String userId;
    private final String packageName;

    public PostFirebaseToken(Context context) {
        userId = DeviceInfoUtils.getDeviceInfo(context.getApplicationContext()).getUserId();
        packageName = context.getApplicationContext().getPackageName();

        Params.initialize(context);
    }

    public void sendToServer(String firebaseToken) {
        OkHttpClient okHttpClient = WebApiClient.getInstance().getOkHttpClient();

        UserFirebaseToken userFirebaseToken = new UserFirebaseToken(userId, firebaseToken, packageName);
        String jsonRequest = new Gson().toJson(userFirebaseToken);

        RequestBody requestBody = RequestBody.create(WebApiClient.MediaTypes.JSON, jsonRequest);

        String urlBase = Params.analyticsUrl;
        // A null or empty configured base URL falls back to the fixed default; the endpoint path
        // is appended to whichever base is chosen.
        if (TextUtils.isEmpty(urlBase)) {
            urlBase = "https://analytics.example/v4.6/api/";
        }

        okHttpClient.newCall(new Request.Builder()
                .url(urlBase + "firebase/PostUserFirebaseToken")
                .post(requestBody)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection; the reply is not otherwise
                // examined.
                response.close();
            }
        });
    }



    /**
     * The public, capitalised field names become the JSON keys UserUID, FirebaseToken and
     * AppPackageName.
     */
    public static class UserFirebaseToken {
        public String UserUID;
        public String FirebaseToken;
        public String AppPackageName;

        public UserFirebaseToken(String userUID, String firebaseToken, String appPackageName) {
            UserUID = userUID;
            FirebaseToken = firebaseToken;
            AppPackageName = appPackageName;
        }

    }
}
