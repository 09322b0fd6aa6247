/*
 * Declares the binding for the feeds_fragment_horizontal layout, which exposes a single
 * RecyclerView. Static factories either inflate the layout, optionally into a parent, or bind a
 * view that already exists. The forms without a component argument pass DataBindingUtil's default
 * component to the deprecated forms that take one.
 */
package com.calvitia.locmarketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.locmarketing.R;

public abstract class FeedsFragmentHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView found by the subclass; the other arguments go to ViewDataBinding
   * unchanged.
   */
  protected FeedsFragmentHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the returned tree stays
   * detached.
   */
  @NonNull
  public static FeedsFragmentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedsFragmentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedsFragmentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedsFragmentHorizontalBinding>inflateInternal(inflater, R.layout.feeds_fragment_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedsFragmentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<FeedsFragmentHorizontalBinding>inflateInternal(inflater, R.layout.feeds_fragment_horizontal, null, false, component);
  }

  public static FeedsFragmentHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedsFragmentHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of feeds_fragment_horizontal.
    return (FeedsFragmentHorizontalBinding)bind(component, view, R.layout.feeds_fragment_horizontal);
  }
}
