package com.calvitia.ui.models.beans.map;

/**
 * Cached estimate together with the time it was fetched.
 */
public class SearchResultCached {

    /**
     * Estimate text and its fetch time, kept so callers can judge how old the value is.
     */
    private String estimate; // estimation string
    private long fetchedTime; // time the estimate was fetched

    /**
     * The time is kept as given, with no unit or clock implied here.
     */
    public SearchResultCached(String estimate, long time) {
        this.estimate = estimate;
        this.fetchedTime = time;
    }

    public String getEstimate() {
        return estimate;
    }

    public long getFetchedTime() {
        return fetchedTime;
    }
}
