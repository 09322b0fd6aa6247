/*
 * Declares typed references to the views of a multi-location search result item, plus static
 * factories that inflate or bind that layout. It has no variables, so callers read the view fields
 * and set their content directly. The overloads without a component fill in DataBindingUtil's
 * default component and end at inflateInternal or bind with the item layout id. The subclass
 * supplies the views to the constructor.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class SearchEntityMultiLocationsItemviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clExploreNavigationOptionItem;

  @NonNull
  public final ProgressBar pbNearbyLandmarks;

  @NonNull
  public final RelativeLayout rlNearbyLandmarks;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvNearbyLandmarks;

  /**
   * Stores the views found by the subclass. Each field is final, so it keeps the view found at
   * construction.
   */
  protected SearchEntityMultiLocationsItemviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clExploreNavigationOptionItem,
      ProgressBar pbNearbyLandmarks, RelativeLayout rlNearbyLandmarks, TextView tvBuildingName,
      TextView tvDistance, TextView tvFloorName, TextView tvNearbyLandmarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExploreNavigationOptionItem = clExploreNavigationOptionItem;
    this.pbNearbyLandmarks = pbNearbyLandmarks;
    this.rlNearbyLandmarks = rlNearbyLandmarks;
    this.tvBuildingName = tvBuildingName;
    this.tvDistance = tvDistance;
    this.tvFloorName = tvFloorName;
    this.tvNearbyLandmarks = tvNearbyLandmarks;
  }

  @NonNull
  public static SearchEntityMultiLocationsItemviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchEntityMultiLocationsItemviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without adding the view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEntityMultiLocationsItemviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Casts the result of inflateInternal; the layout id picks both the layout that is inflated
    // and the binding class that is built.
    return (SearchEntityMultiLocationsItemviewBinding)androidx.databinding.ViewDataBinding.<SearchEntityMultiLocationsItemviewBinding>inflateInternal(inflater, R.layout.search_entity_multi_locations_itemview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SearchEntityMultiLocationsItemviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses a null parent and no attach, so the inflated root gets no layout params from a parent.
    return (SearchEntityMultiLocationsItemviewBinding)androidx.databinding.ViewDataBinding.<SearchEntityMultiLocationsItemviewBinding>inflateInternal(inflater, R.layout.search_entity_multi_locations_itemview, null, false, bindingComponent);
  }

  public static SearchEntityMultiLocationsItemviewBinding bind(@NonNull View view) {
    // Binds an already inflated item view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEntityMultiLocationsItemviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the binding library which binding class to create for the view.
    return (SearchEntityMultiLocationsItemviewBinding)bind(bindingComponent, view, R.layout.search_entity_multi_locations_itemview);
  }
}
