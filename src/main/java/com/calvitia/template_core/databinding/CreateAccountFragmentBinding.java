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
 * Binding for the create_account_fragment layout; each field is the view with the matching id.
 */
public abstract class CreateAccountFragmentBinding extends ViewDataBinding {
  /**
   * Holds no view fields, because the layout gives no views ids; only the root is reachable.
   */
  protected CreateAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root, and root
   * supplies layout params when given.
   */
  @NonNull
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same call as the three-argument form, with the component chosen by the caller.
   */
  @NonNull
  @Deprecated
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountFragmentBinding>inflateInternal(inflater, R.layout.create_account_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and no attach; the caller adds the returned view.
   */
  @NonNull
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CreateAccountFragmentBinding>inflateInternal(inflater, R.layout.create_account_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a create_account_fragment inflation, because the cast depends on that
   * layout id.
   */
  public static CreateAccountFragmentBinding bind(@NonNull View view) {
    return (CreateAccountFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_account_fragment);
  }
}
