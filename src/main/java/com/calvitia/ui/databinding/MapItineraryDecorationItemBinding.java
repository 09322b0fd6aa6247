/*
 * Exposes the three ImageViews of map_itinerary_decoration_item (top, middle and bottom) as final
 * fields, with static inflate and bind factories. No bindable variables are declared. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.map_itinerary_decoration_item, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing root view of that layout.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class MapItineraryDecorationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mbsItineraryDecoratorBottom;

  @NonNull
  public final ImageView mbsItineraryDecoratorMiddle;

  @NonNull
  public final ImageView mbsItineraryDecoratorTop;

  /**
   * The parameters come in bottom, middle, top order, so a subclass must pass the matching slots
   * in that order.
   */
  protected MapItineraryDecorationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mbsItineraryDecoratorBottom,
      ImageView mbsItineraryDecoratorMiddle, ImageView mbsItineraryDecoratorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbsItineraryDecoratorBottom = mbsItineraryDecoratorBottom;
    this.mbsItineraryDecoratorMiddle = mbsItineraryDecoratorMiddle;
    this.mbsItineraryDecoratorTop = mbsItineraryDecoratorTop;
  }

  /**
   * With attachToRoot true the tree is added to root. With a null root and false, it comes back
   * detached.
   */
  @NonNull
  public static MapItineraryDecorationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItineraryDecorationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapItineraryDecorationItemBinding>inflateInternal(inflater, R.layout.map_itinerary_decoration_item, root, attachToRoot, component);
  }

  /**
   * Same as a null parent with attachToRoot false, so no parent layout parameters are applied.
   */
  @NonNull
  public static MapItineraryDecorationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItineraryDecorationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapItineraryDecorationItemBinding>inflateInternal(inflater, R.layout.map_itinerary_decoration_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from map_itinerary_decoration_item.
   */
  public static MapItineraryDecorationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapItineraryDecorationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this class.
    return (MapItineraryDecorationItemBinding)bind(component, view, R.layout.map_itinerary_decoration_item);
  }
}
