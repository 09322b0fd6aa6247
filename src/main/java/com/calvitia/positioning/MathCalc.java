/*
 * Static geometry and statistics helpers on planar map coordinates, with no shared state. Segment
 * distance chains linearFit, projPointOntoLine and an x-range clamp. The farthest-intersection
 * helper picks among lineIntersectCircle results, which come from solveQuadraticEquation.
 * distanceWithFloorPenalty scales planar distance by property scale factors through averageF and
 * adds a floor term, and the user-position variants first read the last known position from
 * CoreApi.
 */
package com.calvitia.positioning;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppFloorInfo;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.core.models.math.IdxVal;
import com.calvitia.positioning.core.models.math.LineEqn;
import com.calvitia.positioning.core.models.math.MinMax;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.ArrayList;
import java.util.List;

public class MathCalc {
    /**
     * Returns radians between -π and π. Example: Pt1 (0,0) and Pt2 (1,0) clamp dy to 1e-6, so the
     * result is atan2(1, 1e-6) ≈ π/2.
     */
    static public double rotationAngle(Mercator Pt1, Mercator Pt2) {
        // atan2(dx, dy) rather than atan2(dy, dx): the angle is measured from north,
        // as a compass bearing.
        double safeDy = Pt2.getY() - Pt1.getY();
        double safeDx = Pt2.getX() - Pt1.getX();
        // A near-zero component of either sign becomes +1e-6, dropping its sign, so coincident
        // points give atan2(1e-6, 1e-6) = π/4.
        if (Math.abs(safeDy) < 1.e-6) safeDy = 1.e-6;
        if (Math.abs(safeDx) < 1.e-6) safeDx = 1.e-6;

        return Math.atan2(safeDx, safeDy);
    }

    /**
     * Euclidean distance in map units on X and Y only; Z is ignored.
     */
    static public double distance(IMercator Pt1, IMercator Pt2) {
        return Math.sqrt((Pt1.getX() - Pt2.getX()) * (Pt1.getX() - Pt2.getX()) + (Pt1.getY() - Pt2.getY()) * (Pt1.getY() - Pt2.getY()));
    }

    /**
     * Null when no position is known yet; otherwise the core utilities compute the distance.
     */
    static public Double distanceToCurrentUserPosition(IMercator point, CoreApi coreApi){
        Position pos = coreApi.locationManager().getLastKnownPosition();
        if(pos != null){
            return coreApi.utilities().getDistance(pos, point);
        } else {
            return null;
        }
    }

    /**
     * An empty list gives 0, and a null element throws NullPointerException on unboxing.
     */
    static public double sum(List<Double> sequence) {
        double sum = 0;

        for (Double item : sequence) {
            sum += item;
        }

        return sum;
    }

    /**
     * An empty list gives 0 / 0, which is NaN.
     */
    static public double average(List<Double> sequence) {
        double sum = 0;

        for (Double item : sequence) {
            sum += item;
        }

        return sum / sequence.size();
    }

    static public float averageF(List<Float> sequence) {
        float sum = 0;

        for (Float item : sequence) {
            sum += item;
        }

        return sum / sequence.size();
    }

    /**
     * Strict < keeps the first index on ties, so [3, 1, 1] gives (1, 1.0). An empty list gives (0,
     * Double.MAX_VALUE), and NaN entries are never chosen.
     */
    static public IdxVal minIdxVal(ArrayList<Double> values) {
        double minVal = Double.MAX_VALUE;
        int minIdx = 0;

        for (int idx = 0; idx < values.size(); ++idx) {
            double currentVal = values.get(idx);

            if (currentVal < minVal) {
                minIdx = idx;
                minVal = currentVal;
            }
        }

        return new IdxVal(minIdx, minVal);
    }

    static public double min(ArrayList<Double> values) {
        double minVal = Double.MAX_VALUE;

        for (Double value: values) {
            if (value < minVal) {
                minVal = value;
            }
        }

        return minVal;
    }

    static public int argMin(ArrayList<Double> values) {
        double minVal = Double.MAX_VALUE;
        int minIdx = 0;

        for (int idx = 0; idx < values.size(); ++idx) {
            double currentVal = values.get(idx);

            if (currentVal < minVal) {
                minIdx = idx;
                minVal = currentVal;
            }
        }

        return minIdx;
    }

