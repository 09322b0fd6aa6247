package com.calvitia.positioning.cppObjects.modules.wireless;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvitia.positioning.R;

import java.util.concurrent.TimeUnit;

// Scans every 15 seconds and watches for the system limit of 4 scans in 2 minutes to decide the scan mode.

final class ScanThrottler extends WifiListener {
	private final long initialDelayMs = 500;
	private final long periodMs = 15000;
	
	public ScanThrottler(Context context, DataListener dataListener, ScanModeListener scanModeListener,
	              boolean removeWhenEmpty) {
		super(context, dataListener, scanModeListener, removeWhenEmpty);
	}
	
	@Override
	public final synchronized void start() {
		if (applyPlatformScanMode() || applyAndroid10Mode()) {
			return;
		}
		
		if (isScanning()) {
			return;
		}
		
		this.stopScanning();
		this.isRunning.set(true);
		this.registerScanResultsReceiver();
		if (this.isRunning.get()) {
			// The task runs on the superclass executor every 15 s after a 500 ms delay; it is
			// cancelled once a scan mode is decided.
			this.scanPollingTaskHandle = this.getScanExecutor().scheduleAtFixedRate(() -> this.checkScanRate(),
					initialDelayMs, periodMs, TimeUnit.MILLISECONDS);
		}
		
	}
	
	
	/**
	 * Decides the scan mode from scan outcomes: 2 when four successful scans fit in two minutes, 1
	 * when a start is refused after four recorded scans and stopIfStale is false.
	 */
	private void checkScanRate() {
		if (!this.isRunning.get()) {
			return;
		} else {
			boolean startScan = this.wifiManager.startScan();
			long currentTimeMillis = System.currentTimeMillis();
			boolean scannedWithinWindow;
			if (startScan) {
				// The first four successful scans are only recorded, since no four-scan window
				// exists yet to compare.
				if (this.scanTimes.size() < 4) {
					this.recordScanTime(currentTimeMillis);
					return;
				}
				
				// 4 scans within 2 minutes succeeded, so scanning is not throttled
				scannedWithinWindow = currentTimeMillis - this.scanTimes.get(0) < 120000L;
				this.recordScanTime(currentTimeMillis);
				if (this.scanMode.get() != 2 && scannedWithinWindow) {
					this.scanMode.set(2);
					this.saveScanMode();
					if (this.scanPollingTaskHandle != null) {
						this.scanPollingTaskHandle.cancel(false);
					}
					
					if (this.scanModeListener != null) {
						this.scanModeListener.onScanModeChange(2);
					}
				}
				
			} else if (!this.stopIfStale(currentTimeMillis) && this.scanTimes.size() >= 4) {
				this.scanMode.set(1);
				this.saveScanMode();
				if (this.scanPollingTaskHandle != null) {
					this.scanPollingTaskHandle.cancel(false);
				}
				
				if (this.isDebugMode) {
					new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.appContext, this.appContext.getString(R.string.disable_wi_fi_scan_throttling_in_developer_options), Toast.LENGTH_LONG).show());
				}
				
				if (this.scanModeListener != null) {
					this.scanModeListener.onScanModeChange(1);
				}
			}
			
		}
	}
}
