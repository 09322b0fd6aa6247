/*
 * Static helpers for the map camera, split into two nested classes. Zooms holds fixed zoom levels
 * and builds padded bounding boxes around sets of Mercator points. It also turns such a box into a
 * zoom level from the log of its diagonal, so the usual path is points to toMapBounds to
 * getZoomByMapBounds. Tilts returns tilt angles that depend on the shared static
 * MapParams.mapPerspective: it picks the 3D value when that field is MAP_3D and the 2D value
 * otherwise, so its results follow every change to that field.
 */
package com.calvitia.map.utils;

import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.positioning.MathCalc;

public class MapHelper {
        public static class Zooms {
            public static final float MY_LOCATION_ZOOM_OUT_TOO_FAR = 18.0f;
            public static final float MY_LOCATION_ZOOM_OUT_TOO_FAR_NAV = 19.1f;
            public static final float NAVIGATION_ZOOM_OUT = 17.0f;
            public static final float NAVIGATION_MODE = 20.0f;
            public static final float MY_LOCATION_TARGET = 19.0f;
            public static final float DEFAULT = 17.0f;

            /**
             * Default padding: 5% of the width and 50% of the height, but at least 2.5 units in X
             * and 25 in Y.
             */
            public static CalvitiaMapBounds toMapBounds(MercatorVector mercatorVector) {
                return toMapBounds(mercatorVector, 0.05, 0.5, 2.5, 25);
            }

            /**
             * No padding, so the box touches the outermost points; a single point still gets the
             * 15-unit minimum square.
             */
            public static CalvitiaMapBounds toMapBoundsTightFit(MercatorVector mercatorVector) {
                return toMapBounds(mercatorVector, 0, 0, 0, 0);
            }

            /**
             * Returns null for a null or empty vector. Otherwise the top-left corner takes the
             * smallest X and largest Y, the bottom-right the largest X and smallest Y, and each is
             * pushed outward by the padding.
             */
            public static CalvitiaMapBounds toMapBounds(MercatorVector mercatorVector,
                                                       double paddingMinXFraction,
                                                       double paddingMinYFraction,
                                                       double paddingXMin,
                                                       double paddingYMin) {
                if (mercatorVector == null || mercatorVector.size() == 0)
                    return null;
                // One point has no extent, so the fractions are ignored and each minimum is raised
                // to at least 15. With the defaults, X padding goes from 2.5 to 15 and Y stays 25,
                // giving a box 30 wide and 50 tall.
                if (mercatorVector.size() == 1) {
                    Mercator center = mercatorVector.get(0);
                    paddingXMin = Math.max(paddingXMin, 15);
                    paddingYMin = Math.max(paddingYMin, 15);
                    Mercator mercatorTL = new Mercator(center.getX() - paddingXMin, center.getY() + paddingYMin);
                    Mercator mercatorBR = new Mercator(center.getX() + paddingXMin, center.getY() - paddingYMin);
                    return new CalvitiaMapBounds(mercatorTL, mercatorBR);
                }
                double MinX = Double.MAX_VALUE;
                double MinY = Double.MAX_VALUE;
                // -Double.MAX_VALUE rather than Double.MIN_VALUE, because the latter is the
                // smallest positive double and would break negative coordinates.
                double MaxX = -Double.MAX_VALUE;
                double MaxY = -Double.MAX_VALUE;
                for (int index = 0; index < mercatorVector.size(); index++) {
                    Mercator point = mercatorVector.get(index);
                    if (point.getX() < MinX) {
                        MinX = point.getX();
                    }
                    if (point.getX() > MaxX) {
                        MaxX = point.getX();
                    }
                    if (point.getY() < MinY) {
                        MinY = point.getY();
                    }
                    if (point.getY() > MaxY) {
                        MaxY = point.getY();
                    }
                }
                // Each side takes the larger of the fraction of the extent and the fixed minimum.
                // With the defaults and a 100 by 40 extent, X gets max(5, 2.5) = 5 and Y gets
                // max(20, 25) = 25.
                double paddingX = Math.max(paddingMinXFraction * (MaxX - MinX), paddingXMin);
                double paddingY = Math.max(paddingMinYFraction * (MaxY - MinY), paddingYMin);
                Mercator mercatorTL = new Mercator(MinX - paddingX, MaxY + paddingY);
                Mercator mercatorBR = new Mercator(MaxX + paddingX, MinY - paddingY);
                return new CalvitiaMapBounds(mercatorTL, mercatorBR);
            }

            /**
             * The zoom is 27.013 - 1.477 * ln(d), where d is the distance between the min and max
             * corners, clamped to [14.5, 23]. For example, d = 100 gives 27.013 - 6.80 = 20.21.
             * Distances below about 15 hit the 23 cap. A zero distance gives log -infinity, so Z
             * becomes +infinity and the result is 23.
             */
            public static float getZoomByMapBounds(CalvitiaMapBounds mapBounds) {
                double A = -1.477f;
                double B = 27.013f;
                double C = Math.log(MathCalc.distance(mapBounds.getMin(), mapBounds.getMax()));
                float Z = (float) (C * A + B);
                float zoom = Math.max(Z, 14.5f);
                return Math.min(zoom, 23f);
            }
        }

        /**
         * Tilt angles per perspective. The 3D and 2D navigation values are equal, so
         * getNavigationMode returns 45 in both cases.
         */
        public static class Tilts {

            private static final float DEFAULT_3D = 70.0f;
            private static final float DEFAULT_2D = 90.0f;
            private static final float TOO_FAR_TH_2D = 60.0f;
            private static final float TOO_FAR_TH_3D = 40.0f;
            private static final float NAVIGATION_MODE_2D = 45.0f;
            private static final float NAVIGATION_MODE_3D = 45.0f;
            private static final float NAV_NOT_FAR_ENOUGH_TH = 69.9f;

            public static float getNavigationMode() {
                return MapParams.mapPerspective == MapPerspective.MAP_3D ? NAVIGATION_MODE_3D : NAVIGATION_MODE_2D;
            }

            public static float getDefault() {
                return MapParams.mapPerspective == MapPerspective.MAP_3D ? DEFAULT_3D : DEFAULT_2D;
            }

            public static float getTiltedTooFar() {
                return MapParams.mapPerspective == MapPerspective.MAP_3D ? TOO_FAR_TH_3D : TOO_FAR_TH_2D;
            }

            /**
             * A single threshold, independent of the perspective setting.
             */
            public static float getNavNotTiltedFarEnough() {
                return NAV_NOT_FAR_ENOUGH_TH;
            }
        }
}
