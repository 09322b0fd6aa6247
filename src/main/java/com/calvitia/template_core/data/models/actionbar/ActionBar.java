/*
 * Mutable state record that combines a Status value, an open flag and an hours/minutes countdown
 * to the next event. Every field can be replaced through its setter.
 */
package com.calvitia.template_core.data.models.actionbar;

public class ActionBar {

    public enum Status {
        OUTSIDE,
        INSIDE_HOME,
        INSIDE_MAP,
        INSIDE_EXPLORE,
        INSIDE_FEED
    }

    private Status status;
    private boolean isOpen;
    /**
     * The time to the next event is split across two ints. For example, 90 minutes is stored as 1
     * and 30. Neither the constructor nor the setters check these values.
     */
    private int hoursToNextEvent;
    private int minToNextEvent;

    public ActionBar(Status status, boolean isOpen, int hoursToNextEvent, int minToNextEvent) {
        this.status = status;
        this.isOpen = isOpen;
        this.hoursToNextEvent = hoursToNextEvent;
        this.minToNextEvent = minToNextEvent;
    }

    public int getHoursToNextEvent() {
        return hoursToNextEvent;
    }

    public int getMinToNextEvent() {
        return minToNextEvent;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setHoursToNextEvent(int hoursToNextEvent) {
        this.hoursToNextEvent = hoursToNextEvent;
    }

    public void setMinToNextEvent(int minToNextEvent) {
        this.minToNextEvent = minToNextEvent;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
