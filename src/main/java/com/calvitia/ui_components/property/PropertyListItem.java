/*
 * Mutable row model pairing a PropertyInfo with a distance and the download state that
 * PropertyListLayout's view holder reads when binding. Download status starts as UNKNOWN and
 * progress as zero until the setters change them.
 */
package com.calvitia.ui_components.property;

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.coreObjects.PropertyInfo;

public class PropertyListItem {
    private double distance = 0.0;
    private PropertyInfo propertyInfo;
    private DownloadStatus downloadStatus = new DownloadStatus(DownloadStatus.UNKNOWN);
    private boolean isDownloadInProgress = false;
    private int downloadProgressPct;
    private boolean didJustDownloaded;
    private boolean isBusy;

    public PropertyListItem(PropertyInfo pinfo, double dist) {
        propertyInfo = pinfo;
        distance = dist;
    }

    public PropertyListItem(PropertyInfo pinfo) { propertyInfo = pinfo; }

    /**
     * Truncates toward zero, so a stored 12.9 returns 12.
     */
    public int getDistance() { return (int)distance; }
    public PropertyInfo getPropertyInfo() { return propertyInfo; }
    public DownloadStatus getDownloadStatus() { return downloadStatus; }
    public boolean isDownloadInProgress() { return isDownloadInProgress; }
    public int getDownloadProgressPct() { return downloadProgressPct; }
    public boolean isDidJustDownloaded() { return didJustDownloaded; }
    public boolean isBusy() { return isBusy; }
    public void setBusy(boolean busy) { isBusy = busy; }

    public void setDistance(double dist) { distance = dist; }
    public void setPropertyInfo(PropertyInfo pinfo) { propertyInfo = pinfo; }
    public void setDownloadStatus(DownloadStatus downloadStatus) { this.downloadStatus = downloadStatus; }
    /**
     * Flag and percentage change together; the holder shows this percentage only while the flag is
     * true.
     */
    public void setDownloadInProgress(boolean isDownloadInProgress, int downloadProgressPct) {
        this.isDownloadInProgress = isDownloadInProgress;
        this.downloadProgressPct = downloadProgressPct; }
    /**
     * Only ever sets the flag; nothing here clears it, so each later bind of this item repeats the
     * delayed switch to the downloaded status.
     */
    public void setDidJustDownloaded() {
        this.didJustDownloaded = true;
    }

}
