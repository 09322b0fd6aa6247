/*
 * Delivers device locations to Listener callbacks, preferring the Google Play services fused
 * client and using the platform LocationManager when the client is null or reports no location.
 * One-shot requests go through oneShotLocation, and its null result or failure falls back to
 * oneShotLastLocation. Continuous updates go through requestUpdates, which registers a fused
 * callback and, once fused reports no location, swaps it for a platform listener. Both maps are
 * keyed by the caller's Listener, so removeUpdates and stopAll undo whichever registration is
 * active at that moment.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.calvitia.positioning.core.utils.Logger;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Provides locations through the FusedLocationProviderClient, falling back to the
 * platform LocationManager when no fused location is available.
 */
public class FusedGpsLocationManager {

    /**
     * Ten seconds, that is 10000 ms. It is used both as the fused request interval and as the
     * platform minimum time between updates after a fallback.
     */
    static final long updateInterval = TimeUnit.SECONDS.toMillis(10);

    public interface Listener {
        /**
         * The location may be null, for example when no last known location exists.
         */
        void onNewLocation(@Nullable Location location);
    }

    /**
     * Either source may be null. The one-shot, removal and stop methods check the fused client
     * first and do nothing when both are null.
     */
    @Nullable private final FusedLocationProviderClient fusedClient;
    @Nullable final LocationManager locationManager;

    /**
     * Holds at most one platform listener per caller Listener, and an entry exists only after
     * requestUpdates has fallen back from fused.
     */
    final HashMap<Listener, android.location.LocationListener> platformListeners = new HashMap<>();
    /**
     * Holds the fused callback per caller Listener. requestUpdates skips a Listener that is
     * already present in either map.
     */
    private final HashMap<Listener, LocationCallback> fusedCallbacks = new HashMap<>();
    /**
     * Static, so one flag is shared by every instance. The update wrapper in requestUpdates reads
     * it on each location.
     */
    private static boolean mockLocationEnabled = false;
    /**
     * The fused client is built from the application context, while the LocationManager comes from
     * the given context.
     */
    public FusedGpsLocationManager(Context context) {
        fusedClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Requests a single location. If none can be obtained, the last known location
     * is delivered instead.
     *
     * @param listener A function handling the returned location
     * @param useGps If true, requests a high accuracy (GPS) location instead of a
     *               balanced power (network) one
     */
    @SuppressLint("MissingPermission")
    public void oneShotLocation(Listener listener, boolean useGps) {
        // The fused path is taken whenever the client exists; the platform manager is used only
        // without it.
        if (fusedClient != null) {
            // The null second argument passes no cancellation token, so this request cannot be
            // cancelled from here.
            Task<Location> currentLocationTask = fusedClient.getCurrentLocation(
                useGps ? LocationRequest.PRIORITY_HIGH_ACCURACY : LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                null
            );
            // A null success result and a failure both end in oneShotLastLocation, so the listener
            // still gets a reply, which may itself be null.
            currentLocationTask.addOnSuccessListener(location -> deliverFusedLocation(listener, location));
            currentLocationTask.addOnFailureListener(t -> onFusedFailure(listener, t));
        } else if (locationManager != null) {
            String provider = useGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;

            // Only the SDK 30+ branch has the null-result fallback. On older versions the listener
            // receives whatever requestSingleUpdate delivers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Runnable::run executes the callback directly on the thread the manager delivers
                // on. A null result falls back to the last known location.
                locationManager.getCurrentLocation(provider, null, Runnable::run, location -> deliverCurrentLocation(listener, location));
            } else {
                // getCurrentLocation is only available from SDK 30, older versions use requestSingleUpdate.
                locationManager.requestSingleUpdate(provider, listener::onNewLocation, null);
            }
        }
    }

    /**
     * A null location means fused had no fix, so the last known location is requested instead.
     */
    private void deliverFusedLocation(Listener listener, @Nullable Location location) {
        if (location == null) {
            oneShotLastLocation(listener);
        } else {
            listener.onNewLocation(location);
        }
    }

    /**
     * The exception is not inspected; any failure is treated like an empty result.
     */
    private void onFusedFailure(Listener listener, Exception e) {
        oneShotLastLocation(listener);
    }

    /**
     * Applies the same rule as deliverFusedLocation, here to the platform getCurrentLocation
     * result.
     */
    private void deliverCurrentLocation(Listener listener, @Nullable Location location) {
        if (location == null) {
            oneShotLastLocation(listener);
        } else {
            listener.onNewLocation(location);
        }
    }

