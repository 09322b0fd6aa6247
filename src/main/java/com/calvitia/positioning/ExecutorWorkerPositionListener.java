package com.calvitia.positioning;

import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.cppObjects.modules.positioning.PostUserPosition;

import java.util.concurrent.CountDownLatch;

/**
 * Listener for the deprecated worker that posts one position and then releases the waiting worker.
 */
final class ExecutorWorkerPositionListener implements CoreApi.LocationManager.PositionChangeListener {

    final CalvitiaCoreExecutorWorker1 worker;
    final CountDownLatch latch;

    ExecutorWorkerPositionListener(CalvitiaCoreExecutorWorker1 worker, CountDownLatch latch) {
        this.worker = worker;
        this.latch = latch;
    }

    @Override
    public void accept(Position position) {

        if (worker.privateApi != null) {
            // remove listener, so we don't have leak...
            worker.privateApi.removePositionListener(this);
        }

        PostUserPosition.getInstance().post(position);

        // notify latch that the request to get first position fix has completed...
        latch.countDown();
    }
}
