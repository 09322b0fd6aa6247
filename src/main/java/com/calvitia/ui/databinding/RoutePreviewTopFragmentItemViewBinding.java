/*
 * Declares typed references to the views of one route preview segment item, plus static factories
 * that inflate or bind that item layout. It has no variables, so a caller only reads the view
 * fields after creating it. The inflate overloads without a component fill in DataBindingUtil's
 * default component and end at inflateInternal with the item layout id. bind does the same for a
 * view that is already inflated.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class RoutePreviewTopFragmentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView segmentBottom;

  @NonNull
  public final ImageView segmentDot;

  @NonNull
  public final TextView segmentInfo;

  @NonNull
  public final ImageView segmentLeftDot;

  /**
   * The root of the item layout, which the subclass takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout segmentParent;

  @NonNull
  public final Space segmentSpaceLeft;

  @NonNull
  public final Space segmentSpaceRight;

  /**
   * Stores the views the subclass located; they are not looked up again later.
   */
  protected RoutePreviewTopFragmentItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView segmentBottom, ImageView segmentDot, TextView segmentInfo,
      ImageView segmentLeftDot, ConstraintLayout segmentParent, Space segmentSpaceLeft,
      Space segmentSpaceRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentBottom = segmentBottom;
    this.segmentDot = segmentDot;
    this.segmentInfo = segmentInfo;
    this.segmentLeftDot = segmentLeftDot;
    this.segmentParent = segmentParent;
    this.segmentSpaceLeft = segmentSpaceLeft;
    this.segmentSpaceRight = segmentSpaceRight;
  }

  @NonNull
  public static RoutePreviewTopFragmentItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates through the component overload, with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutePreviewTopFragmentItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false, as a RecyclerView adapter does, lets the parent
    // supply layout params without adding the view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutePreviewTopFragmentItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (RoutePreviewTopFragmentItemViewBinding)androidx.databinding.ViewDataBinding.<RoutePreviewTopFragmentItemViewBinding>inflateInternal(inflater, R.layout.route_preview_top_fragment_item_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RoutePreviewTopFragmentItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (RoutePreviewTopFragmentItemViewBinding)androidx.databinding.ViewDataBinding.<RoutePreviewTopFragmentItemViewBinding>inflateInternal(inflater, R.layout.route_preview_top_fragment_item_view, null, false, bindingComponent);
  }

  public static RoutePreviewTopFragmentItemViewBinding bind(@NonNull View view) {
    // Binds an existing item view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePreviewTopFragmentItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the binding library choose the binding class for the view.
    return (RoutePreviewTopFragmentItemViewBinding)bind(bindingComponent, view, R.layout.route_preview_top_fragment_item_view);
  }
}
