/*
 * Holds the two views of layout_category_list and two bindable variables: an
 * ExpandableCategoryAdapter and a selected-category string. It also provides static factories for
 * the layout. The setters are abstract and implemented in the subclass, which decides which
 * variable changes trigger a rebind. The getters here only return the stored fields. All inflate
 * and bind overloads resolve to R.layout.layout_category_list through ViewDataBinding.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter;

public abstract class LayoutCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryListNoItems;

  @NonNull
  public final RecyclerView categoryListRecycler;

  /**
   * Written by the subclass setter and read by the subclass when it hands the adapter to
   * categoryListRecycler.
   */
  @Bindable
  protected ExpandableCategoryAdapter mAdapter;

  /**
   * Written by the subclass setter and returned unchanged by getSelectedCategory.
   */
  @Bindable
  protected String mSelectedCategory;

  protected LayoutCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryListNoItems, RecyclerView categoryListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryListNoItems = categoryListNoItems;
    this.categoryListRecycler = categoryListRecycler;
  }

  /**
   * In the subclass, this stores the adapter, marks it dirty and schedules the rebind that applies
   * it to categoryListRecycler.
   */
  public abstract void setAdapter(@Nullable ExpandableCategoryAdapter adapter);

  @Nullable
  public ExpandableCategoryAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * In the subclass, this only stores the value, and no view is updated from it.
   */
  public abstract void setSelectedCategory(@Nullable String selectedCategory);

  @Nullable
  public String getSelectedCategory() {
    return mSelectedCategory;
  }

  @NonNull
  public static LayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryListBinding>inflateInternal(inflater, R.layout.layout_category_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryListBinding>inflateInternal(inflater, R.layout.layout_category_list, null, false, component);
  }

  public static LayoutCategoryListBinding bind(@NonNull View view) {
    // Attaches to a view that already exists. The view is expected to come from
    // layout_category_list, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCategoryListBinding)bind(component, view, R.layout.layout_category_list);
  }
}