    static public double max(ArrayList<Double> values) {
        // Starts at -Double.MAX_VALUE rather than Double.MIN_VALUE, which is the smallest positive
        // double and would beat all-negative input. An empty list returns -Double.MAX_VALUE.
        double maxVal = -Double.MAX_VALUE;

        for (Double value: values) {
            if (value > maxVal) {
                maxVal = value;
            }
        }

        return maxVal;
    }

    static public int argMax(ArrayList<Double> values) {
        double maxVal = -Double.MAX_VALUE;
        int maxIdx = 0;

        for (int idx = 0; idx < values.size(); ++idx) {
            double currentVal = values.get(idx);

            if (currentVal > maxVal) {
                maxIdx = idx;
                maxVal = currentVal;
            }
        }

        return maxIdx;
    }

    /**
     * The two independent ifs let the first element become both extremes, and ties keep the first
     * index. Example: [2, 5, 1, 5] gives max 5 at index 1 and min 1 at index 2. An empty list
     * leaves both indices at 0 and the values at ±Double.MAX_VALUE.
     */
    static public MinMax getMinMax(ArrayList<Double> values) {
        double maxVal = -Double.MAX_VALUE;
        double minVal = Double.MAX_VALUE;

        int maxIdx = 0;
        int minIdx = 0;

        for (int idx = 0; idx < values.size(); ++idx) {
            double currentVal = values.get(idx);

            if (currentVal > maxVal) {
                maxIdx = idx;
                maxVal = currentVal;
            }

            if (currentVal < minVal) {
                minIdx = idx;
                minVal = currentVal;
            }
        }

        MinMax metric = new MinMax();

        metric.setMaxIdx(maxIdx);
        metric.setMaxVal(maxVal);
        metric.setMinIdx(minIdx);
        metric.setMinVal(minVal);

        return metric;
    }

    /**
     * The projection is tested against the segment by x only, and beyond either end the nearer
     * endpoint is used. Example: A (0,0), B (10,0) and Pt (12,3) project near (12,0), right of B,
     * so the result is the distance to B, √13 ≈ 3.61.
     */
    static public double distFromPointToLineSegment(Mercator Pt, Mercator PtA, Mercator PtB) {
        LineEqn lineEq = MathCalc.linearFit(PtA, PtB);
        Mercator projPt = projPointOntoLine(Pt, lineEq);

        Mercator ptLeft;
        Mercator ptRight;

        if (PtA.getX() < PtB.getX()) {
            ptLeft = PtA;
            ptRight = PtB;
        } else {
            ptLeft = PtB;
            ptRight = PtA;
        }

        if (projPt.getX() < ptLeft.getX()) {
            return MathCalc.distance(Pt, ptLeft);
        } else if (projPt.getX() > ptRight.getX()) {
            return MathCalc.distance(Pt, ptRight);
        } else {
            return MathCalc.distance(Pt, projPt);
        }
    }

    /**
     * Crosses the line with its perpendicular through the point and keeps the point's Z. Example:
     * line y = x and point (2,0) give perpendicular slope -1 and intercept 2, crossing at x = 2 /
     * 2 = 1, so (1,1).
     */
    static public Mercator projPointOntoLine(Mercator point, LineEqn lineEq) {
        double slope = lineEq.getM();
        double yIntercept = lineEq.getB();

        double perpSlope = -1.0 / slope;
        double perpIntercept = point.getY() - perpSlope * point.getX();

        double crossX = (perpIntercept - yIntercept) / (slope - perpSlope);
        double crossY = perpSlope * crossX + perpIntercept;

        return new Mercator(crossX, crossY, point.getZ());
    }

