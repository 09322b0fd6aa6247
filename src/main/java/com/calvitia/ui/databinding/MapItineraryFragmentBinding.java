/*
 * Exposes the views of map_itinerary_fragment as final fields. These are two destination
 * RecyclerViews, buttons for directions, route options, adding a destination and swapping, plus
 * guidelines and plain separator views. It also holds one bindable variable, an ItineraryAdapter.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.map_itinerary_fragment, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing root view of that layout. A
 * subclass supplies setAdapter to store the adapter, and getAdapter reads it back.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;
import com.calvitia.ui.map.adapters.ItineraryAdapter;

public abstract class MapItineraryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideCenterLeft;

  @NonNull
  public final Guideline guideCenterRight;

  @NonNull
  public final Button itineraryAddDestinationButton;

  @NonNull
  public final RecyclerView itineraryDestinations;

  @NonNull
  public final RecyclerView itineraryDestinationsDecoration;

  @NonNull
  public final Button itineraryDirectionsButton;

  @NonNull
  public final Button itineraryRouteOptionsButton;

  /**
   * Typed only as View, so just the generic View API is reachable without a cast.
   */
  @NonNull
  public final View itinerarySeparator;

  @NonNull
  public final ImageButton itinerarySwapButton;

  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final View slideIndicator;

  /**
   * Marked Bindable so a change can be announced to observers. It stays null until setAdapter
   * runs, so getAdapter can return null.
   */
  @Bindable
  protected ItineraryAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Each view is
   * stored as passed, so a subclass must match this parameter order.
   */
  protected MapItineraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideCenterLeft, Guideline guideCenterRight, Button itineraryAddDestinationButton,
      RecyclerView itineraryDestinations, RecyclerView itineraryDestinationsDecoration,
      Button itineraryDirectionsButton, Button itineraryRouteOptionsButton, View itinerarySeparator,
      ImageButton itinerarySwapButton, Guideline marginBottom, View slideIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideCenterLeft = guideCenterLeft;
    this.guideCenterRight = guideCenterRight;
    this.itineraryAddDestinationButton = itineraryAddDestinationButton;
    this.itineraryDestinations = itineraryDestinations;
    this.itineraryDestinationsDecoration = itineraryDestinationsDecoration;
    this.itineraryDirectionsButton = itineraryDirectionsButton;
    this.itineraryRouteOptionsButton = itineraryRouteOptionsButton;
    this.itinerarySeparator = itinerarySeparator;
    this.itinerarySwapButton = itinerarySwapButton;
    this.marginBottom = marginBottom;
    this.slideIndicator = slideIndicator;
  }

  /**
   * An implementation must assign mAdapter. Null is allowed by the annotation.
   */
  public abstract void setAdapter(@Nullable ItineraryAdapter Adapter);

  @Nullable
  public ItineraryAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot true the tree is added to root. With a null root and false, it comes back
   * detached.
   */
  @NonNull
  public static MapItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapItineraryFragmentBinding>inflateInternal(inflater, R.layout.map_itinerary_fragment, root, attachToRoot, component);
  }

  /**
   * Same as a null parent with attachToRoot false, so no parent layout parameters are applied.
   */
  @NonNull
  public static MapItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapItineraryFragmentBinding>inflateInternal(inflater, R.layout.map_itinerary_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from map_itinerary_fragment.
   */
  public static MapItineraryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapItineraryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast relies on the layout id
    // resolving to this class.
    return (MapItineraryFragmentBinding)bind(component, view, R.layout.map_itinerary_fragment);
  }
}
