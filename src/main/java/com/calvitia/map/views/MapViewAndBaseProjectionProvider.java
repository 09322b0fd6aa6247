package com.calvitia.map.views;

import com.carto.projections.Projection;

/**
 * Calvitia needs to work with Mercator coordinates that are a pseudo WGS84 type of
 * coordinate. The MapView has an internal projection that it uses to move between
 * its projection and WGS84. To avoid conflicts, the coordinate system needs to
 * be known. This method lets the base projection to be gotten to allow for such
 * conversion.
 */
public interface MapViewAndBaseProjectionProvider {
    /**
     * Gives the base projection used to convert between map coordinates and Mercator.
     */
    public Projection getBaseProjection();
    public CalvitiaMapView getMapView();
}
