/*
 * Polls the Wi-Fi network state every 2000 ms on a single-thread scheduler and sends a
 * WifiConnectivityState to the DataListener each time. A connected network reports its BSSID,
 * SSID, RSSI and frequency, a disconnected one reports empty strings and zeros, and a missing
 * network info skips the report. start ignores repeat calls while its scheduler is live, and stop
 * shuts the scheduler down, so start can be called again later.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.HandlerThread;

import com.calvitia.corepositioning.cppObjects.swig.WifiConnectivityState;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Polls the Wi-Fi connection state on a scheduled executor and reports it to the listener.
 */
final class WifiConnectivityListener {

    interface DataListener {
        void onWifiConnectivityUpdate(WifiConnectivityState wifiConnectivityState);
    }

    private final Context context;
    private final DataListener listener;
    private final WifiManager wifiManager;
    /**
     * Null whenever polling is stopped; start creates a new scheduler, because a shut-down
     * executor cannot accept tasks.
     */
    private ScheduledExecutorService scheduler = null;

    /**
     * Passed to the scheduler in TimeUnit.MILLISECONDS, so polls run 2 seconds apart.
     */
    private final int pollInterval = 2000;
    /**
     * Together with a live scheduler, marks polling as active; stopScheduler clears it.
     */
    private boolean started;

    public WifiConnectivityListener(Context context, DataListener listener) {
        this.context = context;
        this.listener = listener;

        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        HandlerThread handlerThread = new HandlerThread("WifiConnectivityListener");
        handlerThread.start();
    }


    public final synchronized void start() {
        // A repeat call returns without scheduling, so polls never double up.
        if (started && scheduler != null && !scheduler.isShutdown()) {
            return;
        }
        // Clears any half-stopped state, such as a scheduler that was shut down elsewhere, before
        // building a fresh one.
        stop();
        started = true;
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        // The first poll runs immediately, and each later poll starts 2000 ms after the previous
        // one ends, so a slow poll never overlaps the next.
        scheduler.scheduleWithFixedDelay(
                this::pollConnectivity,
                0,
                pollInterval,
                TimeUnit.MILLISECONDS
        );
    }


    private void pollConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = null;

        if (connectivityManager != null) {
            ni = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        // When no Wi-Fi network info is available, no update is sent, so the listener keeps its
        // last known state.
        if (ni == null) return;

        WifiConnectivityState wifiConnectivityState = new WifiConnectivityState();

        if (ni.isConnected()) {
            WifiInfo info = wifiManager.getConnectionInfo();

            wifiConnectivityState.setConnected(true);
            // The BSSID is lowercased so it compares consistently with other BSSIDs, and a null
            // BSSID becomes an empty string.
            wifiConnectivityState.setBssid(info.getBSSID() != null ? info.getBSSID().toLowerCase() : "");
            wifiConnectivityState.setSsid(info.getSSID());
            wifiConnectivityState.setRss(info.getRssi());
            wifiConnectivityState.setFrequency(info.getFrequency());
        } else {
            // The disconnected state always carries empty identifiers and zero RSSI and frequency,
            // rather than stale values.
            wifiConnectivityState.setConnected(false);
            wifiConnectivityState.setBssid("");
            wifiConnectivityState.setSsid("");
            wifiConnectivityState.setRss(0);
            wifiConnectivityState.setFrequency(0);
        }


        // The listener is called on the scheduler thread; CalvitiaWireless moves the update onto
        // its own executor.
        if (listener != null) {
            listener.onWifiConnectivityUpdate(wifiConnectivityState);
        }
    }


    public final synchronized void stop() {
        stopScheduler();
    }

    /**
     * shutdown lets a poll already running finish but starts no new ones, and exceptions are
     * passed to ErrorHelper instead of reaching the caller.
     */
    private synchronized void stopScheduler() {
        try {
            started = false;
            if (scheduler != null && !scheduler.isShutdown()) {
                scheduler.shutdown();
            }
            // Nulling the field makes the next start create a new scheduler.
            scheduler = null;
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
    }

}
