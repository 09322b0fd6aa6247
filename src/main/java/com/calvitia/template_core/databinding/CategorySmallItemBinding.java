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
 * Binding for the category_small_item layout; each field is the view with the matching id.
 */
public abstract class CategorySmallItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentCategory;

  @NonNull
  public final ImageView ivParentCategory;

  @NonNull
  public final TextView tvParentCategory;

  /**
   * The views are final and must come from a category_small_item layout; clParentCategory is that
   * layout's root.
   */
  protected CategorySmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParentCategory, ImageView ivParentCategory, TextView tvParentCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentCategory = clParentCategory;
    this.ivParentCategory = ivParentCategory;
    this.tvParentCategory = tvParentCategory;
  }

  @NonNull
  public static CategorySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated item is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategorySmallItemBinding>inflateInternal(inflater, R.layout.category_small_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategorySmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item gets no layout params from a container.
    return ViewDataBinding.<CategorySmallItemBinding>inflateInternal(inflater, R.layout.category_small_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CategorySmallItemBinding bind(@NonNull View view) {
    // The view must be the root of a category_small_item layout.
    return (CategorySmallItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_small_item);
  }
}
