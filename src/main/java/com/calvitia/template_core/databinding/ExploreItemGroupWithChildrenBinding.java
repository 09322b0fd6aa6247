/*
 * Exposes the views of a group row that has children, including a nearest button and a selection
 * checkbox, as public final fields. It also offers static factories that create or attach a
 * binding for the explore_item_group_with_children layout. Each short factory fills in
 * DataBindingUtil's default component and delegates to its deprecated twin, which passes the
 * layout resource to ViewDataBinding's bind or inflateInternal and casts the result to this type.
 * The fields are set once by the protected constructor, which subclasses call with views already
 * found in the inflated tree.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class ExploreItemGroupWithChildrenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNearest;

  @NonNull
  public final CheckBox cbChoose;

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

  /**
   * Stores the views exactly as the subclass passes them, and hands _localFieldCount to
   * ViewDataBinding, which uses it to size its table of observed fields. The three TextView
   * parameters share a type, so swapping them would compile but bind the wrong view.
   */
  protected ExploreItemGroupWithChildrenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNearest, CheckBox cbChoose,
      ConstraintLayout clExploreItemContainer, TextView exploreItemBuilding,
      TextView exploreItemFloor, ImageView exploreItemLogo, TextView exploreItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNearest = btnNearest;
    this.cbChoose = cbChoose;
    this.clExploreItemContainer = clExploreItemContainer;
    this.exploreItemBuilding = exploreItemBuilding;
    this.exploreItemFloor = exploreItemFloor;
    this.exploreItemLogo = exploreItemLogo;
    this.exploreItemTitle = exploreItemTitle;
  }

  /**
   * Expects a view that is the root of this layout and attaches a new binding to it.
   */
  @NonNull
  public static ExploreItemGroupWithChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreItemGroupWithChildrenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ExploreItemGroupWithChildrenBinding)bind(component, view, R.layout.explore_item_group_with_children);
  }

  @Deprecated
  @NonNull
  public static ExploreItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ExploreItemGroupWithChildrenBinding)inflateInternal(inflater, R.layout.explore_item_group_with_children, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so layout parameters declared on the root in XML are
   * dropped, and the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ExploreItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ExploreItemGroupWithChildrenBinding)inflateInternal(inflater, R.layout.explore_item_group_with_children, null, false, component);
  }
}
