package com.calvitia.ui.databinding;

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

import com.calvitia.ui.R;

/**
 * Binding type for searchables_item_group_without_children. It exposes the root container as
 * clExploreItemContainer next to the button, the two text lines, the logo and the title.
 */
public abstract class SearchablesItemGroupWithoutChildrenBinding extends ViewDataBinding {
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

  /**
   * The parameters come in field order, not in any slot order. The subclass has to pass each view
   * to the parameter with the same name, because nothing here checks this.
   */
  protected SearchablesItemGroupWithoutChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnView,
      ConstraintLayout clExploreItemContainer,
      TextView exploreItemBuilding,
      TextView exploreItemFloor,
      ImageView exploreItemLogo,
      TextView exploreItemTitle) {
    // The local field count is passed on unchanged to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here, so a binding keeps the same views for its whole life.
    this.btnView = btnView;
    this.clExploreItemContainer = clExploreItemContainer;
    this.exploreItemBuilding = exploreItemBuilding;
    this.exploreItemFloor = exploreItemFloor;
    this.exploreItemLogo = exploreItemLogo;
    this.exploreItemTitle = exploreItemTitle;
  }

  @NonNull
  public static SearchablesItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the one every non-deprecated overload passes on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument goes to inflateInternal untouched, along with this layout id.
    return ViewDataBinding.<SearchablesItemGroupWithoutChildrenBinding>inflateInternal(inflater, R.layout.searchables_item_group_without_children, root, attachToRoot, component);
  }

  @NonNull
  public static SearchablesItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemGroupWithoutChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned view is detached, and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<SearchablesItemGroupWithoutChildrenBinding>inflateInternal(inflater, R.layout.searchables_item_group_without_children, null, false, component);
  }

  public static SearchablesItemGroupWithoutChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchablesItemGroupWithoutChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of searchables_item_group_without_children so the cast matches the
    // binding built for that layout.
    return (SearchablesItemGroupWithoutChildrenBinding)bind(component, view, R.layout.searchables_item_group_without_children);
  }
}
