// Stand-in for the AWS Mobile SDK S3 TransferUtility (not served on Maven Central in a usable form): called members only;
// downloads an object over plain HTTP from <endpoint><key> (the app points the endpoint at the local venue server).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloads objects by key into files on a background thread and reports to a listener on the main thread. */
public class TransferUtility {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int TIMEOUT_MILLIS = 15000;

    private final String endpoint;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TransferUtility(String endpoint) {
        this.endpoint = endpoint;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds a transfer utility for objects under an endpoint URL ending with "/". */
    public static class Builder {
        private Context context;
        private String endpoint;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Unlike the SDK builder, which needs an S3 client, this one needs an endpoint and ignores
         * the context once checked.
         */
        public TransferUtility build() {
            if (context == null || endpoint == null) {
                throw new IllegalArgumentException("context and endpoint are required");
            }
            return new TransferUtility(endpoint);
        }
    }

    /**
     * Starts fetching the object into the file: IN_PROGRESS, progress, then COMPLETED; or onError and
     * FAILED when the server does not answer 200 or the file cannot be written.
     */
    public TransferObserver download(String key, File file, TransferListener listener) {
        TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement(), key);
        executor.execute(() -> transfer(observer, file, listener));
        return observer;
    }

    private void transfer(TransferObserver observer, File file, TransferListener listener) {
        int id = observer.getId();
        report(observer, listener, TransferState.IN_PROGRESS);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint + observer.getKey()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + observer.getKey());
            }
            long total = connection.getContentLengthLong();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                }
            }
            final long transferred = current;
            final long size = total < 0 ? current : total;
            // Progress is told once, after the whole body is read; the SDK reports it as bytes
            // arrive.
            mainHandler.post(() -> listener.onProgressChanged(id, transferred, size));
            report(observer, listener, TransferState.COMPLETED);
        } catch (IOException e) {
            mainHandler.post(() -> listener.onError(id, e));
            report(observer, listener, TransferState.FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void report(TransferObserver observer, TransferListener listener, TransferState state) {
        mainHandler.post(() -> listener.onStateChanged(observer.getId(), state));
    }
}
