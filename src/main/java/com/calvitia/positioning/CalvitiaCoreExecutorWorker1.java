/*
 * Runs a blocking WorkManager job that starts the positioning core only when the foreground
 * service's last-active timestamp is more than ten minutes old. It builds CalvitiaPrivateApi and
 * passes an ExecutorWorkerInitCallback, which registers an ExecutorWorkerPositionListener once
 * init succeeds. The worker thread then waits on a latch that the listener counts down after
 * posting the first fix. Both helpers read the worker's privateApi field, so it is assigned before
 * init is called.
 */
package com.calvitia.positioning;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calvitia.positioning.core.utils.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * @see CalvitiaCoreWorker
 */
@Deprecated
public class CalvitiaCoreExecutorWorker1 extends Worker {

    /**
     * Deprecated worker, kept beside CalvitiaCoreWorker; it blocks its own thread up to four
     * minutes instead of returning a future.
     */
    public static final String TAG = CalvitiaCoreExecutorWorker1.class.getSimpleName();

    /**
     * Package-visible so the init callback and position listener add and remove themselves on the
     * same instance.
     */
    CalvitiaPrivateApi privateApi;
    private final Context appContext;


    public CalvitiaCoreExecutorWorker1(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
    }

    @Override
    public Result doWork() {

        String msg;
        if (appContext != null) {

            long serviceLastActiveMs = CalvitiaForegroundService.lastActiveTimestampMs(appContext);
            long currentMs = System.currentTimeMillis();
            long deltaMs = currentMs - serviceLastActiveMs;
            // toMinutes truncates, so a gap of 10 min 59 s gives 10, which is not above 10, and
            // init is skipped. With no stored timestamp the read value is 0, the gap is the whole
            // epoch time, and init runs.
            long serviceLastActiveMinAgo = TimeUnit.MILLISECONDS.toMinutes(deltaMs);
            if (serviceLastActiveMinAgo > 10) {
                msg = "calling initCoreService(), serviceLastActiveMinAgo:" + serviceLastActiveMinAgo + " minutes ago";

                CountDownLatch latch = new CountDownLatch(1);
                try {

                    privateApi = new CalvitiaPrivateApi(appContext);
                    CalvitiaCoreDetail coreDetail = new CalvitiaCoreDetail.Builder(appContext).build();
                    CoreApi.LocationManager.PositionChangeListener positionChangeListener = new ExecutorWorkerPositionListener(this, latch);
                    privateApi.initializeCalvitiaPrivateApi(appContext, coreDetail,
                            new ExecutorWorkerInitCallback(this, positionChangeListener));

                    // wait for latch to signal completion
                    //noinspection ResultOfMethodCallIgnored
                    latch.await(4, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    // Only interruption tears the core down here; a fix or a timeout leaves it in
                    // place.
                    if (privateApi != null) privateApi.onDestroy();
                }
            } else {
                msg = "skipping initCoreService(), serviceLastActiveMinAgo: " + serviceLastActiveMinAgo + " minutes ago";
            }
        } else {
            msg = "doWork() called, but context was null";
        }
        Logger.recordCustomKey("doWork", msg);
        Logger.wtf("doWork: NOT AN ERROR %s", msg); // log occurrence as a non-error...
        // Every path that returns reports success, skipped runs and timeouts included.
        return Result.success();
    }
}
