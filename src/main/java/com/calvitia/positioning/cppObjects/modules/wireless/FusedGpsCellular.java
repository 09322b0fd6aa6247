/*
 * Wraps the Play services fused location provider behind a GoogleApiClient and serves two kinds of
 * request, each held in a RequestState. The continuous state fans every update out to the
 * registered callbacks until it is stopped. The one-shot state asks for a single high-accuracy fix
 * and clears its callbacks once that fix arrives. A request only goes through once the client is
 * connected, so requestUpdates returns false until then and a Runnable re-posts itself every 100
 * ms on the state's Handler. Callback sets are copied before each delivery, so callbacks may
 * register or unregister while being called.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.HashSet;
import java.util.Set;

public class FusedGpsCellular implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult> {
    public static final int REQUEST_CHECK_SETTINGS = 32;
    /**
     * Continuous updates are requested about once a second and are accepted as often as every 500
     * ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500;
    private GoogleApiClient googleApiClient;
    RequestState continuous = new RequestState();
    RequestState oneShot = new RequestState();

    /**
     * Re-posts itself every 100 ms while requestUpdates fails, with no limit on attempts; the
     * one-shot result callback removes any pending retry.
     */
    private Runnable oneShotRetry = new Runnable() {
        @Override
        public void run() {
            if (!requestUpdates(oneShot))
                oneShot.handler.postDelayed(oneShotRetry, 100);
        }
    };
    /**
     * Same retry loop as the one-shot case, but retryCount is incremented on every attempt,
     * whether it fails or succeeds.
     */
    private Runnable continuousRetry = new Runnable() {
        @Override
        public void run() {
            if (!requestUpdates(continuous)) {
                continuous.retryCount++;
                continuous.handler.postDelayed(continuousRetry, 100);
            }
            else {
                continuous.retryCount++;
            }
        }
    };
    
    private Context context;

    public FusedGpsCellular(Context applicationContext) {
        this.context = applicationContext;
        // Only the one-shot state drops its callbacks and updates when location permission is
        // missing; the continuous callbacks stay registered.
        continuous.removeWhenEmpty = false;
        oneShot.removeWhenEmpty = true;
        connectClient();
        continuous.internalCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Iterates over a copy, so a callback that unregisters itself does not disturb the
                // loop.
                for (LocationCallback callback : new HashSet<>(continuous.callbacks)) {
                    if (callback != null) {
                        callback.onLocationResult(locationResult);
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                for (LocationCallback callback : new HashSet<>(continuous.callbacks)) {
                    if (callback != null) {
                        callback.onLocationAvailability(locationAvailability);
                    }
                }
            }
        };
        oneShot.internalCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The set is copied and cleared before delivery, so a callback that calls
                // getLocationOneShot again is queued for the next fix rather than being served
                // this one.
                Set<LocationCallback> pending = new HashSet<>(oneShot.callbacks);
                oneShot.callbacks.clear();
                // The fix has arrived, so a queued retry would only issue a redundant request.
                oneShot.handler.removeCallbacks(oneShotRetry);
                for (LocationCallback callback : pending) {
                    if (callback != null) {
                        callback.onLocationResult(locationResult);
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                for (LocationCallback callback : new HashSet<>(oneShot.callbacks)) {
                    if (callback != null) {
                        callback.onLocationAvailability(locationAvailability);
                    }
                }
            }
        };
    }

    /**
     * Registering alone requests nothing; startLocationUpdates must also be called.
     */
    public void registerLocationCallback(LocationCallback masterCallback) {
        if (masterCallback != null) {
            continuous.callbacks.add(masterCallback);
        }
    }

    public void unRegisterLocationCallback(LocationCallback masterCallback) {
        if (masterCallback != null) {
            continuous.callbacks.remove(masterCallback);
            // Removing the last callback stops the continuous updates, and any pending continuous
            // retry is cancelled with them.
            if (continuous.callbacks.size() == 0) {
                stopLocationUpdates();
            }
        }
    }
    public void getLocationOneShot(LocationCallback masterCallback) {
        oneShot.callbacks.add(masterCallback);

        if (oneShot.request == null) {
            // The request is built once and reused; setNumUpdates(1) makes the provider deliver a
            // single fix.
            oneShot.request = LocationRequest.create()
                    .setNumUpdates(1)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(0);
        }

        connectClient();
        // The first attempt always waits 100 ms, which gives the connect call time to finish.
        oneShot.handler.postDelayed(oneShotRetry, 100);
    }

    public void startLocationUpdates() {
        if (continuous.request == null) {
            continuous.request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
                    .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        }

        connectClient();
        // For example, if the client is still connecting, this attempt fails, retryCount becomes 1
        // and continuousRetry tries again 100 ms later.
        if (!requestUpdates(continuous)) {
            continuous.retryCount++;
            continuous.handler.postDelayed(continuousRetry, 100);
        }
        else {
            continuous.retryCount++;
        }
    }

    /**
     * Returns false only when there is nothing to request or the client is not connected, which
     * are the cases that trigger a retry. With permission denied it still returns true, after
     * passing null to every callback, so the retry loop ends.
     */
    private boolean requestUpdates(RequestState state) {
        if (state == null || state.callbacks.size() == 0) {
            return false;
        }

        GoogleApiClient client = this.googleApiClient;
        if (client == null || !client.isConnected())
            return false;

        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates are delivered on the state's own looper, so the internal callbacks run on
            // the same thread as the retries.
            LocationServices.FusedLocationApi.requestLocationUpdates(client, state.request, state.internalCallback, state.handler.getLooper());
        } else {
            for (LocationCallback callback : new HashSet<>(state.callbacks)) {
                if (callback != null) {
                    callback.onLocationResult(null);
                }
            }

            if (state.removeWhenEmpty) {
                // The one-shot waiters have already received null, so they are cleared and will
                // not be notified again.
                LocationServices.FusedLocationApi.removeLocationUpdates(client, state.internalCallback);
                state.callbacks.clear();
            }
        }
        return true;
    }

    public void stopLocationUpdates() {
        // The pending retry is cancelled first, so a queued attempt cannot re-request updates
        // after they have been removed.
        continuous.handler.removeCallbacks(continuousRetry);
        if (this.googleApiClient != null && this.googleApiClient.isConnected()){
            LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, continuous.internalCallback);
        }
    }

    /**
     * The client is built only once and reused; connect is asynchronous, and any exception here is
     * swallowed.
     */
    private void connectClient() {
        try {
            if (googleApiClient == null) {
                this.googleApiClient = new GoogleApiClient.Builder(this.context)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
            }
            if (!this.googleApiClient.isConnected()) {
                this.googleApiClient.connect();
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The settings check uses the one-shot request, and setAlwaysShow asks for the settings
        // prompt to be shown; the outcome arrives in onResult.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(oneShot.request);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(this.googleApiClient, builder.build()).setResultCallback(this);
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        int code = locationSettingsResult.getStatus().getStatusCode();
        switch (code) {
            case LocationSettingsStatusCodes.SUCCESS:
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Holds everything one request kind needs: the request, the subscribers, the callback
     * registered with the provider, and the thread its work runs on.
     */
    final static class RequestState {
        private LocationRequest request;
        private Set<LocationCallback> callbacks = new HashSet<>();
        private LocationCallback internalCallback;
        private boolean removeWhenEmpty;
        /**
         * Handler() binds to the looper of the thread that constructs FusedGpsCellular, so retries
         * and location deliveries run on that thread.
         */
        private Handler handler = new Handler();
        private int retryCount = 0;
    }
}
