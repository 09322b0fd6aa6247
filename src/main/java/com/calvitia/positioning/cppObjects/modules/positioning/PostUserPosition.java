/*
 * Turns a positioning-engine position into a JSON package and posts it in the background to the
 * analytics endpoint, throttled by elapsed time. getInstance lazily creates one shared instance,
 * which reuses the OkHttpClient from WebApiClient. post compares the time since lastSentMs with a
 * five-second threshold and only then calls doPost. doPost maps the Position through
 * UserLivePositionPackage.from, serializes it with Gson and enqueues a POST; failures are dropped,
 * and responses are logged and closed.
 */
package com.calvitia.positioning.cppObjects.modules.positioning;

import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostUserPosition {

    /**
     * Gson uses the Java field names as JSON keys, so renaming UserUID, Position or any nested
     * field changes the payload the endpoint receives.
     */
    static class UserLivePositionPackage {
        static class UserPosition {
            int propertyId;
            int buildingId;
            int floorId;
            double x;
            double y;
            float varX;
            float varY;
            float covXY;
            double unixTimestampMs;
        }

        public String UserUID;
        public UserPosition Position;

        /**
         * Copies each value from the native Position one to one and stamps the package with
         * whatever Params.userId holds at call time.
         */
        public static UserLivePositionPackage from(Position cppPosition) {
            UserLivePositionPackage userLivePositionPackage = new UserLivePositionPackage();
            userLivePositionPackage.UserUID = Params.userId;

            UserPosition userPosition = new UserPosition();
            userPosition.propertyId = cppPosition.getPropertyId();
            userPosition.buildingId = cppPosition.getBuildingId();
            userPosition.floorId = cppPosition.getFloorId();
            userPosition.x = cppPosition.getX();
            userPosition.y = cppPosition.getY();
            userPosition.varX = cppPosition.getVarX();
            userPosition.varY = cppPosition.getVarY();
            userPosition.covXY = cppPosition.getCovXY();
            userPosition.unixTimestampMs = cppPosition.getTimestamp();

            userLivePositionPackage.Position = userPosition;

            return userLivePositionPackage;
        }
    }

    /**
     * Created on first getInstance call; the synchronized getter keeps concurrent first calls from
     * building two instances.
     */
    private static PostUserPosition instance = null;

    private final OkHttpClient httpClient;
    /**
     * Starting at zero makes the first elapsed time equal to the current epoch time, far above the
     * threshold, so the first post is always sent.
     */
    private long lastSentMs = 0;

    private PostUserPosition() {
        httpClient = WebApiClient.getInstance().getOkHttpClient();
    }

    public static synchronized PostUserPosition getInstance() {
        if (instance == null) {
            instance = new PostUserPosition();
        }
        return instance;
    }

    public void post(Position cppPosition) {
        long postThreshold = 5 * 1000;  // 5 seconds

        // Example: last sent at 10,000 ms and now 14,000 gives 4,000, not above 5,000, so nothing
        // is sent; at 15,001 the gap is 5,001 and the post goes out.
        double msSinceLastSent = System.currentTimeMillis() - lastSentMs;
        Logger.vv("post: cppPosition %s, last sent %s ms ago",
                cppPosition,
                msSinceLastSent
        );
        if (msSinceLastSent > postThreshold) {
            doPost(cppPosition);
            // Set after the request is only enqueued, and also when doPost returned early on a
            // null position, so either case starts a new five-second window.
            lastSentMs = System.currentTimeMillis();
            Logger.recordCustomKey("PostUserPosition",
                    "last sent " + lastSentMs
            );
        }
    }

    private void doPost(Position cppPosition) {
        if (cppPosition == null) {
            Logger.wtf("doPost: cppPosition was null. Cannot post. returning.");
            return;
        }

        UserLivePositionPackage userLivePositionPackage = UserLivePositionPackage.from(cppPosition);
        Gson gson = new Gson();
        String userLivePositionPackageJson = gson.toJson(userLivePositionPackage);
        Logger.vv("doPost: userLivePositionPackageJson = %s",
                userLivePositionPackageJson
        );

        RequestBody requestBody = RequestBody.create(
                userLivePositionPackageJson,
                MediaType.parse("application/json")
        );

        // The endpoint path is appended directly to analyticsUrl, so that value must end with a
        // slash for the path to join correctly.
        HttpUrl url = HttpUrl.parse(Params.analyticsUrl + "analytics/PostUserLivePosition");
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // enqueue runs the call on OkHttp's dispatcher thread, so post returns without waiting and
        // the callbacks below run on that thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.vv("onResponse: " + response);
                // Closing the response releases its body and connection back to the client's pool.
                response.close();
            }
        });
    }
}
