/*
 * Declares the typed binding for the force update layout, which exposes no views with ids and no
 * variables, only static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.force_update_activity through ViewDataBinding.inflateInternal. bind resolves through
 * the mappers and requires the root tag layout/force_update_activity_0.
 */
package com.calvitia.template_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_mall.R;

public abstract class ForceUpdateActivityBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 0.
   */
  protected ForceUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateActivityBinding>inflateInternal(inflater, R.layout.force_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateActivityBinding>inflateInternal(inflater, R.layout.force_update_activity, null, false, component);
  }

  /**
   * The result is cast in the overload below. The cast holds because the mapper builds
   * ForceUpdateActivityBindingImpl for this layout id, or throws on a wrong tag.
   */
  public static ForceUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceUpdateActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ForceUpdateActivityBinding)bind(component, view, R.layout.force_update_activity);
  }
}
