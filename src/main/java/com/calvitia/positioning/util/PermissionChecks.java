/*
 * Runs the runtime permission flow for positioning and keeps a reverse-geocoded place name from
 * location fixes. processPermissionChecks decides whether to start network location updates, send
 * the user to app settings after a recorded full denial, show a rationale, or show a disclosure
 * dialog before requesting. The host activity must pass its onRequestPermissionsResult here; this
 * starts updates on success, or records the denial and runs the checks again. A preference flag
 * stored under permission_fully_denied keeps the denial state across launches. The location
 * listener also shows or hides a location snackbar as the provider is disabled or enabled, and
 * fills in the place names on a background executor for the getters to read.
 */
package com.calvitia.positioning.util;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.Snackbar;
import com.calvitia.positioning.R;
import com.calvitia.positioning.util.interfaces.DialogListener;
import com.calvitia.positioning.util.interfaces.OnPermissionsReadyCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Check Positioning permissions and their state, request
 * location permissions, take care of the GPS state,
 * and checks Bluetooth permission and the state.
 */
public class PermissionChecks
{
    /**
     * Request code for requests made with showLocation false, which is the disclosure path. A
     * denial under this code does not set the full-denial flag.
     */
    private final int locationRequestCode = 103;
    /**
     * Request code for requests made after a location rationale. A denial under this code sets the
     * full-denial flag, so the next check sends the user to settings.
     */
    private final int fullRequestCode = 104;

    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * A single thread runs the lookups one at a time, in the order the fixes arrive, so a later
     * fix's names overwrite an earlier fix's names.
     */
    private final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * Stays null until the first lookup returns an address. It is written on the geocoding thread.
     */
    private String cityName;

    /**
     * Built by joining locality, admin area and country with commas. A missing part shows up as
     * the text "null", so a locality of Lyon with no admin area gives "Lyon, null, France".
     */
    private String locationLongName;

    private OnPermissionsReadyCallback callback;

    AppCompatActivity activity;


