/*
 * Exposes the views of the alerts_item_view layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. The plain
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads
 * that take a component. Those overloads hand R.layout.alerts_item_view to the ViewDataBinding
 * machinery, which creates the concrete subclass and fills the fields through the protected
 * constructor.
 */
package com.calvitia.alerts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.alerts.R;

public abstract class AlertsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clExploreItemContainer;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located by the subclass, and the local field count is passed to the
   * base class as the number of observable fields this binding tracks.
   */
  protected AlertsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clExploreItemContainer, ImageView ivAlertIcon, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExploreItemContainer = clExploreItemContainer;
    this.ivAlertIcon = ivAlertIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The flag decides whether the new root is added to the parent, and the parent also supplies
    // layout params for that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertsItemViewBinding>inflateInternal(inflater, R.layout.alerts_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlertsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertsItemViewBinding>inflateInternal(inflater, R.layout.alerts_item_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AlertsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this type.
    return (AlertsItemViewBinding)bind(component, view, R.layout.alerts_item_view);
  }
}
