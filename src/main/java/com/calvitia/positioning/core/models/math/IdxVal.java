/*
 * Pairs an int index with a double value, both mutable through getters and setters, with no other
 * behaviour.
 */
package com.calvitia.positioning.core.models.math;

public class IdxVal {

    private int idx;
    private double value;

    public IdxVal(int idx, double value) {
        this.idx = idx;
        this.value = value;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
