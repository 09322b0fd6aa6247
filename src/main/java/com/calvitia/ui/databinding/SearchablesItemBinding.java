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
 * Binding type for searchables_item. It declares no view fields, so the layout is reached only
 * through getRoot().
 */
public abstract class SearchablesItemBinding extends ViewDataBinding {
  protected SearchablesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchablesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The four-argument overload takes the same path with a
    // caller-chosen component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchablesItemBinding>inflateInternal(inflater, R.layout.searchables_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchablesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so no parent layout params
    // are applied.
    return ViewDataBinding.<SearchablesItemBinding>inflateInternal(inflater, R.layout.searchables_item, null, false, component);
  }

  public static SearchablesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchablesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of searchables_item, because this layout id selects the
    // binding.
    return (SearchablesItemBinding)bind(component, view, R.layout.searchables_item);
  }
}
