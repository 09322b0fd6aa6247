/*
 * Abstract binding for the empty_view_sdk_ui_layout layout, which exposes an icon and two message
 * text views as final fields. The static inflate and bind methods go through ViewDataBinding, and
 * the overloads without a component fill in DataBindingUtil's default component.
 */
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

public abstract class EmptyViewSdkUiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  /**
   * This stores the three views found by the concrete subclass. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected EmptyViewSdkUiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvMessage1, TextView tvMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
  }

  @NonNull
  public static EmptyViewSdkUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewSdkUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<EmptyViewSdkUiLayoutBinding>inflateInternal(inflater, R.layout.empty_view_sdk_ui_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewSdkUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewSdkUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<EmptyViewSdkUiLayoutBinding>inflateInternal(inflater, R.layout.empty_view_sdk_ui_layout, null, false, component);
  }

  public static EmptyViewSdkUiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewSdkUiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This delegates to the base bind for this layout id and casts the result.
    return (EmptyViewSdkUiLayoutBinding)bind(component, view, R.layout.empty_view_sdk_ui_layout);
  }
}
