package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Holds typed references to the six views of R.layout.route_element. Every field is final and set
 * once in the constructor.
 */
public abstract class RouteElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnectingDots;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvFromStartMsg;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToLabel;

  /**
   * The view arguments must be in field order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected RouteElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConnectingDots,
      TextView tvFrom,
      TextView tvFromLabel,
      TextView tvFromStartMsg,
      TextView tvTo,
      TextView tvToLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnectingDots = ivConnectingDots;
    this.tvFrom = tvFrom;
    this.tvFromLabel = tvFromLabel;
    this.tvFromStartMsg = tvFromStartMsg;
    this.tvTo = tvTo;
    this.tvToLabel = tvToLabel;
  }

  /**
   * When root is null, attachToRoot has no effect and the inflated view is returned detached.
   */
  @NonNull
  public static RouteElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteElementBinding>inflateInternal(inflater, R.layout.route_element, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params on the layout's root element are dropped.
   */
  @NonNull
  public static RouteElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RouteElementBinding>inflateInternal(inflater, R.layout.route_element, null, false, component);
  }

  /**
   * view must be the root of a route_element layout, because the layout id is fixed.
   */
  public static RouteElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteElementBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteElementBinding)bind(component, view, R.layout.route_element);
  }
}
