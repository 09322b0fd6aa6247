/*
 * Receives fixes from the core once WorkerInitCallback registers it. It unregisters itself and
 * destroys the core before completing the worker, so it handles the first fix.
 */
package com.calvitia.positioning;

import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.cppObjects.modules.positioning.PostUserPosition;

/**
 * Posts the first position fix, releases the core and completes CalvitiaCoreWorker with success.
 */
final  class WorkerPositionListener implements CoreApi.LocationManager.PositionChangeListener {

    final CalvitiaCoreWorker worker;
    final CalvitiaCoreWorker.AsyncCallback callback;

    WorkerPositionListener(CalvitiaCoreWorker worker, CalvitiaCoreWorker.AsyncCallback callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void accept(Position position) {
        PostUserPosition.getInstance().post(position);

        // Removes itself before destroying the core so no further fix reaches this listener.
        if (worker.privateApi != null) {
            worker.privateApi.removePositionListener(this);
            worker.privateApi.onDestroy();
        }

        callback.onSuccess();
    }
}
