package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Holds the single title view of R.layout.search_result_sample_item_header_view. It is set once in
 * the constructor.
 */
public abstract class SearchResultSampleItemHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  protected SearchResultSampleItemHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * When root is null, attachToRoot has no effect and the view is returned detached.
   */
  @NonNull
  public static SearchResultSampleItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultSampleItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultSampleItemHeaderViewBinding>inflateInternal(inflater, R.layout.search_result_sample_item_header_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout params on the layout's root
   * element.
   */
  @NonNull
  public static SearchResultSampleItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultSampleItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchResultSampleItemHeaderViewBinding>inflateInternal(inflater, R.layout.search_result_sample_item_header_view, null, false, component);
  }

  /**
   * view must be the root of a search_result_sample_item_header_view layout, because the layout id
   * is fixed.
   */
  public static SearchResultSampleItemHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultSampleItemHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultSampleItemHeaderViewBinding)bind(component, view, R.layout.search_result_sample_item_header_view);
  }
}
