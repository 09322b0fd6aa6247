/*
 * Immutable key of three integers with value equality, usable in hash sets and as a map key.
 */
package com.calvitia.alerts.datasource.remote;

import java.util.Objects;

public class CmsZone {

    public final int pid;
    public final int bid;
    public final int fid;

    public CmsZone(int pid, int bid, int fid) {
        this.pid = pid;
        this.bid = bid;
        this.fid = fid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps a CmsZone from ever equaling a subclass instance with the
        // same three numbers, which keeps equals symmetric with CmsEntityZone.
        if (o == null || getClass() != o.getClass()) return false;
        @SuppressWarnings("ConstantConditions")
        CmsZone cmsZone = (CmsZone) o;
        return pid == cmsZone.pid && bid == cmsZone.bid && fid == cmsZone.fid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pid, bid, fid);
    }

    @Override
    public String toString() {
        return "CmsZone{" +
                "pid=" + pid +
                ", bid=" + bid +
                ", fid=" + fid +
                '}';
    }
}
