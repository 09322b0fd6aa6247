package com.calvitia.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

/**
 * Binding for R.layout.map_notification_item_layout; the fields are the layout's views with ids.
 */
public abstract class MapNotificationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btLearnMore;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvNotificationMessage;

  /**
   * Receives the views the implementing class found by id. It passes 0 observed fields, since the
   * layout has no variables.
   */
  protected MapNotificationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLearnMore,
      ImageView ivDismiss,
      TextView tvNotificationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLearnMore = btLearnMore;
    this.ivDismiss = ivDismiss;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  /**
   * A null root leaves attachToRoot without effect and the views without parent layout params.
   */
  @NonNull
  public static MapNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated map_notification_item_layout.
   */
  @NonNull
  public static MapNotificationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component; the three-argument form uses the default.
   */
  @Deprecated
  @NonNull
  public static MapNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapNotificationItemLayoutBinding>inflateInternal(inflater, R.layout.map_notification_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapNotificationItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapNotificationItemLayoutBinding)bind(component, view, R.layout.map_notification_item_layout);
  }
}
