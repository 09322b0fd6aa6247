/*
 * Holds one download state as a short code drawn from the seven constants below and prints it by
 * name. The state can be replaced at any time through setStatus, and the no-argument constructor
 * starts it at UNKNOWN.
 */
package com.calvitia.positioning.core.models.internal;

public class DownloadStatus {

    public static final short UNKNOWN            = 0;
    /**
     * DOWNLOAD_FAILED is the only negative code; all other states are 0 to 5.
     */
    public static final short DOWNLOAD_FAILED    = -1;
    public static final short NOT_DOWNLOADED     = 1;
    public static final short IN_PROGRESS        = 2;
    public static final short DOWNLOADED         = 3;
    public static final short UPDATE_AVAILABLE   = 4;
    public static final short DOWNLOAD_INITIATE  = 5;

    private short status;

    /**
     * Any short is accepted without a range check, so values outside the constants can be stored.
     */
    public DownloadStatus(short status) {
        this.status = status;
    }

    public DownloadStatus() {
        status = UNKNOWN;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    @Override
    public String toString() {

        // A code outside the seven constants matches no case and leaves this empty, so status 9
        // prints "DownloadStatus{mStatus=}".
        String statusString = "";

        switch (status) {
            case UNKNOWN:
                statusString = "UNKNOWN";
                break;
            case NOT_DOWNLOADED:
                statusString = "NOT_DOWNLOADED";
                break;
            case DOWNLOADED:
                statusString = "DOWNLOADED";
                break;
            case IN_PROGRESS:
                statusString = "IN_PROGRESS";
                break;
            case DOWNLOAD_FAILED:
                statusString = "DOWNLOAD_FAILED";
                break;
            case UPDATE_AVAILABLE:
                statusString = "UPDATE_AVAILABLE";
                break;
            case DOWNLOAD_INITIATE:
                statusString = "DOWNLOAD_INITIATE";
                break;
        }

        return "DownloadStatus{" +
                "mStatus=" + statusString +
                '}';
    }
}
