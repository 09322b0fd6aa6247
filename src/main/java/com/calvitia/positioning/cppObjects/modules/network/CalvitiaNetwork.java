/*
 * Carries out the native core's network requests: the property list, property and building map
 * data, and building calibration data. BLE scanning is paused around each request and resumed only
 * if it had been running. Property and building downloads are queued on the shared
 * PropertyDownloadManager, and the calling thread blocks on a per-property DownloadWaiter until a
 * download listener reports completion or failure for that property. Results are then read back
 * from PropertyDataTable or BuildingDataTable. Once cancel is called, each entry point returns
 * false before starting new work.
 */
package com.calvitia.positioning.cppObjects.modules.network;

import android.content.Context;
import android.util.SparseArray;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NetworkCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.WirelessCallback;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.DeviceInfoUtils;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.core.database.BuildingDataTable;
import com.calvitia.positioning.core.database.PropertyDataTable;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.Requests.PropertyListRequest;
import com.calvitia.positioning.core.network.gets.GetPropertyListSync;
import com.calvitia.positioning.core.network.gets.GetUpdatedCalibrationDataSync;
import com.calvitia.positioning.core.network.gets.PropertyList;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.cppObjects.modules.wireless.BleListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class CalvitiaNetwork implements NetworkCallback {
	private final Context context;
	private final WirelessCallback wirelessCallback;
	private final BleListener.StatusListener bleStatusListener;
	private final CalvitiaPrivateApi privateApi;
	private final GetUpdatedCalibrationDataSync calibrationSync;
	private final GetPropertyListSync propertyListSync;
	private final CoreApi.CoreInitCallback coreInitCallback;
	/**
	 * Nothing ever clears this flag, so cancellation lasts for the life of this object.
	 */
	private final AtomicBoolean cancelled = new AtomicBoolean(false);
	/**
	 * Keyed by property id. Building downloads use the owning property's id, so a building request
	 * and a property request for the same property share one waiter.
	 */
	private final SparseArray<DownloadWaiter> waiters = new SparseArray<>();

	public CalvitiaNetwork(Context context, WirelessCallback wirelessCallback, BleListener.StatusListener bleStatusListener, CalvitiaPrivateApi privateApi, CoreApi.CoreInitCallback coreInitCallback) {
		this.context = context;
		this.wirelessCallback = wirelessCallback;
		this.bleStatusListener = bleStatusListener;
		this.privateApi = privateApi;
		this.coreInitCallback = coreInitCallback;
		calibrationSync = new GetUpdatedCalibrationDataSync(privateApi);
		propertyListSync = new GetPropertyListSync();
	}

	/**
	 * BLE is stopped for the request and restarted only if it was listening, even when the fetch
	 * throws.
	 */
	private boolean refreshPropertyList(PropertyListRequest request) {
		if (cancelled.get()) return false;
		try {
			final boolean isBleListening = bleStatusListener.isBleListening();
			if (isBleListening) {
				wirelessCallback.stopListeningBle();
			}
			final PropertyList.Response response;
			try {
				response = propertyListSync.fetchPropertyList(request);
			} finally {
				if (isBleListening) {
					wirelessCallback.startListeningBle();
				}
			}
			// A missing or empty property map counts as failure and leaves PropertyDataTable
			// untouched.
			if (response != null && response.propertyMap != null && !response.propertyMap.isEmpty()) {
				PropertyDataTable.getInstance().refreshProperties(response);
				return true;
			}
			return false;
		} catch (Exception e) {
			// Exceptions from the BLE calls, the fetch or the table refresh all become false.
			return false;
		}
	}

	@Override
	public boolean downloadPropertyList() {
		coreInitCallback.onMessage(MessageType.PREPARE_PROPERTY_LIST, "Downloading Property List");

		if (cancelled.get()) return false;

		final int environment = Params.getEnvironment(context);
		final PropertyListRequest request = new PropertyListRequest(context, privateApi);
		// Any environment value other than 0 marks the request as a testing request.
		if (environment != 0) {
			request.setRequestTesting(true);
		}
		request.setDeviceInfo(DeviceInfoUtils.getDeviceInfo(context));
		final boolean result = refreshPropertyList(request);
		if (result) {
			// The returned MapDataManager is not kept. The call is made only after a successful
			// refresh.
			privateApi.getMapDataManager();
		}
		return result;
	}

	@Override
	public boolean downloadPropertyData(final int propertyId) {
		coreInitCallback.onMessage(MessageType.PREPARE_PROPERTY_LIST, "Downloading Property Data");
		if (cancelled.get()) return false;
		// Ids of zero or below are rejected before any download is queued.
		if (propertyId <= 0) return false;
		// status 3: already downloaded
		if (PropertyDataTable.getInstance().getDownloadStatus(propertyId).getStatus() == 3) {
			return true;
		}
		// An existing waiter for this id is reused, so concurrent callers for the same property
		// block on the same lock. Either way, waiting is set true below.
		DownloadWaiter waiter = waiters.get(propertyId);
		if (waiter == null) {
			waiter = new DownloadWaiter();
			waiters.put(propertyId, waiter);
		}
		try {
			final boolean isBleListening = bleStatusListener.isBleListening();
			if (isBleListening) {
				wirelessCallback.stopListeningBle();
			}
			// The flag is set before enqueue, so a completion that arrives right after enqueue is
			// not lost. The listener clears the flag under the lock, and the loop below then never
			// waits.
			waiter.waiting = true;
			final PropertyDownloadManager downloadManager = privateApi.getPropertyDownloadManager();
			// A new listener is added per call and never removed, and it wakes the waiter of the
			// property whose download completed or failed.
			downloadManager.addListener(new PropertyDownloadManager.Listener() {
				@Override
				public final void onComplete(final int propertyId) {
					onDownloadFinished(propertyId);
				}
				@Override
				public final void onFail(final int propertyId, final Exception exception) {
					onDownloadFinished(propertyId);
				}
				private void onDownloadFinished(final int finishedId) {
					try {
						// Every listener still registered receives every event, so several
						// listeners may wake the same waiter. Clearing the flag and notifying
						// again is harmless.
						final DownloadWaiter waiter = waiters.get(finishedId);
						if (waiter != null) {
							synchronized (waiter.lock) {
								waiter.waiting = false;
								waiter.lock.notifyAll();
							}
						}
					} catch (final Exception e) {
					}
				}
			});
			downloadManager.enqueue(propertyId);
			synchronized (waiter.lock) {
				// The loop rechecks waiting after each wake, so spurious wakeups and interrupts do
				// not end the wait. Only the listener clearing the flag does.
				while (waiter.waiting) {
					try {
						waiter.lock.wait();
					} catch (InterruptedException e) {
					}
				}
			}
			if (isBleListening) {
				wirelessCallback.startListeningBle();
			}
			// The waiter is dropped once the wait ends, so the next call for this id creates a
			// fresh one.
			waiters.remove(propertyId);
			// Success is judged from PropertyDataTable, not from which listener method fired.
			return PropertyDataTable.getInstance().isPropertyDataDownloaded(propertyId);
		} catch (final Exception e) {
			return false;
		}
	}

	@Override
	public boolean downloadBuildingData(int buildingId) {
		coreInitCallback.onMessage(MessageType.PREPARE_PROPERTY_LIST, "Downloading Building Data");
		if (cancelled.get()) return false;
		if (buildingId <= 0) return false;
		// status 3: already downloaded
		if (BuildingDataTable.getInstance().getDownloadStatus(buildingId).getStatus() == 3) {
			return true;
		}
		// Downloads are queued per property, so the building's owning property is enqueued and
		// waited on.
		final int propertyId = MapDataManager.getInstance().getPropertyIdByBuildingId(buildingId);

		DownloadWaiter waiter = waiters.get(propertyId);
		if (waiter == null) {
			waiter = new DownloadWaiter();
			waiters.put(propertyId, waiter);
		}
		try {
			final boolean isBleListening = bleStatusListener.isBleListening();
			if (isBleListening) {
				wirelessCallback.stopListeningBle();
			}
			waiter.waiting = true;
			final PropertyDownloadManager downloadManager = privateApi.getPropertyDownloadManager();
			downloadManager.addListener(new PropertyDownloadManager.Listener() {
				@Override
				public final void onComplete(final int propertyId) {
					onDownloadFinished(propertyId);
				}
				@Override
				public final void onFail(final int propertyId, final Exception exception) {
					onDownloadFinished(propertyId);
				}
				private void onDownloadFinished(final int finishedId) {
					final DownloadWaiter waiter = waiters.get(finishedId);
					if (waiter != null) {
						synchronized (waiter.lock) {
							waiter.waiting = false;
							waiter.lock.notifyAll();
						}
					}
				}
			});
			downloadManager.enqueue(propertyId);
			synchronized (waiter.lock) {
				while (waiter.waiting) {
					try {
						waiter.lock.wait();
					} catch (InterruptedException e) {
					}
				}
			}
			if (isBleListening) {
				wirelessCallback.startListeningBle();
			}
			// Success is judged from the building table for this building, even though a whole
			// property was downloaded.
			return BuildingDataTable.getInstance().isBuildingDataDownloaded(buildingId);
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * One waiter exists per awaited property id. Its lock guards waiting, which the download
	 * listener clears and the requesting thread checks.
	 */
	static final class DownloadWaiter {
		final Object lock = new Object();
		/**
		 * Starts true, and each caller sets it true again before enqueueing, so a reused waiter
		 * still blocks.
		 */
		boolean waiting = true;
	}

	@Override
	public boolean downloadBuildingCalibrationHexs(int buildingId) {
		if (cancelled.get()) return false;

		final boolean wasListeningBle = bleStatusListener.isBleListening();
		if (wasListeningBle) {
			wirelessCallback.stopListeningBle();
		}
		// Runs inline on the calling thread with BLE paused, and its boolean is returned
		// unchanged.
		final boolean resultOfCalibrationHexDownload = calibrationSync.post(buildingId);
		if (wasListeningBle) {
			wirelessCallback.startListeningBle();
		}
		return resultOfCalibrationHexDownload;
	}

	public void cancel() {
		// Only calls that check the flag after this point are affected. A download that is already
		// waiting keeps waiting for its listener.
		cancelled.set(true);
	}
}
