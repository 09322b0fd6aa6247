/*
 * Extends a three-number zone key with a fourth number, eid, giving value equality over all four.
 */
package com.calvitia.alerts.datasource.remote;

import java.util.Objects;

public class CmsEntityZone extends CmsZone {

    public final int eid;

    public CmsEntityZone(int pid, int bid, int fid, int eid) {
        super(pid, bid, fid);
        this.eid = eid;
    }

    /**
     * The instanceof test rejects plain CmsZone values, and super.equals then requires the same
     * class and the first three numbers, so CmsEntityZone(1,2,3,4) never equals CmsZone(1,2,3).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CmsEntityZone)) return false;
        if (!super.equals(o)) return false;
        CmsEntityZone that = (CmsEntityZone) o;
        return eid == that.eid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), eid);
    }

    @Override
    public String toString() {
        return "CmsEntityZone{" +
                "eid=" + eid +
                ", pid=" + pid +
                ", bid=" + bid +
                ", fid=" + fid +
                '}';
    }
}
