/*
 * Runs one data-capture list request off the calling thread: execute() passes the request to
 * doInBackground, which hands the blocking HTTP work to a GetDataCaptureListSync and gives the
 * result to the registered listener. Call setListener before execute(), because the listener is
 * read on the worker thread. The callback therefore also runs on that worker thread, not the UI
 * thread.
 */
package com.calvitia.positioning.core.network.gets;

import android.os.AsyncTask;

import com.calvitia.positioning.core.models.Requests.DataCaptureListRequest;
import com.calvitia.positioning.core.models.beans.DataCaptureInfo;

public class GetDataCaptureListAsync extends AsyncTask<DataCaptureListRequest, Void, Void> {

    public interface DataCaptureListListener {
        /**
         *  Return a list of supported DataCaptureInfo, or null in case of exception
         */
        void onDataCaptureListReady(DataCaptureInfo[] response);
    }

    private GetDataCaptureListSync syncTask;
    private DataCaptureListListener listener;

    public GetDataCaptureListAsync() {
        listener = null;
        syncTask = new GetDataCaptureListSync();
    }

    public void setListener(DataCaptureListListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(DataCaptureListRequest... requests) {
        // Only the first request is used; any extra arguments are ignored.
        DataCaptureListRequest request = requests[0];
        try {
            DataCaptureInfo[] response = syncTask.postRequest(request);
            if (listener != null) {
                listener.onDataCaptureListReady(response);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onDataCaptureListReady(null);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
