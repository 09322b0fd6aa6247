package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import java.lang.String;

/**
 * Binding for the property_list_horizontal_item layout; each field is the view with the matching id.
 */
public abstract class PropertyListHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemHorizontalImage;

  @NonNull
  public final TextView itemHorizontalName;

  @NonNull
  public final ImageView itemHorizontalDownload;

  @NonNull
  public final ProgressBar itemHorizontalProgressbar;

  @NonNull
  public final ProgressBar itemHorizontalDownloadProgressBar;

  @NonNull
  public final TextView itemHorizontalProgressStatus;

  /**
   * Last value given to setData. The getter returns it even before the views show it.
   */
  @Nullable
  protected PropertyListItem mData;

  /**
   * Click listener that is set on the item's root view, not on a child view.
   */
  @Nullable
  protected OnClickListener mListener;

  /**
   * Passed to CustomBindingAdapters.loadImageUrl as is, including null.
   */
  @Nullable
  protected String mPropertyImageUrl;

  /**
   * The subclass finds the views and passes them in slot order. The fields never change
   * afterwards.
   */
  protected PropertyListHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemHorizontalImage, TextView itemHorizontalName, ImageView itemHorizontalDownload, ProgressBar itemHorizontalProgressbar, ProgressBar itemHorizontalDownloadProgressBar, TextView itemHorizontalProgressStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHorizontalImage = itemHorizontalImage;
    this.itemHorizontalName = itemHorizontalName;
    this.itemHorizontalDownload = itemHorizontalDownload;
    this.itemHorizontalProgressbar = itemHorizontalProgressbar;
    this.itemHorizontalDownloadProgressBar = itemHorizontalDownloadProgressBar;
    this.itemHorizontalProgressStatus = itemHorizontalProgressStatus;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. The views change on the
   * next binding pass, not during this call.
   */
  public abstract void setData(@Nullable PropertyListItem data);

  @Nullable
  public PropertyListItem getData() {
    return mData;
  }

  /**
   * Same as setData: stored now, applied to the root view on the next pass.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  /**
   * Stored now and loaded into itemHorizontalImage on the next pass.
   */
  public abstract void setPropertyImageUrl(@Nullable String propertyImageUrl);

  @Nullable
  public String getPropertyImageUrl() {
    return mPropertyImageUrl;
  }

  @NonNull
  public static PropertyListHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyListHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated item is added to root.
    return ViewDataBinding.<PropertyListHorizontalItemBinding>inflateInternal(inflater, R.layout.property_list_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyListHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout_* attributes of the item's root view are not resolved against
    // a parent.
    return ViewDataBinding.<PropertyListHorizontalItemBinding>inflateInternal(inflater, R.layout.property_list_horizontal_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PropertyListHorizontalItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from property_list_horizontal_item.
    return (PropertyListHorizontalItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.property_list_horizontal_item);
  }
}
