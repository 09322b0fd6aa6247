/*
 * Gson model for one page of search results: a start offset, a limit, a base url and the records
 * as POI objects.
 */
package com.calvitia.template_core.data.models.global_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class POISearchResultResponse {
    @SerializedName("BaseUrl")
    @Expose
    private String baseUrl;
    /**
     * Limit and start are primitive longs, so absent keys read as 0.
     */
    @SerializedName("Limit")
    @Expose
    private long limit;

    @SerializedName("Start")
    @Expose
    private long start;

    /**
     * Starts as an empty list, so an absent Records key yields an empty list rather than null;
     * setPOIs stores any reference it is given, null included.
     */
    @SerializedName("Records")
    @Expose
    private ArrayList<POI> pois = new ArrayList<>();

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getLimit() {
        return limit;
    }

    public ArrayList<POI> getPOIs() {
        return pois;
    }

    public long getStart() {
        return start;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setPOIs(ArrayList<POI> pois) {
        this.pois = pois;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
