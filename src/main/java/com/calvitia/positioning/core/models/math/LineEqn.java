package com.calvitia.positioning.core.models.math;

/**
 * y = m*x + b
 */
public class LineEqn {
    private double m;
    private double b;

    /**
     * The second argument is the intercept b, the value of y at x = 0.
     */
    public LineEqn(double slope, double intercept) {
        m = slope;
        b = intercept;
    }

    /**
     * given x, get y.
     *
     * @param x [m]
     * @return [m] y
     */
    public double getY(double x) {
        return m * x + b;
    }

    /**
     * given y, get x.
     *
     * @param y [m]
     * @return [m] x
     */
    public double getX(double y) {
        // A slope of 0 divides by zero and gives infinity or NaN, not an exception.
        return (y - b) / m;
    }

    public double getM() {
        return m;
    }

    public void setM(double m) {
        this.m = m;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }
}
