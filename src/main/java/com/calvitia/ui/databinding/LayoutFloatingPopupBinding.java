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
 * Entry points for R.layout.layout_floating_popup. This layout exposes no child views, so the
 * binding carries only its root.
 */
public abstract class LayoutFloatingPopupBinding extends ViewDataBinding {
  protected LayoutFloatingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFloatingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass the default component, so inflateInternal is called from
    // only two places.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatingPopupBinding>inflateInternal(inflater, R.layout.layout_floating_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied. Use the overload that takes a
    // parent when they matter.
    return ViewDataBinding.<LayoutFloatingPopupBinding>inflateInternal(inflater, R.layout.layout_floating_popup, null, false, component);
  }

  public static LayoutFloatingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the existing view is bound as this layout.
    return (LayoutFloatingPopupBinding)bind(component, view, R.layout.layout_floating_popup);
  }
}
