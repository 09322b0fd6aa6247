// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

/** A box on the screen in pixels. */
public class ScreenBounds {
    private final ScreenPos min;
    private final ScreenPos max;

    public ScreenBounds(ScreenPos min, ScreenPos max) {
        this.min = min;
        this.max = max;
    }

    public ScreenPos getMin() {
        return min;
    }

    public ScreenPos getMax() {
        return max;
    }
}
