/*
 * Holds final references to the four views of the layout_view_alerts layout: its root container, a
 * title, a subtitle and a button. Instances come from the static inflate and bind factories, which
 * fill in the default component where none is given and pass this layout's resource id to
 * ViewDataBinding; LayoutViewAlertsBindingImpl supplies the mapped views to the protected
 * constructor.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * This class holds all bindings from layout file.
 */
public abstract class LayoutViewAlertsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout alertsContainer;

  @NonNull
  public final Button btnViewAlerts;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Constructor.
   */
  protected LayoutViewAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout alertsContainer, Button btnViewAlerts, TextView tvSubtitle, TextView tvTitle) {
    // The Impl passes a local field count of 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order must match the Impl's slot order; tvSubtitle and tvTitle are both TextView,
    // so a swap would compile.
    this.alertsContainer = alertsContainer;
    this.btnViewAlerts = btnViewAlerts;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutViewAlertsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; with attachToParent false, the view is not added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewAlertsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.layout_view_alerts and returns the binding typed to this class.
    return ViewDataBinding.<LayoutViewAlertsBinding>inflateInternal(inflater, R.layout.layout_view_alerts, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutViewAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewAlertsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With a null parent the root stays detached and its layout parameters are not applied until
    // it is added somewhere.
    return ViewDataBinding.<LayoutViewAlertsBinding>inflateInternal(inflater, R.layout.layout_view_alerts, null, false, component);
  }

  public static LayoutViewAlertsBinding bind(@NonNull View view) {
    // Wraps a root view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewAlertsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout's id and casts the result.
    return (LayoutViewAlertsBinding)bind(component, view, R.layout.layout_view_alerts);
  }
}
