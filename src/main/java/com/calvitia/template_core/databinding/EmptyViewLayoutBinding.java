package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the empty_view_layout layout; each field is the view with the matching id.
 */
public abstract class EmptyViewLayoutBinding extends ViewDataBinding {
  /**
   * There are no view fields. Nothing in this layout has an id, so only the root is reachable,
   * through getRoot().
   */
  protected EmptyViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewLayoutBinding>inflateInternal(inflater, R.layout.empty_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the view
    // is added somewhere.
    return ViewDataBinding.<EmptyViewLayoutBinding>inflateInternal(inflater, R.layout.empty_view_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from empty_view_layout.
   */
  public static EmptyViewLayoutBinding bind(@NonNull View view) {
    return (EmptyViewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.empty_view_layout);
  }
}
