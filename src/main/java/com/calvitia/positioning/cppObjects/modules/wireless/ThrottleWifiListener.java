/*
 * Sets a scan mode from the platform version and falls back to polling only on Android 10.
 * applyPlatformScanMode settles every other version. On API 29, the first start in debug mode is
 * settled by applyAndroid10Mode. So polling runs on API 29 outside debug mode, or once mode 3 is
 * stored. While the mode is 2, the poll drops to mode 1 after 15 seconds without an accepted
 * request. After two minutes, stopIfStale sets -1 instead.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvitia.positioning.R;

import java.util.concurrent.TimeUnit;

/**
 * Applies the platform scan mode if it is known, otherwise polls scans.
 * <p>
 * Falls back to throttled mode when scans in unthrottled mode keep failing.
 */
final class ThrottleWifiListener extends WifiListener
{
	private final long initialDelayMillis;
	private final long pollPeriodMillis;
	/**
	 * Gap without an accepted request after which mode 2 falls back to mode 1.
	 */
	private final long minIntervalMillis;

	public ThrottleWifiListener(final Context appContext,
								final DataListener dataListener,
								final ScanModeListener scanModeListener,
								final boolean isDebugMode)
	{
		super(appContext, dataListener, scanModeListener, isDebugMode);
		initialDelayMillis = 500L;
		pollPeriodMillis = 1000L;
		minIntervalMillis = 15000L;
	}

	@Override
	public final synchronized void start()
	{
		if (applyPlatformScanMode())
		{
			return;
		}

		if (applyAndroid10Mode())
		{
			return;
		}

		if (isScanning())
		{
			return;
		}

		stopScanning();
		isRunning.set(true);
		registerScanResultsReceiver();
		if (isRunning.get())
		{
			// The first tick comes after 500 ms, then one comes every second.
			scanPollingTaskHandle = getScanExecutor().scheduleAtFixedRate(this::pollThrottled, initialDelayMillis, pollPeriodMillis, TimeUnit.MILLISECONDS);
		}
	}

	private void pollThrottled()
	{
		if (!isRunning.get())
		{
			return;
		}

		boolean isScanEnqueued = wifiManager.startScan();
		final long currentTimeMillis = System.currentTimeMillis();

		if (isScanEnqueued)
		{
			recordScanTime(currentTimeMillis);
		}
		else if (!stopIfStale(currentTimeMillis))
		{
			// Switch to throttled mode once no scan has succeeded for the minimum interval
			final Long lastScanTimeMilli = scanTimes.get(scanTimes.size() - 1);
			// stopIfStale returned false, so the history is not empty. Example: a last success at
			// 100000 and now 116000 gives 16000 ≥ 15000, so mode 2 falls to 1.
			boolean shouldRetry = (currentTimeMillis - lastScanTimeMilli) >= minIntervalMillis;

			if (scanMode.get() == 2 &&
				shouldRetry)
			{
				scanMode.set(1);
				saveScanMode();

				if (scanPollingTaskHandle != null)
				{
					scanPollingTaskHandle.cancel(false);
				}

				if (isDebugMode)
				{
					new Handler(Looper.getMainLooper()).post(() ->
						Toast.makeText(appContext, appContext.getString(R.string.disable_wi_fi_scan_throttling_in_developer_options), Toast.LENGTH_LONG).show());
				}

				if (scanModeListener != null)
				{
					scanModeListener.onScanModeChange(1);
				}
			}
		}
	}
}
