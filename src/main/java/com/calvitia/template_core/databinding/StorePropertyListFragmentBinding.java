/*
 * Exposes the views of store_property_list_fragment plus one layout variable, the
 * PropertyListVerticalAdapter held in mAdapter. Besides plain views it carries radiusFilterLayout,
 * the binding of an included layout, so callers reach the filter views through that nested object.
 * The subclass stores the adapter through setAdapter and pushes it into propertyListRecycler when
 * bindings run. getAdapter only reads back the last value set. Inflate and bind factories are all
 * keyed on R.layout.store_property_list_fragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.properties.adapters.PropertyListVerticalAdapter;

public abstract class StorePropertyListFragmentBinding extends ViewDataBinding {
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
   * Nested binding for the included filter layout, whose root sits inside radiusFilterContainer.
   */
  @NonNull
  public final RadiusFilterLayoutBinding radiusFilterLayout;

  @NonNull
  public final TextView tvStore;

  /**
   * Marked bindable so observers can be told through BR.adapter when the subclass replaces it. It
   * may be null.
   */
  @Bindable
  protected PropertyListVerticalAdapter mAdapter;

  /**
   * localFieldCount is the number of child objects the base class observes. The subclass passes
   * one, for the included filter binding.
   */
  protected StorePropertyListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline marginLeft, Guideline marginRight,
      TextView noConnectionSign, RecyclerView propertyListRecycler,
      ConstraintLayout radiusFilterContainer, RadiusFilterLayoutBinding radiusFilterLayout,
      TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.noConnectionSign = noConnectionSign;
    this.propertyListRecycler = propertyListRecycler;
    this.radiusFilterContainer = radiusFilterContainer;
    this.radiusFilterLayout = radiusFilterLayout;
    this.tvStore = tvStore;
  }

  /**
   * Implemented by the subclass, which also marks the adapter dirty and schedules a rebind.
   * Assigning mAdapter directly would skip both steps.
   */
  public abstract void setAdapter(@Nullable PropertyListVerticalAdapter adapter);

  @Nullable
  public PropertyListVerticalAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static StorePropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StorePropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorePropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<StorePropertyListFragmentBinding>inflateInternal(inflater, R.layout.store_property_list_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static StorePropertyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StorePropertyListFragmentBinding>inflateInternal(inflater, R.layout.store_property_list_fragment, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static StorePropertyListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorePropertyListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StorePropertyListFragmentBinding)bind(component, view, R.layout.store_property_list_fragment);
  }
}
