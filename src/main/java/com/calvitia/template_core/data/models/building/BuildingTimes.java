/*
 * Adds an hours/minutes countdown to the next event on top of Status, and passes the open flag up
 * to the superclass constructor.
 */
package com.calvitia.template_core.data.models.building;

public class BuildingTimes extends Status {

    private String[] times = new String[7];

    /**
     * These values are read-only after construction, because this class has no setters.
     */
    private int hoursToNextEvent;
    private int minToNextEvent;

    public BuildingTimes(boolean open, int hoursToNextEvent, int minToNextEvent) {
        super(open);

        this.hoursToNextEvent = hoursToNextEvent;
        this.minToNextEvent = minToNextEvent;
    }

    public int getHoursToNextEvent() {
        return hoursToNextEvent;
    }

    public int getMinToNextEvent() {
        return minToNextEvent;
    }
}
