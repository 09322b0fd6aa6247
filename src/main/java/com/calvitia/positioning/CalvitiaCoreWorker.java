/*
 * Schedules and runs a periodic WorkManager job that restarts the positioning core when the
 * foreground service has been silent for over ten minutes, posts one position fix and then
 * finishes. startWork hands runWork to a new thread and exposes the outcome through a
 * CallbackToFutureAdapter completer, which the local AsyncCallback sets to success or failure.
 * When posting is enabled, WorkerInitCallback registers a WorkerPositionListener on init success
 * and counts down a latch. runWork waits on that latch for one minute, and the listener later
 * completes the work with success.
 */
package com.calvitia.positioning;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.calvitia.positioning.core.utils.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CalvitiaCoreWorker extends ListenableWorker {

    public static final String TAG = CalvitiaCoreWorker.class.getSimpleName();

    /**
     * Package-visible so WorkerInitCallback and WorkerPositionListener reach the same instance; it
     * is replaced on each run that initializes.
     */
    CalvitiaPrivateApi privateApi;
    private final Context appContext;

    public static void setup(Context context) {
        String pkgName = context.getPackageName();
        // Scheduling happens only for one fixed package name, compared in lower case; for any
        // other app this call does nothing.
        if (pkgName.toLowerCase().equals("com.calvitia.demo")) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            // Fifteen minutes is WorkManager's minimum periodic interval. With KEEP, repeated
            // setup calls leave an already scheduled job in place, and the unique name TAG is what
            // cancel() targets.
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(CalvitiaCoreWorker.class, 15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag("calvitiaCorePeriodicWorkRequest")
                    .build();
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request);
        }
    }

    public static void cancel(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(TAG);
    }


    public CalvitiaCoreWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

    @Override
    public ListenableFuture<Result> startWork() {
        // The string the lambda returns only labels the future for debugging; the result arrives
        // later through the completer, from whichever callback fires.
        return CallbackToFutureAdapter.getFuture(completer -> {
            new Thread(() -> {
                try {
                    runWork(completer);
                } catch (Exception e) {
                    // Catches exceptions thrown synchronously inside runWork, such as from
                    // constructing the core, so the future fails instead of staying incomplete.
                    completer.setException(e);
                }
            }, TAG).start();
            return TAG + ".runWork";
        });
    }

    private Object runWork(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) throws Exception {

        final AsyncCallback callback = new AsyncCallback() {
            @Override
            public void onSuccess() {
                completer.set(Result.success());
                Logger.wtf("AsyncCallback NOT AN ERROR: onSuccess: ");
            }

            @Override
            public void onFail() {
                completer.set(Result.failure());
                Logger.wtf("AsyncCallback onFail: ");
            }
        };

        if (appContext == null) {
            String msg = "startWork() called, but context was null";
            Logger.recordCustomKey("startWork", msg);
            callback.onFail();
        } else {

            long serviceLastActiveMs = CalvitiaForegroundService.lastActiveTimestampMs(appContext);
            long currentMs = System.currentTimeMillis();
            long deltaMs = currentMs - serviceLastActiveMs;
            long serviceLastActiveMinAgo = TimeUnit.MILLISECONDS.toMinutes(deltaMs);
            if (serviceLastActiveMinAgo > 10) {

                String msg = "calling initCalvitiaPrivateApi(), serviceLastActiveMinAgo:" + serviceLastActiveMinAgo + " minutes ago";
                Logger.recordCustomKey("startWork", msg);
                privateApi = new CalvitiaPrivateApi(appContext);

                // With position posting disabled there is nothing to fetch, so the run counts as a
                // success without initializing.
                if (!privateApi.getEnablePostUserPosition()) {
                    String errorMsg = "initCalvitiaPrivateApi: enablePostUserPosition was false";
                    Logger.wtf(errorMsg);
                    callback.onSuccess();
                } else {

                    CalvitiaCoreDetail coreDetail = new CalvitiaCoreDetail.Builder(appContext).build();
                    CoreApi.LocationManager.PositionChangeListener positionChangeListener = new WorkerPositionListener(this, callback);

                    CountDownLatch latch = new CountDownLatch(1);
                    privateApi.initializeCalvitiaPrivateApi(appContext, coreDetail,
                            new WorkerInitCallback(this, positionChangeListener, latch));

                    try {
                        // wait for latch to signal completion
                        if (!latch.await(1, TimeUnit.MINUTES)) {
                            String errorMsg = "calvitiaPrivateApi init", failureMsg = "failure, latch timeout";
                            Logger.recordCustomKey(errorMsg, failureMsg);
                            callback.onFail();
                        }
                    } catch (InterruptedException e) {
                        String errorMsg = "calvitiaPrivateApi init", failureMsg = "failure, latch interruptedException";
                        Logger.recordCustomKey(errorMsg, failureMsg);
                        callback.onFail();
                    }
                }
            } else {

                String msg = "skipping initCalvitiaPrivateApi(), serviceLastActiveMinAgo: " + serviceLastActiveMinAgo + " minutes ago";
                Logger.recordCustomKey("startWork", msg);

                callback.onSuccess();
            }
        }

        return callback;
    }

    interface AsyncCallback {
        void onSuccess();
        void onFail();
    }
}
