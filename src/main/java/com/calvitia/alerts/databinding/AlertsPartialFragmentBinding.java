/*
 * Exposes the recycler and title view of the alerts_partial_fragment layout as typed fields. It
 * supplies inflate and bind factories that resolve views through ViewDataBinding for
 * R.layout.alerts_partial_fragment. Overloads without a component fall back to DataBindingUtil's
 * default component and then delegate to the deprecated overloads that take one. The framework
 * builds the concrete subclass, which supplies the located views to the protected constructor.
 */
package com.calvitia.alerts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.R;

public abstract class AlertsPartialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alertsRecycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies the recycler and title already cast. The root layout is not a field
   * here, so callers reach it only through getRoot.
   */
  protected AlertsPartialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alertsRecycler, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsRecycler = alertsRecycler;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertsPartialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well as using root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertsPartialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a standalone view tree that a fragment can
    // return from its view creation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertsPartialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertsPartialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertsPartialFragmentBinding>inflateInternal(inflater, R.layout.alerts_partial_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlertsPartialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertsPartialFragmentBinding>inflateInternal(inflater, R.layout.alerts_partial_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AlertsPartialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check the view and create the matching implementation,
    // which is then cast to this type.
    return (AlertsPartialFragmentBinding)bind(component, view, R.layout.alerts_partial_fragment);
  }
}
