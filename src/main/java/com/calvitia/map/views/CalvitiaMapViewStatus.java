package com.calvitia.map.views;

import com.carto.core.ScreenPos;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.map.utils.PlotHelper;

/**
 * The class which implements the raw map view status used by external application to the get current status of
 * the rendered map.
 */
public class CalvitiaMapViewStatus {

    private CalvitiaMapView mMapView;

    /**
     * Instantiates a new map status.
     *
     * @param mapView the map view
     */
    CalvitiaMapViewStatus(CalvitiaMapView mapView) {
        this.mMapView = mapView;
    }

    /**
     * Get the current zoom value
     *
     * @return the zoom
     */
    public float getZoom() {
        return mMapView.getZoom();
    }

    /**
     * Get the current tilt of the map
     *
     * @return the tilt
     */
    public float getTilt() {
        return mMapView.getTilt();
    }

    /**
     * Get the map rotation
     *
     * @return the map rotation
     */
    public float getMapRotation() {
        return mMapView.getMapRotation();
    }

    /**
     * Get the current focus position
     *
     * @return the focus position
     */
    public Mercator getFocusPosition() {
        return new Mercator(mMapView.getFocusPos().getX(), mMapView.getFocusPos().getY());
    }

    /**
     * Get the top left and bottom right rectangle points of the current view of the map
     *
     * @return the map bounds
     */
    public CalvitiaMapBounds getMapBounds() {
        // All four screen corners are projected because with rotation or tilt the visible area is
        // not axis-aligned in map space, so any corner can hold an extreme.
        MercatorVector screenRectangle = new MercatorVector();
        screenRectangle.add(PlotHelper.convert(mMapView.screenToMap(new ScreenPos(0, 0))));
        screenRectangle.add(PlotHelper.convert(mMapView.screenToMap(new ScreenPos(mMapView.getWidth(), 0))));
        screenRectangle.add(PlotHelper.convert(mMapView.screenToMap(new ScreenPos(0, mMapView.getHeight()))));
        screenRectangle.add(PlotHelper.convert(mMapView.screenToMap(new ScreenPos(mMapView.getWidth(), mMapView.getHeight()))));
        // Sentinels start at the opposite extreme so the first corner always replaces them;
        // -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest positive value, not
        // the most negative.
        double maxX = -Double.MAX_VALUE;
        double minX = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        for (Mercator pointF : screenRectangle) {

            if (pointF.getX() > maxX) {
                maxX = pointF.getX();
            }

            if (pointF.getY() > maxY) {
                maxY = pointF.getY();
            }

            if (pointF.getX() < minX) {
                minX = pointF.getX();
            }

            if (pointF.getY() < minY) {
                minY = pointF.getY();
            }
        }
        // The first point is the component-wise minimum (min X, min Y) and the second the maximum,
        // so together they always span all four projected corners.
        Mercator topLeft = new Mercator(minX, minY);
        Mercator rightBottom = new Mercator(maxX, maxY);
        return new CalvitiaMapBounds(topLeft, rightBottom);
    }
}
