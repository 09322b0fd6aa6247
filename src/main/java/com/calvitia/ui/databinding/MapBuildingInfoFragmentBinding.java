package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.ui.R;

/**
 * Exposes the close button, name and description text of R.layout.map_building_info_fragment, plus
 * one bindable BuildingInfo variable.
 */
public abstract class MapBuildingInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvBuildingDescription;

  @NonNull
  public final TextView tvBuildingInfoName;

  /**
   * Holds the value last passed to setBuildingInfo. It is null until one is set.
   */
  @Bindable
  protected BuildingInfo mBuildingInfo;

  protected MapBuildingInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      TextView tvBuildingDescription,
      TextView tvBuildingInfoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvBuildingDescription = tvBuildingDescription;
    this.tvBuildingInfoName = tvBuildingInfoName;
  }

  /**
   * Accepts null, so expressions bound to this variable must handle a null BuildingInfo.
   */
  public abstract void setBuildingInfo(@Nullable BuildingInfo buildingInfo);

  /**
   * Returns the stored mBuildingInfo, which is null before any value is set.
   */
  @Nullable
  public BuildingInfo getBuildingInfo() {
    return mBuildingInfo;
  }

  @NonNull
  public static MapBuildingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBuildingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot true only if the parent should receive the inflated root right away.
    return ViewDataBinding.<MapBuildingInfoFragmentBinding>inflateInternal(inflater, R.layout.map_building_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapBuildingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBuildingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<MapBuildingInfoFragmentBinding>inflateInternal(inflater, R.layout.map_building_info_fragment, null, false, component);
  }

  public static MapBuildingInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapBuildingInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the existing view to map_building_info_fragment.
    return (MapBuildingInfoFragmentBinding)bind(component, view, R.layout.map_building_info_fragment);
  }
}