    public PermissionChecks(AppCompatActivity activity, View contextView, OnPermissionsReadyCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // Built once and shown with no time limit. Only the listener's provider callbacks show or
        // hide it, and its action opens the system location settings.
        Snackbar snackbar =  Snackbar.make(contextView, activity.getString(R.string.request_location), Snackbar.LENGTH_INDEFINITE)
                .setAction(activity.getString(R.string.enable), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request user to turn on Geo Location
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    }
                });

        // This listener only gets fixes after requestLocationUpdates runs, which happens once all
        // the needed permissions are granted.
        locationListener = new LocationListener()
        {
            @Override
            public void onLocationChanged(final Location location)
            {
                // The Geocoder uses the application context and the default locale, so place names
                // come back in the device language.
                final Geocoder geocoder = new Geocoder(activity.getApplicationContext(), Locale.getDefault());
                // Each fix runs on one shared single-thread executor, because Geocoder does
                // blocking I/O.
                geocodeExecutor.execute(() -> reverseGeocode(geocoder, location));
            }

            private void reverseGeocode(Geocoder geocoder, Location location) {
                // An empty or null result, or an IOException such as an unreachable lookup
                // service, leaves the names from the last successful lookup in place.
                try {
                    final List<Address> addresses = geocoder.getFromLocation(
                                    location.getLatitude(),
                                    location.getLongitude(),
                                    1);
                    if (addresses != null && addresses.size() > 0) {
                        cityName =addresses.get(0).getLocality();

                        locationLongName=addresses.get(0).getLocality()+", "+addresses.get(0).getAdminArea()+", "+addresses.get(0).getCountryName();
                    }
                } catch (IOException e) {
                }
            }

            @Override
            public void onProviderEnabled(String provider)
            {
                // Runs when the provider comes back on, which hides the prompt to turn location
                // on.
                snackbar.dismiss();
            }

            @Override
            public void onProviderDisabled(String provider)
            {
                snackbar.show();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras){
            }
        };

        // The listener holds the activity, so its location updates end when the activity is
        // destroyed.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // This runs on destroy even if updates were never requested, so it must not depend
                // on any earlier registration.
                locationManager.removeUpdates(locationListener);
            }
        });
    }

    /**
     * Checks if the GPS provider is enabled
     * @return true if the GPS provider is enabled, false otherwise
     */
    public boolean hasLocationGPSPermission()
    {
        // This checks whether the GPS provider is switched on in system settings, not whether any
        // permission has been granted.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Check different permission based on the device,
     * permission constants and shared perferences
     */
    public void processPermissionChecks()
    {
        String[] permissionsNeeded;
        // API 31 and up also require the Bluetooth advertise and scan permissions. Below API 31,
        // only fine location is checked and requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        { // Build.VERSION_CODES.S is API 31
            permissionsNeeded = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_SCAN};
        }
        else
        {
            permissionsNeeded = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }

        // This stays true only if every needed permission is already granted, and the loop stops
        // at the first one that is missing.
        Boolean isGranted = true;
        for (String permission :
                permissionsNeeded) {
            if (
                    ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED
            ) {
                isGranted = false;
                break;
            }
        }
        // Nothing sets this to true later, so the disclosure path always passes false and requests
        // with locationRequestCode.
        boolean shouldRequestFullPermissions = false;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Boolean fullyDenied = sharedPreferences.getBoolean("permission_fully_denied", false);
        // With everything granted, network updates start with zero interval and distance until the
        // activity is destroyed, and the stored denial flag is cleared.
        if (isGranted) { // we need all the permissions
            callback.onLocationPermissionisGranted();
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0,
                    0,
                    locationListener);
            saveFullyDenied(false);
        } else if (fullyDenied) {
            String message = activity.getResources().getString(R.string.permission_location_disabled_msg);
            String btnText = activity.getResources().getString(R.string.open_settings);
            CalvitiaDialog.show(this.activity, message, btnText, new DialogListener() {
                @Override
                public void OnPositiveClick(Dialog dialog) {
                    // Open the app details settings screen
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }

                @Override
                public void OnNegativeClick(Dialog dialog) {
                    /** unreachable */
                }
            });
        } else {
            // This is true when the user has denied location before without blocking further
            // prompts. It is false on a first request.
            boolean showLocation = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            String rationMessage = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Only BLUETOOTH_ADVERTISE is checked here; BLUETOOTH_SCAN does not affect which
                // rationale text is chosen.
                boolean showBluetooth = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_ADVERTISE);
                if (showLocation && showBluetooth) {
                    rationMessage = activity.getResources().getString(R.string.permission_location_and_bluetooth_rationale_message);
                } else if (showLocation) {
                    rationMessage = activity.getResources().getString(R.string.permission_location_rationale_message);
                } else if (showBluetooth) {
                    rationMessage = activity.getResources().getString(R.string.permission_bluetooth_rationale_message);
                }
            } else if (showLocation) {
                rationMessage = activity.getResources().getString(R.string.permission_location_rationale_message);
            }
            // Example on API 31: a location rationale with no Bluetooth rationale picks the
            // location message. Its OK button requests with showLocation true, and so with
            // fullRequestCode.
            if (rationMessage != null) {
                String btnText = activity.getResources().getString(android.R.string.ok);
                String[] permissionsNeededCopy = permissionsNeeded; // reference to the array used in the listener
                CalvitiaDialog.show(this.activity, rationMessage, btnText, new DialogListener() {
                    @Override
                    public void OnPositiveClick(Dialog dialog) {
                        // Request the needed permissions
                        requestPermissions(showLocation, permissionsNeededCopy);
                    }

                    @Override
                    public void OnNegativeClick(Dialog dialog) {
                        /** unreachable */
                    }
                });
            } else {
                // When no rationale applies, as on a first request, a disclosure dialog is shown
                // first, and accepting it makes the request.
                PermissionDisclosureDialogFragment disclosureDialog = PermissionDisclosureDialogFragment.newInstance();
                boolean finalShouldRequestFullPermissions = shouldRequestFullPermissions;
                String[] permissionsNeededCopy = permissionsNeeded; // reference to the array used in the listener
                disclosureDialog.setListener(
                        () -> onDisclosureAccepted(finalShouldRequestFullPermissions, permissionsNeededCopy)
                );
                disclosureDialog.show(this.activity.getSupportFragmentManager(), PermissionDisclosureDialogFragment.TAG);
            }
        }
    }

    private void onDisclosureAccepted(boolean showLocation, String[] permissionsNeeded) {
        requestPermissions(showLocation, permissionsNeeded);
    }

    /**
     * showLocation picks the request code. This decides whether a later denial is recorded as full
     * in onRequestPermissionsResult.
     */
    private void requestPermissions(boolean showLocation, String[] permissionsNeeded) {
        if (showLocation) { // request full permission
            ActivityCompat.requestPermissions(this.activity, permissionsNeeded, fullRequestCode);
        } else {
            ActivityCompat.requestPermissions(this.activity, permissionsNeeded, locationRequestCode);
        }
    }

    /**
     * Returns false for request codes this class did not send, so the caller can pass the result
     * on. It returns true once the result has been handled here.
     */
    public boolean onRequestPermissionsResult(
            int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults) {
        if (requestCode != locationRequestCode && requestCode != fullRequestCode) {
            // this request was sent by another component
            return false;
        }
        // An interrupted request changes nothing: no updates start, the flag is left as it was,
        // and the checks are not run again.
        if (grantResults.length == 0) {
            // the request was interrupted
            return true;
        }
        boolean isGranted = true;
        String denied = null;
        // Stops at the first denied permission; an empty result array, as from an interrupted
        // request, has already been handled above.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                denied = permissions[i];
                break;
            }
        }
        if (isGranted) {
            // Updates use the network provider with zero interval and zero distance, and they are
            // registered before the callback is notified.
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0,
                    0,
                    locationListener);
            callback.onLocationPermissionisGranted();
            saveFullyDenied(false);
        } else {
            // Example: the first request after the disclosure is denied under code 103, so the
            // checks run again and a rationale usually shows. A second denial under code 104 sets
            // the flag, and the next check opens the settings dialog.
            if (requestCode == fullRequestCode) {
                saveFullyDenied(true);
            }

            // process again
            processPermissionChecks();
        }
        return true;
    }



    private void saveFullyDenied(boolean fullyDenied) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // apply writes to disk in the background but updates the in-memory value right away, so
        // the re-run check that follows reads the new flag.
        sharedPreferences.edit().putBoolean("permission_fully_denied", fullyDenied).apply();
    }

    /**
     * Check whether Bluetooth is available and enabled, asking the user to enable it if not
     * @return false if Bluetooth is null or disabled
     * @return true when Bluetooth is enabled
     */
    public boolean  checkBluetoothPermissions(){
        // The default adapter is null on devices that have no Bluetooth.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // bluetooth is not supported
            return false;
        } else {
            // When Bluetooth is off, the prompt is shown and false is returned right away without
            // waiting for the user. Callers have to check again later to see the result.
            if (!bluetoothAdapter.isEnabled()){
                //Bluetooth is disabled need to ask user to turn on bluetooth
                // enable Bluetooth
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getApplicationContext().getString(R.string.enable_bluetooth_improve_accuracuy)).setPositiveButton(activity.getApplicationContext().getString(R.string.enable), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Below API 31, turns Bluetooth on directly; from API 31, opens the
                        // Bluetooth system settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        } else {
                            bluetoothAdapter.enable();
                        }
                    }
                }).setNegativeButton(activity.getApplicationContext().getString(R.string.desable), new DialogInterface.OnClickListener() {
                    // The decline button only closes the dialog; it takes no other action.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                // Create the AlertDialog object and show it
                final Dialog dialog_location_permission = alert.create();
                dialog_location_permission.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                dialog_location_permission.show();
                return false;
            }
            else {return true;}
        }


    }

    /**
     * @return City Name
     */
    public String getCityName() {
        // Null until a reverse-geocoding lookup succeeds. The value is written on the geocoding
        // thread.
        return cityName;
    }

    /**
     * Also null until a lookup succeeds. The example format is shown at the locationLongName
     * field.
     */
    public String getLocationLongName() {
        return locationLongName;
    }


}
