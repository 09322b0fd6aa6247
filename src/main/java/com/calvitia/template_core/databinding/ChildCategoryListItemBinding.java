package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the child_category_list_item layout; each field is the view with the matching id.
 */
public abstract class ChildCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCategoryListItem;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Parameter order must match the implementation's slots: layout 1, icon 2, name 3. A change on
   * one side needs the same change on the other.
   */
  protected ChildCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCategoryListItem, ImageView filterIcon, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCategoryListItem = clCategoryListItem;
    this.filterIcon = filterIcon;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root, and root
   * supplies layout params when given.
   */
  @NonNull
  public static ChildCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static ChildCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildCategoryListItemBinding>inflateInternal(inflater, R.layout.child_category_list_item, root, attachToRoot, component);
  }

  /**
   * Returns an unattached view with no parent; the caller adds it.
   */
  @NonNull
  public static ChildCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ChildCategoryListItemBinding>inflateInternal(inflater, R.layout.child_category_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a child_category_list_item inflation, because the cast depends on
   * that layout id.
   */
  public static ChildCategoryListItemBinding bind(@NonNull View view) {
    return (ChildCategoryListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.child_category_list_item);
  }
}
