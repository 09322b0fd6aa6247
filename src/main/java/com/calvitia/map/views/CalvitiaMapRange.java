/*
 * Mutable float min/max pair; the constructor overwrites both field defaults, and neither it nor
 * the setters check that min stays at or below max.
 */
package com.calvitia.map.views;

public class CalvitiaMapRange {
    private float min = 0.0f;
    private float max = 24.0f;

    public CalvitiaMapRange(float min, float max){
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
