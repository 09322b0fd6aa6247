package com.calvitia.locmarketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calvitia.locmarketing.model.MultiLocationModel;

import com.calvitia.locmarketing.R;

/**
 * Binding for R.layout.location_navigate_option_item; the fields are the layout's views with ids.
 */
public abstract class LocationNavigateOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLocationNavigationOptionItemAction;

  @NonNull
  public final ConstraintLayout clLocationNavigationOptionItem;

  @NonNull
  public final TextView locationNavigationOptionItemNearBy;

  /**
   * Holds the last value given to setData; null until the first call.
   */
  @Bindable
  protected MultiLocationModel mData;

  /**
   * _localFieldCount counts observed fields, not variables, so the subclass passes 0 even though
   * it has data.
   */
  protected LocationNavigateOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLocationNavigationOptionItemAction,
      ConstraintLayout clLocationNavigationOptionItem,
      TextView locationNavigationOptionItemNearBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocationNavigationOptionItemAction = btnLocationNavigationOptionItemAction;
    this.clLocationNavigationOptionItem = clLocationNavigationOptionItem;
    this.locationNavigationOptionItemNearBy = locationNavigationOptionItemNearBy;
  }

  /**
   * The implementation stores the value and schedules a rebind; the texts change only when
   * bindings next execute.
   */
  public abstract void setData(@Nullable MultiLocationModel data);

  @Nullable
  public MultiLocationModel getData() {
    // Returns the stored value even before it has reached the views.
    return mData;
  }

  @NonNull
  public static LocationNavigateOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationNavigateOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and the layout attributes of the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationNavigateOptionItemBinding bind(@NonNull View view) {
    // For a view already inflated from location_navigate_option_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationNavigateOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to location_navigate_option_item; renaming the layout file
    // changes that constant.
    return ViewDataBinding.<LocationNavigateOptionItemBinding>inflateInternal(inflater, R.layout.location_navigate_option_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationNavigateOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationNavigateOptionItemBinding>inflateInternal(inflater, R.layout.location_navigate_option_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LocationNavigateOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationNavigateOptionItemBinding)bind(component, view, R.layout.location_navigate_option_item);
  }
}
