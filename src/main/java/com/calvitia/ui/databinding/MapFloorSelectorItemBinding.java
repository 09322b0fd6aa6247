package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Base binding for a floor selector item whose single view, selectorItemTitle, is also the layout
 * root.
 */
public abstract class MapFloorSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectorItemTitle;

  protected MapFloorSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectorItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorItemTitle = selectorItemTitle;
  }

  @NonNull
  public static MapFloorSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFloorSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapFloorSelectorItemBinding>inflateInternal(inflater, R.layout.map_floor_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static MapFloorSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFloorSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout params are not applied; the caller must attach the
    // view and supply them.
    return ViewDataBinding.<MapFloorSelectorItemBinding>inflateInternal(inflater, R.layout.map_floor_selector_item, null, false, component);
  }

  public static MapFloorSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFloorSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from map_floor_selector_item, since the result is cast to this binding
    // type.
    return (MapFloorSelectorItemBinding)bind(component, view, R.layout.map_floor_selector_item);
  }
}
