/*
 * Wraps a PropertyInfo with a distance, a download status and an optional progress status so that
 * a data-binding list row can show it. Only setDistance and setDownloadStatus tell bound views
 * about a change, through the generated BR ids; the other setters change their fields silently.
 * clone gives the copy its own DownloadStatus built from the current status value, but shares the
 * same PropertyInfo and ProgressStatus references.
 */
package com.calvitia.template_core.data.models.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.BR;
import com.calvitia.template_core.utils.ProgressStatus;

public class PropertyListItem extends BaseObservable implements Cloneable {

  private PropertyInfo propertyInfo;
  @Bindable
  private double distance = 0.0D;
  @Nullable
  private ProgressStatus progressStatus;
  /**
   * The only constructor always overwrites this default with its argument, so the default is never
   * seen.
   */
  @Bindable
  private DownloadStatus downloadStatus = new DownloadStatus(DownloadStatus.UNKNOWN);
  /**
   * This value is used to determine whether the click event was manual or not.
   */
  private int manualClickUpdate = -1;

  public PropertyListItem(PropertyInfo propertyInfo, double distance, final DownloadStatus downloadStatus) {
    this.propertyInfo = propertyInfo;
    this.distance = distance;
    this.downloadStatus = downloadStatus;
  }

  /**
   * The cast truncates toward zero, so a stored 12.9 is returned as 12 and a stored -0.5 as 0.
   */
  public int getDistance() {
    return (int) distance;
  }

  public DownloadStatus getDownloadStatus() {
    return downloadStatus;
  }

  public int getManualClickUpdate() {
    return manualClickUpdate;
  }

  @Nullable
  public ProgressStatus getProgressStatus() {
    return progressStatus;
  }

  public PropertyInfo getPropertyInfo() {
    return propertyInfo;
  }

  public void setDistance(double distance) {
    this.distance = distance;
    notifyPropertyChanged(BR.distance);
  }

  public void setDownloadStatus(DownloadStatus downloadStatus) {
    this.downloadStatus = downloadStatus;
    notifyPropertyChanged(BR.downloadStatus);
  }

  public void setManualClickUpdate(int manualClickUpdate) {
    this.manualClickUpdate = manualClickUpdate;
  }

  public void setProgressStatus(@Nullable ProgressStatus progressStatus) {
    this.progressStatus = progressStatus;
  }

  public void setPropertyInfo(PropertyInfo propertyInfo) {
    this.propertyInfo = propertyInfo;
  }


  @NonNull
  @Override
  public PropertyListItem clone() {
    // A fresh DownloadStatus means a later status change on the clone does not show on this item,
    // and the reverse.
    DownloadStatus status = new DownloadStatus(downloadStatus.getStatus());
    PropertyListItem item = new PropertyListItem(this.propertyInfo, this.distance, status);
    item.setDistance(this.distance);
    item.progressStatus = this.progressStatus;
    // manualClickUpdate is not copied, so the clone starts at -1 whatever this item holds.
    return item;
  }
}
