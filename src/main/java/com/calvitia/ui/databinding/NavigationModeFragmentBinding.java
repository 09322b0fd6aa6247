package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Base binding for navigation_mode_fragment, which holds two FrameLayout containers for the top
 * and bottom parts.
 */
public abstract class NavigationModeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout navigationModeBottomFragmentContainer;

  @NonNull
  public final FrameLayout navigationModeTopFragmentContainer;

  /**
   * _localFieldCount is the observed field count; the subclass passes 0.
   */
  protected NavigationModeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout navigationModeBottomFragmentContainer,
      FrameLayout navigationModeTopFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationModeBottomFragmentContainer = navigationModeBottomFragmentContainer;
    this.navigationModeTopFragmentContainer = navigationModeTopFragmentContainer;
  }

  @NonNull
  public static NavigationModeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default DataBindingComponent variant; attachToRoot controls whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationModeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the component through as given; the non-deprecated overloads supply the default.
    return ViewDataBinding.<NavigationModeFragmentBinding>inflateInternal(inflater, R.layout.navigation_mode_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationModeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's layout params are dropped until the caller attaches
    // the view.
    return ViewDataBinding.<NavigationModeFragmentBinding>inflateInternal(inflater, R.layout.navigation_mode_fragment, null, false, component);
  }

  public static NavigationModeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationModeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from navigation_mode_fragment, since the result is cast to this type.
    return (NavigationModeFragmentBinding)bind(component, view, R.layout.navigation_mode_fragment);
  }
}
