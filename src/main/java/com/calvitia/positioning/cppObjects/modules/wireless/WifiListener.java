/*
 * Holds the state and helpers shared by the scan listeners. That state is one polling task on a
 * lazily created single-thread executor, at most one broadcast receiver delivered on a dedicated
 * handler thread, a short history of accepted scan times, and an atomic scan mode. Scan times and
 * mode are saved as JSON in shared preferences, so a new listener resumes with the last mode and
 * any history under two minutes old. Subclasses override start to register a receiver and schedule
 * polling. stop, processScanResults, which feeds the DataListener, and the mode helpers are common
 * to all.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.corepositioning.cppObjects.swig.WifiData;
import com.calvitia.corepositioning.cppObjects.swig.WifiDataVector;
import com.calvitia.positioning.core.models.math.CircularArrayList;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wi-Fi scanning primitives shared by the periodic, throttled, and scan-results feeders.
 * <p>
 * Subclasses start/stop scanning; this base owns state and helpers.
 */
class WifiListener
{
	/**
	 * One Gson instance serves both the instance and static helpers. Here it only handles lists of
	 * Long and integers.
	 */
	protected static final Gson gson = new Gson();

	/**
	 * Both keys live in the preferences file that the static loadScanMode and saveScanMode also
	 * read and write.
	 */
	private static final String KEY_WIFI_SCAN_MODE = "WIFI_SCAN_MODE";
	private static final String KEY_WIFI_SCAN_HISTORY = "WIFI_SCAN_HISTORY";

	// region output
	protected final Context appContext;
	/**
	 * Either listener may be null; each call site checks before calling it.
	 */
	protected final DataListener dataListener;
	protected final ScanModeListener scanModeListener;

	protected final SharedPreferences preferences;
	// endregion

	// region data members
	protected final WifiManager wifiManager;

	/**
	 * History capacity, and the two-minute window used when loading history and by stopIfStale.
	 */
	protected final int scanHistorySize;
	protected final long maxScanAgeMillis;
	/**
	 * Accepted scan times in milliseconds. The methods in this class lock on the list itself,
	 * because the executor thread and the handler thread both touch it.
	 */
	protected final CircularArrayList<Long> scanTimes;
	protected boolean isDebugMode;

	/**
	 * Only one receiver is kept; stopScanning unregisters and clears it.
	 */
	protected BroadcastReceiver receiver = null;
	/**
	 * Cleared first by stopScanning so that poll ticks already in flight return early.
	 */
	protected final AtomicBoolean isRunning = new AtomicBoolean(false);
	// -1 unavailable, 0 unknown, 1 throttled, 2 unthrottled, 3 unthrottled by the system
	protected final AtomicInteger scanMode = new AtomicInteger(0);

	protected ScheduledExecutorService scanExecutor = null;
	/**
	 * Handle of the current polling task. It is reassigned on each start and cancelled once
	 * polling is no longer needed.
	 */
	protected ScheduledFuture scanPollingTaskHandle = null;

	/**
	 * Receivers registered with this handler run onReceive on its thread, not on the main thread.
	 */
	protected Handler handler;
	// endregion

	// region constructor
	public WifiListener(final Context appContext,
						final WifiListener.DataListener dataListener,
						final WifiListener.ScanModeListener scanModeListener,
						final boolean isDebugMode)
	{
		scanHistorySize = 4;
		maxScanAgeMillis = 120000L;
		scanTimes = new CircularArrayList<>(scanHistorySize);
		this.isDebugMode = isDebugMode;

		// The thread is started here, so each listener instance has its own looper thread from
		// construction onward.
		HandlerThread _handlerThread = new HandlerThread("WifiListener");
		_handlerThread.start();
		this.handler = new Handler(_handlerThread.getLooper());

		this.appContext = appContext;
		this.dataListener = dataListener;
		this.scanModeListener = scanModeListener;

		wifiManager = (WifiManager)appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		preferences = appContext.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
		// History is loaded before any scan can be recorded, so restored times count toward the
		// two-minute staleness window.
		loadScanHistory();

		// An absent or empty value gives 0 (unknown). Otherwise the JSON integer written by
		// saveScanMode is used.
		String json = preferences.getString(KEY_WIFI_SCAN_MODE, "");
		if (json != null && !json.isEmpty())
		{
			scanMode.set(gson.fromJson(json, Integer.class));
		}
		else
		{
			scanMode.set(0);
		}
	}
	// endregion

	// region API
	/**
	 * Starts scanning for Wi-Fi frames.
	 */
	public synchronized void start()
	{
	}

	/**
	 * Stops scanning for Wi-Fi frames.
	 */
	public final synchronized void stop()
	{
		stopScanning();
	}

