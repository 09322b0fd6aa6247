// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

/** Simplifies geometries with the Douglas-Peucker rule; the tolerance is in screen pixels. */
public class DouglasPeuckerGeometrySimplifier {
    private final float tolerance;

    public DouglasPeuckerGeometrySimplifier(float tolerance) {
        this.tolerance = tolerance;
    }
}
