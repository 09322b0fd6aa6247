package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Base binding for map_wayfinding_fragment: two buttons and a message text, each set once in the
 * constructor and final afterwards.
 */
public abstract class MapWayfindingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSetLocation;

  @NonNull
  public final TextView mapWayfindingMessage;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected MapWayfindingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnSetLocation,
      TextView mapWayfindingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSetLocation = btnSetLocation;
    this.mapWayfindingMessage = mapWayfindingMessage;
  }

  @NonNull
  public static MapWayfindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWayfindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapWayfindingFragmentBinding>inflateInternal(inflater, R.layout.map_wayfinding_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapWayfindingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWayfindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are dropped until the caller
    // attaches the view.
    return ViewDataBinding.<MapWayfindingFragmentBinding>inflateInternal(inflater, R.layout.map_wayfinding_fragment, null, false, component);
  }

  public static MapWayfindingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapWayfindingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from map_wayfinding_fragment, since the result is cast to
    // this type.
    return (MapWayfindingFragmentBinding)bind(component, view, R.layout.map_wayfinding_fragment);
  }
}