    /**
     * Area-weighted shoelace centroid of the closed polygon, with the last vertex joined to the
     * first. Fewer than two vertices gives null, and the result has no Z.
     */
    static public Mercator centroid(MercatorVector poly) {
        // Let a "second order local origin" be poly[0]

        if (poly.size() < 2) {
            return null;
        }

        Mercator slo = poly.get(0);
        List<Double> xi = new ArrayList<>();
        List<Double> yi = new ArrayList<>();

        // Offsets from poly[0] keep the cross products small instead of using large absolute map
        // values; poly[0] is added back on return.
        for (int i = 0; i < poly.size(); i++) {
            Mercator curpt = poly.get(i);
            xi.add(curpt.getX() - slo.getX());
            yi.add(curpt.getY() - slo.getY());
        }

        double a = 0.0;
        double cx = 0.0;
        double cy = 0.0;
        double area = 0.0;

        // Example: the square (0,0),(2,0),(2,2),(0,2) sums a to -8 and cx, cy to -24 each. After
        // area *= 3, both divide to 1, giving (1,1); the orientation sign cancels in the division.
        int jdx = xi.size() - 1;
        for (int idx = 0; idx < poly.size(); idx++) {
            a = xi.get(idx) * yi.get(jdx) - xi.get(jdx) * yi.get(idx);
            area += a;
            cx += (xi.get(idx) + xi.get(jdx)) * a;
            cy += (yi.get(idx) + yi.get(jdx)) * a;
            jdx = idx;
        }

        // area holds twice the signed area. Below 1e-7 (collinear points, or just two vertices)
        // the vertex average is returned instead of dividing by near zero.
        if (Math.abs(area) < 1.e-7) {
            double x = average(xi);
            double y = average(yi);
            return new Mercator(x + slo.getX(), y + slo.getY());
        }

        // The centroid divides by 6 × area and the sum holds 2 × area, so tripling it gives the
        // divisor.
        area *= 3.0;
        cx /= area;
        cy /= area;

        return new Mercator(cx + slo.getX(), cy + slo.getY());
    }

    /**
     * A vertical pair yields an infinite slope, which becomes +1e10 whatever its sign. Identical
     * points give NaN, which neither branch changes. Example: (0,1) and (2,5) give slope 2 and
     * intercept 1.
     */
    static public LineEqn linearFit(IMercator ptA, IMercator ptB) {
        double slope = (ptB.getY() - ptA.getY()) / (ptB.getX() - ptA.getX());

        if (Double.isInfinite(slope)) {
            slope = 1E10;
        } else if (Math.abs(slope) < 1.0e-10) {
            // Keep the slope away from zero so its perpendicular (-1 / slope) stays finite.
            slope = 1.0e-10;
        }

        // Uses ptA with the adjusted slope, so a clamped line passes through ptA but only near
        // ptB.
        double yint = ptA.getY() - slope * ptA.getX();

        return new LineEqn(slope, yint);
    }

    /**
     * Only exactly equal slopes count as parallel and give null. Example: y = x and y = -x + 2
     * meet at x = 2 / 2 = 1, y = 1.
     */
    static public Mercator lineIntersection(LineEqn lineA, LineEqn lineB) {
        if (lineA.getM() == lineB.getM()) {
            return null;
        }

        double xInt = (lineB.getB() - lineA.getB()) / (lineA.getM() - lineB.getM());
        double yInt = lineA.getM() * xInt + lineA.getB();

        return new Mercator(xInt, yInt);
    }

    /**
     * Null when the line misses the circle; on equal distances the first candidate is kept.
     */
    static public Mercator lineIntersectCircleFarthestFromPt1(IMercator Pt1, IMercator Pt2, IMercator center, float r) {
        List<Mercator> points = lineIntersectCircle(Pt1, Pt2, center, r);

        if (points == null || points.isEmpty()) {
            return null;
        }

        int idx = 0;
        double maxDist = -1;

        for (int i = 0; i < points.size(); i++) {
            double dist = MathCalc.distance(Pt1, points.get(i));
            if (dist > maxDist) {
                maxDist = dist;
                idx = i;
            }
        }

        return points.get(idx);
    }

