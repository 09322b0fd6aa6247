/*
 * Declares the binding for the fragment_notify_feed layout. It exposes an empty-state
 * ConstraintLayout, a title text, a no-connection text and the RecyclerView. A subclass locates
 * these four views and passes them to the protected constructor in that order. The static
 * factories inflate the layout or bind an existing view, and the forms without a component
 * argument forward DataBindingUtil's default component.
 */
package com.calvitia.locmarketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.locmarketing.R;

public abstract class FragmentNotifyFeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout feedEmptyView;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final TextView noConnectionSign;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order fixes which view lands in which field, so passing the two TextViews swapped
   * would still compile but fill the wrong fields.
   */
  protected FragmentNotifyFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout feedEmptyView, TextView feedTitle, TextView noConnectionSign,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedEmptyView = feedEmptyView;
    this.feedTitle = feedTitle;
    this.noConnectionSign = noConnectionSign;
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static FragmentNotifyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and returns a detached tree.
   */
  @NonNull
  public static FragmentNotifyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyFeedBinding>inflateInternal(inflater, R.layout.fragment_notify_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentNotifyFeedBinding>inflateInternal(inflater, R.layout.fragment_notify_feed, null, false, component);
  }

  public static FragmentNotifyFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.fragment_notify_feed, so view should be the root of
    // that layout.
    return (FragmentNotifyFeedBinding)bind(component, view, R.layout.fragment_notify_feed);
  }
}
