/*
 * Holds typed references to the property list layout: two guidelines, an offline notice, the
 * list's RecyclerView, and a filter container alongside a nested RadiusFilterLayoutBinding for an
 * included layout. It declares no bindable variables, so it only gives callers direct access to
 * the views. Every static inflate and bind helper resolves to R.layout.property_list_fragment, and
 * the short forms supply DataBindingUtil's default component.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;

public abstract class PropertyListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline marginLeft;

  @NonNull
  public final Guideline marginRight;

  @NonNull
  public final TextView noConnectionSign;

  @NonNull
  public final RecyclerView propertyListRecycler;

  @NonNull
  public final ConstraintLayout radiusFilterContainer;

  /**
   * A binding object rather than a view, so the filter layout's own views are reached through it.
   */
  @NonNull
  public final RadiusFilterLayoutBinding radiusFilterLayout;

  /**
   * Stores each reference exactly as passed, with no null check; _localFieldCount is handed to the
   * base class unchanged.
   */
  protected PropertyListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline marginLeft, Guideline marginRight, TextView noConnectionSign,
      RecyclerView propertyListRecycler, ConstraintLayout radiusFilterContainer,
      RadiusFilterLayoutBinding radiusFilterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.noConnectionSign = noConnectionSign;
    this.propertyListRecycler = propertyListRecycler;
    this.radiusFilterContainer = radiusFilterContainer;
    this.radiusFilterLayout = radiusFilterLayout;
  }

  @NonNull
  public static PropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyListFragmentBinding>inflateInternal(inflater, R.layout.property_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<PropertyListFragmentBinding>inflateInternal(inflater, R.layout.property_list_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PropertyListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from property_list_fragment, whose id is passed
    // alongside it.
    return (PropertyListFragmentBinding)bind(component, view, R.layout.property_list_fragment);
  }
}
