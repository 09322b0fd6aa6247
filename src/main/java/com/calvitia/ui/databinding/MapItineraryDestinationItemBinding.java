/*
 * Exposes the views of map_itinerary_destination_item: an icon, the stop text and a remove button.
 * It offers static inflate and bind factories but no bindable variables. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.map_itinerary_destination_item, and the
 * ones without a component pass DataBindingUtil.getDefaultComponent(). bind wraps an existing root
 * view of that layout.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class MapItineraryDestinationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mbsItineraryIcon;

  @NonNull
  public final TextView mbsItineraryStop;

  @NonNull
  public final ImageButton mbsItineraryStopRemove;

  /**
   * A subclass must pass the icon, text and remove button in this parameter order.
   */
  protected MapItineraryDestinationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mbsItineraryIcon, TextView mbsItineraryStop,
      ImageButton mbsItineraryStopRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbsItineraryIcon = mbsItineraryIcon;
    this.mbsItineraryStop = mbsItineraryStop;
    this.mbsItineraryStopRemove = mbsItineraryStopRemove;
  }

  /**
   * With attachToRoot true the tree is added to root. With a null root and false, it comes back
   * detached.
   */
  @NonNull
  public static MapItineraryDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItineraryDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapItineraryDestinationItemBinding>inflateInternal(inflater, R.layout.map_itinerary_destination_item, root, attachToRoot, component);
  }

  /**
   * Same as a null parent with attachToRoot false, so no parent layout parameters are applied.
   */
  @NonNull
  public static MapItineraryDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItineraryDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapItineraryDestinationItemBinding>inflateInternal(inflater, R.layout.map_itinerary_destination_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from map_itinerary_destination_item.
   */
  public static MapItineraryDestinationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapItineraryDestinationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this class.
    return (MapItineraryDestinationItemBinding)bind(component, view, R.layout.map_itinerary_destination_item);
  }
}
