/*
 * Value object for one bearing estimate in degrees, with its error as a standard deviation. It
 * also carries flags for whether the bearing may be reversed and whether magnetic disturbance was
 * seen, plus a DeveloperCommon.Tags tag. Every field is set in the constructor, and the class
 * offers no setters.
 */
package com.calvitia.positioning.cppObjects.models.heading;

import com.calvitia.corepositioning.cppObjects.swig.DeveloperCommon;

public class BearingEvent{
    private float bearingDeg;
    /**
     * Standard deviation in degrees, the same unit as bearingDeg.
     */
    private float bearingErrStdDeg;
    private boolean reverseable;
    private boolean isMagneticDisturb;
    private DeveloperCommon.Tags tag;

    public BearingEvent(float bearingDeg,
                        float bearingErrStdDeg,
                        boolean reverseable,
                        boolean isMagneticDisturb,
                        DeveloperCommon.Tags tag){

        this.bearingDeg = bearingDeg;
        this.bearingErrStdDeg = bearingErrStdDeg;
        this.reverseable = reverseable;
        this.isMagneticDisturb = isMagneticDisturb;
        this.tag = tag;
    }

    public float getBearingDeg() {
        return bearingDeg;
    }

    public float getBearingErrStdDeg() {
        return bearingErrStdDeg;
    }

    public boolean isReverseable() {
        return reverseable;
    }

    public boolean isMagneticDisturb() {
        return isMagneticDisturb;
    }

    public DeveloperCommon.Tags getTag() {
        return tag;
    }
}
