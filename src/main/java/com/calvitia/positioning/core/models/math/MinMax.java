/*
 * Holds a minimum and a maximum double together with their int indices, all set independently by
 * callers. The empty constructor leaves every field at Java's default, so reading before any
 * setter gives 0.0 and 0.
 */
package com.calvitia.positioning.core.models.math;

public class MinMax {
    private double minVal;
    private double maxVal;
    private int minIdx;
    private int maxIdx;

    /**
     * Sets nothing, so minVal and maxVal start at 0.0 rather than at extreme values.
     */
    public MinMax() {
    }

    public double getMinVal() {
        return minVal;
    }

    public void setMinVal(double minVal) {
        this.minVal = minVal;
    }

    public double getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(double maxVal) {
        this.maxVal = maxVal;
    }

    public int getMinIdx() {
        return minIdx;
    }

    public void setMinIdx(int minIdx) {
        this.minIdx = minIdx;
    }

    public int getMaxIdx() {
        return maxIdx;
    }

    public void setMaxIdx(int maxIdx) {
        this.maxIdx = maxIdx;
    }
}
