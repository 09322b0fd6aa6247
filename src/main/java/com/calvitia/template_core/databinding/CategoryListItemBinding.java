package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the category_list_item layout; each field is the view with the matching id.
 */
public abstract class CategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCategoryListItem;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final RelativeLayout rlExpandCategoryContainer;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The views are final and must come from a category_list_item layout in this order: container,
   * icon, name, expand box, arrow.
   */
  protected CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCategoryListItem, ImageView filterIcon, TextView tvCategoryName, RelativeLayout rlExpandCategoryContainer, ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCategoryListItem = clCategoryListItem;
    this.filterIcon = filterIcon;
    this.tvCategoryName = tvCategoryName;
    this.rlExpandCategoryContainer = rlExpandCategoryContainer;
    this.ivArrow = ivArrow;
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryListItemBinding>inflateInternal(inflater, R.layout.category_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no layout params from a container.
    return ViewDataBinding.<CategoryListItemBinding>inflateInternal(inflater, R.layout.category_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryListItemBinding bind(@NonNull View view) {
    // The view must be the root of a category_list_item layout; the result is cast to this type.
    return (CategoryListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_list_item);
  }
}
