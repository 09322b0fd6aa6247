/*
 * Declares the typed view references and the MapViewModel variable for the route preview top
 * layout, along with static factories that inflate or bind that layout. Each inflate overload
 * without a component fills in DataBindingUtil's default component, so all four end at
 * inflateInternal with the same layout id. bind does the same for a view that is already inflated.
 * Subclasses supply setViewModel, which decides how the variable reaches the views.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvitia.ui.R;
import com.calvitia.ui.map.MapViewModel;

public abstract class RoutePreviewTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRouteDestinations;

  @NonNull
  public final ConstraintLayout clSegmentsContainer;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrev;

  @NonNull
  public final ImageView ivCloseRelPlaceTime;

  @NonNull
  public final RecyclerView rvSegments;

  @NonNull
  public final Space segmentSpace;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ViewPager viewPagerRoutes;

  @Bindable
  protected MapViewModel mViewModel;

  /**
   * The subclass has already located the views. The local field count tells the base class how
   * many observable fields the subclass watches.
   */
  protected RoutePreviewTopFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRouteDestinations,
      ConstraintLayout clSegmentsContainer, ImageButton ibNext, ImageButton ibPrev,
      ImageView ivCloseRelPlaceTime, RecyclerView rvSegments, Space segmentSpace, TextView tvInfo,
      ViewPager viewPagerRoutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRouteDestinations = clRouteDestinations;
    this.clSegmentsContainer = clSegmentsContainer;
    this.ibNext = ibNext;
    this.ibPrev = ibPrev;
    this.ivCloseRelPlaceTime = ivCloseRelPlaceTime;
    this.rvSegments = rvSegments;
    this.segmentSpace = segmentSpace;
    this.tvInfo = tvInfo;
    this.viewPagerRoutes = viewPagerRoutes;
  }

  /**
   * Left to the subclass, so it can record the model and schedule any view updates it needs.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RoutePreviewTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutePreviewTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutePreviewTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the result of inflateInternal to this type. The layout id fixes which layout file is
    // inflated, and attachToRoot true adds the inflated tree to root.
    return (RoutePreviewTopFragmentBinding)androidx.databinding.ViewDataBinding.<RoutePreviewTopFragmentBinding>inflateInternal(inflater, R.layout.route_preview_top_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RoutePreviewTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above but with a null parent, so the inflated root gets no layout
    // params from a parent.
    return (RoutePreviewTopFragmentBinding)androidx.databinding.ViewDataBinding.<RoutePreviewTopFragmentBinding>inflateInternal(inflater, R.layout.route_preview_top_fragment, null, false, bindingComponent);
  }

  public static RoutePreviewTopFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from route_preview_top_fragment; uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePreviewTopFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the binding library can choose the binding class for that layout.
    return (RoutePreviewTopFragmentBinding)bind(bindingComponent, view, R.layout.route_preview_top_fragment);
  }
}
