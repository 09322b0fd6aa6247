package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Holds typed references to the image and three text views of R.layout.search_result_item_view.
 */
public abstract class SearchResultItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored in the order given. _localFieldCount goes straight to ViewDataBinding.
   */
  protected SearchResultItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView tvSubtitle1,
      TextView tvSubtitle2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  /**
   * When root is null, attachToRoot has no effect and the view is returned detached.
   */
  @NonNull
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultItemViewBinding>inflateInternal(inflater, R.layout.search_result_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params on the layout's root element are dropped.
   */
  @NonNull
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchResultItemViewBinding>inflateInternal(inflater, R.layout.search_result_item_view, null, false, component);
  }

  /**
   * view must be the root of a search_result_item_view layout, because the layout id is fixed.
   */
  public static SearchResultItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultItemViewBinding)bind(component, view, R.layout.search_result_item_view);
  }
}
