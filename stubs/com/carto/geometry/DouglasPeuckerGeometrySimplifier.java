// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.geometry;

/** A Douglas-Peucker geometry simplifier (the stand-in draws no geometries: the tolerance is not kept). */
public class DouglasPeuckerGeometrySimplifier {

    public DouglasPeuckerGeometrySimplifier(float tolerance) {
    }
}
