/*
 * Requests Wi-Fi scans by polling every second until the platform accepts one request, then relies
 * on scan-results broadcasts for data. Each broadcast with a non-empty updated result list
 * forwards the data and cancels any remaining polling. It then sets the scan mode from the
 * platform version and throttle flag, and repeats that choice on later broadcasts. This listener
 * never sets mode -1 itself.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.concurrent.TimeUnit;

/**
 * Polls until one scan is enqueued, then waits for scan-results callbacks.
 * <p>
 * On each successful broadcast it cancels polling and selects a new mode based on platform support.
 */
final class ScanResultsWifiListener extends WifiListener
{
	/**
	 * Poll period for pollScanResults, fixed at one second.
	 */
	private final long periodMillis;

	// region constructor
	public ScanResultsWifiListener(final Context appContext,
								   final DataListener dataListener,
								   final ScanModeListener scanModeListener,
								   final boolean isDebugMode)
	{
		super(appContext, dataListener, scanModeListener, isDebugMode);
		periodMillis = 1000L;
	}

	// endregion

	// region Start
	@Override
	public synchronized final void start()
	{
		wifiManager.isScanAlwaysAvailable();

		if (isScanning())
		{
			return;
		}

		stopScanning();
		isRunning.set(true);
		receiver = new BroadcastReceiver()
		{
			@Override
			public final void onReceive(final Context context, final Intent intent)
			{
				// Only SCAN_RESULTS_AVAILABLE_ACTION is registered, so the action is not checked
				// here.
				boolean wasSuccessfulScan = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
				if (wasSuccessfulScan)
				{
					// An empty result list returns false and leaves polling and the mode
					// unchanged.
					final boolean success = processScanResults();
					if (success)
					{
						// Cancelling is harmless when pollScanResults has already cancelled itself
						// after its accepted request.
						if (scanPollingTaskHandle != null)
						{
							scanPollingTaskHandle.cancel(false);
						}

						// Android 11+
						if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !wifiManager.isScanThrottleEnabled())
								|| Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
						{
							// Taken on API 30 and above without throttling, or on any version
							// below API 28.
							scanMode.set(3);
							saveScanMode();
							if (scanModeListener != null)
							{
								scanModeListener.onScanModeChange(3);
							}
						}
						else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wifiManager.isScanThrottleEnabled()) || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
						{
							// Taken on API 30 and above with throttling, or on API 28 exactly.
							scanMode.set(1);
							saveScanMode();
							if (scanModeListener != null)
							{
								scanModeListener.onScanModeChange(1);
							}
						}
						else
						{
							// Only API 29 reaches this branch.
							scanMode.set(0);
							saveScanMode();
							if (scanModeListener != null)
							{
								scanModeListener.onScanModeChange(0);
							}
						}
					}
				}
			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		appContext.registerReceiver(receiver, intentFilter, null /* broadcastPermission */, handler);
		if (isRunning.get())
		{
			// Starts at once. The task cancels itself after the first accepted request.
			scanPollingTaskHandle = getScanExecutor().scheduleAtFixedRate(this::pollScanResults, 0L, periodMillis, TimeUnit.MILLISECONDS);
		}
	}
	// endregion

	private void pollScanResults()
	{
		if (!isRunning.get())
		{
			return;
		}

		// A refused request is retried on the next tick. No staleness check is made here.
		if (wifiManager.startScan())
		{
			recordScanTime(System.currentTimeMillis());

			if (scanPollingTaskHandle != null)
			{
				scanPollingTaskHandle.cancel(false);
			}
		}
	}
}
