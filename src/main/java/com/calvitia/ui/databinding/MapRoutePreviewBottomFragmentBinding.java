/*
 * Declares typed view references and a selectedRoute variable for the route preview bottom sheet.
 * Static entry points produce a concrete binding, either by inflating
 * map_route_preview_bottom_fragment or by attaching to a view that is already inflated. The
 * subclass supplies the constructor arguments and the setSelectedRoute body, and it turns the
 * stored route into distance and time text. layoutViewAlerts holds the nested binding of an
 * included layout rather than a plain view.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.ui.R;

public abstract class MapRoutePreviewBottomFragmentBinding extends ViewDataBinding {

  /**
   * _localFieldCount tells the base class how many observable objects it must track, such as an
   * included binding.
   */
  protected MapRoutePreviewBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, Button btnViewSteps, TextView comma, LayoutViewAlertsBinding layoutViewAlerts,
      TextView tvDistance, TextView tvFromTo, TextView tvNavigateError, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.btnViewSteps = btnViewSteps;
    this.comma = comma;
    this.layoutViewAlerts = layoutViewAlerts;
    this.tvDistance = tvDistance;
    this.tvFromTo = tvFromTo;
    this.tvNavigateError = tvNavigateError;
    this.tvTime = tvTime;
  }

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnViewSteps;

  @NonNull
  public final TextView comma;

  @NonNull
  public final LayoutViewAlertsBinding layoutViewAlerts;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvNavigateError;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected Route mSelectedRoute;

  /**
   * Implementations must store the route and schedule a rebind; null is allowed and yields zero
   * distance and time in the subclass.
   */
  public abstract void setSelectedRoute(@Nullable Route selectedRoute);

  @Nullable
  public Route getSelectedRoute() {
    return mSelectedRoute;
  }

  @NonNull
  public static MapRoutePreviewBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRoutePreviewBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapRoutePreviewBottomFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_route_preview_bottom_fragment, null, false, component);
  }

  @NonNull
  public static MapRoutePreviewBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRoutePreviewBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (MapRoutePreviewBottomFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_route_preview_bottom_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapRoutePreviewBottomFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRoutePreviewBottomFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the root of map_route_preview_bottom_fragment, and the cast assumes
    // the binding returned for it is of this type.
    return (MapRoutePreviewBottomFragmentBinding) bind(component, view, R.layout.map_route_preview_bottom_fragment);
  }
}
