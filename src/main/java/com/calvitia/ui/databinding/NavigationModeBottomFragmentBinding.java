package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Base binding for navigation_mode_bottom_fragment: an exit button, a row layout, and destination,
 * distance and time texts.
 */
public abstract class NavigationModeBottomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button exitButton;

  @NonNull
  public final LinearLayout navigationModeBottomRow;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the observed field count; the subclass passes 0.
   */
  protected NavigationModeBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button exitButton,
      LinearLayout navigationModeBottomRow,
      TextView tvDestination,
      TextView tvDistance,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.navigationModeBottomRow = navigationModeBottomRow;
    this.tvDestination = tvDestination;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @NonNull
  public static NavigationModeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default DataBindingComponent variant; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationModeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given; newer callers use the overloads that supply the
    // default.
    return ViewDataBinding.<NavigationModeBottomFragmentBinding>inflateInternal(inflater, R.layout.navigation_mode_bottom_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationModeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationModeBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout params are not applied, and the caller attaches
    // the view.
    return ViewDataBinding.<NavigationModeBottomFragmentBinding>inflateInternal(inflater, R.layout.navigation_mode_bottom_fragment, null, false, component);
  }

  public static NavigationModeBottomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationModeBottomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from navigation_mode_bottom_fragment, since the result is cast to this
    // type.
    return (NavigationModeBottomFragmentBinding)bind(component, view, R.layout.navigation_mode_bottom_fragment);
  }
}