    static public List<Mercator> lineIntersectCircle(LineEqn eq, IMercator c, float r) {
        // Line Equation
        // y = m*x + b
        // m*x + (-1.0)*y + b = 0
        //
        double m = eq.getM();
        double b = eq.getB();

        // Center
        double x = c.getX();
        double y = c.getY();

        // dist_centre is the center's vertical offset from the line, and D is the discriminant
        // scaled by m² + 1. Negative D gives null, exactly zero gives one tangent point, and
        // positive gives two points with the smaller x first. Example: y = 0, center (0,0) and r 1
        // give C 1, D 1 and points (-1,0), (1,0).
        double dist_centre = y - m * x - b;

        double C = m * m + 1.0;
        double D = r * r * C - dist_centre * dist_centre;

        if (D < 0) {
            return null;
        }

        List<Mercator> intersections = new ArrayList<>();
        double sqrtD = Math.sqrt(D);
        if (D == 0) {
            double xi = (x + y * m - b * m + sqrtD) / C;
            double yi = (b + m * x + y * (m * m) + m * sqrtD) / C;
            intersections.add(new Mercator(xi, yi));
        } else {
            double xi = (x + y * m - b * m - sqrtD) / C;
            double yi = (b + m * x + y * (m * m) - m * sqrtD) / C;
            intersections.add(new Mercator(xi, yi));
            intersections.add(new Mercator((x + y * m - b * m + sqrtD) / C, (b + m * x + y * (m * m) + m * sqrtD) / C));
        }
        return intersections;
    }

    /**
     * Works from the general line form built below, so vertical lines need no slope; null when the
     * quadratic has no real root.
     */
    static public List<Mercator> lineIntersectCircle(IMercator Pt1, IMercator Pt2, IMercator center, float r) {
        double xi = center.getX();
        double yi = center.getY();

        double x1 = Pt1.getX();
        double y1 = Pt1.getY();

        double x2 = Pt2.getX();
        double y2 = Pt2.getY();

        // Line through Pt1 and Pt2 as a*x + b*y + c = 0
        double a = y2 - y1;
        double b = x1 - x2;
        double c = x2 * y1 - x1 * y2;

        double eqA = a * a;
        double eqB = b * b;

        double eqC = eqA + eqB;

        List<Mercator> intersections = new ArrayList<>();

        // Above |b| 0.001 the line is solved for x, with y = -(a*x + c) / b; nearer vertical the
        // roles swap. Example: Pt1 (-1,0), Pt2 (1,0), center (0,0) and r 2 give a 0, b -2, c 0, so
        // 4x² - 16 = 0 and the points (-2,0), (2,0).
        if (Math.abs(b) > 0.001) {
            List<Double> calcVar = solveQuadraticEquation(
                    eqC,
                    2 * a * c + 2 * a * b * yi - 2 * eqB * xi,
                    c * c + 2 * b * c * yi - eqB * (r * r - xi * xi - yi * yi)
            );

            if (calcVar == null) {
                return null;
            }

            for (Double x : calcVar) {
                intersections.add(new Mercator(x, -(a * x + c) / b));
            }
        } else {
            List<Double> calcVar = solveQuadraticEquation(
                    eqC,
                    2 * b * c + 2 * a * b * xi - 2 * eqA * yi,
                    c * c + 2 * a * c * xi - eqA * (r * r - xi * xi - yi * yi)
            );

            if (calcVar == null) {
                return null;
            }

            for (Double calcVarElem : calcVar) {
                intersections.add(new Mercator(-(b * calcVarElem + c) / a, calcVarElem));
            }
        }

        return intersections;
    }

    /**
     * Null for a negative discriminant, one root when it is within 1e-6 of zero, else two roots
     * with the minus root first. Example: A 1, B -3, C 2 give det 1 and the roots 1, then 2.
     */
    static public List<Double> solveQuadraticEquation(double A, double B, double C) {
        double det = B * B - 4 * A * C;

        if (det < 0) {
            return null;
        }

        List<Double> samples = new ArrayList<>();

        if (Math.abs(det) < 1.0e-6) {
            samples.add(-B / (2 * A));
        } else {
            samples.add((-B - Math.sqrt(det)) / (2 * A));
            samples.add((-B + Math.sqrt(det)) / (2 * A));
        }

        return samples;
    }

