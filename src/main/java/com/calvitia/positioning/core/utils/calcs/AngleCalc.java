package com.calvitia.positioning.core.utils.calcs;

public class AngleCalc
{
    // Constant multiplier to convert degrees to radians
    public static float DEG_TO_RAD = (float)(Math.PI / 180);

    // Constant multiplier to convert radians to degrees
    public static float RAD_TO_DEG = 57.295776F;

    // Get the difference between two angles in radians
    public static double angleDiff(double ang1, double ang2)
    {
        // Both inputs are first brought into [0, 2*pi) so that the fold below only has to handle
        // one full turn.
        ang1 = mod2pi(ang1);
        ang2 = mod2pi(ang2);

        double diff = Math.abs(ang1 - ang2);
        // Folds the raw gap into [0, pi], giving the shorter way round. For example, 350° and 10°
        // have a raw gap of 340°, and 180 - |340 - 180| = 20°.
        diff = Math.PI - Math.abs(diff - Math.PI);

        return diff;
    }

    // Get the signed difference between two angles in radians (not necessarily commutative)
    public static double angleDiffSigned(double ang1, double ang2)
    {
        ang1 = mod2pi(ang1);
        ang2 = mod2pi(ang2);
        // The +pi shift, wrap and -pi give a result in [-pi, pi). For example, ang1=10° and
        // ang2=350° give 340+180=520, which wraps to 160, so the result is -20°.
        double diff = ang2 - ang1 + Math.PI;
        diff = diff - Math.floor(diff/(2*Math.PI)) * (2*Math.PI);
        return diff - Math.PI;
    }

    // Weighted circular mean of two angles given in degrees, result in degrees
    public static float getWeightedAngle(double weight1, float ang1, double weight2, float ang2)
    {
        ang1 *= DEG_TO_RAD;
        ang2 *= DEG_TO_RAD;

        double k1 = weight1;
        double k2 = weight2;

        double sinSum = k1 * Math.sin(ang1) + k2 * Math.sin(ang2);
        double cosSum = k1 * Math.cos(ang1) + k2 * Math.cos(ang2);

        // atan2 returns a value in (-pi, pi], and mod2pi moves it into [0, 360) degrees. If both
        // weights are zero, atan2(0, 0) gives 0.
        return (float)(RAD_TO_DEG * mod2pi(Math.atan2(sinSum, cosSum)));
    }

    // Keep angles between 0 and 2*pi
    public static double mod2pi(double angle)
    {
        // Loops one turn at a time, so the cost grows with how many turns the input is away from
        // the range.
        while (angle < 0)
        {
            angle += 2 * Math.PI;
        }
        while (angle >= 2 * Math.PI)
        {
            angle -= 2 * Math.PI;
        }
        return angle;
    }
}
