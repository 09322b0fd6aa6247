package com.calvitia.inapp_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvitia.inapp_notification.R;

/**
 * Binding for R.layout.in_app_notification_item; the fields are the layout's views with ids.
 */
public abstract class InAppNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar autoDismissProgress;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already found. The subclass passes 0 as _localFieldCount because the layout
   * observes no fields.
   */
  protected InAppNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar autoDismissProgress,
      ConstraintLayout clRoot,
      ImageView ivLogo,
      TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoDismissProgress = autoDismissProgress;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static InAppNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InAppNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and the layout attributes of the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InAppNotificationItemBinding bind(@NonNull View view) {
    // For a view already inflated from in_app_notification_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InAppNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to in_app_notification_item; renaming the layout file changes
    // that constant.
    return ViewDataBinding.<InAppNotificationItemBinding>inflateInternal(inflater, R.layout.in_app_notification_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InAppNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<InAppNotificationItemBinding>inflateInternal(inflater, R.layout.in_app_notification_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static InAppNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InAppNotificationItemBinding)bind(component, view, R.layout.in_app_notification_item);
  }
}
