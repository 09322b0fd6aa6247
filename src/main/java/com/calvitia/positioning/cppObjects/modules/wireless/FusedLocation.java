/*
 * Gathers a location through a GoogleApiClient and the fused location API and hands it to a
 * Callback, keeping the state of one request at a time in instance fields. getCurrentLocation and
 * getLastKnownLocation each build and connect a new client. onConnected then either returns a
 * cached location that is recent and accurate enough or starts updates, and onLocationChanged
 * keeps the most accurate update until the requested count is reached. getLocationOneShot uses a
 * second client, polled by a Handler until it connects. reset ends any request, clears the
 * collected state and disconnects both clients.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.calvitia.positioning.R;

import java.util.Calendar;

public class FusedLocation implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String TAG = "FusedLocation";

    /**
     * Receives the single result of each request; null means no location could be obtained.
     */
    public Callback mCallback = null;

    private GoogleApiClient googleApiClient;

    private Context context;

    /**
     * The most accurate location seen in the current request; reset clears it.
     */
    private Location bestLocation = null;



    /**
     * Recomputed from the enabled providers by updatePriority before each request is built.
     */
    private int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    /**
     * True from the start of a request until reset.
     */
    private boolean inProgress = false;
    /**
     * Counts the updates received in the current request and is compared with requiredUpdateCount.
     */
    private int updateCount = 0;
    /**
     * Limits used by getLastKnownLocation: a cached fix must be younger than this many
     * milliseconds and have an accuracy radius of at most maxAccuracy meters.
     */
    private long maxLocationAgeMs = 5000L;
    private float maxAccuracy = 50.0F;
    /** Update frequency in milliseconds */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000L;
    /** Fastest update frequency in milliseconds */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500L;

    protected LocationRequest mLocationRequest;

    /**
     * How many updates onLocationChanged collects before reporting; getCurrentLocation sets it.
     */
    private int requiredUpdateCount = 1;
    /**
     * Chooses the branch taken in onConnected; reset sets it back to false.
     */
    private boolean useLastKnown = false;

    public FusedLocation(Context context, Callback callback){
        this.context = context;
        this.mCallback = callback;
    }

    /**
     * updates sets how many fixes to collect, and the best of them is reported. Priority is set
     * before the client is built because createLocationRequest copies it into the request.
     */
    public void getCurrentLocation(int updates){
        requiredUpdateCount = updates;
        updatePriority();
        // Each call builds a new client, and it is connected only when GPS or network is enabled;
        // otherwise the callback gets null at once.
        buildGoogleApiClient();
        useLastKnown = false;
        inProgress = true;
        if(canGetLocation()) {
            googleApiClient.connect();
        } else {
            reportNoLocation();
        }
    }

    /**
     * Connects like getCurrentLocation but first tries the cached fused location against the age
     * and accuracy limits given here. Otherwise it collects updates using the requiredUpdateCount
     * left from earlier calls, which is 1 by default.
     */
    public void getLastKnownLocation(long ageMS, float maxAccuracy){
        maxLocationAgeMs = ageMS;
        this.maxAccuracy = maxAccuracy;
        updatePriority();
        buildGoogleApiClient();
        useLastKnown = true;
        inProgress = true;
        if(canGetLocation()) {
            googleApiClient.connect();
        } else {
            reportNoLocation();
        }
    }

    public void setCallback(Callback callback){
        mCallback = callback;
    }

    /**
     * Replaces any previous client without disconnecting it, and rebuilds mLocationRequest with
     * the current priority.
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * Requests updates every 1000 ms, accepting them as often as every 500 ms, at the priority
     * chosen by updatePriority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(priority);
    }

    public void startLocationUpdates() {
        try {
            // If location permission is missing, the request ends and the callback gets null.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
        } catch(SecurityException e){
            reportNoLocation();
        }
    }

    /** Ends the request and hands the callback null. */
    private void reportNoLocation() {
        reset();
        if(mCallback != null)
            mCallback.onLocationResult(null);
    }

    public void stopLocationUpdates() {
        // Updates are removed only from a connected client; reset then disconnects it in either
        // case.
        if(googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }

        reset();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps the fix with the smallest accuracy radius, and on a tie the newer fix wins because
        // of <=. Example: with requiredUpdateCount 3 and accuracies of 20, 15 and 15 meters, the
        // third fix is reported after the third update and updates then stop.
        updateCount += 1;

        if(bestLocation == null){
            bestLocation = location;
        }else {
            if (location.getAccuracy() <= bestLocation.getAccuracy())
                bestLocation = location;
        }

        if(updateCount >= requiredUpdateCount) {
            mCallback.onLocationResult(bestLocation);
            stopLocationUpdates();
        }else{
            // Below the required count, only the priority field is recomputed and collection
            // continues.
            updatePriority();
        }
    }


    /**
     * Returns bestLocation only once at least updates fixes have arrived. After a report, reset
     * has cleared both the count and the location, so this yields null until a new request
     * collects enough.
     */
    public android.location.Location getLocation(int updates) {
        if (updateCount >= updates)
            return bestLocation;
        else
            return null;
    }



    @Override
    public void onConnected(Bundle bundle) {
        // For last-known requests the cached fix is used when it exists, is younger than
        // maxLocationAgeMs and is no less accurate than maxAccuracy. Example with the defaults of
        // 5000 ms and 50 m: a fix 3000 ms old with 30 m accuracy is reported at once, while one
        // 6000 ms old starts updates instead.
        if(useLastKnown) {
            try {
                // A SecurityException leaves bestLocation null, which falls through to
                // startLocationUpdates.
                bestLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            } catch(SecurityException e){ }

            if(bestLocation != null &&
                    (Calendar.getInstance().getTime().getTime() - bestLocation.getTime() < maxLocationAgeMs) &&
                    (bestLocation.getAccuracy() <= maxAccuracy)) {
                mCallback.onLocationResult(bestLocation);
                reset();
            }else{
                startLocationUpdates();
            }
        }else {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // The connection has been interrupted, reconnect.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Same outcome as reportNoLocation: the request ends and the callback gets null.
        reset();
        if(mCallback != null)
            mCallback.onLocationResult(null);
    }

    public void showSettingsAlert() {
        // AlertDialog needs an Activity context, so nothing is shown otherwise.
        if (!(context instanceof Activity)) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle(context.getString(R.string.gps_settings));

        // Setting Dialog Message
        alertDialog
                .setMessage(context.getString(R.string.gps_not_enabled) + " " +
                        context.getString(R.string.app_uses_gps_go_to_settings_menu));

        alertDialog.setPositiveButton(context.getString(R.string.settings),
                (dialog, which) -> {
                    // Opens the system location-source settings screen.
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                });

        alertDialog.setNegativeButton(context.getString(R.string.cancel),
                (dialog, which) -> dialog.cancel());

        alertDialog.show();
    }

    public void reset() {
        // Clears all per-request state so that the instance can start another request.
        updateCount = 0;
        bestLocation = null;
        inProgress = false;
        useLastKnown = false;

        // Disconnecting drops any fused updates still registered on these clients.
        if(googleApiClient != null)
            googleApiClient.disconnect();
        // The one-shot client is also dropped, so the next getLocationOneShot builds and connects
        // a new one.
        if(oneShotClient != null) {
            oneShotClient.disconnect();
            oneShotClient = null;
        }
    }

    // Used by getLocationOneShot
    LocationRequest fallbackRequest = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread must have one; clientWaitRunnable runs there.
     */
    Handler handler = new Handler();
    LocationRequest oneShotRequest = null;
    GoogleApiClient oneShotClient = null;


    @SuppressLint("MissingPermission")
    public void getLocationOneShot() {
        // The one-shot request is built once and kept across calls.
        if(oneShotRequest == null){
            oneShotRequest = LocationRequest.create().setNumUpdates(1).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(0);
        }
        // An existing client is reused. A new one is built only when none exists, and not at all
        // when no provider is enabled.
        if(oneShotClient == null) {
            if(!this.canGetLocation()){
                this.onLocationChanged(null);
                return;
            }
            GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
            oneShotClient = client;
            client.connect();
        }

        // Checks back after 100 ms because the client connects asynchronously.
        handler.postDelayed(clientWaitRunnable, 100);
    }

    int retryCount = 0;
    // Waits until the one shot client is connected, then requests updates from it
    private Runnable clientWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // The fallback request is built once: high accuracy, updates every 1000 ms, fastest
            // 500 ms.
            if (fallbackRequest == null) {
                fallbackRequest = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(1000)
                        .setFastestInterval(500)
                        ;
            }

            // Once connected, updates are requested on the looper of the thread running this
            // runnable, which is the handler's looper.
            if (oneShotClient != null && oneShotClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // A new callback is registered on each successful run, and it keeps receiving
                    // updates once per second, since this request has no update limit. Its results
                    // go through onLocationChanged, whose report ends the request: reset
                    // disconnects oneShotClient too, which drops these updates.
                    LocationServices.FusedLocationApi.requestLocationUpdates(oneShotClient, fallbackRequest, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            onLocationChanged(locationResult.getLastLocation());
                        }

                        @Override
                        public void onLocationAvailability(LocationAvailability locationAvailability) {
                        }
                    }, Looper.myLooper());
                } else {
                    // Without fine location permission, report no location
                    onLocationChanged(null);
                }
                retryCount++;
            } else if (oneShotClient != null) {
                retryCount++;
                // There is no retry limit; polling continues until the client connects or a reset
                // ends the request.
                handler.postDelayed(this, 100);
            }
        }
    };


    /**
     * True if either the network provider or the GPS provider is enabled.
     */
    public boolean canGetLocation() {
        return isNetworkEnabled() || isGPSEnabled();
    }

    public boolean isNetworkEnabled()
    {
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    public boolean isGPSEnabled()
    {
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * GPS enabled gives high accuracy. Otherwise an enabled network gives balanced power, and with
     * neither, no-power priority only receives fixes that other requests produce.
     */
    private void updatePriority(){
        if(isGPSEnabled()) {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        }else if(isNetworkEnabled()) {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        } else {
            priority = LocationRequest.PRIORITY_NO_POWER;
        }
    }

    /**
     * True between the start of getCurrentLocation or getLastKnownLocation and the next reset;
     * getLocationOneShot does not set it.
     */
    public boolean isInProgress(){
        return inProgress;
    }

    public interface Callback {
        void onLocationResult(Location location);
    }

}
