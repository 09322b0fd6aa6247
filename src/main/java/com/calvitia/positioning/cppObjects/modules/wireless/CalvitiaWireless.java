/*
 * Picks a Wi-Fi scan strategy from the stored scan mode and the Android version, then starts and
 * stops the Wi-Fi, Wi-Fi connectivity, BLE and GPS/cellular sources when the native side asks.
 * Each source reports back through the listener interfaces this class implements, and every report
 * is handed to a shared executor that passes it to CalvitiaPrivateApi. Per-source AtomicBoolean
 * flags record what is active, and they let onScanModeChange decide whether to restart the
 * replacement Wi-Fi listener it builds. getLatestGpsLocation is the one blocking call: it posts a
 * one-shot location request to a private HandlerThread and waits on a latch.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.app.ActivityCompat;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.WirelessCallback;
import com.calvitia.corepositioning.cppObjects.swig.BleDataVector;
import com.calvitia.corepositioning.cppObjects.swig.LatLng;
import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;
import com.calvitia.corepositioning.cppObjects.swig.ThrottleMode;
import com.calvitia.corepositioning.cppObjects.swig.WifiConnectivityState;
import com.calvitia.corepositioning.cppObjects.swig.WifiDataVector;
import com.calvitia.positioning.CalvitiaPrivateApi;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Collects Wi-Fi, Wi-Fi connectivity, BLE and GPS/cellular data and forwards it to CalvitiaPrivateApi.
 */
