package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Binding for the item_view_alerts_map layout; it declares no view fields, so views are reached
 * through the root.
 */
public abstract class ItemViewAlertsMapBinding extends ViewDataBinding {
  protected ItemViewAlertsMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ItemViewAlertsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAlertsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewAlertsMapBinding>inflateInternal(inflater, R.layout.item_view_alerts_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not applied.
   */
  @NonNull
  public static ItemViewAlertsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAlertsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemViewAlertsMapBinding>inflateInternal(inflater, R.layout.item_view_alerts_map, null, false, component);
  }

  /**
   * For a view already inflated from item_view_alerts_map, using the default component.
   */
  public static ItemViewAlertsMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAlertsMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewAlertsMapBinding)bind(component, view, R.layout.item_view_alerts_map);
  }
}
