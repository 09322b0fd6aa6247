package com.calvitia.inapp_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitia.inapp_notification.R;

/**
 * Binding for R.layout.in_app_notifcations_fragment; the fields are the layout's views with ids.
 */
public abstract class InAppNotifcationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The views arrive already found. The subclass passes 0 as _localFieldCount because the layout
   * observes no fields.
   */
  protected InAppNotifcationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivNext,
      ImageView ivPrev,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static InAppNotifcationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InAppNotifcationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and the layout attributes of the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InAppNotifcationsFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from in_app_notifcations_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InAppNotifcationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to in_app_notifcations_fragment; renaming the layout file
    // changes that constant.
    return ViewDataBinding.<InAppNotifcationsFragmentBinding>inflateInternal(inflater, R.layout.in_app_notifcations_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InAppNotifcationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<InAppNotifcationsFragmentBinding>inflateInternal(inflater, R.layout.in_app_notifcations_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static InAppNotifcationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InAppNotifcationsFragmentBinding)bind(component, view, R.layout.in_app_notifcations_fragment);
  }
}
