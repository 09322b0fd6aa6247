/*
 * Holds a mutable width and height whose accessors name the values in dp; the values are stored
 * exactly as given, with no conversion or range check.
 */
package com.calvitia.map.views;

public class Dimensions {

    private int width;
    private int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthDp() {
        return this.width;
    }
    public void setWidthDp(int width) {
        this.width = width;
    }

    public int getHeightDp() {
        return this.height;
    }
    public void setHeightDp(int height) {
        this.height = height;
    }
}
