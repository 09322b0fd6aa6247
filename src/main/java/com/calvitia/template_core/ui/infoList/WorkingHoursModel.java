/*
 * Holds one row of working hours: a day label, an hours label and a focus flag.
 * CampusInfoListAdapter colours a row blue when the flag is true and black otherwise.
 */
package com.calvitia.template_core.ui.infoList;

public class WorkingHoursModel {
    private String day;
    private String hours;
    /**
     * The adapter reads this flag only while binding, so a change made through setFocused shows
     * once the row is rebound.
     */
    private boolean isFocused;

    public WorkingHoursModel(String day, String hours, boolean isFocused) {
        this.day = day;
        this.hours = hours;
        this.isFocused = isFocused;
    }

    public String getDay() {
        return day;
    }

    public String getHours() {
        return hours;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }
}
