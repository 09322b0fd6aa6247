/*
 * Immutable holder pairing a numeric status id with a current status text and the status text that
 * follows it; the constants supply the status id values 10, 11 and 12.
 */
package com.calvitia.ui.models.property;

public class TimeBar {
    public static final int ASSUMED_CLOSED = 12;
    public static final int CLOSE = 11;
    public static final int OPEN = 10;
    private int statusId;
    private String status;
    private String nextStatus;

    /**
     * Nothing is checked: statusId need not match a constant, and either text may be null.
     */
    public TimeBar(int statusId, String status, String nextStatus) {
        this.statusId = statusId;
        this.status = status;
        this.nextStatus = nextStatus;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatus() {
        return status;
    }

    public String getNextStatus() {
        return nextStatus;
    }
}
