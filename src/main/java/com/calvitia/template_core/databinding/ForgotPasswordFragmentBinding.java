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
 * Binding for the forgot_password_fragment layout; each field is the view with the matching id.
 */
public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {
  /**
   * The layout has no views with ids and no variables, so only the base state is passed on.
   */
  protected ForgotPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout_* attributes on the layout's root view are not resolved
    // against a parent.
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ForgotPasswordFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from forgot_password_fragment.
    return (ForgotPasswordFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forgot_password_fragment);
  }
}
