/*
 * Gives typed access to the three text views of the choose_designated_safe_area_row_item layout.
 * It builds that binding either by inflating the layout or by attaching to a view that is already
 * inflated. Each factory without a component parameter passes DataBindingUtil's default component
 * to the matching overload that takes one. Those overloads hand the layout resource to
 * ViewDataBinding, which creates the concrete binding. The view fields are final and set once in
 * the constructor, so a subclass must supply all three views when it calls it.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class ChooseDesignatedSafeAreaRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding
   * before storing the views; a subclass must pass the views in the order subtitle, second
   * subtitle, title.
   */
  protected ChooseDesignatedSafeAreaRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSubtitle, TextView tvSubtitle1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChooseDesignatedSafeAreaRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseDesignatedSafeAreaRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and attaches it to root only when attachToRoot is true; root may be
    // null, in which case the new view is returned unattached.
    return ViewDataBinding.<ChooseDesignatedSafeAreaRowItemBinding>inflateInternal(inflater, R.layout.choose_designated_safe_area_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseDesignatedSafeAreaRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseDesignatedSafeAreaRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseDesignatedSafeAreaRowItemBinding>inflateInternal(inflater, R.layout.choose_designated_safe_area_row_item, null, false, component);
  }

  public static ChooseDesignatedSafeAreaRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseDesignatedSafeAreaRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is asked for the binding of this layout id, so the cast holds only when
    // the view was inflated from choose_designated_safe_area_row_item.
    return (ChooseDesignatedSafeAreaRowItemBinding)bind(component, view, R.layout.choose_designated_safe_area_row_item);
  }
}
