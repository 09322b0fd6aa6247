/*
 * Holds four optional margin values, in dp, for the start, end, top and bottom edges. Each is a
 * boxed Integer, so null can be stored and is read back unchanged through the constructor, getters
 * and setters.
 */
package com.calvitia.map.views;

public class Margins {
    /**
     * Fields start as null, and the constructor overwrites all four, so a caller passing null
     * leaves that edge unset.
     */
    private Integer startDp = null;
    private Integer endDp = null;
    private Integer topDp = null;
    private Integer bottomDp = null;

    public Margins(Integer startDp, Integer endDp, Integer topDp, Integer bottomDp) {
        this.startDp = startDp;
        this.endDp = endDp;
        this.topDp = topDp;
        this.bottomDp = bottomDp;
    }

    public Integer getStartDp() {
        return startDp;
    }

    public void setStartDp(Integer startDp) {
        this.startDp = startDp;
    }

    public Integer getEndDp() {
        return endDp;
    }

    public void setEndDp(Integer endDp) {
        this.endDp = endDp;
    }

    public Integer getTopDp() {
        return topDp;
    }

    public void setTopDp(Integer topDp) {
        this.topDp = topDp;
    }

    public Integer getBottomDp() {
        return bottomDp;
    }

    public void setBottomDp(Integer bottomDp) {
        this.bottomDp = bottomDp;
    }
}
