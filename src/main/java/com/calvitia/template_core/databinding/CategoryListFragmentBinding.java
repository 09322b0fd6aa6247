package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter;
import java.lang.String;

/**
 * Binding for the category_list_fragment layout; each field is the view with the matching id.
 */
public abstract class CategoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout mlSearchContainer;

  @NonNull
  public final SearchView svCategories;

  @NonNull
  public final LinearLayout llCategoryFilters;

  /**
   * This is the binding of the included layout_category_list, not a plain view; its own views,
   * such as the recycler, are reached through it.
   */
  @NonNull
  public final LayoutCategoryListBinding categoryList;

  /**
   * Holds the last value passed to setAdapter and stays null until then.
   */
  @Nullable
  protected ExpandableCategoryAdapter mAdapter;

  /**
   * Holds the last value passed to setSelectedCategory and stays null until then.
   */
  @Nullable
  protected String mSelectedCategory;

  /**
   * The included binding is passed last, after the three views with ids.
   */
  protected CategoryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MotionLayout mlSearchContainer, SearchView svCategories, LinearLayout llCategoryFilters, LayoutCategoryListBinding categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mlSearchContainer = mlSearchContainer;
    this.svCategories = svCategories;
    this.llCategoryFilters = llCategoryFilters;
    this.categoryList = categoryList;
  }

  /**
   * Setting the adapter schedules a rebind that hands it to the included list's recycler.
   */
  public abstract void setAdapter(@Nullable ExpandableCategoryAdapter adapter);

  @Nullable
  public ExpandableCategoryAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Setting this schedules a rebind, but no view in this layout reads the value.
   */
  public abstract void setSelectedCategory(@Nullable String selectedCategory);

  @Nullable
  public String getSelectedCategory() {
    return mSelectedCategory;
  }

  @NonNull
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryListFragmentBinding>inflateInternal(inflater, R.layout.category_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CategoryListFragmentBinding>inflateInternal(inflater, R.layout.category_list_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryListFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a category_list_fragment layout.
    return (CategoryListFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_list_fragment);
  }
}
