/*
 * Drives Wi-Fi scans from two sides. A single-thread executor polls once per second. The broadcast
 * receiver also asks for a new scan after most broadcasts, so requests keep coming between poll
 * ticks. Both paths share the inherited scan-time history, scan mode and polling handle. A
 * reported loss of scan availability sets the mode to -1 and platform throttling sets it to 1.
 * Refused requests with no accepted scan in the last two minutes end in -1 through stopIfStale.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvitia.positioning.R;

import java.util.concurrent.TimeUnit;

/**
 * Polls scans at a fixed 1 Hz rate.
 * <p>
 * When Android 11+ reports scan throttling, it switches to throttled mode and cancels polling.
 */
final class PeriodicWifiListener extends WifiListener
{
	// region constructor
	public PeriodicWifiListener(final Context appContext,
								final DataListener dataListener,
								final ScanModeListener scanModeListener,
								final boolean isDebugMode)
	{
		super(appContext, dataListener, scanModeListener, isDebugMode);
	}
	// endregion

	// region Start
	@Override
	public final synchronized void start()
	{
		// If the listener is already running with a live executor, the existing receiver and
		// schedule stay in place, so no second receiver is registered.
		if (isScanning())
		{
			return;
		}

		// Clears any leftover receiver, polling task and executor from an earlier run before new
		// ones are made.
		stopScanning();
		isRunning.set(true);
		receiver = new BroadcastReceiver()
		{
			@Override
			public final void onReceive(final Context context, final Intent intent)
			{
				if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
				{
					// When the extra is false, the scan failed and getScanResults would return the
					// previous list, so nothing is forwarded.
					boolean wasSuccessfulScan = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
					if (wasSuccessfulScan)
					{
						processScanResults();
					}
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
					intent.getAction().equals(WifiManager.ACTION_WIFI_SCAN_AVAILABILITY_CHANGED))
				{
					boolean isScanAvailable = intent.getBooleanExtra(WifiManager.EXTRA_SCAN_AVAILABLE, false);
					// Availability loss is handled once. While the mode is already -1, repeat
					// broadcasts skip this block and fall through to the rescan below.
					if (!isScanAvailable &&
						scanMode.get() != -1)
					{
						scanMode.set(-1);
						saveScanMode();

						if (scanPollingTaskHandle != null)
						{
							scanPollingTaskHandle.cancel(false);
						}

						if (scanModeListener != null)
						{
							scanModeListener.onScanModeChange(-1);
						}
						return;
					}
				}

				// Records mode 1 and returns without requesting a scan. The polling task is
				// cancelled by pollScan on its next tick, since pollScan sees the same throttle
				// flag.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wifiManager.isScanThrottleEnabled())
				{
					scanMode.set(1);
					saveScanMode();
					if (isDebugMode)
					{
						Toast.makeText(appContext, appContext.getString(R.string.disable_wi_fi_scan_throttling_in_developer_options), Toast.LENGTH_LONG).show();
					}
					if (scanModeListener != null)
					{
						scanModeListener.onScanModeChange(1);
					}
					return;
				}

				// Each broadcast that reaches this line requests another scan, in addition to the
				// one-second poll.
				boolean isScanEnqueued = wifiManager.startScan();
				final long currentTimeMillis = System.currentTimeMillis();
				if (isScanEnqueued)
				{
					// On Android 10 in debug mode, isThrottled records the time itself, so
					// returning here keeps the time from being recorded twice.
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isDebugMode)
					{
						if (isThrottled(currentTimeMillis))
						{
							Toast.makeText(appContext, appContext.getString(R.string.disable_wi_fi_scan_throttling_in_developer_options), Toast.LENGTH_LONG).show();
						}
						return;
					}
					recordScanTime(currentTimeMillis);
				}
				else
				{
					// A refused request ends scanning only when the last recorded success is over
					// two minutes old. With no recorded scan at all, a single refusal is already
					// stale.
					stopIfStale(currentTimeMillis);
				}
			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			intentFilter.addAction(WifiManager.ACTION_WIFI_SCAN_AVAILABILITY_CHANGED);
		}

		// onReceive runs on the base class's handler thread, not on the main thread.
		appContext.registerReceiver(receiver, intentFilter, null /* broadcastPermission */, handler);
		if (isRunning.get())
		{
			// The first tick runs at once, then one runs every 1000 ms. The executor has one
			// thread, so ticks never overlap.
			scanPollingTaskHandle = getScanExecutor().scheduleAtFixedRate(this::pollScan, 0L, 1000L, TimeUnit.MILLISECONDS);
		}
	}
	// endregion

	// region separate thread
	private void pollScan()
	{
		// stopScanning clears this flag before it cancels the task, so a tick already in flight
		// exits here.
		if (!isRunning.get())
		{
			return;
		}

		// If throttling is enabled, switch to throttled mode and cancel polling
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wifiManager.isScanThrottleEnabled())
		{
			scanMode.set(1);
			saveScanMode();
			if (isDebugMode)
			{
				// This runs on the executor thread, which has no looper, so the toast is posted to
				// the main thread.
				showThrottlingToast();
			}

			if (scanPollingTaskHandle != null)
			{
				scanPollingTaskHandle.cancel(false);
			}

			if (scanModeListener != null)
			{
				scanModeListener.onScanModeChange(1);
			}
			return;
		}

		boolean isScanEnqueued = wifiManager.startScan();
		final long currentTimeMillis = System.currentTimeMillis();
		if (isScanEnqueued)
		{
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isDebugMode)
			{
				if (isThrottled(currentTimeMillis))
				{
					showThrottlingToast();
				}
				return;
			}
			recordScanTime(currentTimeMillis);
		}
		else
		{
			stopIfStale(currentTimeMillis);
		}
	}
	// endregion

	// region utilities

	private void showThrottlingToast()
	{
		new Handler(Looper.getMainLooper()).post(() ->
			Toast.makeText(appContext, appContext.getString(R.string.disable_wi_fi_scan_throttling_in_developer_options), Toast.LENGTH_LONG).show());
	}

	/**
	 * Records the scan time and checks the oldest recorded scan.
	 * @return false if fewer than four scans are recorded, otherwise whether the oldest recorded scan is at least two minutes old
	 */
	final boolean isThrottled(final long currentTimeMillis)
	{
		final long SCAN_LIMIT = 4L;
		final long SCAN_WINDOW_TIME = 120000L;

		if (scanTimes.size() < SCAN_LIMIT)
		{
			recordScanTime(currentTimeMillis);
			return false;
		}

		final long curTimeMilli = currentTimeMillis;
		final long timeAgo = scanTimes.get(0); // the earliest recorded scan time
		recordScanTime(curTimeMilli);

		// Worked example: with four entries starting at 0 and a call at 125000, the gap is 125000
		// ≥ 120000, so the result is true. At 100000 it would be false. The current time is
		// recorded in both cases.
		return (curTimeMilli - timeAgo) >= SCAN_WINDOW_TIME;
	}
	// endregion
}
