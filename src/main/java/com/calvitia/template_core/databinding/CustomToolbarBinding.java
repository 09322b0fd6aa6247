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
 * Binding for the custom_toolbar layout; each field is the view with the matching id.
 */
public abstract class CustomToolbarBinding extends ViewDataBinding {
  /**
   * No view fields, because the layout gives no views ids; only the root is reachable.
   */
  protected CustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root, and root
   * supplies layout params when given.
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Differs from the three-argument form only by the explicit component.
   */
  @NonNull
  @Deprecated
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomToolbarBinding>inflateInternal(inflater, R.layout.custom_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with no parent; the caller places it.
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CustomToolbarBinding>inflateInternal(inflater, R.layout.custom_toolbar, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a custom_toolbar inflation, because the cast depends on that layout
   * id.
   */
  public static CustomToolbarBinding bind(@NonNull View view) {
    return (CustomToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_toolbar);
  }
}
