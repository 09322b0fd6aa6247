package com.calvitia.positioning;

import com.calvitia.positioning.core.utils.Logger;

import java.util.concurrent.CountDownLatch;

/**
 * Init callback for CalvitiaCoreWorker: registers the fix listener and releases the worker's
 * one-minute wait.
 */
final class WorkerInitCallback implements CoreApi.CoreInitCallback {

    final CalvitiaCoreWorker worker;
    final CoreApi.LocationManager.PositionChangeListener listener;
    final CountDownLatch latch;

    WorkerInitCallback(CalvitiaCoreWorker worker, CoreApi.LocationManager.PositionChangeListener listener, CountDownLatch latch) {
        this.worker = worker;
        this.listener = listener;
        this.latch = latch;
    }

    @Override
    public void onMessage(MessageType messageType, String s) {
    }

    @Override
    public void onSuccess() {
        String errorMsg = "calvitiaPrivateApi init", successMsg = "success";
        Logger.recordCustomKey(errorMsg, successMsg);
        if (worker.privateApi != null) {
            // The listener is added only after init succeeds, so no fix arrives before init is
            // done.
            worker.privateApi.addPositionListener(listener);
        }

        // notify latch that the request to get first position fix has completed...
        latch.countDown();
    }

    @Override
    public void onFailure(SdkError sdkError) {
    }
}
