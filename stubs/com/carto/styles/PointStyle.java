// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

/** The look of a point. */
public class PointStyle {
    PointStyle() {
    }
}
