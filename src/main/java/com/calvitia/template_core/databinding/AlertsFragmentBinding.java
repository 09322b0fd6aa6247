package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the alerts_fragment layout; each field is the view with the matching id.
 */
public abstract class AlertsFragmentBinding extends ViewDataBinding {
  /**
   * The views are set once from the id lookup and stay fixed for the binding's life.
   */
  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmergencyAlerts;

  @NonNull
  public final RecyclerView emergencyAlertsRecycler;

  @NonNull
  public final TextView tvScheduledAlerts;

  @NonNull
  public final RecyclerView alertsRecycler;

  @NonNull
  public final TextView alertsNoItems;

  /**
   * The argument order must match the order the subclass passes the views, from slot 1 to slot 7.
   * _localFieldCount is 0 because nothing observable is bound.
   */
  protected AlertsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPropertyName, ProgressBar progressBar, TextView tvEmergencyAlerts, RecyclerView emergencyAlertsRecycler, TextView tvScheduledAlerts, RecyclerView alertsRecycler, TextView alertsNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPropertyName = tvPropertyName;
    this.progressBar = progressBar;
    this.tvEmergencyAlerts = tvEmergencyAlerts;
    this.emergencyAlertsRecycler = emergencyAlertsRecycler;
    this.tvScheduledAlerts = tvScheduledAlerts;
    this.alertsRecycler = alertsRecycler;
    this.alertsNoItems = alertsNoItems;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static AlertsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own binding component; component may be null.
   */
  @NonNull
  @Deprecated
  public static AlertsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertsFragmentBinding>inflateInternal(inflater, R.layout.alerts_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not applied; the caller
   * sets its own layout params.
   */
  @NonNull
  public static AlertsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AlertsFragmentBinding>inflateInternal(inflater, R.layout.alerts_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an alerts_fragment layout.
   */
  public static AlertsFragmentBinding bind(@NonNull View view) {
    return (AlertsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alerts_fragment);
  }
}
