/*
 * Schedules Wi-Fi scans under a limit of at most 4 scans in any 120000 ms window, using recorded
 * scan times. With no history, or with a history of evenly spaced scans, it runs one scan every
 * 30100 ms at a fixed rate; otherwise it chains one-shot scans whose delay computeScanDelay
 * derives from the oldest recorded scan. A failed fixed-rate scan falls back to one-shot chaining
 * and saves mode 1. After each run on Android 11 and later, if the system reports throttling
 * disabled, the class saves mode 3 and tells the ScanModeListener, which builds the replacement
 * listener.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvitia.positioning.R;

import java.util.concurrent.TimeUnit;

final class ThrottledWifiListener extends WifiListener {

    /**
     * Delay before the first fixed-rate scan when no scan history exists.
     */
    private final long initialScanDelayMillis = 500;
    /**
     * At 30100 ms spacing, scans one and five are 120400 ms apart, so no 120000 ms window ever
     * holds more than 4 of them.
     */
    private final long scanIntervalMillis = 30100;

    public ThrottledWifiListener(Context context,
                                 DataListener dataListener,
                                 ScanModeListener scanModeListener,
                                 boolean calibrationMode) {
        super(context, dataListener, scanModeListener, calibrationMode);
    }

    @Override
    public final synchronized void start() {
        if (isScanning()) return;
        // The early returns leave a running or Android 10-handled session untouched; otherwise any
        // previous schedule is stopped before isRunning is set.
        if (applyAndroid10Mode()) return;

        stopScanning();
        isRunning.set(true);

        // With no recorded scans the fixed rate is safe to start; with history the next scan must
        // wait for the window described in computeScanDelay.
        if (scanTimes.isEmpty()) {
            scheduleScanning(true);
        } else {
            scheduleOneShot(true);
        }
    }

    /**
     * The first run starts after 500 ms, while a switch from one-shot mode waits a full 30100 ms
     * after the scan that has just been issued.
     */
    private void scheduleScanning(boolean first) {
        registerScanResultsReceiver();
        if (!isRunning.get()) return;
        scanPollingTaskHandle =
                getScanExecutor().scheduleAtFixedRate(
                        this::periodicScan,
                        first ? initialScanDelayMillis : scanIntervalMillis,
                        scanIntervalMillis,
                        TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the scan executor at a fixed rate; the throttle check below runs even when isRunning
     * is false.
     */
    private void periodicScan() {
        if (isRunning.get()) {
            boolean success = wifiManager.startScan();
            long nowMillis = System.currentTimeMillis();

            if (success) {
                recordScanTime(nowMillis);
            } else {
                // A failed scan that stopIfStale(nowMillis) does not handle resets state and
                // falls back to one-shot scheduling in mode 1.
                if (!stopIfStale(nowMillis)) {
                    // Cancels the fixed-rate schedule, keeps the session running and continues
                    // with one-shot scans timed by computeScanDelay(true).
                    stopScanning();
                    isRunning.set(true);

                    // 1: throttled scan mode
                    if (scanMode.get() != 1) {
                        scanMode.set(1);
                        saveScanMode();
                    }
                    scheduleOneShot(true);
                }
            }
        }
        // Throttling disabled by the system: switch to the unthrottled mode (3)
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && !wifiManager.isScanThrottleEnabled()) {
            // The fixed-rate task is cancelled without interrupting it; the listener,
            // CalvitiaWireless.onScanModeChange, stops this instance and starts a
            // PeriodicWifiListener.
            scanMode.set(3);
            saveScanMode();

            if (scanPollingTaskHandle != null) {
                scanPollingTaskHandle.cancel(false);
            }
            if (scanModeListener != null) {
                scanModeListener.onScanModeChange(3);
            }
        } else {
            // The toast is shown only when isDebugMode is true, and then on every run while
            // throttling stays enabled.
            if (isDebugMode) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(
                        appContext,
                        "Please Disable Wi-Fi Scan Throttling in Developer Options",
                        Toast.LENGTH_LONG
                ).show());
            }
        }

    }

    /**
     * Registers the receiver only if it is missing, because a switch back from fixed-rate mode
     * leaves it null.
     */
    private void scheduleOneShot(boolean first) {
        long delay = computeScanDelay(first);
        if (receiver == null) {
            registerScanResultsReceiver();
        }
        if (isRunning.get()) {
            scanPollingTaskHandle = getScanExecutor()
                    .schedule(this::delayedScan, delay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Each successful scan either schedules the next one-shot or switches to fixed-rate scanning;
     * a failure retries as a one-shot unless stopIfStale ends the session.
     */
    private void delayedScan() {
        if (isRunning.get()) {
            boolean success = wifiManager.startScan();
            long nowMillis = System.currentTimeMillis();

            if (success) {
                boolean needClean = false;

                // The switch needs at least 4 recorded scans, every adjacent pair at least 30100
                // ms apart, and the newest at least 30100 ms old. Example: times 0, 30100, 60200
                // and 90300 with now at 120400 give a gap of exactly 30100, which is not below the
                // interval, so the code switches.
                if (scanTimes.size() >= 4) {
                    boolean wellSpaced = true;
                    for (int i = 1; i < scanTimes.size(); i++) {
                        long prev = scanTimes.get(i - 1);
                        long curr = scanTimes.get(i);
                        if ((curr - prev) < scanIntervalMillis) {
                            wellSpaced = false;
                            break;
                        }
                    }
                    long latestTs = scanTimes.get(
                            scanTimes.size() - 1);
                    boolean justNow = (nowMillis - latestTs) < scanIntervalMillis;

                    needClean = wellSpaced && !justNow;
                }

                recordScanTime(nowMillis);

                if (needClean) {
                    if (receiver != null) {
                        // The receiver is unregistered before switching to fixed-rate scanning and
                        // the field is nulled, so scheduleOneShot registers it again through
                        // registerScanResultsReceiver when needed.
                        appContext.unregisterReceiver(receiver);
                        receiver = null;
                    }
                    // With first false the fixed rate waits 30100 ms, keeping the spacing after
                    // the scan just recorded.
                    scheduleScanning(false);
                } else {
                    scheduleOneShot(false);
                }
            } else {
                // When stopIfStale returns false, the next attempt waits at least 30100 ms because
                // first is false.
                if (!stopIfStale(nowMillis)) {
                    scheduleOneShot(false);
                }
            }
        }
        // Throttling disabled by the system: switch to the unthrottled mode (3)
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && !wifiManager.isScanThrottleEnabled()) {
            scanMode.set(3);
            saveScanMode();

            if (scanPollingTaskHandle != null) {
                scanPollingTaskHandle.cancel(false);
            }
            if (scanModeListener != null) {
                scanModeListener.onScanModeChange(3);
            }
        } else {
            if (isDebugMode) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(
                        appContext,
                        appContext.getString(
                                R.string.disable_wi_fi_scan_throttling_in_developer_options),
                        Toast.LENGTH_LONG
                ).show());
            }
        }

    }

    /**
     * Below 4 recorded scans the window is not full, so the delay is just the base spacing.
     */
    private long computeScanDelay(boolean first) {
        int scanCount = scanTimes.size();
        if (scanCount < 4) {
            return first ? 0 : scanIntervalMillis;
        } else {
            long nowMillis = System.currentTimeMillis();

            long earliestTsInWindow = scanTimes.get(0);
            long windowEndTs = earliestTsInWindow + 120000L;

            // Waits until the oldest recorded scan leaves the 120000 ms window, plus 100 ms of
            // margin. Example: oldest at 10000 and now at 100000 leave 30000 ms, giving a 30100 ms
            // delay.
            long remainingWindowTime = windowEndTs - nowMillis;
            long delay = 0;

            if (remainingWindowTime > 0) {
                delay = remainingWindowTime + 100;
            }

            // Caps the delay at one full window, since a timestamp later than now would otherwise
            // yield a longer wait.
            if (delay > 120000L) {
                delay = 120000L;
            }

            // Chained scans never run closer than 30100 ms; a first scan may run at once (delay 0)
            // when the window has already passed.
            if (!first) {
                delay = Math.max(delay, scanIntervalMillis);
            }

            return delay;
        }
    }
}
