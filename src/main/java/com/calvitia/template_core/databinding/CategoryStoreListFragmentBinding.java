package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the category_store_list_fragment layout; each field is the view with the matching id.
 */
public abstract class CategoryStoreListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView noConnectionSign;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final RecyclerView storeListRecycler;

  /**
   * The five view parameters must match the order of the implementation's bindings slots 1 to 5. A
   * swapped pair of TextViews would still compile, but the fields would hold the wrong views.
   */
  protected CategoryStoreListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ProgressBar progressBar, TextView noConnectionSign, TextView tvEmptyView, RecyclerView storeListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.progressBar = progressBar;
    this.noConnectionSign = noConnectionSign;
    this.tvEmptyView = tvEmptyView;
    this.storeListRecycler = storeListRecycler;
  }

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root, and root
   * supplies layout params when given.
   */
  @NonNull
  public static CategoryStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Differs from the three-argument form only by taking the component explicitly.
   */
  @NonNull
  @Deprecated
  public static CategoryStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryStoreListFragmentBinding>inflateInternal(inflater, R.layout.category_store_list_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller places the returned view.
   */
  @NonNull
  public static CategoryStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CategoryStoreListFragmentBinding>inflateInternal(inflater, R.layout.category_store_list_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a category_store_list_fragment inflation, because the cast depends on
   * that layout id.
   */
  public static CategoryStoreListFragmentBinding bind(@NonNull View view) {
    return (CategoryStoreListFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_store_list_fragment);
  }
}
