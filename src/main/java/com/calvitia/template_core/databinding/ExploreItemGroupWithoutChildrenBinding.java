/*
 * Exposes the views of a group row without children as public final fields, with a single view
 * button in place of the nearest button and checkbox. It also provides static factories for the
 * explore_item_group_without_children layout. The short factories supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads hand the layout resource to
 * ViewDataBinding's bind or inflateInternal and cast the returned binding to this type. Subclasses
 * fill the fields once through the protected constructor.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class ExploreItemGroupWithoutChildrenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnView;

  @NonNull
  public final ConstraintLayout clExploreItemContainer;

  @NonNull
  public final TextView exploreItemBuilding;

  @NonNull
  public final TextView exploreItemFloor;

  @NonNull
  public final ImageView exploreItemLogo;

  @NonNull
  public final TextView exploreItemTitle;

  protected ExploreItemGroupWithoutChildrenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnView, ConstraintLayout clExploreItemContainer,
      TextView exploreItemBuilding, TextView exploreItemFloor, ImageView exploreItemLogo,
      TextView exploreItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.clExploreItemContainer = clExploreItemContainer;
    this.exploreItemBuilding = exploreItemBuilding;
    this.exploreItemFloor = exploreItemFloor;
    this.exploreItemLogo = exploreItemLogo;
    this.exploreItemTitle = exploreItemTitle;
  }

  @NonNull
  public static ExploreItemGroupWithoutChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root is only used
   * to build layout parameters for the returned view.
   */
  @NonNull
  public static ExploreItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreItemGroupWithoutChildrenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding.bind. The view should come from this same
    // layout, since the cast assumes a binding of this type comes back.
    return (ExploreItemGroupWithoutChildrenBinding)bind(component, view, R.layout.explore_item_group_without_children);
  }

  @Deprecated
  @NonNull
  public static ExploreItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ExploreItemGroupWithoutChildrenBinding)inflateInternal(inflater, R.layout.explore_item_group_without_children, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ExploreItemGroupWithoutChildrenBinding)inflateInternal(inflater, R.layout.explore_item_group_without_children, null, false, component);
  }
}
