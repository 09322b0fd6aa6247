// Stand-in for the AWS Mobile SDK S3 TransferUtility (not served on Maven Central in a usable form): called members only;
// downloads an object over plain HTTP from <endpoint><key> (the app points the endpoint at the local venue server).
package com.amazonaws.mobileconnectors.s3.transferutility;

/** A handle on one transfer. */
public class TransferObserver {
    private final int id;
    private final String key;

    TransferObserver(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
