/*
 * Wraps another ResponseBody and reports read progress. The first source() call wraps the inner
 * source so that each read passes the running byte total, the inner content length and an end flag
 * to progressListener. Both package-private fields must be set before source() is called, because
 * no constructor sets them.
 */
package com.calvitia.positioning.core.map_download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

final class ProgressResponseBody extends ResponseBody {
    ResponseBody responseBody;
    ProgressListener progressListener;

    private BufferedSource bufferedSource;

    interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    @Override
    public final MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public final long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public final BufferedSource source() {
        // The wrapped source is created once and cached, so the byte count keeps running across
        // repeated source() calls.
        if (bufferedSource == null) {
            Source source = responseBody.source();
            bufferedSource = Okio.buffer(new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public final long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream (-1) adds nothing. Reads of 4096 bytes, then 1000, then -1
                    // report totals of 4096, 5096 and 5096, with done true only on the last.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0L;
                    // contentLength is -1 when the inner body's length is unknown, so listeners
                    // cannot always work out a fraction.
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
