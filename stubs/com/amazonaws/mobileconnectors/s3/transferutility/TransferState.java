// Stand-in for the AWS Mobile SDK S3 TransferUtility (not served on Maven Central in a usable form): called members only;
// downloads an object over plain HTTP from <endpoint><key> (the app points the endpoint at the local venue server).
package com.amazonaws.mobileconnectors.s3.transferutility;

/** The state of a transfer. */
public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