public class CalvitiaWireless implements
        WirelessCallback,
        BleListener.DataListener,
        BleListener.StatusListener,
        WifiConnectivityListener.DataListener,
        WifiListener.DataListener,
        WifiListener.ScanModeListener {


    /**
     * Built lazily by getExecutor and rebuilt after onDestroy shuts it down, so code must go
     * through getExecutor rather than read this field directly.
     */
    private ExecutorService executor;
    /**
     * Used only by getLatestGpsLocation to supply a looper for the one-shot location request; it
     * is created on first use and quit in onDestroy.
     */
    private HandlerThread handlerThread;

    private final Context context;

    /**
     * Every entry is called with the new scan mode at the end of onScanModeChange, on whichever
     * thread delivered that change.
     */
    private final List<Consumer<Integer>> throttleModeListeners = new LinkedList<>();

    private final CalvitiaPrivateApi privateApi;
    private final FusedGpsLocationManager gpsLocationManager;
    private final WifiConnectivityListener wifiConnectivityListener;

    private final BleListener bleListener;

    /**
     * Not final because onScanModeChange swaps in a new listener type whenever the scan mode
     * changes.
     */
    private WifiListener wifiListener;

    /**
     * Each flag is set to true only after its source has started, and cleared before it is
     * stopped, so the flag never claims a source that is already being torn down.
     */
    private final AtomicBoolean wifiListening = new AtomicBoolean(false);
    private final AtomicBoolean wifiConnectivityListening = new AtomicBoolean(false);
    private final AtomicBoolean bleListening = new AtomicBoolean(false);
    private final AtomicBoolean gpsCellularListening = new AtomicBoolean(false);

    /**
     * Refreshed from privateApi.getSdkMode() in startWifiScan and onScanModeChange; until then it
     * holds the field default.
     */
    private boolean calibrationMode;

    public CalvitiaWireless(final Context context, final CalvitiaPrivateApi privateApi) {

        this.context = context;
        this.privateApi = privateApi;

        this.gpsLocationManager = new FusedGpsLocationManager(context);
        this.wifiConnectivityListener = new WifiConnectivityListener(context, this);
        this.bleListener = new BleListener(context, this);

        // Scan modes: -1 unavailable, 0 unknown, 1 throttled, 2 unthrottled scans, 3 unthrottled system
        int status = WifiListener.loadScanMode(context);
        // A stored mode of -1 means scanning is unavailable, and that mode is kept without saving;
        // every other branch saves the mode it picks, so the stored value only matters here and in
        // the Q branch.
        if (status == -1) {
            wifiListener = new ScanResultsWifiListener(context, this, this, calibrationMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the system setting wins over the stored value: throttling
            // off saves mode 3 with periodic scans, and throttling on saves mode 1.
            if (!((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .isScanThrottleEnabled()) {
                WifiListener.saveScanMode(context, 3);
                wifiListener = new PeriodicWifiListener(context, this, this, calibrationMode);
            } else {
                WifiListener.saveScanMode(context, 1);
                wifiListener = new ThrottledWifiListener(context, this, this, calibrationMode);
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (calibrationMode) {
                wifiListener = new PeriodicWifiListener(context, this, this,
                        calibrationMode);
            } else if (status == 2) {
                // On Android 10 only a stored 2 is kept; any other value is saved as 0 and handled
                // by ScanThrottler.
                WifiListener.saveScanMode(context, 2);
                wifiListener = new ThrottleWifiListener(context, this, this,
                        calibrationMode);
            } else {
                WifiListener.saveScanMode(context, 0);
                wifiListener = new ScanThrottler(context, this, this,
                        calibrationMode);
            }
        } else {
            // Android 9 is treated as throttled (mode 1), and older versions as unthrottled (mode
            // 3).
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                WifiListener.saveScanMode(context, 1);
                wifiListener = new ThrottledWifiListener(context, this, this, calibrationMode);
            } else {
                WifiListener.saveScanMode(context, 3);
                wifiListener = new PeriodicWifiListener(context, this, this, calibrationMode);
            }
        }

    }

    /**
     * Stops all sources first, then releases BLE, then calls shutdownNow, which drops forwards
     * still queued on the executor. Both fields are nulled, so a later start or
     * getLatestGpsLocation builds fresh ones.
     */
    public void onDestroy() {
        unRegisterListeners();
        bleListener.onDestroy();

        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;

        if (handlerThread != null && handlerThread.isAlive()) {
            handlerThread.quit();
        }
        handlerThread = null;
    }

    /**
     * The Wi-Fi flag is cleared before the stop so that a concurrent onScanModeChange does not
     * restart the replacement listener.
     */
    public void unRegisterListeners() {

        wifiListening.set(false);
        if (wifiListener != null) {
            wifiListener.stop();
        }

        wifiConnectivityListening.set(false);
        wifiConnectivityListener.stop();

        bleListening.set(false);
        bleListener.stopListening();

        stopListeningGpsCellular();
    }

    /**
     * Returns null only while no Wi-Fi listener exists; that happens briefly inside
     * onScanModeChange.
     */
    public Integer getWifiThrottleMode() {
        if (wifiListener != null) {
            return wifiListener.getScanMode();
        }
        return null;
    }

    @SuppressWarnings("unused")
    public void addWifiThrottleModeListener(Consumer<Integer> listener) {
        throttleModeListeners.add(listener);
    }

    @SuppressWarnings("unused")
    public void removeWifiThrottleModeListener(Consumer<Integer> listener) {
        throttleModeListeners.remove(listener);
    }

    @Override
    public void startListeningGpsCellular() {
        if (gpsCellularListening.get()) {
            return;
        }
        // The permission failure is thrown and then caught right here, so the caller sees no
        // error; the flag stays false and a later call can try again.
        try {
            if (ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("ACCESS_FINE_LOCATION Permission not granted.");
            }
            // The flag is set only after requestUpdates returns without throwing.
            gpsLocationManager.requestUpdates(location -> handleLocation(location));
            gpsCellularListening.set(true);
        } catch (Exception e) {
            gpsCellularListening.set(false);
        }
    }

    /**
     * Only latitude, longitude and accuracy are kept; the fix is queued through addGpsCellularData
     * rather than forwarded on the location callback thread.
     */
    private void handleLocation(Location location) {
        addGpsCellularData(new LatLng(location.getLatitude(), location.getLongitude()), location.getAccuracy());
    }

    public boolean isGpsCellularListening() {
        return gpsCellularListening.get();
    }

    @Override
    public void startListeningWifi() {
        if (wifiListening.get()) {
            return;
        }
        // The flag is not set here; startWifiScan sets it on the executor thread once the listener
        // exists.
        getExecutor().execute(this::startWifiScan);
    }

    private void startWifiScan() {

        // Calibration mode is re-read at every start, so a change of SDK mode takes effect on the
        // next startListeningWifi.
        calibrationMode = privateApi.getSdkMode() == SdkMode.SDK_CALIBRATION;

        // This can only be null if onScanModeChange threw before it assigned a listener; in that
        // case the code falls back to ScanResultsWifiListener.
        if (wifiListener == null) {
            wifiListener = new ScanResultsWifiListener(context, this, this, calibrationMode);
        }
        wifiListener.setDebugMode(calibrationMode);
        // Set before start() so that an onScanModeChange triggered during start sees Wi-Fi as
        // active and restarts its replacement.
        wifiListening.set(true);

        wifiListener.start();
    }

    @Override
    public void startListeningWifiConnectivity() {
        if (wifiConnectivityListening.get()) {
            return;
        }
        getExecutor().execute(this::startWifiConnectivity);
    }

    /**
     * The connectivity listener's start ignores repeat calls while its scheduler is running, so a
     * second queued start does no harm.
     */
    private void startWifiConnectivity() {
        wifiConnectivityListener.start();
        wifiConnectivityListening.set(true);
    }

    @Override
    public void startListeningBle() {
        if (bleListening.get()) {
            return;
        }
        getExecutor().execute(this::startBle);
    }

    private void startBle() {
        bleListener.startListening();
        bleListening.set(true);
    }

    @Override
    public void startListeningBle(StringVector uuids) {
        // Delegates to the no-argument overload, which performs the same already-listening check.
        startListeningBle();
    }

    private void forwardGpsCellularData(final LatLng coordinates, final float accuracy) {
        privateApi.addGpsCellularData(coordinates, accuracy);
    }

    public void addGpsCellularData(final LatLng coordinates, final float accuracy) {
        getExecutor().execute(() -> forwardGpsCellularData(coordinates, accuracy));
    }

    private void forwardWifiData(final WifiDataVector wifiData) {
        privateApi.addWifiData(wifiData);
    }

    @Override
    public void addWifiData(final WifiDataVector wifiData) {
        getExecutor().execute(() -> forwardWifiData(wifiData));
    }

    private void forwardBleData(final BleDataVector bleData) {
        privateApi.addBleData(bleData);
    }

    @Override
    public void addBleData(final BleDataVector bleData) {
        getExecutor().execute(() -> forwardBleData(bleData));
    }

    private void forwardWifiConnectivity(final WifiConnectivityState wifiConnectivityState) {
        privateApi.onWifiConnectivityUpdate(wifiConnectivityState);
    }

    @Override
    public void onWifiConnectivityUpdate(WifiConnectivityState wifiConnectivityState) {
        // Connectivity updates arrive every 2 seconds from WifiConnectivityListener's scheduler
        // thread.
        getExecutor().execute(() -> forwardWifiConnectivity(wifiConnectivityState));
    }


    /**
     * Blocks the caller until the one-shot callback counts down the latch. If
     * requestOneShotLocation throws, the latch is counted down and (0, 0) is returned.
     */
    public LatLng getLatestGpsLocation() {
        Location latestKnownLocation = new Location(LocationManager.GPS_PROVIDER);
        CountDownLatch latch = new CountDownLatch(1);

        // A quit HandlerThread is never reused, because onDestroy nulls the field and a new thread
        // is created here.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("CalvitiaWireless");
        }
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }
        // getLooper blocks until the thread's looper exists, so the handler is never built on a
        // null looper.
        Handler handler = new Handler(handlerThread.getLooper());

        handler.post(() -> requestOneShotLocation(latestKnownLocation, latch));

        try {
            // If the wait is interrupted, the method goes on and reads whatever the location
            // holds, possibly its initial zero values.
            latch.await();
        } catch (InterruptedException e) {
        }

        // All three values are zero when the callback got a null location; the result is then
        // reported as (0, 0).
        if (latestKnownLocation.getAccuracy() == 0
                && latestKnownLocation.getLatitude() == 0 && latestKnownLocation.getLongitude() == 0) {
            return new LatLng(0, 0);
        }

        return new LatLng(latestKnownLocation.getLatitude(), latestKnownLocation.getLongitude());
    }

    /**
     * The final true argument is passed straight to getLocationOneShot; copyLocation is the only
     * callback path that counts down the latch besides the catch below.
     */
    private void requestOneShotLocation(Location latestKnownLocation, CountDownLatch latch) {
        try {
            privateApi.getLocationOneShot(context, (location) ->
                            copyLocation(latestKnownLocation, latch, location),
                    true);

        } catch (Exception ignored) {
            latch.countDown();
        }
    }

    private static void copyLocation(Location latestKnownLocation, CountDownLatch latch,
                                     Location location) {
        // A null result is stored as all zeros, which getLatestGpsLocation maps to (0, 0).
        if (location == null) {
            latestKnownLocation.setAccuracy(0);
            latestKnownLocation.setLatitude(0);
            latestKnownLocation.setLongitude(0);
        } else {
            latestKnownLocation.setAccuracy(location.getAccuracy());
            latestKnownLocation.setLatitude(location.getLatitude());
            latestKnownLocation.setLongitude(location.getLongitude());
        }

        latch.countDown();
    }

    @Override
    public boolean isBleListening() {
        return bleListening.get();
    }

    @Override
    public void onScanModeChange(int scanMode) {

        // The old listener is stopped before its replacement is built, so two listeners never scan
        // at the same time.
        if (wifiListener != null) {
            wifiListener.stop();
            wifiListener = null;
        }
        // Re-reads the SDK mode so the new listener gets the current calibration setting.
        calibrationMode = privateApi.getSdkMode() == SdkMode.SDK_CALIBRATION;

        // Mode mapping: -1 uses result-only listening and SCANNING_UNAVAILABLE, 1 uses
        // ThrottledWifiListener, 2 uses ThrottleWifiListener, 3 uses PeriodicWifiListener, and any
        // other value (such as 0) uses ScanThrottler with UNKNOWN_THROTTLE. The position of
        // default does not affect which case matches.
        switch (scanMode) {
            case -1 -> {
                wifiListener = new ScanResultsWifiListener(context, this, this, calibrationMode);
                privateApi.updateThrottleStatus(ThrottleMode.SCANNING_UNAVAILABLE);
            }
            default -> {
                wifiListener = new ScanThrottler(context, this, this, calibrationMode);
                privateApi.updateThrottleStatus(ThrottleMode.UNKNOWN_THROTTLE);
            }
            case 2 -> {
                wifiListener = new ThrottleWifiListener(context, this, this, calibrationMode);
                privateApi.updateThrottleStatus(ThrottleMode.UNTHROTTLED_SCANS);
            }
            case 3 -> {
                wifiListener = new PeriodicWifiListener(context, this, this, calibrationMode);
                privateApi.updateThrottleStatus(ThrottleMode.UNTHROTTLED_SYSTEM);
            }
            case 1 -> {
                wifiListener = new ThrottledWifiListener(context, this, this, calibrationMode);
                privateApi.updateThrottleStatus(ThrottleMode.THROTTLED);
            }
        }

        // The new listener is started only if Wi-Fi was active, so a mode change while stopped
        // just prepares the next start.
        if (wifiListening.get() && wifiListener != null) {
            wifiListener.start();
        }

        // Observers are notified after the new listener and throttle status are in place, so
        // getWifiThrottleMode already returns the new mode.
        throttleModeListeners.forEach(listener -> listener.accept(scanMode));
    }

    /**
     * The pool has one thread per available processor, so queued forwards can run concurrently and
     * are not ordered relative to one another.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        return executor;
    }

    @Override
    public void stopListeningGpsCellular() {
        // The flag is cleared first so that isGpsCellularListening reports false even if stopAll
        // throws.
        try {
            gpsCellularListening.set(false);
            gpsLocationManager.stopAll();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void stopListeningWifi() {
        // The flag is cleared before the stop so that a concurrent scan-mode change does not
        // restart Wi-Fi.
        try {
            wifiListening.set(false);
            if (wifiListener != null) {
                wifiListener.stop();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void stopListeningWifiConnectivity() {
        // Clears the flag first, then shuts down the polling scheduler; any exception is
        // swallowed.
        try {
            wifiConnectivityListening.set(false);
            wifiConnectivityListener.stop();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void stopListeningBle() {
        try {
            // Clears the flag first, then stops BLE scanning; any exception is swallowed, just as
            // for the other sources.
            bleListening.set(false);
            bleListener.stopListening();
        } catch (Exception ignored) {
        }
    }
}
