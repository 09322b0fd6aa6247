/*
 * Uploads queued payloads from UnsentDataTable to the server on one background thread, and keeps
 * retrying on a timer while anything is still queued. requestSync queues performSync on a
 * one-thread scheduled executor, creating the executor when needed. performSync posts each stored
 * item, removes it on a 2xx or 4xx reply and keeps it otherwise, and records 2xx, 4xx and 5xx
 * outcomes in ConnectionHistoryTable for data capture and calibration items. After the pass it
 * re-reads the queue and either cancels the repeating task or starts one that requests a sync each
 * tick. onDestroy tears the executor down, and the next requestSync builds a new one.
 */
package com.calvitia.positioning.core.database;

import android.net.ConnectivityManager;

import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.listeners.OnSyncCompleteListener;
import com.calvitia.positioning.core.models.database.UnsentDataItem;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.Logger;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SyncManager {

    // sync every 30 seconds (60 / 2)
    private static final long SCHEDULED_SYNC_DELAY_SECONDS = 60 / 2;

    /**
     * Set by startScheduledSync when it schedules the repeating task, so a second start finds it
     * already scheduled.
     */
    private final AtomicBoolean isScheduled = new AtomicBoolean(false);
    /**
     * Handle of the repeating tick from scheduleAtFixedRate; stopScheduledSync and onDestroy
     * cancel it but leave the field pointing at the cancelled task.
     */
    private ScheduledFuture<?> scheduledTask;
    /**
     * Single-thread pool, so sync passes and scheduled ticks run one after another on the same
     * thread; requestSync recreates it after onDestroy shuts it down and nulls it.
     */
    private ScheduledExecutorService executor;

    private ConnectivityManager connectivityManager = null;
    /**
     * True while performSync is running; scheduledSyncTick reads it to decide whether to queue
     * another pass.
     */
    private final AtomicBoolean isSyncing = new AtomicBoolean(false);

    public SyncManager(ConnectivityManager _connectivityManager){
        connectivityManager = _connectivityManager;
    }

    public synchronized void requestSync(final CalvitiaPrivateApi api) {
        requestSync(null, api);
    }

    /**
     * synchronized so two callers cannot both see a null or shut-down executor and each create a
     * pool. The sync runs later on the executor thread, and a non-null callback is called from
     * there when the pass ends.
     */
    public synchronized void requestSync(final OnSyncCompleteListener callback, final CalvitiaPrivateApi api) {
        if (executor == null || executor.isShutdown())
            executor = Executors.newScheduledThreadPool(1);

        executor.execute(() -> performSync(api, callback));
    }

    private void performSync(final CalvitiaPrivateApi api, final OnSyncCompleteListener callback) {
        isSyncing.set(true);

        new UnsentDataTable(api);
        List<UnsentDataItem> dataItemList;

        try {
            // Items arrive with their stored, still gzip-compressed bytes, which are posted
            // unchanged. If this read throws, the pass ends at once and the callback still runs.
            dataItemList = UnsentDataTable.getAllUnsentDataItems();
            Logger.vv("requestSync: dataItemList Size %d", dataItemList.size());
        } catch (Exception e) {
            isSyncing.set(false);
            if (callback != null)
                callback.onSyncComplete();
            return;
        }

        Logger.vv("requestSync: NumItems: %d", dataItemList.size());

        for (UnsentDataItem unsentItem : dataItemList) {
            Logger.vv("%s -> Prepare to send data to server", unsentItem.getUrl());

            WebApiClient.ByteResponse response;
            // -1 remains when the post throws or returns null, and -1/100 is 0 in Java integer
            // division, so none of the branches below matches and the item stays queued with its
            // history untouched.
            int code = -1;
            String msg = "";
            try {
                response = WebApiClient.getInstance().postCompressedBytes(unsentItem.getUrl(), unsentItem.getObjectData());
                if(response != null){
                    code = response.httpCode;
                    msg = response.msg;
                }

            } catch (Exception e) {
                //do nothing, the connection history entry is already created via insertHistory
            }

            // Status classes come from integer division: 204/100 is 2, 404/100 is 4 and 503/100 is
            // 5, while a 3xx reply matches nothing and the item is kept for the next pass.
            boolean isSuccess = (code/100 == 2);
            boolean isError4xx = (code/100 == 4);
            boolean isError5xx = (code/100 == 5);

            // Only DataCapture and Calibration items get their history status changed; other types
            // are sent and removed without touching ConnectionHistoryTable.
            boolean isResultInHistory = UnsentDataTable.DataType.updateHistory(unsentItem.getDataType());
            String urlAndSize = String.format(Locale.CANADA, "%s - (size: %d)", unsentItem.getUrl(), unsentItem.getObjectData().length);
            String msgToLog = msg.isEmpty() ? "" : "Msg: " + msg;

            ConnectionHistoryTable connectionHistoryTable = new ConnectionHistoryTable(api);
            if (isSuccess) {
                // 200
                Logger.vv("%s: 200 success... Result received by server. %s. %s", urlAndSize, isResultInHistory ? "Marked history as received" : "skipped history", msgToLog);
                // The row and its payload file are deleted by type and timestamp before the
                // history row is marked Received.
                UnsentDataTable.removeSentItem(unsentItem.getDataType(), unsentItem.getTimestamp());
                if (isResultInHistory) {
                    connectionHistoryTable.updateHistoryStatus(unsentItem.getTimestamp(), ConnectionHistoryTable.DataStatus.Received);
                }
            }
            else
            if (isError4xx) {
                // 4xx
                //something wrong happened with the data sent - delete it from local database and move on
                UnsentDataTable.removeSentItem(unsentItem.getDataType(), unsentItem.getTimestamp());
                if (isResultInHistory) {
                    connectionHistoryTable.updateHistoryStatus(unsentItem.getTimestamp(), ConnectionHistoryTable.DataStatus.Failed);
                }
            }
            else
            if (isError5xx) {
                // 5xx
                //do nothing and leave data on the file, to be sent again later
                if (isResultInHistory) {
                    connectionHistoryTable.updateHistoryStatus(unsentItem.getTimestamp(), ConnectionHistoryTable.DataStatus.ServerErr);
                }
            }
        }

        try {
            // The queue is read again because 5xx, 3xx and unanswered items are still in it, and
            // its size decides whether the timer keeps running.
            dataItemList = UnsentDataTable.getAllUnsentDataItems();
        } catch (Exception e) {
            isSyncing.set(false);
            if (callback != null)
                callback.onSyncComplete();
        }

        // An empty queue cancels the repeating tick; anything left starts it, which returns at
        // once if it is already scheduled.
        if (dataItemList.size() == 0) {
            stopScheduledSync();
        }
        else {
            startScheduledSync(api);
        }

        isSyncing.set(false);
        if (callback != null)
            callback.onSyncComplete();
    }

    private synchronized void startScheduledSync(final CalvitiaPrivateApi api) {
        // Prevents stacking a second fixed-rate task on top of one that is already running.
        if (isScheduled.get())
            return;

        Runnable syncTickTask = () -> scheduledSyncTick(api);

        // With no live executor nothing is scheduled and isScheduled stays false, so a later call
        // can try again.
        if (executor == null || executor.isShutdown())
            return;

        isScheduled.set(true);

        // An initial delay of 0 runs the first tick as soon as the executor thread is free, and
        // later ticks every SCHEDULED_SYNC_DELAY_SECONDS.
        scheduledTask = executor.scheduleAtFixedRate(syncTickTask, 0, SCHEDULED_SYNC_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    private synchronized void stopScheduledSync()
    {
        if (!isScheduled.get())
            return;

        // cancel(false) lets a tick that is already running finish but stops further runs.
        if (scheduledTask != null)
            scheduledTask.cancel(false);

        isScheduled.set(false);
    }

    private void scheduledSyncTick(final CalvitiaPrivateApi api) {
        isScheduled.set(true);

        // requestSync only queues performSync behind this tick on the same single thread, so the
        // pass starts after the tick returns.
        if (!isSyncing.get())
            requestSync(api);
    }

    /**
     * After shutdown the executor accepts no new tasks, so it is nulled to let the next
     * requestSync create a fresh one. Both flags are reset so a later start can schedule again.
     */
    public void onDestroy() {
        if (scheduledTask != null)
            scheduledTask.cancel(false);

        if (executor != null && !executor.isShutdown())
            executor.shutdown();

        executor = null;

        isSyncing.set(false);
        isScheduled.set(false);
    }
}
