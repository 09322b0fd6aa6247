package com.calvitia.ui.databinding;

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

import com.calvitia.ui.R;

/**
 * Binding type for searchables_item_group_with_children. Unlike the other item bindings here, the
 * root container is itself a public field, clExploreItemContainer.
 */
public abstract class SearchablesItemGroupWithChildrenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNearest;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ConstraintLayout clExploreItemContainer;

  @NonNull
  public final TextView exploreItemBuilding;

  @NonNull
  public final ImageView exploreItemLogo;

  @NonNull
  public final TextView exploreItemTitle;

  /**
   * The parameters are in field order, which is alphabetical, not in slot order. The subclass has
   * to pass each view to the parameter with the matching name.
   */
  protected SearchablesItemGroupWithChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNearest,
      CheckBox cbChoose,
      ConstraintLayout clExploreItemContainer,
      TextView exploreItemBuilding,
      ImageView exploreItemLogo,
      TextView exploreItemTitle) {
    // The local field count is passed to the superclass unchanged. Every constructor call shown in
    // these files passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNearest = btnNearest;
    this.cbChoose = cbChoose;
    this.clExploreItemContainer = clExploreItemContainer;
    this.exploreItemBuilding = exploreItemBuilding;
    this.exploreItemLogo = exploreItemLogo;
    this.exploreItemTitle = exploreItemTitle;
  }

  @NonNull
  public static SearchablesItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the same as the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged. Only the deprecated overloads let a
    // caller choose it.
    return ViewDataBinding.<SearchablesItemGroupWithChildrenBinding>inflateInternal(inflater, R.layout.searchables_item_group_with_children, root, attachToRoot, component);
  }

  @NonNull
  public static SearchablesItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemGroupWithChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view, whose root layout params are
    // applied against no parent.
    return ViewDataBinding.<SearchablesItemGroupWithChildrenBinding>inflateInternal(inflater, R.layout.searchables_item_group_with_children, null, false, component);
  }

  public static SearchablesItemGroupWithChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchablesItemGroupWithChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of searchables_item_group_with_children for the cast to match the
    // binding that is built.
    return (SearchablesItemGroupWithChildrenBinding)bind(component, view, R.layout.searchables_item_group_with_children);
  }
}