    /**
     * Requests the most recently received location from the Fused API, or the last
     * known GPS location of the platform LocationManager if the Fused API is missing.
     *
     * @param listener A function handling the returned location
     */
    @SuppressLint("MissingPermission")
    public void oneShotLastLocation(Listener listener) {
        // Only the success path calls the listener, so if getLastLocation fails the listener is
        // never called. A success can still carry null.
        if (fusedClient != null) {
            fusedClient.getLastLocation().addOnSuccessListener(listener::onNewLocation);
        } else if (locationManager != null) {
            // Reads only the GPS provider, synchronously, and passes null through when it has no
            // stored fix.
            listener.onNewLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }

    /**
     * Requests high accuracy updates through the fused API. When the fused API has no
     * location available, the platform provider is used instead.
     *
     * @param listener A function handling the returned location
     */
    @SuppressLint("MissingPermission")
    public void requestUpdates(Listener listener) {
        // The context for the permission checks below is taken from the fused client, which must
        // therefore be non-null here.
        Context context = ((GoogleApi<?>) fusedClient).getApplicationContext();
        // A Listener already present in either map is ignored, so calling twice with the same
        // Listener neither duplicates nor restarts its updates.
        boolean exists =
                (platformListeners.get(listener) != null) ||
                        (fusedCallbacks.get(listener) != null);

        if (!exists) {
            // The maps are keyed by the caller's listener, not by this wrapper, so both lookups
            // and removal use the caller's listener.
            Listener wrappedListener = location -> {
                    if (mockLocationEnabled) { // for debug builds only
                        if (("release".toLowerCase().contains("release"))) {
                            mockLocationEnabled = false;
                        } else {

                            if (mockLocationEnabled) {
                                Random rand = new Random();

                                double[] lats = {43.593950, 43.593951, 43.593952, 43.593953, 43.593954};
                                double[] longs = {-79.642161, -79.642162, -79.642163, -79.642164, -79.642165};


                                int index =  rand.nextInt(5);
                                location.setLatitude(lats[index]);
                                location.setLongitude(longs[index]);
                            }
                        }
                    }

                // Every location, after the debug-only handling above, reaches the caller's
                // listener.
                listener.onNewLocation(location);
            };

            // Request Fused if available
            LocationRequest locReq = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(updateInterval)
                    ;
            // One callback drives both fallback triggers: an empty result and an unavailability
            // report.
            LocationCallback fusedCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    Logger.vv("onLocationResult: %s", locationResult);

                    // getLastLocation gives the newest location in the batch, or null if the batch
                    // is empty.
                    Location location = locationResult.getLastLocation();
                    if (location == null) {
                        // No fused location, fall back to the platform provider
                        android.location.LocationListener platformListener = new android.location.LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                wrappedListener.onNewLocation(location);
                            }

                            @Override
                            public void onStatusChanged(String s, int i, Bundle bundle) {
                            }

                            @Override
                            public void onProviderEnabled(String s) {
                            }

                            @Override
                            public void onProviderDisabled(String s) {
                            }
                        };
                        // The platform request needs fine or coarse permission. Without either,
                        // nothing changes and the fused callback stays registered.
                        if ((ActivityCompat.checkSelfPermission(context,
                                permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) ||
                                (ActivityCompat.checkSelfPermission(context,
                                        permission.ACCESS_COARSE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED)) {
                            Criteria criteria = new Criteria();
                            criteria.setAccuracy(Criteria.ACCURACY_FINE);

                            // This runs before the platform request. It unregisters this fused
                            // callback and drops any earlier platform listener for the same
                            // Listener, so the switch to the platform source is one-way and at
                            // most one platform listener stays registered per Listener.
                            removeUpdates(listener);
                            // Asks the best provider matching fine accuracy for updates at most
                            // every 10000 ms and every 1 meter, delivered on the main thread.
                            locationManager.requestLocationUpdates(updateInterval,
                                    (float) 1, criteria, platformListener, Looper.getMainLooper());
                            // Stored under the caller's Listener so that removeUpdates and stopAll
                            // can unregister it.
                            platformListeners.put(listener, platformListener);
                        }
                    } else {
                        wrappedListener.onNewLocation(location);
                    }
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    // Applies the same fallback as an empty result, triggered when fused reports
                    // that it cannot produce locations.
                    if (!locationAvailability.isLocationAvailable()) {
                        android.location.LocationListener platformListener = new android.location.LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                wrappedListener.onNewLocation(location);
                            }

                            @Override
                            public void onStatusChanged(String s, int i, Bundle bundle) {
                            }

                            @Override
                            public void onProviderEnabled(String s) {
                            }

                            @Override
                            public void onProviderDisabled(String s) {
                            }
                        };

                        if ((ActivityCompat.checkSelfPermission(context,
                                permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) ||
                                (ActivityCompat.checkSelfPermission(context,
                                        permission.ACCESS_COARSE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED)) {
                            Criteria criteria = new Criteria();
                            criteria.setAccuracy(Criteria.ACCURACY_FINE);

                            removeUpdates(listener);
                            locationManager.requestLocationUpdates(updateInterval,
                                    (float) 1, criteria, platformListener, Looper.getMainLooper());
                            platformListeners.put(listener, platformListener);
                        }
                    }
                }
            };

            // Fused results arrive on the main looper. If requestUpdates itself runs on the main
            // thread, the put below happens before any callback can call removeUpdates.
            fusedClient.requestLocationUpdates(locReq, fusedCallback, Looper.getMainLooper());
            fusedCallbacks.put(listener, fusedCallback);
        }
    }

    /**
     * Stops a location request.
     *
     * @param listener The listener to remove
     */
    public void removeUpdates(Listener listener) {
        // Each source is cleared independently. A Listener that has fallen back loses its platform
        // listener, one still on fused loses its callback, and an unknown Listener is a no-op.
        if (fusedClient != null) {
            LocationCallback callback = fusedCallbacks.get(listener);
            if (callback != null) {
                fusedClient.removeLocationUpdates(callback);

                fusedCallbacks.remove(listener);
            }
        }
        if (locationManager != null) {
            LocationListener platformListener = platformListeners.get(listener);
            if(platformListener != null) {
                locationManager.removeUpdates(platformListener);

                platformListeners.remove(listener);
            }
        }
    }

    /**
     * Stops all location updates requested through this manager.
     */
    public void stopAll() {
        // Unregisters every stored callback and listener, then clears both maps so that later
        // requestUpdates calls start fresh for any Listener.
        if (fusedClient != null) {
            for (LocationCallback callback : fusedCallbacks.values()) {
                fusedClient.removeLocationUpdates(callback);
            }
            fusedCallbacks.clear();
        }
        if (locationManager != null) {
            for (LocationListener listener : platformListeners.values()) {
                locationManager.removeUpdates(listener);
            }
            platformListeners.clear();
        }
    }
}
