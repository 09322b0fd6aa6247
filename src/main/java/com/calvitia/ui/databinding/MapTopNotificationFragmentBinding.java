/*
 * Gives typed access to the top notification layout: a message TextView inside a ConstraintLayout
 * container and two Guidelines marking its start and end. Static methods inflate
 * map_top_notification_fragment or bind a root that is already inflated, using the default binding
 * component unless one is given, and return the result cast to this type. There are no layout
 * variables, so callers set the message text directly on tvNotificationMessage.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class MapTopNotificationFragmentBinding extends ViewDataBinding {

  /**
   * Subclasses pass the container, the end guideline, the start guideline and then the message
   * view, in that order.
   */
  protected MapTopNotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNotificationContainer, Guideline guidelineEnd,
      Guideline guidelineStart, TextView tvNotificationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotificationContainer = clNotificationContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @NonNull
  public final ConstraintLayout clNotificationContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public static MapTopNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapTopNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overload lets a caller choose the binding component instead of the default.
    return (MapTopNotificationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_top_notification_fragment, null, false, component);
  }

  @NonNull
  public static MapTopNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapTopNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (MapTopNotificationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_top_notification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapTopNotificationFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapTopNotificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of map_top_notification_fragment for the cast to this type to
    // succeed.
    return (MapTopNotificationFragmentBinding) bind(component, view, R.layout.map_top_notification_fragment);
  }
}
