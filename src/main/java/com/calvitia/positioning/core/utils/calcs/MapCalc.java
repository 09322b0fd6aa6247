package com.calvitia.positioning.core.utils.calcs;

import com.calvitia.corepositioning.cppObjects.swig.Mercator;

/**
 * Conversions between WGS84 coordinates and the spherical Mercator plane the maps use (EPSG:3857,
 * one unit is one metre at the equator).
 */
public class MapCalc {

    private static final double EARTH_RADIUS_METERS = 6378137.0;

    public static Mercator toMercator(double latitude, double longitude) {
        // Longitude 180 gives x ≈ 20,037,508 m.
        final double x = Math.toRadians(longitude) * EARTH_RADIUS_METERS;
        // Latitude 45 gives ln(tan 67.5°) ≈ 0.8814, so y ≈ 5,621,521 m. y grows without bound
        // towards ±90, and at ±90 it becomes infinite.
        final double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS_METERS;
        return new Mercator(x, y);
    }
}
