package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Binding type for the search_result_sample_recent_or_popular_item_view layout. It exposes no
 * child view fields, so callers reach the layout only through getRoot().
 */
public abstract class SearchResultSampleRecentOrPopularItemViewBinding extends ViewDataBinding {
  protected SearchResultSampleRecentOrPopularItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchResultSampleRecentOrPopularItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so this overload and the four-argument one inflate the
    // same layout with the same component handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultSampleRecentOrPopularItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through. Only the deprecated overloads let a
    // caller supply one other than the default.
    return ViewDataBinding.<SearchResultSampleRecentOrPopularItemViewBinding>inflateInternal(inflater, R.layout.search_result_sample_recent_or_popular_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultSampleRecentOrPopularItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultSampleRecentOrPopularItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view. The root's layout params are
    // not resolved against any parent.
    return ViewDataBinding.<SearchResultSampleRecentOrPopularItemViewBinding>inflateInternal(inflater, R.layout.search_result_sample_recent_or_popular_item_view, null, false, component);
  }

  public static SearchResultSampleRecentOrPopularItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultSampleRecentOrPopularItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout, because the layout id passed here decides
    // which binding is built for it.
    return (SearchResultSampleRecentOrPopularItemViewBinding)bind(component, view, R.layout.search_result_sample_recent_or_popular_item_view);
  }
}
