/*
 * Gives typed access to the two fragment container views of map_route_preview_fragment, one for
 * the top of the route preview and one for the bottom. Static methods either inflate that layout
 * or bind a view that is already inflated, and cast the result to this type. The binding has no
 * layout variables; the subclass only supplies the two containers.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.calvitia.ui.R;

public abstract class MapRoutePreviewFragmentBinding extends ViewDataBinding {

  /**
   * The bottom container comes first in the parameter list, so subclasses must pass the two views
   * in that order.
   */
  protected MapRoutePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView routePreviewBottomFragmentContainer,
      FragmentContainerView routePreviewTopFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routePreviewBottomFragmentContainer = routePreviewBottomFragmentContainer;
    this.routePreviewTopFragmentContainer = routePreviewTopFragmentContainer;
  }

  @NonNull
  public final FragmentContainerView routePreviewBottomFragmentContainer;

  @NonNull
  public final FragmentContainerView routePreviewTopFragmentContainer;

  @NonNull
  public static MapRoutePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, supplying the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRoutePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached and without parent layout params.
    return (MapRoutePreviewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_route_preview_fragment, null, false, component);
  }

  @NonNull
  public static MapRoutePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRoutePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root the way LayoutInflater does
    // it.
    return (MapRoutePreviewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_route_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapRoutePreviewFragmentBinding bind(@NonNull View view) {
    // The view must be this layout's root, and the default binding component is used.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRoutePreviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MapRoutePreviewFragmentBinding) bind(component, view, R.layout.map_route_preview_fragment);
  }
}