    /**
     * Adds 40 per unit of floor-number difference only when both zones share a property with known
     * info, share a building with id at least 1, lie on different floors, and both floors exist in
     * that building's info; otherwise the scaled distance alone is returned. Example: distance
     * 100, factors 0.5 and 0.5, floors 1 and 3 give 50 + 80 = 130.
     */
    static public float distanceWithFloorPenalty(CoreApi coreApi, IMercatorZone zone1, IMercatorZone zone2) {
        PropertyInfo pi1 = coreApi.propertyManager().getInfo(zone1.getPropertyId());
        PropertyInfo pi2 = coreApi.propertyManager().getInfo(zone2.getPropertyId());

        List<Float> mapToRealScaleFactors = new ArrayList<>();
        if(pi1 != null){
            mapToRealScaleFactors.add(pi1.getMapToRealScaleFactor());
        }
        if (pi2 != null){
            mapToRealScaleFactors.add(pi2.getMapToRealScaleFactor());
        }

        // averageF on an empty list is NaN, so 1 is used when no property info was found.
        float mapToRealScaleFactor = !mapToRealScaleFactors.isEmpty() ? averageF(mapToRealScaleFactors) : 1f;

        if (zone1.getPropertyId() != zone2.getPropertyId()) {
            return (float)distance(zone1, zone2) * mapToRealScaleFactor;
        }
        if (pi1 == null || pi2 == null) {
            return (float)distance(zone1, zone2) * mapToRealScaleFactor;
        }
        if (zone1.getBuildingId() != zone2.getBuildingId()) {
            return (float)distance(zone1, zone2) * mapToRealScaleFactor;
        }
        if (zone1.getBuildingId() < 1 || zone2.getBuildingId() < 1) {
            return (float)distance(zone1, zone2) * mapToRealScaleFactor;
        }
        if (zone1.getFloorId() == zone2.getFloorId()) {
            return (float)distance(zone1, zone2) * mapToRealScaleFactor;
        }

        // The first zone's property info serves both zones because earlier returns ensure the same
        // property and building.
        CppBuildingInfo buildingInfo = pi1.getBuildingInfoMap().get(zone1.getBuildingId());

        CppFloorInfo floor1 = null;
        if (buildingInfo != null) {
            floor1 = buildingInfo.getFloorInfoMap().get(zone1.getFloorId());
        }


        CppFloorInfo floor2 = null;

        if (buildingInfo != null) {
            floor2 = buildingInfo.getFloorInfoMap().get(zone2.getFloorId());
        }

        if (floor1 == null || floor2 == null) {
            return (float)distance(zone1, zone2) * mapToRealScaleFactor;
        }

        float floorNum1 = floor1.getFloorNumber();
        float floorNum2 = floor2.getFloorNumber();

        // Floor numbers are floats, so a difference of 0.5 adds 20.
        float floorPenalty = 40 * Math.abs(floorNum1 - floorNum2);

        return ((float)distance(zone1, zone2) * mapToRealScaleFactor) + floorPenalty;
    }

    /**
     * The last known position is the start zone; null when none is known.
     */
    static public Float distanceWithFloorPenaltyFromUser(CoreApi coreApi, IMercatorZone to){
        Position from = coreApi.locationManager().getLastKnownPosition();
        if(from != null){
            return distanceWithFloorPenalty(coreApi, from, to);
        } else {
            return null;
        }
    }

    /**
     * The result has x.length entries but only the first A.length are filled. So A needs at most
     * x.length rows and columns, and other entries stay 0. Example: [[1,2],[3,4]] × [1,1] gives
     * [3,7].
     */
    static public double[] matrixTimesVector(double[][] A, double[] x) {
        double[] y = new double[x.length];

        for (int i = 0; i < A.length; ++i) {
            y[i] = 0;

            for (int j = 0; j < A[i].length; ++j) {
                y[i] += A[i][j] * x[j];
            }
        }

        return y;
    }

    static public float[] matrixTimesVector(float[][] A, float[] x) {
        float[] y = new float[x.length];

        for (int i = 0; i < A.length; ++i) {
            y[i] = 0;

            for (int j = 0; j < A[i].length; ++j) {
                y[i] += A[i][j] * x[j];
            }
        }

        return y;
    }

    /**
     * Java % keeps the sign of a, so a negative remainder is shifted by b into [0, b) for positive
     * b: mod(-30, 360) gives 330.
     */
    static public double mod(double a, double b) {
        double result = a % b;

        if (result < 0) {
            result += b;
        }

        return result;
    }

}
