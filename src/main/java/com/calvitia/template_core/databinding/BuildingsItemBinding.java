package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;

/**
 * Binding for the buildings_item layout; each field is the view with the matching id.
 */
public abstract class BuildingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBuildingImage;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final CheckBox cbFavorite;

  /**
   * Holds the last value passed to setData and stays null until then.
   */
  @Nullable
  protected BuildingListItem mData;

  /**
   * The views are final and must come from a buildings_item layout in this order: image, name,
   * favourite box.
   */
  protected BuildingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBuildingImage, TextView tvBuildingName, CheckBox cbFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuildingImage = ivBuildingImage;
    this.tvBuildingName = tvBuildingName;
    this.cbFavorite = cbFavorite;
  }

  /**
   * Setting data schedules a rebind, so the views change on the next binding pass rather than at
   * once.
   */
  public abstract void setData(@Nullable BuildingListItem data);

  @Nullable
  public BuildingListItem getData() {
    return mData;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated row is added to
   * root.
   */
  @NonNull
  public static BuildingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuildingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuildingsItemBinding>inflateInternal(inflater, R.layout.buildings_item, root, attachToRoot, component);
  }

  @NonNull
  public static BuildingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no layout params from a container.
    return ViewDataBinding.<BuildingsItemBinding>inflateInternal(inflater, R.layout.buildings_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a buildings_item layout.
   */
  public static BuildingsItemBinding bind(@NonNull View view) {
    return (BuildingsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.buildings_item);
  }
}
