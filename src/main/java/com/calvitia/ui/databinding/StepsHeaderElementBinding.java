/*
 * Holds the views of the steps_header_element layout, six views for a route-segment header, as
 * public final fields. It also holds two bindable variables, a DistanceTime and the selected
 * Route. The setters are abstract, so the concrete binding can set its dirty flags and request a
 * rebind when a value changes. The getters here return whatever value was last stored. The static
 * factories inflate or attach the layout through ViewDataBinding helpers keyed by
 * R.layout.steps_header_element.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.ui.R;

public abstract class StepsHeaderElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnectingDots;

  @NonNull
  public final TextView tvFromDestination;

  @NonNull
  public final TextView tvSegmentFloor;

  @NonNull
  public final TextView tvSegmentSubtext;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvToDestination;

  @Bindable
  protected DistanceTime mDistanceTime;

  /**
   * Stored by setSelectedRoute and read by the concrete binding when it fills the destination
   * text.
   */
  @Bindable
  protected Route mSelectedRoute;

  /**
   * Views must be passed in this order. The two variables are not set here and start as null.
   */
  protected StepsHeaderElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConnectingDots, TextView tvFromDestination, TextView tvSegmentFloor,
      TextView tvSegmentSubtext, TextView tvSeparator, TextView tvToDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnectingDots = ivConnectingDots;
    this.tvFromDestination = tvFromDestination;
    this.tvSegmentFloor = tvSegmentFloor;
    this.tvSegmentSubtext = tvSegmentSubtext;
    this.tvSeparator = tvSeparator;
    this.tvToDestination = tvToDestination;
  }

  /**
   * An implementation must store the value in mDistanceTime, or the getter will not return it.
   */
  public abstract void setDistanceTime(@Nullable DistanceTime distanceTime);

  @Nullable
  public DistanceTime getDistanceTime() {
    return mDistanceTime;
  }

  /**
   * An implementation stores the value in mSelectedRoute, which the getter then returns.
   */
  public abstract void setSelectedRoute(@Nullable Route selectedRoute);

  @Nullable
  public Route getSelectedRoute() {
    return mSelectedRoute;
  }

  @NonNull
  public static StepsHeaderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsHeaderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding that the helper constructs.
    return ViewDataBinding.<StepsHeaderElementBinding>inflateInternal(inflater, R.layout.steps_header_element, root, attachToRoot, component);
  }

  @NonNull
  public static StepsHeaderElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsHeaderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached and gets no layout params from a parent.
    return ViewDataBinding.<StepsHeaderElementBinding>inflateInternal(inflater, R.layout.steps_header_element, null, false, component);
  }

  public static StepsHeaderElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepsHeaderElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from steps_header_element. The layout-keyed result is cast to this type.
    return (StepsHeaderElementBinding)bind(component, view, R.layout.steps_header_element);
  }
}