	protected final void stopScanning()
	{
		try
		{
			// The flag is cleared before anything else, so ticks already running stop at their
			// isRunning check.
			isRunning.set(false);


			if (scanPollingTaskHandle != null)
			{
				// Passing false lets a running tick finish instead of interrupting it.
				scanPollingTaskHandle.cancel(false);
			}

			if (receiver != null)
			{
				// unregisterReceiver throws for a receiver that is not registered. The catch below
				// hands such failures to ErrorHelper instead of letting them propagate.
				appContext.unregisterReceiver(receiver);
				receiver = null;
			}

			shutdownExecutor();
		}
		catch (Exception e)
		{
			ErrorHelper.getError(e);
		}
	}

	protected final boolean isScanning()
	{
		// True only while running with a live executor. After stopScanning the executor is null,
		// so start goes ahead.
		return isRunning.get() && scanExecutor != null && !scanExecutor.isShutdown();
	}

	protected final void registerScanResultsReceiver()
	{
		// Handles data and availability only; unlike the periodic listener's receiver, it never
		// requests scans itself.
		receiver = new BroadcastReceiver()
		{
			@Override
			public final void onReceive(final Context context, final Intent intent)
			{
				if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
				{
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
					if (!isScanAvailable &&
						scanMode.get() != -1)
					{
						// Mode -1 is written once per loss. Repeat broadcasts while the mode is
						// already -1 do nothing.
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
					}
				}
			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			intentFilter.addAction(WifiManager.ACTION_WIFI_SCAN_AVAILABILITY_CHANGED);
		}

		appContext.registerReceiver(receiver, intentFilter, null /* broadcastPermission */, handler);
	}

	protected final boolean processScanResults()
	{
		// Reads the platform's last cached results; no new scan is started here.
		List<ScanResult> scanResults = wifiManager.getScanResults();
		WifiDataVector wifiData = new WifiDataVector();

		for (ScanResult scanResult : scanResults)
		{
			// channelWidth is an index: 0 gives 20 MHz, 1 gives 40, 2 gives 80 and 3 gives 160.
			int scanWidth = 20 * (int)Math.pow(2, scanResult.channelWidth);
			// BSSIDs are lowercased so the same access point matches whatever the case. A null
			// BSSID or SSID becomes an empty string.
			WifiData wifiDatum = new WifiData(scanResult.BSSID != null ? scanResult.BSSID.toLowerCase() : "",
											  scanResult.SSID != null ? scanResult.SSID : "",
											  scanResult.level,
											  0f,
											  1,
											  scanResult.frequency,
											  scanResult.centerFreq0,
											  scanResult.centerFreq1,
											  scanWidth
											 );
			wifiData.add(wifiDatum);
		}

		// An empty scan is not forwarded and returns false. ScanResultsWifiListener uses that
		// result to leave the mode unchanged.
		if (wifiData.isEmpty())
		{
			return false;
		}

		if (dataListener != null)
		{
			dataListener.addWifiData(wifiData);
		}

		return true;
	}
	// endregion

	// region utilities
	protected final void recordScanTime(final long currentTimeMillis)
	{
		synchronized (scanTimes)
		{
			// Each accepted scan time is added under the list's lock.
			scanTimes.add(currentTimeMillis);
		}

		ArrayList<Long> history;
		synchronized (scanTimes)
		{
			// A copy is taken under the lock so JSON serialization runs outside it. apply writes
			// the preferences asynchronously.
			history = new ArrayList<>(scanTimes.subList(0, scanTimes.size()));
		}

		String json = gson.toJson(history);
		preferences.edit().putString(KEY_WIFI_SCAN_HISTORY, json).apply();
	}

	/**
	 * Restores the stored scan times that are in the past and younger than two minutes.
	 */
	private void loadScanHistory()
	{
		String json = preferences.getString(KEY_WIFI_SCAN_HISTORY, "");

		synchronized (scanTimes)
		{
			// Clearing first makes the result depend only on the stored list.
			scanTimes.clear();

			long current = System.currentTimeMillis();
			if (json != null &&
				!json.isEmpty())
			{
				List<Long> storedScanTimes = gson.fromJson(json, new TypeToken<ArrayList<Long>>()
				{
				}.getType());
				for (int i = 0; i < storedScanTimes.size(); i++)
				{
					Long startTime = storedScanTimes.get(i);
					// Example at now 1000000: 900000 is kept (age 100000), 850000 is dropped (age
					// 150000), and 1000500 is dropped as a future time.
					if (startTime != null &&
						startTime < current &&
						current - startTime < maxScanAgeMillis)
					{
						scanTimes.add(startTime);
					}
				}
			}
		}
	}

	protected final void saveScanMode()
	{
		// Saved after every mode change, so loadScanMode and newly built listeners see it.
		String json = gson.toJson(scanMode.get());
		preferences.edit().putString(KEY_WIFI_SCAN_MODE, json).apply();
	}

	/**
	 * Returns false only on API 29. API 30 and above takes one branch whether throttled or not,
	 * and every version below 30 other than 29 matches P or below P. Each true path saves and
	 * announces its mode.
	 */
	protected final boolean applyPlatformScanMode()
	{
		// Android 11+
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !wifiManager.isScanThrottleEnabled())
				|| Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
		{
			scanMode.set(3);
			saveScanMode();
			if (scanModeListener != null)
			{
				scanModeListener.onScanModeChange(3);
			}
			return true;
		}
		else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wifiManager.isScanThrottleEnabled()) || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
		{
			scanMode.set(1);
			saveScanMode();
			if (scanModeListener != null)
			{
				scanModeListener.onScanModeChange(1);
			}
			return true;
		}
		return false;
	}

	/**
	 * On API 29 in debug mode, the first call sets mode 3 and returns true. Once 3 is stored it
	 * returns false, so the caller goes on to polling.
	 */
	protected final boolean applyAndroid10Mode()
	{
		// Android 10 in debug mode
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
			isDebugMode &&
			scanMode.get() != 3)
		{
			scanMode.set(3);
			saveScanMode();
			if (scanModeListener != null)
			{
				scanModeListener.onScanModeChange(3);
			}
			return true;
		}
		return false;
	}

	/**
	 * Stops scanning due to inactivity
	 *
	 * @return true if exceeds inactivity checkPeriod, false otherwise
	 */
	protected final boolean stopIfStale(final long currentTimeMillis)
	{
		boolean isStale;
		synchronized (scanTimes)
		{
			// An empty history counts as stale, so a listener that has never recorded a scan moves
			// to -1 on its first refused request.
			isStale = scanTimes.isEmpty();
			if (!isStale)
			{
				Long lastScanTimeMilli = scanTimes.get(scanTimes.size() - 1);
				if (lastScanTimeMilli != null)
				{
					// Example: last at 100000 and now 220001 gives 120001 > 120000, which is
					// stale; a gap of exactly 120000 is not. A null last entry counts as fresh.
					isStale = (currentTimeMillis - lastScanTimeMilli) > maxScanAgeMillis;
				}
			}
		}

		if (isStale)
		{
			// Stale scanning sets mode -1 and cancels polling. The receiver stays registered until
			// stop.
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
			return true;
		}
		return false;
	}

	protected final ScheduledExecutorService getScanExecutor()
	{
		// A fresh executor replaces one that stopScanning shut down and cleared, so each start
		// gets a usable one.
		if (scanExecutor == null || scanExecutor.isShutdown())
		{
			// A single thread, so scheduled ticks run one at a time.
			scanExecutor = Executors.newSingleThreadScheduledExecutor();
		}
		return scanExecutor;
	}

	private void shutdownExecutor()
	{
		if (scanExecutor != null && !scanExecutor.isShutdown())
		{
			// shutdown lets a running tick complete but accepts no new tasks.
			scanExecutor.shutdown();
		}
		// Setting this to null makes isScanning false until getScanExecutor creates a new
		// executor.
		scanExecutor = null;
	}

	public final void setDebugMode(boolean enable)
	{
		isDebugMode = enable;
	}

	public final Integer getScanMode() {
		return scanMode.get();
	}
	// endregion

	// region interfaces
	interface DataListener
	{
		/**
		 * Adds Wi-Fi data to internal data listener.
		 *
		 * @param wifiData - contains Wi-Fi data used for locational positioning.
		 */
		void addWifiData(WifiDataVector wifiData);
	}

	/**
	 * Called on whichever thread changed the mode: the caller of start, the receiver's handler
	 * thread or the polling executor thread.
	 */
	interface ScanModeListener
	{
		/**
		 * Called when the scan mode changes
		 *
		 * @param scanMode - the new scan mode
		 */
		void onScanModeChange(int scanMode);
	}

	// endregion

	// region static methods

	public static int loadScanMode(Context context)
	{
		// Reads the same file and key as the instance methods; an absent or empty value gives 0.
		SharedPreferences sharedPreferences = context.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
		int value;
		final String json = sharedPreferences.getString(KEY_WIFI_SCAN_MODE, "");
		if (json == null || json.isEmpty())
		{
			value = 0;
		}
		else
		{
			value = gson.fromJson(json, Integer.class);
		}

		return value;
	}

	public static void saveScanMode(Context context, int scanMode)
	{
		final String json = gson.toJson(scanMode);
		SharedPreferences sharedPreferences = context.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
		// Written asynchronously through apply. A listener that is already built keeps its
		// in-memory mode.
		sharedPreferences.edit().putString(KEY_WIFI_SCAN_MODE, json).apply();
	}

	public static String describeScanMode(int scanMode)
	{
		// 0 and any value not listed below fall through to Unknown.
		String description = "Unknown";
		switch (scanMode)
		{
			case -1:
			{
				description = "Scanning_Unavailable";
				break;
			}
			case 3:
			{
				description = "Unthrottled_System";
				break;
			}
			case 2:
			{
				description = "Unthrottled";
				break;
			}
			case 1:
			{
				description = "Throttled";
				break;
			}
		}
		return description;
	}
	// endregion
}
