// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

/** The look of an extruded polygon. */
public class Polygon3DStyle {
    Polygon3DStyle() {
    }
}
