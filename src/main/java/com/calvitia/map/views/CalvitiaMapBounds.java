/*
 * Axis-aligned box between two Mercator corners, with size, centre and overlap worked out directly
 * from their X and Y values. contains converts both corners and the probe through PlotHelper into
 * a Carto MapBounds on every call. The avoidFarZoomOut flag is only stored and returned here.
 */
package com.calvitia.map.views;

import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.map.utils.PlotHelper;

public class CalvitiaMapBounds {
    private Mercator min, max;
    private boolean avoidFarZoomOut = false;

    public CalvitiaMapBounds(Mercator min, Mercator max) {
        this.min = min;
        this.max = max;
    }

    public void setAvoidFarZoomOut(boolean avoidFarZoomOut) {
        this.avoidFarZoomOut = avoidFarZoomOut;
    }

    public boolean isAvoidFarZoomOut() {
        return avoidFarZoomOut;
    }

    public boolean contains(IMercator mercator) {
        MapPos mapPos1 = PlotHelper.convert(min);
        MapPos mapPos2 = PlotHelper.convert(max);
        MapBounds mapBounds = new MapBounds(mapPos1, mapPos2);

        return mapBounds.contains(PlotHelper.convert(mercator));
    }

    public Mercator getMin() {
        return min;
    }

    public Mercator getMax() {
        return max;
    }

    public double getDeltaX() {
        return max.getX() - min.getX();
    }

    public double getDeltaY() {
        // Subtracts max Y from min Y, so the result is positive only when min's Y is larger: min Y
        // 10 and max Y 4 give 6, while swapped corners give -6, and getArea carries that sign.
        return min.getY() - max.getY();
    }

    public double getDeltaDiagonal() {
        double deltaX = getDeltaX();
        double deltaY = getDeltaY();

        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    public double getArea() {
        return getDeltaX() * getDeltaY();
    }

    public Mercator getCentroid() {
        double xCentroid = (min.getX() + max.getX()) * 0.5f;
        double yCentroid = (min.getY() + max.getY()) * 0.5f;
        return new Mercator(xCentroid, yCentroid);
    }

    public boolean intersects(CalvitiaMapBounds mapBounds) {
        double minThisX = min.getX(), maxThisX = max.getX(),
               minThisY = min.getY(), maxThisY = max.getY();
        double minOtherX = mapBounds.getMin().getX(), maxOtherX = mapBounds.getMax().getX(),
               minOtherY = mapBounds.getMin().getY(), maxOtherY = mapBounds.getMax().getY();
        // The boxes are disjoint only when one lies wholly past the other on some axis; the
        // comparisons are strict, so boxes that only share an edge, such as this max X 5 and the
        // other's min X 5, count as intersecting.
        return !(maxOtherX < minThisX || maxThisX < minOtherX
                 || minThisY > maxOtherY || minOtherY > maxThisY);
    }
}
