/*
 * Init callback for the deprecated blocking worker. On success it registers the worker's position
 * listener on the worker's current core instance. On failure it only logs, so doWork keeps waiting
 * until its four-minute limit.
 */
package com.calvitia.positioning;

import com.calvitia.positioning.core.utils.Logger;

final class ExecutorWorkerInitCallback implements CoreApi.CoreInitCallback {

    final CalvitiaCoreExecutorWorker1 worker;
    final CoreApi.LocationManager.PositionChangeListener listener;


    ExecutorWorkerInitCallback(CalvitiaCoreExecutorWorker1 worker, CoreApi.LocationManager.PositionChangeListener listener) {
        this.worker = worker;
        this.listener = listener;
    }

    @Override
    public void onMessage(MessageType messageType, String s) { }

    @Override
    public void onSuccess() {
        Logger.recordCustomKey("coreApi initialization", "success");
        if (worker.privateApi != null) {
            worker.privateApi.addPositionListener(listener);
        }
    }

    @Override
    public void onFailure(SdkError sdkError) {
        Logger.recordCustomKey("coreApi initialization", "failure");
        Logger.wtf("onFailure: %s", sdkError);
    }
}
