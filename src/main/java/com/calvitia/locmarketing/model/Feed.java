/*
 * Holds the display content of one campaign feed item, plus a one-shot timer. startTime records
 * the monotonic clock, and endTime returns the milliseconds since then and clears the mark. The
 * pair must therefore be called in that order, and each start is measured once.
 */
package com.calvitia.locmarketing.model;

import android.os.SystemClock;

import java.util.List;

public class Feed {
    /**
     * Returned by endTime when no start mark is set; it is negative, so it cannot be mistaken for
     * an elapsed time.
     */
    private static final long ERROR_INVALID_START_TIME = -2L;

    private String campaignId;
    private String logoURL;
    private String headline;
    private String body;
    private String title;
    private List<String> imageUrls;
    private PositiveButtonData positiveButtonData;
    private long _startTime;

    /**
     * Uses SystemClock.elapsedRealtime, which counts since boot and ignores wall-clock changes. A
     * mark of 0 or less counts as not started. Example: startTime at 10000 and endTime at 12500
     * returns 2500; a second endTime without a new startTime returns -2.
     */
    public long endTime() {
        long duration;

        if (_startTime <= 0L) {
            duration = ERROR_INVALID_START_TIME;
        } else {
            duration = (android.os.SystemClock.elapsedRealtime() - _startTime);
            _startTime = 0L; // re-initialize
        }
        return duration;
    }

    /**
     * campaignId and the timer mark are the only fields without a setter; campaignId is set only
     * here.
     */
    public Feed(String campaignId, String logoURL, String headline, String body, String title, List<String> imageUrls, PositiveButtonData positiveButtonData) {
        this.campaignId = campaignId;
        this.logoURL = logoURL;
        this.headline = headline;
        this.body = body;
        this.title = title;
        this.imageUrls = imageUrls;
        this.positiveButtonData = positiveButtonData;
    }

    public String getBody() {
        return body;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getHeadline() {
        return headline;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public PositiveButtonData getPositiveButtonData() {
        return positiveButtonData;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public void setPositiveButtonData(PositiveButtonData positiveButtonData) {
        this.positiveButtonData = positiveButtonData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void startTime() {
        _startTime = android.os.SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        return "Feed{" +
                "campaignId='" + campaignId + '\'' +
                ", logoURL='" + logoURL + '\'' +
                ", headline='" + headline + '\'' +
                ", body='" + body + '\'' +
                ", title='" + title + '\'' +
                ", imagesList=" + imageUrls +
                ", positiveButtonData=" + positiveButtonData +
                ", _startTime=" + _startTime +
                '}';
    }
}
