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
 * Binding for the calvitia_notify_dialog_fragment layout; the layout has no views with ids, so
 * there are no view fields.
 */
public abstract class CalvitiaNotifyDialogFragmentBinding extends ViewDataBinding {
  protected CalvitiaNotifyDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static CalvitiaNotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalvitiaNotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalvitiaNotifyDialogFragmentBinding>inflateInternal(inflater, R.layout.calvitia_notify_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not applied.
   */
  @NonNull
  public static CalvitiaNotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalvitiaNotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CalvitiaNotifyDialogFragmentBinding>inflateInternal(inflater, R.layout.calvitia_notify_dialog_fragment, null, false, component);
  }

  /**
   * For a view already inflated from calvitia_notify_dialog_fragment, using the default component.
   */
  public static CalvitiaNotifyDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalvitiaNotifyDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalvitiaNotifyDialogFragmentBinding)bind(component, view, R.layout.calvitia_notify_dialog_fragment);
  }
}
