// Stand-in for the AWS Mobile SDK S3 TransferUtility (not served on Maven Central in a usable form): called members only;
// downloads an object over plain HTTP from <endpoint><key> (the app points the endpoint at the local venue server).
package com.amazonaws.mobileconnectors.s3.transferutility;

/** Told, on the main thread, of a transfer's state, progress and errors. */
public interface TransferListener {

    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
